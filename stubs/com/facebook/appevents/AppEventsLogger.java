/* Stand-in for the Facebook SDK's AppEventsLogger (the real SDK is not served here):
 * events are sent nowhere; logEvent does nothing. */
package com.facebook.appevents;

import android.content.Context;

public final class AppEventsLogger {
    private AppEventsLogger() {
    }

    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger();
    }

    public void logEvent(String eventName) {
    }
}
