// Stand-in for io.togoto.imagezoomcrop.photoview.PhotoViewAttacher of the imagezoomcrop library (no registry
// serves it): makes an ImageView's image zoomable (pinch, double tap through medium and maximum scale) and
// pannable with a matrix. Without an image-bounds listener, scale 1 fits the image into the view; with one,
// scales are multiples of the image's own size and the image is kept covering the listener's area.
package io.togoto.imagezoomcrop.photoview;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

public class PhotoViewAttacher implements View.OnTouchListener {
    private final ImageView imageView;
    private final Matrix baseMatrix = new Matrix();
    private final Matrix userMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    private IGetImageBounds boundsListener;
    private float minScale = 1f;
    private float mediumScale = 1.75f;
    private float maxScale = 3f;

    public PhotoViewAttacher(ImageView imageView) {
        this.imageView = imageView;
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        imageView.setOnTouchListener(this);
        scaleDetector = new ScaleGestureDetector(imageView.getContext(),
                new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                    @Override
                    public boolean onScale(ScaleGestureDetector detector) {
                        float target = clamp(getScale() * detector.getScaleFactor());
                        float factor = target / getScale();
                        userMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                        apply();
                        return true;
                    }
                });
        gestureDetector = new GestureDetector(imageView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                userMatrix.postTranslate(-distanceX, -distanceY);
                apply();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                float scale = getScale();
                float next = scale < mediumScale - 0.001f ? mediumScale
                        : scale < maxScale - 0.001f ? maxScale : minScale;
                scaleTo(next, e.getX(), e.getY());
                return true;
            }
        });
    }

    public void setImageBoundsListener(IGetImageBounds listener) {
        this.boundsListener = listener;
        update();
    }

    public void setMinimumScale(float scale) { minScale = scale; }
    public void setMediumScale(float scale) { mediumScale = scale; }
    public void setMaximumScale(float scale) { maxScale = scale; }

    public void setScale(float scale) {
        scaleTo(scale, imageView.getWidth() / 2f, imageView.getHeight() / 2f);
    }

    /** Starts again from the base position after the drawable or the view size changed. */
    public void update() {
        Drawable drawable = imageView.getDrawable();
        baseMatrix.reset();
        userMatrix.reset();
        int viewWidth = imageView.getWidth();
        int viewHeight = imageView.getHeight();
        if (drawable != null && viewWidth > 0 && viewHeight > 0
                && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            RectF source = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            RectF target = new RectF(0, 0, viewWidth, viewHeight);
            if (boundsListener == null) {
                baseMatrix.setRectToRect(source, target, Matrix.ScaleToFit.CENTER);
            } else {
                baseMatrix.setTranslate((viewWidth - source.width()) / 2f, (viewHeight - source.height()) / 2f);
            }
        }
        apply();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (imageView.getDrawable() == null) return false;
        boolean handled = scaleDetector.onTouchEvent(event);
        handled |= gestureDetector.onTouchEvent(event);
        return handled;
    }

    private void scaleTo(float scale, float focusX, float focusY) {
        float factor = clamp(scale) / getScale();
        userMatrix.postScale(factor, factor, focusX, focusY);
        apply();
    }

    private float getScale() {
        float[] values = new float[9];
        userMatrix.getValues(values);
        float scale = (float) Math.hypot(values[Matrix.MSCALE_X], values[Matrix.MSKEW_Y]);
        return scale == 0f ? 1f : scale;
    }

    private float clamp(float scale) {
        return Math.max(minScale, Math.min(maxScale, scale));
    }

    private void apply() {
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(userMatrix);
        Drawable drawable = imageView.getDrawable();
        if (drawable != null) {
            RectF shown = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            drawMatrix.mapRect(shown);
            RectF area = area();
            float dx = 0;
            float dy = 0;
            if (shown.width() <= area.width()) dx = area.centerX() - shown.centerX();
            else if (shown.left > area.left) dx = area.left - shown.left;
            else if (shown.right < area.right) dx = area.right - shown.right;
            if (shown.height() <= area.height()) dy = area.centerY() - shown.centerY();
            else if (shown.top > area.top) dy = area.top - shown.top;
            else if (shown.bottom < area.bottom) dy = area.bottom - shown.bottom;
            if (dx != 0 || dy != 0) {
                userMatrix.postTranslate(dx, dy);
                drawMatrix.postTranslate(dx, dy);
            }
        }
        imageView.setImageMatrix(drawMatrix);
    }

    /** The area the image has to cover: the listener's bounds, else the whole view. */
    private RectF area() {
        Rect bounds = boundsListener != null ? boundsListener.getImageBounds() : null;
        if (bounds != null && !bounds.isEmpty()) return new RectF(bounds);
        return new RectF(0, 0, imageView.getWidth(), imageView.getHeight());
    }
}
