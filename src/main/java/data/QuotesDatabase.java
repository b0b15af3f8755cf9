/*
 * Local SQLite store for categories, quotes, favorite quotes and app info, with an author table
 * that is only cleared here. The first open creates the tables. The getters turn cursor rows into
 * Category or Quote lists; any error is caught and logged, and callers get whatever rows were read
 * before it. The category image is the only encrypted column: insertCategory encrypts it and
 * getCategories decrypts it with the same stored key.
 */
package data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import model.Category;
import model.Quote;

import java.util.ArrayList;

public class QuotesDatabase extends SQLiteOpenHelper {

    /**
     * One writable handle is opened in the constructor and serves all queries and writes except
     * onCreate, which receives its own handle.
     */
    private final SQLiteDatabase database;
    /**
     * Used only for the category image column.
     */
    private final QuotesApi cipher;

    private final String[] catColumns = {"id", "cid", "cname", "cimage"};
    /**
     * Column lists passed to each query; quoteColumns also serves favquotes, whose layout is the
     * same.
     */
    private final String[] quoteColumns = {"id", "qid", "quotes", "cid", "cname", "aid", "aname"};

    public QuotesDatabase(Context context) {
        super(context, "quotes.db", null, 1);
        // getWritableDatabase runs onCreate on the first open, so the tables exist before any
        // other method runs.
        this.database = getWritableDatabase();
        // This constructor loads or creates the encryption key.
        this.cipher = new QuotesApi(context);
    }

    /**
     * Reports whether any quotes row has this qid; a null id becomes the text "null" through
     * String.valueOf.
     */
    private Boolean hasQuote(String quoteId) {
        Boolean result = false;
        Cursor cursor = database.query("quotes", quoteColumns, "qid=?", new String[]{String.valueOf(quoteId)}, null, null, null);
        if (cursor != null) {
            // Only whether a row exists matters, so the cursor is closed as soon as it has been
            // counted.
            if (cursor.getCount() > 0) result = true;
            cursor.close();
        }
        return result;
    }

