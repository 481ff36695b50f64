package app.modules.analytics.event.log;

import com.google.firebase.analytics.FirebaseAnalytics;

/** Logs named events to analytics once an AnalyticsModel has set it up; before that, events are dropped. */
public final class EventLogger {
    public static FirebaseAnalytics analytics;

    private EventLogger() {
    }

    public static void logEvent(String name) {
        if (analytics != null && name != null) analytics.logEvent(name, null);
    }
}
