/*
 * Lets the user edit one service entry of a session: the client, the service, an optional approval
 * with its budget, an optional prescription, a unit count and a duration in minutes. onCreate
 * wires each spinner to a request code, and refreshControls then fills the controls from the
 * intent extras. A spinner tap goes through onChildAction to a chooser activity, and
 * onActivityResultReceived applies the choice and reloads the budget and prescription. The field
 * bewilligung, set by loadBudget, is shared state read by refreshControls, getPflichtFelder and
 * onConfirm. onConfirm validates the entry and returns it to the caller.
 */
package de.peltevia.vivendimobil.gui.sitzung;

import android.content.Intent;
import unnamed.PathAndStringHelpers;
import unnamed.AppServices;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.Bewilligung;
import de.peltevia.vivendimobil.data.classes.BewilligungBudget;
import de.peltevia.vivendimobil.data.classes.DialogWhenLargeMode;
import de.peltevia.vivendimobil.data.classes.LayoutFeldType;
import de.peltevia.vivendimobil.data.classes.Leistung;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.SitzungLeistung;
import de.peltevia.vivendimobil.data.classes.StringValue;
import de.peltevia.vivendimobil.data.classes.VerordLeist;
import de.peltevia.vivendimobil.data.classes.Verordnung;
import de.peltevia.vivendimobil.data.classes.VerordnungArt;
import de.peltevia.vivendimobil.data.classes.Zeitraum;
import de.peltevia.vivendimobil.gui.ChooseList;
import de.peltevia.vivendimobil.gui.base.controls.LabelDecimalPicker;
import de.peltevia.vivendimobil.gui.base.controls.LabelNumberPicker;
import de.peltevia.vivendimobil.gui.base.controls.LabelSpinner;
import de.peltevia.vivendimobil.gui.base.controls.LabelTextPicker;
import de.peltevia.vivendimobil5.R;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import unnamed.PflichtFeld;
import unnamed.SitzungEditController;
import unnamed.SitzungEditListener;
import unnamed.TypedEntityHandler;
import unnamed.BaseActivity;
import unnamed.IconTextBuilder;
import unnamed.KlientAccessManager;
import unnamed.TextFormatUtils;
import unnamed.FilterDefaults;
import unnamed.AppContext;
import unnamed.PathUtils2;

public class SitzungLeistungEdit extends BaseActivity
{
	/**
	 * Each spinner's dataType doubles as its request code (2301 client, 2300 service, 75 approval,
	 * 2302 prescription, all set in onCreate), and both onChildAction and onActivityResultReceived
	 * dispatch on these values.
	 */
	public LabelSpinner klientSpinner, leistungSpinner;
    public LabelSpinner bewilligungSpinner;
	public LabelSpinner verordnungSpinner;
	public LabelDecimalPicker anzahlPicker;
	public LabelNumberPicker dauerPicker; // Dauer ist immer Minuten

	/**
	 * Display-only budget fields, filled by loadBudget whenever an approval has a budget matching
	 * the date and service.
	 */
	public LabelTextPicker budgetGesamtPicker = null, budgetGesamtNettoPicker = null;
	public LabelTextPicker verbrauchProWochePicker = null, restPicker = null, restProWochePicker = null, wochenstundenPicker = null;

	/**
	 * Maps a client id to that client's list of SitzungLeistung entries; onCreate replaces it from
	 * IN_PARAM_KLIENT_LEISTUNGEN, and onConfirm uses it to detect duplicates.
	 */
	public HashMap klientLeistungen = new HashMap();

	public SitzungLeistung sitzungLeistung = null;
	/**
	 * Set by every loadBudget call from the loaded id, even when no budget matches; null means no
	 * approval was found for that id.
	 */
	public Bewilligung bewilligung = null;
	/**
	 * Replaced in refreshControls by the parsed IN_PARAM_DATE; it drives the approval and
	 * prescription queries and becomes the start time of a changed duration.
	 */
	public MyDateTime dateTime = MyDateTime.getCurrentDateTime();

	/**
	 * The duration handed in by the caller. It is the fallback when the entry's own range is 0
	 * minutes, and onConfirm only stores a duration that differs from it.
	 */
	public int originalDauerMinuten = 0;

	/**
	 * The unit count handed in by the caller, used as the default for getEinheiten and as the
	 * baseline onConfirm compares against.
	 */
	public double originalEinheiten = 1;

