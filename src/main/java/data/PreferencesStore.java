/*
 * Writes string settings to the private "settings" preferences file.
 */
package data;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferencesStore {
    private final SharedPreferences preferences;
    private final SharedPreferences.Editor editor;

    public PreferencesStore(Context context) {
        this.preferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
        // One editor is kept and reused; each save applies at once, and the disk write happens
        // asynchronously.
        this.editor = this.preferences.edit();
    }

    public void save(String key, String value) {
        editor.putString(key, value);
        editor.apply();
    }
}
