// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, served only by JitPack, which this build cannot
// reach). Plain stand-in that lets the code run: a small line and pie chart with the members the project calls.
// Here: DataSet, a labelled list of entries with its colours and value text settings.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.DefaultValueFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.Utils;
import java.util.ArrayList;
import java.util.List;

public abstract class DataSet<T extends Entry> implements IDataSet<T> {
    protected List<T> mEntries;
    private final String label;
    private List<Integer> colors = new ArrayList<>();
    private boolean visible = true;
    private boolean highlightEnabled = true;
    private boolean drawValues = true;
    private float valueTextSize = Utils.convertDpToPixel(17f);
    private int valueTextColor = Color.BLACK;
    private ValueFormatter valueFormatter;
    private float xMin;
    private float xMax;
    private float yMin;
    private float yMax;

    public DataSet(List<T> entries, String label) {
        this.mEntries = entries == null ? new ArrayList<>() : entries;
        this.label = label;
        colors.add(Color.rgb(140, 234, 255));
        calcMinMax();
    }

    @Override
    public void calcMinMax() {
        xMin = Float.MAX_VALUE;
        xMax = -Float.MAX_VALUE;
        yMin = Float.MAX_VALUE;
        yMax = -Float.MAX_VALUE;
        for (T e : mEntries) {
            xMin = Math.min(xMin, e.getX());
            xMax = Math.max(xMax, e.getX());
            yMin = Math.min(yMin, e.getY());
            yMax = Math.max(yMax, e.getY());
        }
    }

    @Override public int getEntryCount() { return mEntries.size(); }

    @Override
    public T getEntryForIndex(int index) {
        return index >= 0 && index < mEntries.size() ? mEntries.get(index) : null;
    }

    @Override
    public boolean removeEntryByXValue(float xValue) {
        for (int i = 0; i < mEntries.size(); i++) {
            if (mEntries.get(i).getX() == xValue) {
                mEntries.remove(i);
                calcMinMax();
                return true;
            }
        }
        return false;
    }

    @Override public float getXMin() { return xMin; }
    @Override public float getXMax() { return xMax; }
    @Override public float getYMin() { return yMin; }
    @Override public float getYMax() { return yMax; }
    @Override public String getLabel() { return label; }
    @Override public boolean isVisible() { return visible; }
    @Override public YAxis.AxisDependency getAxisDependency() { return YAxis.AxisDependency.LEFT; }

    public void setColor(int color) {
        colors = new ArrayList<>();
        colors.add(color);
    }

    public void setColors(List<Integer> colors) { this.colors = colors; }
    @Override public List<Integer> getColors() { return colors; }
    @Override public int getColor() { return colors.get(0); }
    @Override public int getColor(int index) { return colors.get(index % colors.size()); }

    public void setHighlightEnabled(boolean enabled) { highlightEnabled = enabled; }
    @Override public boolean isHighlightEnabled() { return highlightEnabled; }
    @Override public void setDrawValues(boolean enabled) { drawValues = enabled; }
    @Override public boolean isDrawValuesEnabled() { return drawValues; }
    /** The size in dp; kept in pixels. */
    public void setValueTextSize(float size) { valueTextSize = Utils.convertDpToPixel(size); }
    @Override public float getValueTextSize() { return valueTextSize; }
    public void setValueTextColor(int color) { valueTextColor = color; }
    @Override public int getValueTextColor() { return valueTextColor; }
    public void setValueFormatter(ValueFormatter formatter) { valueFormatter = formatter; }

    @Override
    public ValueFormatter getValueFormatter() {
        return valueFormatter != null ? valueFormatter : new DefaultValueFormatter(1);
    }
}
