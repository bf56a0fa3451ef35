/*
 * Wraps a HelpPage1 so its play method can be handed on as a Runnable and called later.
 */
package app.help;

import com.belvivan.word.search.games.free.help.HelpPage1;

/**
 * Starts the first help page's animation.
 */
public class HelpPageStarter implements Runnable {
    public final HelpPage1 page;

    public HelpPageStarter(HelpPage1 page) {
        this.page = page;
    }

    @Override
    public void run() {
        page.play();
    }
}
