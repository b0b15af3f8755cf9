package d8;

import java.util.Comparator;

import n8.i_2;

final class f_2 implements Comparator<Comparable> {

    public static final f_2 a = new f_2();

    @Override
    public int compare(Comparable a, Comparable b) {
        i_2.e(a, "a");
        i_2.e(b, "b");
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
