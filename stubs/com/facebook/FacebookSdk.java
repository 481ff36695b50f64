/* Stand-in for the Facebook SDK's FacebookSdk (the real SDK is not served here):
 * initialisation and debug switches are accepted and do nothing. */
package com.facebook;

public final class FacebookSdk {
    private FacebookSdk() {
    }

    public static void setAutoInitEnabled(boolean enabled) {
    }

    public static void fullyInitialize() {
    }

    public static void setIsDebugEnabled(boolean enabled) {
    }

    public static void addLoggingBehavior(LoggingBehavior behavior) {
    }
}
