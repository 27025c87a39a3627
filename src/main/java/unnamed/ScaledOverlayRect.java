/*
 * Base for overlay graphics. It maps a rectangle into view coordinates once, at construction, by
 * multiplying by the overlay's scale and subtracting its offsets, then keeps the result as bounds
 * for the subclass's draw.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.RectF;

import de.peltevia.vivendimobil.common.GraphicOverlay;

public abstract class ScaledOverlayRect {
    public final RectF bounds;

    public abstract void draw(Canvas canvas);

    public ScaledOverlayRect(GraphicOverlay graphicOverlay, RectF rect) {
        float rectLeft = (rect.left * graphicOverlay.scale) - graphicOverlay.offsetX;
        float rectRight = (rect.right * graphicOverlay.scale) - graphicOverlay.offsetX;
        // Left and right are reordered so a negative scale still gives left <= right; top and
        // bottom are not reordered. Example: with scale -1 and offset 0, left 10 and right 30 map
        // to -10 and -30 and are stored as -30 and -10.
        rect.left = Math.min(rectLeft, rectRight);
        rect.right = Math.max(rectLeft, rectRight);
        rect.top = (rect.top * graphicOverlay.scale) - graphicOverlay.offsetY;
        rect.bottom = (rect.bottom * graphicOverlay.scale) - graphicOverlay.offsetY;
        // The RectF passed in is changed in place and kept, not copied.
        this.bounds = rect;
    }
}
