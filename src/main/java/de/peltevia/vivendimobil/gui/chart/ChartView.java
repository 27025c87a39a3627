/*
 * Binds one vital-sign series to an MPAndroidChart line chart and, when asked, fills text views
 * above it with the series title, the latest value and its date and initials. The constructor
 * inflates the layout and finds the chart and the three text views. bindData must run before
 * configureChart, because configureChart reads the model that bindData stores and casts it to
 * VitalChartFactory. bindData fills the texts, sizes the view and hands the line data to the
 * chart. configureChart then styles the axes, renderers, marker and x range, applies the
 * highlights and redraws. setPossibleHeight writes into the model's styler, which bindData reads
 * back as the view height when fixedHeight is set.
 */
package de.peltevia.vivendimobil.gui.chart;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.ChartHighlighter;

import de.peltevia.vivendimobil.data.classes.Vitalwert;
import de.peltevia.vivendimobil.data.classes.VitalwertArt;
import de.peltevia.vivendimobil5.R;

import unnamed.ChartDateValueFormatter;
import unnamed.ChartRefreshTask;
import unnamed.CircleBitmapLineRenderer;
import unnamed.CustomYAxisRenderer;
import unnamed.MultiLineXAxisRenderer;
import unnamed.OverlaySettings;
import unnamed.TextFormatUtils;
import unnamed.VitalChartFactory;
import unnamed.VitalLineChart;
import unnamed.VitalwertChartBuilder;
import unnamed.VitalwertMarkerView;

/**
 * View for displaying a vitalwert chart.
 * The MPAndroidchart itself is wrapped together with text views showing the type, the last value and its date.
 */
public class ChartView extends LinearLayout {

    /**
     * Chart source set by bindData; configureChart also needs it to be a VitalChartFactory.
     */
    public VitalwertChartBuilder model;
    public ChartRefreshTask baseTask;
    public VitalwertArt type=null;

    public final LineChart chart;
    public final TextView title, value, date;

    /**
     * When true, bindData gives this view a fixed height taken from model.styler.strokeWidth.
     */
    public boolean fixedHeight;

