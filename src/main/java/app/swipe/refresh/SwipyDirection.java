package app.swipe.refresh;

/**
 * Lists three refresh directions, each paired with a fixed integer code.
 */
public enum SwipyDirection {
    TOP(0),
    BOTTOM(1),
    BOTH(2);

    public int value;

    SwipyDirection(int value) {
        this.value = value;
    }
}
