/*
 * Builds signed, Base64-encoded request bodies for the quotes service, encrypts and decrypts text
 * with a stored symmetric key, checks connectivity and forwards item clicks. The one-argument
 * constructor loads or creates the key that encryptText and decryptText use; the two-argument one
 * stores only the click callback.
 */
package data;

import android.content.Context;
import android.net.ConnectivityManager;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import callbacks.ItemClickCallback;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import com.yakivmospan.scytale.Crypto;
import com.yakivmospan.scytale.Options;
import com.yakivmospan.scytale.Store;

import javax.crypto.SecretKey;

public class QuotesApi {

    private final Context context;
    private SecretKey secretKey;
    private ItemClickCallback clickCallback;

    public QuotesApi(Context context) {
        this.context = context;

        Store store = new Store(context);

        // The key under this alias is generated on first use and loaded afterwards, so values
        // stored in earlier runs still decrypt.
        if (!store.hasKey("quotesproenc")) {
            secretKey = store.generateSymmetricKey("quotesproenc", null);
        } else {
            secretKey = store.getSymmetricKey("quotesproenc", null);
        }
    }

    public QuotesApi(Context context, ItemClickCallback clickCallback) {
        this.context = context;
        this.clickCallback = clickCallback;
    }


    String decryptText(String cipherText) {
        try {
            return new Crypto(Options.TRANSFORMATION_SYMMETRIC).decrypt(cipherText, secretKey);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // On failure the result is the text "null", not a null reference, so callers get a string
        // instead of an exception.
        return "null";
    }

    String encryptText(String plainText) {
        String cipherText;
        try {
            cipherText = new Crypto(Options.TRANSFORMATION_SYMMETRIC).encrypt(plainText, secretKey);
        } catch (Exception e) {
            // On failure the literal text "null" is encrypted instead; an exception at this point
            // propagates to the caller.
            cipherText = new Crypto(Options.TRANSFORMATION_SYMMETRIC).encrypt("null", secretKey);
        }
        return cipherText;
    }

    public RequestBody buildRequest(String method, int offset, String quoId,
                             String catId, String authorId, String query, String token) {


        Gson converter = new Gson();
        // Each call serializes a fresh RequestSigner, so every request carries a new salt and its
        // matching sign field.
        JsonObject jsonObject = (JsonObject) converter.toJsonTree(new RequestSigner());
        jsonObject.addProperty("method_name", method);
        jsonObject.addProperty("package_name", context.getPackageName());


        // Only these four methods add a field; for example get_quotes_by_cat with catId "5" adds
        // cat_id "5", and other method names send just the base fields.
        switch (method) {
            case "get_quotes_by_cat":
                jsonObject.addProperty("cat_id", catId);
                break;

            case "get_quotes_by_author":
                jsonObject.addProperty("author_id", authorId);
                break;

            case "get_single_quotes":
                jsonObject.addProperty("quo_id", quoId);
                break;

            case "get_quotes_search":
                jsonObject.addProperty("search_text", query);
                break;

        }

        // The whole JSON object is Base64-encoded and sent as the single multipart form field
        // "data".
        return new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("data", RequestSigner.base64Encode(jsonObject.toString())).build();
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // True whenever the system reports an active network.
        return manager.getActiveNetworkInfo() != null;
    }

    public void reportItemClick(int position, String title) {
        // Needs an instance built with a callback.
        clickCallback.onItemClick(position, title);
    }

}
