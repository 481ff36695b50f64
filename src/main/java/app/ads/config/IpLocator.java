package app.ads.config;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import t.a0_2;
import t.d0;
import t.f0;
import t.f_2;
import t.g_2;
import t.w_2;

public class IpLocator {
    public static String tag = "LocationFinder";

    public static String ipServiceUrl = "https://ipv4.icanhazip.com/";
    public static String geoServiceUrl = "https://api.iplocation.net/";


    /**
     * The country code is stored only on success. If the request fails, returns no body, or the
     * JSON lacks "country_code2", the previously stored code stays.
     */
    public static void lookupCountryCode(final Context context, String ip) {
        w_2.a urlBuilder = w_2.d(geoServiceUrl).i();
        urlBuilder.b("ip", ip);

        String url = urlBuilder.a().toString();
        d0.a requestBuilder = new d0.a();
        requestBuilder.b(url);
        requestBuilder.b();
        d0 request = requestBuilder.a();

        a0_2 client = new a0_2();
        client.a(request).a(new g_2() {
            // Built from the application context's main looper, so any Context works, and the
            // posted code runs on the main thread.
            Handler handler = new Handler(context.getApplicationContext().getMainLooper());

            @Override
            public void a(f_2 call, IOException e) {
                Log.e(tag, "onFailure:1 " + e.getMessage());
            }

            @Override
            public void a(f_2 call, f0 response) throws IOException {
                if (response != null && response.C() && response.a() != null) {

                    // The body is read here, before the post, and only the resulting string is
                    // handed to the main thread.
                    String body = response.a().string();
                    // the country code is stored on the main thread
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                JSONObject jsonObject = new JSONObject(body);
                                String countryCode2 = jsonObject.getString("country_code2");
                                // PrefsHelper.init must have run, because setCountryCode uses the
                                // prefs field directly.
                                PrefsHelper.setCountryCode(countryCode2);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });

                }

            }
        });


    }


    /**
     * First step of a two-request chain: the public address found here is passed to
     * lookupCountryCode. Failures are only logged.
     */
    public static void fetchPublicIp(final Context context) {

        d0.a requestBuilder = new d0.a();
        requestBuilder.b(ipServiceUrl);
        requestBuilder.b();
        d0 request = requestBuilder.a();

        a0_2 client = new a0_2();
        client.a(request).a(new g_2() {
            Handler handler = new Handler(context.getApplicationContext().getMainLooper());

            @Override
            public void a(f_2 call, IOException e) {
                Log.e(tag, "onFailure:1 " + e.getMessage());
            }

            @Override
            public void a(f_2 call, f0 response) throws IOException {
                Log.e(tag, "onResponse ip:1 ");
                if (response != null && response.C() && response.a() != null) {
                    // Trimmed so a trailing line break does not end up in the query parameter.
                    String ip = response.a().string().trim();
                    if (!TextUtils.isEmpty(ip)) {
                        try {
                            lookupCountryCode(context, ip);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                } else {
                    Log.e(tag, "onResponse ip: null");
                }

            }
        });
    }
}
