/*
 * Adapts one of two DatePickerQuestionKt composables to Function2 so it can be passed as content.
 * invoke supplies the Composer and an Integer unboxed to int, while the captured answer, both
 * callbacks and flags are forwarded unchanged. The caller picks the target through the last
 * constructor argument.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import io.intercom.android.sdk.survey.ui.models.Answer;
import io.intercom.android.sdk.survey.ui.questiontype.DatePickerQuestionKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DatePickerQuestionLambda implements Function2 {
    // Selects which composable invoke renders.
    public final int variant;
    public final Answer answer;
    public final Function1 onAnswer;
    public final Function0 onComplete;
    public final int flags;

    public DatePickerQuestionLambda(Answer answer, Function1 function1, Function0 function0, int i, int i2) {
        this.variant = i2;
        this.answer = answer;
        this.onAnswer = function1;
        this.onComplete = function0;
        // flags is passed to both targets as their fourth argument, ahead of the Composer.
        this.flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                return DatePickerQuestionKt.a(this.answer, this.onAnswer, this.onComplete, this.flags, (Composer) obj, ((Integer) obj2).intValue());
            // Any variant other than 0, not only 1, routes to l.
            default:
                return DatePickerQuestionKt.l(this.answer, this.onAnswer, this.onComplete, this.flags, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
