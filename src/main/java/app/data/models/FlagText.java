package app.data.models;

/**
 * A simple data class which contains a label and
 * a setting that is either enabled/disabled.
 *
 * @see app.data.models.TitledText
 */
public class FlagText {

    /**
     * The label of this option.
     *
     * @see #enabled
     */
    public String label;

    /**
     * The value of this option.
     *
     * @see #label
     */
    public boolean enabled;
}
