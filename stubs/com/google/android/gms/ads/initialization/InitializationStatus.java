/* Stand-in for Google AdMob's InitializationStatus (the real SDK is not served here):
 * the (empty) status handed to OnInitializationCompleteListener. */
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
