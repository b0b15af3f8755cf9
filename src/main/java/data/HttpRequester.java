/*
 * Sends a form body by POST and returns the response text, or an empty string on any failure.
 */
package data;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class HttpRequester {
    public static String postRequest(String endpoint, RequestBody params) {
        // A new client is built for each call, with 35-second connect and read timeouts.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(35000L, TimeUnit.MILLISECONDS)
                .readTimeout(35000L, TimeUnit.MILLISECONDS).build();
        Request request = new Request.Builder().url(endpoint).post(params).build();

        try {
            // execute() blocks the calling thread; the body is returned whatever the HTTP status,
            // and a null body throws, which falls through to the empty result.
            ResponseBody body = Objects.requireNonNull(client.newCall(request).execute().body());
            return body.string();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

}
