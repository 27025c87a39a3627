/*
 * Replays a measure-group form card with its date-time and applied-at state when invoked with a
 * Composer and a changed value. Variant 0 draws the done content, and any other value draws the
 * preview with speech editor; both get the same three stored arguments.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.measure.MeasureFormCardDoneContentKt;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm;

import kotlin.jvm.functions.Function2;

import kotlinx.datetime.LocalDateTime;

public final class MeasureCardDoneLambda implements Function2 {
    public final int variant;
    public final SeniorCareForm.MeasureGroupForm $measureGroupForm;
    public final LocalDateTime $dateTime;
    public final MutableState $localAppliedAt$delegate;

    public MeasureCardDoneLambda(SeniorCareForm.MeasureGroupForm measureGroupForm, LocalDateTime dateTime, MutableState mutableState, int variant) {
        this.variant = variant;
        this.$measureGroupForm = measureGroupForm;
        this.$dateTime = dateTime;
        this.$localAppliedAt$delegate = mutableState;
    }

    @Override
    public final Object invoke(Object $composer, Object obj) {
        int variant = this.variant;
        Composer composer = (Composer) $composer;
        int changed = (Integer) obj;
        // The second invoke argument must be an Integer; only a variant of 0 selects the done
        // content.
        switch (variant) {
            case 0:
                return MeasureFormCardDoneContentKt.recomposeDoneContent(this.$measureGroupForm, this.$dateTime, this.$localAppliedAt$delegate, composer, changed);
            default:
                return MeasureFormCardDoneContentKt.recomposePreviewWithSpeechEditor(this.$measureGroupForm, this.$dateTime, this.$localAppliedAt$delegate, composer, changed);
        }
    }
}
