// Stand-in for a Material Components internal (shrunk copy; not served under this name).
package unnamed;

import android.animation.TypeEvaluator;
import android.graphics.Matrix;

public abstract class BaseMatrixEvaluator implements TypeEvaluator {
    public Matrix evaluateMatrix(float fraction, Matrix startValue, Matrix endValue) {
        return null;
    }
}
