/*
 * Null-tolerant comparison of Comparable values, plus a shared natural-order comparator.
 */
package comparisons;

import java.util.Comparator;

class ComparisonsCore {

    /**
     * The same reference, including two nulls, gives 0; otherwise null sorts first, so
     * compareValues(null, 5) is -1.
     */
    public static <T extends Comparable<?>> int compareValues(T c1, T c2) {
        if ( c1 == c2 ) {
            return 0;
        }
        if ( c1 == null ) {
            return -1;
        }
        if ( c2 == null ) {
            return 1;
        }
        return ((Comparable<Object>) c1).compareTo(c2);
    }

    public static <T extends Comparable<? super T>> Comparator<T> naturalOrder() {
        return (Comparator<T>) (Comparator) NaturalOrderComparator.INSTANCE;
    }
}
