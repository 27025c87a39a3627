/*
 * Chart animator whose X and Y phase setters clamp the value into 0..1 and store it in the public
 * phase field. The inherited mPhaseX and mPhaseY are pinned to 1.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.github.mikephil.charting.animation.ChartAnimator;

public final class ClampedChartAnimator extends ChartAnimator {
    public float phase;

    public ClampedChartAnimator(ValueAnimator.AnimatorUpdateListener listener) {
        super(listener);
    }

    @Override
    public final void setPhaseX(float phase) {
        if (phase > 1f) {
            phase = 1f;
        } else if (phase < 0f) {
            phase = 0f;
        }

        mPhaseX = 1f;
        // Both setters write this one field, so the last call of either wins; for example,
        // setPhaseY(1.7f) stores 1.
        this.phase = phase;
    }

    @Override
    public final void setPhaseY(float phase) {
        if (phase > 1f) {
            phase = 1f;
        } else if (phase < 0f) {
            phase = 0f;
        }

        mPhaseY = 1f;
        this.phase = phase;
    }
}
