/*
 * Stand-in for the ad SDK's configuration bootstrap, a closed library that is not served here.
 * The real one reads the app's ad set-up at start; here there is nothing to read, so it only keeps
 * the context it was given.
 */
package app.ads.sdk.core.config;

import android.content.Context;

public class ConfigBootstrap {
    public final Context context;

    public ConfigBootstrap(Context context) {
        this.context = context;
    }
}
