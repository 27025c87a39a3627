/*
 * Turns chart axis values into the day, month, hour and minute of the vital reading behind the
 * nearest entry of the first data set. Both fields must be assigned before the chart asks for
 * labels, since nothing here sets them.
 */
package unnamed;

import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.formatter.ValueFormatter;

import de.peltevia.vivendimobil.data.classes.Vitalwert;

public final class ChartDateValueFormatter extends ValueFormatter {

    // Fields
    public LineData lineData;
    public String fallbackText;

    // ValueFormatter method override
    @Override
    public String getFormattedValue(final float v) {
        DataSet dataSet = (DataSet) lineData.getDataSetByIndex(0);
        // The axis value is rounded to an entry index, so 2.4 reads entry 2 and 2.6 reads entry 3.
        int index = Math.round(v);
        // An out-of-range index gives the fallback text only when the value lies beyond the data
        // set's largest x; below that it gives an empty label.
        if (dataSet.getEntryCount() <= index || index < 0) {
            if (v > dataSet.getXMax()) {
                return fallbackText;
            }
            return "";
        }
        // Each entry's data must be a VitalwertStatus, or this cast throws.
        VitalwertStatus value = (VitalwertStatus) dataSet.getEntryForIndex(index).getData();
        Vitalwert t = value.vitalwert;
        if (t != null) {
            // Each part is padded to two digits, with a line break between date and time: day 5,
            // month 3 at 9:07 gives 05.03, a line break, then 09:07.
            StringBuilder sb = new StringBuilder();
            if (t.Datum.Day < 10) sb.append("0");
            sb.append(t.Datum.Day).append(".");
            if (t.Datum.Month < 10) sb.append("0");
            sb.append(t.Datum.Month).append("\n");
            if (t.Datum.Hour < 10) sb.append("0");
            sb.append(t.Datum.Hour).append(":");
            if (t.Datum.Minute < 10) sb.append("0");
            sb.append(t.Datum.Minute);
            return sb.toString();
        }
        return "";
    }
}
