/* Stand-in for Google AdMob's FullScreenContentCallback (the real SDK is not served here):
 * the events of a shown full-screen ad; every method is an overridable no-op. */
package com.google.android.gms.ads;

public class FullScreenContentCallback {
    public FullScreenContentCallback() {
    }

    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }
}
