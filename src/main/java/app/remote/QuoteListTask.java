/*
 * Loads quotes from the quotes API in the background, using a request body built by the caller.
 * Each QUOTES_RPO_APP entry becomes a Quote. The list, a result code of "1" or "0" and the
 * server's total count then go to the listener on the main thread.
 */
package app.remote;

import android.os.AsyncTask;

import okhttp3.RequestBody;

import listener.QuoteListener;

import model.Quote;

import data.HttpRequester;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class QuoteListTask extends AsyncTask<String, String, String> {
    private final QuoteListener listener;

    private final ArrayList<Quote> quotes;

    private final RequestBody request;

    /**
     * Starts at -1 and keeps that value when the response has no num field, so -1 is what the
     * listener receives in that case.
     */
    private int total;

    public QuoteListTask(QuoteListener listener, RequestBody request)
    {
        this.total = -1;
        this.listener = listener;
        this.request = request;
        this.quotes = new ArrayList<>();
    }

    @Override
    protected String doInBackground(final String... arg)
    {
        try {
            final String response = HttpRequester.postRequest(
                    "https://api.quotes.example/riddles/php_web_services_new/api.php", this.request);
            final JSONObject json = new JSONObject(response);
            final JSONArray array = json.getJSONArray("QUOTES_RPO_APP");
            // Checked only after getJSONArray succeeds, so a reply lacking QUOTES_RPO_APP fails
            // with "0" and total stays -1.
            if (json.has("num"))
                this.total = json.getInt("num");
            for (int i = 0; i < array.length(); i++) {
                final JSONObject  obj = array.getJSONObject(i);
                final String id = obj.getString("id");
                final String quoteText = obj.getString("quote");
                final String categoryId = obj.getString("cat_id");
                final String categoryName = obj.getString("category_name");
                final String authorId = obj.getString("aid");
                // Every key is required: one missing field in any entry throws and ends the loop,
                // leaving the earlier quotes in the list that goes out with "0".
                final String authorName  =  obj.getString("author_name");
                final Quote quote = new Quote(id, quoteText, categoryId, categoryName, authorId, authorName);
                quotes.add(quote);
            }
        }
        catch (final Exception e) {
            e.printStackTrace();
            return "0";
        }
        return "1";
    }

    @Override
    protected void onPostExecute(String resultCode) {
        this.listener.onQuotesLoaded(resultCode, this.quotes, total);
        super.onPostExecute(resultCode);
    }

    @Override
    protected void onPreExecute()
    {
        this.listener.onStart();
        super.onPreExecute();
    }
}
