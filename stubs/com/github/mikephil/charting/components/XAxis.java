// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, served only by JitPack, which this build cannot
// reach). Plain stand-in that lets the code run: a small line and pie chart with the members the project calls.
// Here: XAxis, where the x labels sit and how tall they are.
package com.github.mikephil.charting.components;

import android.graphics.Paint;
import com.github.mikephil.charting.utils.Utils;

public class XAxis extends AxisBase {
    public enum XAxisPosition { TOP, BOTTOM, BOTH_SIDED, TOP_INSIDE, BOTTOM_INSIDE }

    public int mLabelRotatedWidth = 1;
    public int mLabelRotatedHeight = 1;
    private XAxisPosition mPosition = XAxisPosition.TOP;

    public XAxis() {
        mYOffset = Utils.convertDpToPixel(4f);
    }

    public void setPosition(XAxisPosition position) { mPosition = position; }
    public XAxisPosition getPosition() { return mPosition; }

    /** Measures the labels (each may hold several lines) for the space they take. */
    public void measureLabels(Paint paint) {
        paint.setTypeface(mTypeface);
        paint.setTextSize(mTextSize);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        float lineHeight = metrics.descent - metrics.ascent;
        int width = 1;
        int height = 1;
        for (int i = 0; i < mEntryCount; i++) {
            String[] lines = getFormattedLabel(i).split("\n");
            for (String line : lines) width = Math.max(width, Utils.calcTextWidth(paint, line));
            height = Math.max(height, (int) Math.ceil(lines.length * lineHeight));
        }
        mLabelRotatedWidth = width;
        mLabelRotatedHeight = height;
    }
}
