/*
 * Outlines one recognised text block on a graphic overlay: the block's bounding box becomes the
 * rectangle given to the base class, and draw strokes that rectangle as an unfilled white outline
 * 4 pixels wide.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.google.mlkit.vision.text.Text;

import de.peltevia.vivendimobil.common.GraphicOverlay;

public final class TextBlockOverlayGraphic extends ScaledOverlayRect
{
    public final Paint strokePaint;

    public TextBlockOverlayGraphic(GraphicOverlay overlay, Text.TextBlock textBlock)
    {
        super(overlay, new RectF(textBlock.getBoundingBox()));

        // Built once per graphic, so draw allocates nothing on each frame.
        strokePaint = new Paint();
        strokePaint.setColor(Color.WHITE);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(4.0f);
    }

    @Override
    public final void draw(Canvas canvas)
    {
        canvas.drawRect(bounds, strokePaint);
    }
}
