/*
 * Packs seven captured values and a case number into one Compose Function2. Invoking it with a
 * Composer and an Integer forwards to one of nine composable functions, from button bars and form
 * cards to the Material3 time picker. Four typed constructors fix cases 3, 1, 4 and 5; the generic
 * constructor takes the case number and is the only way to reach cases 0, 2, 6, 7 and the default.
 * Values are kept as Object and cast back inside invoke, so the field names fit only some cases.
 */
package unnamed;

import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.material3.TimeInputErrorHandler;
import androidx.compose.material3.TimePickerColors;
import androidx.compose.material3.TimePickerKt;
import androidx.compose.material3.TimePickerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.node.Ref;

import de.daldaro.core.mobile.ui.components.pills.UserSegmentedPillKt;
import de.daldaro.core.mobile.ui.hospital.speechui.HospitalSpeechResultsKt;
import de.daldaro.core.mobile.ui.hospital.speechui.HospitalSpeechUIKt;
import de.daldaro.core.mobile.ui.hospital.speechui.HospitalSpeechUiScreenState;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.FluidIntakeFormCardKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.wound.WoundDevelopmentFormCardKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.views.UnmatchedMeasureSelectionModalKt;
import de.daldaro.core.mobile.ui.utils.ScrollDetector;
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalForm;
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalNamingConfig;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormValidation;
import de.daldaro.sdk.hospital.ui.HospitalSpeechButtonEventSource;
import de.daldaro.sdk.hospital.ui.components.ConversationButtonBarKt;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.datetime.LocalDateTime;

public final class ComposeSwitchLambda implements Function2 {
    /**
     * Values with no explicit case, such as 8, fall to the default branch in invoke.
     */
    public final int caseId;
    public final Object colors;
    public final Object errorHandler;
    public final Object firstState;
    public final Object fourthState;
    public final Object payload;
    public final Object secondState;
    public final Object thirdState;

    /**
     * Case 3 with seven MutableStates. As in each typed constructor, the fields are filled so that
     * invoke hands the arguments to the target in the same order as this parameter list; here the
     * seventh lands in payload, which case 3 passes last.
     */
    public ComposeSwitchLambda(MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, MutableState mutableState7) {
        this.caseId = 3;
        this.firstState = mutableState;
        this.secondState = mutableState2;
        this.thirdState = mutableState3;
        this.fourthState = mutableState4;
        this.errorHandler = mutableState5;
        this.colors = mutableState6;
        this.payload = mutableState7;
    }

    /**
     * Case 1: three states, then the fluid intake form, config, validation and time, kept in
     * payload, fourthState, errorHandler and colors respectively.
     */
    public ComposeSwitchLambda(MutableState mutableState, MutableState mutableState2, MutableState mutableState3, SeniorCareForm.FluidIntakeForm fluidIntakeForm, SeniorCareFormConfig.FluidIntake fluidIntake, SeniorCareFormValidation.FluidIntakeValidation fluidIntakeValidation, LocalDateTime localDateTime) {
        this.caseId = 1;
        this.firstState = mutableState;
        this.secondState = mutableState2;
        this.thirdState = mutableState3;
        this.payload = fluidIntakeForm;
        this.fourthState = fluidIntake;
        this.errorHandler = fluidIntakeValidation;
        this.colors = localDateTime;
    }

    /**
     * Case 4: the TimePickerState goes to payload and the second MutableState to secondState, the
     * positions from which TimePickerKt.K reads them.
     */
    public ComposeSwitchLambda(MutableState mutableState, TimePickerState timePickerState, State state, Ref ref, TimeInputErrorHandler timeInputErrorHandler, TimePickerColors timePickerColors, MutableState mutableState2) {
        this.caseId = 4;
        this.firstState = mutableState;
        this.payload = timePickerState;
        this.thirdState = state;
        this.fourthState = ref;
        this.errorHandler = timeInputErrorHandler;
        this.colors = timePickerColors;
        this.secondState = mutableState2;
    }

    /**
     * Case 5: the two lists and two callbacks take the payload, fourthState, errorHandler and
     * colors slots, and the three states are passed after them.
     */
    public ComposeSwitchLambda(List list, List list2, Function2 function2, Function0 function0, MutableState mutableState, MutableState mutableState2, MutableState mutableState3) {
        this.caseId = 5;
        this.payload = list;
        this.fourthState = list2;
        this.errorHandler = function2;
        this.colors = function0;
        this.firstState = mutableState;
        this.secondState = mutableState2;
        this.thirdState = mutableState3;
    }

