/*
 * Captures the state holders, timestamps, form data, labels and validation result of a positioning
 * form card. When invoked with a Composer and an int, it replays them into one of three composable
 * calls. The same ten captured values go to every branch in the same order. The branches differ
 * only in what they render: the preview column, the card content or the card itself.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.PositioningFormCardKt;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormValidation;

import kotlin.jvm.functions.Function2;
import kotlin.time.Instant;

import kotlinx.datetime.LocalDateTime;

public final class PositioningFormCardLambda implements Function2 {
    public final int variant;
    /**
     * The five MutableState references are stored as given, so this object and its creator read
     * and write the same state holders.
     */
    public final MutableState stateAlreadyStarted;
    public final MutableState isLandscape;
    public final MutableState optionsPosition;
    public final MutableState selectedPositionFrom;
    public final MutableState selectedPositionTo;
    /**
     * startedTimestamp is a kotlin.time Instant, while now is a LocalDateTime, and both are passed
     * on without conversion.
     */
    public final Instant startedTimestamp;
    public final SeniorCareForm.PositioningForm form;
    public final SeniorCareFormConfig.Positioning labels;
    public final SeniorCareFormValidation.PositioningValidation errors;
    public final LocalDateTime now;

    public PositioningFormCardLambda(MutableState stateAlreadyStarted, MutableState isLandscape, MutableState optionsPosition, MutableState selectedPositionFrom, MutableState selectedPositionTo, Instant startedTimestamp, SeniorCareForm.PositioningForm form, SeniorCareFormConfig.Positioning labels, SeniorCareFormValidation.PositioningValidation errors, LocalDateTime now, int variant) {
        this.variant = variant;
        this.stateAlreadyStarted = stateAlreadyStarted;
        this.isLandscape = isLandscape;
        this.optionsPosition = optionsPosition;
        this.selectedPositionFrom = selectedPositionFrom;
        this.selectedPositionTo = selectedPositionTo;
        this.startedTimestamp = startedTimestamp;
        this.form = form;
        this.labels = labels;
        this.errors = errors;
        this.now = now;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // Unboxing the second argument throws if it is null, before any composable runs.
        int intValue = (Integer) p2;
        // Variant 0 renders the preview column, 1 the card content, and any other value the full
        // card.
        switch (this.variant) {
            case 0:
                return PositioningFormCardKt.PreviewColumn(this.stateAlreadyStarted, this.isLandscape, this.optionsPosition, this.selectedPositionFrom, this.selectedPositionTo, this.startedTimestamp, this.form, this.labels, this.errors, this.now, composer, intValue);
            case 1:
                return PositioningFormCardKt.PositioningFormCardContent(this.stateAlreadyStarted, this.isLandscape, this.optionsPosition, this.selectedPositionFrom, this.selectedPositionTo, this.startedTimestamp, this.form, this.labels, this.errors, this.now, composer, intValue);
            default:
                return PositioningFormCardKt.PositioningFormCard(this.stateAlreadyStarted, this.isLandscape, this.optionsPosition, this.selectedPositionFrom, this.selectedPositionTo, this.startedTimestamp, this.form, this.labels, this.errors, this.now, composer, intValue);
        }
    }
}
