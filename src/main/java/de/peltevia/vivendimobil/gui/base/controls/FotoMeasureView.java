/*
 * A drawing overlay on which the user taps points to measure a photo. Each finger lift adds a
 * Point. In Measure mode every second tap turns the pair into a horizontal or vertical reference
 * line, and in Polygon mode the taps form a closed outline. redraw rebuilds one shared Path from
 * the point lists once onSizeChanged has created the off-screen bitmap, and onDraw paints the
 * bitmap and then the path. measuredArea and scaledValue turn pixel spans into scaled values, and
 * an optional menu item is retitled by setMode and enabled once enough points exist.
 */
package de.peltevia.vivendimobil.gui.base.controls;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;

import de.peltevia.vivendimobil5.R;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;

import unnamed.PointSetBounds;
import unnamed.DrawTool;
import unnamed.SizeOption;

public class FotoMeasureView extends View {

    /**
     * Held weakly, so the view does not keep the menu item alive; every access goes through
     * setMenuItemEnabled or setMode, which skip a null or cleared reference.
     */
    public WeakReference<MenuItem> menuItemRef;

    public DrawTool mode = DrawTool.None;
    public SizeOption scaleMode = SizeOption.Size5cm;

    public Bitmap    bitmap     = null;
    public Canvas    canvas     = null;
    public final Path path;
    public final Paint strokePaint;
    public final Paint bitmapPaint;

    /**
     * Raw lists of Point: points holds taps not yet classified (all taps in Polygon mode), while
     * horizontalPoints and verticalPoints are only filled by copying a two-point list in
     * onTouchEvent.
     */
    public final ArrayList points = new ArrayList();
    public final ArrayList horizontalPoints = new ArrayList();
    public final ArrayList verticalPoints = new ArrayList();

    /**
     * Product of two pixel spans. If both pairs exist it multiplies the x span of horizontalPoints
     * by the y span of verticalPoints. Otherwise the single existing pair's span is squared, and
     * with no pair the result is 0. Example: a vertical pair at y 100 and y 160 alone gives 60 *
     * 60 = 3600.
     */
    public final int measuredArea() {

        int vDist = 0;
        int hDist = 0;

        if (verticalPoints.size() == 2 && horizontalPoints.size() == 2) {
            vDist = Math.abs(((Point) horizontalPoints.get(0)).x - ((Point) horizontalPoints.get(1)).x);
            hDist = Math.abs(((Point) verticalPoints.get(0)).y - ((Point) verticalPoints.get(1)).y);
        }
        else {
            if (verticalPoints.size() == 2) {
                vDist = Math.abs(((Point) verticalPoints.get(0)).y - ((Point) verticalPoints.get(1)).y);
                hDist = vDist;
            }
            else if (horizontalPoints.size() == 2) {
                hDist = Math.abs(((Point) horizontalPoints.get(0)).x - ((Point) horizontalPoints.get(1)).x);
                vDist = hDist;
            }
        }

        return vDist * hDist;
    }

    /**
     * Computes |length| times the scale factor divided by dpi. The factor is squared when area is
     * true, to match the pixel-squared value of measuredArea. divide keeps the scale of the
     * product and rounds half up. Example: length 200, factor 5 and dpi 100 give 10. A dpi of zero
     * returns 0.0 instead of throwing ArithmeticException.
     */
    public final BigDecimal scaledValue(int length, int dpi, boolean area) {

        var factor = area ? scaleMode.lengthCm * scaleMode.lengthCm : scaleMode.lengthCm;
        var cmToInch = BigDecimal.valueOf(factor);
        var dpiValue = BigDecimal.valueOf(dpi);
        var bigLength = BigDecimal.valueOf(Math.abs(length));
        var result = BigDecimal.valueOf(0.0);
        if (dpiValue.compareTo(BigDecimal.ZERO) != 0) {
            result = bigLength.multiply(cmToInch).divide(dpiValue, RoundingMode.HALF_UP);
        }
        return result;
    }

    public final void reset() {

        // Pending taps are cleared in every mode, but the line pairs only in Measure mode, so
        // pairs set earlier survive a reset made in another mode.
        points.clear();
        if (mode == DrawTool.Measure) {
            horizontalPoints.clear();
            verticalPoints.clear();
            setMenuItemEnabled(false);
        }
        else if (mode == DrawTool.Polygon) {
            setMenuItemEnabled(false);
        }
        if (bitmap != null)
            bitmap.eraseColor(0);
        if (canvas != null)
            canvas.drawColor(0);
        redraw();
    }

