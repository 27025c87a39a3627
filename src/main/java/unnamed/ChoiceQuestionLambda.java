/*
 * A two-argument composable callback that holds survey colors and an int index. It forwards both,
 * together with the Composer and the unboxed Integer, to a multiple-choice or a single-choice
 * question function.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import io.intercom.android.sdk.survey.SurveyUiColors;
import io.intercom.android.sdk.survey.ui.questiontype.choice.MultipleChoiceQuestionKt;
import io.intercom.android.sdk.survey.ui.questiontype.choice.SingleChoiceQuestionKt;

import kotlin.jvm.functions.Function2;

public final class ChoiceQuestionLambda implements Function2 {
    // selects which composable is invoked
    public final int kind;
    public final SurveyUiColors colors;
    public final int index;

    public ChoiceQuestionLambda(SurveyUiColors colors, int index, int kind) {
        this.kind = kind;
        this.colors = colors;
        this.index = index;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        // kind 0 goes to MultipleChoiceQuestionKt.g and any other value to
        // SingleChoiceQuestionKt.a. A p2 that is not an Integer throws ClassCastException before
        // either call.
        switch (this.kind) {
            case 0:
                return MultipleChoiceQuestionKt.g(this.colors, this.index, (Composer) p1, ((Integer) p2).intValue());
            default:
                return SingleChoiceQuestionKt.a(this.colors, this.index, (Composer) p1, ((Integer) p2).intValue());
        }
    }
}
