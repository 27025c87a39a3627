/*
 * Binds a MutableState and a callback into single-argument event handlers for text, date, measure,
 * mileage and tire fields across several form cards and chat components. invoke reads the variant,
 * state and callback once, casts the incoming value to the type the chosen target needs and
 * returns that target's result. Two constructors take the first two parameters in swapped order,
 * so call sites can pass state and callback in either order; both fill the same fields.
 */
package unnamed;

import androidx.compose.foundation.text.ClickableTextKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.text.TextLayoutResult;

import de.daldaro.core.mobile.forms.inspection.ui.formcards.industryservices.ElevatorDefectFormCardKt;
import de.daldaro.core.mobile.forms.inspection.ui.formcards.industryservices.ElevatorNoticeFormCardKt;
import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.MileageFormCardKt;
import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.VehicleInspectionFormCardState;
import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.tireData.TireFormFieldsKt;
import de.daldaro.core.mobile.speech.reportAIError.ReportAIErrorModalKt;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.CareReportFormCardKt;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.measure.MeasureFormCardHeaderKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.views.DateTimePillKt;
import de.daldaro.core.shared.forms.seniorcare.datamodel.MeasureAction;

import io.intercom.android.sdk.m5.conversation.ui.components.composer.GifGridKt;
import io.intercom.android.sdk.m5.home.ui.components.WrapReportingTextKt;
import io.intercom.android.sdk.survey.ui.models.Answer;
import io.intercom.android.sdk.survey.ui.questiontype.DatePickerQuestionKt;

import kotlin.jvm.functions.Function1;

import kotlinx.datetime.LocalDateTime;

public final class StateCallbackDispatcher implements Function1 {
    /**
     * Values 0 to 18 select explicit cases; 19 and any value outside that range reach the
     * WrapReportingTextKt branch.
     */
    public final int variant;
    public final MutableState state;
    public final Function1 callback;

    public StateCallbackDispatcher(MutableState mutableState, Function1 function1, int i) {
        this.variant = i;
        this.state = mutableState;
        this.callback = function1;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The fields are read into locals once. The targets disagree on argument order, some
        // taking the state first and others the callback first, so each call's order must match
        // its target.
        int i = this.variant;
        MutableState mutableState = this.state;
        Function1 function1 = this.callback;
        switch (i) {
            // The incoming value's type depends on the case, for example a String for 0, a
            // TextLayoutResult for 2, an Answer for 3 and a Double for 17; a mismatch throws
            // ClassCastException.
            case 0:
                return CareReportFormCardKt.C(mutableState, function1, (String) obj);
            case 1:
                return de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.CareReportFormCardKt.o(mutableState, function1, (String) obj);
            case 2:
                return ClickableTextKt.c(mutableState, function1, (TextLayoutResult) obj);
            case 3:
                return DatePickerQuestionKt.k(function1, mutableState, (Answer) obj);
            case 4:
                return DatePickerQuestionKt.b(function1, mutableState, (Answer) obj);
            case 5:
                return DateTimePillKt.g(function1, mutableState, (LocalDateTime) obj);
            case 6:
                return ElevatorDefectFormCardKt.e(mutableState, function1, (String) obj);
            case 7:
                return ElevatorNoticeFormCardKt.e(mutableState, function1, (String) obj);
            case 8:
                return GifGridKt.e(mutableState, function1, (String) obj);
            case 9:
                return MeasureFormCardHeaderKt.m(mutableState, function1, (String) obj);
            case 10:
                // Cases 10 and 12 each take a MeasureAction, but from different packages: the
                // seniorcare datamodel one for 10 and the hospital logic one for 12. The two are
                // not interchangeable.
                return de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.measure.MeasureFormCardHeaderKt.p(function1, mutableState, (MeasureAction) obj);
            case 11:
                return de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.measure.MeasureFormCardHeaderKt.x(mutableState, function1, (String) obj);
            case 12:
                return MeasureFormCardHeaderKt.r(function1, mutableState, (de.daldaro.core.shared.forms.hospital.logic.MeasureAction) obj);
            case 13:
                return MileageFormCardKt.e(mutableState, function1, (Integer) obj);
            case 14:
                return MileageFormCardKt.g(function1, mutableState, (VehicleInspectionFormCardState.MileageValue.MileageUnit) obj);
            case 15:
                return ReportAIErrorModalKt.j(mutableState, function1, (String) obj);
            case 16:
                return ReportAIErrorModalKt.e(mutableState, function1, (String) obj);
            case 17:
                return TireFormFieldsKt.h(function1, mutableState, (Double) obj);
            case 18:
                return TireFormFieldsKt.v(function1, mutableState, (Double) obj);
            default:
                return WrapReportingTextKt.a(mutableState, function1, (TextLayoutResult) obj);
        }
    }

    /**
     * Works like the other constructor with the first two parameters swapped, so new
     * StateCallbackDispatcher(cb, st, 3) and new StateCallbackDispatcher(st, cb, 3) produce
     * identical field values.
     */
    public StateCallbackDispatcher(Function1 function1, MutableState mutableState, int i) {
        this.variant = i;
        this.callback = function1;
        this.state = mutableState;
    }
}
