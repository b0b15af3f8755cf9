/*
 * Names the quotes database file and schema version for the SQLite helper; when the version is
 * raised, it drops the Quote, Author and Category tables and rebuilds them through onCreate, so
 * stored rows are lost.
 */
package app.quotes.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import sqlhelper.SqlHelperBase;

public class QuoteDbHelper extends SqlHelperBase {

    public QuoteDbHelper(Context context) {
        super(context, "newquotes1.db", null, 1);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        db.execSQL("DROP TABLE IF EXISTS Quote");
        db.execSQL("DROP TABLE IF EXISTS Author");
        db.execSQL("DROP TABLE IF EXISTS Category");
        onCreate(db);
    }
}
