package de.peltevia.vivendimobil.gui.vitalwert;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import de.peltevia.vivendimobil.gui.chart.ChartView;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.VitalwertChartBuilder;

/**
 * The chart view of a client's vital values: one chart per vital value type, the blood pressure
 * chart with a systole and a diastole line through the synced and the newly recorded value, in
 * time order; the client's own systole warning (above 125) marks the systole 130, though a limit for
 * men stands before the general one.
 */
public class KlientVitalwerteChartTest extends VitalwerteTestBase {
    @Test
    public void theBloodPressureChartShowsBothValuesInTimeOrder() throws Exception {
        // a systole limit for men listed before the general one, and Albers' own systole warning above 125
        restartBackend(seed -> {
            com.google.gson.JsonArray limits = seed.getAsJsonObject("get").getAsJsonObject("stammdaten").getAsJsonArray("VitalwertArten")
                    .get(2).getAsJsonObject().getAsJsonArray("Grenzwerte");
            limits.set(0, com.google.gson.JsonParser.parseString("{\"Id\": 40, \"Geschlecht\": 1, \"WarnMin\": 100, \"WarnMax\": 170, \"Min\": 60, \"Max\": 260, \"Einheit\": \"mm Hg\", \"Text\": \"\"}"));
            limits.add(com.google.gson.JsonParser.parseString("{\"Id\": 41, \"WarnMin\": 100, \"WarnMax\": 160, \"Min\": 60, \"Max\": 260, \"Einheit\": \"mm Hg\", \"Text\": \"\"}"));
            seed.getAsJsonObject("get").getAsJsonObject("vitalwert").add("Warnwerte", com.google.gson.JsonParser.parseString(
                    "[{\"Id\": 7101, \"PflegebedId\": 101, \"WarnwertTyp\": 1, \"BezugKategorie\": 0, \"sWert\": \"125\", \"WarnwertKennzahl\": 3, \"sWarnText\": \"RR zu hoch\"}]"));
        });
        syncAndLogIn();
        KlientVitalwerte list = openVitalwerte(101);
        VitalwertEdit edit = openNewVitalwert(list);
        enterAndApply(edit, "125", "85");
        returnTo(list, edit);

        assertEquals(View.VISIBLE, list.chartList.getVisibility());
        assertEquals(1, list.chartAdapter.getItemCount());
        VitalwertChartBuilder chart = (VitalwertChartBuilder) list.chartAdapter.items.get(0);
        LineData data = chart.chartData.lineData;
        assertEquals(Arrays.asList(130f, 125f), yValues(data.getDataSetByIndex(0)));
        assertEquals(Arrays.asList(80f, 85f), yValues(data.getDataSetByIndex(1)));
        // Albers' own warning applies to the general limit her chart uses: 130 lies above 125, 125 not
        assertEquals(3, ((unnamed.VitalwertStatus) data.getDataSetByIndex(0).getEntryForIndex(0).getData()).status);
        assertEquals(0, ((unnamed.VitalwertStatus) data.getDataSetByIndex(0).getEntryForIndex(1).getData()).status);

        // the chart row the list shows
        list.chartList.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.chartList.layout(0, 0, 1080, 1600);
        assertEquals(1, list.chartList.getChildCount());
        ChartView row = list.chartList.getChildAt(0).findViewById(de.peltevia.vivendimobil5.R.id.chart_item);
        assertEquals(chart, row.model);
    }

    private static List<Float> yValues(ILineDataSet set) {
        List<Float> values = new ArrayList<>();
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            values.add(e.getY());
        }
        return values;
    }
}
