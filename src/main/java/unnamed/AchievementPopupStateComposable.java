/*
 * Adapts a popup state to the two-argument composable function shape, taking a Composer and an
 * int, and the kind fixed at construction decides which of two popup helpers receives them.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import de.daldaro.core.mobile.ui.components.achievements.AchievementPopupKt;
import de.daldaro.core.mobile.ui.components.achievements.AchievementPopupState;

import kotlin.jvm.functions.Function2;

public final class AchievementPopupStateComposable implements Function2 {
    /**
     * Kind selects the target: 0 routes to q, and any other value routes to i, so values above 1
     * or below 0 behave like 1.
     */
    public final int kind;
    public final AchievementPopupState popupState;

    public AchievementPopupStateComposable(AchievementPopupState achievementPopupState, int i) {
        this.kind = i;
        this.popupState = achievementPopupState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The second argument must be a non-null Integer; a null or another type fails here with
        // an exception before any helper runs.
        int intValue = ((Integer) obj2).intValue();
        AchievementPopupState achievementPopupState = this.popupState;
        switch (this.kind) {
            case 0:
                return AchievementPopupKt.q(achievementPopupState, composer, intValue);
            default:
                return AchievementPopupKt.i(achievementPopupState, composer, intValue);
        }
    }
}
