/*
 * Holds a colour, a size and an active flag. When an animated-visibility scope invokes it with a
 * Composer and a changed-flags int, it forwards all of them to
 * HospitalSpeechButtonUIKt.speechButtonContent.
 */
package unnamed;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.runtime.Composer;

import de.daldaro.sdk.hospital.ui.HospitalSpeechButtonUIKt;

import kotlin.jvm.functions.Function3;

public final class SpeechButtonVisibilityLambda implements Function3 {
    public final long color;
    public final boolean active;
    public final float size;

    /**
     * Takes size before active, while the call in invoke passes active before size.
     */
    public SpeechButtonVisibilityLambda(long color, float size, boolean active) {
        this.color = color;
        this.active = active;
        this.size = size;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        AnimatedVisibilityScope scope = (AnimatedVisibilityScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int intValue = ((Integer) changedArg).intValue();
        return HospitalSpeechButtonUIKt.speechButtonContent(this.color, this.active, this.size, scope, composer, intValue);
    }
}
