// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, served only by JitPack, which this build cannot
// reach). Plain stand-in that lets the code run: a small line and pie chart with the members the project calls.
// Here: XAxisRenderer, draws the x labels (above or below the content), grid lines and axis line.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class XAxisRenderer extends AxisRenderer {
    protected final XAxis mXAxis;

    public XAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans) {
        super(viewPortHandler, trans, xAxis);
        mXAxis = xAxis;
        mAxisLabelPaint.setTextAlign(Paint.Align.CENTER);
    }

    private float[] positions() {
        float[] pts = new float[mXAxis.mEntryCount * 2];
        for (int i = 0; i < mXAxis.mEntryCount; i++) pts[i * 2] = mXAxis.mEntries[i];
        mTrans.pointValuesToPixel(pts);
        return pts;
    }

    @Override
    public void renderAxisLabels(Canvas c) {
        if (!mXAxis.isEnabled() || !mXAxis.isDrawLabelsEnabled()) return;
        mAxisLabelPaint.setTypeface(mXAxis.getTypeface());
        mAxisLabelPaint.setTextSize(mXAxis.getTextSize());
        mAxisLabelPaint.setColor(mXAxis.getTextColor());
        boolean top = mXAxis.getPosition() == XAxis.XAxisPosition.TOP;
        float y = top ? mViewPortHandler.contentTop() - mXAxis.getYOffset() : mViewPortHandler.contentBottom() + mXAxis.getYOffset();
        MPPointF anchor = new MPPointF(0.5f, top ? 1f : 0f);
        float[] pts = positions();
        for (int i = 0; i < mXAxis.mEntryCount; i++) {
            float x = pts[i * 2];
            if (mViewPortHandler.isInBoundsLeft(x) && mViewPortHandler.isInBoundsRight(x)) {
                drawLabel(c, mXAxis.getFormattedLabel(i), x, y, anchor, 0f);
            }
        }
    }

    /** Draws one label with its anchor (0..1 of its width and height) at (x, y). */
    protected void drawLabel(Canvas c, String text, float x, float y, MPPointF anchor, float angleDegrees) {
        Rect bounds = new Rect();
        mAxisLabelPaint.getTextBounds(text, 0, text.length(), bounds);
        Paint.FontMetrics metrics = mAxisLabelPaint.getFontMetrics();
        float lineHeight = metrics.descent - metrics.ascent;
        float drawX = x;
        float drawY = y - metrics.ascent - lineHeight * anchor.y;
        int saved = c.save();
        if (angleDegrees != 0f) c.rotate(angleDegrees, x, y);
        for (String line : text.split("\n")) {
            c.drawText(line, drawX, drawY, mAxisLabelPaint);
            drawY += lineHeight;
        }
        c.restoreToCount(saved);
    }

    @Override
    public void renderGridLines(Canvas c) {
        if (!mXAxis.isEnabled() || !mXAxis.isDrawGridLinesEnabled()) return;
        prepareLinePaints();
        float[] pts = positions();
        for (int i = 0; i < mXAxis.mEntryCount; i++) {
            float x = pts[i * 2];
            if (mViewPortHandler.isInBoundsLeft(x) && mViewPortHandler.isInBoundsRight(x)) {
                c.drawLine(x, mViewPortHandler.contentTop(), x, mViewPortHandler.contentBottom(), mGridPaint);
            }
        }
    }

    @Override
    public void renderAxisLine(Canvas c) {
        if (!mXAxis.isEnabled() || !mXAxis.isDrawAxisLineEnabled()) return;
        prepareLinePaints();
        float y = mXAxis.getPosition() == XAxis.XAxisPosition.TOP ? mViewPortHandler.contentTop() : mViewPortHandler.contentBottom();
        c.drawLine(mViewPortHandler.contentLeft(), y, mViewPortHandler.contentRight(), y, mAxisLinePaint);
    }
}
