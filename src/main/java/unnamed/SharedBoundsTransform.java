/*
 * Implements BoundsTransform by handing the two rectangles straight to one of three static
 * functions chosen by kind and returning the FiniteAnimationSpec it builds. Kinds 0 and 1 have
 * their own targets, and any other value uses SharedTransitionDefaults.
 */
package unnamed;

import androidx.compose.animation.AnimateBoundsModifierKt;
import androidx.compose.animation.BoundsTransform;
import androidx.compose.animation.SharedBoundsNode;
import androidx.compose.animation.SharedTransitionDefaults;
import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.ui.geometry.Rect;

public final class SharedBoundsTransform implements BoundsTransform {
    public final int kind;

    public SharedBoundsTransform(int kind) {
        this.kind = kind;
    }

    @Override
    public final FiniteAnimationSpec createAnimationSpec(Rect rect, Rect otherRect) {
        switch (this.kind) {
            case 0:
                return AnimateBoundsModifierKt.a(rect, otherRect);
            case 1:
                return SharedBoundsNode.a(rect, otherRect);
            default:
                return SharedTransitionDefaults.a(rect, otherRect);
        }
    }
}
