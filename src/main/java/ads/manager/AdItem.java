package ads.manager;

/**
 * One custom ad from the "Advertise_List" pref.
 */
public class AdItem {
    /**
     * All fields are plain strings as read from the pref, rating and download included.
     */
    public String appName;
    public String logo;
    public String banner;
    public String shortDescription;
    public String rating;
    public String download;
    public String adFormat;
    // app_packageName: opened as a web link when it holds one, else as its store page.
    public String link;
}
