/*
 * Binder interface with one method, which takes an AudioEffectRequest and returns a boolean.
 */
package unnamed;

import android.os.IInterface;

public interface AudioEffectCallback extends IInterface
{
    boolean applyRequest(AudioEffectRequest request);
}
