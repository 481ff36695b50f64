/* Stand-in for Google AdMob's AdRequest (the real SDK is not served here):
 * an empty request built by its Builder; the test ads ignore it. */
package com.google.android.gms.ads;

public class AdRequest {
    protected AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
