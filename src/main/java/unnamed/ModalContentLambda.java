/*
 * Calls one of two modal composables with a captured action, text, Modifier and two int flag
 * words, and adds the Composer and boxed Integer that invoke receives.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import de.daldaro.core.mobile.ui.areaselector.AreaSelectionModalContentKt;
import de.daldaro.core.mobile.ui.speechui.views.SpeechUiSubmitOrCancelFailedModalKt;
import de.daldaro.core.mobile.ui.uitext.UiText;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ModalContentLambda implements Function2 {
    /**
     * 0 selects the area selection content; any other value selects the submit-or-cancel-failed
     * modal.
     */
    public final int caseId;
    public final Function0 action;
    public final UiText text;
    public final Modifier modifier;
    public final int changed;
    public final int defaults;

    public ModalContentLambda(Function0 function0, UiText uiText, Modifier modifier, int changed, int defaults, int caseId) {
        this.caseId = caseId;
        this.action = function0;
        this.text = uiText;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * flagsArg is unboxed, so a null or non-Integer value throws.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object flagsArg) {
        switch (this.caseId) {
            case 0:
                // Both branches pass the same six values in the same order, so only the target
                // differs between cases.
                return AreaSelectionModalContentKt.g(this.action, this.text, this.modifier, this.changed, this.defaults, (Composer) composerArg, ((Integer) flagsArg).intValue());
            default:
                return SpeechUiSubmitOrCancelFailedModalKt.d(this.action, this.text, this.modifier, this.changed, this.defaults, (Composer) composerArg, ((Integer) flagsArg).intValue());
        }
    }
}
