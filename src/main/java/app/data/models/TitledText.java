package app.data.models;

public class TitledText {

    public String title;
    public String subtitle;

    /**
     * The icon argument is never read; only title and subtitle are kept.
     */
    public TitledText(int icon, String title, String subtitle) {
        this.title = title;
        this.subtitle = subtitle;
    }
}
