/*
 * Shows the detail of one key figure: a header with its name, target, actual and trend values with
 * their unit, a trend icon, and a line chart of the month that contains the figure's date.
 * newInstance stores the figure id among the arguments, and onCreateView reads it back.
 * onCreateView loads the calculated data for that id, fills the views and builds one chart series
 * per detail type, stacking the series when the figure's chart type asks for it. Tapping the
 * header opens a dialog with the figure's description; its wording, like the series labels,
 * depends on isGermanAfter2016.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil.data.classes.ChartType;
import de.peltevia.vivendimobil.data.classes.Country;
import de.peltevia.vivendimobil.data.classes.EasyViewCalcData;
import de.peltevia.vivendimobil.data.classes.EasyViewData;
import de.peltevia.vivendimobil.data.classes.EasyViewDataDetail;
import de.peltevia.vivendimobil.data.classes.Kennzahlen;
import de.peltevia.vivendimobil.data.classes.KennzahlenDetailTyp;
import de.peltevia.vivendimobil.data.classes.KennzahlenEinheit;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.VitalwertArtTyp;
import de.peltevia.vivendimobil.gui.base.controls.LabelHeader;
import de.peltevia.vivendimobil.gui.base.controls.LabelTextView;
import de.peltevia.vivendimobil5.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TreeMap;

public class MeasureDetailFragment extends BaseFormFragment {

   public LabelHeader header;
   public LabelTextView sollView;
   public LabelTextView istView;
   public LabelTextView tendenzView;
   public ImageView iconView;
   public OverlaySettings chartStyle;

   public LineChart chart;
   public EasyViewCalcData calcData;
   public Drawable[] icons;

   /**
    * Packs the arguments; of these, onCreateView reads only the figure id, and the fragment id is
    * always 0.
    */
   public static MeasureDetailFragment newInstance(String text, int kennzahlId, MyDateTime date) {
      Bundle args = new Bundle();
      args.putInt("IN_FRAGMENT_ID", 0);
      args.putString("IN_FRAGMENT_TEXT", text);
      args.putInt("IN_PARAM_KENNZAHL_ID", kennzahlId);
      args.putSerializable("IN_PARAM_DATE", date);

      MeasureDetailFragment fragment = new MeasureDetailFragment();
      fragment.setArguments(args);
      return fragment;
   }

   @Override
   @SuppressWarnings("SwitchIntDef")
   public final void onMenuItemSelected(int menuItem) {

      // Only the header's id is handled, and only once calcData has loaded; the dialog's title and
      // text both come from the figure type.
      switch (menuItem) {
         case R.id.easyview_detail_kennzahl_header: {
            if (calcData != null) {
               BaseActivity activity = (BaseActivity)getActivity();
               AlertDialog.Builder alert = new AlertDialog.Builder(activity);
               alert.setTitle(Kennzahlen.getByType(calcData.Typ).getText());
               alert.setMessage(Kennzahlen.getByType(calcData.Typ).GetBeschreibung(isGermanAfter2016()));
               alert.setPositiveButton(R.string.ok, new RunnableDialogClickListener(null, 0));
               alert.setCancelable(true);
               AlertDialog dialog = alert.create();
               dialog.show();
            }
            break;
         }
      }
   }

   /**
    * True only when calcData exists, the cutoff set as 2016, 12, 31 lies after calcData.Datum, and
    * the area's country code maps to Germany; the result selects the description and series-label
    * wording.
    */
   public final boolean isGermanAfter2016() {
      if (calcData != null) {
         MyDateTime vorVitalwert = new MyDateTime();
         vorVitalwert.setDate(2016, 12, 31);
         if (vorVitalwert.after(calcData.Datum) && Country.eDE.equals(Country.getByType(calcData.BereichLaenderKennung))) {
            return true;
         }
      }
      return false;
   }

   @Override
   public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
      // Inflate the layout for this fragment
      inflateRootView(inflater, container, savedInstanceState, R.layout.easyview_detail_fragment);

      // The header icon works as back navigation through the base class's backClickListener.
      header = rootView.findViewById(R.id.easyview_detail_kennzahl_header);
      header.setIconClickListener(backClickListener);
      sollView = rootView.findViewById(R.id.easyview_kennzahl_soll);
      istView = rootView.findViewById(R.id.easyview_kennzahl_ist);
      tendenzView = rootView.findViewById(R.id.easyview_kennzahl_tendenz);
      iconView = rootView.findViewById(R.id.easyview_kennzahl_icon);
      chart = rootView.findViewById(R.id.chart);

      setContainerMode(R.id.easyview_detail_card_kennzahl, false);
      setContainerMode(R.id.easyview_detail_card_linechart, false);

      //hole Kennzahl
      if (getArguments() != null) {
         // Bundle.getInt returns 0 when the key is absent, so a missing id still leads to a
         // lookup.
         Integer kennzahlId = getArguments().getInt("IN_PARAM_KENNZAHL_ID");
         calcData = AppServices.textSearchTwentyThird.getEasyViewCalcData(kennzahlId);

         // calcData.Icon indexes this array, so the load order here fixes which picture each trend
         // code gets; slot 0 also serves as the placeholder when no data is found.
         icons = new Drawable[5];
         icons[0] = ViewUtils2.loadDrawable(R.id.icon_easyview_kennzahl_neutral, Global.appContext);
         icons[1] = ViewUtils2.loadDrawable(R.id.icon_easyview_kennzahl_increase_positive, Global.appContext);
         icons[2] = ViewUtils2.loadDrawable(R.id.icon_easyview_kennzahl_increase_negative, Global.appContext);
         icons[3] = ViewUtils2.loadDrawable(R.id.icon_easyview_kennzahl_decrease_negative, Global.appContext);
         icons[4] = ViewUtils2.loadDrawable(R.id.icon_easyview_kennzahl_decrease_positive, Global.appContext);


         // chartStyle carries the sizes and colors applied below: scaleFactor is the line width,
         // opacity the value text size, offsetY the axis text color and offsetZ the value text
         // color.
         chartStyle = new OverlaySettings();
         chartStyle.offsetX = ((BaseActivity) getActivity()).getResources().getColor(android.R.color.system_accent1_300);
         ((BaseActivity) getActivity()).getResources().getColor(R.color.buttonBarTextButtonText);
         chartStyle.getClass();
         ((BaseActivity) getActivity()).getResources().getInteger(R.integer.chartPointSize);
         chartStyle.getClass();
         chartStyle.scaleFactor = ((BaseActivity) getActivity()).getResources().getInteger(R.integer.chartLineSize);
         chartStyle.opacity = ((BaseActivity) getActivity()).getResources().getInteger(R.integer.chartValueSize);
         chartStyle.strokeWidth = (int) ((BaseActivity) getActivity()).getResources().getDimension(R.dimen.chartListHeight);
         chartStyle.offsetY = ContextCompat.getColor(getContext(), R.color.textColor);
         chartStyle.offsetZ = ContextCompat.getColor(getContext(), R.color.textColor);


         // Views are filled only while the fragment is attached; if data exists but the fragment
         // is detached, they stay as inflated.
         if (calcData != null && isAdded()) {

            Kennzahlen kennzahl = Kennzahlen.getByType(calcData.Typ);
            String unit = KennzahlenEinheit.GetDataTypEinheit(kennzahl).getTextShort();

            header.setText(kennzahl.getText());

            // A target appears only for figures that have one; actual and trend always get the
            // short unit appended.
            if (kennzahl.hasTypSollwert()) {
               sollView.setText(calcData.getSoll() + " " + unit);
            } else {
               sollView.setText("");
            }
            istView.setText(calcData.getIst() + " " + unit);
            tendenzView.setText(calcData.getTendenz() + " " + unit);

            // Only the upper bound is checked; a code at or beyond the five icons leaves the image
            // unchanged.
            if (calcData.Icon < icons.length) {
               iconView.setImageDrawable(icons[calcData.Icon]);
            }

            // Chart setup: no description, no right axis, legend on, extra bottom space for the
            // date labels, and a VitalwertMarkerView built with VitalwertArtTyp.None as the
            // marker.
            if ((chart != null)) {
               chart.getDescription().setText("");
               YAxis rightAxis = chart.getAxisRight();
               rightAxis.setEnabled(false);
               Legend l = chart.getLegend();
               l.setEnabled(true);
               chart.setExtraBottomOffset(16f);
               chartStyle.getClass();
               chart.setDrawGridBackground(false);
               chartStyle.getClass();
               VitalwertMarkerView mv = new VitalwertMarkerView(getContext(), R.layout.vitalwert_marker_view, chart, VitalwertArtTyp.None.Id);
               chart.setMarker(mv);
               XAxis xAxis = chart.getXAxis();
               xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
               xAxis.setDrawGridLines(false);
               xAxis.setDrawAxisLine(true);
               xAxis.setTextColor(chartStyle.offsetY);
               // IndexAxisValueFormatter labels x value n with the nth string, so label n is the
               // day.month date of the nth entry in EasyViewDataList.
               List<String> xDateList = new ArrayList<>();
               for (EasyViewData ev : calcData.EasyViewDataList) {
                  if (null != calcData.Datum) {
                     xDateList.add(ev.Datum.toFormat(new SimpleDateFormat("dd.MM", Locale.GERMANY)));
                  } else {
                     xDateList.add("");
                  }
               }
               xAxis.setValueFormatter(new IndexAxisValueFormatter(xDateList.toArray(new String[xDateList.size()])));
               YAxis leftAxis = chart.getAxisLeft();
               leftAxis.setSpaceTop(20f);
               chartStyle.getClass();
               // The left axis leaves 20% headroom above the highest value and is not forced to
               // start at zero.
               leftAxis.setStartAtZero(false);
               leftAxis.setTextColor(chartStyle.offsetY);
            }

            if (chart != null && calcData != null) {
               kennzahl = Kennzahlen.getByType(calcData.Typ);
               // A figure that cannot be charted gets an emptied chart showing the no-data message
               // instead of series.
               if (!kennzahl.IsDiagrammMoeglich()) {
                  if (chart != null) {
                     chart.clear();
                     chart.setNoDataText(getString(R.string.empty_chart_data));
                  }
               } else {

                  ArrayList<String> xList = new ArrayList<>();
                  ArrayList<ILineDataSet> lineDataSets = new ArrayList<>();
                  TreeMap<Integer, List<Entry>> treeMap = new TreeMap<Integer, List<Entry>>();

                  // x is the number of days in the month of calcData.Datum, read as the day of its
                  // month end (30 for a date in April), so every series gets one point per day at
                  // x positions 0 to x-1.
                  int x = MyDateTime.getMonatsEnde(calcData.Datum).Day;
                  MyDateTime inc = MyDateTime.getMonatsBeginn(calcData.Datum);
                  for (int i = 0; i < x; i++) {
                     xList.add(TextFormatUtils.formatDayMonth(inc));
                     inc.addDays(1);
                  }

                  List<EasyViewData> list = calcData.EasyViewDataList;
                  TreeMap<Integer, ArrayList<Entry>> seriesMap = new TreeMap<Integer, ArrayList<Entry>>();
                  List<KennzahlenDetailTyp> detailTypList = KennzahlenDetailTyp.getTypenByKennzahl(kennzahl);
                  for (KennzahlenDetailTyp chartDetailType : detailTypList) {
                     ArrayList<Entry> values = new ArrayList<Entry>();
                     // For day i+1 the first data entry with that day is used; a day without data,
                     // or without a detail of this type, plots 0 rather than a gap.
                     for (int i = 0; i < x; i++) {
                        EasyViewData item = null;
                        for (EasyViewData ev : list) {
                           if (ev.Datum.Day == (i + 1)) {
                              item = ev;
                              break;
                           }
                        }
                        Entry entry = new Entry(i, 0);
                        if (item != null && item.Details != null && !item.Details.isEmpty()) {
                           for (EasyViewDataDetail detail : item.Details) {
                              if (detail.Typ == chartDetailType.getType()) {
                                 // Count figures plot how many references the day has for this
                                 // type, with or without duplicates as the figure specifies; other
                                 // figures plot the detail's own value.
                                 if (kennzahl.IstAnzahlTyp()) {
                                    entry = new Entry(i, item.countReferences(chartDetailType, kennzahl.IstAnzahlTypMitDuplikaten()), item);
                                 } else {
                                    entry = new Entry(i, detail.dValue.floatValue(), item);
                                 }
                                 break;
                              }
                           }
                        }
                        values.add(entry);
                     }
                     seriesMap.put(chartDetailType.getType(), values);
                  }
                  // Stacking rewrites the entries in place, in ascending type order from the
                  // TreeMap, adding each series onto the already stacked series before it.
                  if (ChartType.STACKED.equals(kennzahl.GetChartType()) || ChartType.STACKED_100.equals(kennzahl.GetChartType())) {
                     List<Entry> previousList = new ArrayList<Entry>();
                     boolean isPercent = ChartType.STACKED_100.equals(kennzahl.GetChartType());
                     SparseArray<Float> sumList = new SparseArray<Float>();
                     // For 100% charts the raw per-day totals across all series must be taken
                     // first, because the stacking loop below overwrites the values.
                     if (isPercent) {
                        for (Integer type : seriesMap.keySet()) {
                           ArrayList<Entry> values = seriesMap.get(type);
                           for (int i = 0; i < values.size(); i++) {
                              Float sum = sumList.get(i);
                              if (null == sum) {
                                 sum = 0f;
                              }
                              sumList.put(i, sum + values.get(i).getY());
                           }
                        }
                     }
                     for (Integer type : seriesMap.keySet()) {
                        ArrayList<Entry> values = seriesMap.get(type);
                        if (values == null) {
                           continue;
                        }

                        for (int i = 0; i < values.size(); i++) {
                           Entry previousValue = new Entry(i, 0f);
                           // The first series has no previous list and stacks on 0; later series
                           // match in size because every series has x entries.
                           if (previousList.size() == values.size()) {
                              previousValue = previousList.get(i);
                           }
                           Entry currentValue = values.get(i);
                           // Example with raw values 2 and 6 on one day: the total is 8, so
                           // percent stacking gives 25 then 100, while plain stacking gives 2 then
                           // 8; a day whose total is 0 falls back to plain addition.
                           if (isPercent && sumList.size() == values.size() && sumList.get(i) != 0f) {
                              currentValue.setY(previousValue.getY() + (currentValue.getY() * 100f / sumList.get(i)));
                           } else {
                              currentValue.setY(previousValue.getY() + currentValue.getY());
                           }
                        }
                        previousList = values;
                     }
                  }
                  // Series are filtered only here, after stacking, so a hidden Soll series still
                  // adds to the totals and baselines of the series stacked above it.
                  for (Integer type : seriesMap.keySet()) {
                     KennzahlenDetailTyp chartType = KennzahlenDetailTyp.getByType(type);
                     if (KennzahlenDetailTyp.Soll.equals(chartType) && !kennzahl.hasTypSollwert()) {
                        continue;
                     }
                     List<Entry> list1 = seriesMap.get(type);
                     // The label depends on the figure and on isGermanAfter2016, and the color
                     // comes from the detail type; circles and value texts are off, so only the
                     // line shows.
                     String title = chartType.getLabelByKennzahl(kennzahl, isGermanAfter2016());
                     int color = chartType.getColor();
                     LineDataSet tmpLine5 = new LineDataSet(list1, title);
                     tmpLine5.setColor(color);
                     tmpLine5.setDrawCircles(false);
                     tmpLine5.setLineWidth(chartStyle.scaleFactor);
                     tmpLine5.setValueTextSize(chartStyle.opacity);
                     chartStyle.getClass();
                     tmpLine5.setMode(LineDataSet.Mode.LINEAR);
                     chartStyle.getClass();
                     tmpLine5.setDrawValues(false);
                     tmpLine5.setValueTextColor(chartStyle.offsetZ);
                     lineDataSets.add(tmpLine5);
                  }

                  // All series go into one LineData, and setData replaces any earlier chart data.
                  LineData chartData = new LineData(lineDataSets.toArray(new LineDataSet[lineDataSets.size()]));
                  chart.setData(chartData);
               }
            }
            // Runs the x animation over 750 ms whether or not data was set.
            chart.animateX(750);
         } else if (calcData == null) {
            header.setText(getString(R.string.easyview_detail_kennzahl_header));
            sollView.setText(" ");
            istView.setText(" ");
            tendenzView.setText(" ");
            iconView.setImageDrawable(icons[0]);

            if (chart != null) {
               chart.clear();
               chart.setNoDataText(getString(R.string.empty_chart_data));
            }
         }
      }

      return rootView;
   }
}
