/*
 * Keeps a list of Quote objects as one JSON string in a private SharedPreferences file, so
 * saveFavorites and getFavorites always write and read the whole list at once.
 */
package app.quotes.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import model.Quote;

import java.util.ArrayList;
import java.util.List;

public class FavoritesStore {
    private final Context context;
    private final String prefsName = "MY_FAVORITE_STATUS";
    private SharedPreferences prefs;
    public FavoritesStore(Context context){
        this.context = context;
    }

    public ArrayList<Quote> getFavorites(){
        prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        Gson jsonConverter = new Gson();
        // Gson returns null when no list has been saved yet, so callers get null rather than an
        // empty list.
        ArrayList<Quote> favoritesList=jsonConverter.fromJson(prefs.getString("favoritesListStatus", null), new TypeToken<ArrayList<Quote>>() {
        }.getType());
        return favoritesList;
    }

    public void saveFavorites(List<Quote> favoritesList){
        prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        Gson jsonConverter = new Gson();
        // Each save replaces the whole stored list; apply updates the in-memory preferences at
        // once and writes to disk in the background.
        editor.putString("favoritesListStatus", jsonConverter.toJson(favoritesList));
        editor.apply();
    }
}
