/*
 * Provides the screen for entering or viewing one vital-sign reading of a client. initContent
 * loads the client and the reading from intent extras, builds a new reading when none is stored,
 * fills the controls, disables them when AppContext.vitalSignsModule.isReadOnly reports the
 * reading, and draws a short history chart through updateArtFields and updateChartDelayed.
 * onConfirm checks the entered time and the blood-pressure order and runs limit checks. It then
 * either saves directly through saveVitalwert, offers a forced save, or blocks with a dialog.
 * saveVitalwert copies the control values into the record, may also store a computed BMI reading,
 * and finishes the activity. handleActivityResult takes back the choices made in the list and
 * remark screens.
 */
package de.peltevia.vivendimobil.gui.vitalwert;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.github.mikephil.charting.charts.LineChart;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.DialogWhenLargeMode;
import de.peltevia.vivendimobil.data.classes.Klient;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.MyDateTimeSeconds;
import de.peltevia.vivendimobil.data.classes.Vitalwert;
import de.peltevia.vivendimobil.data.classes.VitalwertArt;
import de.peltevia.vivendimobil.data.classes.VitalwertArtGrenzwert;
import de.peltevia.vivendimobil.data.classes.VitalwertArtGrenzwertCheck;
import de.peltevia.vivendimobil.data.classes.VitalwertArtGrenzwertCheck.VitalwertCheckResult;
import de.peltevia.vivendimobil.data.classes.VitalwertArtTyp;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;
import de.peltevia.vivendimobil.gui.ChooseBemerkung;
import de.peltevia.vivendimobil.gui.base.controls.BemerkungView;
import de.peltevia.vivendimobil.gui.base.controls.LabelDatePicker;
import de.peltevia.vivendimobil.gui.base.controls.LabelSpinner;
import de.peltevia.vivendimobil.gui.base.controls.LabelTextPicker;
import de.peltevia.vivendimobil.gui.base.controls.LabelTimePicker;
import de.peltevia.vivendimobil.gui.chart.ChartView;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppHelper;
import unnamed.AppHelpers;
import unnamed.AppServices;
import unnamed.BaseActivity;
import unnamed.ChartRefreshTask;
import unnamed.AppContext;
import unnamed.SegmentListener;
import unnamed.TextFormatUtils;
import unnamed.VitalwertArtRepository;
import unnamed.VitalwertEditItemClickListener;
import unnamed.VitalChartFactory;

/**
 * The SegmentListener callback onUpdate opens the remark chooser; its result comes back to
 * handleActivityResult under request code 1001.
 */
public class VitalwertEdit extends BaseActivity implements SegmentListener
{
    public LabelDatePicker datePicker;
	/**
	 * Serves as the fallback for missing int intent extras and as the measurement-method id that
	 * means "none" in initContent and handleActivityResult.
	 */
	public static final int DEFAULT_INT = 0;

	@Override
	public final DialogWhenLargeMode getDialogMode() {
		return DialogWhenLargeMode.Activity;
	}

	public Klient klient = null;
	public Vitalwert vitalwert = null;

	public LabelSpinner artSpinner = null;
	public BemerkungView bemerkungView = null;
	public LabelTextPicker wert1Picker = null;
	public LabelTextPicker wert2Picker = null;
	public LabelTimePicker timePicker = null;
	public LabelSpinner hdzSpinner = null;
	public LabelSpinner messartSpinner = null;
	public ChartView chartView = null;
	/**
	 * Names the chart that updateChartDelayed refreshes; while it is null, that method does
	 * nothing, and initContent points it at chartView only after all controls are filled.
	 */
	public ChartView pendingChart = null;

	/**
	 * One instance is attached to both value pickers in onCreate; the measurement-method spinner
	 * gets its own instance built with 0 instead of 1.
	 */
	public final VitalwertEditItemClickListener textChangedListener = new VitalwertEditItemClickListener(this, 1);

