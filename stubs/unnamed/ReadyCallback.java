// Stand-in for a Mobile Ads / User Messaging Platform internal type (not served): the consent
// update's success callback.
package unnamed;

public interface ReadyCallback {
    void onReady();
}
