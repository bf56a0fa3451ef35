/*
 * Hides the no-connection banner that IntroActivity.showNoConnectionMessage adds. Posted 2000 ms
 * after the banner appears, it plays no_conn_up on the banner and hands itself to
 * RemoveViewOnAnimationEnd, which removes the banner from its layout once that animation ends.
 */
package com.belvivan.word.search.games.free.activity;

import android.app.Activity;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvivan.word.search.games.free.R;

public final class NoConnectionAnimRunnable implements Runnable {
  public final Activity activity;
  public final RelativeLayout layout;
  public final TextView view;

  public NoConnectionAnimRunnable(Activity activity, RelativeLayout layout, TextView view) {
    this.activity = activity;
    this.layout = layout;
    this.view = view;
  }

  @Override
  public void run() {
    Animation myAnim = AnimationUtils.loadAnimation(activity, R.anim.no_conn_up);
    myAnim.setAnimationListener(new RemoveViewOnAnimationEnd(this));
    view.startAnimation(myAnim);
  }

}
