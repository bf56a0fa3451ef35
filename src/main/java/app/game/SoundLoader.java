/*
 * Creates the shared SoundPool, fills SoundPlayer's map from raw resource id to loaded sound id,
 * then reads the sound preference. SoundPlayer.play starts it on a new thread whenever the pool or
 * the map is missing, and play reads the same static fields this writes, so a clip can be heard
 * only after the pool exists and its entry has been put.
 */
package app.game;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;

import com.belvivan.word.search.games.free.R;

import prefs.Prefs;

import java.util.HashMap;

public final class SoundLoader implements Runnable {
    /**
     * Used only to open the raw resources and to read preferences.
     */
    public final Context context;
    public SoundLoader(Context context) {
        this.context = context;
    }

    public void run() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Game usage with sonification content marks these clips as short interface sounds to
            // the audio system.
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_GAME)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build();
            // Nine streams, as the older constructor below allows, so a new sound doesn't stop the
            // one playing.
            SoundPlayer.soundPool = new SoundPool.Builder().setMaxStreams(9).setAudioAttributes(audioAttributes).build();
        } else
            // If audio attributes aren't supported, use the deprecated SoundPool method.
            SoundPlayer.soundPool = new SoundPool(9, AudioManager.STREAM_MUSIC, 0);
        if (SoundPlayer.soundPool != null) {
            // The map is published before any load, so play may see it partly filled; it then
            // skips any resource id not put yet.
            SoundPlayer.soundIds = new HashMap<Integer, Integer>();
            // load returns an id at once while decoding carries on in the background, so a clip
            // played right away may not sound yet; every clip gets priority 1.
            SoundPlayer.soundIds.put(R.raw.victory, SoundPlayer.soundPool.load(this.context, R.raw.victory, 1));
            SoundPlayer.soundIds.put(R.raw.click, SoundPlayer.soundPool.load(this.context, R.raw.click, 1));
            SoundPlayer.soundIds.put(R.raw.hint, SoundPlayer.soundPool.load(this.context, R.raw.hint, 1));
            SoundPlayer.soundIds.put(R.raw.earned_hints, SoundPlayer.soundPool.load(this.context, R.raw.earned_hints, 1));
            SoundPlayer.soundIds.put(R.raw.victory, SoundPlayer.soundPool.load(this.context, R.raw.victory, 1));
            SoundPlayer.soundIds.put(R.raw.hint_finished, SoundPlayer.soundPool.load(this.context, R.raw.hint_finished, 1));
            SoundPlayer.soundIds.put(R.raw.stamp, SoundPlayer.soundPool.load(this.context, R.raw.stamp, 1));
            SoundPlayer.soundIds.put(R.raw.tictac, SoundPlayer.soundPool.load(this.context, R.raw.tictac, 1));
            SoundPlayer.soundIds.put(R.raw.time_is_up, SoundPlayer.soundPool.load(this.context, R.raw.time_is_up, 1));
            // s_1 to s_9 are keyed by resource id like the rest, so a caller plays one by passing
            // its R.raw id.
            SoundPlayer.soundIds.put(R.raw.s_1, SoundPlayer.soundPool.load(this.context, R.raw.s_1, 1));
            SoundPlayer.soundIds.put(R.raw.s_2, SoundPlayer.soundPool.load(this.context, R.raw.s_2, 1));
            SoundPlayer.soundIds.put(R.raw.s_3, SoundPlayer.soundPool.load(this.context, R.raw.s_3, 1));
            SoundPlayer.soundIds.put(R.raw.s_4, SoundPlayer.soundPool.load(this.context, R.raw.s_4, 1));
            SoundPlayer.soundIds.put(R.raw.s_5, SoundPlayer.soundPool.load(this.context, R.raw.s_5, 1));
            SoundPlayer.soundIds.put(R.raw.s_6, SoundPlayer.soundPool.load(this.context, R.raw.s_6, 1));
            SoundPlayer.soundIds.put(R.raw.s_7, SoundPlayer.soundPool.load(this.context, R.raw.s_7, 1));
            SoundPlayer.soundIds.put(R.raw.s_8, SoundPlayer.soundPool.load(this.context, R.raw.s_8, 1));
            SoundPlayer.soundIds.put(R.raw.s_9, SoundPlayer.soundPool.load(this.context, R.raw.s_9, 1));
            // w_0 to w_8 are the nine clips GridTouchListener looks up by name from the found-word
            // count.
            SoundPlayer.soundIds.put(R.raw.w_0, SoundPlayer.soundPool.load(this.context, R.raw.w_0, 1));
            SoundPlayer.soundIds.put(R.raw.w_1, SoundPlayer.soundPool.load(this.context, R.raw.w_1, 1));
            SoundPlayer.soundIds.put(R.raw.w_2, SoundPlayer.soundPool.load(this.context, R.raw.w_2, 1));
            SoundPlayer.soundIds.put(R.raw.w_3, SoundPlayer.soundPool.load(this.context, R.raw.w_3, 1));
            SoundPlayer.soundIds.put(R.raw.w_4, SoundPlayer.soundPool.load(this.context, R.raw.w_4, 1));
            SoundPlayer.soundIds.put(R.raw.w_5, SoundPlayer.soundPool.load(this.context, R.raw.w_5, 1));
            SoundPlayer.soundIds.put(R.raw.w_6, SoundPlayer.soundPool.load(this.context, R.raw.w_6, 1));
            SoundPlayer.soundIds.put(R.raw.w_7, SoundPlayer.soundPool.load(this.context, R.raw.w_7, 1));
            SoundPlayer.soundIds.put(R.raw.w_8, SoundPlayer.soundPool.load(this.context, R.raw.w_8, 1));
        }
        // Read last and defaulting to true, so sound plays unless the saved setting turns it off.
        SoundPlayer.soundEnabled = Prefs.getBoolean(this.context, "sound", true);
    }
}
