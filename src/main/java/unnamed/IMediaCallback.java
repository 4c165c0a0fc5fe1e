/*
 * Binder interface returning items, a label, a subtitle, a description, extras and an
 * AdInfoWrapper.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;

import java.util.List;

public interface IMediaCallback extends IInterface {
    List getItems();
    String getLabel();
    String getSubtitle();
    String getDescription();
    Bundle getExtras();
    AdInfoWrapper getSessionInfo();
}
