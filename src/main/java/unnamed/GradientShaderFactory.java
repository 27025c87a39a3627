/*
 * Supplies a horizontal linear gradient for one of the swipe button's ShapeDrawables and builds it
 * again each time the drawable is resized, ignoring the shape's own size. The gradient runs
 * leftward from x = width to width minus swipeRange. It goes from the button's active color to the
 * stored color resource by the 0.5 stop, and CLAMP keeps the end colors beyond that span.
 */
package unnamed;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;

import de.peltevia.vivendimobil.gui.base.controls.SwipeButton;

public final class GradientShaderFactory extends ShapeDrawable.ShaderFactory {
    public final SwipeButton button;
    public final float width;
    public final int colorRes;

    public GradientShaderFactory(SwipeButton swipeButton, float width, int colorRes) {
        this.button = swipeButton;
        this.width = width;
        this.colorRes = colorRes;
    }

    @Override
    public final Shader resize(int shapeWidth, int shapeHeight) {
        float f = this.width;
        float f2 = f - this.button.swipeRange;
        // Example: with width 300 and swipeRange 100, the gradient spans x 300 to 200 and reaches
        // the resource color at x 250.
        return new LinearGradient(f, 0.0f, f2, 0.0f, new int[]{this.button.activeColor, this.button.getContext().getResources().getColor(this.colorRes)}, new float[]{0.0f, 0.5f}, Shader.TileMode.CLAMP);
    }
}
