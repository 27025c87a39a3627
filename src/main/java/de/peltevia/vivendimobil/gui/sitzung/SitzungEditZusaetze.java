/*
 * Edits a session's supplementary fields through eight LabelSpinner pickers: contact type, place,
 * interaction, participation reason, setting, status, PEP task and PEP service. onCreateView binds
 * the pickers and gives each a data type, which also serves as its request code. A tap reaches
 * onChildAction, which opens ChooseList. The pick returns through onChildResult, which updates the
 * spinner and calls notifyChanged. That writes all values into the shared SitzungEditController
 * session and informs the host activities. onViewReady fills the spinners from that controller
 * session and decides which ones are enabled, and it runs again after view state is restored.
 */
package de.peltevia.vivendimobil.gui.sitzung;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.AufgabePep;
import de.peltevia.vivendimobil.data.classes.ConsilBausteinTyp;
import de.peltevia.vivendimobil.data.classes.DienstPep;
import de.peltevia.vivendimobil.data.classes.GlobalInit;
import de.peltevia.vivendimobil.data.classes.LayoutFeldType;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.Sign;
import de.peltevia.vivendimobil.data.classes.Sitzung;
import de.peltevia.vivendimobil.data.classes.SitzungPlanwertMerkmal;
import de.peltevia.vivendimobil.data.classes.SitzungPlanwertModus;
import de.peltevia.vivendimobil.data.classes.SitzungStatus;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;
import de.peltevia.vivendimobil.gui.ChooseList;
import de.peltevia.vivendimobil.gui.base.controls.LabelSpinner;
import de.peltevia.vivendimobil5.R;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import unnamed.PepPlanwertAction;
import unnamed.SitzungEditController;
import unnamed.BaseFormFragment;
import unnamed.BaseActivity;
import unnamed.SitzungEditPrimaryHost;
import unnamed.SitzungEditSecondaryHost;
import unnamed.AppServices;

public class SitzungEditZusaetze extends BaseFormFragment {

	/**
	 * Set in onActivityCreated only when the host activity implements SitzungEditPrimaryHost;
	 * otherwise it stays null, which notifyChanged checks before use.
	 */
	public SitzungEdit primaryEdit = null;
	/**
	 * Set only when the host implements SitzungEditSecondaryHost; it can point to the same
	 * activity as primaryEdit when the host implements both interfaces.
	 */
	public SitzungEdit secondaryEdit = null;

	/**
	 * All spinner fields are null until onCreateView assigns them, so createItemList,
	 * onChildResult and onViewReady must run after the view is created.
	 */
	public LabelSpinner statusSpinner;
	public LabelSpinner ortSpinner;
	public LabelSpinner kontaktArtSpinner;
	public LabelSpinner interaktionSpinner;
	public LabelSpinner teilnahmeGrundSpinner;
	public LabelSpinner settingSpinner;
	public LabelSpinner aufgabeSpinner;
	public LabelSpinner dienstSpinner;

	/**
	 * Collects the getPflichtFeld result of all eight spinners in a fixed order, contact type
	 * first and service last, through addWithoutNull.
	 */
	@Override
	public final MyArrayList createItemList() {
		MyArrayList result = new MyArrayList();
		result.addWithoutNull(kontaktArtSpinner.getPflichtFeld());
		result.addWithoutNull(ortSpinner.getPflichtFeld());
		result.addWithoutNull(interaktionSpinner.getPflichtFeld());
		result.addWithoutNull(teilnahmeGrundSpinner.getPflichtFeld());
		result.addWithoutNull(settingSpinner.getPflichtFeld());
		result.addWithoutNull(statusSpinner.getPflichtFeld());
		result.addWithoutNull(aufgabeSpinner.getPflichtFeld());
		result.addWithoutNull(dienstSpinner.getPflichtFeld());
		return    result;
	}

