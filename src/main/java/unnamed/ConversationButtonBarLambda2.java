/*
 * Captures five flags, an event source and a row scope so that a three-argument Compose content
 * lambda can call completeButtonInRowContent. The captured values are fixed for each instance and
 * are passed on every invocation, ahead of the three call arguments.
 */
package unnamed;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.runtime.Composer;

import de.daldaro.sdk.hospital.ui.HospitalSpeechButtonEventSource;
import de.daldaro.sdk.hospital.ui.components.ConversationButtonBarKt;

import kotlin.jvm.functions.Function3;

public final class ConversationButtonBarLambda2 implements Function3 {
    public final boolean isActive;
    public final boolean isVisible;
    public final HospitalSpeechButtonEventSource eventSource;
    public final boolean isMuted;
    public final boolean isLocked;
    public final RowScope rowScope;

    /**
     * The RowScopeInstance is stored under its RowScope type.
     */
    public ConversationButtonBarLambda2(boolean z, boolean z2, HospitalSpeechButtonEventSource hospitalSpeechButtonEventSource, boolean z3, boolean z4, RowScopeInstance rowScope) {
        this.isActive = z;
        this.isVisible = z2;
        this.eventSource = hospitalSpeechButtonEventSource;
        this.isMuted = z3;
        this.isLocked = z4;
        this.rowScope = rowScope;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The arguments must be an AnimatedVisibilityScope, a Composer and a boxed Integer. The
        // Integer is unboxed, so a null there throws NullPointerException.
        return ConversationButtonBarKt.completeButtonInRowContent(this.isActive, this.isVisible, this.eventSource, this.isMuted, this.isLocked, this.rowScope, (AnimatedVisibilityScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
    }
}
