// Stands in for OneSignal (the push SDK's entry class).
package d.d;

import android.content.Context;

/**
 * Push start-up: it keeps the app id and sender that the app reads from its manifest.
 */
public class h2 {
    /** Log levels. */
    public enum k { NONE, FATAL, ERROR, WARN, INFO, DEBUG, VERBOSE }

    /** How a notification shows while the app is in front. */
    public enum n { None, InAppAlert, Notification }

    /** The start-up builder. The second argument is not used. */
    public static class g {
        public Context a;
        /** The notification opened handler. */
        public Object b;
        /** The notification received handler. */
        public Object c;
        /** Unsubscribe when notifications are disabled. */
        public boolean d_4;
        public n e;

        public g(Context a, Object unused) {
            this.a = a;
        }
    }

    /** The logcat level. */
    public static k e;
    /** The on-screen log level. */
    public static k d_4;
    public static g J;

    public static Context context;
    public static String googleProjectNumber;
    public static String appId;

    /** Starts push for the app. */
    public static void t(Context context, String googleProjectNumber, String appId, Object openedHandler,
            Object receivedHandler) {
        h2.context = context;
        h2.googleProjectNumber = googleProjectNumber;
        h2.appId = appId;
    }
}
