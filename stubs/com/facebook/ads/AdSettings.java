/* Stand-in for Meta Audience Network's AdSettings (the real SDK is not served here):
 * test devices are irrelevant to the test ads, so adding one does nothing. */
package com.facebook.ads;

public final class AdSettings {
    private AdSettings() {
    }

    public static void addTestDevice(String deviceIdHash) {
    }
}
