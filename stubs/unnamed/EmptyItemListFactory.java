// Stand-in for a shrunk media3 internal that receives parsed cues (not served under this name).
package unnamed;

import androidx.media3.extractor.text.CuesWithTiming;

public class EmptyItemListFactory {
    public void handleCues(CuesWithTiming cues) {
    }
}
