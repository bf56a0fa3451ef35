/*
 * Chains card animations: when the animation this listener watches ends, it passes the same card
 * and view back to the game activity's animateCard with 300. The follow-on animation therefore
 * starts only after the first has finished.
 */
package app.ui.listeners;

import android.view.View;
import android.view.animation.Animation;

import com.belvivan.word.search.games.free.activity.GameActivity;

import app.ui.game.WordCard;

public class CardAnimationEndListener implements Animation.AnimationListener {

    public final WordCard card;
    public final GameActivity activity;
    public final View view;

    @Override public void onAnimationStart(Animation animation) {
    }

    @Override public void onAnimationEnd(Animation animation) {
        this.activity.animateCard(this.card, this.view, 300);
    }

    @Override public void onAnimationRepeat(Animation animation) {
    }
    public CardAnimationEndListener(GameActivity activity, WordCard card, View view) {
        this.activity = activity;
        this.card = card;
        this.view = view;
    }
}
