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

import t.a0_2;

import y.d_2;
import y.f_2;
import y.t_2;
import y.u_2;

/**
 * Holds the callback of the latest requestAds call. Each call replaces the previous one.
 */
public class AdDataLoader {
    public f_2<?> callback;

    public void requestAds(Context context, f_2<HouseAdResponse> callback) {
        this.callback = callback;
        createApiService().getHouseAds(MainApp.getPriorityLimit(), context.getPackageName()).a((f_2<HouseAdResponse>) this.callback);
    }

    public final HouseAdApi createApiService() {
        return buildService(HouseAdApi.class, MainApp.getServerUrl());
    }

    public final <S> S buildService(Class<S> serviceClass, String serverUrl) {
        a0_2.a okHttpClient = new a0_2.a().c(15L, TimeUnit.SECONDS).b(15L, TimeUnit.SECONDS);
        a0_2 okHttpClientBuild = okHttpClient.a();
        u_2.b retrofitBuilder = new u_2.b().a(serverUrl).a(y.a0.a.a.a()).a(okHttpClientBuild);
        return retrofitBuilder.a().a(serviceClass);
    }

    /**
     * When the list is already filled and isForce is false, onSuccess is reported without reading
     * the cache or the network.
     */
    public static void loadAds(Context context, boolean isForce, LoadCallback callback) {


        if (HouseAdStore.houseAds.isEmpty() || isForce) {

            // With no stored time, the default is now, so the difference is 0 and the cache is
            // tried first. If the cache is empty, the network is used.
            long lastTimeInCache = PrefsManager.get().getLong(app.ads.config.AdConfig.prefCurrentTimeHouseAdKey, System.currentTimeMillis());
            long pDiff = System.currentTimeMillis() - lastTimeInCache;
            long pDiffInSeconds = pDiff / 1000;

            // the cached list is reused for one day
            if (pDiffInSeconds < 86400) {
                try {
                    String content = PrefsManager.get().getString(app.ads.config.AdConfig.prefAllHouseAdKey, "");
                    if (!TextUtils.isEmpty(content)) {
                        // The type passed here is ArrayList<HouseAd>. This must match the list
                        // written back after a network load.
                        HouseAdStore.houseAds = new g.p.d.f_2().a(content, new g.p.d.a0.a<ArrayList<HouseAd>>() {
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
                new AdDataLoader().requestAds(context, new f_2<HouseAdResponse>() {
                    @Override
                    public void a(d_2<HouseAdResponse> call, t_2<HouseAdResponse> response) {
                        try {
                            if (response.d()) {
                                if (response.a() != null) {
                                    // The list is cleared only when a body is present, so
                                    // otherwise the old entries stay.
                                    HouseAdStore.houseAds.clear();
                                    if (response.a().getAds() != null && !response.a().getAds().isEmpty()) {
                                        for (HouseAd media : response.a().getAds()) {
                                            if (media != null) {
                                                String packageName = media.getPackageName();
                                                Log.d("TAG", "getData: " + packageName);
                                                // Ads for apps already installed on the device are
                                                // left out of the list.
                                                if (!DeviceUtils.isAppInstalled(context, packageName)) {
                                                    HouseAdStore.houseAds.add(media);
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                            // Whatever the list holds at this point is saved with a new timestamp,
                            // even when the response was not accepted above. That restarts the
                            // one-day window.
                            String content = new g.p.d.f_2().a(HouseAdStore.houseAds);
                            PrefsManager.get().setString(app.ads.config.AdConfig.prefAllHouseAdKey, content);
                            PrefsManager.get().setLong(app.ads.config.AdConfig.prefCurrentTimeHouseAdKey, System.currentTimeMillis());

                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        // onSuccess is reported even if handling the response threw.
                        if (callback != null) {
                            callback.onSuccess();
                        }

                    }

                    @Override
                    public void a(d_2<HouseAdResponse> call, Throwable throwable) {
                        if (callback != null) {
                            callback.onFailure();
                        }
                    }
                });
            } else {
                if (callback != null) {
                    callback.onFailure();
                }
            }

        } else {
            if (callback != null) {
                callback.onSuccess();
            }
        }
    }
}
