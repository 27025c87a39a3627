/*
 * RecyclerView adapter for the KlientVitalwerte screen that shows one ChartView per
 * VitalwertChartBuilder in items, at either a compact or an expanded height. Items and the
 * expanded flag are changed from outside. After changing either, the caller must notify the
 * adapter so that rows rebind, since nothing here does so.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.gui.chart.ChartView;
import de.peltevia.vivendimobil.gui.vitalwert.KlientVitalwerte;
import de.peltevia.vivendimobil5.R;

public final class VitalwerteChartAdapter extends RecyclerView.Adapter {
	public final KlientVitalwerte vitalwerte;
	public final MyArrayList items = new MyArrayList();
	/**
	 * Read on each bind, so a change only affects rows bound afterwards.
	 */
	public boolean expanded;

	public VitalwerteChartAdapter(KlientVitalwerte vitalwerte) {
		super();
		this.vitalwerte = vitalwerte;
	}

	@Override
	public final int getItemCount() {
		return this.items.size();
	}

	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		VitalChartViewHolder chartViewHolder = (VitalChartViewHolder) holder;

		VitalwertChartBuilder builder = (VitalwertChartBuilder) this.items.get(position);
		boolean expanded = this.expanded;
		ChartView chartView = chartViewHolder.chart;
		// WRAP_CONTENT is reset on every bind so a recycled row drops the fixed height
		// set by an earlier expanded bind.
		chartView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
		// The height the chart may use is the screen's available chart height when expanded, and
		// the chartListHeight dimension otherwise.
		int possibleHeight;
		if (expanded) {
			possibleHeight = KlientVitalwerte.availableChartHeight(chartViewHolder.vitalwerte);
		}
		else {
			possibleHeight = chartViewHolder.vitalwerte.getResources().getDimensionPixelSize(R.dimen.chartListHeight);
		}
		chartView.setPossibleHeight(possibleHeight);
		chartView.bindData(builder, expanded, true);
		chartView.configureChart();
		if (expanded) {
			int expandedHeight;
			// Phones in landscape keep the compact list height even when expanded. Tablets and
			// portrait phones get the full available chart height.
			if (!chartViewHolder.vitalwerte.isTablet() && chartViewHolder.vitalwerte.isLandscape()) {
				expandedHeight = chartViewHolder.vitalwerte.getResources().getDimensionPixelSize(R.dimen.chartListHeight);
			}
			else {
				expandedHeight = KlientVitalwerte.availableChartHeight(chartViewHolder.vitalwerte);
			}
			chartView.getLayoutParams().height = expandedHeight;
			// The height is changed on the existing params object, so requestLayout is needed for
			// it to take effect.
			chartView.requestLayout();
		}
	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// attachToRoot is false, so RecyclerView adds the row itself while parent still supplies
		// the layout params.
		return new VitalChartViewHolder(this.vitalwerte, LayoutInflater.from(parent.getContext()).inflate(R.layout.vitalwerte_chart_item, parent, false));
	}
}
