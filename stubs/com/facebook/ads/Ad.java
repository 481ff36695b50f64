/* Stand-in for Meta Audience Network's Ad (the real SDK is not served here):
 * the ad handed back to listeners; the app uses it as a type only. */
package com.facebook.ads;

public interface Ad {
}
