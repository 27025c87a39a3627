/*
 * Builds styled MPAndroidChart line data sets and their translucent fill gradients.
 * createLineDataSet turns an entry list into a smoothed line coloured from the settings' colour
 * resource. createHighlightDataSet derives a dashed two-point lead-in from an existing set's first
 * entry. Both fill with createFillGradient, which resolves the colour through withAlpha at two
 * alpha levels chosen by the faded flag.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;

import androidx.core.graphics.ColorUtils;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.DefaultValueFormatter;

import java.util.ArrayList;

/**
 * Holds only static members and is never instantiated.
 */
public abstract class LineChartStyler {
    /**
     * Resolves colorRes against the context's theme, then replaces the colour's own alpha.
     * ColorUtils requires alpha in 0 to 255; 128, for example, gives about half opacity.
     */
    public static int withAlpha(int colorRes, int alpha, Context context) {
        return ColorUtils.setAlphaComponent(context.getResources().getColor(colorRes, context.getTheme()), alpha);
    }

    public static GradientDrawable createFillGradient(Context context, int colorRes, boolean faded) {
        int startColor;
        int endColor;
        // Faded fills run from alpha 84 to 20, about 33% to 8% opacity. Normal fills run from 128
        // to 61, about 50% to 24%. Both fade from top to bottom.
        if (faded) {
            startColor = withAlpha(colorRes, 84, context);
            endColor = withAlpha(colorRes, 20, context);
        } else {
            startColor = withAlpha(colorRes, 128, context);
            endColor = withAlpha(colorRes, 61, context);
        }
        return new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{startColor, endColor});
    }

    /**
     * offsetX is used as a colour resource id for the line, circles and fill; scaleFactor is the
     * line width; opacity is the value text size. offsetZ is passed directly as a colour int
     * rather than resolved as a resource.
     */
    public static LineDataSet createLineDataSet(Context context, ArrayList entries, OverlaySettings overlaySettings, String label, boolean faded) {
        LineDataSet lineDataSet = new LineDataSet(entries, label);
        lineDataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        lineDataSet.setColor(context.getResources().getColor(overlaySettings.offsetX, context.getTheme()));
        lineDataSet.setLineWidth(overlaySettings.scaleFactor);
        lineDataSet.setDrawCircleHole(false);
        lineDataSet.setCircleColor(context.getResources().getColor(overlaySettings.offsetX, context.getTheme()));
        lineDataSet.setCircleRadius(5.0f);
        lineDataSet.setValueTextSize(overlaySettings.opacity);
        lineDataSet.setDrawValues(false);
        lineDataSet.setValueTextColor(overlaySettings.offsetZ);
        lineDataSet.setDrawFilled(true);
        lineDataSet.setFillDrawable(createFillGradient(context, overlaySettings.offsetX, faded));
        lineDataSet.setDrawHorizontalHighlightIndicator(false);
        lineDataSet.setDrawVerticalHighlightIndicator(false);
        return lineDataSet;
    }

    /**
     * lineDataSet must hold at least one entry. The result runs from (startX, firstY) to the first
     * real entry, so a start of 0 with a first entry of (5, 72) gives the flat segment (0,72) to
     * (5,72).
     */
    public static LineDataSet createHighlightDataSet(Context context, LineDataSet lineDataSet, float startX, boolean faded, OverlaySettings overlaySettings) {
        ArrayList arrayList = new ArrayList();
        Entry entry = new Entry();
        entry.setX(startX);
        entry.setY(lineDataSet.getEntryForIndex(0).getY());
        // Only the synthetic start point carries this data object.
        entry.setData(new VitalwertStatus(2));
        arrayList.add(entry);
        // Adds the original Entry instance itself, not a copy, so the new set shares that object
        // with lineDataSet.
        arrayList.add(lineDataSet.getEntryForIndex(0));
        LineDataSet dashedDataSet = new LineDataSet(arrayList, lineDataSet.getLabel());
        dashedDataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        dashedDataSet.setLineWidth(2.0f);
        // Later calls override earlier ones: the set ends with 0-decimal formatting and line width
        // 4.
        dashedDataSet.setValueFormatter(new DefaultValueFormatter(1));
        dashedDataSet.setDrawCircleHole(false);
        dashedDataSet.setDrawFilled(true);
        dashedDataSet.setDrawCircleHole(false);
        dashedDataSet.setValueTextSize(overlaySettings.opacity);
        dashedDataSet.setDrawValues(false);
        dashedDataSet.setValueTextColor(overlaySettings.offsetZ);
        dashedDataSet.setValueFormatter(new DefaultValueFormatter(0));
        dashedDataSet.setColor(context.getResources().getColor(overlaySettings.offsetX, context.getTheme()));
        // Dashes and gaps are each 10 long, starting at phase 0.
        dashedDataSet.enableDashedLine(10.0f, 10.0f, 0.0f);
        dashedDataSet.setDrawCircles(false);
        dashedDataSet.setHighlightEnabled(false);
        dashedDataSet.setLineWidth(4.0f);
        dashedDataSet.setDrawHorizontalHighlightIndicator(false);
        dashedDataSet.setDrawVerticalHighlightIndicator(false);
        dashedDataSet.setFillDrawable(createFillGradient(context, overlaySettings.offsetX, faded));
        return dashedDataSet;
    }
}
