package app.data.models;

public class TitledText {

    public String title;
    public String subtitle;

    /**
     * The count argument is never read; only team and score are kept, as title and subtitle.
     */
    public TitledText(int count, String team, String score) {
        this.title = team;
        this.subtitle = score;
    }
}
