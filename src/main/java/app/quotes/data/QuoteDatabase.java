/*
 * Reads categories and quotes from a local SQLite database through a single shared instance.
 * Callers get the instance with getInstance, call open to get the writable connection, then run
 * the query methods, which turn each cursor row into a Category or Quote object. Quotes are joined
 * with the Author table so each one carries its author name, and results come newest first by id.
 * getAllQuotes and getQuotesByCategory close the connection when they finish, so open must be
 * called again before the next query.
 */
package app.quotes.data;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

import model.Category;
import model.Quote;

public class QuoteDatabase {

    /**
     * Created on first request and kept for the process; the context passed on later calls is
     * ignored.
     */
    private static QuoteDatabase instance;
    private final SQLiteOpenHelper helper;
    /**
     * Null until open() runs, and every query method uses it directly, so open() must come first.
     */
    private SQLiteDatabase database;

    /**
     * Only wraps QuoteDbHelper; no connection is made until open().
     */
    private QuoteDatabase(Context context) {
        helper = new QuoteDbHelper(context);
    }

    public static QuoteDatabase getInstance(Context context) {
        if (instance == null) {
            instance = new QuoteDatabase(context);
        }
        return instance;
    }

    public void open() {
        // Returns the helper's connection, creating or upgrading the database file on first use.
        database = helper.getWritableDatabase();
    }

    public void close() {
        // The null check makes close() before open() do nothing.
        if (database != null) {
            database.close();
        }
    }

    /*     get list of @Category from the Category table  */
    @SuppressLint("Range")
    public List<Category> getCategories() {
        List<Category> categoryList = new ArrayList<>();

        // Select All Query
        String selectQuery = "SELECT * FROM Category ORDER BY cid DESC";
        Cursor cursor = database.rawQuery(selectQuery, null);
        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                Category objCategory = new Category();
                // cid is read as text and parsed, so a non-numeric value throws
                // NumberFormatException.
                objCategory.setCid(Integer.parseInt(cursor.getString(cursor.getColumnIndex("cid"))));
                objCategory.setCategoryName(cursor.getString(cursor.getColumnIndex("category_name")));
                // Adding category to list
                categoryList.add(objCategory);
            } while (cursor.moveToNext());
        }
        // An empty table gives an empty list, never null.
        cursor.close();
        return categoryList;
    }

    /*     get list of all @Quote from the Quote table  */
    @SuppressLint("Range")
    public List<Quote> getAllQuotes() {
        List<Quote> quoteList = new ArrayList<>();
        // Select All Query
        String selectQuery = "SELECT * FROM Quote q,Author a where a.author_id = q. aid ORDER BY id DESC";
        Cursor cursor = database.rawQuery(selectQuery, null);
        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                Quote objQuote = new Quote();
                objQuote.setId(Integer.parseInt(cursor.getString(cursor.getColumnIndex("id"))));
                objQuote.setCatId(Integer.parseInt(cursor.getString(cursor.getColumnIndex("cat_id"))));
                objQuote.setAuthorId(Integer.parseInt(cursor.getString(cursor.getColumnIndex("aid"))));
                objQuote.setQuote(cursor.getString(cursor.getColumnIndex("quote")));
                objQuote.setCategoryName(cursor.getString(cursor.getColumnIndex("category_name")));
                objQuote.setAuthorName(cursor.getString(cursor.getColumnIndex("author_name")));
                // Adding quote to list
                quoteList.add(objQuote);
            } while (cursor.moveToNext());
        }
        cursor.close();
        // Closes the shared connection, so open() is needed again before any further query on this
        // instance.
        database.close();
        // return quote list
        return quoteList;
    }

    /*     get list of @Quote where *aid* matches from the Quote table  */
    @SuppressLint("Range")
    public List<Quote> getQuotesByAuthor(String aid) {
        List<Quote> quoteList = new ArrayList<>();
        // Select All Query
        String selectQuery = "SELECT * FROM Quote q, Author a WHERE aid = ? AND q.aid = a.author_id ORDER BY id DESC";
        Cursor cursor = database.rawQuery(selectQuery, new String[]{String.valueOf(aid)});
        if (cursor.moveToFirst()) {
            do {
                Quote objQuote = new Quote();
                objQuote.setId(Integer.parseInt(cursor.getString(cursor.getColumnIndex("id"))));
                objQuote.setCatId(Integer.parseInt(cursor.getString(cursor.getColumnIndex("cat_id"))));
                objQuote.setAuthorId(Integer.parseInt(cursor.getString(cursor.getColumnIndex("aid"))));
                objQuote.setQuote(cursor.getString(cursor.getColumnIndex("quote")));
                objQuote.setCategoryName(cursor.getString(cursor.getColumnIndex("category_name")));
                objQuote.setAuthorName(cursor.getString(cursor.getColumnIndex("author_name")));
                // Adding quote to list
                quoteList.add(objQuote);
            } while (cursor.moveToNext());
        }
        // The connection stays open here, so further queries can follow without calling open()
        // again.
        cursor.close();
        return quoteList;
    }

    /*     get list of @Quote where *cat_id* matches from the Quote table  */
    @SuppressLint("Range")
    public List<Quote> getQuotesByCategory(String cat_id) {
        List<Quote> quoteList = new ArrayList<>();
        // Select All Query
        String selectQuery = "SELECT * FROM Quote q, Author a WHERE cat_id = ? AND q.aid = a.author_id ORDER BY id DESC";
        Cursor cursor = database.rawQuery(selectQuery, new String[]{String.valueOf(cat_id)});
        if (cursor.moveToFirst()) {
            do {
                Quote objQuote = new Quote();
                objQuote.setId(Integer.parseInt(cursor.getString(cursor.getColumnIndex("id"))));
                objQuote.setCatId(Integer.parseInt(cursor.getString(cursor.getColumnIndex("cat_id"))));
                objQuote.setAuthorId(Integer.parseInt(cursor.getString(cursor.getColumnIndex("aid"))));
                objQuote.setQuote(cursor.getString(cursor.getColumnIndex("quote")));
                objQuote.setCategoryName(cursor.getString(cursor.getColumnIndex("category_name")));
                objQuote.setAuthorName(cursor.getString(cursor.getColumnIndex("author_name")));
                // Adding quote to list
                quoteList.add(objQuote);
            } while (cursor.moveToNext());
        }
        cursor.close();
        // Closes the shared connection in the same way as getAllQuotes.
        database.close();
        // return quote list
        return quoteList;
    }
}
