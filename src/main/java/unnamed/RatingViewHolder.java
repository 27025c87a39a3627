/*
 * Binds a protocol question answered with a star rating. After the base binding, it shows the
 * answer definition's min and max labels, sizes the RatingBar to the maximum value, and loads the
 * stored integer answer or zero. The change listener is removed before any rating is set and put
 * back at the end, so values written during binding do not reach it as user changes.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import de.peltevia.vivendimobil.data.classes.protokoll.ProtNode;
import de.peltevia.vivendimobil.data.classes.protokoll.ProtZuordAntwort;

public final class RatingViewHolder extends ProtocolQuestionViewHolder2 {
    public RatingChangeListener changeListener;
    public TextView maxLabel;
    public TextView minLabel;
    public RatingBar ratingBar;

    public RatingViewHolder(View view) {
        super(view);
    }

    @Override // unnamed.ProtocolQuestionViewHolder
    public final void bind(ProtNode protNode) {
        TextView maxLabel = this.maxLabel;
        super.bind(protNode);
        RatingBar ratingBar = this.ratingBar;
        ratingBar.setOnRatingBarChangeListener(null);
        TextView minLabel = this.minLabel;
        String minText = this.answer.mMinText;
        // A null or empty label is hidden (GONE) instead of taking blank space.
        minLabel.setVisibility(!TextUtils.isEmpty(minText) ? View.VISIBLE : View.GONE);
        minLabel.setText(minText);
        String maxText = this.answer.mMaxText;
        maxLabel.setVisibility(!TextUtils.isEmpty(maxText) ? View.VISIBLE : View.GONE);
        maxLabel.setText(maxText);
        int maxValue = this.answer.mMaxValue;
        // Star count and max both equal mMaxValue, so with a maximum of 5 a stored value of 3
        // shows three full stars.
        ratingBar.setNumStars(maxValue);
        ratingBar.setMax(maxValue);
        ProtZuordAntwort protZuordAntwort = this.zuordAnswer;
        // When there is no stored answer, or it has no integer value, the rating is set to 0, so a
        // reused view does not keep the previous item's rating.
        if (protZuordAntwort == null || protZuordAntwort.IntegerWert == null) {
            ratingBar.setRating(0.0f);
        } else {
            ratingBar.setRating(protZuordAntwort.IntegerWert.intValue());
        }
        ratingBar.setOnRatingBarChangeListener(this.changeListener);
    }
}
