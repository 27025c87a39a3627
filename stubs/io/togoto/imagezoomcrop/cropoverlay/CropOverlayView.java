// Stand-in for io.togoto.imagezoomcrop.cropoverlay.CropOverlayView of the imagezoomcrop library (no registry
// serves it): a view laid over the photo that darkens everything outside a square crop area, centred in the
// view, and publishes that area through Edge and getImageBounds(). Attributes (R.styleable.CropOverlayView):
// marginSide, marginTop, minWidth, maxWidth, cornerRadius, guideLines, overlayColor.
package io.togoto.imagezoomcrop.cropoverlay;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import de.peltevia.vivendimobil5.R;
import io.togoto.imagezoomcrop.cropoverlay.edge.Edge;

public class CropOverlayView extends View {
    private final Paint overlayPaint = new Paint();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint guidePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF cropRect = new RectF();
    private final Path overlayPath = new Path();
    private float marginSide;
    private float marginTop;
    private float minWidth;
    private float maxWidth;
    private float cornerRadius;
    private boolean guideLines = true;

    public CropOverlayView(Context context) {
        this(context, null);
    }

    public CropOverlayView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CropOverlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        int overlayColor = 0xB0000000;
        marginSide = 16 * density;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CropOverlayView, defStyleAttr, 0);
            try {
                marginSide = a.getDimension(R.styleable.CropOverlayView_marginSide, marginSide);
                marginTop = a.getDimension(R.styleable.CropOverlayView_marginTop, 0);
                minWidth = a.getDimension(R.styleable.CropOverlayView_minWidth, 0);
                maxWidth = a.getDimension(R.styleable.CropOverlayView_maxWidth, 0);
                cornerRadius = a.getDimension(R.styleable.CropOverlayView_cornerRadius, 0);
                guideLines = a.getBoolean(R.styleable.CropOverlayView_guideLines, true);
                overlayColor = a.getColor(R.styleable.CropOverlayView_overlayColor, overlayColor);
            } finally {
                a.recycle();
            }
        }
        overlayPaint.setColor(overlayColor);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(0xFFFFFFFF);
        borderPaint.setStrokeWidth(2 * density);
        guidePaint.setStyle(Paint.Style.STROKE);
        guidePaint.setColor(0x80FFFFFF);
        guidePaint.setStrokeWidth(density);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float size = Math.min(w - 2 * marginSide, h - 2 * marginTop);
        if (maxWidth > 0) size = Math.min(size, maxWidth);
        if (minWidth > 0) size = Math.max(size, minWidth);
        float left = (w - size) / 2f;
        float top = Math.max(marginTop, (h - size) / 2f);
        cropRect.set(left, top, left + size, top + size);
        Edge.LEFT.setCoordinate(cropRect.left);
        Edge.TOP.setCoordinate(cropRect.top);
        Edge.RIGHT.setCoordinate(cropRect.right);
        Edge.BOTTOM.setCoordinate(cropRect.bottom);
        overlayPath.reset();
        overlayPath.setFillType(Path.FillType.EVEN_ODD);
        overlayPath.addRect(0, 0, w, h, Path.Direction.CW);
        overlayPath.addRoundRect(cropRect, cornerRadius, cornerRadius, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(overlayPath, overlayPaint);
        canvas.drawRoundRect(cropRect, cornerRadius, cornerRadius, borderPaint);
        if (guideLines) {
            float thirdW = cropRect.width() / 3f;
            float thirdH = cropRect.height() / 3f;
            for (int i = 1; i < 3; i++) {
                canvas.drawLine(cropRect.left + i * thirdW, cropRect.top, cropRect.left + i * thirdW, cropRect.bottom, guidePaint);
                canvas.drawLine(cropRect.left, cropRect.top + i * thirdH, cropRect.right, cropRect.top + i * thirdH, guidePaint);
            }
        }
    }

    /** The crop area in view coordinates. */
    public Rect getImageBounds() {
        return new Rect((int) cropRect.left, (int) cropRect.top, (int) cropRect.right, (int) cropRect.bottom);
    }
}
