/*
 * Binds a pain-scale protocol question to a LabelRatePicker. After the base bind, it sets the
 * slider range for protocol-type scales and shows the stored integer answer, falling back to 1
 * when there is none.
 */
package unnamed;

import android.view.View;

import de.peltevia.vivendimobil.data.classes.protokoll.ProtNode;
import de.peltevia.vivendimobil.data.classes.protokoll.ProtZuordAntwort;
import de.peltevia.vivendimobil.data.classes.schmerzprotokoll.SkalaTyp;
import de.peltevia.vivendimobil.gui.base.controls.LabelRatePicker;

public final class SkalaRateViewHolder extends ProtocolQuestionViewHolder2 {

    public LabelRatePicker ratePicker;
    public IndexListener changeListener;

    @Override
    public final void bind(ProtNode protNode) {
        super.bind(protNode);
        Integer value;
        // The listener is removed while the picker is reconfigured and refilled, and reattached at
        // the end, so change notifications raised during binding do not reach changeListener.
        this.ratePicker.setOnNumberChangedListener(null);
        float maxValue = this.answer.mMaxValue;
        if (this.ratePicker.rateType == SkalaTyp.Protokoll) {
            // With mMaxValue 5.0 the slider runs from 1 to 5 in steps of 1 with marks at 1 and 5;
            // the int cast truncates, so 4.7 would give a mark at 4.
            this.ratePicker.configureSlider(1.0f, maxValue, 1.0f, new int[]{1, (int) maxValue});
        }
        ProtZuordAntwort protZuordAntwort = this.zuordAnswer;
        // A missing assignment record and a record with a null IntegerWert both show 1, the slider
        // minimum.
        if (protZuordAntwort == null || (value = protZuordAntwort.IntegerWert) == null) {
            this.ratePicker.setNullableValue(1);
        } else {
            this.ratePicker.setNullableValue(value);
        }
        this.ratePicker.setOnNumberChangedListener(this.changeListener);
    }

    public SkalaRateViewHolder(View view) {
        super(view);
    }
}