	/**
	 * Ignores any result that is not RESULT_OK. Otherwise it finds the target spinner by comparing
	 * the request code with each spinner's dataType in turn, and only the first match is handled.
	 * The int extra defaults to 0 when it is missing.
	 */
	@Override
	public final void onChildResult(final int requestCode, final int resultCode, final Intent aIntent) {
		if (resultCode == Activity.RESULT_OK) {
			// For example, a result sent with the code SitzungOrt.Id + 1000 fails this test and
			// the two after it, then lands in the place branch.
			if (requestCode == interaktionSpinner.dataType.intValue()) {
				int sel = aIntent.getIntExtra("OUT_SELECTED_ELEMENT_INT", 0);
				String text = aIntent.getStringExtra("OUT_SELECTED_ELEMENT_TEXT");
				interaktionSpinner.setSelectedValue(sel, text);
				notifyChanged(SitzungPlanwertMerkmal.Interaktion, ConsilBausteinTyp.SitzungInteraktion);

			} else if (requestCode == teilnahmeGrundSpinner.dataType.intValue()) {
				int sel = aIntent.getIntExtra("OUT_SELECTED_ELEMENT_INT", 0);
				String text = aIntent.getStringExtra("OUT_SELECTED_ELEMENT_TEXT");
				teilnahmeGrundSpinner.setSelectedValue(sel, text);
				// Passing Ungueltig makes notifyChanged still filter and apply the values but skip
				// primaryEdit.applyPlanwertMerkmal for this field.
				notifyChanged(SitzungPlanwertMerkmal.Ungueltig, ConsilBausteinTyp.SitzungTeilnahmeGrund);

			} else if (requestCode == settingSpinner.dataType.intValue()) {
				int sel = aIntent.getIntExtra("OUT_SELECTED_ELEMENT_INT", 0);
				String text = aIntent.getStringExtra("OUT_SELECTED_ELEMENT_TEXT");
				settingSpinner.setSelectedValue(sel, text);
				notifyChanged(SitzungPlanwertMerkmal.Setting, ConsilBausteinTyp.SitzungSetting);

			} else if (requestCode == ortSpinner.dataType.intValue()) {
				int sel = aIntent.getIntExtra("OUT_SELECTED_ELEMENT_INT", 0);
				String text = aIntent.getStringExtra("OUT_SELECTED_ELEMENT_TEXT");
				ortSpinner.setSelectedValue(sel, text);
				notifyChanged(SitzungPlanwertMerkmal.Ort, ConsilBausteinTyp.SitzungOrt);

			} else if ((requestCode == kontaktArtSpinner.dataType.intValue())) {
				int sel = aIntent.getIntExtra("OUT_SELECTED_ELEMENT_INT", 0);
				String text = aIntent.getStringExtra("OUT_SELECTED_ELEMENT_TEXT");
				kontaktArtSpinner.setSelectedValue(sel, text);
				notifyChanged(SitzungPlanwertMerkmal.Kontaktform, ConsilBausteinTyp.SitzungKontaktArt);

			} else if (requestCode == statusSpinner.dataType.intValue()) {
				// A status change has its own rules: it can be refused, and if accepted it is
				// copied to every client instead of staying in the spinner alone.
				boolean signOptionGiven = false;

				// prüfen, ob bereits eine Unterschrift existiert, die nicht ModFlag 3 hat
				HashMap<Integer, Sign> signs = SitzungEditController.getInstance().signs;
				// Stops at the first non-null signature whose ModFlag differs from 3; null entries
				// in the map are skipped.
				for (Integer klientId : signs.keySet()) {
					ObjectDB sign = signs.get(klientId);
					if ((sign != null) && (sign.ModFlag != 3)) {
						signOptionGiven = true;
						break;
					}
				}
				int selVal = aIntent.getIntExtra("OUT_SELECTED_ELEMENT_INT", 0);
				String selTxt = aIntent.getStringExtra("OUT_SELECTED_ELEMENT_TEXT");
				// Going back to a planned status is refused while such a signature exists. The
				// user gets a toast, and the spinner keeps its previous value.
				if (SitzungStatus.isGeplant(selVal) && signOptionGiven) {
					Toast.makeText(Global.appContext, R.string.toast_sitzung_edit_status, Toast.LENGTH_LONG).show();
				} else {
					statusSpinner.setSelectedValue(selVal, selTxt);
					// Writes the chosen status for every client already present in statusByKlient,
					// so a group session gets one uniform status.
					for (Integer klientId : SitzungEditController.getInstance().statusByKlient.keySet()) {
						SitzungEditController.getInstance().putStatus(klientId, selVal);
					}
					// Status has no building-block type, so None is passed for the secondary
					// filtering.
					notifyChanged(SitzungPlanwertMerkmal.Status, ConsilBausteinTyp.None);
				}

			} else if (requestCode == aufgabeSpinner.dataType.intValue()) {
				int sel = aIntent.getIntExtra("OUT_SELECTED_ELEMENT_INT", 0);
				String text = aIntent.getStringExtra("OUT_SELECTED_ELEMENT_TEXT");
				aufgabeSpinner.setSelectedValue(sel, text);
				// Task and service have no building-block type either, so only the planned-value
				// feature carries the change.
				notifyChanged(SitzungPlanwertMerkmal.PepAufgabe, ConsilBausteinTyp.None);

			} else if (requestCode == dienstSpinner.dataType.intValue()) {
				int sel = aIntent.getIntExtra("OUT_SELECTED_ELEMENT_INT", 0);
				String text = aIntent.getStringExtra("OUT_SELECTED_ELEMENT_TEXT");
				dienstSpinner.setSelectedValue(sel, text);
				notifyChanged(SitzungPlanwertMerkmal.PepDienst, ConsilBausteinTyp.None);
			}
		}
	}

