/*
 * Captures line-drawing parameters and runs a draw call later as a one-argument function of a
 * DrawScope. The constructor fixes kind by its argument order: the one taking the coordinates
 * first sets 1 and forwards to TreeLineModifierKt.a, and the one taking visible first sets 0 and
 * forwards to FloatingStickyHeaderKt.a. Both targets get the same six values in the same order,
 * with the DrawScope last.
 */
package unnamed;

import androidx.compose.ui.graphics.drawscope.DrawScope;

import de.daldaro.core.mobile.ui.TreeLineModifierKt;
import de.daldaro.core.mobile.ui.components.listutils.FloatingStickyHeaderKt;

import kotlin.jvm.functions.Function1;

public final class DrawScopeLambda4 implements Function1 {
    public final int kind;
    public final boolean visible;
    public final float startX;
    public final float startY;
    public final float strokeWidth;
    public final float length;
    public final long color;

    public DrawScopeLambda4(float startX, float startY, long color, float strokeWidth, float length, boolean visible) {
        this.kind = 1;
        this.startX = startX;
        this.startY = startY;
        this.color = color;
        this.strokeWidth = strokeWidth;
        this.length = length;
        this.visible = visible;
    }

    public DrawScopeLambda4(boolean visible, float startX, float startY, float strokeWidth, float length, long color) {
        this.kind = 0;
        this.visible = visible;
        this.startX = startX;
        this.startY = startY;
        this.strokeWidth = strokeWidth;
        this.length = length;
        this.color = color;
    }

    /**
     * The argument must be a DrawScope, and invoke returns whatever the chosen target returns.
     */
    @Override 
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return FloatingStickyHeaderKt.a(this.startX, this.startY, this.color, this.strokeWidth, this.length, this.visible, (DrawScope) obj);
            default:
                return TreeLineModifierKt.a(this.startX, this.startY, this.color, this.strokeWidth, this.length, this.visible, (DrawScope) obj);
        }
    }
}
