/*
 * Single-argument callback that hands a captured Animatable and the call-time scope to one of five
 * layer or offset functions chosen by kind, returning that function's result.
 */
package unnamed;

import androidx.compose.animation.core.Animatable;
import androidx.compose.material3.FloatingActionButtonMenuKt;
import androidx.compose.material3.SearchBarKt;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.unit.Density;

import de.daldaro.core.mobile.auth.AuthScreenContentStateKt;
import de.daldaro.core.mobile.ui.components.achievements.AchievementPopupKt;
import de.daldaro.core.mobile.ui.components.pin.PinDisplayKt;

import kotlin.jvm.functions.Function1;

public final class GraphicsLayerAnimator implements Function1 {
    public final int kind;
    /**
     * Shared by every branch; only the target and the expected argument type change.
     */
    public final Animatable animatable;

    public GraphicsLayerAnimator(Animatable animatable, int kind) {
        this.kind = kind;
        this.animatable = animatable;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return AchievementPopupKt.invokeBadgeScaleLayer(this.animatable, (GraphicsLayerScope) obj);
            case 1:
                // Kind 1 casts its argument to Density while the others cast to
                // GraphicsLayerScope; an argument of neither type throws ClassCastException.
                return AuthScreenContentStateKt.shakeOffset(this.animatable, (Density) obj);
            case 2:
                return FloatingActionButtonMenuKt.d(this.animatable, (GraphicsLayerScope) obj);
            case 3:
                return PinDisplayKt.applyCircleScale(this.animatable, (GraphicsLayerScope) obj);
            default:
                // Serves kind 4 and every value outside 0 to 3.
                return SearchBarKt.g(this.animatable, (GraphicsLayerScope) obj);
        }
    }
}