	/**
	 * Does nothing while the fragment is detached. It loads the values only when the controller
	 * holds a session, but the enabled states are computed in every case.
	 */
	@Override
	public final void onViewReady() {
		if (! isAdded())
			return;
		if (SitzungEditController.getInstance().sitzung != null) {
			// Each building-block spinner gets the stored id and the display text from the
			// matching DAO's describeById.
			kontaktArtSpinner.setSelectedValue(SitzungEditController.getInstance().sitzung.KontaktArt,
											   DaoHolderMain.consilBausteinSitzungKontaktArtDao.describeById(SitzungEditController.getInstance().sitzung.KontaktArt));
			interaktionSpinner.setSelectedValue(SitzungEditController.getInstance().sitzung.Interaktion,
												DaoHolderMain.consilBausteinSitzungInteraktionDao.describeById(SitzungEditController.getInstance().sitzung.Interaktion));
			teilnahmeGrundSpinner.setSelectedValue(SitzungEditController.getInstance().sitzung.TeilnGrund,
												   DaoHolderMain.consilBausteinSitzungTeilnahmeGrundDao.describeById(SitzungEditController.getInstance().sitzung.TeilnGrund));
			settingSpinner.setSelectedValue(SitzungEditController.getInstance().sitzung.Setting,
											DaoHolderMain.consilBausteinSitzungSettingDao.describeById(SitzungEditController.getInstance().sitzung.Setting));
			ortSpinner.setSelectedValue(SitzungEditController.getInstance().sitzung.HilfeOrt,
										DaoHolderMain.consilBausteinSitzungOrtDao.describeById(SitzungEditController.getInstance().sitzung.HilfeOrt));

			// Shows the status shared by all clients, or VERSCHIEDENE when the clients differ, as
			// getCommonStatus computes it.
			statusSpinner.setSelectedValue(getCommonStatus(), SitzungStatus.toString(getCommonStatus()));
			// If no PEP task exists for the stored id, the spinner is reset to id 0 with empty
			// text instead of showing an unknown id.
			AufgabePep ap = (AufgabePep) AppServices.pepAufgaben.dao.findById(SitzungEditController.getInstance().sitzung.PepAufgabeId);
			if (ap != null) {
				aufgabeSpinner.setSelectedValue(SitzungEditController.getInstance().sitzung.PepAufgabeId, ap.Bezeichnung);
			} else {
				aufgabeSpinner.setSelectedValue(0, "");
			}
			// Same fallback for the PEP service: an id with no matching record shows as 0 and
			// empty text.
			DienstPep dp = (DienstPep) AppServices.pepDienste.dao.findById(SitzungEditController.getInstance().sitzung.PepDienstId);
			if (dp != null) {
				dienstSpinner.setSelectedValue(SitzungEditController.getInstance().sitzung.PepDienstId, dp.Bezeichnung);
			} else {
				dienstSpinner.setSelectedValue(0, "");
			}
		}

		// Local read-only state comes from the host activity, and parentReadOnly comes from the
		// controller. Only the status spinner also honours parentReadOnly.
		readOnly = ((BaseActivity) getActivity()).isReadOnly();
		boolean parentReadOnly = SitzungEditController.getInstance().isReadOnly();
		boolean stopWatchMode = ((BaseActivity) getActivity()).getIntent().getBooleanExtra("IN_PARAM_SITZUNG_STOP_WATCH", false);
		// True only when the activity was started in stop-watch mode and the session has already
		// begun.
		boolean tmpIstBegonnen = (SitzungEditController.getInstance().sitzung != null) && (SitzungEditController.getInstance().sitzung.isBegonnen()) && stopWatchMode;

		interaktionSpinner.setEnabled(! readOnly);
		teilnahmeGrundSpinner.setEnabled(! readOnly);
		settingSpinner.setEnabled(! readOnly);
		ortSpinner.setEnabled(! readOnly);
		kontaktArtSpinner.setEnabled(! readOnly);
		// The status stays editable only when nothing is read-only, the stop watch is not running,
		// the clients share one status and the Status planned value is not locked. The null checks
		// come first, so getCommonStatus, which reads the session when the map is empty, and
		// isPlanwertGesperrt are never reached without a session.
		statusSpinner.setEnabled(! readOnly && !parentReadOnly && !tmpIstBegonnen && ((SitzungEditController.getInstance().sitzung == null) || (!SitzungStatus.isVerschiedene(getCommonStatus())))
											 && ((SitzungEditController.getInstance().sitzung == null) || !SitzungEditController.getInstance().isPlanwertGesperrt(SitzungPlanwertModus.Status)));
		// Task and service depend only on local read-only state and their own planned-value lock.
		aufgabeSpinner.setEnabled(! readOnly &&
										  ((SitzungEditController.getInstance().sitzung == null) || !SitzungEditController.getInstance().isPlanwertGesperrt(SitzungPlanwertModus.PEP_Aufgabe)));
		dienstSpinner.setEnabled(! readOnly
										 && ((SitzungEditController.getInstance().sitzung == null) || !SitzungEditController.getInstance().isPlanwertGesperrt(SitzungPlanwertModus.PEP_Dienst)));
	}

