// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

public class LoadResultMapper {
    public LoadResultMapper(ViewAdLoader p0, AdView p1, AdConfiguration p2, AdComponent p3) {
    }
}
