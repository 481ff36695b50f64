/* Stand-in for Google AdMob's AdActivity (the real SDK is not served here):
 * the test ads never open it; the app only checks `instanceof` against it. */
package com.google.android.gms.ads;

import android.app.Activity;

public class AdActivity extends Activity {
}
