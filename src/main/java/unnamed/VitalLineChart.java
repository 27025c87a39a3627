/*
 * Holds the MPAndroidChart LineData for a vital-value chart and edits it. setDataSets replaces or
 * creates the data sets, addVitalSet appends a dashed two-point segment to a new value colored by
 * limit checks, and getHighlights collects the entries to mark. addVitalSet and getHighlights use
 * lineData without a null check, so setDataSets must run first, and addVitalSet also dereferences
 * context and vitalLimits. VitalwertStatus objects stored as entry data link the methods:
 * addVitalSet attaches them, and getHighlights reads their status and vitalwert to skip entries.
 */
package unnamed;

import android.content.Context;

import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;

import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.VitalwertArtGrenzwert;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;

final public class VitalLineChart {
    /**
     * Null until the first setDataSets call creates it. After that the same object is kept and
     * only its data sets change.
     */
    public LineData lineData;
    public ArrayList items;
    public boolean isVisible;
    public boolean isLoaded;
    public Context context;
    /**
     * addVitalSet reads its payload and extra as VitalwertArtGrenzwert limits. When the chosen one
     * is null, the segment keeps the valid color.
     */
    public TaskHandler vitalLimits;

    /**
     * Appends a separate two-point data set. It runs from the last entry of data set dataSetIndex to a
     * point one x unit later with value f. usePayloadLimits selects the payload limits, otherwise the extra
     * limits, for coloring.
     */
    public final void addVitalSet(float f, boolean usePayloadLimits, OverlaySettings overlaySettings, Integer dataSetIndex) {
        int i;
        Context context = this.context;
        // dataSetIndex is unboxed for the index, so a null dataSetIndex throws NullPointerException.
        DataSet dataSet = (LineDataSet) this.lineData.getDataSetByIndex(dataSetIndex);
        // Takes the last entry. Math.max keeps the index at 0 rather than -1 for an empty set.
        Entry entryForIndex = dataSet.getEntryForIndex(Math.max(dataSet.getEntryCount() - 1, 0));
        ArrayList<Entry> arrayList = new ArrayList<>();
        float x = entryForIndex.getX();
        float y = entryForIndex.getY();
        VitalwertStatus lastMarker = new VitalwertStatus();
        // The start point repeats the last entry's x and y with a marker of limitIndex -1 and
        // status 0, so it duplicates an existing point rather than adding a reading.
        lastMarker.limitIndex = -1;
        lastMarker.status = 0;
        arrayList.add(new Entry(x, y, lastMarker));
        // The new value sits exactly one x unit after the last entry. For example, a last entry at
        // x 7 gives a segment from 7 to 8.
        float x2 = entryForIndex.getX() + 1.0f;
        VitalwertStatus newMarker = new VitalwertStatus(1);
        arrayList.add(new Entry(x2, f, newMarker));
        // The color starts as valid. The warn checks run before the hard-limit checks, so a value
        // beyond both ends up as vital_maxwert. With WarnMin 36, WarnMax 38, Min 35 and Max 40,
        // the value 35.5 gives vital_warnwert, 34 gives vital_maxwert and 37 stays valid.
        i = R.color.vital_valid;
        TaskHandler taskHandler = this.vitalLimits;
        VitalwertArtGrenzwert vitalwertArtGrenzwert2 = usePayloadLimits ? (VitalwertArtGrenzwert) taskHandler.payload : (VitalwertArtGrenzwert) taskHandler.extra;
        if (vitalwertArtGrenzwert2 != null) {
            if (f < vitalwertArtGrenzwert2.WarnMin) {
                i = R.color.vital_warnwert;
            } else {
                float f3 = vitalwertArtGrenzwert2.WarnMax;
                // An upper limit of 0 or less disables that upper check. The lower checks have no
                // such guard.
                if (f > f3 && f3 > 0.0f) {
                    i = R.color.vital_warnwert;
                }
            }
            if (f < vitalwertArtGrenzwert2.Min) {
                i = R.color.vital_maxwert;
            } else {
                float f4 = vitalwertArtGrenzwert2.Max;
                if (f > f4 && f4 > 0.0f) {
                    i = R.color.vital_maxwert;
                }
            }
        }
        // The segment is a dashed horizontal-bezier line with circles in the chosen color, filled
        // with a gradient from LineChartStyler, with values hidden and both highlight indicators
        // off. overlaySettings supplies scaleFactor as the line width, opacity as the value text
        // size and offsetZ as the value text color.
        LineDataSet lineDataSet = new LineDataSet(arrayList, "description");
        lineDataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        lineDataSet.setColor(context.getResources().getColor(i, context.getTheme()));
        lineDataSet.setLineWidth(overlaySettings.scaleFactor);
        lineDataSet.setDrawCircleHole(false);
        lineDataSet.setCircleColor(context.getResources().getColor(i, context.getTheme()));
        lineDataSet.setCircleRadius(5.0f);
        lineDataSet.setValueTextSize(overlaySettings.opacity);
        lineDataSet.setDrawValues(false);
        lineDataSet.setValueTextColor(overlaySettings.offsetZ);
        lineDataSet.setDrawFilled(true);
        lineDataSet.setFillDrawable(LineChartStyler.createFillGradient(context, i, usePayloadLimits));
        lineDataSet.enableDashedLine(10.0f, 10.0f, 0.0f);
        lineDataSet.setDrawHorizontalHighlightIndicator(false);
        lineDataSet.setDrawVerticalHighlightIndicator(false);
        // Added as a separate data set, so its index equals the previous data set count. The data
        // set it extends is left unchanged.
        this.lineData.addDataSet(lineDataSet);
    }

