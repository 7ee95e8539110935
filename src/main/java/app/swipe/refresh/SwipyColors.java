/*
 * Holds a shared constant integer array named colorIds with one entry.
 */
package app.swipe.refresh;

public final class SwipyColors {
    public static final int[] colorIds = {2130903996};
}
