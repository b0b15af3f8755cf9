/*
 * Creates the offline store's schema, then copies every row of the matching JSON arrays into it.
 * The asset must hold arrays named Category, Author and Quote whose object keys are exactly the
 * column names, because each key is inserted as a column as-is. Subclasses supply the rest of
 * SQLiteOpenHelper, including onUpgrade, which is abstract there.
 */
package sqlhelper;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.Scanner;

/**
 * Builds the offline riddle tables and fills them from assets/offline_riddles.json. A riddle's
 * answer is its Author row.
 */
public abstract class SqlHelperBase extends SQLiteOpenHelper {

    private final Context context;

    public SqlHelperBase(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE Category (cid INTEGER PRIMARY KEY, category_name TEXT)");
        db.execSQL("CREATE TABLE Author (author_id INTEGER PRIMARY KEY, author_name TEXT)");
        // The quote queries join Author only, so each riddle carries its category's name too.
        db.execSQL("CREATE TABLE Quote (id INTEGER PRIMARY KEY, cat_id INTEGER, aid INTEGER, quote TEXT, category_name TEXT)");
        try (InputStream in = context.getAssets().open("offline_riddles.json")) {
            // The \A delimiter makes next() return the whole stream as one token, the complete
            // JSON text.
            JSONObject data = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            // Category and Author rows are inserted before Quote rows. Every value goes in as the
            // string from getString, and SQLite's INTEGER affinity turns digit strings in the id
            // columns into numbers.
            for (String table : new String[]{"Category", "Author", "Quote"}) {
                JSONArray rows = data.getJSONArray(table);
                for (int i = 0; i < rows.length(); i++) {
                    JSONObject row = rows.getJSONObject(i);
                    ContentValues values = new ContentValues();
                    for (Iterator<String> columns = row.keys(); columns.hasNext(); ) {
                        String column = columns.next();
                        values.put(column, row.getString(column));
                    }
                    // insertOrThrow stops the whole creation on an unknown column or a duplicate
                    // primary key instead of skipping that row.
                    db.insertOrThrow(table, null, values);
                }
            }
        } catch (IOException | JSONException e) {
            // The unchecked exception leaves onCreate, so the helper's surrounding transaction is
            // not committed and opening the database fails.
            throw new IllegalStateException("offline_riddles.json", e);
        }
    }
}
