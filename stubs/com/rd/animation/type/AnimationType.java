// Stands in for PageIndicatorView (com.romandanylyk:pageindicatorview) (AnimationType).
package com.rd.animation.type;

public enum AnimationType {
    /** Every dot is filled. */
    NONE,
    /** The selected dot is filled, the others are rings. */
    FILL
}
