/*
 * Animator update listener that copies each animated integer value into the height of one view's
 * layout params and reapplies them, so the view resizes frame by frame. Both ids run the same
 * steps.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import de.peltevia.vivendimobil.gui.medikament.KlientMedikamente;

public final class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
	// Selects which of the merged callbacks runs.
	public final int lambdaId;
	public final View view;

	public AnimationUpdateListener(View view, int lambdaId) {
		this.lambdaId = lambdaId;
		this.view = view;
	}

	@Override
	public final void onAnimationUpdate(ValueAnimator animation) {
        switch (this.lambdaId) {
            case 0:
				int DEFAULT_ZERO = KlientMedikamente.DEFAULT_VALUE;

				ViewGroup.LayoutParams layoutParams = this.view.getLayoutParams();
				// The Integer cast requires the animator to produce int values; a float animator
				// would throw ClassCastException here.
				layoutParams.height = (Integer) animation.getAnimatedValue();
				// Reapplying the params makes the view request a new layout with the changed
				// height.
				this.view.setLayoutParams(layoutParams);
				return;
			default:
				ViewGroup.LayoutParams layoutParams2 = this.view.getLayoutParams();
				layoutParams2.height = (Integer) animation.getAnimatedValue();
				this.view.setLayoutParams(layoutParams2);
				return;
        }
	}
}
