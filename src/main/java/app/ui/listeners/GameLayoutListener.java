/*
 * Keeps a final reference to the game activity for use as a WSLayout.Listener, set once in the
 * constructor.
 */
package app.ui.listeners;

import com.belvivan.word.search.games.free.activity.GameActivity;
import com.belvivan.word.search.games.free.game.WSLayout;

public class GameLayoutListener implements WSLayout.Listener {

    public final GameActivity activity;

   public GameLayoutListener(GameActivity activity) {
        this.activity = activity;
    }
}
