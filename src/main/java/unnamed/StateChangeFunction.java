/*
 * Single-argument callback bound to one MutableState. The id picks one of thirty target functions,
 * and the argument is cast to the type that target expects. The state and argument are then passed
 * on and the result is returned unchanged. Argument types are Boolean, LayoutCoordinates,
 * ScrollDetector.ScrollDirection, FocusState, TextFieldValue, a tire data axle value or String,
 * depending on the id.
 */
package unnamed;

import androidx.compose.material3.TimePickerKt;
import androidx.compose.material3.TooltipKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusState;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.text.input.TextFieldValue;

import com.mikepenz.hypnoticcanvas.ShaderBackgroundKt;

import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.tireData.TireDataFormCardKt;
import de.daldaro.core.mobile.speech.editor.SpeechTextEditorKt;
import de.daldaro.core.mobile.ui.SpeechButtonKt;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.UrinationFormCardKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.SeniorCareSpeechUiPreviewKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.SpeechResultsKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.views.UnmatchedMeasureSelectionModalKt;
import de.daldaro.core.mobile.ui.speechui.views.SpeechUiButtonArrangementKt;
import de.daldaro.core.mobile.ui.speechui.views.SpeechUiResultButtonsKt;
import de.daldaro.core.mobile.ui.utils.ScrollDetector;
import de.daldaro.core.shared.forms.inspection.datamodel.UpdateUserState;

import kotlin.jvm.functions.Function1;

public final class StateChangeFunction implements Function1 {
    // Selects which of the merged callbacks runs.
    public final int lambdaId;
    /**
     * Every target receives this same state object, so one instance always works with a single
     * state holder.
     */
    public final MutableState state;

    public StateChangeFunction(MutableState state, int lambdaId) {
        this.lambdaId = lambdaId;
        this.state = state;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.lambdaId) {
            case 0:
				// Ids 0 to 3, 5, 6, 21 and any id from 29 upward take a Boolean.
				return SeniorCareSpeechUiPreviewKt.C(this.state, (Boolean) arg);
            case 1:
				return SeniorCareSpeechUiPreviewKt.r(this.state, (Boolean) arg);
            case 2:
				return SeniorCareSpeechUiPreviewKt.v(this.state, (Boolean) arg);
            case 3:
				return SeniorCareSpeechUiPreviewKt.F(this.state, (Boolean) arg);
            case 4:
				// Ids 4, 22, 26 and 27 take LayoutCoordinates.
				return ShaderBackgroundKt.b(this.state, (LayoutCoordinates) arg);
            case 5:
				return SpeechButtonKt.j(this.state, (Boolean) arg);
            case 6:
				return SpeechButtonKt.b(this.state, (Boolean) arg);
            case 7:
				// Id 7 is the only one that takes a ScrollDirection.
				return SpeechResultsKt.A(this.state, (ScrollDetector.ScrollDirection) arg);
            case 8:
				// Ids 8, 17, 18 and 19 take a FocusState, and all go to SpeechTextEditorKt.
				return SpeechTextEditorKt.D(this.state, (FocusState) arg);
            case 9:
				// TextFieldValue targets are ids 9 to 16 and 20 in SpeechTextEditorKt, plus ids 23
				// and 24 in TimePickerKt.
				return SpeechTextEditorKt.q(this.state, (TextFieldValue) arg);
            case 10:
				return SpeechTextEditorKt.K(this.state, (TextFieldValue) arg);
            case 11:
				return SpeechTextEditorKt.P(this.state, (TextFieldValue) arg);
            case 12:
				return SpeechTextEditorKt.T(this.state, (TextFieldValue) arg);
            case 13:
				return SpeechTextEditorKt.d1(this.state, (TextFieldValue) arg);
            case 14:
				return SpeechTextEditorKt.Z(this.state, (TextFieldValue) arg);
            case 15:
				return SpeechTextEditorKt.G0(this.state, (TextFieldValue) arg);
            case 16:
				return SpeechTextEditorKt.Z0(this.state, (TextFieldValue) arg);
            case 17:
				return SpeechTextEditorKt.z1(this.state, (FocusState) arg);
            case 18:
				return SpeechTextEditorKt.W0(this.state, (FocusState) arg);
            case 19:
				return SpeechTextEditorKt.b1(this.state, (FocusState) arg);
            case 20:
				return SpeechTextEditorKt.u(this.state, (TextFieldValue) arg);
            case 21:
				return SpeechUiButtonArrangementKt.l(this.state, (Boolean) arg);
            case 22:
				return SpeechUiResultButtonsKt.l(this.state, (LayoutCoordinates) arg);
            case 23:
				return TimePickerKt.J(this.state, (TextFieldValue) arg);
            case 24:
				return TimePickerKt.C(this.state, (TextFieldValue) arg);
            case 25:
				// Id 25 is the only one whose argument is the nested UpdateUserState axle value
				// type.
				return TireDataFormCardKt.a(this.state, (UpdateUserState.VehicleInspectionUserState.UserTireDataAxleValue) arg);
            case 26:
				return TooltipKt.j(this.state, (LayoutCoordinates) arg);
            case 27:
				return TooltipKt.a(this.state, (LayoutCoordinates) arg);
            case 28:
				// Id 28 takes a String.
				return UnmatchedMeasureSelectionModalKt.b(this.state, (String) arg);
            default:
				return UrinationFormCardKt.d(this.state, (Boolean) arg);
        }
    }
}
