package d8;

import java.util.Comparator;

import n8.i_2;

final class e_2 implements Comparator<Comparable> {

    public static final e_2 a = new e_2();

    @Override
    public int compare(Comparable a, Comparable b) {
        i_2.e(a, "a");
        i_2.e(b, "b");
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
