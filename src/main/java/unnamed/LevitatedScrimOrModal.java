/*
 * Holds an action, a modifier, a long, an int and flags so that a Compose Function2 can later call
 * one of two static composable functions with them, adding the Composer and an int taken from each
 * call. Both constructors take the same five values; only the order of the first two arguments
 * tells them apart and fixes the variant.
 */
package unnamed;

import androidx.compose.material3.adaptive.layout.LevitatedPaneScrimKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import de.daldaro.core.mobile.speech.reportAIError.ReportAIErrorModalKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LevitatedScrimOrModal implements Function2 {
    public final int variant;
    public final int flags;
    public final int intParam;
    public final long longParam;
    public final Function0 action;
    public final Modifier modifier;

    /**
     * Action first gives variant 1 and the ReportAIErrorModalKt call; modifier first gives variant
     * 0 and the LevitatedPaneScrimKt call, so swapping the two leading arguments switches the
     * target.
     */
    public LevitatedScrimOrModal(Function0 function0, Modifier modifier, long longParam, int intParam, int flags) {
        this.variant = 1;
        this.action = function0;
        this.modifier = modifier;
        this.longParam = longParam;
        this.intParam = intParam;
        this.flags = flags;
    }

    public LevitatedScrimOrModal(Modifier modifier, Function0 function0, long longParam, int intParam, int flags) {
        this.variant = 0;
        this.modifier = modifier;
        this.action = function0;
        this.longParam = longParam;
        this.intParam = intParam;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        switch (this.variant) {
            case 0:
                // Both targets receive intParam and longParam first and flags just before the
                // per-call int; p2 must be a non-null Integer or the unboxing throws.
                return LevitatedPaneScrimKt.a(this.intParam, this.longParam, this.action, this.modifier, (Composer) p1, this.flags, ((Integer) p2).intValue());
            default:
                return ReportAIErrorModalKt.autoCloseTimerBarRecompose(this.intParam, this.longParam, this.action, this.modifier, (Composer) p1, this.flags, ((Integer) p2).intValue());
        }
    }
}
