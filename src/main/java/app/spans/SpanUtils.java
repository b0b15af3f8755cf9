/*
 * Sets a span after removing existing spans of the same class with identical start, end and flags,
 * so repeated calls don't stack duplicates; spans that merely overlap the range stay.
 */
package app.spans;

import android.text.Spannable;

public final class SpanUtils {

    public static void setUniqueSpan(Spannable spannable, Object span, int start, int end, int flags) {
        for (Object s : spannable.getSpans(start, end, span.getClass())) {
            if (spannable.getSpanStart(s) == start && spannable.getSpanEnd(s) == end && spannable.getSpanFlags(s) == flags)
                spannable.removeSpan(s);
        }
        spannable.setSpan(span, start, end, flags);
    }
}
