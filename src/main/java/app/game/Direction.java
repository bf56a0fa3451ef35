/*
 * Lists the eight directions a word can run in the grid, each with an angle in degrees that grows
 * clockwise from EAST at 0, so SOUTH is 90 and NORTH 270; the predicates group directions by their
 * compass components.
 */
package app.game;

public enum Direction {
    EAST(0),
    NORTH_EAST(315),
    NORTH(270),
    NORTH_WEST(225),
    WEST(180),
    SOUTH_WEST(135),
    SOUTH(90),
    SOUTH_EAST(45);

    public float degrees;

    private Direction(float val) {
        degrees = val;
    }

    public boolean isDiagonal() {
        return (this == NORTH_EAST || this == SOUTH_EAST || this == NORTH_WEST || this == SOUTH_WEST);
    }

    public boolean isSouth() {
        return (this == SOUTH || this == SOUTH_WEST || this == SOUTH_EAST);
    }

    public boolean isWest() {
        return (this == WEST || this == NORTH_WEST || this == SOUTH_WEST);
    }

    public boolean isEast() {
        return (this == EAST || this == NORTH_EAST || this == SOUTH_EAST);
    }

    public boolean isNorth() {
        return (this == NORTH || this == NORTH_WEST || this == NORTH_EAST);
    }
}
