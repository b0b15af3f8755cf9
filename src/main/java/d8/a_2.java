package d8;

import java.util.Comparator;

public final class a_2 extends d_2 {

    public static int a(Comparable left, Comparable right) {
        return b_2.a(left, right);
    }

    public static Comparator b() {
        return b_2.b();
    }
}
