/*
 * Posts a request body supplied by the caller to the quotes API in the background and turns each
 * QUOTES_RPO_APP entry into a Category. It then passes the list and a result code of "1" or "0" to
 * the listener on the main thread.
 */
package app.remote;

import android.os.AsyncTask;

import okhttp3.RequestBody;

import listener.CategoryListener;

import model.Category;

import data.HttpRequester;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class CategoryListTask extends AsyncTask<String, String, String> {

    private final RequestBody request;
    private final CategoryListener listener;
    /**
     * Filled on the background thread and later passed to the listener as this same list object.
     */
    private final ArrayList<Category> categories;

    public CategoryListTask(CategoryListener listener, RequestBody request) {
        this.listener = listener;
        this.request = request;
        this.categories = new ArrayList<>();
    }

    @Override
    protected String doInBackground(String... arg) {
        try {
            String response = HttpRequester.postRequest(
                    "https://api.quotes.example/riddles/php_web_services_new/api.php", request);
            JSONObject jsonApi = new JSONObject(response);
            // getJSONArray throws when the key is missing, so a reply without it ends with "0".
            JSONArray array = jsonApi.getJSONArray("QUOTES_RPO_APP");
            for (int i = 0; i < array.length(); i++) {
                JSONObject obj = array.getJSONObject(i);
                String categoryId = obj.getString("cat_id");
                String categoryName = obj.getString("category_name");
                String categoryThumb = obj.getString("category_image_thumb");
                Category category = new Category(categoryId, categoryName, categoryThumb);
                categories.add(category);
            }
        } catch (Exception e) {
            // Categories added before the failing entry stay in the list, so the listener can get
            // a partial list together with "0".
            e.printStackTrace();
            return "0";
        }
        return "1";
    }

    @Override
    protected void onPostExecute(String resultCode) {
        listener.onResult(resultCode, categories);
        super.onPostExecute(resultCode);
    }

    @Override
    protected void onPreExecute() {
        listener.onStart();
        super.onPreExecute();
    }

}