    /**
     * With an existing lineData, the sets are swapped in place, and passing no data sets empties
     * it. While lineData is null, the array is wrapped in a new LineData instead.
     */
    public final void setDataSets(DataSet... dataSets) {
        int i = 0;
        int length = dataSets.length;
        LineDataSet[] lineDataSets = new LineDataSet[length];
        for (int index = 0; index < dataSets.length; index++) {
            // Every element must be a LineDataSet. Any other DataSet throws ClassCastException
            // here, before lineData is touched.
            lineDataSets[index] = (LineDataSet) dataSets[index];
        }
        LineData lineData = this.lineData;
        if (lineData != null) {
            // Existing sets are cleared first, so the call replaces the data sets rather than
            // appending to them.
            if (lineData.getDataSetCount() > 0) {
                this.lineData.clearValues();
            }
            while (i < length) {
                LineDataSet lineDataSet = lineDataSets[i];
                this.lineData.addDataSet(lineDataSet);
                i++;
            }
            return;
        }
        this.lineData = new LineData(lineDataSets);
    }

    /**
     * Walks the data sets in order and adds one Highlight for each qualifying entry, tagged with
     * its data set index, so the result follows data set order and then entry order.
     */
    public final Highlight[] getHighlights() {
        ArrayList arrayList = new ArrayList();
        int i = 0;
        for (int i2 = 0; i2 < this.lineData.getDataSetCount(); i2++) {
            DataSet dataSet = (DataSet) this.lineData.getDataSetByIndex(i2);
            int i3 = 0;
            // The first pass only looks for a negative x. When none is found, the else branch runs
            // the second pass over the same set and then leaves the loop.
            while (true) {
                if (i3 < dataSet.getEntryCount()) {
                    // data sets with entries on the negative x axis get no highlights
                    if (dataSet.getEntryForIndex(i3).getX() < 0.0f) {
                        break;
                    }
                    i3++;
                } else {
                    for (int i4 = 0; i4 < dataSet.getEntryCount(); i4++) {
                        Entry entryForIndex = dataSet.getEntryForIndex(i4);
                        // Entries without data are never highlighted. Data that is not an
                        // VitalwertStatus is always highlighted.
                        if (entryForIndex.getData() != null) {
                            if (entryForIndex.getData() instanceof VitalwertStatus) {
                                VitalwertStatus marker = (VitalwertStatus) entryForIndex.getData();
                                ObjectDB record = marker.vitalwert;
                                // Skips entries whose status is 2, and entries whose vitalwert
                                // record is present with an externalId below 1. A VitalwertStatus
                                // with no record and any other status is highlighted.
                                if (record != null && record.externalId.intValue() < 1 || marker.status == 2) {
                                    continue;
                                }
                            }
                            // For example, an entry at (3, 72) in the second data set gives
                            // Highlight(3, 72, 1).
                            arrayList.add(new Highlight(entryForIndex.getX(), entryForIndex.getY(), i2));
                        }
                    }
                    break;
                }
            }
        }
        // Copies the list into an array of the same size. With no qualifying entries the result is
        // an empty array, not null.
        Highlight[] highlightArr = new Highlight[arrayList.size()];
        while (i < arrayList.size()) {
            highlightArr[i] = (Highlight) arrayList.get(i);
            i++;
        }
        return highlightArr;
    }
}
