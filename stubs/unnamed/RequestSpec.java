// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

import java.util.List;

public class RequestSpec {
    public int status;

    public boolean sendCookies;

    public boolean withHeaders;

    public String body;

    public Object url;

    public List errors;
}
