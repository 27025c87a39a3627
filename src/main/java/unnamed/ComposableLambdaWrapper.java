/*
 * Packs the arguments of one of several composable calls into a single Function2 object and
 * replays that call when it is invoked with a Composer and an int. Each constructor records which
 * call it captures in caseId and spreads its arguments over seven untyped slots (first to
 * seventh), the modifier field and two int values. invoke switches on caseId, casts the slots back
 * to the types that call needs, and appends the Composer and int it received as the last two
 * arguments. The slot each argument lands in differs per constructor, so a constructor and its
 * branch in invoke must be changed together.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.WideNavigationRailColors;
import androidx.compose.material3.WideNavigationRailKt;
import androidx.compose.material3.WideNavigationRailState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.navigation.NavGraph;
import androidx.navigation.NavHostController;
import androidx.navigation.compose.NavHostKt;

import de.daldaro.core.mobile.speech.seniorcare.sis.SISConversationState;
import de.daldaro.core.mobile.ui.components.pickers.DatePickerModalKt;
import de.daldaro.core.mobile.ui.components.pickers.DatePickerRange;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.dosage.DosagePlanModalKt;
import de.daldaro.core.mobile.ui.sisconversation.SISConversationCardPartsKt;
import de.daldaro.core.shared.forms.hospital.datamodel.MeasureConfig;
import de.daldaro.core.shared.forms.hospital.datamodel.Patient;
import de.daldaro.core.shared.forms.hospital.datamodel.VitalValue;

import io.intercom.android.sdk.m5.preview.model.PreviewUiState;
import io.intercom.android.sdk.m5.preview.ui.PreviewRootScreenKt;
import io.intercom.android.sdk.survey.SurveyUiColors;
import io.intercom.android.sdk.survey.ValidationError;
import io.intercom.android.sdk.survey.model.SurveyData;
import io.intercom.android.sdk.survey.ui.models.Answer;
import io.intercom.android.sdk.survey.ui.questiontype.text.LongTextQuestionKt;
import io.intercom.android.sdk.survey.ui.questiontype.text.ShortTextQuestionKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.datetime.LocalDate;

/**
 * Every field is final and set once in a constructor, so invoke can run any number of times and
 * replays the same captured arguments each time.
 */
public final class ComposableLambdaWrapper implements Function2 {
    /**
     * Captures a wide navigation rail call as case 7. The slots are filled in parameter order,
     * first holding the state and seventh the second Function2. The two ints are passed back as
     * given, ahead of the Composer.
     */
    public ComposableLambdaWrapper(Modifier modifier, WideNavigationRailState state, Shape shape, WideNavigationRailColors colors,
            Function2 brush, WindowInsets window, Arrangement.Vertical vert, Function2 shaded, int changed, int changed1) {
        this.caseId = 7;
        this.modifier = modifier;
        this.first = state;
        this.second = shape;
        this.third = colors;
        this.fourth = brush;
        this.fifth = window;
        this.sixth = vert;
        this.seventh = shaded;
        this.changed = changed;
        this.changed1 = changed1;
    }

    /**
     * Captures the preview root screen call as case 4. Storage does not follow parameter order:
     * the first Function1 goes to sixth, the second to second, the third to fifth, the Function0
     * to fourth and the last Function1 to seventh. invoke case 4 must read these same slots.
     */
    public ComposableLambdaWrapper(Modifier modifier, PreviewUiState uiState, String rowStr, Function1 function1, Function1 shaded,
            Function1 event, Function0 recorder, Function1 fnOptionModify, int changed, int changed1) {
        this.caseId = 4;
        this.modifier = modifier;
        this.first = uiState;
        this.third = rowStr;
        this.sixth = function1;
        this.second = shaded;
        this.fifth = event;
        this.fourth = recorder;
        this.seventh = fnOptionModify;
        this.changed = changed;
        this.changed1 = changed1;
    }

    /**
     * Serves both text question calls, so the caller supplies caseId instead of a fixed value.
     * Branch 6 casts first to ShortTextQuestionModel and branch 2 casts it to
     * LongTextQuestionModel. A model of the other subtype fails with ClassCastException only when
     * invoke runs, not here.
     */
    public ComposableLambdaWrapper(Modifier modifier, SurveyData.Step.Question.QuestionModel questionModel, Answer answer,
            Function1 function1, SurveyUiColors uiColors, ValidationError validationError, Function1 function12,
            Function2 function2, int changed, int changed1, int caseId) {
        this.caseId = caseId;
        this.modifier = modifier;
        this.first = questionModel;
        this.second = answer;
        this.sixth = function1;
        this.third = uiColors;
        this.fourth = validationError;
        this.fifth = function12;
        this.seventh = function2;
        this.changed = changed;
        this.changed1 = changed1;
    }

