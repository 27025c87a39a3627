// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, served only by JitPack, which this build cannot
// reach). Plain stand-in that lets the code run: a small line and pie chart with the members the project calls.
// Here: PieChart, slices around a centre, sized to the content area.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;
import com.github.mikephil.charting.renderer.PieChartRenderer;
import com.github.mikephil.charting.utils.MPPointF;

public class PieChart extends Chart<PieData> {
    private final RectF mCircleBox = new RectF();
    private float[] mDrawAngles = new float[0];
    private float mRotationAngle = 270f;
    private float mHoleRadiusPercent = 50f;
    private float mTransparentCircleRadiusPercent = 55f;
    private int mTransparentCircleAlpha = 100;

    public PieChart(Context context) {
        this(context, null);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRenderer = new PieChartRenderer(this, mAnimator, mViewPortHandler);
        mLegend.setEnabled(true);
    }

    /** Each slice's share of the full circle, in degrees. */
    @Override
    public void calcMinMax() {
        IPieDataSet set = mData == null ? null : mData.getDataSetByIndex(0);
        int count = set == null ? 0 : set.getEntryCount();
        mDrawAngles = new float[count];
        float sum = mData == null ? 0f : mData.getYValueSum();
        for (int i = 0; i < count; i++) {
            mDrawAngles[i] = sum == 0f ? 0f : Math.abs(set.getEntryForIndex(i).getY()) / sum * 360f;
        }
    }

    @Override
    protected void calculateOffsets() {
        mViewPortHandler.restrainViewPort(getExtraLeftOffset(), getExtraTopOffset(), getExtraRightOffset(), getExtraBottomOffset());
        float shift = 0f;
        IPieDataSet set = mData == null ? null : mData.getDataSetByIndex(0);
        if (set != null) shift = set.getSelectionShift();
        float radius = Math.max(0f, Math.min(mViewPortHandler.contentWidth(), mViewPortHandler.contentHeight()) / 2f - shift);
        float cx = mViewPortHandler.getContentRect().centerX();
        float cy = mViewPortHandler.getContentRect().centerY();
        mCircleBox.set(cx - radius, cy - radius, cx + radius, cy + radius);
    }

    @Override
    protected void drawChart(Canvas canvas) {
        mRenderer.drawData(canvas);
        mRenderer.drawExtras(canvas);
    }

    @Override
    protected float[] getMarkerPosition(Highlight highlight) {
        return new float[]{mCircleBox.centerX(), mCircleBox.centerY()};
    }

    public float getRotationAngle() { return mRotationAngle; }
    public RectF getCircleBox() { return mCircleBox; }
    public float[] getDrawAngles() { return mDrawAngles; }
    public MPPointF getCenterCircleBox() { return MPPointF.getInstance(mCircleBox.centerX(), mCircleBox.centerY()); }
    public float getRadius() { return mCircleBox.width() / 2f; }
    public boolean isDrawHoleEnabled() { return true; }
    public boolean isDrawSlicesUnderHoleEnabled() { return false; }
    public boolean isDrawRoundedSlicesEnabled() { return false; }
    public void setHoleRadius(float percent) { mHoleRadiusPercent = percent; }
    public float getHoleRadius() { return mHoleRadiusPercent; }
    public void setTransparentCircleRadius(float percent) { mTransparentCircleRadiusPercent = percent; }
    public void setTransparentCircleAlpha(int alpha) { mTransparentCircleAlpha = alpha; }

    /** Whether the slice at this index is highlighted. */
    public boolean needsHighlight(int index) {
        if (!valuesToHighlight()) return false;
        for (Highlight highlight : mIndicesToHighlight) {
            if ((int) highlight.getX() == index) return true;
        }
        return false;
    }
}
