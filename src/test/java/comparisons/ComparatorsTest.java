/*
 * Checks two ordering helpers: compareValues treats two nulls as equal and null as smaller than
 * any value, while naturalOrder sorts ascending, reverses to descending and rejects null with
 * NullPointerException.
 */
package comparisons;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import org.junit.Test;

public class ComparatorsTest {

    @Test
    public void compareValuesPutsNullsFirst() {
        assertEquals(0, Comparisons.compareValues(null, null));
        assertTrue(Comparisons.compareValues(null, "a") < 0);
        assertTrue(Comparisons.compareValues("a", null) > 0);
        assertTrue(Comparisons.compareValues("a", "b") < 0);
    }

    @Test
    public void naturalOrderItsReverseAndNull() {
        Comparator<String> natural = Comparisons.naturalOrder();
        List<String> list = new ArrayList<>(List.of("b", "c", "a"));
        list.sort(natural);
        assertEquals(List.of("a", "b", "c"), list);
        list.sort(natural.reversed());
        assertEquals(List.of("c", "b", "a"), list);
        // assertSame: reversing twice must return the original comparator object, not just an
        // equal one.
        assertSame(natural, natural.reversed().reversed());
        assertThrows(NullPointerException.class, () -> natural.compare(null, "a"));
    }
}