	public Integer klientId = null;

	@Override
	public final void refreshControls()
	{
		// Zuerst wird der Klient gesetzt
		Integer currentKlient = (Integer)getIntent().getSerializableExtra("IN_PARAM_KLIENT_ID");
		// Stored before the check below, so a missing, 0 or negative extra still ends up here and
		// unlocks the client spinner further down.
		klientId = currentKlient;
		// Only a positive id preselects the client. Its display name is found by a linear scan of
		// the controller's clients, stays "" if none matches, and the last match wins if there are
		// several.
		if (currentKlient != null && currentKlient > 0)
		{
			String klientName = "";
			SparseArray<StringValue> klienten = SitzungEditController.getInstance().klienten;
			if (klienten != null)
			{
				for (int index = 0; index < klienten.size(); index++)
				{
					StringValue sText = klienten.valueAt(index);
					if (currentKlient.equals(sText.externalId))
						klientName = sText.Text;
				}
			}
			klientSpinner.setSelectedValue(currentKlient, klientName);
		}

		// The date is always rebuilt from the intent, which discards the current-time default set
		// on the field.
		dateTime = new MyDateTime();
		dateTime.parse(getIntent().getStringExtra("IN_PARAM_DATE"));

		originalDauerMinuten = getIntent().getIntExtra("IN_PARAM_DAUER", 0);
        // Wenn keine andere Einheit enthalten ist, sind die originalEinheiten = 1
		originalEinheiten = getIntent().getDoubleExtra("IN_PARAM_EINHEIT", 1);

		// An entry passed in is edited in place. Otherwise a new one is created with ModFlag 2,
		// while entries with ModFlag 3 are skipped everywhere else in this class.
		if (getIntent().hasExtra("IN_PARAM_SITZUNG_LEISTUNG"))
        {
			sitzungLeistung  = (SitzungLeistung) getIntent().getSerializableExtra("IN_PARAM_SITZUNG_LEISTUNG");
        }
		else
        {
			// Neues Objekt
			sitzungLeistung = new SitzungLeistung();
			sitzungLeistung.ModFlag = 2;
        }

		// Die Leistung muss gesetzt werden
		if (sitzungLeistung != null)
		{
			// The service is only preselected when the entry already has one; otherwise the empty
			// selection from onCreate stays.
			if (sitzungLeistung.LeistungId != null)
				leistungSpinner.setSelectedValue(sitzungLeistung.LeistungId, AppServices.leistungRepository.describeRecord(sitzungLeistung.LeistungId));

			// A null prescription id makes loadVerordnung do nothing, so the no-prescription
			// default from onCreate stays.
			loadVerordnung(sitzungLeistung.VerordnungId);

			// Must run before the enabling block below, because it sets the bewilligung field that
			// decides whether the unit picker can be edited.
			loadBudget(sitzungLeistung.BewilligungId, sitzungLeistung.LeistungId);

			// Example: an entry whose Beginn and Ende give 0 minutes shows the caller's duration,
			// such as 45, instead of 0.
			Zeitraum zr = new Zeitraum(sitzungLeistung.Beginn, sitzungLeistung.Ende);
			int dauer = zr.getDauerMinuten();
			// Bei 0 Minuten wird die ursprüngliche Dauer verwendet
			if (dauer == 0) dauer = originalDauerMinuten;
			dauerPicker.setValue(dauer);

			// Die Einheiten setzen
			double einheiten = sitzungLeistung.getEinheiten(originalEinheiten);
			anzahlPicker.setValue(einheiten);
		}

		boolean viewOnly = readOnly;

		// The client can only be changed when the caller did not preset a positive client id.
		klientSpinner.setEnabled(!viewOnly && (klientId == null || klientId <= 0));
		leistungSpinner.setEnabled(!viewOnly);
		bewilligungSpinner.setEnabled(!viewOnly);
		// Runs after loadBudget and so overrides the enabling it did: units stay locked whenever
		// any approval was loaded.
		anzahlPicker.setEnabled(!viewOnly && (bewilligung == null));
		dauerPicker.setEnabled(!viewOnly);
		verordnungSpinner.setEnabled(!viewOnly);

		// Budgetfelder sind nur zur Anzeige
		budgetGesamtPicker.setEnabled(false);
		budgetGesamtNettoPicker.setEnabled(false);
		verbrauchProWochePicker.setEnabled(false);
		restPicker.setEnabled(false);
		restProWochePicker.setEnabled(false);
		wochenstundenPicker.setEnabled(false);

		super.refreshControls();
	}

