// Stands in for OneSignal (the push SDK's entry class).
package com.onesignal;

import android.content.Context;

/**
 * Push start-up: it keeps the app id and sender that the app reads from its manifest.
 */
public class OneSignal {
    public enum LOG_LEVEL { NONE, FATAL, ERROR, WARN, INFO, DEBUG, VERBOSE }

    /** How a notification shows while the app is in front. */
    public enum OSInFocusDisplayOption { None, InAppAlert, Notification }

    /** The start-up builder. The second argument is not used. */
    public static class Builder {
        public Context mContext;
        public Object mNotificationOpenedHandler;
        public Object mNotificationReceivedHandler;
        public boolean mUnsubscribeWhenNotificationsAreDisabled;
        public OSInFocusDisplayOption mDisplayOption;

        public Builder(Context context, Object unused) {
            this.mContext = context;
        }
    }

    public static LOG_LEVEL logCatLevel;
    public static LOG_LEVEL visualLogLevel;
    public static Builder mInitBuilder;

    public static Context context;
    public static String googleProjectNumber;
    public static String appId;

    /** Starts push for the app. */
    public static void init(Context context, String googleProjectNumber, String appId, Object openedHandler,
            Object receivedHandler) {
        OneSignal.context = context;
        OneSignal.googleProjectNumber = googleProjectNumber;
        OneSignal.appId = appId;
    }
}
