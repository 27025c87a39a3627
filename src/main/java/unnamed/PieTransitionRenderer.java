/*
 * Draws pie slices for a chart that can animate from one data set to another. While fromDataSet is
 * set, each draw builds a set whose values lie between fromDataSet and toDataSet at the animator's
 * phase, swaps it into the chart data in place of all existing sets, recalculates the chart's min
 * and max, and then draws it. For each entry, a closed path is built from the outer arc, optional
 * rounded caps, and an inner hole arc or a line back to the centre, then painted onto the
 * renderer's bitmap canvas. holeBox and slicePath are shared across slices and draws.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;
import com.github.mikephil.charting.renderer.PieChartRenderer;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import de.peltevia.vivendimobil.gui.bilanzierung.BilanzierungPieChart;

import java.util.ArrayList;
import java.util.List;

/**
 * Renderer that handles animated transitions between two PieDataSets.
 * While a start data set is set, the chart data is replaced by values
 * interpolated between the start and the target data set.
 */
public final class PieTransitionRenderer extends PieChartRenderer {

    /**
     * start dataSet
     */
    public PieDataSet fromDataSet;
    /**
     * new data set / target set
     */
    public PieDataSet toDataSet;


    /**
     * Rectangle around the hole, refilled for every slice. drawDataSet calls set on it directly,
     * so it has to be assigned before the first draw.
     */
    public RectF holeBox;
    /**
     * Path reused for every slice. It is reset per slice and dereferenced without a check, so it
     * has to be assigned before the first draw.
     */
    public Path slicePath;

    public PieTransitionRenderer(PieChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
    }