    /**
     * Generic form: obj goes to payload and obj2 to obj7 to firstState through colors. This layout
     * matches cases 0, 2, 6, 7 and the default; given 1, 3, 4 or 5 it feeds values in a different
     * order than the typed constructors for those cases.
     */
    public ComposeSwitchLambda(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, Object obj7, int i) {
        this.caseId = i;
        this.payload = obj;
        this.firstState = obj2;
        this.secondState = obj3;
        this.thirdState = obj4;
        this.fourthState = obj5;
        this.errorHandler = obj6;
        this.colors = obj7;
    }

    /**
     * obj must be the Composer and obj2 a non-null Integer, which is unboxed for every target.
     * Because all casts happen here, a value of the wrong type fails with ClassCastException on
     * the first invocation, not when the lambda is built.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.caseId;
        Object obj3 = this.colors;
        Object obj4 = this.errorHandler;
        Object obj5 = this.fourthState;
        Object obj6 = this.thirdState;
        Object obj7 = this.secondState;
        Object obj8 = this.firstState;
        Object obj9 = this.payload;
        switch (i) {
            case 0:
                return ConversationButtonBarKt.k((HospitalSpeechButtonEventSource) obj9, (MutableState) obj8, (MutableState) obj7, (MutableState) obj6, (MutableState) obj5, (MutableState) obj4, (MutableState) obj3, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return FluidIntakeFormCardKt.k((MutableState) obj8, (MutableState) obj7, (MutableState) obj6, (SeniorCareForm.FluidIntakeForm) obj9, (SeniorCareFormConfig.FluidIntake) obj5, (SeniorCareFormValidation.FluidIntakeValidation) obj4, (LocalDateTime) obj3, (Composer) obj, ((Integer) obj2).intValue());
            case 2:
                return HospitalSpeechResultsKt.e((ScrollDetector) obj9, (PaddingValues) obj8, (PaddingValues) obj7, (LazyListState) obj6, (HospitalSpeechUiScreenState.ContentState.SpeechResults) obj5, (HospitalNamingConfig) obj4, (Function1) obj3, (Composer) obj, ((Integer) obj2).intValue());
            case 3:
                return HospitalSpeechUIKt.e((MutableState) obj8, (MutableState) obj7, (MutableState) obj6, (MutableState) obj5, (MutableState) obj4, (MutableState) obj3, (MutableState) obj9, (Composer) obj, ((Integer) obj2).intValue());
            case 4:
                return TimePickerKt.K((MutableState) obj8, (TimePickerState) obj9, (State) obj6, (Ref) obj5, (TimeInputErrorHandler) obj4, (TimePickerColors) obj3, (MutableState) obj7, (Composer) obj, ((Integer) obj2).intValue());
            case 5:
                return UnmatchedMeasureSelectionModalKt.k((List) obj9, (List) obj5, (Function2) obj4, (Function0) obj3, (MutableState) obj8, (MutableState) obj7, (MutableState) obj6, (Composer) obj, ((Integer) obj2).intValue());
            case 6:
                return UserSegmentedPillKt.f((Modifier) obj9, (String) obj8, (Function0) obj7, (String) obj6, (Function0) obj5, (String) obj4, (ImageVector) obj3, (Composer) obj, ((Integer) obj2).intValue());
            case 7:
                return WoundDevelopmentFormCardKt.f((ScrollState) obj9, (MutableState) obj8, (MutableState) obj7, (MutableState) obj6, (SeniorCareForm.WoundDevelopmentForm) obj5, (String) obj4, (LocalDateTime) obj3, (Composer) obj, ((Integer) obj2).intValue());
            // The default target is the hospital WoundDevelopmentFormCardKt, written with its full
            // package because the simple name already refers to the seniorcare class imported for
            // case 7.
            default:
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.wound.WoundDevelopmentFormCardKt.q((ScrollState) obj9, (MutableState) obj8, (MutableState) obj7, (MutableState) obj6, (HospitalForm.WoundDevelopmentForm) obj5, (String) obj4, (LocalDateTime) obj3, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