	/**
	 * Returns the session's own Status when no per-client status exists, which requires a non-null
	 * session. Otherwise the first value becomes the reference, and any differing value returns
	 * VERSCHIEDENE.Id at once. For example, {1→2, 2→2} gives 2, while {1→2, 2→5} gives
	 * VERSCHIEDENE.Id.
	 */
	public static int getCommonStatus() {
		SitzungEditController sitzungEditController = SitzungEditController.getInstance();
		if (sitzungEditController.statusByKlient.isEmpty())
			return sitzungEditController.sitzung.Status;
		Integer result = null;
		for (Integer status : sitzungEditController.statusByKlient.values()) {
			if (result == null)
				result = status;
			if (! Objects.equals(result, status))
				return SitzungStatus.VERSCHIEDENE.Id;
		}
		return result;
	}

	/**
	 * Copies the selected ids into the given model; a null model is ignored.
	 */
	public final void applySpinnerValues(Sitzung sitzungModel) {
		if (sitzungModel != null) {
			sitzungModel.Interaktion = interaktionSpinner.getSelectedId();
			sitzungModel.TeilnGrund = teilnahmeGrundSpinner.getSelectedId();
			sitzungModel.Setting = settingSpinner.getSelectedId();
			sitzungModel.HilfeOrt = ortSpinner.getSelectedId();
			sitzungModel.KontaktArt = kontaktArtSpinner.getSelectedId();
			sitzungModel.PepAufgabeId = aufgabeSpinner.getSelectedId();
			sitzungModel.PepDienstId = dienstSpinner.getSelectedId();

			// For a group session, each member's status comes from statusByKlient, and the status
			// spinner is not read at all. A client without an entry, or with a null entry, gets
			// the planned status.
			List<Sitzung> gruppenSitzungen = SitzungEditController.getInstance().getGruppenSitzungen();
			if (!gruppenSitzungen.isEmpty()) {
				for (Sitzung sitzung : gruppenSitzungen) {
					Integer status = SitzungEditController.getInstance().statusByKlient.getOrDefault(sitzung.KlientId, SitzungStatus.getGeplant());
					sitzung.Status = (status != null ? status : SitzungStatus.getGeplant());
				}
			} else {
				sitzungModel.Status = statusSpinner.getSelectedId();
			}
		}
	}

