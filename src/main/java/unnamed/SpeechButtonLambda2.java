/*
 * Captures one call to a button or blur composable and replays it: invoke forwards the stored
 * target, enabled flag and int flags, along with the Composer and $changed it receives, to one of
 * three recompose functions chosen by kind.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import de.daldaro.core.mobile.ui.button.DaldaroButtonKt;
import de.daldaro.core.mobile.ui.button.DaldaroButtonStyle;
import de.daldaro.core.mobile.ui.graphics.ContentBlurHandler;
import de.daldaro.core.mobile.ui.graphics.ContentBlurHandlerKt;
import de.daldaro.sdk.api.seniorcare.SeniorCareSpeechButtonUiContext;

import kotlin.jvm.functions.Function2;

public final class SpeechButtonLambda2 implements Function2 {
    public final int kind;
    public final Object target;
    public final boolean enabled;
    /**
     * changedFlags and defaultFlags are forwarded unchanged to whichever recompose function kind
     * selects; invoke never modifies them.
     */
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * Fixes kind at 0 and types target as ContentBlurHandler, so the cast in case 0 always
     * succeeds for objects built here.
     */
    public SpeechButtonLambda2(boolean enabled, ContentBlurHandler target, int changedFlags, int defaultFlags) {
        this.kind = 0;
        this.enabled = enabled;
        this.target = target;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Leaves kind to the caller with target typed as Object, so nothing at construction ties
     * target's type to the chosen kind.
     */
    public SpeechButtonLambda2(Object target, boolean enabled, int changedFlags, int defaultFlags, int kind) {
        this.kind = kind;
        this.target = target;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * $changed is cast to Integer before being passed on, so an argument of any other type throws
     * ClassCastException.
     */
    @Override
    public final Object invoke(Object $composer, Object $changed) {
        // target must match the kind: ContentBlurHandler for 0, SeniorCareSpeechButtonUiContext
        // for 1, and DaldaroButtonStyle for any other value, including negatives. A mismatch throws
        // ClassCastException only when the callback runs.
        switch (this.kind) {
            case 0: {
                return ContentBlurHandlerKt.recomposeContentBlur(this.enabled, (ContentBlurHandler) this.target, this.changedFlags, this.defaultFlags, (Composer) $composer, (Integer) $changed);
            }
            case 1: {
                return SeniorCareSpeechButtonUiContext.recomposeSpeechButton((SeniorCareSpeechButtonUiContext) this.target, this.enabled, this.changedFlags, this.defaultFlags, (Composer) $composer, (Integer) $changed);
            }
            default: {
                return DaldaroButtonKt.recomposeDaldaroButton((DaldaroButtonStyle) this.target, this.enabled, this.changedFlags, this.defaultFlags, (Composer) $composer, (Integer) $changed);
            }
        }
    }
}
