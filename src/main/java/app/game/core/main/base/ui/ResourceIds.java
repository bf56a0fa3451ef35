/*
 * Holds two public arrays of six integer identifiers each, kept as shared static constants.
 */
package app.game.core.main.base.ui;

public final class ResourceIds {

    public static final int[] firstIds = { 2130968920, 2130968921, 2130969011, 2130969014, 2130969017, 2130969019 };

    public static final int[] secondIds = { 2130968762, 2130968763, 2130968764, 2130968765, 2130968825, 2130969135 };

}
