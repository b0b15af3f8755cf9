/*
 * Singleton comparator that orders values by their own compareTo and rejects null arguments;
 * reversed() pairs it with the reverse singleton.
 */
package comparisons;

import java.util.Comparator;

import kotlin.jvm.internal.Intrinsics;

final class NaturalOrderComparator implements Comparator<Comparable> {

    public static final NaturalOrderComparator INSTANCE = new NaturalOrderComparator();

    @Override
    public int compare(Comparable a, Comparable b) {
        Intrinsics.checkNotNullParameter(a, "a");
        Intrinsics.checkNotNullParameter(b, "b");
        return a.compareTo(b);
    }

    @Override
    @SuppressWarnings({"unchecked"})
    public final Comparator<Comparable> reversed() {
        // Reversing returns the shared reverse singleton, so reversing twice gives back this same
        // instance.
        return ReverseOrderComparator.INSTANCE;
    }

    private NaturalOrderComparator() {
        // NOP
    }
}
