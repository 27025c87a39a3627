// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, served only by JitPack, which this build cannot
// reach). Plain stand-in that lets the code run: a small line and pie chart with the members the project calls.
// Here: Transformer, from chart values to pixels inside the view port.
package com.github.mikephil.charting.utils;

public class Transformer {
    protected final ViewPortHandler mViewPortHandler;
    private float xMin;
    private float deltaX = 1f;
    private float yMin;
    private float deltaY = 1f;

    public Transformer(ViewPortHandler viewPortHandler) {
        mViewPortHandler = viewPortHandler;
    }

    public void prepareMatrixValuePx(float xChartMin, float deltaX, float deltaY, float yChartMin) {
        this.xMin = xChartMin;
        this.deltaX = deltaX == 0f ? 1f : deltaX;
        this.yMin = yChartMin;
        this.deltaY = deltaY == 0f ? 1f : deltaY;
    }

    /** Turns (x, y) value pairs in place into pixel positions. */
    public void pointValuesToPixel(float[] pts) {
        for (int i = 0; i + 1 < pts.length; i += 2) {
            pts[i] = mViewPortHandler.contentLeft() + (pts[i] - xMin) / deltaX * mViewPortHandler.contentWidth();
            pts[i + 1] = mViewPortHandler.contentBottom() - (pts[i + 1] - yMin) / deltaY * mViewPortHandler.contentHeight();
        }
    }
}
