/* Stand-in for Google AdMob's LoadAdError (the real SDK is not served here):
 * a load failure; the always-filling test ads never report one themselves. */
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(String message) {
        super(message);
    }
}
