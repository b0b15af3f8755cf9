package app.radio;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.widget.d_2;

import b6.c_2;

import com.google.android.material.internal.o_2;

import app.resources.b_2;
import app.resources.k_2;
import app.resources.l_2;

import t5.a_2;

public class MaterialRadioButton extends AppCompatRadioButton {

    private static final int DEF_STYLE_RES = k_2.q;
    /**
     * Rows are matched in order and the first match wins, so each row must stay paired with colors
     * at the same index.
     */
    private static final int[][] CHECKED_STATE_SETS = {
            {android.R.attr.state_enabled, android.R.attr.state_checked},
            {android.R.attr.state_enabled, -android.R.attr.state_checked},
            {-android.R.attr.state_enabled, android.R.attr.state_checked},
            {-android.R.attr.state_enabled, -android.R.attr.state_checked}
    };

    private ColorStateList themeTintList;
    private boolean useThemeColors;

    public MaterialRadioButton(Context context, AttributeSet attrs) {
        this(context, attrs, b_2.B);
    }

    public MaterialRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(g6.a_2.c(context, attrs, defStyleAttr, DEF_STYLE_RES), attrs, defStyleAttr);
        // The superclass may hold a wrapped context, so attributes below are read from the one the
        // view actually uses.
        context = getContext();

        TypedArray a =
                o_2.h(
                        context,
                        attrs,
                        l_2.w3,
                        defStyleAttr,
                        DEF_STYLE_RES);
        if (a.hasValue(l_2.x3)) {
            d_2.c(this,
                    c_2.a(context, a, l_2.x3));
        }
        useThemeColors = a.getBoolean(l_2.y3, false);
        // The TypedArray must not be read after recycle, so every attribute is fetched first.
        a.recycle();
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        // Built once per view and reused on later calls.
        if (themeTintList == null) {
            int rippleColor = a_2.d(this, b_2.i);
            int uncheckedColor = a_2.d(this, b_2.k);
            int backgroundColor = a_2.d(this, b_2.n);
            final int[][] CHECKED_STATE_SETS = MaterialRadioButton.CHECKED_STATE_SETS;
            int[] colors = new int[CHECKED_STATE_SETS.length];
            // colors[i] pairs with CHECKED_STATE_SETS[i]; both disabled rows share the same value,
            // whatever the checked state.
            colors[0] = a_2.h(backgroundColor, rippleColor, 1f);
            colors[1] = a_2.h(backgroundColor, uncheckedColor, 0.54f);
            colors[2] = a_2.h(backgroundColor, uncheckedColor, 0.38f);
            colors[3] = a_2.h(backgroundColor, uncheckedColor, 0.38f);

            themeTintList = new ColorStateList(CHECKED_STATE_SETS, colors);
        }
        return themeTintList;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (useThemeColors && d_2.b(this) == null) {
            setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(boolean useMaterialColor) {
        this.useThemeColors = useMaterialColor;
        d_2.c(this, useMaterialColor ? getMaterialThemeColorsTintList() : null);
    }
}
