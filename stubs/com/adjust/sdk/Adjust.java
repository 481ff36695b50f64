/* Stand-in for the Adjust SDK's Adjust (the real SDK is not served here):
 * attribution and revenue are sent nowhere; every call is a no-op. */
package com.adjust.sdk;

public final class Adjust {
    private Adjust() {
    }

    public static void onCreate(AdjustConfig config) {
    }

    public static void onResume() {
    }

    public static void onPause() {
    }

    public static void trackAdRevenue(AdjustAdRevenue adRevenue) {
    }
}
