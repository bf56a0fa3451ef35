// Stands in for Google Mobile Ads (the rewarded video ad).
package d.b.b.b.i.a;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;

import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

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
public class sh implements RewardedVideoAd {
    /** The ad server's ad units, by id. */
    public static JSONObject units;

    public final Context app;
    public RewardedVideoAdListener listener;
    public RewardItem reward;
    public boolean loaded;

    public sh(Context app) {
        this.app = app;
    }

    /** Destroys the ad of the given context's listener. */
    @Override
    public void destroy(Context context) {
        if (listener == context) {
            listener = null;
            loaded = false;
        }
    }

    @Override
    public boolean isLoaded() {
        return loaded;
    }

    @Override
    public void loadAd(String adUnitId, AdRequest request) {
        JSONObject unit = units().optJSONObject(adUnitId);
        rk.b.post(() -> {
            if (listener == null) {
                return;
            }
            if (unit == null) {
                // 3: no fill
                listener.onRewardedVideoAdFailedToLoad(3);
            } else {
                reward = new RewardItem(unit.optString("reward_type"), unit.optInt("reward_amount"));
                loaded = true;
                listener.onRewardedVideoAdLoaded();
            }
        });
    }

    /** Pauses the ad; nothing plays between shows. */
    @Override
    public void pause(Context context) {
    }

    /** Resumes the ad; nothing plays between shows. */
    @Override
    public void resume(Context context) {
    }

    @Override
    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    /** Does nothing unless loaded; an ad shows once. */
    @Override
    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        rk.b.post(() -> {
            listener.onRewardedVideoAdOpened();
            listener.onRewardedVideoStarted();
            listener.onRewarded(reward);
            listener.onRewardedVideoCompleted();
            listener.onRewardedVideoAdClosed();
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
