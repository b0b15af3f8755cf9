/*
 * Fetches the app's settings from the quotes API on a background thread and stores them in
 * AppConfig's static fields as ad IDs, ad flags and an About record. onPreExecute notifies the
 * listener first. onPostExecute then hands the listener a result code of "1" or "0" plus any
 * success code and message the server sent.
 */
package app.remote;

import android.content.Context;
import android.os.AsyncTask;

import listener.AppDetailsListener;

import model.About;

import data.AppConfig;
import data.HttpRequester;
import data.QuotesApi;

import org.json.JSONArray;
import org.json.JSONObject;

public class AppDetailsTask extends AsyncTask<String, String, String> {

    private final AppDetailsListener listener;
    private final QuotesApi quotesApi;
    /**
     * Stay "" and "0" unless an entry holds a success key, so a reply with only app details
     * reaches the listener with successCode "0".
     */
    private String message = "";
    private String successCode = "0";


    public AppDetailsTask(Context context, AppDetailsListener listener) {
        this.listener = listener;
        this.quotesApi = new QuotesApi(context);
    }

    @Override
    protected String doInBackground(String... arg) {
        try {
            String response = HttpRequester.postRequest(
                    "https://api.quotes.example/riddles/php_web_services_new/api.php",
                    quotesApi.buildRequest("get_app_details", 0, "", "", "", "", ""));
            JSONObject json = new JSONObject(response);
            // A reply without this key is not treated as an error: the task still returns "1" and
            // writes nothing to AppConfig.
            if (json.has("QUOTES_RPO_APP")) {
                JSONArray array = json.getJSONArray("QUOTES_RPO_APP");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject obj = array.getJSONObject(i);
                    // checking success tag is not available
                    if (!obj.has("success")) {
                        String name = obj.getString("app_name");
                        String logo = obj.getString("app_logo");
                        String desc = obj.getString("app_description");
                        String version = obj.getString("app_version");
                        String author = obj.getString("app_author");
                        String contact = obj.getString("app_contact");
                        String email = obj.getString("app_email");
                        String website = obj.getString("app_website");
                        String privacyPolicy = obj.getString("app_privacy_policy");
                        // AppConfig is written field by field, so if a later getString or parseInt
                        // throws, earlier fields keep their new values while the task reports "0".
                        AppConfig.adBannerId = obj.getString("banner_ad_id");
                        AppConfig.adInterstitialId = obj.getString("interstital_ad_id");
                        // Boolean.parseBoolean gives true only for "true" in any letter case, so a
                        // value such as "1" turns the ad off.
                        AppConfig.showBanner = Boolean.parseBoolean(obj.getString("banner_ad"));
                        AppConfig.showInterstitial = Boolean.parseBoolean(obj.getString("interstital_ad"));
                        AppConfig.adPublisherId = obj.getString("publisher_id");
                        // A non-numeric value makes parseInt throw NumberFormatException, which
                        // ends the task with "0".
                        AppConfig.clickCount = Integer.parseInt(obj.getString("interstital_ad_click"));
                        AppConfig.about = new About(name, logo, desc, version, author, contact, email, website, privacyPolicy);
                    } else {
                        successCode = obj.getString("success");
                        message = obj.getString("msg");
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "0";
        }
        return "1";
    }

    @Override
    protected void onPostExecute(String resultCode) {
        listener.onResult(resultCode, successCode, message);
        super.onPostExecute(resultCode);
    }

    @Override
    protected void onPreExecute() {
        listener.onStart();
        super.onPreExecute();
    }

}
