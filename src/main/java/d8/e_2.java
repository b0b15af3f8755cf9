package d8;

import java.util.Comparator;

import kotlin.jvm.internal.Intrinsics;

final class e_2 implements Comparator<Comparable> {

    public static final e_2 a = new e_2();

    @Override
    public int compare(Comparable a, Comparable b) {
        Intrinsics.checkNotNullParameter(a, "a");
        Intrinsics.checkNotNullParameter(b, "b");
        return a.compareTo(b);
    }

    @Override
    @SuppressWarnings({"unchecked"})
    public final Comparator<Comparable> reversed() {
        return f_2.a;
    }

    private e_2() {
        // NOP
    }
}
