/*
 * Robolectric tests of MaterialRadioButton's button tint. With the default style the button gets a
 * tint list from theme colours only once attached to a window, and turning theme colours off
 * removes it again. A buttonTint given through attributes is kept. Each test builds a fresh
 * activity under a MaterialComponents light theme so the Material attributes resolve.
 */
package app.radio;

import static org.junit.Assert.*;

import android.content.res.ColorStateList;
import android.graphics.Color;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.CompoundButtonCompat;
import com.google.android.material.R;
import com.google.android.material.color.MaterialColors;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MaterialRadioButtonTest {

    private static AppCompatActivity activity() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before setup() runs onCreate, so the views and the attribute lookups
        // below see it.
        controller.get().setTheme(R.style.Theme_MaterialComponents_Light);
        return controller.setup().get();
    }

    @Test
    public void defaultStyleTintsWithThemeColorsOnceAttached() {
        AppCompatActivity activity = activity();
        MaterialRadioButton button = new MaterialRadioButton(activity, null);
        // Before setContentView the button has no window, so no tint has been applied yet.
        assertNull(CompoundButtonCompat.getButtonTintList(button));
        activity.setContentView(button);

        ColorStateList tint = CompoundButtonCompat.getButtonTintList(button);
        int surface = MaterialColors.getColor(button, R.attr.colorSurface);
        int onSurface = MaterialColors.getColor(button, R.attr.colorOnSurface);
        int enabled = android.R.attr.state_enabled, checked = android.R.attr.state_checked;
        // Enabled and checked maps to colorControlActivated. Enabled but unchecked is onSurface
        // layered over surface at 0.54, and checked but not enabled uses 0.38.
        assertEquals(MaterialColors.getColor(button, R.attr.colorControlActivated), tint.getColorForState(new int[] {enabled, checked}, 0));
        assertEquals(MaterialColors.layer(surface, onSurface, 0.54f), tint.getColorForState(new int[] {enabled}, 0));
        assertEquals(MaterialColors.layer(surface, onSurface, 0.38f), tint.getColorForState(new int[] {checked}, 0));

        button.setUseMaterialThemeColors(false);
        assertNull(CompoundButtonCompat.getButtonTintList(button));
    }

    @Test
    public void buttonTintFromXmlIsKept() {
        AppCompatActivity activity = activity();
        MaterialRadioButton button = new MaterialRadioButton(activity,
                Robolectric.buildAttributeSet().addAttribute(R.attr.buttonTint, "#FF0000").build());
        activity.setContentView(button);
        assertEquals(Color.RED, CompoundButtonCompat.getButtonTintList(button).getDefaultColor());
    }
}
