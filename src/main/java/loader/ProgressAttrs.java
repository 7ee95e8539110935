package loader;

public final class ProgressAttrs {
    /**
     * Attribute IDs in a fixed order. Reordering changes any lookup by position into this array.
     */
    public static final int[] attrs = {2130903531, 2130903535, 2130903722, 2130903726, 2130903732, 2130903736};
}
