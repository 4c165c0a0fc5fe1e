// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

public class DocumentInfoProvider {
    public static <T> T create() {
        return null;
    }
}
