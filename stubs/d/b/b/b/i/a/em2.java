// Stands in for Google Mobile Ads (MobileAds: the one ads state and its start-up).
package d.b.b.b.i.a;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

import java.util.ArrayList;
import java.util.List;

public class em2 {
    public static em2 instance;

    /** Listeners waiting for the start-up. */
    public final List<OnInitializationCompleteListener> a = new ArrayList<>();
    /** The lock the start-up runs under. */
    public final Object b = new Object();
    public Manager c;
    /** Start-up is running. */
    public boolean d_4;
    /** Start-up is done. */
    public boolean e;
    /** The status when start-up is unavailable. */
    public jm2 h;
    public sh rewardedAd;

    public static em2 f() {
        if (instance == null) {
            instance = new em2();
        }
        return instance;
    }

    public InitializationStatus a() {
        return h != null ? h : new InitializationStatus(e);
    }

    /** The one rewarded video ad of the application. */
    public sh b(Context context) {
        if (rewardedAd == null || rewardedAd.app != context.getApplicationContext()) {
            rewardedAd = new sh(context.getApplicationContext());
        }
        return rewardedAd;
    }

    /** The SDK version. */
    public String c() {
        return "afma-sdk-a-v19.0.0";
    }

    public void e(Context context) {
        c = new Manager();
    }

    /** Ends the start-up and tells the waiting listeners. The argument is not used. */
    public class a_2 implements Runnable {
        public a_2(Object unused) {
        }

        @Override
        public void run() {
            synchronized (b) {
                d_4 = false;
                e = true;
            }
            for (OnInitializationCompleteListener listener : a) {
                listener.onInitializationComplete(new InitializationStatus(true));
            }
            a.clear();
        }
    }

    /** The settings manager, which runs the start-up on the main thread. */
    public static class Manager {
        public a_2 callback;
        public hb adapters;

        public void s1(a_2 callback) {
            this.callback = callback;
        }

        public void C4(hb adapters) {
            this.adapters = adapters;
        }

        public void initialize() throws RemoteException {
            rk.b.post(callback);
        }

        /** Runs the wrapped Runnable after the start-up; the ad unit id is not used. */
        public void B6(String adUnitId, IObjectWrapper wrapped) {
            rk.b.post((Runnable) ObjectWrapper.unwrap(wrapped));
        }
    }
}