	@Override
	public final void initContent () {
		// A missing client extra yields 0; if no client is found, the whole block is skipped and
		// vitalwert stays null, so the later filling blocks do nothing.
		int klientId = getIntent().getIntExtra("IN_PARAM_KLIENT_ID", DEFAULT_INT);
		klient = AppServices.contactFilter.findByExtId(klientId);
		if (klient != null) {
			setTitleAndSubtitleText(klient.toNameVorname(), getString(R.string.vitalwert_edit));

			int vitalwertIndex = getIntent().getIntExtra("IN_PARAM_VITALWERT_INDEX", DEFAULT_INT);
			// A missing or unknown index gives null here, which leads to a fresh record below.
			vitalwert = (Vitalwert) AppServices.vitalwertRepository.dao.findById(vitalwertIndex);

			//wenn noch kein gespeichertes Vitalwert existiert, dann neu erzeugen
			if (vitalwert == null) {
				vitalwert = new Vitalwert();
				vitalwert.KlientId = klient.externalId;
				// New records carry ModFlag 2; saveVitalwert gives the derived BMI record the same
				// value.
				vitalwert.ModFlag = 2;
				vitalwert.Datum = new MyDateTime(MyDateTime.getCurrentDateTime());

				vitalwert.HDZ = AppServices.hashFilter.getHandzeichen();

				int art_id = getIntent().getIntExtra("IN_PARAM_VITALWERT_ART", DEFAULT_INT);
				VitalwertArt art = (VitalwertArt) AppServices.vitalwertFilter.dao.findById(art_id);
				//ohne uebergebene Art die erste vorhandene (oder eine Standard-Art) verwenden
				if (art == null) {
					// With no art passed in, the first stored art is used; if none exist,
					// defaultArt is added first so that get(0) cannot run past an empty list.
					ArrayList list = (ArrayList) AppServices.vitalwertFilter.getAllRecords();
					if (list.size() == 0) {
						list.add(AppServices.vitalwertFilter.defaultArt);
					}
					art = (VitalwertArt) list.get(0);
				}

				// art can still be null if defaultArt is null, in which case Typ stays unset.
				if (art != null) {
					vitalwert.Typ = art.externalId;
				}
			}
			artSpinner.setSelectedValue(vitalwert.Typ, vitalwert.getVitalwertArt());
		}

		// The art is read back from the spinner rather than taken from the record, so it reflects
		// whatever the spinner holds; when no client was found, the spinner was never set here.
		VitalwertArt art = (VitalwertArt) AppServices.vitalwertFilter.dao.findById(artSpinner.getSelectedId());

		if(vitalwert != null && art != null){
			// all=true clears both value fields, which are refilled from the stored value right
			// below.
			updateArtFields(art, true);
			datePicker.setDate(vitalwert.Datum);
			timePicker.setTime(vitalwert.Datum);

			hdzSpinner.setText(vitalwert.HDZ);
			bemerkungView.setText(vitalwert.Bemerkung);

			if (vitalwert.Messart != DEFAULT_INT) {
				String messarttext = DaoHolderMain.globalInitVitalwertMessartDao.describeById(vitalwert.Messart);

				messartSpinner.setSelectedValue(vitalwert.Messart, messarttext);
			}
			else {
				messartSpinner.setSelectedValue(DEFAULT_INT, getString(R.string.vitalwert_edit_messart_keine));
			}

			// The limit -1 keeps trailing empty parts, so "120/80" and "120/" both give two parts,
			// "37.5" gives one, and "1/2/3" falls to the one-part branch, which shows only "1".
			String[] split_valArray = vitalwert.Wert.split("/", -1);
			String measureUnit = art.Einheit;
			//use unit of measure from the affected Vitalwert record
			if (vitalwert != null && vitalwert.Einheit.length() > 0) {
				measureUnit = vitalwert.Einheit;
			}
			if (split_valArray.length == 2) {
				// Editable fields get the bare number so it can be parsed on confirm; read-only
				// fields show it with the unit, e.g. "120 mmHg".
				if (!readOnly) {
					wert1Picker.setText(split_valArray[0]);
					wert2Picker.setText(split_valArray[1]);
				}
				else {
					wert1Picker.setText(split_valArray[0] + " " + measureUnit);
					wert2Picker.setText(split_valArray[1] + " " + measureUnit);
				}
			}
			else {
				if (!readOnly) {
					wert1Picker.setText(split_valArray[0]);
				}
				else {
					wert1Picker.setText(split_valArray[0] + " " + measureUnit);
				}
			}
		}

		if(vitalwert != null){
			// When the module reports the record as read-only, every control except the remark and
			// the already disabled HDZ spinner is disabled.
			boolean isDependentUpstream = AppContext.vitalSignsModule.isReadOnly(vitalwert);
			artSpinner.setEnabled(!isDependentUpstream);
			datePicker.setEnabled(!isDependentUpstream);
			timePicker.setEnabled(!isDependentUpstream);
			messartSpinner.setEnabled(!isDependentUpstream);
			wert1Picker.setEnabled(!isDependentUpstream);
			wert2Picker.setEnabled(!isDependentUpstream);
		}

		// Clears the modified flag after the programmatic filling above, so that filling does not
		// count as a user edit.
		setModified(false);
		super.initContent();
		// Runs again with all=false after super.initContent, so the entered values stay while
		// labels, input types and the chart are rebuilt.
		updateArtFields((VitalwertArt) AppServices.vitalwertFilter.dao.findById(artSpinner.getSelectedId()), false);

		//Erstfuellung des Diagramms
		pendingChart = chartView;
		// A delay of 0 posts the first chart refresh to run as soon as the view's message queue
		// gets to it.
		updateChartDelayed(DEFAULT_INT);
	}

