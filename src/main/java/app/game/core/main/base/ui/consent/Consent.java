package app.game.core.main.base.ui.consent;

/**
 * The ad-personalisation choice: npaMode is 1 when ads must be non-personalised.
 */
public class Consent {
    public static int npaMode;
}
