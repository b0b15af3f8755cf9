package data;

import android.content.Context;
import android.net.ConnectivityManager;

import b9.d0_2;
import b9.z_2;

import callbacks.ErrorLogger;

import j7.m_2;

import javax.crypto.SecretKey;

public class QuotesApi {

    private final Context context;
    private SecretKey secretKey;
    private ErrorLogger handler;

    public QuotesApi(Context context) {
        this.context = context;

        v7.f_2 preferences = new v7.f_2(context);

        if (!preferences.l("quotesproenc")) {
            secretKey = preferences.g("quotesproenc", null);
        } else {
            secretKey = preferences.i("quotesproenc", null);
        }
    }

    public QuotesApi(Context context, ErrorLogger handler) {
        this.context = context;
        this.handler = handler;
    }


    String decryptText(String cipherText) {
        try {
            return new v7.a_2(v7.e_2.a).f(cipherText, secretKey);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "null";
    }

    String encryptText(String plainText) {
        String cipherText;
        try {
            cipherText = new v7.a_2(v7.e_2.a).h(plainText, secretKey);
        } catch (Exception e) {
            cipherText = new v7.a_2(v7.e_2.a).h("null", secretKey);
        }
        return cipherText;
    }

    public d0_2 buildRequest(String method, int offset, String quoId,
                             String catId, String authorId, String query, String token) {


        j7.e_2 converter = new j7.e_2();
        m_2 jsonObject = (m_2) converter.x(new RequestSigner());
        jsonObject.i("method_name", method);
        jsonObject.i("package_name", context.getPackageName());


        switch (method) {
            case "get_quotes_by_cat":
                jsonObject.i("cat_id", catId);
                break;

            case "get_quotes_by_author":
                jsonObject.i("author_id", authorId);
                break;

            case "get_single_quotes":
                jsonObject.i("quo_id", quoId);
                break;

            case "get_quotes_search":
                jsonObject.i("search_text", query);
                break;

        }

        return new z_2.a_2().d(z_2.k)
                .a("data", RequestSigner.base64Encode(jsonObject.toString())).c();
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager.getActiveNetworkInfo() != null;
    }

    public void logError(int requestType, String result) {
        handler.log(requestType, result);
    }

}