	public @Override
	final void onActivityResultReceived(int requestCode, int resultCode, Intent data)
	{
		// Cleared first, before any result is applied, whatever the resultCode.
		setPickerShown(false);

		if (resultCode == RESULT_OK)
		{
			if (requestCode == klientSpinner.dataType)
			{
				// Changing the client invalidates the approval and prescription, so both are
				// reloaded with -1 as the no-selection id.
				int klientId = data.getIntExtra("OUT_SELECTED_ELEMENT_INT", 0);
				String klientText = data.getStringExtra("OUT_SELECTED_ELEMENT_TEXT");
				klientSpinner.setSelectedValue(klientId, klientText);

				this.klientId = klientId;
				loadBudget(-1, -1);
				loadVerordnung(-1);
			}
			else if (requestCode == leistungSpinner.dataType)
			{
				// The service chooser returns its id under a different key than the other choosers
				// use.
				int leistungId = data.getIntExtra("OUT_PARAM_SELECTED_INDEX", 0);
				Leistung leistung = AppServices.leistungRepository.findByExtId(leistungId);
				KlientAccessManager mitarbeiter = AppContext.employeeModule;

				// The selection is only accepted if the employee holds the qualification rank the
				// service requires; otherwise a warning is shown and the service is cleared.
				if (mitarbeiter.hasQualifikation(AppServices.leistungRepository.getQualificationRank(leistung)))
				{
					Integer leistungIdNew = leistung.externalId;
					ArrayList<Verordnung> verordnungen = TypedEntityHandler.findVerordnungenForLeistung(dateTime, klientId, leistungIdNew);
					// A prescription is filled in automatically only when exactly one fits the
					// date, client and service. Zero or several fits leave the choice to the user.
					if (verordnungen.size() == 1)
						loadVerordnung(verordnungen.get(0).getExtId());
					else // Mehr als 1 oder keine Verordnung ist gefunden worden
						loadVerordnung(-1);

					// Die Bewilligung wird nur übernommen, wenn genau eine passt
					leistungIdNew = leistung.externalId;
					// Same rule for approvals: exactly one valid approval is loaded with its
					// budget, otherwise the approval is cleared.
					ArrayList<Bewilligung> bewilligungen = FilterDefaults.bewilligungDao.findValidBewilligungen(dateTime, klientId, leistungIdNew);
					if (bewilligungen.size() == 1)
						loadBudget(bewilligungen.get(0).externalId, leistungIdNew);
					else // Mehr oder keine Bewilligungen in der Zeit
						loadBudget(-1, -1);

					leistungSpinner.setSelectedValue(leistungId, leistung.Bezeichnung);
				}
				// Wenn die Leistung für den Mitarbeiter nicht passt
				else if (!mitarbeiter.hasQualifikation(AppServices.leistungRepository.getQualificationRank(leistung)))
				{
					String warnText = getString(R.string.warn_mitarbeiter_qualifikation_leistung);
					showToast(Toast.LENGTH_LONG, warnText);
					// 0 is the "not set" value that onChildAction checks before opening the
					// approval chooser.
					leistungSpinner.setSelectedValue(0, "");
					loadBudget(-1, -1);
				}
			}
			else if (requestCode == bewilligungSpinner.dataType)
			{
				// The approval's budget is looked up for the service currently shown. Choosing the
				// first list entry returns id 0, the no-approval item.
				int currentLeistungId = leistungSpinner.getSelectedId();
				int bewilligungId = data.getIntExtra("OUT_SELECTED_ELEMENT_INT", 0);
				loadBudget(bewilligungId, currentLeistungId);
			}
			else if (requestCode == verordnungSpinner.dataType)
			{
				int verordnungId = data.getIntExtra("OUT_SELECTED_ELEMENT_INT", 0);
				String verordnungText = data.getStringExtra("OUT_SELECTED_ELEMENT_TEXT");
				// -1 is the id of the no-prescription item built in onChildAction, so it is shown
				// directly without a lookup.
				if (verordnungId != -1)
					loadVerordnung(verordnungId);
				else
					verordnungSpinner.setSelectedValue(verordnungId, verordnungText);
			}

			// Only accepted results mark the form as modified; the base handler below still gets
			// every result.
			setModified(true);
		}

		onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Loads the approval for the given id and shows its budget only if it holds a budget for
	 * dateTime and the given service. Otherwise it hides the budget card and shows the no-approval
	 * text.
	 */
	public final void loadBudget(Integer currentBewilligungId, Integer currentLeistungId)
	{
		// Bewilligung aktualisieren und das Budget anzeigen, wenn es für diesen Zeitraum und diese Leistung passt
		this.bewilligung = FilterDefaults.bewilligungDao.loadBewilligung(currentBewilligungId);

		if (this.bewilligung != null && this.bewilligung.getBudgetByDateAndLeistung(dateTime, currentLeistungId) != null) // Wenn passend
		{
			BewilligungBudget budget = this.bewilligung.getBudgetByDateAndLeistung(dateTime, currentLeistungId);

			// Default-locale number format with exactly two decimals: 12.5 becomes "12.50" in an
			// English locale and "12,50" in a German one.
			NumberFormat format = NumberFormat.getNumberInstance();
			format.setMinimumFractionDigits(2);
			format.setMaximumFractionDigits(2);

			// Brutto or netto only changes the labels; the values come from the same budget fields
			// either way.
			boolean bruttoWertAnzeigen = this.bewilligung.isBruttoVerfahren();

			setViewVisibility(R.id.bewilligung_edit_card_budget, View.VISIBLE);

			String currentBewilligungText = (this.bewilligung == null) ? "" : TextFormatUtils.formatPeriodWithTime(this.bewilligung, true, false);
			// The spinner text joins the approval period with the remaining net budget, for
			// example "period (12,50 h)", and uses the budget's own BewilligungId as the selected
			// id.
			bewilligungSpinner.setSelectedValue(budget.BewilligungId, currentBewilligungText + " (" + format.format(budget.getRestNettoBudget()) + " h)");

			String hochwertigText = getString(bruttoWertAnzeigen ? R.string.bewilligung_edit_budget_brutto : R.string.bewilligung_edit_budget_netto);
			budgetGesamtPicker.setLabelText(hochwertigText);
			budgetGesamtPicker.setText(format.format(budget.getBudgetGesamt()));
			budgetGesamtNettoPicker.setLabelText(getString(R.string.bewilligung_edit_budget_verbraucht, hochwertigText));
			budgetGesamtNettoPicker.setText(format.format(budget.BudgetVerbr));
			verbrauchProWochePicker.setLabelText(getString(R.string.bewilligung_edit_budget_verbr_pro_woche, hochwertigText));
			verbrauchProWochePicker.setText(format.format(budget.VerbrProWoche));
			restPicker.setLabelText(getString(R.string.bewilligung_edit_budget_rest, hochwertigText));
			restPicker.setText(format.format(budget.getRestNettoBudget()));
			restProWochePicker.setLabelText(getString(R.string.bewilligung_edit_budget_rest_pro_woche_lbl, hochwertigText));
			restProWochePicker.setText(format.format(budget.RestProWoche));
			wochenstundenPicker.setLabelText(budget.getBudgetEinheit());
			wochenstundenPicker.setText(budget.getWochenBudget());

			// With a matching budget, units are locked and the duration stays editable. Both
			// pickers are reset to the entry's stored values, using the same 0-minute fallback as
			// refreshControls.
			anzahlPicker.setEnabled(false);
			dauerPicker.setEnabled(true);

			Zeitraum zr = new Zeitraum(sitzungLeistung.Beginn, sitzungLeistung.Ende);
			int dauer = zr.getDauerMinuten();
			// Bei 0 Minuten wird die ursprüngliche Dauer verwendet
			if (dauer == 0)
				dauer = originalDauerMinuten;
			dauerPicker.setValue(dauer);

			// Die Einheiten setzen
			double einheiten = sitzungLeistung.getEinheiten(originalEinheiten);
			anzahlPicker.setValue(einheiten);
		}
		else // Keine Bewilligung oder kein passendes gefunden
		{
			// Covers both a missing approval and an approval without a budget for this date and
			// service; only the selection text is reset, and the bewilligung field keeps whatever
			// was loaded.
			setViewVisibility(R.id.bewilligung_edit_card_budget, View.GONE);
			bewilligungSpinner.setSelectedValue(0, getString(R.string.sitzung_edit_leistungen_no_bewilligung));
			anzahlPicker.setEnabled(true);
			dauerPicker.setEnabled(true);
		}
	}

	/**
	 * A null id leaves the spinner unchanged. Any other id is looked up, and an unknown id shows
	 * the no-prescription text with id -1.
	 */
	public final void loadVerordnung(Integer currentVerordnungId)
	{
		if (currentVerordnungId != null)
		{
			Verordnung verordnung = (Verordnung) AppServices.verordnungDao.findByExtId(currentVerordnungId);
			if (verordnung != null)
			{
				// The prescription's service lines are loaded separately and appended to its
				// Leistungen list.
				ArrayList<VerordLeist> vLL = AppServices.verordLeistDao.getLeistungenForVerordnung(verordnung.externalId);
				verordnung.Leistungen.addAll(vLL);

				VerordnungArt.getByValue(verordnung.VerordnungsArt);
				String vInfo = TextFormatUtils.formatPeriodWithTime(verordnung, true, false);
				String vNummer = SpannableString.valueOf(new IconTextBuilder()
						.append(verordnung.getNummerString())
				).toString();
				// Produces text such as "period (number)", where the number is first passed
				// through IconTextBuilder and turned into a plain string.
				String vOut = vInfo + " (" + vNummer + ")";
				verordnungSpinner.setSelectedValue(currentVerordnungId, vOut);
			}
			else
				verordnungSpinner.setSelectedValue(-1, getString(R.string.sitzung_edit_leistungen_no_verordnung));
		}
	}

	public @Override
	final void onChildAction(int requestCode, View view, int index)
    {
        // Client chooser: offers the controller's clients except those with ModFlag 3, with the
        // tapped index as the preselection.
        if (requestCode == 2301)
		{
			MyArrayList<StringValue> items = new MyArrayList<StringValue>();
			int i = 0;
			SparseArray<StringValue> klienten = SitzungEditController.getInstance().klienten;
			if (klienten != null)
			{
				for (i = 0; i < klienten.size(); i++)
				{
					StringValue o = klienten.valueAt(i);
					if (o.ModFlag != 3)
						items.add(o);
				}
			}
			Intent intent = new Intent(this, ChooseList.class);
			intent.putExtra("CHOOSE_LIST_TYPE", requestCode);
			intent.putExtra("IN_SELECTED_ELEMENT_INT", index);
			intent.putExtra("IN_PARAM_DATA_ARRAY", items);
			startActivityWithRequestCode(requestCode, intent);
		}
		else if (requestCode == 2300)
        {
            // Service chooser: it needs a selected client, because ChooseSitzungItem is opened in
            // mode 4 for that client and date.
            int klient = klientSpinner.getSelectedId();

			// Wenn der Klient nicht eingestellt ist, kann man keine Leistung anzeigen
			if (klient == 0)
			{
				klientSpinner.setErrorFromResource(R.string.warning_sitzung_edit_klient);
				return;
			}

			Intent intent = new Intent(this, ChooseSitzungItem.class);
			intent.putExtra("IN_PARAM_READONLY", readOnly);
			intent.putExtra("IN_PARAM_KLIENT_ID", klient);
			intent.putExtra("IN_PARAM_DATE", dateTime);
			intent.putExtra("IN_PARAM_MODE", 4);
			startActivityWithRequestCode(2300, intent);
        }
		else if (requestCode == 75)
        {
            // Approval chooser: it needs a selected service, because approvals and their budget
            // split are filtered by service.
            int leistung = leistungSpinner.getSelectedId();

			// Wenn die Leistung nicht eingestellt ist, kann man kein Budget anzeigen
			if (leistung == 0)
			{
				leistungSpinner.setErrorFromResource(R.string.warning_sitzung_edit_leist);
				return;
			}

			MyArrayList<StringValue> items = new MyArrayList<StringValue>();
			String strOhneBudget = getString(R.string.sitzung_edit_leistungen_no_bewilligung);
			// Id 0 marks the no-approval entry, which loadBudget then treats as no approval.
			items.add(new StringValue(strOhneBudget, 0));

			// Anteil der Leistung aus der Bewilligung wird hier angezeigt
			ArrayList<Bewilligung> bewilligungen = FilterDefaults.bewilligungDao.findValidBewilligungen(dateTime, klientId, leistung);
			for (Bewilligung bw : bewilligungen)
			{
				String vInfo = (bw == null) ? "" : TextFormatUtils.formatPeriodWithTime(bw, true, false);
				// A non-empty Kennung is added on a second line below the period.
				if (!TextUtils.isEmpty(bw.Kennung))
					vInfo = PathAndStringHelpers.newBuilder(vInfo).append("\n(" + bw.Kennung + ")").toString();
				String vNummer = bw.getBudgetAufteilungForDateAndLeistung(dateTime, leistung);
				items.add(new StringValue(bw.externalId, vInfo, vNummer));
			}

			Intent intent = new Intent(this, ChooseList.class);
			intent.putExtra("CHOOSE_LIST_TYPE", requestCode);
			intent.putExtra("IN_SELECTED_ELEMENT_INT", index);
			intent.putExtra("IN_PARAM_LAYOUT", R.layout.choose_list_tv2_small);
			intent.putExtra("IN_PARAM_DATA_ARRAY", items);
			// Sets the same key again with the same value as the request code; the later value is
			// the one sent.
			intent.putExtra("CHOOSE_LIST_TYPE", 75);
			startActivityWithRequestCode(requestCode, intent);
		}
		else if (requestCode == 2302)
		{
			int currentLeistungId = leistungSpinner.getSelectedId();
			// Prescription chooser: it needs a client but not a service, so an unset service id of
			// 0 is passed to the query unchanged.
			int currentKlientId = klientSpinner.getSelectedId();

			// Wenn der Klient nicht eingestellt ist, kann man keine Verordnung anzeigen
			if (currentKlientId == 0)
			{
				klientSpinner.setErrorFromResource(R.string.warning_sitzung_edit_klient);
				return;
			}

			MyArrayList<StringValue> items = new MyArrayList<StringValue>();
			String strOhneBudget = getString(R.string.sitzung_edit_leistungen_no_verordnung);
			// Id -1 marks the no-prescription entry, matching the default set in onCreate.
			items.add(new StringValue(strOhneBudget, -1));

			ArrayList<Verordnung> verordnungen = TypedEntityHandler.findVerordnungenForLeistung(dateTime, currentKlientId, currentLeistungId);
			for (Verordnung verord : verordnungen)
			{
				VerordnungArt.getByValue(verord.VerordnungsArt);
				int verOId = verord.getExtId();
				String vInfo = TextFormatUtils.formatPeriodWithTime(verord, true, false);
				String vNummer = SpannableString.valueOf(new IconTextBuilder()
						.append(verord.getNummerString())
				).toString();
				IconTextBuilder textBuilder = new IconTextBuilder();
				// Lists the prescription's services except those with ModFlag 3, separated by
				// CRLF; the separator is added only before the second and later names.
				for (VerordLeist vL : verord.Leistungen)
				{
					if (vL.ModFlag != 3)
					{
						Leistung leistung = AppServices.leistungRepository.findByExtId(vL.LeistungId);
						if (textBuilder.length() >= 1)
							textBuilder.append("\r\n");
						textBuilder.append(leistung.Bezeichnung);
					}
				}
				String vLeistungen = SpannableString.valueOf(textBuilder).toString();
				items.add(new StringValue(verOId, vInfo, vNummer, vLeistungen));
			}

			Intent intent = new Intent(this, ChooseList.class);
			// The list type is 91, while the result still returns under request code 2302, the
			// code onActivityResultReceived matches.
			intent.putExtra("CHOOSE_LIST_TYPE", 91);
			intent.putExtra("IN_SELECTED_ELEMENT_INT", index);
			intent.putExtra("IN_PARAM_LAYOUT", R.layout.choose_list_tv3);
			intent.putExtra("IN_PARAM_DATA_ARRAY", items);
			intent.putExtra("IN_PARAM_INT_PARAM", currentKlientId);
			startActivityWithRequestCode(requestCode, intent);
		}
	}

	@Override
	public final List getPflichtFelder()
	{
		MyArrayList<PflichtFeld> warnings = new MyArrayList<PflichtFeld>();
			warnings.addWithoutNull(klientSpinner.getPflichtFeld());
			warnings.addWithoutNull(leistungSpinner.getPflichtFeld());
		// Die Bewilligung wird nur geprüft, wenn das Feld sichtbar und keine Bewilligung gewählt ist
		if (bewilligungSpinner.getVisibility() == View.VISIBLE && bewilligung == null && (bewilligungSpinner.isRequiredField() || bewilligungSpinner.isRecommendedField()))
		{
			int validationType = bewilligungSpinner.isRequiredField() ? 2 : 1;
			warnings.addWithoutNull(new PflichtFeld(bewilligungSpinner.getLabelText(), validationType, 0));
		}
		return warnings;
	}

	@Override
	public final void onCreate(Bundle savedInstanceState)
    {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.sitzung_leistung_edit);
		setTitleOnly(getString(R.string.sitzung_leistung_edit));
		// Read-only mode gets no cancel or apply buttons.
		if (!readOnly)
			setBottomButtons(R.string.cancel, R.string.apply);

		klientSpinner = (LabelSpinner)findViewById(R.id.sitzung_leistung_edit_klient);
		klientSpinner.updateHint();
		klientSpinner.setDataType(2301);
		klientSpinner.setOnShowChooseListActivity(this);
		// A selected id of 0 means nothing chosen; onChildAction and the result handler test for
		// it.
		klientSpinner.setSelectedValue(0, "");
		bindLayoutField(klientSpinner, LayoutFeldType.SitzungKlient, null);

		leistungSpinner = (LabelSpinner)findViewById(R.id.sitzung_leistung_edit_leistung);
		leistungSpinner.updateHint();
		leistungSpinner.setDataType(2300);
		leistungSpinner.setOnShowChooseListActivity(this);
		leistungSpinner.setSelectedValue(0, "");
		bindLayoutField(leistungSpinner, LayoutFeldType.SitzungLeistung, null);

		bewilligungSpinner = (LabelSpinner)findViewById(R.id.sitzung_leistung_edit_bewilligung);
		bewilligungSpinner.setDataType(75);
		bewilligungSpinner.setOnShowChooseListActivity(this);
		bewilligungSpinner.setSelectedValue(0, getString(R.string.sitzung_edit_leistungen_no_bewilligung));
		bindLayoutField(bewilligungSpinner, LayoutFeldType.SitzungBewilligung, null);

		verordnungSpinner = (LabelSpinner)findViewById(R.id.sitzung_leistung_edit_verordnung);
		verordnungSpinner.setDataType(2302);
		verordnungSpinner.setOnShowChooseListActivity(this);
		verordnungSpinner.setSelectedValue(-1, getString(R.string.sitzung_edit_leistungen_no_verordnung));
		bindLayoutField(verordnungSpinner, LayoutFeldType.SitzungVerordnung, null);

		anzahlPicker = (LabelDecimalPicker)findViewById(R.id.sitzung_leistung_edit_anzahl);
		// The units and duration pickers each get their own listener instance bound to this
		// activity.
		anzahlPicker.setOnNumberChangedListener(new SitzungEditListener(this));
		dauerPicker = (LabelNumberPicker)findViewById(R.id.sitzung_leistung_edit_dauer);
		dauerPicker.setOnNumberChangedListener(new SitzungEditListener(this));

		budgetGesamtPicker = (LabelTextPicker)findViewById(R.id.bewilligung_edit_budget_gesamt);
		budgetGesamtNettoPicker = (LabelTextPicker)findViewById(R.id.bewilligung_edit_budget_gesamt_netto);
		verbrauchProWochePicker = (LabelTextPicker)findViewById(R.id.bewilligung_edit_budget_verbr_pro_woche);
		restPicker = (LabelTextPicker)findViewById(R.id.bewilligung_edit_budget_rest);
		restProWochePicker = (LabelTextPicker)findViewById(R.id.bewilligung_edit_budget_rest_pro_woche);
		wochenstundenPicker = (LabelTextPicker)findViewById(R.id.bewilligung_edit_budget_gesamt_wochenstunden);

		// Must be present for onConfirm, which looks up the selected client in this map when the
		// entry is applied.
		klientLeistungen = (HashMap)getIntent().getSerializableExtra("IN_PARAM_KLIENT_LEISTUNGEN");
		// Immer unsichtbar initialisieren
		setViewVisibility(R.id.sitzung_leistung_edit_card_bewilligung, View.GONE);
		setViewVisibility(R.id.bewilligung_edit_card_budget, View.GONE);
	}

