/* Stand-in for the Facebook SDK's LoggingBehavior (the real SDK is not served here):
 * the one logging category the app turns on. */
package com.facebook;

public enum LoggingBehavior {
    APP_EVENTS
}
