/*
 * Evaluates matrix animation values with the base evaluator, but first records each fraction as
 * the progress of a shared transform state.
 */
package unnamed;

import android.graphics.Matrix;

public final class FractionTrackingEvaluator extends BaseMatrixEvaluator {
    public final MatrixTransformState target;

    public FractionTrackingEvaluator(MatrixTransformState state) {
        super();
        this.target = state;
    }

    @Override
    public final Matrix evaluateMatrix(float fraction, Matrix startValue, Matrix endValue) {
        // Set before evaluating, so progress always holds the latest fraction asked for.
        this.target.progress = fraction;
        return super.evaluateMatrix(fraction, startValue, endValue);
    }

    @Override // android.animation.TypeEvaluator
    public final Object evaluate(float fraction, Object startValue, Object endValue) {
        return evaluateMatrix(fraction, (Matrix) startValue, (Matrix) endValue);
    }
}
