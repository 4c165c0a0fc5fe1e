// Stand-in for a Material internal (view utilities; the served one has no such field).
package unnamed;

public class ViewUtils {
    public static int LAYOUT_FLAG;
}
