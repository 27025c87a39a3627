/*
 * Defers one date picker question call, with its modifier, answer, answer callback and changed
 * flags, until Compose invokes it with a Composer and an Integer.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import io.intercom.android.sdk.survey.ui.models.Answer;
import io.intercom.android.sdk.survey.ui.questiontype.DatePickerQuestionKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DatePickerQuestionComposable implements Function2 {
    public final int kind;
    public final Modifier modifier;
    public final Answer answer;
    public final Function1 onAnswer;
    public final int changed;

    public DatePickerQuestionComposable(Modifier modifier, Answer answer, Function1 onAnswer, int changed, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.answer = answer;
        this.onAnswer = onAnswer;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The caller-supplied kind selects the target. 0 calls DatePickerQuestionKt.h, and any
        // other value, such as 1 or -1, calls DatePickerQuestionKt.j; both get the same stored
        // arguments.
        switch (this.kind) {
            case 0:
                return DatePickerQuestionKt.h(this.modifier, this.answer, this.onAnswer, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return DatePickerQuestionKt.j(this.modifier, this.answer, this.onAnswer, this.changed, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
