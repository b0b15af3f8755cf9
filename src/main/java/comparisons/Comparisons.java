/*
 * Public entry point that forwards value comparison and the natural-order comparator to
 * ComparisonsCore's static versions.
 */
package comparisons;

import java.util.Comparator;

public final class Comparisons extends ComparisonsMiddle {

    public static int compareValues(Comparable left, Comparable right) {
        return ComparisonsCore.compareValues(left, right);
    }

    public static Comparator naturalOrder() {
        return ComparisonsCore.naturalOrder();
    }
}
