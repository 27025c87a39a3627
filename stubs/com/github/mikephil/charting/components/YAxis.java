// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, served only by JitPack, which this build cannot
// reach). Plain stand-in that lets the code run: a small line and pie chart with the members the project calls.
// Here: YAxis, a value axis on the left or right with room above and below the data.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    public enum AxisDependency { LEFT, RIGHT }

    public enum YAxisLabelPosition { OUTSIDE_CHART, INSIDE_CHART }

    private final AxisDependency mAxisDependency;
    private YAxisLabelPosition mPosition = YAxisLabelPosition.OUTSIDE_CHART;
    private float mSpacePercentTop = 10f;
    private float mSpacePercentBottom = 10f;
    private boolean mStartAtZero;
    private float mMinWidth = 10f;
    private float mMaxWidth = Float.POSITIVE_INFINITY;
    private boolean mDrawTopYLabelEntry = true;

    public YAxis(AxisDependency dependency) {
        mAxisDependency = dependency;
        mYOffset = 0f;
    }

    public AxisDependency getAxisDependency() { return mAxisDependency; }
    public YAxisLabelPosition getLabelPosition() { return mPosition; }
    public void setSpaceTop(float percent) { mSpacePercentTop = percent; }
    public void setStartAtZero(boolean startAtZero) { mStartAtZero = startAtZero; }
    public float getMinWidth() { return mMinWidth; }
    public float getMaxWidth() { return mMaxWidth; }
    public boolean isDrawTopYLabelEntryEnabled() { return mDrawTopYLabelEntry; }

    public boolean needsOffset() {
        return isEnabled() && isDrawLabelsEnabled() && mPosition == YAxisLabelPosition.OUTSIDE_CHART;
    }

    @Override
    public void calculate(float dataMin, float dataMax) {
        float min = mStartAtZero ? Math.min(0f, dataMin) : dataMin;
        float max = mStartAtZero ? Math.max(0f, dataMax) : dataMax;
        float range = Math.abs(max - min);
        if (range == 0f) range = Math.max(1f, Math.abs(max));
        super.calculate(mStartAtZero && min == 0f ? 0f : min - range / 100f * mSpacePercentBottom,
                max + range / 100f * mSpacePercentTop);
    }
}
