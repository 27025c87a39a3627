/*
 * Extends the library's LineChart with its own offset calculation. Legend space, y-axis label
 * widths, x-label heights and the extra offsets are summed per side, each side is raised to at
 * least the minimum offset, and the viewport and transform matrices are rebuilt. The y-axis widths
 * come from measureAxisWidth, which reserves at least the width of "00,00" so that short labels do
 * not narrow the axis margin.
 */
package de.peltevia.vivendimobil.gui.vitalwert;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.utils.Utils;

/**
 * LineChart mit eigener Berechnung der Offsets, damit die Breite der
 * Y-Achsenbeschriftung eine Mindestbreite einhält.
 */
public class MyLineChart extends LineChart {

    public MyLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Reused on every calculation; calculateLegendOffsets fills it with the space the legend
     * needs.
     */
    public final RectF offsetRect = new RectF();

    @Override
    public final void calculateOffsets() {
        float offsetLeftLocal = 0.f;
        float offsetRightLocal = 0.f;
        float offsetTopLocal = 0.f;
        float offsetBottomLocal = 0.f;

        calculateLegendOffsets(offsetRect);
        offsetLeftLocal += offsetRect.left;
        offsetTopLocal += offsetRect.top;
        offsetRightLocal += offsetRect.right;
        offsetBottomLocal += offsetRect.bottom;

        // Only axes that need an offset get space, measured with that axis renderer's label paint.
        if (mAxisLeft.needsOffset()) {
            Paint p = mAxisRendererLeft.getPaintAxisLabels();
            float axisWidth = MyLineChart.measureAxisWidth(mAxisLeft, p);
            offsetLeftLocal += axisWidth;
        }
        if (mAxisRight.needsOffset()) {
            Paint p = mAxisRendererRight.getPaintAxisLabels();
            float axisWidth = MyLineChart.measureAxisWidth(mAxisRight, p);
            offsetRightLocal += axisWidth;
        }

        if (mXAxis.isEnabled()) {
            // offset for x-labels
            if (mXAxis.isDrawLabelsEnabled()) {
                // The rotated label height plus the axis y offset goes to the bottom, the top or
                // both, depending on position; any other position adds nothing.
                float xLabelHeight = mXAxis.mLabelRotatedHeight;
                xLabelHeight += mXAxis.getYOffset();
                if (mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM)
                    offsetBottomLocal += xLabelHeight;
                else if (mXAxis.getPosition() == XAxis.XAxisPosition.TOP)
                    offsetTopLocal += xLabelHeight;
                else if (mXAxis.getPosition() == XAxis.XAxisPosition.BOTH_SIDED) {
                    offsetBottomLocal += xLabelHeight;
                    offsetTopLocal += xLabelHeight;
                }
            }
        }
        offsetTopLocal += getExtraTopOffset();
        offsetRightLocal += getExtraRightOffset();
        offsetBottomLocal += getExtraBottomOffset();
        offsetLeftLocal += getExtraLeftOffset();

        // mMinOffset is in dp; each side gets at least this many pixels.
        float min = Utils.convertDpToPixel(mMinOffset);

        mViewPortHandler.restrainViewPort(
                Math.max(min, offsetLeftLocal),
                Math.max(min, offsetTopLocal),
                Math.max(min, offsetRightLocal),
                Math.max(min, offsetBottomLocal));

        if (mLogEnabled) {
            Log.i(LOG_TAG, "offsetLeft: " + offsetLeftLocal + ", offsetTop: " + offsetTopLocal
                    + ", offsetRight: " + offsetRightLocal + ", offsetBottom: " + offsetBottomLocal);
            Log.i(LOG_TAG, "Content: " + mViewPortHandler.getContentRect().toString());
        }
        // Both matrices depend on the content rect just set, so they must be rebuilt after
        // restrainViewPort.
        prepareOffsetMatrix();
        prepareValuePxMatrix();
    }

    /**
     * The width is taken from the label with the most characters, not the widest measured one. If
     * that label has 4 characters or fewer once commas are removed, "00,00" is measured instead.
     * Labels "5", "10" and "15" give "10", and "12,5" gives "125"; both are short and get the
     * "00,00" width, while "100,25" keeps its own width. The axis x offset is then added on both
     * sides.
     */
    public static float measureAxisWidth(YAxis p_yaxis, Paint pps) {
        pps.setTextSize(p_yaxis.getTextSize());
        String longest = ""; // Assume the label with most chars is the widest
        for (int i = 0; i < p_yaxis.mEntries.length; i++) {
            String text = p_yaxis.getFormattedLabel(i);
            if (text != null)
                if (longest.length() < text.length())
                    longest = text;
        }
        if (longest.replace(",", "").length() <= 4) // wenn  kurze Labels vorkommen: min-width x,xx
            longest = "00,00";
        float width = Utils.calcTextWidth(pps, longest);
        width = width + p_yaxis.getXOffset() * 2.f;
        // check size in range min-max
        float minwidth = p_yaxis.getMinWidth();
        float maxwidth = p_yaxis.getMaxWidth();
        // Minimum and maximum widths are in dp; a maximum of 0 or infinity is left unconverted and
        // then imposes no cap.
        if (minwidth > 0.f)
            minwidth = com.github.mikephil.charting.utils.Utils.convertDpToPixel(minwidth);
        if (maxwidth > 0.f && maxwidth != Float.POSITIVE_INFINITY)
            maxwidth = com.github.mikephil.charting.utils.Utils.convertDpToPixel(maxwidth);
        float newwidth = width;
        if (maxwidth > 0.0) {
            // check max width
            if (newwidth > maxwidth)
                newwidth = maxwidth;
        }
        // The minimum is applied last, so it wins when it exceeds the maximum.
        if (newwidth < minwidth)
            newwidth = minwidth;
        return newwidth;
    }
}
