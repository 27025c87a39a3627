// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, served only by JitPack, which this build cannot
// reach). Plain stand-in that lets the code run: a small line and pie chart with the members the project calls.
// Here: LineDataSet, the line, fill and point-circle settings of one line.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.drawable.Drawable;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;
import java.util.ArrayList;
import java.util.List;

public class LineDataSet extends DataSet<Entry> implements ILineDataSet {
    public enum Mode { LINEAR, STEPPED, CUBIC_BEZIER, HORIZONTAL_BEZIER }

    private Mode mode = Mode.LINEAR;
    private float lineWidth = Utils.convertDpToPixel(2.5f);
    private DashPathEffect dashPathEffect;
    private boolean drawFilled;
    private Drawable fillDrawable;
    private boolean drawCircles = true;
    private boolean drawCircleHole = true;
    private float circleRadius = Utils.convertDpToPixel(4f);
    private float circleHoleRadius = Utils.convertDpToPixel(2f);
    private int circleHoleColor = Color.WHITE;
    private List<Integer> circleColors = new ArrayList<>();
    private boolean drawHorizontalHighlightIndicator = true;
    private boolean drawVerticalHighlightIndicator = true;

    public LineDataSet(List<Entry> entries, String label) {
        super(entries, label);
        circleColors.add(Color.rgb(140, 234, 255));
    }

    public void setMode(Mode mode) { this.mode = mode; }
    @Override public Mode getMode() { return mode; }
    /** The width in dp; kept in pixels. */
    public void setLineWidth(float width) { lineWidth = Utils.convertDpToPixel(Math.max(0.2f, Math.min(10f, width))); }
    @Override public float getLineWidth() { return lineWidth; }

    public void enableDashedLine(float lineLength, float spaceLength, float phase) {
        dashPathEffect = new DashPathEffect(new float[]{lineLength, spaceLength}, phase);
    }

    @Override public DashPathEffect getDashPathEffect() { return dashPathEffect; }
    public void setDrawFilled(boolean filled) { drawFilled = filled; }
    @Override public boolean isDrawFilledEnabled() { return drawFilled; }
    public void setFillDrawable(Drawable drawable) { fillDrawable = drawable; }
    @Override public Drawable getFillDrawable() { return fillDrawable; }
    public void setDrawCircles(boolean enabled) { drawCircles = enabled; }
    @Override public boolean isDrawCirclesEnabled() { return drawCircles; }
    public void setDrawCircleHole(boolean enabled) { drawCircleHole = enabled; }
    @Override public boolean isDrawCircleHoleEnabled() { return drawCircleHole; }
    /** The radius in dp; kept in pixels. */
    public void setCircleRadius(float radius) { circleRadius = Utils.convertDpToPixel(radius); }
    @Override public float getCircleRadius() { return circleRadius; }
    @Override public float getCircleHoleRadius() { return circleHoleRadius; }
    @Override public int getCircleHoleColor() { return circleHoleColor; }

    public void setCircleColor(int color) {
        circleColors = new ArrayList<>();
        circleColors.add(color);
    }

    @Override public int getCircleColorCount() { return circleColors.size(); }
    @Override public int getCircleColor(int index) { return circleColors.get(index % circleColors.size()); }
    public void setDrawHorizontalHighlightIndicator(boolean enabled) { drawHorizontalHighlightIndicator = enabled; }
    public void setDrawVerticalHighlightIndicator(boolean enabled) { drawVerticalHighlightIndicator = enabled; }
}
