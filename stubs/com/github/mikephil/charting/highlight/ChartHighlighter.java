// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, served only by JitPack, which this build cannot
// reach). Plain stand-in that lets the code run: a small line and pie chart with the members the project calls.
// Here: ChartHighlighter, set on a chart; the stand-in chart takes no touches, so it only keeps the chart.
package com.github.mikephil.charting.highlight;

import com.github.mikephil.charting.charts.Chart;

public class ChartHighlighter<T extends Chart<?>> {
    protected final T mChart;

    public ChartHighlighter(T chart) {
        mChart = chart;
    }
}
