/*
 * Checks that setUniqueSpan keeps one StyleSpan per pair of bounds. Spans set at 0–5 replace one
 * another, while the span covering 0–11 stays.
 */
package app.spans;

import static org.junit.Assert.assertEquals;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SpanUtilsTest {

    @Test
    public void sameBoundsKeepOneSpanOtherBoundsStay() {
        int flags = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;
        SpannableString text = new SpannableString("hello world");
        StyleSpan wide = new StyleSpan(Typeface.BOLD);
        StyleSpan last = new StyleSpan(Typeface.BOLD);
        SpanUtils.setUniqueSpan(text, wide, 0, 11, flags);
        SpanUtils.setUniqueSpan(text, new StyleSpan(Typeface.BOLD), 0, 5, flags);
        SpanUtils.setUniqueSpan(text, last, 0, 5, flags);
        // Setting the same span object again at the same bounds still leaves one copy, so exactly
        // {wide, last} remains.
        SpanUtils.setUniqueSpan(text, last, 0, 5, flags);
        assertEquals(Set.of(wide, last), Set.of(text.getSpans(0, 11, StyleSpan.class)));
    }
}
