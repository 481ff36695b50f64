/* Stand-in for Firebase's FirebaseRemoteConfig (the real SDK and its server are not had here): the
 * config comes from a JSON object in a file on this machine, named by the system property
 * firebase.remoteconfig.file. fetchAndActivate() reads that file and completes successfully at
 * once; getString(key) gives the key's value (an object or array as its JSON text), and "" when the
 * key is absent or no file is set. */
package com.google.firebase.remoteconfig;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import org.json.JSONObject;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;

public final class FirebaseRemoteConfig {
    /** The system property naming the JSON file that the config is read from. */
    public static final String SOURCE_PROPERTY = "firebase.remoteconfig.file";
    private static FirebaseRemoteConfig instance;
    private FirebaseRemoteConfigSettings settings;
    private JSONObject values = new JSONObject();

    private FirebaseRemoteConfig() {
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public void setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
    }

    public Task<Boolean> fetchAndActivate() {
        String path = System.getProperty(SOURCE_PROPERTY);
        values = new JSONObject();
        if (path != null) {
            File file = new File(path);
            try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
                byte[] bytes = new byte[(int) file.length()];
                in.readFully(bytes);
                values = new JSONObject(new String(bytes, "UTF-8"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return new CompletedTask<>(Boolean.TRUE);
    }

    public String getString(String key) {
        return values.optString(key, "");
    }

    /** A successful, already finished task; listeners are called on the main looper. */
    private static final class CompletedTask<T> extends Task<T> {
        private final T result;

        CompletedTask(T result) {
            this.result = result;
        }

        @Override
        public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(this));
            return this;
        }

        @Override
        public boolean isSuccessful() {
            return true;
        }

        @Override
        public T getResult() {
            return result;
        }
    }
}
