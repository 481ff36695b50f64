/*
 * Loads the house-ad list into the static HouseAdStore.houseAds and tells a LoadCallback the
 * outcome. loadAds first accepts a list already in memory, then a cached JSON copy in PrefsManager
 * younger than one day, and only then the network. A network load uses Retrofit with Gson, drops
 * ads whose package is already installed, and saves the result with a new timestamp. On each path,
 * a non-null callback gets exactly one onSuccess or onFailure.
 */
package app.ads.loader;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.dalrezo.richads.networking.basesdk.app.MainApp;

import app.ads.manager.PrefsManager;
import app.houseads.api.HouseAdApi;
import app.houseads.core.HouseAdStore;
import app.houseads.core.LoadCallback;
import app.houseads.model.HouseAd;
import app.houseads.model.HouseAdResponse;
import app.houseads.util.DeviceUtils;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class AdDataLoader {
    /**
     * Holds the latest callback passed to requestAds as a wildcard type; requestAds casts it back
     * when it enqueues.
     */
    public Callback<?> callback;

    public void requestAds(Context context, Callback<HouseAdResponse> callback) {
        this.callback = callback;
        // Sends MainApp's priority limit and this app's package name. enqueue is asynchronous, and
        // on Android Retrofit delivers the callback on the main thread.
        createApiService().getHouseAds(MainApp.getPriorityLimit(), context.getPackageName()).enqueue((Callback<HouseAdResponse>) this.callback);
    }

    public final HouseAdApi createApiService() {
        // Builds a new OkHttpClient and Retrofit instance on every call, with nothing cached
        // between requests.
        return buildService(HouseAdApi.class, MainApp.getServerUrl());
    }

    public final <S> S buildService(Class<S> serviceClass, String serverUrl) {
        // A connect or read that exceeds 15 seconds fails the call, which reaches onFailure.
        OkHttpClient.Builder okHttpClient = new OkHttpClient.Builder().connectTimeout(15L, TimeUnit.SECONDS).readTimeout(15L, TimeUnit.SECONDS);
        OkHttpClient okHttpClientBuild = okHttpClient.build();
        // If serverUrl has a path, it must end in '/', or Retrofit throws IllegalArgumentException
        // here.
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder().baseUrl(serverUrl).addConverterFactory(GsonConverterFactory.create()).client(okHttpClientBuild);
        return retrofitBuilder.build().create(serviceClass);
    }

    public static void loadAds(Context context, boolean isForce, LoadCallback callback) {


        // isForce only skips the in-memory check. A forced call less than a day after the last
        // save still loads from the preference cache rather than the network.
        if (HouseAdStore.houseAds.isEmpty() || isForce) {

            // When no timestamp exists, the default is now, so the difference is about 0 and the
            // cache check runs. The content is then empty, and control falls through to the
            // network.
            long lastTimeInCache = PrefsManager.get().getLong(app.ads.config.AdConfig.prefCurrentTimeHouseAdKey, System.currentTimeMillis());
            long pDiff = System.currentTimeMillis() - lastTimeInCache;
            long pDiffInSeconds = pDiff / 1000;

            // the cached list is reused for one day
            if (pDiffInSeconds < 86400) {
                try {
                    String content = PrefsManager.get().getString(app.ads.config.AdConfig.prefAllHouseAdKey, "");
                    if (!TextUtils.isEmpty(content)) {
                        // Replaces the list reference outright. Malformed JSON throws, the catch
                        // logs it, and loading falls through to the network.
                        HouseAdStore.houseAds = new Gson().fromJson(content, new TypeToken<ArrayList<HouseAd>>() {
                        }.getType());
                        if (callback != null) {
                            callback.onSuccess();
                        }
                        return;
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }
            if (DeviceUtils.isNetworkAvailable(context)) {
                new AdDataLoader().requestAds(context, new Callback<HouseAdResponse>() {
                    @Override
                    public void onResponse(Call<HouseAdResponse> call, Response<HouseAdResponse> response) {
                        try {
                            if (response.isSuccessful()) {
                                if (response.body() != null) {
                                    // Cleared before refilling. A successful body with null or no
                                    // ads leaves the list empty, and the JSON "[]" is then cached.
                                    // Because that text is non-empty, loads within the next day
                                    // treat it as a valid cache.
                                    HouseAdStore.houseAds.clear();
                                    if (response.body().getAds() != null && !response.body().getAds().isEmpty()) {
                                        for (HouseAd media : response.body().getAds()) {
                                            if (media != null) {
                                                String packageName = media.getPackageName();
                                                Log.d("TAG", "getData: " + packageName);
                                                // Ads for packages already on the device are left
                                                // out of the stored list.
                                                if (!DeviceUtils.isAppInstalled(context, packageName)) {
                                                    HouseAdStore.houseAds.add(media);
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                            // The list is saved with a new timestamp only when the response was
                            // accepted above. That restarts the one-day window.
                            if (response.isSuccessful() && response.body() != null) {
                                // Serializes the list after filtering, so the cache never holds
                                // ads for apps installed at save time.
                                String content = new Gson().toJson(HouseAdStore.houseAds);
                                PrefsManager.get().setString(app.ads.config.AdConfig.prefAllHouseAdKey, content);
                                PrefsManager.get().setLong(app.ads.config.AdConfig.prefCurrentTimeHouseAdKey, System.currentTimeMillis());
                            }

                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        if (callback != null) {
                            callback.onSuccess();
                        }

                    }

                    @Override
                    public void onFailure(Call<HouseAdResponse> call, Throwable throwable) {
                        if (callback != null) {
                            callback.onFailure();
                        }
                    }
                });
            } else {
                // With no network and no fresh cache, the in-memory list stays as it was.
                if (callback != null) {
                    callback.onFailure();
                }
            }

        } else {
            // The list is already populated and no force was requested, so nothing is read or
            // fetched.
            if (callback != null) {
                callback.onSuccess();
            }
        }
    }
}
