package recycler;

/**
 * Holds one static int array with a single constant value for other code to read.
 */
public final class ViewAttrs {
    public static final int[] attrs = {2130903390};
}
