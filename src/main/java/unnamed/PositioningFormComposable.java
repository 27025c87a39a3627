/*
 * Captures five MutableState toggles, a time stamp, a positioning form, its config, its validation
 * and a reporting time, and replays them as a Function2 over a Composer and an int. The kind
 * selects one of three PositioningFormCardKt composables, and each receives the same ten values in
 * the same order, followed by the composer and the int. Because the states are held by reference,
 * changes written to them are visible on the next invoke.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import de.daldaro.core.mobile.ui.hospital.speechui.formcards.PositioningFormCardKt;
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalForm;
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormConfig;
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormValidation;

import kotlin.jvm.functions.Function2;
import kotlin.time.Instant;

import kotlinx.datetime.LocalDateTime;

public final class PositioningFormComposable implements Function2 {
    public final MutableState commentEnabledState;
    public final MutableState fingerTestEnabledState;
    public final MutableState hasValueState;
    public final int kind;
    public final HospitalForm.PositioningForm localForm;
    public final HospitalFormConfig.Positioning positioning;
    public final LocalDateTime reportingTime;
    public final Instant timeStamp;
    public final MutableState timestampEnabledState;
    public final MutableState toolEnabledState;
    public final HospitalFormValidation.PositioningValidation validation;

    /**
     * The five states are stored as the tool, comment, has-value, timestamp and finger-test
     * toggles in that order, so swapping two arguments hands a state to the wrong parameter in
     * every branch. The kind comes last.
     */
    public PositioningFormComposable(MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, Instant instant, HospitalForm.PositioningForm positioningForm, HospitalFormConfig.Positioning positioning, HospitalFormValidation.PositioningValidation positioningValidation, LocalDateTime localDateTime, int i) {
        this.kind = i;
        this.toolEnabledState = mutableState;
        this.commentEnabledState = mutableState2;
        this.hasValueState = mutableState3;
        this.timestampEnabledState = mutableState4;
        this.fingerTestEnabledState = mutableState5;
        this.timeStamp = instant;
        this.localForm = positioningForm;
        this.positioning = positioning;
        this.validation = positioningValidation;
        this.reportingTime = localDateTime;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Kinds 0 and 1 are explicit, and any other kind uses previewSurfaceColumn. Each branch
        // casts the first argument to Composer and unboxes the second, so a null int throws
        // NullPointerException.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                return PositioningFormCardKt.previewControlsAndContext(this.toolEnabledState, this.commentEnabledState, this.hasValueState, this.timestampEnabledState, this.fingerTestEnabledState, this.timeStamp, this.localForm, this.positioning, this.validation, this.reportingTime, composer, changed);
            case 1:
                Composer composer2 = (Composer) obj;
                int changed2 = (Integer) obj2;
                return PositioningFormCardKt.positioningFormCardPreviewContent(this.toolEnabledState, this.commentEnabledState, this.hasValueState, this.timestampEnabledState, this.fingerTestEnabledState, this.timeStamp, this.localForm, this.positioning, this.validation, this.reportingTime, composer2, changed2);
            default:
                Composer composer3 = (Composer) obj;
                int changed3 = (Integer) obj2;
                return PositioningFormCardKt.previewSurfaceColumn(this.toolEnabledState, this.commentEnabledState, this.hasValueState, this.timestampEnabledState, this.fingerTestEnabledState, this.timeStamp, this.localForm, this.positioning, this.validation, this.reportingTime, composer3, changed3);
        }
    }
}
