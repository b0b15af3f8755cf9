/*
 * Builds a Toast around a plain TextView instead of the system layout. Every public method goes
 * through make with its own ARGB colour and leading symbol. The shorter success and error
 * overloads set withIcon to true, while info and normal always take it explicitly. The returned
 * toast is not shown yet; the caller must call show().
 */
package toast;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Toasts in four kinds, told apart by background colour and, with an icon, by a leading sign.
 */
public class CustomToast {

    public static Toast info(Context context, CharSequence text, int duration, boolean withIcon) {
        return make(context, text, duration, withIcon, 0xFF1976D2, "\u2139");
    }

    public static Toast normal(Context context, CharSequence text, int duration, boolean withIcon) {
        return make(context, text, duration, withIcon, 0xFF424242, "\u2022");
    }

    public static Toast success(Context context, CharSequence text, int duration) {
        return success(context, text, duration, true);
    }

    public static Toast success(Context context, CharSequence text, int duration, boolean withIcon) {
        return make(context, text, duration, withIcon, 0xFF2E7D32, "\u2714");
    }

    public static Toast error(Context context, CharSequence text, int duration) {
        return error(context, text, duration, true);
    }

    public static Toast error(Context context, CharSequence text, int duration, boolean withIcon) {
        return make(context, text, duration, withIcon, 0xFFC62828, "\u2716");
    }

    private static Toast make(Context context, CharSequence text, int duration, boolean withIcon,
                              int color, String icon) {
        // Converts 12dp to pixels; at density 2.0 that is 24px. The same value is used as padding
        // on all sides and as the corner radius.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        GradientDrawable background = new GradientDrawable();
        background.setColor(color);
        background.setCornerRadius(padding);
        TextView view = new TextView(context);
        view.setBackground(background);
        view.setPadding(padding, padding, padding, padding);
        view.setTextColor(Color.WHITE);
        // With an icon, concatenation turns the text into a plain String, so any spans on it are
        // lost. Without an icon the CharSequence is passed unchanged.
        view.setText(withIcon ? icon + "  " + text : text);
        Toast toast = new Toast(context);
        toast.setDuration(duration);
        toast.setView(view);
        return toast;
    }
}
