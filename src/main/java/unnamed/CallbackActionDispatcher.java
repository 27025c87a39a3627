/*
 * Defers one of three calls that each combine a stored Function0 and Function1: invoke picks the
 * helper by variant and passes the action first and the callback second.
 */
package unnamed;

import de.daldaro.core.mobile.forms.inspection.ui.formcards.InspectionSpeechUIResultViewKt;

import io.intercom.android.sdk.m5.conversation.ui.components.composer.MessageComposerKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CallbackActionDispatcher implements Function0 {
    public final int variant;
    public final Function1 callback;
    public final Function0 action;

    /**
     * Takes the Function1 before the Function0, while every helper receives them in the reverse
     * order. Variant 2 and any value other than 0 or 1 go to MessageComposerKt.v.
     */
    public CallbackActionDispatcher(Function1 function1, Function0 function0, int variant) {
        this.variant = variant;
        this.callback = function1;
        this.action = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return InspectionSpeechUIResultViewKt.c(this.action, this.callback);
            case 1:
                return InspectionSpeechUIResultViewKt.i(this.action, this.callback);
            default:
                return MessageComposerKt.v(this.action, this.callback);
        }
    }
}
