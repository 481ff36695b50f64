/* Stand-in for Google AdMob's OnPaidEventListener (the real SDK is not served here):
 * the revenue callback; the test ads earn nothing, so it is never called. */
package com.google.android.gms.ads;

public interface OnPaidEventListener {
    void onPaidEvent(AdValue adValue);
}