    /**
     * Returns all categories in table order; an empty table gives an empty list.
     */
    public ArrayList<Category> getCategories() {
        ArrayList<Category> list = new ArrayList<>();
        try {
            Cursor cursor = database.query("cat", catColumns, null, null, null, null, null);
            // moveToFirst is false for an empty result, so the loop is skipped; otherwise the loop
            // runs getCount times and advances one row each pass.
            if (cursor != null && cursor.moveToFirst()) {
                for (int i = 0; i < cursor.getCount(); i++) {
                    // Columns are looked up by name, so their order in catColumns does not matter.
                    String id = cursor.getString(cursor.getColumnIndex("cid"));
                    String name = cursor.getString(cursor.getColumnIndex("cname"));
                    String image = cursor.getString(cursor.getColumnIndex("cimage"));
                    // A failed decryption yields the text "null" as the image.
                    image = cipher.decryptText(image);
                    list.add(new Category(id, name, image));
                    cursor.moveToNext();
                }
            }
            if (cursor != null) cursor.close();
        } catch (Exception e) {
            // The error is only logged, and the list keeps the rows read before it.
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Same row mapping as getAllQuotes but over favquotes; nothing is decrypted.
     */
    public ArrayList<Quote> getFavoriteQuotes() {
        ArrayList<Quote> list = new ArrayList<>();
        try {
            Cursor cursor = database.query("favquotes", quoteColumns, null, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                for (int i = 0; i < cursor.getCount(); i++) {
                    String qid = cursor.getString(cursor.getColumnIndex("qid"));
                    String quotes = cursor.getString(cursor.getColumnIndex("quotes"));
                    String aid = cursor.getString(cursor.getColumnIndex("aid"));
                    String aname = cursor.getString(cursor.getColumnIndex("aname"));
                    String cid = cursor.getString(cursor.getColumnIndex("cid"));
                    String cname = cursor.getString(cursor.getColumnIndex("cname"));
                    list.add(new Quote(qid, quotes, cid, cname, aid, aname));
                    cursor.moveToNext();
                }
            }
            if (cursor != null) cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Reads every cached quote; quote text and names are stored as plain text.
     */
    public ArrayList<Quote> getAllQuotes() {
        ArrayList<Quote> quotes = new ArrayList<>();

        try {
            Cursor cursor = database.query("quotes", quoteColumns, null, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                for (int i = 0; i < cursor.getCount(); i++) {
                    String qid = cursor.getString(cursor.getColumnIndex("qid"));
                    String quoteText = cursor.getString(cursor.getColumnIndex("quotes"));
                    String aid = cursor.getString(cursor.getColumnIndex("aid"));
                    String aname = cursor.getString(cursor.getColumnIndex("aname"));
                    String cid = cursor.getString(cursor.getColumnIndex("cid"));
                    String cname = cursor.getString(cursor.getColumnIndex("cname"));
                    quotes.add(new Quote(qid, quoteText, cid, cname, aid, aname));
                    cursor.moveToNext();
                }
            }
            if (cursor != null) cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return quotes;
    }

    /**
     * Returns rows whose aid equals authorId, in the table's natural order since no ordering is
     * given.
     */
    public ArrayList<Quote> getQuotesByAuthor(String authorId) {
        ArrayList<Quote> quotes = new ArrayList<>();
        try {
            Cursor cursor = database.query("quotes", quoteColumns, "aid=?", new String[]{String.valueOf(authorId)}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                for (int i = 0; i < cursor.getCount(); i++) {
                    String qid = cursor.getString(cursor.getColumnIndex("qid"));
                    String quoteText = cursor.getString(cursor.getColumnIndex("quotes"));
                    String aid = cursor.getString(cursor.getColumnIndex("aid"));
                    String aname = cursor.getString(cursor.getColumnIndex("aname"));
                    String cid = cursor.getString(cursor.getColumnIndex("cid"));
                    String cname = cursor.getString(cursor.getColumnIndex("cname"));
                    quotes.add(new Quote(qid, quoteText, cid, cname, aid, aname));
                    cursor.moveToNext();
                }
            }
            if (cursor != null) cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return quotes;
    }

    public void insertCategory(Category category) {
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put("cid", category.getId());
            contentValues.put("cname", category.getName());
            // Spaces become %20 before encryption, so "a b.png" is stored as the encrypted form of
            // "a%20b.png"; a null image throws inside the try and the row is not inserted.
            contentValues.put("cimage", cipher.encryptText(category.getImage().replace(" ", "%20")));
            // There is no duplicate check: inserting the same cid twice gives two rows.
            database.insert("cat", null, contentValues);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Filters by cid, so each returned quote's category id equals the argument.
     */
    public ArrayList<Quote> getQuotesByCategory(String cid) {
        ArrayList<Quote> quotes = new ArrayList<>();
        try {
            Cursor cursor = database.query("quotes", quoteColumns, "cid=?", new String[]{String.valueOf(cid)}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                for (int i = 0; i < cursor.getCount(); i++) {
                    String qid = cursor.getString(cursor.getColumnIndex("qid"));
                    String quoteText = cursor.getString(cursor.getColumnIndex("quotes"));
                    String aid = cursor.getString(cursor.getColumnIndex("aid"));
                    String aname = cursor.getString(cursor.getColumnIndex("aname"));
                    String quoteCategoryId = cursor.getString(cursor.getColumnIndex("cid"));
                    String cname = cursor.getString(cursor.getColumnIndex("cname"));
                    quotes.add(new Quote(qid, quoteText, quoteCategoryId, cname, aid, aname));
                    cursor.moveToNext();
                }
            }
            if (cursor != null) cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return quotes;
    }

    public void clearAuthors() {
        // Deletes every author row.
        database.delete("author", null, null);
    }

    public void addFavorite(Quote quote) {
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put("qid", quote.getQuoteId());
            contentValues.put("quotes", quote.getQuote());
            contentValues.put("cid", quote.getCategoryId());
            contentValues.put("cname", quote.getCategoryName());
            contentValues.put("aid", quote.getAuthorId());
            contentValues.put("aname", quote.getAuthorName());
            // Unlike insertQuote this does not check for an existing qid, so adding the same quote
            // twice stores it twice; isFavorite reports whether it is already present.
            database.insert("favquotes", null, contentValues);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void insertQuote(Quote quote) {
        try {
            // Skips quotes whose qid is already cached, so fetching the same quotes again adds no
            // duplicates.
            if (!hasQuote(quote.getQuoteId())) {
                ContentValues contentValues = new ContentValues();
                contentValues.put("qid", quote.getQuoteId());
                contentValues.put("quotes", quote.getQuote());
                contentValues.put("cid", quote.getCategoryId());
                contentValues.put("cname", quote.getCategoryName());
                contentValues.put("aid", quote.getAuthorId());
                contentValues.put("aname", quote.getAuthorName());
                database.insert("quotes", null, contentValues);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public long countQuotes() {
        // Row count of quotes, 0 when the table is empty.
        return DatabaseUtils.queryNumEntries(database, "quotes");
    }

    public void clearCategories() {
        // Deletes every category row.
        database.delete("cat", null, null);
    }

    public void removeFavorite(String quoteId) {
        // Removes every favorite row with this qid, so repeated adds from addFavorite all go at
        // once.
        database.delete("favquotes", "qid=?", new String[]{String.valueOf(quoteId)});
    }

    public void saveAbout() {
        try {
            // Deleting first leaves exactly one about row after each successful save; if
            // AppConfig.about is null, the caught exception skips the insert and the table stays
            // empty.
            database.delete("about", null, null);
            ContentValues contentValues = new ContentValues();
            contentValues.put("name", AppConfig.about.getName());
            contentValues.put("logo", AppConfig.about.getLogo());
            contentValues.put("version", AppConfig.about.getVersion());
            contentValues.put("author", AppConfig.about.getAuthor());
            contentValues.put("contact", AppConfig.about.getContact());
            contentValues.put("email", AppConfig.about.getEmail());
            contentValues.put("website", AppConfig.about.getWebsite());
            contentValues.put("description", AppConfig.about.getDescription());
            contentValues.put("privacy", AppConfig.about.getPrivacy());
            contentValues.put("ad_pub", AppConfig.adPublisherId);
            contentValues.put("ad_banner", AppConfig.adBannerId);
            contentValues.put("ad_inter", AppConfig.adInterstitialId);
            contentValues.put("isbanner", AppConfig.showBanner);
            contentValues.put("isinter", AppConfig.showInterstitial);
            contentValues.put("click", AppConfig.clickCount);
            database.insert("about", null, contentValues);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        try {
            // Runs only when the database file is first created; a failing statement is logged and
            // the tables after it are not created.
            db.execSQL("create table about(name TEXT, logo TEXT, version TEXT, author TEXT, contact TEXT," +
                    " email TEXT, website TEXT, description TEXT, developed TEXT, privacy TEXT, ad_pub TEXT," +
                    " ad_banner TEXT, ad_inter TEXT, isbanner TEXT, isinter TEXT, click TEXT);");
            db.execSQL("create table author(id integer PRIMARY KEY AUTOINCREMENT,aid TEXT,aname TEXT,aimage TEXT);");
            db.execSQL("create table cat(id integer PRIMARY KEY AUTOINCREMENT,cid TEXT,cname TEXT,cimage TEXT);");
            // Every table but about has an autoincrement id; quotes and favquotes share one
            // layout, so the same column list reads both.
            db.execSQL("create table quotes(id integer PRIMARY KEY AUTOINCREMENT,qid TEXT,quotes TEXT," +
                    "cid TEXT,cname TEXT,aid TEXT,aname TEXT);");
            db.execSQL("create table favquotes(id integer PRIMARY KEY AUTOINCREMENT,qid TEXT,quotes TEXT," +
                    "cid TEXT,cname TEXT,aid TEXT,aname TEXT);");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {

    }

    /**
     * Same lookup as hasQuote but against favquotes.
     */
    public Boolean isFavorite(String quoteId) {
        Boolean result = false;
        Cursor cursor = database.query("favquotes", quoteColumns, "qid=?", new String[]{String.valueOf(quoteId)}, null, null, null);
        if (cursor != null) {
            if (cursor.getCount() > 0) result = true;
            cursor.close();
        }
        return result;
    }
}
