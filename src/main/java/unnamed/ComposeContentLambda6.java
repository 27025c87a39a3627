/*
 * Defers a call to one of five composable functions until Compose invokes it with a Composer and a
 * changed-flags int. Each constructor stores two payload objects, three ints and a mode. invoke
 * reads the mode, casts both payloads to the types that branch expects, and forwards them with the
 * ints, the composer and the changed value. The first three constructors fix modes 0, 1 and 2. The
 * fourth takes the mode from its caller: 3 reaches TableBlockKt.a and any other value reaches the
 * TimePickerDialogDefaults branch.
 */
package unnamed;

import androidx.compose.material3.TimePickerDialogDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import de.daldaro.core.mobile.ui.components.pills.PillKt;
import de.daldaro.sdk.api.seniorcare.components.OnboardingComponentKt;

import io.intercom.android.sdk.survey.block.TableBlockKt;
import io.intercom.android.sdk.survey.block.TableModel;
import io.intercom.android.sdk.survey.model.SurveyData;
import io.intercom.android.sdk.survey.ui.models.Answer;
import io.intercom.android.sdk.survey.ui.questiontype.numericscale.NumericRatingQuestionKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Composable content lambda; mode selects which composable function is invoked.
public final class ComposeContentLambda6 implements Function2 {
    public final int mode;
    public final int flags1;
    public final int flags2;
    /**
     * The types held in payload1 and payload2 depend on mode, so a constructor and invoke must
     * agree. A payload of the wrong type for the stored mode fails with ClassCastException only
     * when invoke runs, not at construction.
     */
    public final Object payload1;
    public final Object payload2;
    public final int flags3;

    public ComposeContentLambda6(int flags1, int flags2, SurveyData.Step.Question.QuestionData.QuestionSubType subType, Answer currentAnswer, int flags3) {
        this.mode = 0;
        this.flags1 = flags1;
        this.flags2 = flags2;
        this.payload1 = subType;
        this.payload2 = currentAnswer;
        this.flags3 = flags3;
    }

    public ComposeContentLambda6(String text1, int flags1, int flags2, Function1 content, int flags3) {
        this.mode = 1;
        this.payload1 = text1;
        this.flags1 = flags1;
        this.flags2 = flags2;
        this.payload2 = content;
        this.flags3 = flags3;
    }

    public ComposeContentLambda6(String content, Modifier modifier, int flags1, int flags2, int flags3) {
        this.mode = 2;
        this.payload1 = content;
        this.payload2 = modifier;
        this.flags1 = flags1;
        this.flags2 = flags2;
        this.flags3 = flags3;
    }

    /**
     * Serves mode 3 and the default branch, whose targets take flags1 before the modifier. For
     * example, mode 3 with a TableModel leads invoke to call TableBlockKt.a(tableModel, flags1,
     * modifier, flags2, flags3, composer, changed).
     */
    public ComposeContentLambda6(Object payload0, int flags1, Modifier modifier, int flags2, int flags3, int mode) {
        this.mode = mode;
        this.payload1 = payload0;
        this.flags1 = flags1;
        this.payload2 = modifier;
        this.flags2 = flags2;
        this.flags3 = flags3;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int i = this.mode;
        Object second = this.payload2;
        Object first = this.payload1;
        switch (i) {
            case 0: {
                SurveyData.Step.Question.QuestionData.QuestionSubType subType = (SurveyData.Step.Question.QuestionData.QuestionSubType)first;
                Answer currentAnswer = (Answer)second;
                Composer composer = (Composer)composerArg;
                int changed = (Integer)changedArg;
                // Each branch passes the fields in the order its target declares, and that order
                // differs between branches, so reordering fields or constructor parameters must be
                // matched here.
                return NumericRatingQuestionKt.b(this.flags1, this.flags2, subType, currentAnswer, this.flags3, composer, changed);
            }
            case 1: {
                String textContent = (String)first;
                Function1 modifierContent = (Function1)second;
                Composer composer = (Composer)composerArg;
                int changed = (Integer)changedArg;
                return OnboardingComponentKt.e(textContent, this.flags1, this.flags2, modifierContent, this.flags3, composer, changed);
            }
            case 2: {
                String pillContent = (String)first;
                Modifier modifier = (Modifier)second;
                Composer composer = (Composer)composerArg;
                int changed = (Integer)changedArg;
                return PillKt.e(pillContent, modifier, this.flags1, this.flags2, this.flags3, composer, changed);
            }
            case 3: {
                TableModel tableModel = (TableModel)first;
                Modifier tModifier = (Modifier)second;
                Composer composer = (Composer)composerArg;
                int changed = (Integer)changedArg;
                return TableBlockKt.a(tableModel, this.flags1, tModifier, this.flags2, this.flags3, composer, changed);
            }
            default: {
                TimePickerDialogDefaults defaults = (TimePickerDialogDefaults)first;
                Modifier tpModifier = (Modifier)second;
                Composer composer = (Composer)composerArg;
                int changed = (Integer)changedArg;
                return TimePickerDialogDefaults.e(defaults, this.flags1, tpModifier, this.flags2, this.flags3, composer, changed);
            }
        }
    }
}
