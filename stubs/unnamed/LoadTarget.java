// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

public class LoadTarget {
    public Object content;

    public Object url;
}
