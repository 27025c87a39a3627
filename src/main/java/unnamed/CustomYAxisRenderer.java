/*
 * Extends the MPAndroidChart Y-axis renderer to draw one extra caption string after the normal
 * tick labels. The caption uses the axis's own typeface, size and colour. It is anchored
 * horizontally by axis side and label position and placed at a fixed height near the top of the
 * canvas.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.renderer.YAxisRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public final class CustomYAxisRenderer extends YAxisRenderer
{
	/**
	 * Caption drawn by renderAxisLabels; it is read on every render, so it should be set before
	 * the chart draws.
	 */
	public String label;
	
	public CustomYAxisRenderer(ViewPortHandler viewPortHandler, YAxis yaxis, Transformer trans) {
		super(viewPortHandler, yaxis, trans);
	}
	
	@Override
	public final void renderAxisLabels(Canvas c) {
		
		// The library's tick labels are drawn first, so the caption is painted over them.
		super.renderAxisLabels(c);
		
		// The caption obeys the same switches as the tick labels, so a disabled axis or hidden
		// labels suppress it too.
		if (!mYAxis.isEnabled() || !mYAxis.isDrawLabelsEnabled()) {
			return;
		}
		
		int from;
		int to;
		
		float[] positions = getTransformedPositions();
		
		// The paint is restyled from the axis so the caption matches the tick label font, size and
		// colour.
		mAxisLabelPaint.setTypeface(mYAxis.getTypeface());
		mAxisLabelPaint.setTextSize(mYAxis.getTextSize());
		mAxisLabelPaint.setColor(mYAxis.getTextColor());
		
		float xoffset = mYAxis.getXOffset();
		float yoffset = Utils.calcTextHeight(mAxisLabelPaint, "A") + mYAxis.getYOffset();
		
		YAxis.AxisDependency dependency = mYAxis.getAxisDependency();
		YAxis.YAxisLabelPosition labelPosition = mYAxis.getLabelPosition();
		
		float xPos = 0;
		
		// A left axis with outside labels is right-aligned at offsetLeft minus xoffset, so the
		// text ends before the content area. With inside labels it is left-aligned just past that
		// edge. A right axis mirrors this around contentRight.
		if (dependency == YAxis.AxisDependency.LEFT) {
			
			if (labelPosition == YAxis.YAxisLabelPosition.OUTSIDE_CHART) {
				mAxisLabelPaint.setTextAlign(Paint.Align.RIGHT);
				xPos = mViewPortHandler.offsetLeft() - xoffset;
			} else {
				mAxisLabelPaint.setTextAlign(Paint.Align.LEFT);
				xPos = mViewPortHandler.offsetLeft() + xoffset;
			}
			
		} else {
			if (labelPosition == YAxis.YAxisLabelPosition.OUTSIDE_CHART) {
				mAxisLabelPaint.setTextAlign(Paint.Align.LEFT);
				xPos = mViewPortHandler.contentRight() + xoffset;
			} else {
				mAxisLabelPaint.setTextAlign(Paint.Align.RIGHT);
				xPos = mViewPortHandler.contentRight() - xoffset;
			}
			
		}
		
		if (mYAxis.isDrawTopYLabelEntryEnabled()) {
			from = 0;
			to = mYAxis.mEntryCount;
		} else {
			from = 0;
			to = mYAxis.mEntryCount - 1;
		}
		
		// The baseline is the height of "A" plus 20 px, regardless of the axis range. With a 12 px
		// text height the baseline sits at y = 32. The x coordinate is then shifted by half the
		// caption width, so a 40 px caption moves 20 px right of xPos.
		float top = Utils.calcTextHeight(mAxisLabelPaint, "A") + 20f;
		
		
		// draw the label
		c.drawText(label, xPos + Utils.calcTextWidth(mAxisLabelPaint, label) / 2f, top, mAxisLabelPaint);
	}
}
