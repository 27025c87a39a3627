/*
 * Wraps a two-argument Compose lambda (composer, int) so that calling it forwards the captured
 * popup state, dismiss callback, modifier and two int values to one of two AchievementPopupKt
 * functions.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import de.daldaro.core.mobile.ui.components.achievements.AchievementPopupKt;
import de.daldaro.core.mobile.ui.components.achievements.AchievementPopupState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AchievementPopupComposable implements Function2 {
    /**
     * Fixed at construction: 0 makes invoke call AchievementPopupKt.m, and any other value calls
     * AchievementPopupKt.h.
     */
    public final int type;
    public final AchievementPopupState state;
    public final Function0 onDismiss;
    public final Modifier modifier;
    public final int changed;
    public final int changed1;

    public AchievementPopupComposable(AchievementPopupState state, Function0 function, Modifier modifier, int changed, int changed1, int type) {
        this.type = type;
        this.state = state;
        this.onDismiss = function;
        this.modifier = modifier;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composer, Object integerObj) {
        Composer composerReal = (Composer) composer;
        int intValue = (Integer) integerObj;
        switch (this.type) {
            case 0:
                return AchievementPopupKt.m(this.state, this.onDismiss, this.modifier, this.changed, this.changed1, composerReal, intValue);
            default:
                return AchievementPopupKt.h(this.state, this.onDismiss, this.modifier, this.changed, this.changed1, composerReal, intValue);
        }
    }
}
