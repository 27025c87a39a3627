/*
 * A ValueAnimator listener that writes each animated value into one cellIndex slot of a
 * PinEntryEditText's lineHeights array.
 */
package unnamed;

import android.animation.ValueAnimator;

import de.peltevia.vivendimobil.gui.base.controls.PinEntryEditText;

public final class PinEntryAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final PinEntryEditText pinEntry;
    public final int cellIndex;

    public PinEntryAnimatorUpdateListener(PinEntryEditText pinEntry, int cellIndex) {
        this.pinEntry = pinEntry;
        this.cellIndex = cellIndex;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // Only the upper bound is checked, so cellIndex must be non-negative. An index at or past
        // the array length turns every update into a no-op.
        if (pinEntry.lineHeights.length > this.cellIndex) {
            // The cast requires the animator to produce Float values, and any other value type
            // throws ClassCastException.
            Float value = (Float) animation.getAnimatedValue();
            pinEntry.lineHeights[this.cellIndex] = value;
            // Called after the write, so the next draw uses the new height.
            pinEntry.invalidate();
        }
    }
}
