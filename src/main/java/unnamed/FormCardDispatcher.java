/*
 * Routes a single edited form value to the matching static update or emit helper, always handing
 * the held callback along; kind selects one of thirty targets, with 29 and any other value falling
 * to the customer-support call. Kinds 0 to 8 cover temperature cards from two different
 * TemperatureFormCardKt classes, 9 a text prompt, 10 to 19 tire data, 20 to 27 urination cards
 * from two UrinationFormCardKt classes, and 28 a UTC offset format builder. Whatever the chosen
 * helper returns is returned unchanged.
 */
package unnamed;

import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.tireData.TireDataFormCardKt;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.vital.TemperatureFormCardKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.UrinationFormCardKt;
import de.daldaro.core.mobile.userprofile.vehicleinspection.VehicleInspectionUserProfileContentKt;
import de.daldaro.sdk.hospital.ui.components.prompts.TextPromptKt;

import kotlin.jvm.functions.Function1;

import kotlinx.datetime.LocalDateTime;
import kotlinx.datetime.format.DateTimeFormatBuilder;
import kotlinx.datetime.format.UtcOffsetFormatKt;

public final class FormCardDispatcher implements Function1 {
    public final int kind;
    /**
     * Passed to every helper; the dispatcher itself never invokes it.
     */
    public final Function1 callback;

    public FormCardDispatcher(Function1 function1, int i) {
        this.kind = i;
        this.callback = function1;
    }

	@Override
	public final Object invoke(Object value) {
		// The value is cast per kind: Double and Boolean values are unboxed, so a null in those
		// cases throws NullPointerException, and a value of the wrong type throws
		// ClassCastException.
		switch (this.kind) {
			case 0:
                // Unqualified TemperatureFormCardKt is the imported hospital speech-UI class; the
                // senior-care class of the same name is written fully qualified in cases 1, 3, 4
                // and 5.
                return TemperatureFormCardKt.emitTemperature(this.callback, ((Double) value).doubleValue());
			case 1:
                return de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.vital.TemperatureFormCardKt.onImportantForShiftTransitionChanged(this.callback, ((Boolean) value).booleanValue());
			case 2:
                return TemperatureFormCardKt.emitDocumentedAt(this.callback, (LocalDateTime) value);
			case 3:
                // String-valued helpers take the value first and the callback second, the reverse
                // of the numeric, boolean and date helpers.
                return de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.vital.TemperatureFormCardKt.onCommentChanged((String) value, this.callback);
			case 4:
                return de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.vital.TemperatureFormCardKt.onTemperatureChanged(this.callback, ((Double) value).doubleValue());
			case 5:
                return de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.vital.TemperatureFormCardKt.onDocumentedAtChanged(this.callback, (LocalDateTime) value);
            case 6:
                return TemperatureFormCardKt.emitMeasurementType((String) value, this.callback);
            case 7:
                return TemperatureFormCardKt.emitImportantForShiftTransition(this.callback, ((Boolean) value).booleanValue());
            case 8:
                return TemperatureFormCardKt.emitComment((String) value, this.callback);
			case 9:
                return TextPromptKt.onTextChanged((String) value, this.callback);
            case 10:
                return TireDataFormCardKt.updateRimDiameter(this.callback, ((Double) value).doubleValue());
            case 11:
                return TireDataFormCardKt.updateTireHeightPercentage(this.callback, ((Double) value).doubleValue());
            case 12:
                return TireDataFormCardKt.updateTireBuildType((String) value, this.callback);
            case 13:
                return TireDataFormCardKt.updateTireWidth(this.callback, ((Double) value).doubleValue());
            case 14:
                return TireDataFormCardKt.updateMudAndSnowTire(this.callback, ((Boolean) value).booleanValue());
            case 15:
                return TireDataFormCardKt.updateDoubleTireLoadIndex(this.callback, ((Double) value).doubleValue());
            case 16:
                return TireDataFormCardKt.updateLoadIndex(this.callback, ((Double) value).doubleValue());
            case 17:
                return TireDataFormCardKt.updateSpeedIndex((String) value, this.callback);
            case 18:
                return TireDataFormCardKt.updateAxle((String) value, this.callback);
            case 19:
                return TireDataFormCardKt.updateIsCommercial(this.callback, ((Boolean) value).booleanValue());

            // Unqualified UrinationFormCardKt here is the imported senior-care class; cases 23 and
            // 25 to 27 use the hospital class of the same name, written fully qualified.
            case 20:
                return UrinationFormCardKt.emitAmount(this.callback, ((Double) value).doubleValue());
            case 21:
                return UrinationFormCardKt.emitFluidType((String) value, this.callback);
            case 22:
                return UrinationFormCardKt.emitCommentText((String) value, this.callback);
            case 23:
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.UrinationFormCardKt.onFluidTypeSelected((String) value, this.callback);
            case 24:
                return UrinationFormCardKt.emitDocumentedAt(this.callback, (LocalDateTime) value);

            case 25:
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.UrinationFormCardKt.onDocumentedAtChanged(this.callback, (LocalDateTime) value);
            case 26:
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.UrinationFormCardKt.onCommentChanged((String) value, this.callback);
            case 27:
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.UrinationFormCardKt.onAmountChanged(this.callback, ((Double) value).doubleValue());

            case 28:
                // Unlike the other cases, this one receives a DateTimeFormatBuilder rather than an
                // edited field value.
                return UtcOffsetFormatKt.k(this.callback, (DateTimeFormatBuilder) value);

            default:
                // Reached for kind 29 and for every kind outside 0 to 28, so any such kind must
                // carry a String value or the cast fails.
                return VehicleInspectionUserProfileContentKt.callCustomerSupport((String) value, this.callback);
		}
    }
}
