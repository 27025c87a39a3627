/*
 * Draws line-chart data points as prerendered circle bitmaps rather than drawing each circle as
 * shapes. drawCircles walks each visible data set that has circles enabled and at least one entry,
 * and gets or creates that set's BitmapPathState in circleCache. When the cached bitmap array is
 * missing or sized wrong, it fills the array with one bitmap per circle color. It then blits the
 * matching bitmap at every entry that is visible on screen. pointBuffer is reused for every
 * entry's value-to-pixel conversion.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.renderer.LineChartRenderer;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.HashMap;
import java.util.List;

public final class CircleBitmapLineRenderer extends LineChartRenderer {
    /**
     * Two-slot scratch array holding x then y. trans.pointValuesToPixel overwrites it in place
     * with the pixel coordinates of the current entry.
     */
    public final float[] pointBuffer = new float[2];
    /**
     * Maps each ILineDataSet to its BitmapPathState, so circle bitmaps survive between draw
     * passes.
     */
    public final HashMap circleCache = new HashMap();

    public CircleBitmapLineRenderer(LineDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
    }

    @Override
    public final void drawCircles(Canvas c) {

        mRenderPaint.setStyle(Paint.Style.FILL);

        // Animation progress on the y axis. Entry y values are scaled by it, so during an animated
        // reveal the circles rise with the line.
        float phaseY = mAnimator.getPhaseY();

        pointBuffer[0] = 0;
        pointBuffer[1] = 0;

        List<ILineDataSet> dataSets = mChart.getLineData().getDataSets();

        for (int i = 0; i < dataSets.size(); i++) {

            ILineDataSet dataSet = dataSets.get(i);

            if (!dataSet.isVisible() || !dataSet.isDrawCirclesEnabled() ||
                    dataSet.getEntryCount() == 0)
                continue;

            mCirclePaintInner.setColor(dataSet.getCircleHoleColor());

            Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());


            // Computes the window of entry indexes inside the visible x range for this data set;
            // lower and upper below are taken from it.
            mXBounds.set(mChart, dataSet);

            float circleRadius = dataSet.getCircleRadius();
            float circleHoleRadius = dataSet.getCircleHoleRadius();

            // A hole is drawn only when it is enabled and its radius lies strictly between zero
            // and the circle radius. Radius 4 with hole 2 qualifies, but hole 4 or hole 0 does
            // not.
            boolean drawCircleHole = dataSet.isDrawCircleHoleEnabled() &&
                    circleHoleRadius < circleRadius &&
                    circleHoleRadius > 0.f;
            // A COLOR_NONE hole is cut out of the circle with a path, so it is truly transparent
            // instead of being painted over.
            boolean drawTransparentCircleHole = drawCircleHole &&
                    dataSet.getCircleHoleColor() == ColorTemplate.COLOR_NONE;

            BitmapPathState cache;

            if (circleCache.containsKey(dataSet)) {
                cache = (BitmapPathState) circleCache.get(dataSet);
            } else {
                cache = new BitmapPathState(this);
                circleCache.put(dataSet, cache);
            }


            // Circle bitmaps are only rebuilt when the cached array is created anew
            if (cache.bitmaps == null ||
                    cache.bitmaps.length != dataSet.getCircleColorCount()) {
                // One bitmap is made per circle color. A data set with three colors gets three
                // bitmaps, and entry j later uses bitmap j % 3.
                cache.bitmaps = new Bitmap[dataSet.getCircleColorCount()];

                Path cPath = cache.path;
                CircleBitmapLineRenderer cCircleBitmapLineRenderer = cache.owner;
                int cColorCount = dataSet.getCircleColorCount();
                float cDataSetCircleRadius = dataSet.getCircleRadius();
                float cCircleHoleRadius = dataSet.getCircleHoleRadius();

                for (int j = 0; j < cColorCount; j++) {

                    Bitmap.Config conf = Bitmap.Config.ARGB_4444;
                    // Each bitmap is a square 2.1 times the radius on a side, truncated to int.
                    // Radius 4 gives 8.4, truncated to 8 pixels, which just holds a circle
                    // centered at (4, 4).
                    Bitmap circleBitmap = Bitmap.createBitmap((int) (cDataSetCircleRadius * 2.1), (int) (cDataSetCircleRadius * 2.1), conf);
                    Canvas cCanvas = new Canvas(circleBitmap);
                    cache.bitmaps[j] = circleBitmap;

                    // The shared render paint is recolored for each bitmap, so it has to be set
                    // before either drawing branch below.
                    cCircleBitmapLineRenderer.mRenderPaint.setColor(dataSet.getCircleColor(j));

                    if (drawTransparentCircleHole) {
                        // Begin path for circle with hole
                        cPath.reset();

                        // An outer clockwise circle and an inner counterclockwise circle make the
                        // path's default winding fill leave the inner disc empty.
                        cPath.addCircle(
                                cDataSetCircleRadius,
                                cDataSetCircleRadius,
                                cDataSetCircleRadius,
                                Path.Direction.CW);

                        // Cut hole in path
                        cPath.addCircle(
                                cDataSetCircleRadius,
                                cDataSetCircleRadius,
                                cCircleHoleRadius,
                                Path.Direction.CCW);

                        // Fill in-circle with new color
                        cCanvas.drawPath(cPath, cCircleBitmapLineRenderer.mRenderPaint);
                    } else {

                        // Opaque-hole case: the full circle is filled first, then the hole is
                        // painted on top with mCirclePaintInner, whose color was set from
                        // getCircleHoleColor earlier.
                        cCanvas.drawCircle(
                                cDataSetCircleRadius,
                                cDataSetCircleRadius,
                                cDataSetCircleRadius,
                                cCircleBitmapLineRenderer.mRenderPaint);

                        if (drawCircleHole) {
                            cCanvas.drawCircle(
                                    cDataSetCircleRadius,
                                    cDataSetCircleRadius,
                                    cCircleHoleRadius,
                                    cCircleBitmapLineRenderer.mCirclePaintInner);
                        }
                    }
                }
            }

            // upper is inclusive, so the loop visits range + 1 entries starting at min.
            int lower = mXBounds.min;
            int upper = lower + mXBounds.range;


            for (int j = lower; j <= upper; j++) {

                Entry e = dataSet.getEntryForIndex(j);

                // A null entry stops this data set's loop entirely instead of skipping just that
                // index.
                if (e == null)
                    break;

                // Entries whose data is a VitalwertStatus with status 2 get no circle. All other
                // entries are drawn, including entries that carry no such data.
                if ((e.getData() instanceof VitalwertStatus) && ((VitalwertStatus) e.getData()).status == 2) {
                    continue;
                }

                pointBuffer[0] = e.getX();
                pointBuffer[1] = e.getY() * phaseY;

                // Converts the value pair in place to screen pixels, using the transformer of this
                // data set's axis.
                trans.pointValuesToPixel(pointBuffer);

                // Once an entry lies past the right edge, the loop stops and later entries of this
                // data set are not drawn.
                if (!mViewPortHandler.isInBoundsRight(pointBuffer[0]))
                    break;

                // make sure the circles don't do shitty things outside bounds
                if (!mViewPortHandler.isInBoundsLeft(pointBuffer[0])
                        || !mViewPortHandler.isInBoundsY(pointBuffer[1]))
                    continue;

                // Colors cycle by entry index. With two colors, indexes 0, 2 and 4 use the first
                // bitmap and 1, 3 and 5 the second.
                Bitmap bmp = cache.bitmaps[j % cache.bitmaps.length];

                // Subtracting the radius centers the bitmap on the point, because the circle was
                // drawn at (radius, radius) inside the bitmap.
                if (bmp != null)
                    c.drawBitmap(bmp, pointBuffer[0] - circleRadius, pointBuffer[1] - circleRadius, null);
            }
        }
    }

}
