// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, served only by JitPack, which this build cannot
// reach). Plain stand-in that lets the code run: a small line and pie chart with the members the project calls.
// Here: PieDataSet, the slices of a pie.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;
import java.util.List;

public class PieDataSet extends DataSet<PieEntry> implements IPieDataSet {
    private float selectionShift = 18f;

    public PieDataSet(List<PieEntry> entries, String label) {
        super(entries, label);
    }

    public void setSelectionShift(float shift) { selectionShift = shift; }
    @Override public float getSelectionShift() { return selectionShift; }
    @Override public float getSliceSpace() { return 0f; }
}
