/*
 * Forwards every rating change, whether from the user or set in code, as an integer answer for the
 * owner's node, truncating fractions so that 3.5 becomes 3, and then resets the owner's text
 * color.
 */
package unnamed;

import android.widget.RatingBar;

public final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
    public final RatingViewHolder owner;

    public RatingChangeListener(RatingViewHolder ratingViewHolder) {
        this.owner = ratingViewHolder;
    }

    @Override // android.widget.RatingBar.OnRatingBarChangeListener
    public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        ProtokollController.getInstance().setNumericAnswer(this.owner.node, (int) rating);
        this.owner.resetTextColor();
    }
}