	/**
	 * Parses both value fields as chart bounds and schedules a redraw of pendingChart after delay
	 * milliseconds; each view reuses a single ChartRefreshTask, so repeated calls cancel the
	 * pending run and only the newest bounds are drawn.
	 */
	public final void updateChartDelayed (final long delay) {
		if (pendingChart != null) {
			float lowerBound = 0f;
			float upperBound = 0f;
			try {
				// Replacing the comma lets "37,5" parse as 37.5; any text that still fails to
				// parse, including an empty field, leaves the bound at 0.
				lowerBound = Float.parseFloat(wert1Picker.getText().replace(",", "."));
			} catch (final NumberFormatException ex) {
			}
			try {
				upperBound = Float.parseFloat(wert2Picker.getText().replace(",", "."));
			} catch (final NumberFormatException ex) {
			}
			//update chart
			ChartView view = pendingChart;
			// Nothing is scheduled until the view has a chart model, which updateArtFields
			// creates.
			if (view.model != null) {
				ChartRefreshTask task = view.baseTask;
				if (task == null) {
					view.baseTask = new ChartRefreshTask(view, lowerBound, upperBound);
				}
				else {
					// Removing the queued task before changing its bounds keeps a single pending
					// run, timed from the latest call.
					view.removeCallbacks(task);
					view.baseTask.lowerBound = lowerBound;
					view.baseTask.upperBound = upperBound;
				}
				view.postDelayed(view.baseTask, delay);
			}
		}
	}

	@Override
	public final void onUpdate(final int type, final int capUntyped, final String text) {
		if (vitalwert != null) {
			String header = getString(R.string.choose_bemerkung_header);

			Intent in = new Intent(this, ChooseBemerkung.class);
			in.putExtra("IN_PARAM_TYPE", type);
			in.putExtra("IN_PARAM_TEXT", text);
			in.putExtra("IN_PARAM_KLIENT_ID", vitalwert.KlientId);
			in.putExtra("IN_PARAM_HEADER", header);
			in.putExtra("IN_PARAM_READONLY", readOnly);
			in.putExtra("IN_PARAM_MAX_LENGTH", capUntyped);
			startActivityWithRequestCode(1001, in);
		}
	}

	/**
	 * True only for a breach of the hard limits (MinWert or MaxWert); a null check counts as in
	 * range, so the diastole check of a non-blood-pressure art never blocks.
	 */
	public static boolean isOutOfRange (final VitalwertArtGrenzwertCheck check) {
		if (check != null) {
			if(check.result == VitalwertCheckResult.MaxWert || check.result == VitalwertCheckResult.MinWert){
				return true;
			}
		}
		return false;
	}
	/**
	 * True for every result other than OK, the warning levels included, so any out-of-range check
	 * is also not OK; null gives false.
	 */
	public static boolean isNotOk (final VitalwertArtGrenzwertCheck check) {
		return check != null && check.result != VitalwertCheckResult.OK;
	}

	/**
	 * Fills the placeholders of the string resource chosen by check.result with the label, the
	 * measured value, the breached limit and optional extra text. It uses plain text replacement
	 * rather than String.format. The result is an empty string when the check has no grenzwert or
	 * its result is OK.
	 */
	public final String buildWarningMessage (final VitalwertArtGrenzwertCheck check, final String progLabel) {
		StringBuilder warningTextAction = new StringBuilder();
		VitalwertArtGrenzwert grenzwert = check.grenzwert;

		if(grenzwert != null){
			float min = grenzwert.Min;
			float max = grenzwert.Max;
			float warnmin = grenzwert.WarnMin;
			float warnmax = grenzwert.WarnMax;

			if (check.result == VitalwertCheckResult.MinWert) {
				String text;
				text = getString(R.string.warning_vital_min);
				text = text.replace("%1$s", progLabel);
				text = text.replace("%2$s", TextFormatUtils.formatFloat(check.value));
				text = text.replace("%3$s", TextFormatUtils.formatFloat(min));
				// For hard limits the extra-text slot is always cleared, so any grenzwert Text
				// shows only for warning levels.
				text = text.replace("%4$s", "");

				warningTextAction.append(text);
			}
			else if (check.result == VitalwertCheckResult.MaxWert) {
				String text;
				text = getString(R.string.warning_vital_max);
				text = text.replace("%1$s", progLabel);
				text = text.replace("%2$s", TextFormatUtils.formatFloat(check.value));
				text = text.replace("%3$s", TextFormatUtils.formatFloat(max));
				text = text.replace("%4$s", "");

				warningTextAction.append(text);
			}
			else if (check.result == VitalwertCheckResult.MinWarnWert) {
				String text;
				text = getString(R.string.warning_vital_warn_min);
				text = text.replace("%1$s", progLabel);
				text = text.replace("%2$s", TextFormatUtils.formatFloat(check.value));
				text = text.replace("%3$s", TextFormatUtils.formatFloat(warnmin));
				if (check.grenzwert.Text.length() > 0) {
					// A non-empty limit text is put after a blank line; e.g. a warning line
					// followed by the stored hint as its own paragraph.
					text = text.replace("%4$s", "\r\n\r\n" + check.grenzwert.Text);
				}
				else {
					text = text.replace("%4$s", "");
				}

				warningTextAction.append(text);
			}
			else if (check.result == VitalwertCheckResult.MaxWarnWert) {
				String text;
				text = getString(R.string.warning_vital_warn_max);
				text = text.replace("%1$s", progLabel);
				text = text.replace("%2$s", TextFormatUtils.formatFloat(check.value));
				text = text.replace("%3$s", TextFormatUtils.formatFloat(warnmax));
				if (check.grenzwert.Text.length() > 0) {
					text = text.replace("%4$s", "\r\n\r\n" + check.grenzwert.Text);
				}
				else {
					text = text.replace("%4$s", "");
				}

				warningTextAction.append(text);
			}
		}

		return warningTextAction.toString();
	}

