/*
 * Delivers process lifecycle events to OpenApplication. On ON_START it calls onMoveToForeground
 * and ignores ON_ANY passes and all other events. When a MethodCallsLogger is supplied, the call
 * happens only if the logger approves it for this event.
 */
package com.dalrezo.richads.networking.basesdk.app;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class OpenApplication_LifecycleAdapter implements GeneratedAdapter {
    public final OpenApplication application;

    public OpenApplication_LifecycleAdapter(OpenApplication openApplication) {
        this.application = openApplication;
    }

    @Override
    public void callMethods(LifecycleOwner source, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            if (!hasLogger || logger.approveCall("onMoveToForeground", 1)) {
                this.application.onMoveToForeground();
            }
        }
    }
}
