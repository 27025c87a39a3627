// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, served only by JitPack, which this build cannot
// reach). Plain stand-in that lets the code run: a small line and pie chart with the members the project calls.
// Here: LineChart, lines over an x axis and a left and right value axis.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.renderer.LineChartRenderer;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.renderer.YAxisRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;

public class LineChart extends Chart<LineData> implements LineDataProvider {
    protected YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    protected YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    protected Transformer mLeftAxisTransformer = new Transformer(mViewPortHandler);
    protected Transformer mRightAxisTransformer = new Transformer(mViewPortHandler);
    protected YAxisRenderer mAxisRendererLeft = new YAxisRenderer(mViewPortHandler, mAxisLeft, mLeftAxisTransformer);
    protected YAxisRenderer mAxisRendererRight = new YAxisRenderer(mViewPortHandler, mAxisRight, mRightAxisTransformer);
    protected XAxisRenderer mXAxisRenderer = new XAxisRenderer(mViewPortHandler, mXAxis, mLeftAxisTransformer);
    protected float mMinOffset = 15f;
    private boolean mDrawGridBackground;
    private final Paint mGridBackgroundPaint = new Paint();
    private final RectF mOffsetsBuffer = new RectF();

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRenderer = new LineChartRenderer(this, mAnimator, mViewPortHandler);
        mGridBackgroundPaint.setColor(Color.rgb(240, 240, 240));
    }

    @Override public LineData getLineData() { return mData; }
    public YAxis getAxisLeft() { return mAxisLeft; }
    public YAxis getAxisRight() { return mAxisRight; }

    @Override
    public Transformer getTransformer(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.RIGHT ? mRightAxisTransformer : mLeftAxisTransformer;
    }

    public void setXAxisRenderer(XAxisRenderer renderer) { mXAxisRenderer = renderer; }
    public void setRendererLeftYAxis(YAxisRenderer renderer) { mAxisRendererLeft = renderer; }
    public void setDrawGridBackground(boolean enabled) { mDrawGridBackground = enabled; }

    @Override
    public void calcMinMax() {
        mData.notifyDataChanged();
        float xMin = mData.getDataSetCount() == 0 ? 0f : mData.getXMin();
        float xMax = mData.getDataSetCount() == 0 ? 0f : mData.getXMax();
        mXAxis.calculate(xMin, xMax);
        float yMin = mData.getDataSetCount() == 0 ? 0f : mData.getYMin();
        float yMax = mData.getDataSetCount() == 0 ? 0f : mData.getYMax();
        mAxisLeft.calculate(yMin, yMax);
        mAxisRight.calculate(yMin, yMax);
    }

    @Override
    protected void calculateOffsets() {
        calculateLegendOffsets(mOffsetsBuffer);
        float left = mOffsetsBuffer.left;
        float top = mOffsetsBuffer.top;
        float right = mOffsetsBuffer.right;
        float bottom = mOffsetsBuffer.bottom;
        if (mAxisLeft.needsOffset()) left += labelWidth(mAxisLeft, mAxisRendererLeft.getPaintAxisLabels());
        if (mAxisRight.needsOffset()) right += labelWidth(mAxisRight, mAxisRendererRight.getPaintAxisLabels());
        if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()) {
            mXAxis.measureLabels(mXAxisRenderer.getPaintAxisLabels());
            float height = mXAxis.mLabelRotatedHeight + mXAxis.getYOffset();
            if (mXAxis.getPosition() != XAxis.XAxisPosition.TOP) bottom += height;
            if (mXAxis.getPosition() == XAxis.XAxisPosition.TOP || mXAxis.getPosition() == XAxis.XAxisPosition.BOTH_SIDED) top += height;
        }
        float min = Utils.convertDpToPixel(mMinOffset);
        mViewPortHandler.restrainViewPort(
                Math.max(min, left + getExtraLeftOffset()),
                Math.max(min, top + getExtraTopOffset()),
                Math.max(min, right + getExtraRightOffset()),
                Math.max(min, bottom + getExtraBottomOffset()));
        prepareOffsetMatrix();
        prepareValuePxMatrix();
    }

    private static float labelWidth(YAxis axis, Paint paint) {
        paint.setTextSize(axis.getTextSize());
        float width = 0f;
        for (int i = 0; i < axis.mEntryCount; i++) width = Math.max(width, Utils.calcTextWidth(paint, axis.getFormattedLabel(i)));
        return Math.max(Utils.convertDpToPixel(axis.getMinWidth()), width + axis.getXOffset() * 2f);
    }

    /** The transformers read the view port when they map a value, so nothing is kept here. */
    protected void prepareOffsetMatrix() {
    }

    protected void prepareValuePxMatrix() {
        mLeftAxisTransformer.prepareMatrixValuePx(mXAxis.mAxisMinimum, mXAxis.mAxisRange, mAxisLeft.mAxisRange, mAxisLeft.mAxisMinimum);
        mRightAxisTransformer.prepareMatrixValuePx(mXAxis.mAxisMinimum, mXAxis.mAxisRange, mAxisRight.mAxisRange, mAxisRight.mAxisMinimum);
    }

    @Override
    protected void drawChart(Canvas canvas) {
        if (mDrawGridBackground) canvas.drawRect(mViewPortHandler.getContentRect(), mGridBackgroundPaint);
        mXAxisRenderer.renderGridLines(canvas);
        mAxisRendererLeft.renderGridLines(canvas);
        mAxisRendererRight.renderGridLines(canvas);
        int saved = canvas.save();
        canvas.clipRect(mViewPortHandler.getContentRect());
        mRenderer.drawData(canvas);
        canvas.restoreToCount(saved);
        mXAxisRenderer.renderAxisLine(canvas);
        mAxisRendererLeft.renderAxisLine(canvas);
        mAxisRendererRight.renderAxisLine(canvas);
        mRenderer.drawExtras(canvas);
        mXAxisRenderer.renderAxisLabels(canvas);
        mAxisRendererLeft.renderAxisLabels(canvas);
        mAxisRendererRight.renderAxisLabels(canvas);
    }

    @Override
    protected float[] getMarkerPosition(Highlight highlight) {
        ILineDataSet set = mData.getDataSetByIndex(highlight.getDataSetIndex());
        if (set == null) return null;
        float[] pos = {highlight.getX(), highlight.getY() * mAnimator.getPhaseY()};
        getTransformer(set.getAxisDependency()).pointValuesToPixel(pos);
        return pos;
    }
}
