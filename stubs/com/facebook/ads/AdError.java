/* Stand-in for Meta Audience Network's AdError (the real SDK is not served here):
 * carries a message; the always-filling test ads never report one themselves. */
package com.facebook.ads;

public class AdError {
    private final String errorMessage;

    public AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
