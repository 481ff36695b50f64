/* Stand-in for Google Ad Manager's AdManagerAdRequest (the real SDK is not served here):
 * an empty request built by its Builder; the test ads ignore it. */
package com.google.android.gms.ads.admanager;

import com.google.android.gms.ads.AdRequest;

public final class AdManagerAdRequest extends AdRequest {
    private AdManagerAdRequest() {
    }

    public static final class Builder {
        public AdManagerAdRequest build() {
            return new AdManagerAdRequest();
        }
    }
}
