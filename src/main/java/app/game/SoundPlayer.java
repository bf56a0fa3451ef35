/*
 * Holds the static sound state that SoundLoader fills, and plays a clip by its raw resource id
 * when sound is enabled and the clip is mapped.
 */
package app.game;

import android.content.Context;
import android.media.SoundPool;
import android.util.Log;

import java.util.HashMap;

public class SoundPlayer {
    public static SoundPool soundPool;
    public static HashMap<Integer, Integer> soundIds;
    public static boolean soundEnabled = true;

    public static void play(Context context, int soundId) {
        if (soundPool == null || soundIds == null) {
            // Sounds are loaded in the background; this call is skipped if they are not ready yet
            Thread loaderThread = new Thread(new SoundLoader(context));
            loaderThread.start();
        }
        if (soundEnabled && soundPool != null && soundIds != null && soundIds.get(soundId) != null && soundIds.get(soundId) > 0) {
            try {
                // Full volume on both channels, priority 1, no loop, normal rate.
                soundPool.play(soundIds.get(soundId), 1, 1, 1, 0, 1f);
            } catch (Exception e) {
                e.printStackTrace();
                Log.d("wordsearch", "Error playing audio: " + e.getMessage());
            }
        }
    }

}
