/* Stand-in for Google AdMob's OnInitializationCompleteListener (the real SDK is not served here):
 * called by MobileAds.initialize on the main looper. */
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