    /**
     * Inflates the layout with this view as parent, then looks up the chart and text views inside
     * it; the final fields are valid only because the layout defines these ids.
     */
    public ChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater=(LayoutInflater)this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.vitalwert_item_linechart, this);
        chart = findViewById(R.id.chart);
        title = findViewById(R.id.text1);
        value = findViewById(R.id.text2);
        date= findViewById(R.id.text3);

        ConstraintLayout container = findViewById(R.id.container);
    }

    /**
     * Stores the model and fixedHeight, fills or hides the text views, optionally fixes the height
     * and hands the model's line data to the chart. The chart is styled and redrawn only by
     * configureChart.
     */
    public final void bindData(VitalwertChartBuilder model, boolean fixedHeight, boolean showDetails) {
        this.fixedHeight = fixedHeight;
        this.model = model;
        final TextView title = this.title;
        final TextView value = this.value;
        final TextView date = this.date;
        if (showDetails) {
            title.setVisibility(VISIBLE);
            value.setVisibility(VISIBLE);
            date.setVisibility(VISIBLE);
            VitalLineChart data = model.chartData;

            // The last item is taken as the latest value; an empty or null list leaves latest null
            // and clears both texts.
            Vitalwert latest = data.items != null && data.items.size() > 0 ? (Vitalwert) data.items.get(data.items.size() - 1): null;
            if (latest != null) {
                // A last item with a negative externalId is replaced by the one before it when
                // there is one, e.g. with 3 items whose last has externalId -1, index 1 is shown.
                // A single such item is still shown.
                if (latest.externalId < 0 && data.items.size() > 1)
                    latest = (Vitalwert) data.items.get(data.items.size() - 2);
            }
            if (latest != null) {
                value.setText(latest.getVitalwertWert(true));
                // The date line fills the vitalwert_chart_item format string with the formatted
                // date time and the entry's HDZ value.
                date.setText(
                        String.format(
                        getContext().getString(R.string.vitalwert_chart_item),
                        TextFormatUtils.formatDateTime(latest.Datum, true, true, false, false),
                        latest.HDZ
                        ));
            } else {
                value.setText("");
                date.setText("");
            }

            VitalwertArt art = this.model.vitalwertArt;
            // A missing vitalwertArt leaves the title empty instead of failing.
            if (art != null) {
                title.setText(art.Bezeichung);
            } else {
                title.setText("");
            }
        } else {
            // A later call with showDetails true makes these views visible again.
            title.setVisibility(GONE);
            value.setVisibility(GONE);
            date.setVisibility(GONE);
        }

        // Width fills the parent; the height is model.styler.strokeWidth in pixels, the value
        // setPossibleHeight stores.
        if (this.fixedHeight)
            this.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, this.model.styler.strokeWidth));

        final LineData lineData = this.model.chartData.lineData;
        this.chart.setData(lineData);
    }

    public final void configureChart() {
        // Recomputes the line data's bounds before the axes and x range are derived from it.
        this.model.chartData.lineData.notifyDataChanged();
        // Throws ClassCastException if bindData was given a model that is not a VitalChartFactory.
        VitalChartFactory factory = (VitalChartFactory) this.model;
        OverlaySettings styler = factory.styler;
        // The unit of the vital-sign type becomes the y-axis label; vitalwertArt must be non-null
        // here, unlike in bindData.
        styler.label = factory.vitalwertArt.Einheit;
        Context context = factory.context;
        LineChart chart = this.chart;
        if (chart != null) {
            chart.getDescription().setEnabled(false);
            chart.getAxisRight().setEnabled(false);
            chart.setHighlighter(new ChartHighlighter<>(chart));
            chart.getLegend().setEnabled(false);
            chart.setTouchEnabled(false);
            YAxis leftAxis = chart.getAxisLeft();
            chart.setDrawGridBackground(false);
            leftAxis.setLabelCount(6);
            leftAxis.setSpaceTop(20.0F);
            leftAxis.setEnabled(true);
            leftAxis.setTextColor(styler.offsetY);
            leftAxis.setDrawGridLines(true);
            leftAxis.enableGridDashedLine(20.0F, 16.0F, 1.0F);
            leftAxis.setGridLineWidth(1.2F);
            leftAxis.setAxisLineWidth(2.0F);
            leftAxis.setTextSize(14.0F);
            leftAxis.setTextColor(context.getResources().getColor(R.color.vitalwert_chart_axis_color, context.getTheme()));
            leftAxis.setGridColor(context.getResources().getColor(R.color.vitalwert_chart_grid_color, context.getTheme()));
            leftAxis.setAxisLineColor(context.getResources().getColor(R.color.vitalwert_chart_axis_color, context.getTheme()));
            chart.setExtraBottomOffset(20.0F);
            // Leaves 60 units of room above the plot when styler.isVisible is set, 40 otherwise.
            if (styler.isVisible) {
                chart.setExtraTopOffset(60.0F);
            } else {
                chart.setExtraTopOffset(40.0F);
            }
            // Custom renderers replace the library defaults for the x-axis labels, the y axis with
            // its unit label, and the line points.
            chart.setXAxisRenderer(new MultiLineXAxisRenderer(chart.getViewPortHandler(), chart.getXAxis(),
                    chart.getTransformer(YAxis.AxisDependency.LEFT)));
            CustomYAxisRenderer yAxisRenderer = new CustomYAxisRenderer(chart.getViewPortHandler(), chart.getAxisLeft(),
                    chart.getTransformer(YAxis.AxisDependency.LEFT));
            yAxisRenderer.label = styler.label;
            chart.setRendererLeftYAxis(yAxisRenderer);
            chart.setRenderer(new CircleBitmapLineRenderer(chart, chart.getAnimator(), chart.getViewPortHandler()));
        }
        chart.getDescription().setEnabled(false);
        chart.getLegend().setEnabled(false);
        chart.getXAxis().setEnabled(false);
        chart.setTouchEnabled(false);
        // The marker view gets the chart and styler.offsetX; it is used for the highlights applied
        // at the end of this method.
        chart.setMarker(new VitalwertMarkerView(context, R.layout.vitalwert_marker_view, chart, styler.offsetX));
        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawAxisLine(true);
        xAxis.setEnabled(true);
        xAxis.setTextColor(styler.offsetY);
        xAxis.setDrawGridLines(true);
        xAxis.enableGridDashedLine(20.0F, 16.0F, 1.0F);
        xAxis.setGridLineWidth(1.2F);
        xAxis.setAxisLineWidth(2.0F);
        xAxis.setTextSize(14.0F);
        xAxis.setTextColor(context.getResources().getColor(R.color.vitalwert_chart_axis_color, context.getTheme()));
        xAxis.setGridColor(context.getResources().getColor(R.color.vitalwert_chart_grid_color, context.getTheme()));
        xAxis.setAxisLineColor(context.getResources().getColor(R.color.vitalwert_chart_axis_color, context.getTheme()));
        chart.setExtraBottomOffset(20.0F);
        if (styler.isVisible) {
            chart.setExtraTopOffset(60.0F);
        } else {
            chart.setExtraTopOffset(40.0F);
        }
        // Turns x indices into date labels from the same line data, with the vitalwert_neu string
        // as fallback text.
        ChartDateValueFormatter formatter = new ChartDateValueFormatter();
        formatter.lineData = factory.chartData.lineData;
        formatter.fallbackText = context.getString(R.string.vitalwert_neu);
        chart.getXAxis().setValueFormatter(formatter);
        // Pad the x range by ten percent of the entry span on each side
        float range = factory.chartData.lineData.getDataSetByIndex(0).getEntryCount() - 1.0F;
        chart.getXAxis().setAxisMinimum(-range * 0.1F);
        chart.getXAxis().setAxisMaximum(0.1F * range + range);
        xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // One label fewer than the entry count; together with granularity 1 the labels fall on
        // whole entry indices.
        xAxis.setLabelCount(factory.chartData.lineData.getDataSetByIndex(0).getEntryCount() - 1);
        xAxis.setDrawAxisLine(true);
        xAxis.setEnabled(true);
        xAxis.setGranularity(1.0F);
        xAxis.setTextColor(styler.offsetY);
        xAxis.setDrawGridLines(true);
        xAxis.enableGridDashedLine(20.0F, 16.0F, 1.0F);
        xAxis.setGridLineWidth(1.2F);
        xAxis.setAxisLineWidth(2.0F);
        xAxis.setTextSize(14.0F);
        xAxis.setTextColor(context.getResources().getColor(R.color.vitalwert_chart_axis_color, context.getTheme()));
        xAxis.setGridColor(context.getResources().getColor(R.color.vitalwert_chart_grid_color, context.getTheme()));
        xAxis.setAxisLineColor(context.getResources().getColor(R.color.vitalwert_chart_axis_color, context.getTheme()));
        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setLabelCount(6);
        leftAxis.setSpaceTop(20.0F);
        leftAxis.setEnabled(true);
        // The y axis fits the data range instead of always including zero.
        leftAxis.setStartAtZero(false);
        leftAxis.setTextColor(context.getResources().getColor(R.color.vitalwert_chart_axis_color, context.getTheme()));
        // Highlights from the chart data are applied before the final recalculation and redraw.
        chart.highlightValues(this.model.chartData.getHighlights());
        chart.notifyDataSetChanged();
        chart.invalidate();
    }

    /**
     * Has effect only after bindData has set a model; the value is used at the next bindData call
     * with fixedHeight true.
     */
    public void setPossibleHeight(int height) {
        if (this.model != null) {
            this.model.styler.strokeWidth = height;
        }
    }

    /**
     * Only stores the type in the type field.
     */
    public void setType(VitalwertArt art) {
        type = art;
    }
}
