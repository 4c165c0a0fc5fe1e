// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

import java.util.ArrayList;

public class NativeAdMapper {
    public String getHeadline() {
        return null;
    }

    public String getBody() {
        return null;
    }

    public String getCallToAction() {
        return null;
    }

    public String getAdvertiser() {
        return null;
    }

    public <T> T getIcon() {
        return null;
    }

    public ArrayList getImages() {
        return null;
    }

    public String getPrice() {
        return null;
    }

    public Double getStarRating() {
        return null;
    }

    public String getStore() {
        return null;
    }

    public VideoControllerHolder getVideoController() {
        return null;
    }

    public Object getAdChoicesContent() {
        return null;
    }
}
