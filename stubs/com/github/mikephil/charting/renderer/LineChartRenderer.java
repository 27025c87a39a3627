// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, served only by JitPack, which this build cannot
// reach). Plain stand-in that lets the code run: a small line and pie chart with the members the project calls.
// Here: LineChartRenderer, draws each line (straight, stepped or smoothed), its fill and its point circles.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class LineChartRenderer extends DataRenderer {
    protected final LineDataProvider mChart;
    protected final Paint mCirclePaintInner = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final XBounds mXBounds = new XBounds();

    public LineChartRenderer(LineDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
        mCirclePaintInner.setStyle(Paint.Style.FILL);
    }

    /** The range of entry indices to draw, shortened by the x phase. */
    protected class XBounds {
        public int min;
        public int max;
        public int range;

        public void set(LineDataProvider chart, ILineDataSet dataSet) {
            min = 0;
            max = Math.max(0, dataSet.getEntryCount() - 1);
            range = (int) ((max - min) * Math.max(0f, Math.min(1f, mAnimator.getPhaseX())));
        }
    }

    @Override
    public void drawData(Canvas c) {
        if (mChart.getLineData() == null) return;
        for (ILineDataSet set : mChart.getLineData().getDataSets()) {
            if (set.isVisible() && set.getEntryCount() > 0) drawDataSet(c, set);
        }
    }

    protected void drawDataSet(Canvas c, ILineDataSet dataSet) {
        Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());
        mXBounds.set(mChart, dataSet);
        int last = mXBounds.min + mXBounds.range;
        float phaseY = mAnimator.getPhaseY();
        float[] pts = new float[(last - mXBounds.min + 1) * 2];
        for (int i = mXBounds.min, p = 0; i <= last; i++, p += 2) {
            Entry e = dataSet.getEntryForIndex(i);
            pts[p] = e.getX();
            pts[p + 1] = e.getY() * phaseY;
        }
        trans.pointValuesToPixel(pts);
        Path line = new Path();
        line.moveTo(pts[0], pts[1]);
        for (int p = 2; p < pts.length; p += 2) {
            float px = pts[p - 2];
            float py = pts[p - 1];
            float x = pts[p];
            float y = pts[p + 1];
            switch (dataSet.getMode()) {
                case STEPPED:
                    line.lineTo(x, py);
                    line.lineTo(x, y);
                    break;
                case CUBIC_BEZIER:
                case HORIZONTAL_BEZIER:
                    float mid = (px + x) / 2f;
                    line.cubicTo(mid, py, mid, y, x, y);
                    break;
                default:
                    line.lineTo(x, y);
            }
        }
        if (dataSet.isDrawFilledEnabled() && pts.length >= 4) {
            Path fill = new Path(line);
            fill.lineTo(pts[pts.length - 2], mViewPortHandler.contentBottom());
            fill.lineTo(pts[0], mViewPortHandler.contentBottom());
            fill.close();
            Drawable drawable = dataSet.getFillDrawable();
            if (drawable != null) {
                int saved = c.save();
                c.clipPath(fill);
                drawable.setBounds((int) mViewPortHandler.contentLeft(), (int) mViewPortHandler.contentTop(),
                        (int) mViewPortHandler.contentRight(), (int) mViewPortHandler.contentBottom());
                drawable.draw(c);
                c.restoreToCount(saved);
            } else {
                mRenderPaint.setStyle(Paint.Style.FILL);
                mRenderPaint.setColor(dataSet.getColor());
                mRenderPaint.setAlpha(85);
                c.drawPath(fill, mRenderPaint);
                mRenderPaint.setAlpha(255);
            }
        }
        mRenderPaint.setStyle(Paint.Style.STROKE);
        mRenderPaint.setColor(dataSet.getColor());
        mRenderPaint.setStrokeWidth(dataSet.getLineWidth());
        mRenderPaint.setPathEffect(dataSet.getDashPathEffect());
        c.drawPath(line, mRenderPaint);
        mRenderPaint.setPathEffect(null);
        mRenderPaint.setStyle(Paint.Style.FILL);
        if (dataSet.isDrawValuesEnabled()) {
            mValuePaint.setColor(dataSet.getValueTextColor());
            mValuePaint.setTextSize(dataSet.getValueTextSize());
            for (int i = mXBounds.min, p = 0; i <= last; i++, p += 2) {
                String text = dataSet.getValueFormatter().getFormattedValue(dataSet.getEntryForIndex(i).getY());
                c.drawText(text, pts[p], pts[p + 1] - dataSet.getCircleRadius() - Utils.convertDpToPixel(2f), mValuePaint);
            }
        }
    }

    @Override
    public void drawExtras(Canvas c) {
        drawCircles(c);
    }

    protected void drawCircles(Canvas c) {
        if (mChart.getLineData() == null) return;
        float phaseY = mAnimator.getPhaseY();
        float[] point = new float[2];
        for (ILineDataSet set : mChart.getLineData().getDataSets()) {
            if (!set.isVisible() || !set.isDrawCirclesEnabled() || set.getEntryCount() == 0) continue;
            Transformer trans = mChart.getTransformer(set.getAxisDependency());
            mXBounds.set(mChart, set);
            float radius = set.getCircleRadius();
            float holeRadius = set.getCircleHoleRadius();
            boolean hole = set.isDrawCircleHoleEnabled() && holeRadius < radius && holeRadius > 0f
                    && set.getCircleHoleColor() != ColorTemplate.COLOR_NONE;
            mCirclePaintInner.setColor(set.getCircleHoleColor());
            for (int i = mXBounds.min; i <= mXBounds.min + mXBounds.range; i++) {
                Entry e = set.getEntryForIndex(i);
                if (e == null) break;
                point[0] = e.getX();
                point[1] = e.getY() * phaseY;
                trans.pointValuesToPixel(point);
                if (!mViewPortHandler.isInBoundsRight(point[0])) break;
                if (!mViewPortHandler.isInBoundsLeft(point[0]) || !mViewPortHandler.isInBoundsY(point[1])) continue;
                mRenderPaint.setColor(set.getCircleColor(i));
                c.drawCircle(point[0], point[1], radius, mRenderPaint);
                if (hole) c.drawCircle(point[0], point[1], holeRadius, mCirclePaintInner);
            }
        }
    }
}
