// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

public class ContentHolder {
    public ContentHolder descriptor;

    public ResultCache cache;

    public String category;
    public String key;
}