    /**
     * Captures a NavHost call as case 3. The NavHostController and NavGraph take the first two
     * slots and the Alignment goes to third. The four Function1 callbacks go to sixth, fourth,
     * fifth and seventh, in parameter order.
     */
    public ComposableLambdaWrapper(NavHostController navController, NavGraph navgraph, Modifier modifier, Alignment align,
            Function1 navex, Function1 ret, Function1 uni, Function1 load, int changed, int changed1) {
        this.caseId = 3;
        this.first = navController;
        this.second = navgraph;
        this.modifier = modifier;
        this.third = align;
        this.sixth = navex;
        this.fourth = ret;
        this.fifth = uni;
        this.seventh = load;
        this.changed = changed;
        this.changed1 = changed1;
    }

    /**
     * Captures an SIS conversation card call as case 5. All six callbacks are Function0 and are
     * stored out of parameter order: the second in fifth, the third in second and the fourth in
     * third. A slot swapped here but not in invoke would hand a click to the wrong callback, with
     * no cast error to reveal it.
     */
    public ComposableLambdaWrapper(SISConversationState.SISPrediction prediction, Function0 function0, Function0 voiceToTextClicked,
            Function0 fnOptionModify, Function0 micClicked, Function0 extension, Function0 event, Modifier modifier,
            int changed, int changed1) {
        this.caseId = 5;
        this.first = prediction;
        this.fourth = function0;
        this.fifth = voiceToTextClicked;
        this.second = fnOptionModify;
        this.third = micClicked;
        this.sixth = extension;
        this.seventh = event;
        this.modifier = modifier;
        this.changed = changed;
        this.changed1 = changed1;
    }

    /**
     * Captures a dosage plan modal call as case 1. The three strings go to third, sixth and
     * seventh and the close callback to fourth. Any mix-up among the string slots still casts
     * successfully, so their order can break unnoticed.
     */
    public ComposableLambdaWrapper(Patient pat, MeasureConfig.MeasureConfigForm.MedicamentMeasureConfigForm.DosagePlan plan,
            VitalValue.BloodSugar sugar, String firstText, String secondText, String thirdText, Function0 close,
            Modifier modifier, int changed, int changed1) {
        this.caseId = 1;
        this.first = pat;
        this.second = plan;
        this.fifth = sugar;
        this.third = firstText;
        this.sixth = secondText;
        this.seventh = thirdText;
        this.fourth = close;
        this.modifier = modifier;
        this.changed = changed;
        this.changed1 = changed1;
    }

    /**
     * Captures a date picker modal call as case 0, which invoke handles in its default branch. The
     * two LocalDate values occupy first and second, and the DatePickerRange goes to seventh.
     */
    public ComposableLambdaWrapper(LocalDate starter, LocalDate range, String picker, Function0 confirm, Function1 dismiss,
            Modifier modifier, DatePickerRange pickerRange, Function0 pickerCompose, int changed, int changed1) {
        this.caseId = 0;
        this.first = starter;
        this.second = range;
        this.third = picker;
        this.fourth = confirm;
        this.sixth = dismiss;
        this.modifier = modifier;
        this.seventh = pickerRange;
        this.fifth = pickerCompose;
        this.changed = changed;
        this.changed1 = changed1;
    }