	/**
	 * Lays out the value fields for art and rebuilds the history chart; all=true also clears the
	 * entered values. A null art leaves everything unchanged.
	 */
	public final void updateArtFields (final VitalwertArt art, final boolean all) {
		if (art != null) {
			String einheit = art.Einheit;

			//Wert-Felder leeren
			if (all) {
				wert1Picker.setText("");
				wert2Picker.setText("");
			}

			// externalId is compared with the literal 1, the same test used in onConfirm,
			// saveVitalwert and getPflichtFelder.
			if (art.externalId == 1) //Blutdruck hat zwei Werte-Felder
			{
				String systole = getString(R.string.vitalwert_systole);
				wert1Picker.setLabelText(systole + " (" + einheit + ")");
				wert1Picker.applyInputType(InputType.TYPE_CLASS_NUMBER, DEFAULT_INT, true);
				String diastole = getString(R.string.vitalwert_diastole);
				wert2Picker.setLabelText(diastole + " (" + einheit + ")");
				wert2Picker.applyInputType(InputType.TYPE_CLASS_NUMBER, DEFAULT_INT, true);
				wert2Picker.setVisibility(View.VISIBLE);
				wert1Picker.updateHint();
				wert2Picker.updateHint();
			}
			else {
				wert2Picker.setVisibility(View.GONE);
				String bezeichnung = art.Bezeichung;
				wert1Picker.setLabelText(bezeichnung + " (" + einheit + ")");
				wert1Picker.applyInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL, DEFAULT_INT, true);
				wert1Picker.updateHint();
			}

			// History for this client and art; the chart is shown only when it is non-empty and
			// the screen is editable.
			ArrayList<Vitalwert> wertList = new ArrayList<>(AppServices.vitalwertRepository.queryTermine(klient.externalId, art.externalId));
			ArrayList<Vitalwert> chartList = new ArrayList<>(wertList);
			if (chartList.size() > 0 && !this.readOnly) {
				chartView.setVisibility(View.VISIBLE);
				// Because the model is cleared here, a new VitalChartFactory is always built
				// further down.
				chartView.model = null;
				chartView.setType(art);

				int fromIndex;
				ArrayList<Vitalwert> chartArray;
				// The window holds up to four real readings plus one placeholder. For a new, empty
				// record it takes the last four readings. Otherwise it takes up to five before the
				// last and drops the last one. E.g. with 7 readings: empty gives indexes 3..6;
				// non-empty gives 2..5 (end index 6 is exclusive).
				if (vitalwert != null && TextUtils.isEmpty(vitalwert.Wert)) {
					fromIndex = Math.max(chartList.size() - 4, 0);
					chartArray = new ArrayList<>(chartList.subList(fromIndex, chartList.size()));
				}
				else {
					fromIndex = Math.max(chartList.size() - 5, 0);
					int endIndex = chartList.size() - 1;
					chartArray = new ArrayList<>(chartList.subList(fromIndex, endIndex));
				}

				Vitalwert vitalwertLast = null;
				if (wertList.size() > 0) {
					int i = Math.max(wertList.size() - 1, 0);
					vitalwertLast = wertList.get(i);
				}
				// The placeholder is added only when the record is new and empty or is itself the
				// latest stored reading; editing any older reading hides the chart and returns
				// before it is drawn.
				if(vitalwertLast != null && ((vitalwert != null && TextUtils.isEmpty(vitalwert.Wert)) || vitalwertLast.equals(vitalwert))) {
					Vitalwert vitalwertFuture = new Vitalwert();
					// externalId -1 marks the placeholder, which copies the latest stored value.
					vitalwertFuture.externalId = -1;
					vitalwertFuture.Wert = vitalwertLast.Wert;
					chartArray.add(vitalwertFuture);
				}
				else {
					chartView.setVisibility(View.GONE);
					return;
				}

				if (chartView.model == null) {
					chartView.model = new VitalChartFactory(chartView.getContext(), chartView.type, false, 0);
				}
				// 5 matches the window of four readings plus the placeholder.
				chartView.model.populateChart(chartArray, chartView.model.enabled, false, klient, art, 5);
				chartView.bindData(chartView.model, false, false);

				chartView.configureChart();

				//den letzten Eintrag wieder aus dem Diagramm entfernen
				float lastIndex = chartView.getResources().getInteger(R.integer.vitalwerte_chart_max) - 1.0F;
				LineChart lineChart = chartView.chart;
				lineChart.getLineData().removeEntry(lastIndex, 0);
				if(chartView.model.enabled){
					lineChart.getLineData().removeEntry(lastIndex, 1);
				}
			}
			else {
				chartView.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Copies the controls into vitalwert, may store an extra BMI reading, saves, returns the
	 * record id and finishes. Without an art, record or client it does nothing and the screen
	 * stays open. forzieren=true sets Kennz 4, the value used for a save confirmed despite a
	 * warning.
	 */
	public final void saveVitalwert(boolean forzieren){
		VitalwertArt art = (VitalwertArt) AppServices.vitalwertFilter.dao.findById(artSpinner.getSelectedId());
		if (art != null && vitalwert != null && klient != null) {
			Intent in = new Intent();
			MyDateTime dateTime = datePicker.getDate();
			// The date from datePicker takes the time from timePicker, so both controls make up
			// one timestamp.
			dateTime.setTime(timePicker.getTime());
			String valVal = wert1Picker.getText();
			String valDia = wert2Picker.getText();
			vitalwert.setModified();
			this.vitalwert.Datum.setDateTime(dateTime);
			this.vitalwert.HDZ = AppServices.hashFilter.getHandzeichen();
			if(forzieren){
				this.vitalwert.Kennz = 4;
			}
			else {
				this.vitalwert.Kennz = 0;
			}
			this.vitalwert.Typ = art.externalId;
			this.vitalwert.Systemzeit = MyDateTimeSeconds.getCurrentDateTime();
			this.vitalwert.Einheit = art.Einheit;
			this.vitalwert.Bemerkung = bemerkungView.getText();
			this.vitalwert.Messart = messartSpinner.getSelectedId();
			this.vitalwert.Wert = valVal;
			if(art.externalId == 1){
				// Blood pressure is stored as "systole/diastole", e.g. "120/80", the form
				// initContent splits again.
				this.vitalwert.Wert += "/" + valDia;
			}

			//BMI zusaetzlich als weiterer Vitalwert anlegen
			float groesse = 0f;
			float gewicht = 0f;
			// A BMI is derived only for records not yet saved (externalId null). Height input
			// counts only when no height is stored yet and a weight exists. Weight input needs a
			// stored height. The other value in each case is the latest stored reading.
			if (this.vitalwert.externalId == null) {
				if (art.externalId.equals(VitalwertArtTyp.Groesse.getId())) {
					ArrayList<Vitalwert> wertListGroesse = AppServices.vitalwertRepository.queryTermine(this.vitalwert.KlientId, VitalwertArtTyp.Groesse.getId());
					if (wertListGroesse.isEmpty()) {
						ArrayList<Vitalwert> wertListGewicht = AppServices.vitalwertRepository.queryTermine(this.vitalwert.KlientId, VitalwertArtTyp.Gewicht.getId());
						if (!wertListGewicht.isEmpty()) {
							Vitalwert vitalwertGewicht = wertListGewicht.get(wertListGewicht.size() - 1);
							groesse = this.vitalwert.getWert1();
							if (this.vitalwert.Einheit.equalsIgnoreCase("cm")) {
								// Heights in "cm" are turned into metres, e.g. 180 becomes 1.8;
								// other units are used as they are.
								groesse /= 100.0F;
							}
							gewicht = vitalwertGewicht.getWert1();
						}
					}
				}
				else if (art.externalId.equals(VitalwertArtTyp.Gewicht.getId())) {
					ArrayList<Vitalwert> wertListGroesse = AppServices.vitalwertRepository.queryTermine(this.vitalwert.KlientId, VitalwertArtTyp.Groesse.getId());
					if (!wertListGroesse.isEmpty()) {
						Vitalwert vitalwertGroesse = wertListGroesse.get(wertListGroesse.size() - 1);
						groesse = vitalwertGroesse.getWert1();
						if (vitalwertGroesse.Einheit.equalsIgnoreCase("cm")) {
							groesse /= 100.0F;
						}
						gewicht = this.vitalwert.getWert1();
					}
				}
			}
			// Both values must be non-zero, which also keeps the division below from dividing by
			// zero; an unparsed value of 0 skips the BMI.
			if (groesse != 0.0F && gewicht != 0.0F) {
				VitalwertArt artBmi = (VitalwertArt) AppServices.vitalwertFilter.dao.findById(VitalwertArtTyp.BMI.getId());
				Vitalwert vitalwertBmi = new Vitalwert();
				vitalwertBmi.ModFlag = 2;
				vitalwertBmi.KlientId = this.vitalwert.KlientId;
				vitalwertBmi.HDZ = this.vitalwert.HDZ;
				vitalwertBmi.Typ = artBmi.externalId;
				vitalwertBmi.Datum = new MyDateTime(this.vitalwert.Datum);
				vitalwertBmi.Systemzeit = new MyDateTimeSeconds(this.vitalwert.Systemzeit);
				vitalwertBmi.Einheit = artBmi.Einheit;
				//BMI = Gewicht / Groesse (m) zum Quadrat
				vitalwertBmi.Wert = TextFormatUtils.formatNumberPattern(gewicht / (groesse * groesse), "#.##");

				VitalwertArtGrenzwertCheck zusatzCheck = new VitalwertArtGrenzwertCheck();
				zusatzCheck.klient = klient;
				zusatzCheck.vitalwertArt = artBmi;
				zusatzCheck.vitalwertId = vitalwertBmi.Typ;
				zusatzCheck.value = vitalwertBmi.getWert1();
				zusatzCheck.grenzwerte = VitalwertArtRepository.getGrenzwerteForArt(vitalwertBmi.Typ);
				zusatzCheck.grenzwerte_kient = VitalwertArtRepository.loadGrenzwerteForKlient(vitalwertBmi.Typ, klient.externalId);
				// The BMI is checked against the BMI art's limits and the client's own limits, the
				// same way onConfirm checks the main value.
				VitalwertArtRepository.evaluateCheck(zusatzCheck);
				//BMI ausserhalb der Grenzwerte wird nicht gespeichert
				if(!isOutOfRange(zusatzCheck)){
					// A BMI within the hard limits but at a warning level is stored with Kennz 4,
					// like a forced save.
					if(isNotOk(zusatzCheck)){
						vitalwertBmi.Kennz = 4;
					}
					else {
						vitalwertBmi.Kennz = 0;
					}
					AppServices.vitalwertRepository.saveRecord(vitalwertBmi, true);
				}
			}
			// The main record is saved after any BMI record, in both the forced and normal paths.
			AppServices.vitalwertRepository.saveRecord(this.vitalwert, true);

			AppHelpers.logUserAction("Vitalwert");

			// Returns the record's externalId as it reads after saveRecord, under the key the
			// caller reads.
			in.putExtra("OUT_PARAM_VITALWERT_INDEX", vitalwert.externalId);
			setActivityResult(resultCode, in);

			finish();
		}
	}

	@Override
	public final boolean onConfirm () {
		Intent in = new Intent();
		AppServices.colorFilter.markItemAsRead(this.vitalwert);
		if (resultCode == Activity.RESULT_OK) {
			VitalwertArt art = (VitalwertArt) AppServices.vitalwertFilter.dao.findById(artSpinner.getSelectedId());
			if (art != null && vitalwert != null && klient != null) {
				MyDateTime dateTime = datePicker.getDate();
				dateTime.setTime(timePicker.getTime());
				// When afterTime of the current time against the chosen timestamp returns true,
				// the error goes on the time picker and nothing is saved.
				if (MyDateTime.getCurrentDateTime().afterTime(dateTime)) {

					timePicker.setErrorFromResource(R.string.warning_vitalwert_time);
					return false;
				}
				else {
					String valVal = wert1Picker.getText();
					float valSystole = AppHelper.parseFloatOr(valVal, 0f);

					float valDiastole = 0.0f;
					if (art.externalId == 1) {
						valDiastole = AppHelper.parseFloatOr(wert2Picker.getText(), 0f);
						// Unparseable text counts as 0, so the systole must be strictly greater
						// than the diastole: 120/80 passes, while 80/120 and 90/90 are rejected.
						if (valSystole <= valDiastole) {
							wert1Picker.setErrorFromResource(R.string.warning_blutdruck);
							return false;
						}
					}

					VitalwertArtGrenzwertCheck check = null;
					VitalwertArtGrenzwertCheck checkDiastole = null;

					Integer grenzwertTyp = art.externalId;
					if (grenzwertTyp == 1) {
						check = new VitalwertArtGrenzwertCheck();
						check.klient = klient;
						check.vitalwertArt = (VitalwertArt) AppServices.vitalwertFilter.dao.findById(grenzwertTyp);
						// Blood pressure is checked with two separate limit ids, 1001 for systole
						// and 1002 for diastole, rather than with the art id.
						check.vitalwertId = 1001;
						check.value = valSystole;
						check.einheit = art.Einheit;
						check.grenzwerte = VitalwertArtRepository.getGrenzwerteForArt(check.vitalwertId);
						check.grenzwerte_kient = VitalwertArtRepository.loadGrenzwerteForKlient(check.vitalwertId, klient.externalId);
						VitalwertArtRepository.evaluateCheck(check);

						checkDiastole = new VitalwertArtGrenzwertCheck();
						checkDiastole.klient = klient;
						checkDiastole.vitalwertArt = (VitalwertArt) AppServices.vitalwertFilter.dao.findById(grenzwertTyp);
						checkDiastole.vitalwertId = 1002;
						checkDiastole.value = valDiastole;
						checkDiastole.einheit = art.Einheit;
						checkDiastole.grenzwerte = VitalwertArtRepository.getGrenzwerteForArt(checkDiastole.vitalwertId);
						checkDiastole.grenzwerte_kient = VitalwertArtRepository.loadGrenzwerteForKlient(checkDiastole.vitalwertId, klient.externalId);
						VitalwertArtRepository.evaluateCheck(checkDiastole);
					}
					else {
						check = new VitalwertArtGrenzwertCheck();
						check.klient = klient;
						check.vitalwertArt = (VitalwertArt) AppServices.vitalwertFilter.dao.findById(grenzwertTyp);
						check.vitalwertId = grenzwertTyp;
						check.einheit = art.Einheit;
						check.value = valSystole;
						check.grenzwerte = VitalwertArtRepository.getGrenzwerteForArt(grenzwertTyp);
						check.grenzwerte_kient = VitalwertArtRepository.loadGrenzwerteForKlient(grenzwertTyp, klient.externalId);
						VitalwertArtRepository.evaluateCheck(check);
					}

					// checkDiastole is null for any other art, so only check decides there.
					if (isNotOk(check) || isNotOk(checkDiastole)) {
						StringBuilder warningTextAction = new StringBuilder();
						if (isNotOk(check)) {
							String caption;
							if (check.vitalwertId == 1001) {
								caption = getString(R.string.vitalwert_systole);
							}
							else {
								caption = check.vitalwertArt.Bezeichung;
							}
							warningTextAction.append(buildWarningMessage(check, caption));
							if (isNotOk(checkDiastole)) {
								// A blank line separates the two messages only when both checks
								// failed.
								warningTextAction.append("\n\n");
							}
						}

						if (isNotOk(checkDiastole)) {
							String caption = getString(R.string.vitalwert_diastole);
							warningTextAction.append(buildWarningMessage(checkDiastole, caption));
						}

						// The closing sentence uses the plural resource when both checks failed;
						// the "no add" form follows a hard-limit breach and the question form
						// follows warnings only.
						if (isOutOfRange(check) || isOutOfRange(checkDiastole)) {
							if (isNotOk(check) && isNotOk(checkDiastole)) {
								warningTextAction.append(getString(R.string.warning_vital_no_adds));
							}
							else {
								warningTextAction.append(getString(R.string.warning_vital_no_add));
							}
						}
						else {
							if (isNotOk(check) && isNotOk(checkDiastole)) {
								warningTextAction.append(getString(R.string.warning_vital_quest_adds));
							}
							else {
								warningTextAction.append(getString(R.string.warning_vital_quest_add));
							}
						}
						String warningText = warningTextAction.toString();

						// A hard-limit breach shows an OK-only dialog and nothing is saved.
						// Warnings alone offer "yes", which saves with Kennz 4, while "no" leaves
						// the entries unchanged.
						if (isOutOfRange(check) || isOutOfRange(checkDiastole)) {
							AlertDialog.Builder builder = new AlertDialog.Builder(this);
							builder.setTitle(getString(R.string.warning_vital));
							builder.setMessage(warningText);
							builder.setPositiveButton(R.string.ok, null);
							AlertDialog alert = builder.create();
							alert.show();
						}
						else {
							AlertDialog.Builder builder = new AlertDialog.Builder(this);
							builder.setTitle(getString(R.string.warning_vital));
							builder.setMessage(warningText);
							builder.setPositiveButton(R.string.yes, (dialog, which) -> saveVitalwert(true)).setNegativeButton(R.string.no, null);
							AlertDialog alert = builder.create();
							alert.show();
						}
						return false;
					} else {
						saveVitalwert(false);
						return false;
					}
				}
			}
		}

		// Reached when resultCode is not RESULT_OK or when the art, record or client is missing.
		setActivityResult(this.resultCode, in);

		return true;
	}

	@Override
	public final void onCreate (final Bundle savedInstanceState) {
		final int layout = R.layout.vitalwert_edit;
		super.onCreate(savedInstanceState);

		setContentLayout(layout);

		setTitleOnly(getString(R.string.vitalwert_edit));

		if (!readOnly) {
			setBottomButtons(R.string.cancel, R.string.apply);
		}

		//configure controls
		this.artSpinner = (LabelSpinner) findViewById(R.id.vitalwert_edit_art);
		this.artSpinner.setRequiredField();
		// handleActivityResult matches requestCode against dataType, so 20 routes chosen arts
		// there and 77 (below) routes measurement methods.
		this.artSpinner.setDataType(20);
		this.artSpinner.setOnShowChooseListActivity(this);
		this.datePicker = (LabelDatePicker) findViewById(R.id.vitalwert_edit_date);
		this.datePicker.setRequiredField();
		this.datePicker.setDate(MyDateTime.getCurrentDateTime());
		this.datePicker.setOnShowDatePickerListener(this);
		this.timePicker = (LabelTimePicker) findViewById(R.id.vitalwert_edit_uhrzeit);
		this.timePicker.setRequiredField();
		this.timePicker.setOnShowTimePickerListener(this);

		this.chartView = (ChartView) findViewById(R.id.chartview);

		this.wert1Picker = (LabelTextPicker) findViewById(R.id.vitalwert_edit_wert1);
		this.wert1Picker.setOnTextChangedListener(this.textChangedListener);
		this.wert1Picker.setRequiredField();

		this.wert2Picker = (LabelTextPicker) findViewById(R.id.vitalwert_edit_wert2);
		this.wert2Picker.setOnTextChangedListener(this.textChangedListener);
		this.wert2Picker.setRequiredField();

		this.hdzSpinner = (LabelSpinner) findViewById(R.id.vitalwert_edit_hdz);
		this.hdzSpinner.setEnabled(false);

		this.messartSpinner = (LabelSpinner) findViewById(R.id.vitalwert_edit_messart);
		this.messartSpinner.setRequiredField();
		this.messartSpinner.setDataType(77);
		this.messartSpinner.setOnShowChooseListActivity(new VitalwertEditItemClickListener(this, 0));

		this.bemerkungView = (BemerkungView) findViewById(R.id.vitalwert_edit_bemerkung);
		this.bemerkungView.setRemark(8, 4, getString(R.string.bemerkung_eingabe));
		this.bemerkungView.setText("");
		// Limits the remark to 255 characters; onUpdate passes its capUntyped argument on as the
		// chooser's maximum length.
		this.bemerkungView.setMaxLength(255);
		this.bemerkungView.setOnShowBemerkungActivity(this);

		// Sets the state of both cards to false once the controls are configured.
		setContainerState(R.id.vitalwert_edit_card_vitalwert, false);
		setContainerState(R.id.vitalwert_edit_card_bemerkung, false);
	}

	@Override
	public final void handleActivityResult (final int requestCode, final int resultCode, final Intent data) {
		if (resultCode == Activity.RESULT_OK) {
			if (requestCode == artSpinner.dataType) {
				int vitalwert_art_id = data.getIntExtra("OUT_SELECTED_ELEMENT_INT", DEFAULT_INT);
				String vitalwert_art_text = data.getStringExtra("OUT_SELECTED_ELEMENT_TEXT");

				artSpinner.setSelectedValue(vitalwert_art_id, vitalwert_art_text);

				VitalwertArt vitalwertArt = (VitalwertArt) AppServices.vitalwertFilter.dao.findById(vitalwert_art_id);

				// A new art clears the entered values, relays the fields and chart, and resets the
				// measurement method to "none".
				updateArtFields(vitalwertArt, true);

				messartSpinner.setSelectedValue(DEFAULT_INT, getString(R.string.vitalwert_edit_messart_keine));
			}
			else if(requestCode == 1001){
				setModified(false);
				// The remark comes back under the IN_PARAM_TEXT key.
				String text = data.getStringExtra("IN_PARAM_TEXT");

				bemerkungView.setText(text);
			}
			else if(requestCode == messartSpinner.dataType) {
				int messart_id = data.getIntExtra("OUT_SELECTED_ELEMENT_INT", DEFAULT_INT);
				String messart_text = data.getStringExtra("OUT_SELECTED_ELEMENT_TEXT");

				messartSpinner.setSelectedValue(messart_id, messart_text);
			}
			setModified(true);
		}

		onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public final List getPflichtFelder() {
		MyArrayList l = new MyArrayList<>();
		l.addWithoutNull(artSpinner.getPflichtFeld());
		l.addWithoutNull(datePicker.getPflichtFeld());
		l.addWithoutNull(timePicker.getPflichtFeld());
		l.addWithoutNull(wert1Picker.getPflichtFeld());
		l.addWithoutNull(messartSpinner.getPflichtFeld());

		//Blutdruck fuegt einen zusaetzlichen Pflichtwert hinzu
		VitalwertArt art = (VitalwertArt) AppServices.vitalwertFilter.dao.findById(artSpinner.getSelectedId());
		if (art != null && art.externalId == 1) {
			l.addWithoutNull(wert2Picker.getPflichtFeld());
		}

		return l;
	}
}
