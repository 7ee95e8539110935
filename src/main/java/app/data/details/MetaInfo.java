/*
 * Plain holder of public descriptive text fields with no behaviour.
 */
package app.data.details;

public class MetaInfo {

    public String shortName;
    public String code;
    public String name;
    public String imageUrl;
    public String title;
    public String dateUpdated;
    public String summary;
}
