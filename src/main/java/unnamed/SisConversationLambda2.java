/*
 * Replays one of two SIS conversation composables with a captured manager, Function0 and Modifier
 * plus the two captured ints, taking the Composer and another int at call time. Kind 0 targets the
 * conversation card and any other value targets the speech button overlay. Both targets receive
 * identical arguments in identical order.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import de.daldaro.core.mobile.speech.seniorcare.sis.SISConversationManager;
import de.daldaro.core.mobile.ui.sisconversation.SISConversationCardKt;
import de.daldaro.sdk.components.seniorcare.SeniorCareSpeechButtonUIOverlayKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SisConversationLambda2 implements Function2 {
    public final int kind;
    public final SISConversationManager manager;
    public final Function0 function;
    public final Modifier modifier;
    public final int changed;
    public final int changed1;

    /**
     * kind is the last parameter, after the two ints that become changed and changed1. For
     * example, new SisConversationLambda2(m, f, mod, 1, 0, 0) calls SISConversationCardKt with
     * changed 1 and changed1 0.
     */
    public SisConversationLambda2(SISConversationManager sISConversationManager, Function0 function0, Modifier modifier, int i, int i2, int i3) {
        this.kind = i3;
        this.manager = sISConversationManager;
        this.function = function0;
        this.modifier = modifier;
        this.changed = i;
        this.changed1 = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return SISConversationCardKt.updateSISConversationCard(this.manager, this.function, this.modifier, this.changed, this.changed1, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return SeniorCareSpeechButtonUIOverlayKt.sisConversationUiUpdate(this.manager, this.function, this.modifier, this.changed, this.changed1, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
