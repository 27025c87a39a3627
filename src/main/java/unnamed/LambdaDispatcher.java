/*
 * Turns a single-argument UI event into a form-state update. An instance holds a callback and an
 * id, and invoke() casts the incoming value to what the chosen helper expects, passes the value
 * and the callback to that helper and returns its result. Form cards for notices, number prompts,
 * nutrition, oxygen saturation, pain and positioning share this one class, each under its own ids.
 * Two pairs of helpers share a simple name: the imported OxygenSaturationFormCardKt and
 * PositioningFormCardKt are the senior-care versions, and the fully qualified ones are the
 * hospital versions.
 */
package unnamed;

import androidx.compose.foundation.layout.OffsetKt;
import androidx.compose.ui.platform.InspectorInfo;

import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.NoticeFormCardKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.PositioningFormCardKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.nutrition.NutritionFormCardKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.pain.PainFormCardKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.pain.PointClickCarePainFormCardContentKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.vital.OxygenSaturationFormCardKt;
import de.daldaro.core.shared.forms.seniorcare.datamodel.UpdateUserState;
import de.daldaro.sdk.hospital.ui.components.prompts.NumberPromptKt;

import java.util.Set;

import kotlin.jvm.functions.Function1;

import kotlinx.datetime.LocalDateTime;

public final class LambdaDispatcher implements Function1 {
    // Selects which lambda body invoke() runs
    public final int lambdaId;
    /**
     * The downstream listener that each helper receives; it is the same object for every call on
     * one instance.
     */
    public final Function1 callback;

    /**
     * The id is not validated; values outside 0 to 28 fall to the default branch.
     */
    public LambdaDispatcher(Function1 function1, int i) {
        this.lambdaId = i;
        this.callback = function1;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Helpers differ in argument order, some taking the value first and others the callback
        // first, so a new branch must follow the helper's own signature rather than copy a
        // neighbouring line. Primitive values arrive boxed, and a null Float, Double or Boolean
        // throws NullPointerException on unboxing.
        switch (this.lambdaId) {
            case 0:
                return NoticeFormCardKt.onFreeTextChanged((String) obj, this.callback);
            case 1:
                return NumberPromptKt.onSliderChanged((Function1) this.callback, ((Float) obj).floatValue());
            case 2:
                return NutritionFormCardKt.emitVivendiUpdate((Function1) this.callback, (UpdateUserState.UserNutritionForm.Value.Vivendi) obj);
            case 3:
                return NutritionFormCardKt.emitDanAmountUpdate((String) obj, this.callback);
            case 4:
                return NutritionFormCardKt.emitMedifoxDanUpdate((Function1) this.callback, (UpdateUserState.UserNutritionForm.Value.MedifoxDan) obj);
            case 5:
                return NutritionFormCardKt.emitMedifoxStationaerUpdate((Function1) this.callback, (UpdateUserState.UserNutritionForm.Value.MedifoxStationaer) obj);
            case 6:
                // Cases 6 and 7 expect an InspectorInfo, not a user-entered value.
                return OffsetKt.b((Function1) this.callback, (InspectorInfo) obj);
            case 7:
                return OffsetKt.d((Function1) this.callback, (InspectorInfo) obj);
            case 8:
                return OxygenSaturationFormCardKt.onCommentChanged((String) obj, this.callback);
            case 9:
                // This is the hospital card's handler and case 13 is the senior-care one for the
                // same event; cases 11 and 14, 15 and 12, 16 and 10, and 17 and 8 pair up the same
                // way.
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.vital.OxygenSaturationFormCardKt.onSaturationChanged((Function1) this.callback, ((Double) obj).doubleValue());
            case 10:
                return OxygenSaturationFormCardKt.onImportantForShiftTransitionChanged((Function1) this.callback, ((Boolean) obj).booleanValue());
            case 11:
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.vital.OxygenSaturationFormCardKt.onDocumentedAtChanged((Function1) this.callback, (LocalDateTime) obj);
            case 12:
                return OxygenSaturationFormCardKt.onMeasurementTypeChanged((String) obj, this.callback);
            case 13:
                return OxygenSaturationFormCardKt.onSaturationChanged(this.callback, ((Double) obj).doubleValue());
            case 14:
                return OxygenSaturationFormCardKt.onDocumentedAtChanged(this.callback, (LocalDateTime) obj);
            case 15:
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.vital.OxygenSaturationFormCardKt.onMeasurementTypeChanged((String) obj, this.callback);
            case 16:
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.vital.OxygenSaturationFormCardKt.onImportantForShiftTransitionChanged((Function1) this.callback, ((Boolean) obj).booleanValue());
            case 17:
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.vital.OxygenSaturationFormCardKt.onCommentChanged((String) obj, this.callback);
            case 18:
                return PainFormCardKt.onDanSelected((Function1) this.callback, (UpdateUserState.UserPainForm.Value.Dan) obj);
            case 19:
                return PainFormCardKt.onVivendiSelected((Function1) this.callback, (UpdateUserState.UserPainForm.Value.Vivendi) obj);
            case 20:
                return PainFormCardKt.onMedifoxStationaerSelected((Function1) this.callback, (UpdateUserState.UserPainForm.Value.MedifoxStationaer) obj);
            case 21:
                return PainFormCardKt.onPointClickCareSelected((Function1) this.callback, (UpdateUserState.UserPainForm.Value.PointClickCare) obj);
            case 22:
                return PointClickCarePainFormCardContentKt.onPainLevelChanged((Function1) this.callback, ((Double) obj).doubleValue());
            case 23:
                return PositioningFormCardKt.onPositioningSelected((String) obj, this.callback);
            case 24:
                // Receives the whole current set of selected tools, not a single toggled item;
                // case 27 does the same for the hospital card.
                return PositioningFormCardKt.onToolsMultiChanged((Function1) this.callback, (Set) obj);
            case 25:
                return PositioningFormCardKt.onToolSelected((String) obj, this.callback);
            case 26:
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.PositioningFormCardKt.updatePositioningSelection((String) obj, this.callback);
            case 27:
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.PositioningFormCardKt.updateMultiToolSelection((Function1) this.callback, (Set) obj);
            case 28:
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.PositioningFormCardKt.updateSingleToolSelection((String) obj, this.callback);
            // Catches id 29 and any other unmatched id, sending the string to the hospital
            // finger-test handler.
            default:
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.PositioningFormCardKt.updateFingertTestSelection((String) obj, this.callback);
        }
    }
}
