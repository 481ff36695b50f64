/* Stand-in for Meta Audience Network's AudienceNetworkActivity (the real SDK is not served here):
 * the test ads never open it; the app only checks `instanceof` against it. */
package com.facebook.ads;

import android.app.Activity;

public class AudienceNetworkActivity extends Activity {
}
