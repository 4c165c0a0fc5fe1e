/*
 * Contract for an ad web view holder that also listens for clicks and touches, exposing named
 * views, tracking URLs, content and overlay views, ad data and options.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import java.util.Map;

import org.json.JSONObject;

public interface AdWebViewHolder extends View.OnClickListener, View.OnTouchListener {

    void registerNamedView(String name, View view);

    View getNamedView(String name);

    Map getTrackingUrls();

    View getContentView();

    FrameLayout getOverlayLayout();

    AdInfo getAdInfo();

    String getAdId();

    AudioEffectRequest getAudioEffectRequest();

    JSONObject getJsonData();

    Map getAssets();

    Map getOptions();

    JSONObject getJsonConfig();
}