    /**
     * Rebuilds the path from scratch: clears the bitmap, recomputes the stroke width and appends
     * the lists of the current mode, leaving the path empty in None mode. Does nothing until
     * onSizeChanged has created bitmap and canvas.
     */
    public final void redraw() {

        if (canvas == null || bitmap == null)
            return;
        canvas.drawColor(0);
        bitmap.eraseColor(0);

        // Four scaled pixels, so a scaledDensity of 2.0 gives an 8 px stroke; it is recomputed on
        // each redraw from the current display metrics.
        int strokeWidth = Math.round(4.0f * getResources().getDisplayMetrics().scaledDensity);
        strokePaint.setStrokeWidth(strokeWidth);
        path.reset();

        if (mode == DrawTool.Measure) {
            drawPoints(points);
            drawPoints(verticalPoints);
            drawPoints(horizontalPoints);
        }
        else if (mode == DrawTool.Polygon) {
            drawPoints(points);
        }

        invalidate();
    }

    /**
     * Adds one subpath per list. It moves to the first point, then draws a line to every point and
     * a 10 px circle around each. In Polygon mode it closes back to the start. The first lineTo
     * has zero length because it targets the start point itself, and an empty list adds nothing.
     */
    public final void drawPoints(ArrayList collection) {

        if (collection.size() > 0) {
            Point startPos = (Point) collection.get(0);
            path.moveTo(startPos.x, startPos.y);
            for (Object obj : collection) {
                Point point = (Point) obj;
                path.lineTo(point.x, point.y);
                path.addCircle(point.x, point.y, 10.0f, Path.Direction.CCW);
            }
            if (mode == DrawTool.Polygon)
                path.lineTo(startPos.x, startPos.y);
        }
    }

    public final void setMenuItemEnabled(boolean enabled) {

        if (menuItemRef != null) {
            var menuItem = menuItemRef.get();
            if (menuItem != null)
                menuItem.setEnabled(enabled);
        }
    }

    /**
     * Copies every tapped point into a PointSetBounds, growing its coordinate arrays as needed,
     * and widens result.bounds by each point when bounds is set.
     */
    public PointSetBounds getMarkedField() {

        var result = new PointSetBounds();
        result.xValues = new int[4];
        result.yValues = new int[4];

        for (Object collectionObject : points) {

            Point currentPoint = (Point) collectionObject;
            int x = currentPoint.x;
            int y = currentPoint.y;

            // Capacity doubles from the initial 4: the fifth point (pointCount 4) reallocates both
            // arrays to 8, and the ninth to 16.
            if (result.pointCount >= result.xValues.length || result.pointCount >= result.yValues.length) {

                int desiredCapacity = result.pointCount * 2;
                int sizeToAlloc;
                if (desiredCapacity < 4) {
                    sizeToAlloc = 4;
                } else if ((desiredCapacity - 1 & desiredCapacity) != 0) {
                    sizeToAlloc = Integer.highestOneBit(desiredCapacity);
                } else {
                    sizeToAlloc = desiredCapacity;
                }

                result.xValues = Arrays.copyOf(result.xValues, sizeToAlloc);
                result.yValues = Arrays.copyOf(result.yValues, sizeToAlloc);
            }
            result.xValues[result.pointCount] = x;
            result.yValues[result.pointCount] = y;
            result.pointCount++;

            // For a point left of left, right grows by the distance moved and left becomes x;
            // otherwise right becomes the larger of right and x minus left. y is handled the same
            // way with top and bottom.
            if (result.bounds != null) {

                Rect pointBounds = result.bounds;
                int xMinNew = pointBounds.left;
                int xMaxNew = pointBounds.right;
                if (x < xMinNew) {
                    xMaxNew += xMinNew - x;
                    xMinNew = x;
                }
                else {
                    int xMax = x - xMinNew;
                    xMaxNew = Math.max(xMaxNew, xMax);
                }

                int yMinNew = pointBounds.top;
                int yMaxNew = pointBounds.bottom;
                if (y < yMinNew) {
                    yMaxNew += yMinNew - y;
                    yMinNew = y;
                }
                else {
                    int yMax = y - yMinNew;
                    yMaxNew = Math.max(yMaxNew, yMax);
                }

                pointBounds.bottom = yMaxNew;
                pointBounds.top = yMinNew;
                pointBounds.right = xMaxNew;
                pointBounds.left = xMinNew;
            }
        }
        return result;
    }

    public DrawTool getMode() {
        return mode;
    }

    public SizeOption getScaleMode() {
        return scaleMode;
    }