	/**
	 * Building-block spinners use data types of ConsilBausteinTyp.Id + 1000, so subtracting 1000
	 * gives back the type. For example, the place spinner maps to SitzungOrt, and its list comes
	 * from the host's loadBausteine.
	 */
	@Override
	public final void onChildAction(final int requestCode, final View vclicked, final int selectedElement) {
		// Auswahllisten-Typen ab 1000 entsprechen den Ids von ConsilBausteinTyp
		ConsilBausteinTyp bausteinTyp = ConsilBausteinTyp.getById(requestCode - 1000);
		if (bausteinTyp != ConsilBausteinTyp.None) {
			// Requires the host activity to be a SitzungEdit, because the cast would fail
			// otherwise.
			MyArrayList data = ((SitzungEdit) getActivity()).loadBausteine(bausteinTyp);
			Intent i = new Intent(getActivity(), ChooseList.class);
			i.putExtra("CHOOSE_LIST_TYPE", requestCode);
			i.putExtra("IN_SELECTED_ELEMENT_INT", selectedElement);
			i.putExtra("IN_PARAM_DATA_ARRAY", data);
			// Reuses the spinner's data type as the request code, so onChildResult can send the
			// result back to the same spinner.
			startActivityForCode(requestCode, i);
		} else {
			// When the mapped type is None, ChooseList gets only the list type and the preselected
			// element, with no data array.
			Intent i = new Intent(getActivity(), ChooseList.class);
			i.putExtra("CHOOSE_LIST_TYPE", requestCode);
			i.putExtra("IN_SELECTED_ELEMENT_INT", selectedElement);
			startActivityForCode(requestCode, i);
		}
	}

	/**
	 * The order matters. The secondary editor filters its building blocks first. Then the spinner
	 * values go into the controller session, and only after that does hostActivity.perform run, so
	 * it sees the updated session. The primary editor is told last.
	 */
	public final void notifyChanged(SitzungPlanwertMerkmal planwertMerkmal, ConsilBausteinTyp changedBausteinTyp) {
		if (secondaryEdit != null)
			secondaryEdit.filterBausteine(changedBausteinTyp);

		applySpinnerValues(SitzungEditController.getInstance().sitzung);
		if (hostActivity != null)
			hostActivity.perform();

		// Ungueltig means no planned-value attribute belongs to the change, so the primary editor
		// is not called.
		if (planwertMerkmal != SitzungPlanwertMerkmal.Ungueltig)
			if (primaryEdit != null)
				primaryEdit.applyPlanwertMerkmal(planwertMerkmal);
	}

