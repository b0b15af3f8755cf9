/*
 * Radio button that wraps its context in a Material theme overlay, applies a buttonTint from
 * attributes when one is given, and can instead tint itself from theme colors. With
 * useMaterialThemeColors set, the theme-based tint is applied on attach only when no tint is
 * present yet, so an explicit buttonTint takes precedence.
 */
package app.radio;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.widget.CompoundButtonCompat;

import com.google.android.material.R;

import com.google.android.material.internal.ThemeEnforcement;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.resources.MaterialResources;
import com.google.android.material.theme.overlay.MaterialThemeOverlay;

public class MaterialRadioButton extends AppCompatRadioButton {

    private static final int DEF_STYLE_RES = R.style.Widget_MaterialComponents_CompoundButton_RadioButton;
    /**
     * Rows pair with the colors indices in getMaterialThemeColorsTintList; a negated attribute
     * matches views lacking that state, and the first matching row wins.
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
        this(context, attrs, R.attr.radioButtonStyle);
    }

    public MaterialRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(MaterialThemeOverlay.wrap(context, attrs, defStyleAttr, DEF_STYLE_RES), attrs, defStyleAttr);
        // Re-read the context so attributes resolve against the overlay-wrapped theme passed to
        // super.
        context = getContext();

        TypedArray a =
                ThemeEnforcement.obtainStyledAttributes(
                        context,
                        attrs,
                        R.styleable.MaterialRadioButton,
                        defStyleAttr,
                        DEF_STYLE_RES);
        if (a.hasValue(R.styleable.MaterialRadioButton_buttonTint)) {
            CompoundButtonCompat.setButtonTintList(this,
                    MaterialResources.getColorStateList(context, a, R.styleable.MaterialRadioButton_buttonTint));
        }
        useThemeColors = a.getBoolean(R.styleable.MaterialRadioButton_useMaterialThemeColors, false);
        // Recycling returns the TypedArray to the framework, so it must not be read afterwards.
        a.recycle();
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        // Built once and cached, so theme colors are read only on first use. The enabled checked
        // state layers colorControlActivated fully opaque over colorSurface, enabled unchecked
        // layers colorOnSurface at 0.54, and both disabled states use 0.38.
        if (themeTintList == null) {
            int rippleColor = MaterialColors.getColor(this, R.attr.colorControlActivated);
            int uncheckedColor = MaterialColors.getColor(this, R.attr.colorOnSurface);
            int backgroundColor = MaterialColors.getColor(this, R.attr.colorSurface);
            int[] colors = new int[CHECKED_STATE_SETS.length];
            colors[0] = MaterialColors.layer(backgroundColor, rippleColor, 1f);
            colors[1] = MaterialColors.layer(backgroundColor, uncheckedColor, 0.54f);
            colors[2] = MaterialColors.layer(backgroundColor, uncheckedColor, 0.38f);
            colors[3] = MaterialColors.layer(backgroundColor, uncheckedColor, 0.38f);

            themeTintList = new ColorStateList(CHECKED_STATE_SETS, colors);
        }
        return themeTintList;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (useThemeColors && CompoundButtonCompat.getButtonTintList(this) == null) {
            setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(boolean useMaterialColor) {
        this.useThemeColors = useMaterialColor;
        // Passing false sets the tint to null, which also removes a tint that came from
        // buttonTint.
        CompoundButtonCompat.setButtonTintList(this, useMaterialColor ? getMaterialThemeColorsTintList() : null);
    }
}