    /**
     * Paint and path are built once here and reused; later only redraw changes the stroke width.
     */
    public FotoMeasureView(Context pContext, AttributeSet attrs) {

        super(pContext, attrs);

        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setDither(true);
        strokePaint.setColor(getResources().getColor(R.color.assessmentPflichtfeld));
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        int strokeWidth = Math.round(4.0f * getResources().getDisplayMetrics().scaledDensity);
        strokePaint.setStrokeWidth(strokeWidth);
        path = new Path();
        bitmapPaint = new Paint(Paint.DITHER_FLAG);
    }

    /**
     * Paints the off-screen bitmap and then the shared path over it, so it relies on onSizeChanged
     * having created bitmap before the first draw.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        canvas.drawColor(0);
        canvas.drawBitmap(bitmap, 0.0f, 0.0f, bitmapPaint);
        canvas.drawPath(path, strokePaint);
    }

    @Override
    public final void onSizeChanged(int width, int height, int pOldW, int pOldH) {

        // The old bitmap is recycled before one of the new size replaces it, and redraw then
        // rebuilds the path for the new canvas.
        if (bitmap != null) {
            bitmap.recycle();
        }
        Bitmap.Config bitmapConfig = Bitmap.Config.ARGB_8888;
        bitmap = Bitmap.createBitmap(width, height, bitmapConfig);
        canvas = new Canvas(bitmap);
        redraw();
        super.onSizeChanged(width, height, pOldW, pOldH);
    }

    /**
     * Only ACTION_UP records a point, at the lift position truncated to int. The mode checks below
     * run for every event, and returning true keeps the rest of the gesture coming to this view.
     */
    @Override
    public final boolean onTouchEvent(MotionEvent pEvent) {

        float eventX = pEvent.getX();
        float eventY = pEvent.getY();

        switch (pEvent.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                invalidate();
                break;
            }
            case MotionEvent.ACTION_UP: {
                points.add(new Point((int) eventX, (int) eventY));
                redraw();
                invalidate();
                break;
            }
            default:
            case MotionEvent.ACTION_MOVE: {
                break;
            }
        }

        if (mode == DrawTool.Measure) {

            // A pair becomes a horizontal line when its x span is larger, or a vertical line when
            // its y span is larger. It replaces the previous line of that kind. With equal spans
            // the older point is dropped.
            if (points.size() == 2) {

                // Example: taps at (10,50) and (110,60) give spans 100 and 10, so they become the
                // horizontal pair.
                int currentSizeX = Math.abs(((Point) points.get(0)).x - ((Point) points.get(1)).x);
                int currentSizeY = Math.abs(((Point) points.get(0)).y - ((Point) points.get(1)).y);

                if (currentSizeX > currentSizeY) {
                    horizontalPoints.clear();
                    horizontalPoints.addAll(points);
                    points.clear();
                }
                else if (Math.abs(((Point) points.get(0)).x - ((Point) points.get(1)).x) < Math.abs(((Point) points.get(0)).y - ((Point) points.get(1)).y)) {
                    verticalPoints.clear();
                    verticalPoints.addAll(points);
                    points.clear();
                }
                else {
                    points.remove(0);
                }
                // The item is enabled as soon as either pair exists; otherwise its state is left
                // as it was.
                if (verticalPoints.size() == 2 || horizontalPoints.size() == 2)
                    setMenuItemEnabled(true);
            }
        }
        else if (mode == DrawTool.Polygon) {

            // A polygon needs at least three taps before the item is enabled.
            if (points.size() >= 3)
                setMenuItemEnabled(true);
        }
        return true;
    }

    public void setMenuItem(MenuItem menuItem) {
        menuItemRef = new WeakReference<>(menuItem);
    }

    /**
     * Retitles the menu item for the chosen tool (one title for None, one for Measure, a third for
     * any other mode) and always disables it, so the new mode must collect points first. Points
     * are neither cleared nor redrawn here.
     */
    public void setMode(DrawTool mode) {

        this.mode = mode;
        if (menuItemRef != null) {
            var menuItem = menuItemRef.get();
            if (menuItem != null) {
                if (mode == DrawTool.None) {
                    menuItem.setTitle(getContext().getString(R.string.wundfoto_edit_einmessen));
                }
                else if (mode == DrawTool.Measure) {
                    menuItem.setTitle(getContext().getString(R.string.wundfoto_edit_makieren));
                }
                else {
                    menuItem.setTitle(getContext().getString(R.string.wundfoto_edit_berechnen));
                }
            }
        }
        setMenuItemEnabled(false);
    }

    public void setScaleMode(SizeOption scaleMode) {
        this.scaleMode = scaleMode;
    }
}