	/**
	 * Setzt die Spinner neu, außer den, welcher vom Benutzer betätigt wurde; nicht mehr enthaltene Werte werden auf 0 gesetzt
	 */
	public final void reloadSpinnersExcept(ConsilBausteinTyp changedBausteinTyp) {
		// Status, task and service are never touched here. The shared variable is reassigned in
		// each block, so no value carries over from one block to the next.
		Integer value=0;
		// For example, if the contact-type spinner holds id 7 and the reloaded list no longer
		// contains 7, the spinner becomes 0 with the text from describeById(0).
		if (changedBausteinTyp!=ConsilBausteinTyp.SitzungKontaktArt) {
			MyArrayList bausteine = ((SitzungEdit) getActivity()).loadBausteine(ConsilBausteinTyp.SitzungKontaktArt);
			value = kontaktArtSpinner.getSelectedId();
			if (bausteine.find(value)==null)
				value=0;
			kontaktArtSpinner.setSelectedValue(value, DaoHolderMain.consilBausteinSitzungKontaktArtDao.describeById(value));
		}
		if (changedBausteinTyp!=ConsilBausteinTyp.SitzungTeilnahmeGrund) {
			MyArrayList bausteine = ((SitzungEdit) getActivity()).loadBausteine(ConsilBausteinTyp.SitzungTeilnahmeGrund);
			value = teilnahmeGrundSpinner.getSelectedId();
			if (bausteine.find(value)==null)
				value=0;
			teilnahmeGrundSpinner.setSelectedValue(value, DaoHolderMain.consilBausteinSitzungTeilnahmeGrundDao.describeById(value));
		}
		if (changedBausteinTyp!=ConsilBausteinTyp.SitzungInteraktion) {
			MyArrayList bausteine = ((SitzungEdit) getActivity()).loadBausteine(ConsilBausteinTyp.SitzungInteraktion);
			value = interaktionSpinner.getSelectedId();
			if (bausteine.find(value)==null)
				value=0;
			interaktionSpinner.setSelectedValue(value, DaoHolderMain.consilBausteinSitzungInteraktionDao.describeById(value));
		}
		if (changedBausteinTyp!=ConsilBausteinTyp.SitzungOrt) {
			MyArrayList bausteine = ((SitzungEdit) getActivity()).loadBausteine(ConsilBausteinTyp.SitzungOrt);
			value = ortSpinner.getSelectedId();
			if (bausteine.find(value)==null)
				value=0;
			ortSpinner.setSelectedValue(value, DaoHolderMain.consilBausteinSitzungOrtDao.describeById(value));
		}
		if (changedBausteinTyp!=ConsilBausteinTyp.SitzungSetting) {
			MyArrayList bausteine = ((SitzungEdit) getActivity()).loadBausteine(ConsilBausteinTyp.SitzungSetting);
			value = settingSpinner.getSelectedId();
			if (bausteine.find(value)==null)
				value=0;
			settingSpinner.setSelectedValue(value, DaoHolderMain.consilBausteinSitzungSettingDao.describeById(value));
		}
	}

