/* Stand-in for Google AdMob's AdError (the real SDK is not served here):
 * carries a message; the always-filling test ads never report one themselves. */
package com.google.android.gms.ads;

public class AdError {
    private final String message;

    public AdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
