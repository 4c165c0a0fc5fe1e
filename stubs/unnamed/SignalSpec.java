// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

public class SignalSpec {
    public String name;

    public boolean required;

    public boolean cached;

    public Object payload;
}