	/**
	 * Sets the host roles once the activity exists; neither field is set when the activity
	 * implements neither interface.
	 */
	@Override
	public final void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		if (getActivity() instanceof SitzungEditPrimaryHost) {
			primaryEdit = (SitzungEdit) getActivity();
		}
		if (getActivity() instanceof SitzungEditSecondaryHost) {
			secondaryEdit = (SitzungEdit) getActivity();
		}
	}

	/**
	 * Inflates the layout and binds every spinner, registering this fragment as the handler that
	 * opens ChooseList. Each spinner is tied to its layout field through onFieldClick.
	 */
	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		this.inflateRootView(inflater, container, savedInstanceState, R.layout.sitzung_edit_zusaetze);

		statusSpinner = ((LabelSpinner) rootView.findViewById(R.id.sitzung_edit_zeit_status));
		statusSpinner.setDataType(GlobalInit.GlobalInitType.SITZUNG_STATUS);
		statusSpinner.setOnShowChooseListActivity(this);
		onFieldClick(statusSpinner, LayoutFeldType.SitzungStatus);

		ortSpinner = ((LabelSpinner) rootView.findViewById(R.id.sitzung_edit_zeit_ort));
		// The + 1000 offset is what onChildAction subtracts to recover the building-block type.
		ortSpinner.setDataType(ConsilBausteinTyp.SitzungOrt.Id + 1000);
		ortSpinner.setOnShowChooseListActivity(this);
		onFieldClick(ortSpinner, LayoutFeldType.SitzungOrt);

		kontaktArtSpinner = ((LabelSpinner) rootView.findViewById(R.id.sitzung_edit_zusaetze_kontaktform));
		kontaktArtSpinner.setDataType(ConsilBausteinTyp.SitzungKontaktArt.Id + 1000);
		kontaktArtSpinner.setOnShowChooseListActivity(this);
		onFieldClick(kontaktArtSpinner, LayoutFeldType.SitzungKontaktForm);

		interaktionSpinner = ((LabelSpinner) rootView.findViewById(R.id.sitzung_edit_zusaetze_interaktion));
		interaktionSpinner.setDataType(ConsilBausteinTyp.SitzungInteraktion.Id + 1000);
		interaktionSpinner.setOnShowChooseListActivity(this);
		onFieldClick(interaktionSpinner, LayoutFeldType.SitzungInteraktion);

		teilnahmeGrundSpinner = ((LabelSpinner) rootView.findViewById(R.id.sitzung_edit_zusaetze_teilnahmegrund));
		teilnahmeGrundSpinner.setDataType(ConsilBausteinTyp.SitzungTeilnahmeGrund.Id + 1000);
		teilnahmeGrundSpinner.setOnShowChooseListActivity(this);
		onFieldClick(teilnahmeGrundSpinner, LayoutFeldType.SitzungTeilnahmeGrund);

		settingSpinner = ((LabelSpinner) rootView.findViewById(R.id.sitzung_edit_zusaetze_setting));
		settingSpinner.setDataType(ConsilBausteinTyp.SitzungSetting.Id + 1000);
		settingSpinner.setOnShowChooseListActivity(this);
		onFieldClick(settingSpinner, LayoutFeldType.SitzungSetting);


		aufgabeSpinner = ((LabelSpinner) rootView.findViewById(R.id.sitzung_edit_zusaetze_aufgabe));
		// Fixed data types 32 and 31 are the request codes that onChildResult compares against for
		// the task and service pickers.
		aufgabeSpinner.setDataType(32);
		aufgabeSpinner.setOnShowChooseListActivity(this);
		// Clearing the task or the service runs a PepPlanwertAction, created with 0 for the task
		// and 1 for the service.
		aufgabeSpinner.setOnElementCleared(new PepPlanwertAction(this, 0));
		onFieldClick(aufgabeSpinner, LayoutFeldType.SitzungPepAufgabe);

		dienstSpinner = ((LabelSpinner) rootView.findViewById(R.id.sitzung_edit_zusaetze_dienst));
		dienstSpinner.setDataType(31);
		dienstSpinner.setOnShowChooseListActivity(this);
		dienstSpinner.setOnElementCleared(new PepPlanwertAction(this, 1));
		onFieldClick(dienstSpinner,  LayoutFeldType.SitzungPepDienst);

		setContainerMode(R.id.sitzung_edit_card_zusatz, false);
		return rootView;
	}

	/**
	 * Runs onViewReady again after the state is restored, so the spinners show the controller's
	 * current values and enabled rules.
	 */
	@Override
	public final void onViewStateRestored(Bundle savedInstanceState) {
		super.onViewStateRestored(savedInstanceState);
		this.onViewReady();
	}
}
