/*
 * Outlines one detected ML Kit barcode on a GraphicOverlay. The constructor hands the barcode's
 * bounding box to ScaledOverlayRect as a RectF and prepares a white stroke paint, and draw paints
 * the inherited bounds rectangle with that paint.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.google.mlkit.vision.barcode.common.Barcode;

import de.peltevia.vivendimobil.common.GraphicOverlay;

public final class BarcodeGraphic extends ScaledOverlayRect {
    public final Paint paint = new Paint();

    public BarcodeGraphic(GraphicOverlay graphicOverlay, Barcode barcode) {
        super(graphicOverlay, new RectF(barcode.getBoundingBox()));
        // STROKE draws only the outline, 4 px wide.
        this.paint.setColor(Color.WHITE);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(4.0f);
    }

    @Override
    public final void draw(Canvas canvas) {
        canvas.drawRect(bounds, this.paint);
    }
}
