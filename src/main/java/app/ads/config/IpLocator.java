/*
 * Finds the device's country code in two asynchronous HTTP steps and stores it in PrefsHelper.
 * fetchPublicIp gets the public address from ipServiceUrl and passes the trimmed body to
 * lookupCountryCode. lookupCountryCode queries geoServiceUrl with an ip parameter and posts JSON
 * parsing to the main thread. Neither method reports back to its caller, and failures are only
 * logged. PrefsHelper.init must have run first, because setCountryCode writes through its static
 * prefs field.
 */
package app.ads.config;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class IpLocator {
    public static String tag = "LocationFinder";

    /**
     * Both URLs are public and mutable. geoServiceUrl must parse as an http or https URL, because
     * HttpUrl.get throws IllegalArgumentException otherwise.
     */
    public static String ipServiceUrl = "https://ipv4.icanhazip.com/";
    public static String geoServiceUrl = "https://api.iplocation.net/";


    public static void lookupCountryCode(final Context context, String ip) {
        HttpUrl.Builder urlBuilder = HttpUrl.get(geoServiceUrl).newBuilder();
        // addQueryParameter percent-encodes the value and appends it as ?ip=, after any query the
        // base URL already has.
        urlBuilder.addQueryParameter("ip", ip);

        String url = urlBuilder.build().toString();
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(url);
        requestBuilder.get();
        Request request = requestBuilder.build();

        // Each call builds its own OkHttpClient, so the two requests share no connection pool or
        // dispatcher.
        OkHttpClient client = new OkHttpClient();
        client.newCall(request).enqueue(new Callback() {
            // Created along with the callback object, and bound to the main looper through the
            // application context. Posting to it moves the JSON parsing and the preference write
            // off OkHttp's background thread.
            Handler handler = new Handler(context.getApplicationContext().getMainLooper());

            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(tag, "onFailure:1 " + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response != null && response.isSuccessful() && response.body() != null) {

                    // string() reads the whole body and closes it, so only the else branch closes
                    // the response explicitly.
                    String body = response.body().string();
                    // the country code is stored on the main thread
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                JSONObject jsonObject = new JSONObject(body);
                                // getString throws JSONException when country_code2 is missing.
                                // The catch then leaves the previously stored code unchanged.
                                String countryCode2 = jsonObject.getString("country_code2");
                                PrefsHelper.setCountryCode(countryCode2);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });

                } else if (response != null) {
                    response.close();
                }

            }
        });


    }


    /**
     * Entry point of the lookup chain. It returns at once, and the stored country code appears
     * later, if at all.
     */
    public static void fetchPublicIp(final Context context) {

        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(ipServiceUrl);
        requestBuilder.get();
        Request request = requestBuilder.build();

        OkHttpClient client = new OkHttpClient();
        client.newCall(request).enqueue(new Callback() {
            Handler handler = new Handler(context.getApplicationContext().getMainLooper());

            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(tag, "onFailure:1 " + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Log.e(tag, "onResponse ip:1 ");
                if (response != null && response.isSuccessful() && response.body() != null) {
                    // trim() drops surrounding whitespace such as a trailing newline. A blank
                    // result skips the second request entirely.
                    String ip = response.body().string().trim();
                    if (!TextUtils.isEmpty(ip)) {
                        try {
                            // Runs on OkHttp's callback thread. The catch covers exceptions thrown
                            // while the second request is being built, such as an invalid
                            // geoServiceUrl.
                            lookupCountryCode(context, ip);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                } else {
                    Log.e(tag, "onResponse ip: null");
                    if (response != null) {
                        response.close();
                    }
                }

            }
        });
    }
}
