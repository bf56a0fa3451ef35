/*
 * Removes the banner held by its NoConnectionAnimRunnable from that runnable's layout once the
 * slide-out ends. A later showNoConnectionMessage call then finds no tagged view and can show a
 * banner again.
 */
package com.belvivan.word.search.games.free.activity;

import android.view.animation.Animation;

public class RemoveViewOnAnimationEnd implements Animation.AnimationListener {
  public final NoConnectionAnimRunnable runnable;

  public RemoveViewOnAnimationEnd(NoConnectionAnimRunnable noConnectionAnimRunnable) {
    this.runnable = noConnectionAnimRunnable;
  }

  public void onAnimationEnd(Animation animation) {
    this.runnable.layout.removeView(this.runnable.view);
  }

  public void onAnimationRepeat(Animation animation) {
  }

  public void onAnimationStart(Animation animation) {
  }
}
