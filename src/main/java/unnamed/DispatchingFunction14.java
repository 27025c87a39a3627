/*
 * Turns a stored one-argument callback into a one-argument function whose behaviour is fixed by an
 * integer kind set at construction. Each invoke casts the incoming value to the type its branch
 * expects. It then passes that value, together with the stored delegate, to one static helper.
 * Neither field ever changes, so an instance routes every call to the same helper. Kinds 0 through
 * 28 have their own case, and every other value, negative or above 28, falls to the default
 * branch.
 */
package unnamed;

import androidx.compose.animation.core.SuspendAnimationKt;
import androidx.compose.material3.SearchBarDefaults;
import androidx.compose.material3.SliderKt;
import androidx.compose.material3.SliderRange;
import androidx.compose.material3.SwipeToDismissBoxState;
import androidx.compose.material3.SwipeToDismissBoxValue;
import androidx.compose.runtime.snapshots.SnapshotIdSet;
import androidx.compose.runtime.snapshots.SnapshotKt;
import androidx.compose.ui.focus.FocusState;
import androidx.compose.ui.unit.Dp;
import androidx.room.RoomRawQuery;
import androidx.sqlite.SQLiteStatement;

import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.mobilityDefectCard.RegularMobilityDefectFormContentKt;
import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.mobilityDefectCard.TMPVehicleDefectFormContentKt;
import de.daldaro.core.mobile.settings.SettingsContentKt;
import de.daldaro.core.mobile.speech.editor.SpeechTextEditorKt;
import de.daldaro.core.mobile.speech.reportAIError.ReportAIErrorButtonKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.SpeechResultsKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.vital.PulseFormCardKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.vital.TemperatureFormCardKt;
import de.daldaro.core.shared.forms.seniorcare.SeniorCareFormAI;
import de.daldaro.core.shared.forms.seniorcare.datamodel.FormIdentifier;

import io.intercom.android.sdk.survey.ui.questiontype.choice.SingleChoiceQuestionKt;
import io.intercom.android.sdk.survey.ui.questiontype.text.ShortTextQuestionKt;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlinx.datetime.LocalDateTime;

public final class DispatchingFunction14 implements Function1 {
    /**
     * Selects the branch in invoke. For example, 22 sends a Long to the animation helper, while 29
     * or -1 both reach the temperature text helper in the default case.
     */
    public final int kind;
    /**
     * The callback is forwarded unchanged as one argument to whichever helper the kind selects.
     * This class never calls it itself.
     */
    public final Function1 delegate;

    public DispatchingFunction14(Function1 function, int i) {
        this.kind = i;
        this.delegate = function;
    }

