package d8;

import java.util.Comparator;

import kotlin.jvm.internal.Intrinsics;

final class f_2 implements Comparator<Comparable> {

    public static final f_2 a = new f_2();

    @Override
    public int compare(Comparable a, Comparable b) {
        Intrinsics.checkNotNullParameter(a, "a");
        Intrinsics.checkNotNullParameter(b, "b");
        return b.compareTo(a);
    }

    @Override
    @SuppressWarnings({"unchecked"})
    public final Comparator<Comparable> reversed() {
        return e_2.a;
    }

    private f_2() {
        // NOP
    }
}
