// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, served only by JitPack, which this build cannot
// reach). Plain stand-in that lets the code run: a small line and pie chart with the members the project calls.
// Here: PieChartRenderer, draws the slices into a bitmap the size of the chart, then the hole over them.
package com.github.mikephil.charting.renderer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class PieChartRenderer extends DataRenderer {
    protected final PieChart mChart;
    protected Canvas mBitmapCanvas;
    private Bitmap mDrawBitmap;
    private final Paint mHolePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PieChartRenderer(PieChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
        mHolePaint.setColor(Color.WHITE);
    }

    @Override
    public void drawData(Canvas c) {
        int width = (int) mViewPortHandler.getChartWidth();
        int height = (int) mViewPortHandler.getChartHeight();
        if (width <= 0 || height <= 0) return;
        if (mDrawBitmap == null || mDrawBitmap.getWidth() != width || mDrawBitmap.getHeight() != height) {
            mDrawBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            mBitmapCanvas = new Canvas(mDrawBitmap);
        }
        mDrawBitmap.eraseColor(Color.TRANSPARENT);
        PieData data = mChart.getData();
        if (data != null) {
            for (IPieDataSet set : data.getDataSets()) {
                if (set.isVisible() && set.getEntryCount() > 0) drawDataSet(c, set);
            }
        }
        c.drawBitmap(mDrawBitmap, 0, 0, null);
    }

    protected void drawDataSet(Canvas c, IPieDataSet dataSet) {
        float rotation = mChart.getRotationAngle();
        float phaseX = mAnimator.getPhaseX();
        float phaseY = mAnimator.getPhaseY();
        RectF circleBox = mChart.getCircleBox();
        float[] drawAngles = mChart.getDrawAngles();
        MPPointF center = mChart.getCenterCircleBox();
        float radius = mChart.getRadius();
        float angleOffset = 0f;
        Path path = new Path();
        for (int j = 0; j < dataSet.getEntryCount() && j < drawAngles.length; j++) {
            float angle = drawAngles[j];
            if (Math.abs(dataSet.getEntryForIndex(j).getY()) > Utils.FLOAT_EPSILON) {
                mRenderPaint.setColor(dataSet.getColor(j));
                float start = rotation + angleOffset * phaseY;
                float sweep = angle * phaseY;
                path.reset();
                if (sweep >= 360f) {
                    path.addCircle(center.x, center.y, radius, Path.Direction.CW);
                } else {
                    path.moveTo(center.x, center.y);
                    path.arcTo(circleBox, start, sweep);
                    path.close();
                }
                mBitmapCanvas.drawPath(path, mRenderPaint);
            }
            angleOffset += angle * phaseX;
        }
        MPPointF.recycleInstance(center);
    }

    protected float getSliceSpace(IPieDataSet dataSet) {
        return dataSet.getSliceSpace();
    }

    /**
     * For a slice whose two edges are pulled apart: the distance from the centre to the middle of the chord
     * between the slice's arc ends, the innermost point such a slice keeps.
     */
    protected float calculateMinimumRadiusForSpacedSlice(MPPointF center, float radius, float angle,
            float arcStartPointX, float arcStartPointY, float startAngle, float sweepAngle) {
        double end = (startAngle + sweepAngle) * Utils.DEG2RAD;
        float arcEndPointX = center.x + radius * (float) Math.cos(end);
        float arcEndPointY = center.y + radius * (float) Math.sin(end);
        float midX = (arcStartPointX + arcEndPointX) / 2f;
        float midY = (arcStartPointY + arcEndPointY) / 2f;
        return (float) Math.hypot(midX - center.x, midY - center.y);
    }

    @Override
    public void drawExtras(Canvas c) {
        if (!mChart.isDrawHoleEnabled() || mChart.getHoleRadius() <= 0f) return;
        MPPointF center = mChart.getCenterCircleBox();
        c.drawCircle(center.x, center.y, mChart.getRadius() * mChart.getHoleRadius() / 100f, mHolePaint);
    }
}
