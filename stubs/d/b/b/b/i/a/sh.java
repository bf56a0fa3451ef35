// Stands in for Google Mobile Ads (the rewarded video ad).
package d.b.b.b.i.a;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;

import d.b.b.b.a.b0.b_2;
import d.b.b.b.a.b0.c_2;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * The rewarded video ad. No video is served here: an ad unit loads when the ad server data
 * (ad-server.json) gives it a reward, and showing it plays through at once and grants that
 * reward. Listener calls are posted on the main thread.
 */
public class sh implements b_2 {
    /** The ad server's ad units, by id. */
    public static JSONObject units;

    public final Context app;
    public c_2 listener;
    public lh reward;
    public boolean loaded;

    public sh(Context app) {
        this.app = app;
    }

    /** Destroys the ad of the given context's listener. */
    public void a(Context context) {
        if (listener == context) {
            listener = null;
            loaded = false;
        }
    }

    public boolean b() {
        return loaded;
    }

    public void c(String adUnitId, AdRequest request) {
        JSONObject unit = units().optJSONObject(adUnitId);
        rk.b.post(() -> {
            if (listener == null) {
                return;
            }
            if (unit == null) {
                // 3: no fill
                listener.f0(3);
            } else {
                reward = new lh(unit.optString("reward_type"), unit.optInt("reward_amount"));
                loaded = true;
                listener.r0();
            }
        });
    }

    /** Pauses the ad; nothing plays between shows. */
    public void d(Context context) {
    }

    /** Resumes the ad; nothing plays between shows. */
    public void e(Context context) {
    }

    public void f(c_2 listener) {
        this.listener = listener;
    }

    /** Does nothing unless loaded; an ad shows once. */
    public void g() {
        if (!loaded) {
            return;
        }
        loaded = false;
        rk.b.post(() -> {
            listener.n0();
            listener.D();
            listener.s0(reward);
            listener.onRewardedVideoCompleted();
            listener.k0();
        });
    }

    public static JSONObject units() {
        if (units == null) {
            try (InputStream in = sh.class.getClassLoader().getResourceAsStream("ad-server.json")) {
                units = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            } catch (IOException | JSONException e) {
                throw new RuntimeException(e);
            }
        }
        return units;
    }
}
