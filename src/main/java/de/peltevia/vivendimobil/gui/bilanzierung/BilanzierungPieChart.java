/*
 * Pie chart whose data can be replaced with an animated transition: setDataAnimated hands the old
 * and new first data sets to the renderer, installs the new data and replays a short Y animation
 * driven by the chart's animator.
 */
package de.peltevia.vivendimobil.gui.bilanzierung;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;

import unnamed.PieTransitionRenderer;

public class BilanzierungPieChart extends PieChart {

    public BilanzierungPieChart(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

    }


    /**
     * setData animated
     */
    public final void setDataAnimated(PieData pieData) {
        // The cast requires that this chart's renderer has been set to a PieTransitionRenderer;
        // any other renderer throws ClassCastException here.
        PieTransitionRenderer renderer = (PieTransitionRenderer) getRenderer();
        // The old data set must be captured before setData replaces it, so the chart must already
        // hold data with at least one data set.
        renderer.fromDataSet = (PieDataSet) getData().getDataSetByIndex(0);
        renderer.toDataSet = (PieDataSet) pieData.getDataSetByIndex(0);
        setData(pieData);
        // Min and max are recalculated for the new data before the 400 ms ease-out animation
        // starts.
        calcMinMax();
        animateY(400, Easing.EaseOutCubic);
    }
    /**
     * Replaces the chart's animator, which supplies the phase values that animateY advances.
     */
    public void setAnimator(ChartAnimator animator){
        this.mAnimator = animator;

    }
}
