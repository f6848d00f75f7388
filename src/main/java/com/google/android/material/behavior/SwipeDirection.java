/*
 * Lives in the behavior's package so it can read the package-private field directly.
 */
package com.google.android.material.behavior;

/** Reads SwipeDismissBehavior's swipe direction, which the library keeps package-private and has no getter for. */
public final class SwipeDirection {
    public static int of(SwipeDismissBehavior<?> behavior) {
        return behavior.swipeDirection;
    }
}