	/**
	 * Vor dem Speichern der Sitzung muss hier die Korrektheit der Leistungsdaten überprüft werden
     */
	@Override
    public final boolean onConfirm()
	{
		Intent intent = new Intent();
		if (resultCode == RESULT_OK && sitzungLeistung != null)
		{
			Leistung leistung = AppServices.leistungRepository.findByExtId(leistungSpinner.getSelectedId());
			// Services of SitzungTyp 4 cannot be saved without an approval.
			if (leistung.SitzungTyp == 4 && bewilligung == null)
			{
				bewilligungSpinner.setErrorFromResource(R.string.warning_sitzung_edit_sitzung);
				return false;
			}
			else if (anzahlPicker.getValue() <= 0 || anzahlPicker.getValue() >= Short.MAX_VALUE)
			{
				anzahlPicker.setErrorFromResource(R.string.sitzung_leistung_edit_anzahl_ungueltig);
				return false;
			}
			else if (dauerPicker.getValue() < 0 || dauerPicker.getValue() >= Short.MAX_VALUE)
			{
				dauerPicker.setErrorFromResource(R.string.sitzung_leistung_edit_anzahl_ungueltig);
				return false;
			}

			// Checken, ob diese Leistung bereits zugeteilt wurde
			ArrayList<SitzungLeistung> sl = (ArrayList<SitzungLeistung>)klientLeistungen.get(klientSpinner.getSelectedId());
			Objects.requireNonNull(sl);
			for (SitzungLeistung sLeistung : sl)
			{
				if (!sLeistung.equals(sitzungLeistung) && sLeistung.ModFlag != 3 && sLeistung.LeistungId.equals(leistungSpinner.getSelectedId()) && (bewilligung == null || Objects.equals(sLeistung.BewilligungId, bewilligung.externalId)))
				{
					AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
					alertDialog.setTitle(R.string.sitzung_leistung_edit_doppelte_leistung_title);
					alertDialog.setMessage(R.string.sitzung_leistung_edit_doppelte_leistung_message);
					PathUtils2.showConfirmDialog(null, alertDialog, R.string.ok);
					return false;
				}
			}

			sitzungLeistung.LeistungId = leistung.externalId;
			sitzungLeistung.BewilligungId = (bewilligung == null) ? null : bewilligung.externalId;
			// Only positive ids are stored, so the no-prescription id -1 and an unset 0 both
			// become null.
			sitzungLeistung.VerordnungId = (verordnungSpinner.getSelectedId() > 0) ? Integer.valueOf(verordnungSpinner.getSelectedId()) : null;

			// A changed duration is stored as a range: with an original of 45 and a picker value
			// of 60, Ende is dateTime plus 60 minutes and LzIstDauerMinuten is 60. An unchanged
			// value stores fresh MyDateTime objects and 0.
			if (originalDauerMinuten != dauerPicker.getValue())
			{
				sitzungLeistung.Beginn = new MyDateTime(dateTime);
				MyDateTime ende = new MyDateTime(dateTime);
				ende.addMinutes(dauerPicker.getValue());
				sitzungLeistung.Ende = ende;
				sitzungLeistung.LzIstDauerMinuten = dauerPicker.getValue();
			}
			else
			{
				sitzungLeistung.Beginn = new MyDateTime();
				sitzungLeistung.Ende = new MyDateTime();
				sitzungLeistung.LzIstDauerMinuten = 0;
			}

			// A changed unit count is stored with setEinheiten, while LzAnzahl gets it truncated
			// to an int, so 2.5 becomes 2. An unchanged count stores 0.0 and 0.
			if (originalEinheiten != anzahlPicker.getValue())
			{
				sitzungLeistung.setEinheiten(anzahlPicker.getValue());
				sitzungLeistung.LzAnzahl = (int)anzahlPicker.getValue().doubleValue();
			}
			else
			{
				sitzungLeistung.setEinheiten(0.0);
				sitzungLeistung.LzAnzahl = 0;
			}
			sitzungLeistung.setModified();

			// The caller receives the client id and the updated entry under the same keys this
			// activity reads in refreshControls.
			intent.putExtra("IN_PARAM_KLIENT_ID", klientId);
			intent.putExtra("IN_PARAM_SITZUNG_LEISTUNG", sitzungLeistung);
		}
		finishWithResult(resultCode, intent);
		return true;
    }

	@Override
	public final DialogWhenLargeMode getDialogMode() {
		return DialogWhenLargeMode.Dialog;
	}
}
