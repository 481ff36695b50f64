/*
 * Stand-in for the tracking/attribution SDK, a closed library that is not served here. It sends
 * nothing: it only keeps the ids it was started with until it is stopped.
 */
package app.tracking.sdk.core;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class Tracker {
    public static final List<String> ids = new ArrayList<>();

    public static void start(Context context, List<String> trackerIds) {
        ids.clear();
        ids.addAll(trackerIds);
    }

    public static void stop() {
        ids.clear();
    }
}
