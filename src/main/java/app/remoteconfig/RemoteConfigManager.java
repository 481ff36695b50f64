/*
 * Singleton wrapper over Firebase Remote Config that copies one JSON config into PrefsManager.
 * init creates the instance once; the constructor initializes FirebaseApp and sets a one-hour
 * minimum fetch interval. fetchConfig calls fetchAndActivate. On success, fetchData reads a JSON
 * string under an app-specific key, falls back to "app_ad_style", and copies each top-level entry
 * into PrefsManager. The listener is called whether the fetch succeeds or not. getInstance returns
 * null until init has run.
 */
package app.remoteconfig;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import app.AppStrings;
import app.ads.manager.PrefsManager;

import java.util.Iterator;

import org.json.JSONObject;

public class RemoteConfigManager {
    public Context context;
    public FirebaseRemoteConfig remoteConfig;
    /**
     * Null until init runs. remoteConfig is always set by the constructor.
     */
    public static RemoteConfigManager instance;

    public RemoteConfigManager(Context context) {
        this.context = context;
        FirebaseApp.initializeApp(context);
        Log.d("Tag", "AppRemoteConfig ");
        context.getSharedPreferences(PrefsManager.prefsName, Context.MODE_PRIVATE);
        configureRemoteConfig();
    }

    public final void configureRemoteConfig() {
        remoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(60 * 60) // 1 hour
                .build();
        // Applied asynchronously and not awaited. Within the interval, fetchAndActivate returns
        // cached values without contacting the server.
        remoteConfig.setConfigSettingsAsync(configSettings);
    }

    public final void fetchData() {
        try {
            String json = null;
            String gAppKey = getContext().getString(AppStrings.google_app_id);
            // the per-app config key is built from the part of the app id after "d:"
            String keySuffix = gAppKey.substring(gAppKey.indexOf("d:") + 2);
            if (!TextUtils.isEmpty(keySuffix)) {
                String key = "a" + keySuffix;
                // Remote Config returns "" for an unknown key, which triggers the fallback below.
                json = remoteConfig.getString(key);
            }

            if (TextUtils.isEmpty(json)) {
                json = remoteConfig.getString("app_ad_style");
            }


            // Skips a value equal to the fallback key's own name. A malformed string fails in the
            // JSONObject constructor, before any entry is copied.
            if (!TextUtils.isEmpty(json) && !json.equals("app_ad_style")) {
                JSONObject jsonObject = new JSONObject(json);
                Iterator iterator = jsonObject.keys();
                while (iterator.hasNext()) {
                    String key = (String) iterator.next();
                    // Values are passed as whatever JSONObject.get returns, such as String,
                    // Integer, Boolean or a nested JSONObject. Any existing preference with the
                    // same key is overwritten.
                    PrefsManager.get().put(key, jsonObject.get(key));
                }
            }
        } catch (Exception e) {
            Log.d("AppRemoteConfig_TAG", "fetchData: e = " + e.getMessage());
            e.printStackTrace();
        }
    }

    public Context getContext() {
        return this.context;
    }

    public static RemoteConfigManager getInstance() {
        return instance;
    }

    public static void init(Context context) {
        // Not synchronized. The first context passed wins, and later calls with another context
        // are ignored.
        if (instance == null) {
            instance = new RemoteConfigManager(context);
        }
    }

    public void fetchConfig(RemoteConfigListener listener) {
        try {
            // The completion listener runs on the main thread, because the Task listener is added
            // without an executor.
            remoteConfig.fetchAndActivate().addOnCompleteListener(new OnCompleteListener<Boolean>() {
                @Override
                public void onComplete(Task<Boolean> task) {
                    try {
                        if (task.isSuccessful()) {
                            // The result says only whether new values were activated. fetchData
                            // runs either way and reads whatever is now active.
                            boolean updated = task.getResult();
                            fetchData();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        // the listener is notified whether or not the fetch succeeded
                        if (listener != null) {
                            // On failure, the listener receives the same instance, which still
                            // serves previously activated values or defaults.
                            listener.onConfigReady(remoteConfig);
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public interface RemoteConfigListener {
        void onConfigReady(FirebaseRemoteConfig firebaseRemoteConfig);

    }


}
