/*
 * Singleton comparator that gives descending order by swapping the arguments to compareTo; null
 * arguments are rejected before comparing.
 */
package comparisons;

import java.util.Comparator;

import kotlin.jvm.internal.Intrinsics;

final class ReverseOrderComparator implements Comparator<Comparable> {

    public static final ReverseOrderComparator INSTANCE = new ReverseOrderComparator();

    @Override
    public int compare(Comparable a, Comparable b) {
        Intrinsics.checkNotNullParameter(a, "a");
        Intrinsics.checkNotNullParameter(b, "b");
        // Swapped operands: compare(1, 2) calls 2.compareTo(1) and returns a positive value.
        return b.compareTo(a);
    }

    @Override
    @SuppressWarnings({"unchecked"})
    public final Comparator<Comparable> reversed() {
        return NaturalOrderComparator.INSTANCE;
    }

    private ReverseOrderComparator() {
        // NOP
    }
}
