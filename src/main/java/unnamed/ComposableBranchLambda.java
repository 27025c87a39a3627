/*
 * Stores three arguments and one boolean so that a single Function2 class can later run one of
 * several Compose calls, picked by an integer branch. The constructors only store values.
 * invoke(composer, changed) casts the stored objects to the types the chosen branch expects. It
 * then forwards them, together with the Composer and the unboxed changed int, and returns that
 * call's result. Branch 0 leaves the switch and runs the code after it. Branches 1 to 10 have
 * their own cases, and any other value takes the default case.
 */
package unnamed;

import androidx.collection.IntList;
import androidx.compose.material3.AnalogTimePickerState;
import androidx.compose.material3.SearchBarColors;
import androidx.compose.material3.SearchBarDefaults;
import androidx.compose.material3.SearchBarKt;
import androidx.compose.material3.SearchBarState;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.material3.TimePickerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.input.TextFieldValue;

import de.daldaro.core.mobile.speech.editor.SpeechTextEditorKt;
import de.daldaro.core.mobile.speech.editor.SpeechTextEditorLayout;
import de.daldaro.core.mobile.ui.components.sort.SortButtonKt;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.measure.MeasureFormCardHeaderKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.groupofferings.GroupOfferingFormCardKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.vital.BodyWeightFormCardKt;
import de.daldaro.core.mobile.ui.speechui.views.SpeechTextBoxKt;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig;
import de.daldaro.sdk.components.gate.GateButtonBar;
import de.daldaro.sdk.components.gate.RegistrationGateKt;
import de.daldaro.sdk.hospital.datamodel.HospitalForm;
import de.daldaro.sdk.hospital.datamodel.InternalGenericHospitalFormConfig;
import de.daldaro.sdk.hospital.ui.components.prompts.DictionaryPromptKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposableBranchLambda implements Function2 {
    /**
     * Selects which call invoke makes. 0 and 1 to 10 each have their own code, and any other
     * value, such as 11 or -1, goes to the default case.
     */
    public final int branch;
    /**
     * These three untyped arguments must match the types the selected branch casts them to; a
     * mismatch throws ClassCastException only when invoke runs.
     */
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    /**
     * Passed through unchanged to every branch, at whatever parameter position that branch's
     * target call expects.
     */
    public final boolean flag;

    /**
     * Typed constructor that fixes branch to 1, so invoke forwards config, answer and onAnswer to
     * DictionaryPromptKt.b.
     */
    public ComposableBranchLambda(InternalGenericHospitalFormConfig.HospitalFormConfigField.Dictionary config, HospitalForm.GenericHospitalForm.Group.FieldState.FieldAnswer.Dictionary answer, Function1 onAnswer, boolean flag) {
        this.branch = 1;
        this.arg1 = config;
        this.arg2 = answer;
        this.arg3 = onAnswer;
        this.flag = flag;
    }

    /**
     * The three generic constructors fill the same fields and differ only in where flag sits among
     * their parameters. The caller must pass the branch explicitly and match its types; branch 8,
     * for example, needs a Modifier, a Function0 and a String.
     */
    public ComposableBranchLambda(Object first, Object second, boolean flag, Object third, int branch) {
        this.branch = branch;
        this.arg1 = first;
        this.arg2 = second;
        this.flag = flag;
        this.arg3 = third;
    }

    public ComposableBranchLambda(Object first, boolean flag, Object second, Object third, int branch) {
        this.branch = branch;
        this.arg1 = first;
        this.flag = flag;
        this.arg2 = second;
        this.arg3 = third;
    }

    public ComposableBranchLambda(boolean flag, Object first, Object second, Object third, int branch) {
        this.branch = branch;
        this.flag = flag;
        this.arg1 = first;
        this.arg2 = second;
        this.arg3 = third;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int branch = this.branch;
        Object third = this.arg3;
        Object second = this.arg2;
        Object first = this.arg1;
        switch (branch) {
            // Reached for every branch value without a case. The stored objects must then be an
            // IntList, an AnalogTimePickerState and a FocusManager, and flag goes third, before
            // the FocusManager.
            default: {
                IntList keys = (IntList) first;
                AnalogTimePickerState analogTimePickerState = (AnalogTimePickerState) second;
                FocusManager focusManager = (FocusManager) third;
                return TimePickerKt.h0(keys, analogTimePickerState, this.flag, focusManager, (Composer) composer, ((Integer) changed).intValue());
            }
            // Here flag is passed second, between the TextFieldValue and the text, not in the
            // position it has in the fields.
            case 10: {
                TextFieldValue textFieldValue = (TextFieldValue) first;
                String text = (String) second;
                SpeechTextEditorLayout.Separated separated = (SpeechTextEditorLayout.Separated) third;
                return SpeechTextEditorKt.a1(textFieldValue, this.flag, text, separated, (Composer) composer, ((Integer) changed).intValue());
            }
            case 9: {
                String text = (String) first;
                String secondText = (String) second;
                TextStyle textStyle = (TextStyle) third;
                return SpeechTextBoxKt.c(this.flag, text, secondText, textStyle, (Composer) composer, ((Integer) changed).intValue());
            }
            case 8: {
                Modifier modifier = (Modifier) first;
                Function0 onClick = (Function0) second;
                String label = (String) third;
                return SortButtonKt.d(modifier, onClick, this.flag, label, (Composer) composer, ((Integer) changed).intValue());
            }
            case 7: {
                Function2 inputField = (Function2) first;
                SearchBarColors searchBarColors = (SearchBarColors) second;
                Function3 content = (Function3) third;
                return SearchBarKt.F(inputField, this.flag, searchBarColors, content, (Composer) composer, ((Integer) changed).intValue());
            }
            case 6: {
                Function2 firstContent = (Function2) first;
                Function2 secondContent = (Function2) second;
                SearchBarState searchBarState = (SearchBarState) third;
                return SearchBarKt.d(this.flag, firstContent, secondContent, searchBarState, (Composer) composer, ((Integer) changed).intValue());
            }
            // flag is copied to a local before the call and passed second, after the colors and
            // before the shape.
            case 5: {
                TextFieldColors textFieldColors = (TextFieldColors) first;
                boolean bl = this.flag;
                Shape shape = (Shape) second;
                State state = (State) third;
                return SearchBarDefaults.l(textFieldColors, bl, shape, state, (Composer) composer, ((Integer) changed).intValue());
            }
            case 4: {
                Function2 content = (Function2) first;
                Modifier modifier = (Modifier) second;
                GateButtonBar buttonBar = (GateButtonBar) third;
                return RegistrationGateKt.b(this.flag, content, modifier, buttonBar, (Composer) composer, ((Integer) changed).intValue());
            }
            case 3: {
                Modifier modifier = (Modifier) first;
                String title = (String) second;
                ImageVector icon = (ImageVector) third;
                return MeasureFormCardHeaderKt.k(modifier, this.flag, title, icon, (Composer) composer, ((Integer) changed).intValue());
            }
            case 2: {
                SeniorCareForm.GroupOfferingForm form = (SeniorCareForm.GroupOfferingForm) first;
                SeniorCareForm.GroupOfferingForm.Result.Values values = (SeniorCareForm.GroupOfferingForm.Result.Values) second;
                boolean bl = this.flag;
                Function1 onChange = (Function1) third;
                return GroupOfferingFormCardKt.f(form, values, bl, onChange, (Composer) composer, ((Integer) changed).intValue());
            }
            // This is the branch the typed constructor produces. It is the only branch where flag
            // follows all three stored objects.
            case 1: {
                InternalGenericHospitalFormConfig.HospitalFormConfigField.Dictionary config = (InternalGenericHospitalFormConfig.HospitalFormConfigField.Dictionary) first;
                HospitalForm.GenericHospitalForm.Group.FieldState.FieldAnswer.Dictionary answer = (HospitalForm.GenericHospitalForm.Group.FieldState.FieldAnswer.Dictionary) second;
                Function1 onAnswer = (Function1) third;
                return DictionaryPromptKt.b(config, answer, onAnswer, this.flag, (Composer) composer, ((Integer) changed).intValue());
            }
            // Case 0 has no body, so control leaves the switch and falls to the call below. Every
            // other branch returns from inside the switch.
            case 0:
        }
        // Only branch 0 reaches here. first must be a Double (null passes the cast), second a
        // BodyHeight config and third a BodyWeightForm, with flag leading the call.
        Double value = (Double) first;
        SeniorCareFormConfig.BodyHeight bodyHeight = (SeniorCareFormConfig.BodyHeight) second;
        SeniorCareForm.BodyWeightForm form = (SeniorCareForm.BodyWeightForm) third;
        return BodyWeightFormCardKt.d(this.flag, value, bodyHeight, form, (Composer) composer, ((Integer) changed).intValue());
    }
}
