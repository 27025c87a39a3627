/*
 * Adapts a focus-change callback. When invoked with a FocusState, it passes that state, together
 * with the captured coroutine scope and BringIntoViewRequester, to one of two Intercom survey text
 * helpers chosen by variant, and returns that helper's result.
 */
package unnamed;

import androidx.compose.foundation.relocation.BringIntoViewRequester;
import androidx.compose.ui.focus.FocusState;

import io.intercom.android.sdk.survey.ui.questiontype.text.ShortTextQuestionKt;
import io.intercom.android.sdk.survey.ui.questiontype.text.TextInputPillKt;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

public final class FocusChangeHandler implements Function1 {
    public final CoroutineScope scope;
    public final BringIntoViewRequester requester;
    public final int variant;

    public FocusChangeHandler(CoroutineScope scope, BringIntoViewRequester requester, int i) {
        this.variant = i;
        this.scope = scope;
        this.requester = requester;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Variant 0 calls ShortTextQuestionKt.h, and any other value, not only 1, calls
        // TextInputPillKt.e. The argument must be a FocusState or the cast throws.
        switch (this.variant) {
            case 0: {
                BringIntoViewRequester bringIntoViewRequester = this.requester;
                return ShortTextQuestionKt.h(this.scope, bringIntoViewRequester, (FocusState) obj);
            }
            default: {
                BringIntoViewRequester bringIntoViewRequester = this.requester;
                return TextInputPillKt.e(this.scope, bringIntoViewRequester, (FocusState) obj);
            }
        }
    }
}