    @Override
    public void drawDataSet(Canvas c, IPieDataSet dataSet) {
        IPieDataSet actualDataSet = dataSet;

        /* If a start data set is present, replace the chart data with values interpolated
         * between the start and the target data set. */
        if (fromDataSet != null) {
            // mAnimator has to be a ClampedChartAnimator here. For a slice going from 20 to 60 at
            // phase 0.25, the drawn value is 20 + 40 * 0.25 = 30.
            float phase = ((ClampedChartAnimator) mAnimator).phase;
            List<PieEntry> entries = new ArrayList<>();
            // Entries are paired by index up to the start set's count, so toDataSet needs at least
            // that many entries.
            for (int i = 0; i < fromDataSet.getEntryCount(); i++) {
                PieEntry from = fromDataSet.getEntryForIndex(i);

                /* difference between the target and the start value of this slice */
                float deltaY = toDataSet.getEntryForIndex(i).getValue() - fromDataSet.getEntryForIndex(i).getValue();
                entries.add(new PieEntry(
                        from.getValue() + deltaY * phase
                ));
            }
            PieDataSet interpolatedDataSet = new PieDataSet(entries, "");
            // Colours come from the start set, and value labels are switched off for the
            // interpolated set.
            interpolatedDataSet.setColors(fromDataSet.getColors());
            interpolatedDataSet.setDrawValues(false);
            // The chart's data now holds only the interpolated set, so min, max and draw angles
            // must be recalculated through the BilanzierungPieChart cast.
            mChart.getData().getDataSets().clear();
            mChart.getData().addDataSet(interpolatedDataSet);
            ((BilanzierungPieChart) mChart).calcMinMax();
            actualDataSet = interpolatedDataSet;
        }


        float angle;
        // sum of the angles of the slices already passed
        float angleOffset = 0.f;
        float rotationAngle = mChart.getRotationAngle();

        float phaseX = mAnimator.getPhaseX();
        float phaseY = mAnimator.getPhaseY();

        final RectF circleBox = mChart.getCircleBox();
        final int entryCount = actualDataSet.getEntryCount();
        // Each slice's sweep is taken from the chart's precomputed drawAngles, not from the entry
        // value.
        final float[] drawAngles = mChart.getDrawAngles();
        final MPPointF center = mChart.getCenterCircleBox();
        final float radius = mChart.getRadius();
        // An inner edge is drawn only when the hole is enabled and slices are not painted
        // underneath it.
        final boolean drawInnerArc = mChart.isDrawHoleEnabled() && !mChart.isDrawSlicesUnderHoleEnabled();

        final float userInnerRadius = drawInnerArc
                ? radius * (mChart.getHoleRadius() / 100.f)
                : 0.f;

        // roundedRadius is half the ring thickness: radius 100 with a 50 percent hole gives (100 -
        // 50) / 2 = 25.
        final float roundedRadius = (radius - (radius * mChart.getHoleRadius() / 100f)) / 2.f;
        final RectF roundedCircleBox = new RectF();
        boolean drawRoundedSlices = drawInnerArc && mChart.isDrawRoundedSlicesEnabled();

        // draw the slices
        for (int j = 0; j < entryCount; j++) {
            // When at most one slice has a non-zero value, the slice spacing is forced to 0.
            int visibleAngleCount = 0;
            for (int i = 0; i < entryCount; i++) {
                // count the slices with a value greater than zero
                if ((Math.abs(actualDataSet.getEntryForIndex(i).getY()) > Utils.FLOAT_EPSILON)) {
                    visibleAngleCount++;
                }
            }

            final float sliceSpace = visibleAngleCount <= 1 ? 0.f : getSliceSpace(actualDataSet);
            angle = drawAngles[j];
            // sliceAngle holds the value's magnitude. Slices at or below FLOAT_EPSILON are
            // skipped, and so are highlighted ones unless rounded slices are on, but angleOffset
            // still advances for them.
            float sliceAngle = Math.abs(actualDataSet.getEntryForIndex(j).getY());

            // Don't draw if the value is 0
            if (sliceAngle > Utils.FLOAT_EPSILON && (!mChart.needsHighlight(j) || drawRoundedSlices)) {

                // Spacing is applied at the inner edge only for slices of 180 degrees or less.
                final boolean accountForSliceSpacing = sliceSpace > 0.f && angle <= 180.f;

                mRenderPaint.setColor(actualDataSet.getColor(j));

                // The pixel gap is turned into degrees at the outer radius. For example, 5 px at
                // radius 100 gives 5 / (0.01745 * 100), about 2.86 degrees.
                final float sliceSpaceAngleOuter = visibleAngleCount == 1 ?
                        0.f :
                        sliceSpace / (Utils.FDEG2RAD * radius);

                // The start is moved by half the gap so the gap is split evenly between
                // neighbouring slices. phaseY scales both the offset and the sweep.
                final float startAngleOuter = rotationAngle + (angleOffset + sliceSpaceAngleOuter / 2.f) * phaseY;

                float sweepAngleOuter = (angle - sliceSpaceAngleOuter) * phaseY;
                // A gap wider than the slice would give a negative sweep, so it is clamped to
                // zero.
                if (sweepAngleOuter < 0.f) {
                    sweepAngleOuter = 0.f;
                }

                slicePath.reset();

                if (drawRoundedSlices) {
                    // The rounded cap's circle is centred on the middle of the ring at the slice's
                    // start angle.
                    final float roundedX = center.x + (radius - roundedRadius) * (float) Math.cos(startAngleOuter * Utils.FDEG2RAD);
                    final float roundedY = center.y + (radius - roundedRadius) * (float) Math.sin(startAngleOuter * Utils.FDEG2RAD);

                    roundedCircleBox.set(
                            roundedX - roundedRadius,
                            roundedY - roundedRadius,
                            roundedX + roundedRadius,
                            roundedY + roundedRadius);
                }

                final float sliceX = center.x + radius * (float) Math.cos(startAngleOuter * Utils.FDEG2RAD);
                final float sliceY = center.y + radius * (float) Math.sin(startAngleOuter * Utils.FDEG2RAD);

                // A slice that sweeps a whole multiple of 360 degrees is drawn as a full circle
                // instead of an arc.
                final boolean accountForFullSlice = sweepAngleOuter >= 360f && sweepAngleOuter % 360f <= Utils.FLOAT_EPSILON;

                // create the outer arc
                if (accountForFullSlice) {
                    // If this is a complete circle it's more efficient
                    // to draw a circle instead of an arbitrary arc.
                    slicePath.addCircle(
                            center.x,
                            center.y,
                            radius,
                            Path.Direction.CW);
                } else {
                    if (drawRoundedSlices) {
                        // With rounded slices, a half circle is traced backwards around the start
                        // cap before the outer arc begins.
                        slicePath.arcTo(roundedCircleBox,
                                startAngleOuter + 180,
                                -180);
                    }
                    slicePath.arcTo(
                            circleBox,
                            startAngleOuter,
                            sweepAngleOuter
                    );
                }

                // create the "hole" shape
                holeBox.set(
                        center.x - userInnerRadius,
                        center.y - userInnerRadius,
                        center.x + userInnerRadius,
                        center.y + userInnerRadius);

                // An inner edge is built only for a drawn hole with a positive radius, or when
                // slice spacing needs one.
                if (drawInnerArc && (userInnerRadius > 0.f || accountForSliceSpacing)) {

                    float minSpacedRadius = userInnerRadius;
                    if (accountForSliceSpacing) {
                        minSpacedRadius = calculateMinimumRadiusForSpacedSlice(
                                center,
                                radius,
                                angle * phaseY,
                                sliceX,
                                sliceY,
                                startAngleOuter,
                                sweepAngleOuter
                        );

                        // if the sapacing applied pushes us into the hole, we want to cap the max radius to be the
                        // hole radius, but it's possible that the original hole was even bigger
                        if (minSpacedRadius < 0) {
                            // A negative result is mirrored, and the radius is then kept at least
                            // as large as the hole.
                            minSpacedRadius = -minSpacedRadius;
                        }
                        minSpacedRadius = Math.max(userInnerRadius, minSpacedRadius);
                    }

                    // The inner gap angle uses the inner radius. A zero radius gives no gap, which
                    // avoids dividing by zero.
                    final float sliceSpaceAngleInner = visibleAngleCount == 1 || minSpacedRadius == 0.f ?
                            0.f :
                            sliceSpace / (Utils.FDEG2RAD * minSpacedRadius);

                    final float startAngleInner = rotationAngle + (angleOffset + sliceSpaceAngleInner / 2.f) * phaseY;

                    float sweepAngleInner = (angle - sliceSpaceAngleInner) * phaseY;
                    if (sweepAngleInner < 0.f) {
                        sweepAngleInner = 0.f;
                    }
                    final float endAngleInner = startAngleInner + sweepAngleInner;

                    // The inner circle is added counter-clockwise, opposite to the outer one, so
                    // the winding fill leaves the centre unpainted and a full slice renders as a
                    // ring.
                    if (accountForFullSlice) {
                        // If this is a complete circle it's more efficient
                        // to draw a circle instead of an arbitrary arc.
                        slicePath.addCircle(
                                center.x,
                                center.y,
                                minSpacedRadius,
                                Path.Direction.CCW);
                    } else {
                        // With rounded slices, a half circle caps the slice end on the mid-ring.
                        // Otherwise a straight line drops to the inner radius. Either way, the
                        // hole arc then runs back by the inner sweep.
                        if (drawRoundedSlices) {
                            final float sliceXInner = center.x + (radius - roundedRadius) * (float) Math.cos(endAngleInner * Utils.FDEG2RAD);
                            final float sliceYInner = center.y + (radius - roundedRadius) * (float) Math.sin(endAngleInner * Utils.FDEG2RAD);

                            roundedCircleBox.set(
                                    sliceXInner - roundedRadius,
                                    sliceYInner - roundedRadius,
                                    sliceXInner + roundedRadius,
                                    sliceYInner + roundedRadius);
                            slicePath.arcTo(roundedCircleBox,
                                    endAngleInner,
                                    180);
                        } else
                            slicePath.lineTo(
                                    center.x + minSpacedRadius * (float) Math.cos(endAngleInner * Utils.FDEG2RAD),
                                    center.y + minSpacedRadius * (float) Math.sin(endAngleInner * Utils.FDEG2RAD));

                        slicePath.arcTo(
                                holeBox,
                                endAngleInner,
                                -sweepAngleInner);
                    }
                } else {
                    // Without a hole, the wedge closes at the centre. With spacing, it closes at a
                    // point on the slice's bisector at the computed offset radius.
                    if (sweepAngleOuter % 360f > Utils.FLOAT_EPSILON) {
                        if (accountForSliceSpacing) {

                            float angleMiddle = startAngleOuter + sweepAngleOuter / 2.f;

                            final float sliceSpaceOffset =
                                    calculateMinimumRadiusForSpacedSlice(
                                            center,
                                            radius,
                                            angle * phaseY,
                                            sliceX,
                                            sliceY,
                                            startAngleOuter,
                                            sweepAngleOuter);

                            final float arcEndPointX = center.x + sliceSpaceOffset * (float) Math.cos(angleMiddle * Utils.FDEG2RAD);
                            final float arcEndPointY = center.y + sliceSpaceOffset * (float) Math.sin(angleMiddle * Utils.FDEG2RAD);

                            slicePath.lineTo(
                                    arcEndPointX,
                                    arcEndPointY);
                        } else {
                            slicePath.lineTo(
                                    center.x,
                                    center.y);
                        }
                    }
                }

                slicePath.close();

                // The path is painted into the renderer's bitmap canvas, not directly onto the
                // canvas passed in.
                mBitmapCanvas.drawPath(slicePath, mRenderPaint);
            }

            // Every slice, drawn or skipped, moves the running offset by its angle scaled by
            // phaseX.
            angleOffset += angle * phaseX;
        }
        // The centre point from getCenterCircleBox is returned to its pool once every slice is
        // drawn.
        MPPointF.recycleInstance(center);
    }

}
