/*
 * Binds a callback and an enabled flag into a Function2 that calls one of three speech UI button
 * lambdas, chosen by kind. The Composer and Integer are passed in at invoke time.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import de.daldaro.core.mobile.ui.speechui.views.SpeechUiPaginationKt;
import de.daldaro.core.mobile.ui.speechui.views.SpeechUiResultButtonsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SpeechUiPaginationLambda implements Function2 {
    public final int kind;
    public final Function0 callback;
    public final boolean enabled;

    public SpeechUiPaginationLambda(boolean z, int i, Function0 function0) {
        this.kind = i;
        this.callback = function0;
        this.enabled = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Kind 0 draws the previous button, kind 1 draws the next button, and any other value
        // draws the submit content from SpeechUiResultButtonsKt.
        switch (this.kind) {
            case 0:
                return SpeechUiPaginationKt.drawPreviousButtonLambda(this.callback, this.enabled, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return SpeechUiPaginationKt.drawNextButtonLambda(this.callback, this.enabled, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return SpeechUiResultButtonsKt.resultButtonsSubmitContentLambda(this.callback, this.enabled, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
