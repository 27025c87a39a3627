/*
 * Calls one of ten functions with a captured boolean, two captured objects and the two values
 * passed to invoke. In most kinds those values are a Composer and an int flag; kind 6 instead
 * takes a String and a List. Five constructors fill the same three fields. Two take the kind
 * explicitly and three fix it to 2, 4 or 9, each storing its objects in the slots the matching
 * case reads.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.AnalogTimePickerState;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.material3.TimePickerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.text.input.TextFieldValue;

import de.daldaro.core.mobile.forms.inspection.ui.addForm.AddFormButtonKt;
import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.NoteFormCardKt;
import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.VehicleInspectionFormCardState;
import de.daldaro.core.mobile.speech.editor.SpeechTextEditorKt;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.vital.BodyWeightFormCardKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.CareReportFormCardKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.measure.MeasureFormCardHeaderKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.wound.WoundDevelopmentFormCardKt;
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalForm;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm;

import io.ktor.util.StringValuesBuilder;
import io.ktor.util.StringValuesKt;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/* Two-argument lambda: kind selects which function is called with the captured flag and two objects */
public final class FormCardInvoker3 implements Function2 {
    public final int kind;
    /**
     * data and function are typed only by the case that reads them. Despite its name, function
     * holds a Double in kind 1, a Modifier in kind 3, a TextFieldValue in kind 5, a
     * StringValuesBuilder in kind 6, an AnalogTimePickerState in kind 7 and a
     * MutableInteractionSource in kind 8.
     */
    public final Object data;
    public final Object function;
    public final boolean flag;

    /**
     * Both general constructors take the kind last and store the first object in function and the
     * second in data. They differ only in whether the boolean comes first or second, so either one
     * can build any kind if the object order matches the case.
     */
    public FormCardInvoker3(Object obj, boolean z, Object obj2, int i) {
        this.kind = i;
        this.function = obj;
        this.flag = z;
        this.data = obj2;
    }

    public FormCardInvoker3(boolean z, Object obj, Object obj2, int i) {
        this.kind = i;
        this.flag = z;
        this.function = obj;
        this.data = obj2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                // The argument order is set per target. Here flag leads, while case 2 puts it
                // after the Modifier and Function0, and case 3 puts it between the Modifier and
                // the String.
                return AddFormButtonKt.addFormButtonContent(flag, (Function1) function, (Function1) data, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return BodyWeightFormCardKt.bodyWeightBmiSlot(flag, (Double) function, (HospitalForm.BodyWeightForm) data, (Composer) obj, ((Integer) obj2).intValue());
            case 2:
                return CareReportFormCardKt.AddProtocolButtonContent((Modifier) data, (Function0) function, flag, (Composer) obj, ((Integer) obj2).intValue());
            case 3:
                return MeasureFormCardHeaderKt.measureFormCardHeaderContent((Modifier) function, flag, (String) data, (Composer) obj, ((Integer) obj2).intValue());
            case 4:
                return NoteFormCardKt.noteFormCardTextContent((VehicleInspectionFormCardState.NoteValue) data, (Function1) function, flag, (Composer) obj, ((Integer) obj2).intValue());
            case 5:
                return SpeechTextEditorKt.outlinedSeparatedTextField((TextFieldValue) function, flag, (String) data, (Composer) obj, ((Integer) obj2).intValue());
            case 6:
                // Unlike every other case, obj is a String and obj2 a List, forwarded as the last
                // two arguments with no Composer or Integer unboxing.
                return StringValuesKt.a(flag, (StringValuesBuilder) function, (Function2) data, (String) obj, (List) obj2);
            case 7:
                return TimePickerKt.f0((AnalogTimePickerState) function, flag, (FocusManager) data, (Composer) obj, ((Integer) obj2).intValue());
            case 8:
                return TimePickerKt.o(flag, (MutableInteractionSource) function, (TextFieldColors) data, (Composer) obj, ((Integer) obj2).intValue());
            // Handles kind 9 from the wound form constructor, and also any other unlisted kind
            // value.
            default:
                return WoundDevelopmentFormCardKt.propertiesSection((SeniorCareForm.WoundDevelopmentForm) data, flag, (Function1) function, (Composer) obj, ((Integer) obj2).intValue());
        }
    }

    /**
     * Fixes kind 9. The form goes into data and the Function1 into function, which the default
     * branch passes as first and third arguments.
     */
    public FormCardInvoker3(SeniorCareForm.WoundDevelopmentForm woundDevelopmentForm, boolean z, Function1 function1) {
        this.kind = 9;
        this.data = woundDevelopmentForm;
        this.flag = z;
        this.function = function1;
    }

    /**
     * Fixes kind 4. The note value goes into data and the Function1 into function, matching the
     * case 4 argument order.
     */
    public FormCardInvoker3(VehicleInspectionFormCardState.NoteValue noteValue, Function1 function1, boolean z) {
        this.kind = 4;
        this.data = noteValue;
        this.function = function1;
        this.flag = z;
    }

    /**
     * Fixes kind 2. The Modifier is stored in data and the Function0 in function, so case 2 passes
     * data first.
     */
    public FormCardInvoker3(Modifier modifier, Function0 function0, boolean z) {
        this.kind = 2;
        this.function = function0;
        this.data = modifier;
        this.flag = z;
    }
}