    /**
     * Rebuilds the captured call chosen by caseId and returns whatever that call returns.
     * composerArg must be a Composer and changedArg an Integer; unboxing a null throws
     * NullPointerException. Every branch passes the stored changed and changed1 before the
     * Composer and the received int last.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.caseId) {
            case 7: {
                Modifier modifier = this.modifier;
                WideNavigationRailState state = (WideNavigationRailState) this.first;
                Shape shape = (Shape) this.second;
                WideNavigationRailColors colors = (WideNavigationRailColors) this.third;
                Function2 brush = (Function2) this.fourth;
                WindowInsets window = (WindowInsets) this.fifth;
                Arrangement.Vertical vert = (Arrangement.Vertical) this.sixth;
                Function2 shaded = (Function2) this.seventh;
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                return WideNavigationRailKt.g(modifier, state, shape, colors, brush, window, vert, shaded, changed,
                        changed1, composer, intValue);
            }
            // Only the question constructor can set caseId 6. The Function1 read from sixth goes
            // into the fourth argument position, matching the constructor's parameter order.
            case 6: {
                Modifier modifier = this.modifier;
                SurveyData.Step.Question.ShortTextQuestionModel questionModel = (SurveyData.Step.Question.ShortTextQuestionModel) this.first;
                Answer answer = (Answer) this.second;
                Function1 condi = (Function1) this.sixth;
                SurveyUiColors uiColors = (SurveyUiColors) this.third;
                ValidationError validationError = (ValidationError) this.fourth;
                Function1 function1 = (Function1) this.fifth;
                Function2 function2 = (Function2) this.seventh;
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                return ShortTextQuestionKt.a(modifier, questionModel, answer, condi, uiColors, validationError, function1, function2, changed,
                        changed1, composer, intValue);
            }
            case 5: {
                SISConversationState.SISPrediction prediction = (SISConversationState.SISPrediction) this.first;
                Function0 function0 = (Function0) this.fourth;
                Function0 voiceToTextClicked = (Function0) this.fifth;
                Function0 fnOptionModify = (Function0) this.second;
                Function0 micClicked = (Function0) this.third;
                Function0 extension = (Function0) this.sixth;
                Function0 event = (Function0) this.seventh;
                Modifier modifier = this.modifier;
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                return SISConversationCardPartsKt.k(prediction, function0, voiceToTextClicked, fnOptionModify, micClicked, extension, event, modifier,
                        changed, changed1, composer, intValue);
            }
            case 4: {
                Modifier modifier = this.modifier;
                PreviewUiState uiState = (PreviewUiState) this.first;
                String rowStr = (String) this.third;
                Function1 function1 = (Function1) this.sixth;
                Function1 shaded = (Function1) this.second;
                Function1 event = (Function1) this.fifth;
                Function0 recorder = (Function0) this.fourth;
                Function1 fnOptionModify = (Function1) this.seventh;
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                return PreviewRootScreenKt.f(modifier, uiState, rowStr, function1, shaded, event, recorder, fnOptionModify, changed, changed1, composer, intValue);
            }
            // The modifier comes from its own field rather than a slot and is passed third, after
            // the controller and the graph, as in the constructor's parameter order.
            case 3: {
                NavHostController navcopy = (NavHostController) this.first;
                NavGraph navgraph = (NavGraph) this.second;
                Alignment align = (Alignment) this.third;
                Function1 navex = (Function1) this.sixth;
                Function1 ret = (Function1) this.fourth;
                Function1 uni = (Function1) this.fifth;
                Function1 load = (Function1) this.seventh;
                Modifier add = (Modifier) modifier;
                Composer cop = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                return NavHostKt.l((NavHostController) navcopy, navgraph, add, align,
                        navex, ret, uni, load, changed, changed1, cop, intValue);
            }
            // Uses the same slot layout as case 6 and differs only in the question model subtype
            // cast from first and in the call it forwards to.
            case 2: {
                SurveyData.Step.Question.LongTextQuestionModel longTextQuestionModel = (SurveyData.Step.Question.LongTextQuestionModel) this.first;
                Answer answer = (Answer) this.second;
                Function1 function1 = (Function1) this.sixth;
                SurveyUiColors surveyUiColors = (SurveyUiColors) this.third;
                ValidationError validationError = (ValidationError) this.fourth;
                Function1 function12 = (Function1) this.fifth;
                Function2 function2 = (Function2) this.seventh;
                Modifier modifier = this.modifier;
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                return LongTextQuestionKt.e(modifier, longTextQuestionModel, answer, function1, surveyUiColors, validationError, function12, function2, changed,
                        changed1, composer, intValue);
            }
            // The Function0 in fourth goes after the three strings, as the seventh argument,
            // matching the constructor's parameter order.
            case 1: {
                Patient pat = (Patient) this.first;
                MeasureConfig.MeasureConfigForm.MedicamentMeasureConfigForm.DosagePlan plan = (MeasureConfig.MeasureConfigForm.MedicamentMeasureConfigForm.DosagePlan) this.second;
                VitalValue.BloodSugar sugar = (VitalValue.BloodSugar) this.fifth;
                String firstText = (String) this.third;
                String secondText = (String) this.sixth;
                String thirdText = (String) this.seventh;
                Function0 close = (Function0) this.fourth;
                int intValue = (Integer) changedArg;
                Modifier modifier = this.modifier;
                Composer composer = (Composer) composerArg;

                return DosagePlanModalKt.f(pat, plan, sugar, firstText, secondText, thirdText, close, modifier, changed, changed1, composer, intValue);
            }
            // Handles caseId 0 from the date picker constructor and also any value no other branch
            // lists. An unlisted caseId therefore surfaces here as a ClassCastException on the
            // LocalDate casts.
            default: {
                LocalDate starter = (LocalDate) this.first;
                LocalDate range = (LocalDate) this.second;
                String picker = (String) this.third;
                Function0 confirm = (Function0) this.fourth;
                Function1 dismiss = (Function1) this.sixth;
                DatePickerRange pickerRange = (DatePickerRange) this.seventh;
                Function0 pickerCompose = (Function0) this.fifth;
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;

                return DatePickerModalKt.d(starter, range, picker, confirm, dismiss, modifier, pickerRange, pickerCompose,
                        changed, changed1, composer, intValue);
            }
        }
    }

    /**
     * These are untyped argument slots, and what each holds depends on caseId as set by the
     * constructors above.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;
    /**
     * Typed, unlike the slots, because every captured call takes a Modifier.
     */
    public final Modifier modifier;
    /**
     * Together with changed1, stored as given and passed as the two int arguments before the
     * Composer.
     */
    public final int changed;
    public final int changed1;
    /**
     * Chooses the branch in invoke. Each constructor fixes it, except the question one, which
     * takes it from its caller.
     */
    public final int caseId;
}
