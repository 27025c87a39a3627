/*
 * Redraws the optional lower and upper bound lines of a chart view's line chart. It removes at
 * most two sets left by an earlier run, adds one set for each bound above zero, and then refreshes
 * the chart's data, highlights and drawing.
 */
package unnamed;

import com.github.mikephil.charting.charts.LineChart;

import de.peltevia.vivendimobil.gui.chart.ChartView;

public final class ChartRefreshTask implements Runnable {
    public final ChartView chartView;
    public float lowerBound;
    public float upperBound;

    public ChartRefreshTask(ChartView chartView, float f, float f2) {
        this.chartView = chartView;
        this.lowerBound = f;
        this.upperBound = f2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ChartView chartView = this.chartView;
        VitalwertChartBuilder vitalwertChartBuilder = chartView.model;
        LineChart lineChart = chartView.chart;
        if (vitalwertChartBuilder == null) {
            return;
        }
        // The first 2 data sets are kept, or the first 4 when the model is enabled. Each removal
        // shifts the next set down into index i, so the same index is removed twice. Example:
        // enabled with 6 sets removes index 4 twice and leaves 4.
        int i = 2;
        if (vitalwertChartBuilder.enabled) {
            i = 4;
        }
        if (lineChart.getLineData().getDataSetCount() > i) {
            lineChart.getLineData().removeDataSet(i);
        }
        if (lineChart.getLineData().getDataSetCount() > i) {
            lineChart.getLineData().removeDataSet(i);
        }
        float f = this.lowerBound;
        if (f > 0.0f) {
            VitalwertChartBuilder vitalwertChartBuilder2 = chartView.model;
            vitalwertChartBuilder2.chartData.addVitalSet(f, true, vitalwertChartBuilder2.styler, 0);
        }
        float f2 = this.upperBound;
        if (f2 > 0.0f) {
            VitalwertChartBuilder vitalwertChartBuilder3 = chartView.model;
            vitalwertChartBuilder3.chartData.addVitalSet(f2, false, vitalwertChartBuilder3.styler, 1);
        }
        // Highlights are taken again from chartData after the change, before invalidate redraws
        // the chart.
        lineChart.notifyDataSetChanged();
        lineChart.highlightValues(chartView.model.chartData.getHighlights());
        lineChart.invalidate();
    }
}
