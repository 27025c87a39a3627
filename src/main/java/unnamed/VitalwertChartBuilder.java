/*
 * Fills a line chart of vital sign readings, adding a second series when diastolic values are
 * shown. populateChart builds a fresh VitalLineChart and resolves limit values for the client when
 * one is given. It keeps only the most recent readings, turns each into chart entries tagged with
 * a status derived from those limits, and adds a shifted highlight data set for each series.
 * context and styler must be set before the call, and the result is left in chartData.
 */
package unnamed;

import android.content.Context;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import de.peltevia.vivendimobil.data.classes.Klient;
import de.peltevia.vivendimobil.data.classes.Vitalwert;
import de.peltevia.vivendimobil.data.classes.VitalwertArt;
import de.peltevia.vivendimobil.data.classes.VitalwertArtGrenzwert;
import de.peltevia.vivendimobil.data.classes.VitalwertArtGrenzwertCheck;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;
import java.util.List;

public abstract class VitalwertChartBuilder {

    public Context context;
    public OverlaySettings styler;
    public VitalwertArt vitalwertArt;
    public boolean enabled;
    public VitalLineChart chartData;

    public final void populateChart(ArrayList vitalwerte, boolean includeExtra, boolean isVisible, Klient klient, VitalwertArt article, int threshold) {
        Context context = this.context;
        VitalLineChart chart = new VitalLineChart();
        // includeExtra becomes isLoaded, which is read later as whether the diastolic series is
        // drawn; isVisible is read later as whether limits are applied.
        chart.isLoaded = includeExtra;
        chart.context = context;
        chart.isVisible = isVisible;
        this.chartData = chart;
        TaskHandler handler;
        // Without a client no limits are resolved and the handler stays as constructed. With a
        // client, article must be non-null and have a non-null externalId, which is dereferenced
        // and unboxed.
        if (klient != null) {
            handler = new TaskHandler(2, false);
            Integer articleId = article.externalId;
            int artId = articleId.intValue();
            VitalwertArtGrenzwertCheck check = new VitalwertArtGrenzwertCheck();
            check.klient = klient;
            BaseDao repository = AppServices.vitalwertFilter;
            check.vitalwertArt = (VitalwertArt) repository.dao.findById(articleId);
            check.vitalwertId = articleId.intValue();
            check.einheit = article.Einheit;
            // For type 1 the systolic limit goes to payload and the diastolic one to extra, each
            // resolved from type-wide and client-specific limits; other types resolve only
            // payload.
            if (artId == 1) {
                // Blood pressure: separate limits for systole (1001) and diastole (1002)
                check.vitalwertId = 1001;
                Integer vitalwertId = check.vitalwertId;
                check.grenzwerte = VitalwertArtRepository.getGrenzwerteForArt(vitalwertId);
                Integer vitalwertId2 = check.vitalwertId;
                check.grenzwerte_kient = VitalwertArtRepository.loadGrenzwerteForKlient(vitalwertId2, klient.externalId);
                handler.payload = TaskHandler.resolveGrenzwert(check);
                VitalwertArtGrenzwertCheck extraCheck = new VitalwertArtGrenzwertCheck();
                extraCheck.klient = klient;
                extraCheck.vitalwertArt = (VitalwertArt) repository.dao.findById(articleId);
                extraCheck.vitalwertId = Integer.valueOf(1002);
                extraCheck.einheit = article.Einheit;
                Integer vitalwertId4 = extraCheck.vitalwertId;
                extraCheck.grenzwerte = VitalwertArtRepository.getGrenzwerteForArt(vitalwertId4);
                Integer vitalwertId5 = extraCheck.vitalwertId;
                extraCheck.grenzwerte_kient = VitalwertArtRepository.loadGrenzwerteForKlient(vitalwertId5, klient.externalId);
                handler.extra = TaskHandler.resolveGrenzwert(extraCheck);
            } else {
                check.grenzwerte = VitalwertArtRepository.getGrenzwerteForArt(articleId);
                check.grenzwerte_kient = VitalwertArtRepository.loadGrenzwerteForKlient(articleId, klient.externalId);
                handler.payload = TaskHandler.resolveGrenzwert(check);
            }
        } else {
            handler = new TaskHandler(2, false);
        }
        chart.vitalLimits = handler;
        // Keeps the last threshold readings. With 10 readings and threshold 4, startIndex is 6 and
        // indices 6 to 9 remain; with threshold 15, max clamps to 0 and all 10 remain. A negative
        // threshold makes startIndex exceed endIndex, and subList throws.
        int startIndex = Math.max(vitalwerte.size() - threshold, 0);
        int endIndex = vitalwerte.size();
        List<Vitalwert> sublist = vitalwerte.subList(startIndex, endIndex);
        // Copied into a new list so the chart's items do not depend on the caller's list after
        // this call.
        ArrayList<Vitalwert> subList = new ArrayList<>(sublist);
        VitalLineChart chartData = this.chartData;
        OverlaySettings styler = this.styler;
        chartData.getClass();
        boolean limitsEnabled = chartData.isVisible;
        chartData.items = new ArrayList();
        ArrayList<Vitalwert> it = chartData.items;
        it.addAll(subList);
        context = chartData.context;
        boolean showDiastole = chartData.isLoaded;
        ArrayList xEntries = new ArrayList();
        ArrayList systolicEntries = new ArrayList();
        ArrayList diasolicEntries = new ArrayList();
        float xIndex = 0.0f;
        for (Vitalwert wert : it) {
            String dateTimeString = TextFormatUtils.formatDateTime(wert.Datum, true, true, false, false);
            xEntries.add(dateTimeString);
            float value1 = wert.getWert1();
            Entry singleDiastolicEntry = null;
            // With exactly one reading, the leading points sit at x 0 and the real reading at x 1.
            // For a single value of 120, the systolic series holds (0, 120) and (1, 120). The
            // diastolic leading point is only added when that series is shown.
            if (it.size() != 1) {
                singleDiastolicEntry = null;
            } else {
                // A single measurement gets an extra leading point so a line can be drawn
                float singleValue1 = wert.getWert1();
                VitalwertStatus singleStatus1 = new VitalwertStatus(2);
                Entry singleSystolicEntry = new Entry(xIndex, singleValue1, singleStatus1);
                systolicEntries.add(singleSystolicEntry);
                float singleValue2 = wert.getWert2();
                VitalwertStatus singleStatus2 = new VitalwertStatus(2);
                singleDiastolicEntry = new Entry(xIndex, singleValue2, singleStatus2);
                xIndex += 1.0f;
            }
            // Limits are ignored when none were set or limitsEnabled is false: a fresh
            // TaskHandler(2, false), built the same way as for a null client, takes their place
            // for this reading.
            TaskHandler vitalLimits = chartData.vitalLimits;
            if (vitalLimits == null) {
                vitalLimits = new TaskHandler(2, false);
            } else if (!limitsEnabled) {
                vitalLimits = new TaskHandler(2, false);
            }
            VitalwertArtGrenzwert grenze = (VitalwertArtGrenzwert) vitalLimits.payload;
            // The status pairs the reading with the limit from payload and true; the second value
            // below is paired with the limit from extra and false.
            Entry systolicEntry = new Entry(xIndex, value1, new VitalwertStatus(wert, grenze, true));
            systolicEntries.add(systolicEntry);
            if (showDiastole) {
                if (singleDiastolicEntry != null) {
                    diasolicEntries.add(singleDiastolicEntry);
                }
                float value2 = wert.getWert2();
                TaskHandler vitalLimits2 = chartData.vitalLimits;
                if (vitalLimits2 == null) {
                    vitalLimits2 = new TaskHandler(2, false);
                } else if (!limitsEnabled) {
                    vitalLimits2 = new TaskHandler(2, false);
                }
                VitalwertArtGrenzwert grenze2 = (VitalwertArtGrenzwert) vitalLimits2.extra;
                Entry diastolicEntry = new Entry(xIndex, value2, new VitalwertStatus(wert, grenze2, false));
                diasolicEntries.add(diastolicEntry);
            }
            float increment = 1.0f;
            // x advances by one per reading, so entries sit at 0, 1, 2 and so on after any leading
            // point.
            xIndex += increment;
        }
        String label1 = context.getString(R.string.vitalwert_systole);
        LineDataSet systolicDataSet = LineChartStyler.createLineDataSet(context, systolicEntries, styler, label1, true);
        String label2 = context.getString(R.string.vitalwert_diastole);
        // Both data sets are always built, but the diastolic one is only added to the chart when
        // showDiastole is true.
        LineDataSet diastolicDataSet = LineChartStyler.createLineDataSet(context, diasolicEntries, styler, label2, false);
        if (showDiastole) {
            chartData.setDataSets(systolicDataSet, diastolicDataSet);
        } else {
            chartData.setDataSets(systolicDataSet);
        }
        // The offset grows with the reading count: 5 readings give 4 times -0.1, about -0.4, while
        // one or zero readings are clamped to -0.1.
        float highlightOffset = Math.max(subList.size() - 1, 1) * -0.1f;
        int getDataSetCount = chartData.lineData.getDataSetCount();
        // Highlight sets are built from the data sets at index 0 and, with diastole shown, index
        // 1. Both are read before their highlight set is appended at the end, so those indexes
        // still point at the two series.
        if (getDataSetCount > 0) {
            int idx = 0;
            LineDataSet existing = (LineDataSet) chartData.lineData.getDataSetByIndex(idx);
            LineDataSet systolicHighLightLine = LineChartStyler.createHighlightDataSet(context, existing, highlightOffset, true, styler);
            LineData lineData = chartData.lineData;
            lineData.addDataSet(systolicHighLightLine);
            if (showDiastole) {
                int diastoleIndex = 1;
                LineDataSet diastolicHighLightLineData = (LineDataSet) chartData.lineData.getDataSetByIndex(diastoleIndex);
                LineDataSet diastolicHighLightLine = LineChartStyler.createHighlightDataSet(context, diastolicHighLightLineData, highlightOffset, false, styler);
                LineData lineData2 = chartData.lineData;
                lineData2.addDataSet(diastolicHighLightLine);
            }
        }
        chartData.getHighlights();
    }
}
