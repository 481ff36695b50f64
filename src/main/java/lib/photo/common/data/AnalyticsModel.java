package lib.photo.common.data;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.modules.analytics.event.log.EventLogger;

/** Sets up the editor's analytics: events logged through EventLogger go to this context's analytics. */
public class AnalyticsModel {
    public AnalyticsModel(Context context) {
        EventLogger.analytics = FirebaseAnalytics.getInstance(context);
    }
}
