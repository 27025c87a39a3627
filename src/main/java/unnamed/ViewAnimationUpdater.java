/*
 * Forwards each animation frame to one of three custom views, chosen by kind at construction. Kind
 * 0 redraws a BilanzierungEdit's pie chart, 1 drives a MySmileRating, and any other value sets a
 * PinEntryEditText's text size. The target is stored as a KeyEvent.Callback and cast in
 * onAnimationUpdate, so it must match kind or the cast throws.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.KeyEvent;

import de.peltevia.vivendimobil.gui.base.controls.MySmileRating;
import de.peltevia.vivendimobil.gui.base.controls.PinEntryEditText;
import de.peltevia.vivendimobil.gui.bilanzierung.BilanzierungEdit;

/**
 * Animation listener that updates one of several views, chosen by a selector code.
 */
public final class ViewAnimationUpdater implements ValueAnimator.AnimatorUpdateListener
{
    /**
     * 0 - BilanzierungEdit, 1 - MySmileRating, other - PinEntryEditText
     */
    public final int kind;

    /**
     * The view whose animation is updated.
     */
    public final KeyEvent.Callback target;

    @Override
    public void onAnimationUpdate(final ValueAnimator animation)
    {
        switch (this.kind)
        {
            case 0:
                final BilanzierungEdit bilanzierungEdit = (BilanzierungEdit) this.target;
                bilanzierungEdit.pieChart.postInvalidate();
                break;
            case 1:
            {
                final MySmileRating mySmileRating = (MySmileRating) this.target;
                // In fraction mode the rating stores the animator's progress and redraws itself;
                // otherwise it applies the animated value, which must be a Float.
                if (mySmileRating.fractionAnimation)
                {
                    mySmileRating.animationFraction = animation.getAnimatedFraction();
                    if (-1 == mySmileRating.direction)
                    {
                        // A direction of -1 plays the fraction backwards, so progress 0.3 becomes
                        // 0.7.
                        mySmileRating.animationFraction = 1.0f - mySmileRating.animationFraction;
                    }
                    mySmileRating.invalidate();
                } else
                {
                    mySmileRating.applyAnimatedValue((Float) animation.getAnimatedValue());
                }
                break;
            }
            default:
                // Update font size
                final PinEntryEditText pinEntryEditText = (PinEntryEditText) this.target;
                // The animated value is used directly as the text size, so this animator must
                // produce Float values.
                pinEntryEditText.textPaint.setTextSize((Float) animation.getAnimatedValue());
                pinEntryEditText.invalidate();
        }
    }

    /**
     * Constructor.
     *
     * @param target View
     * @param kind   Operation selector code
     */
    public ViewAnimationUpdater(final KeyEvent.Callback target, final int kind)
    {
        this.kind = kind;
        this.target = target;
    }
}
