/*
 * Launches the activity the manifest marks as launcher and idles the main looper, with real sleeps
 * so background threads can post back, until the intro ends: the progress view is gone, the rate
 * button is shown and its animation has finished. It then checks the language saved on first
 * start, the three menu buttons, the ads start-up flag and the push ids, and writes the intro
 * screenshot.
 */
package com.belvivan.word.search.games.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import d.b.b.b.i.a.em2;
import com.onesignal.OneSignal;
import prefs.Prefs;

/**
 * The start: the manifest's launcher activity runs its intro sequence; its labels are printed and
 * the screen is written to target/screens/intro.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    @Test
    public void launcherShowsLocalizedMenu() throws Exception {
        android.content.Context context = RuntimeEnvironment.getApplication();
        // The launcher is looked up from the package rather than named, so the test follows
        // whatever the manifest declares.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // idleUntil advances 50 ms of looper time per step and fails after 20 s of real time.
        Screens.idleUntil(() -> activity.findViewById(R.id.avi).getVisibility() == View.GONE
                && activity.findViewById(R.id.rate_btn).getVisibility() == View.VISIBLE);
        // A button with no animation counts as finished, as does one whose animation has ended.
        Screens.idleUntil(() -> activity.findViewById(R.id.rate_btn).getAnimation() == null
                || activity.findViewById(R.id.rate_btn).getAnimation().hasEnded());
        // First start: the device language (en here) is saved.
        assertEquals("en", Prefs.getString(activity, activity.getString(R.string.pref_key_language), null));
        for (int id : new int[] {R.id.play, R.id.config_btn, R.id.more_btn}) {
            Button button = activity.findViewById(id);
            assertEquals(View.VISIBLE, button.getVisibility());
            // Prints each label to the test output for inspection; only the play label is
            // asserted.
            System.out.println(button.getText());
        }
        assertEquals(activity.getString(R.string.play), ((Button) activity.findViewById(R.id.play)).getText().toString());
        // The ads start-up finished; push got the manifest's app id and sender ("str:" cut off).
        assertTrue(em2.f().e);
        assertEquals("program-push-app", OneSignal.appId);
        assertEquals("program-push-sender", OneSignal.googleProjectNumber);
        // A non-empty file shows that the window was drawn and compressed to PNG.
        assertTrue(Screens.png(activity, "intro").length() > 0);
    }
}
