// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

public class ActiveViewHandlers {
    public Object updateHandler;

    public Object untrackHandler;
}
