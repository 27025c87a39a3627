// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, served only by JitPack, which this build cannot
// reach). Plain stand-in that lets the code run: a small line and pie chart with the members the project calls.
// Here: IDataSet, what a chart and its renderers read from a data set.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import java.util.List;

public interface IDataSet<T extends Entry> {
    int getEntryCount();
    T getEntryForIndex(int index);
    float getXMin();
    float getXMax();
    float getYMin();
    float getYMax();
    void calcMinMax();
    boolean removeEntryByXValue(float xValue);
    int getColor();
    int getColor(int index);
    List<Integer> getColors();
    String getLabel();
    boolean isVisible();
    boolean isHighlightEnabled();
    YAxis.AxisDependency getAxisDependency();
    boolean isDrawValuesEnabled();
    void setDrawValues(boolean enabled);
    float getValueTextSize();
    int getValueTextColor();
    ValueFormatter getValueFormatter();
}