    @Override
    public final Object invoke(Object obj) {
        // Casts are unchecked, so a value of the wrong type throws ClassCastException before any
        // helper runs. For example, kind 22 given a String fails at the Long cast.
        switch (this.kind) {
            case 0:
                // Text cases 0, 1, 3, 8, 9, 12, 14, 16, 18, 25, 26, 27 and the default pass the
                // value first and the delegate second. The List case 17 and the swipe case 23 do
                // the same. Every remaining case puts the delegate first.
                String pulseText = (String) obj;
                Function1 pulseCallback = this.delegate;
                return PulseFormCardKt.f(pulseText, pulseCallback);
            case 1:
                String regularDefectText = (String) obj;
                Function1 regularDefectCallback = this.delegate;
                return RegularMobilityDefectFormContentKt.n(regularDefectText, regularDefectCallback);
            case 2:
                Function1 regularDateCallback = this.delegate;
                return RegularMobilityDefectFormContentKt.j(regularDateCallback, (LocalDateTime) obj);
            case 3:
                String errorText = (String) obj;
                Function1 reportErrorCallback = this.delegate;
                return ReportAIErrorButtonKt.c(errorText, reportErrorCallback);
            case 4:
                // Kind 4 takes a SQLiteStatement rather than UI input, so the same class also
                // serves a Room query callback.
                return RoomRawQuery.b(this.delegate, (SQLiteStatement) obj);
            case 5:
                Function1 focusCallback = this.delegate;
                return SearchBarDefaults.z(focusCallback, (FocusState) obj);
            case 6:
                Function1 focusChangeCallback = this.delegate;
                return SearchBarDefaults.w(focusChangeCallback, (FocusState) obj);
            case 7:
                // Kind 7 expects the argument to be an IllegalArgumentException instance. A plain
                // string or other value here fails at the cast.
                return SettingsContentKt.k(this.delegate, (IllegalArgumentException) obj);
            case 8:
                String shortText = (String) obj;
                Function1 shortTextCallback = this.delegate;
                return ShortTextQuestionKt.d(shortText, shortTextCallback);
            case 9:
                String choice = (String) obj;
                Function1 choiceCallback = this.delegate;
                return SingleChoiceQuestionKt.f(choice, choiceCallback);
            case 10:
                Function1 sliderCallback = this.delegate;
                return SliderKt.p(sliderCallback, (SliderRange) obj);
            case 11:
                Function1 snapshotCallback = this.delegate;
                return SnapshotKt.b(snapshotCallback, (SnapshotIdSet) obj);
            case 12:
                String speechText = (String) obj;
                Function1 speechTextCallback = this.delegate;
                return SpeechResultsKt.d(speechText, speechTextCallback);
            case 13:
                Function1 assessmentCallback = this.delegate;
                return SpeechResultsKt.F(assessmentCallback, (FormIdentifier.Assessment) obj);
            case 14:
                String resultText = (String) obj;
                Function1 resultTextCallback = this.delegate;
                return SpeechResultsKt.s(resultText, resultTextCallback);
            case 15:
                Function1 onDismiss = this.delegate;
                return SpeechResultsKt.e(onDismiss, (SeniorCareFormAI.SeniorCareSuggestionState) obj);
            case 16:
                String entryText = (String) obj;
                Function1 entryCallback = this.delegate;
                return SpeechResultsKt.i(entryText, entryCallback);
            case 17:
                List resultList = (List) obj;
                Function1 listCallback = this.delegate;
                return SpeechResultsKt.t(resultList, listCallback);
            case 18:
                String labelText = (String) obj;
                Function1 labelCallback = this.delegate;
                return SpeechResultsKt.l(labelText, labelCallback);
            case 19:
                Function1 getTextPositionOffset = this.delegate;
                // Kinds 19, 20 and 21 all take a Dp. They differ only in which SpeechTextEditorKt
                // method receives it.
                return SpeechTextEditorKt.g1(getTextPositionOffset, (Dp) obj);
            case 20:
                Function1 getTextOffset = this.delegate;
                return SpeechTextEditorKt.o0(getTextOffset, (Dp) obj);
            case 21:
                Function1 onValue = this.delegate;
                return SpeechTextEditorKt.L1(onValue, (Dp) obj);
            case 22:
                Function1 onFrame = this.delegate;
                // The Long is unboxed before the call, so a null argument throws
                // NullPointerException. The Double in kind 28 behaves the same way.
                return SuspendAnimationKt.e(onFrame, ((Long) obj).longValue());
            case 23:
                Function1 swipeCallback = this.delegate;
                // Unlike its neighbours, this branch passes the swipe value before the delegate.
                return ((SwipeToDismissBoxState.Companion) null).c((SwipeToDismissBoxValue) obj, swipeCallback);
            case 24:
                Function1 vehicleDateCallback = this.delegate;
                return TMPVehicleDefectFormContentKt.c(vehicleDateCallback, (LocalDateTime) obj);
            case 25:
                String vehicleText = (String) obj;
                Function1 vehicleTextCallback = this.delegate;
                return TMPVehicleDefectFormContentKt.h(vehicleText, vehicleTextCallback);
            case 26:
                String vehicleInput = (String) obj;
                Function1 vehicleInputCallback = this.delegate;
                return TMPVehicleDefectFormContentKt.a(vehicleInput, vehicleInputCallback);
            case 27:
                String vehicleEntry = (String) obj;
                Function1 vehicleEntryCallback = this.delegate;
                return TMPVehicleDefectFormContentKt.r(vehicleEntry, vehicleEntryCallback);
            case 28:
                Function1 onNumberValue = this.delegate;
                return TMPVehicleDefectFormContentKt.e(onNumberValue, ((Double) obj).doubleValue());
            // Reached by kind 29 and by any value outside 0 through 28, such as -1 or 40. An
            // unlisted kind therefore still runs this branch rather than throwing.
            default:
                String temperatureText = (String) obj;
                Function1 temperatureCallback = this.delegate;
                return TemperatureFormCardKt.e(temperatureText, temperatureCallback);
        }
    }
}
