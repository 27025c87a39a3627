/*
 * Records one evaluation for a care-plan element, reached either through a planning measure ID or
 * directly through an element ID, and writes the result back when the screen closes. initContent
 * resolves the measure and element from the intent extras. It then either proposes a next
 * evaluation date from the element's configuration or shows an evaluation already on record.
 * handleActivityResult applies choices from the chooser and remark screens, where a chosen
 * tendency sets the follow-up action and the action decides whether the date picker is shown.
 * onClose stamps the element with the evaluation, saves it, then continues, ends or
 * continues-and-edits the measure, or for a plain element saves a clone as the next instance and
 * may release it automatically.
 */
package de.peltevia.vivendimobil.gui.planung;

import android.app.Activity;
import unnamed.AppServices;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.DialogWhenLargeMode;
import de.peltevia.vivendimobil.data.classes.EasyplanDomainElement;
import de.peltevia.vivendimobil.data.classes.EasyplanFreigabe;
import de.peltevia.vivendimobil.data.classes.EasyplanKonfigDomainElement;
import de.peltevia.vivendimobil.data.classes.EasyplanKonfigSetOption;
import de.peltevia.vivendimobil.data.classes.EvaluierungFolgeAktion;
import de.peltevia.vivendimobil.data.classes.EvaluierungTyp;
import de.peltevia.vivendimobil.data.classes.GlobalInit;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.PlanungMassnahme;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;
import de.peltevia.vivendimobil.gui.ChooseBemerkung;
import de.peltevia.vivendimobil.gui.base.controls.BemerkungView;
import de.peltevia.vivendimobil.gui.base.controls.LabelDatePicker;
import de.peltevia.vivendimobil.gui.base.controls.LabelSpinner;
import de.peltevia.vivendimobil5.R;

import java.util.List;

import unnamed.BaseActivity;
import unnamed.SegmentListener;
import unnamed.AppHelpers;
import unnamed.MultiActionListener;
import unnamed.AppContext;
import unnamed.FilterDefaults;
import unnamed.MobileEntityDao;
import unnamed.TextFormatUtils;

public class PlanungMassnahmeEvaluierungEdit extends BaseActivity implements SegmentListener {
	/**
	 * Fallback for absent int extras; an ID equal to it counts as "no measure given".
	 */
	public static final int DEFAULT_ZERO = 0;

	public LabelSpinner tendenzSpinner = null;

	public BemerkungView bemerkungView = null;
	public LabelDatePicker nextDatePicker = null;
	public LabelSpinner aktionSpinner = null;

	/**
	 * Stays null when a plain element is evaluated; onClose and getPflichtFelder branch on it.
	 */
	public PlanungMassnahme massnahme = null;
	public EasyplanDomainElement evaluierungElement = null;

	@Override
	public DialogWhenLargeMode getDialogWhenLargeMode() {
		return DialogWhenLargeMode.Dialog;
	}

	@Override
	public void initContent() {
		super.initContent();

		// Defaults to true when the extra is absent; when true, the date picker and action spinner
		// start hidden, though a present measure shows the action spinner again further down.
		boolean directMode = getIntent().getBooleanExtra("IN_PARAM_READONLY", true);

		// A nonzero measure ID takes precedence over the evaluation ID, and the element is then
		// taken from the measure itself.
		if (getIntent().getIntExtra("IN_PARAM_MASSNAHME_ID", DEFAULT_ZERO) != DEFAULT_ZERO) {
			massnahme = (PlanungMassnahme) AppServices.treeSecond.findByExtId(getIntent().getIntExtra("IN_PARAM_MASSNAHME_ID", DEFAULT_ZERO));
			evaluierungElement = massnahme.EP_Element;
		} else if (getIntent().hasExtra("IN_PARAM_EVALUATION_ID")) {
			evaluierungElement = (EasyplanDomainElement) AppServices.myListFilter.dao.findById(getIntent().getIntExtra("IN_PARAM_EVALUATION_ID", DEFAULT_ZERO));

			// Only elements of type 5 get their measure looked up; any other type leaves massnahme
			// null and is handled as a plain element.
			if (evaluierungElement.Typ == 5)
				massnahme = AppServices.treeSecond.findForElement(evaluierungElement, true);
		}

		if (directMode) {
			nextDatePicker.setVisibility(View.GONE);
			aktionSpinner.setVisibility(View.GONE);
		}

		if (evaluierungElement != null) {
			String title = getString(R.string.massnahmen_planung_edit_evaluierung);
			String subtitle = "";
			// The client is needed below for the configuration set and later in onUpdate for the
			// remark screen.
			klient = AppServices.contactFilter.findByExtId(getIntent().getIntExtra("IN_PARAM_KLIENT_ID", DEFAULT_ZERO));

			// With a measure, the follow-up action must be chosen, so it is shown and flagged as
			// required; getPflichtFelder includes it under the same condition.
			if (massnahme != null) {
				subtitle = getString(R.string.massnahmen_planung_edit_massnahme) + ": " + AppServices.dateiGroupFilter.describeRecord(massnahme.getStandardId());
				aktionSpinner.setVisibility(View.VISIBLE);
				aktionSpinner.setRequiredField();
			} else {
				subtitle = EvaluierungTyp.getById(evaluierungElement.Typ).toString() + ": " + evaluierungElement.getString();
				aktionSpinner.setVisibility(View.GONE);
			}

			// With no evaluation date stored, the screen is prepared for entering one; otherwise
			// it shows the stored text, tendency, date and initials.
			if (MyDateTime.isNullOrEmpty(evaluierungElement.DatumEvaluierung)) {
				// nächstes Evaluierungsdatum aus der Konfiguration berechnen (0 = Monate, 1 = Wochen, 2 = Tage)
				MyDateTime next = null;
				MyDateTime nextCandidate = new MyDateTime(MyDateTime.getCurrentDateTime());
				EasyplanKonfigDomainElement konfigElement = (EasyplanKonfigDomainElement) AppServices.konfigDomainElementFilter.dao.findById(evaluierungElement.KonfigElementId);

				// next stays null, clearing the picker, unless the configuration exists, is marked
				// for evaluation and has a positive interval. Example: EvalType 1 with EvalValue 2
				// gives today plus 14 days; an EvalType other than 0 to 2 leaves next at the
				// current time.
				if (konfigElement != null && konfigElement.IsEval && konfigElement.EvalValue != null && konfigElement.EvalValue > 0 && konfigElement.EvalType != null) {
					if (konfigElement.EvalType == 0)
						nextCandidate.addMonths(konfigElement.EvalValue);
					else if (konfigElement.EvalType == 1)
						nextCandidate.addDays(konfigElement.EvalValue * 7);
					else if (konfigElement.EvalType == 2)
						nextCandidate.addDays(konfigElement.EvalValue);

					next = nextCandidate;
				}

				nextDatePicker.setDate(next);

				// Option 3 of the client's configuration set decides whether the remark is
				// mandatory; Num1 == 1 marks it required and appends an asterisk to the hint.
				int konfigSetId = MobileEntityDao.getKonfigSetId(klient.externalId);

				EasyplanKonfigSetOption konfigSetOption = AppServices.textSearchEighteenth.getKonfigSetOption(konfigSetId, 3);

				if (konfigSetOption != null && konfigSetOption.Num1 != null && konfigSetOption.Num1 == 1) {
					bemerkungView.configure(9, 25, getString(R.string.evaluierung_edit_text),
							getString(R.string.massnahmen_planung_edit_evaluierung_text_hint) + "*");
					bemerkungView.setRequiredField();
				} else
					bemerkungView.configure(9, 25, getString(R.string.evaluierung_edit_text),
							getString(R.string.massnahmen_planung_edit_evaluierung_text_hint));
			} else {
				// The measure or element description moves up into the title, and the subtitle
				// shows the stored evaluation date with the initials in parentheses.
				title = subtitle;
				subtitle = TextFormatUtils.formatDateTime(evaluierungElement.DatumEvaluierung, true, true, false, false) + " (" + evaluierungElement.HdzEvaluierung + ")";
				bemerkungView.configure(9, 25, null, null);
				bemerkungView.setText(evaluierungElement.EvaluierungText);

				// The stored tendency ID is resolved to its entry; the spinner is only preset when
				// that entry still exists.
				GlobalInit init = DaoHolderMain.globalInitEvaluierungTendenzDao.findById(evaluierungElement.EvaluierungTendenz);

				if (init != null) {
					tendenzSpinner.setSelectedValue(init.externalId, init.InitCont);
				}
			}

			setTitleAndSubtitleText(title, subtitle);
		}

		// Editability follows readOnly from the base class and is independent of directMode.
		tendenzSpinner.setEnabled(!readOnly);
		nextDatePicker.setEnabled(!readOnly);
		aktionSpinner.setEnabled(!readOnly);

		// Filling the controls above must not count as a user change.
		setModified(false);
	}

	@Override
	public void handleActivityResult(int requestCode, int resultCode, Intent data) {
		// Only confirmed results change values; every result is still forwarded to
		// onActivityResult at the end.
		if (resultCode == Activity.RESULT_OK) {
			// The tendency chooser is started with the spinner's data type as its request code.
			if (requestCode == tendenzSpinner.dataType) {
				int selectedValue = data.getIntExtra("OUT_SELECTED_ELEMENT_INT", DEFAULT_ZERO);
				String selectedText = data.getStringExtra("OUT_SELECTED_ELEMENT_TEXT");
				tendenzSpinner.setSelectedValue(selectedValue, selectedText);

				//Aktion auf "Beenden" setzen, wenn Tendenz für Maßnahme "Erledigt bzw. Verworfen"
				if (massnahme != null) {
					// Picking a tendency overrides any action chosen earlier: a second InitCont2
					// character of "1" selects Beenden, anything else Fortsetzen, and the date
					// picker follows the new action.
					GlobalInit tendenzInit = DaoHolderMain.globalInitEvaluierungTendenzDao.findById(tendenzSpinner.getSelectedId());

					if (tendenzInit != null && tendenzInit.getInitCont2AtPos(1).equals("1"))
						aktionSpinner.setSelectedValue(EvaluierungFolgeAktion.Beenden.Id, EvaluierungFolgeAktion.Beenden.toString());
					else
						aktionSpinner.setSelectedValue(EvaluierungFolgeAktion.Fortsetzen.Id, EvaluierungFolgeAktion.Fortsetzen.toString());

					if (EvaluierungFolgeAktion.getById(aktionSpinner.getSelectedId()) == EvaluierungFolgeAktion.Beenden)
						nextDatePicker.setVisibility(View.GONE);
					else
						nextDatePicker.setVisibility(View.VISIBLE);
				}
			} else if (requestCode == 2003) {
				// Request code 2003 is handled as the follow-up action choice; Beenden hides the
				// next-date picker because no successor date is needed.
				int selectedValue = data.getIntExtra("OUT_SELECTED_ELEMENT_INT", DEFAULT_ZERO);
				String selectedText = data.getStringExtra("OUT_SELECTED_ELEMENT_TEXT");
				aktionSpinner.setSelectedValue(selectedValue, selectedText);

				//nächstes Eval-Datum ausblenden, wenn "Beenden"
				if (EvaluierungFolgeAktion.getById(aktionSpinner.getSelectedId()) == EvaluierungFolgeAktion.Beenden)
					nextDatePicker.setVisibility(View.GONE);
				else
					nextDatePicker.setVisibility(View.VISIBLE);
			} else if (requestCode == 2004) {
				// 2004 is the remark editor started in onUpdate, which returns its text under
				// IN_PARAM_TEXT; it is trimmed before display.
				String newText = data.getStringExtra("IN_PARAM_TEXT").trim();
				bemerkungView.setText(newText);
			}

			// Any confirmed result marks the screen modified, even when the same value was picked
			// again.
			setModified(true);
		}

		onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onUpdate(int regardingResourceId, int resourceId, String currentContent) {
		// Without a client or element the remark tap does nothing.
		if (klient != null && evaluierungElement != null) {
			String header = getString(R.string.evaluierung_edit_text);

			Intent intent = new Intent(PlanungMassnahmeEvaluierungEdit.this, ChooseBemerkung.class);
			intent.putExtra("IN_PARAM_TYPE", regardingResourceId);
			intent.putExtra("IN_PARAM_TEXT", currentContent);
			intent.putExtra("IN_PARAM_KLIENT_ID", klient.externalId);
			intent.putExtra("IN_PARAM_HEADER", header);
			intent.putExtra("IN_PARAM_READONLY", readOnly);
			// readOnly is passed along so the remark screen matches this screen's mode; 4000 caps
			// the text length.
			intent.putExtra("IN_PARAM_MAX_LENGTH", 4000);

			startActivityWithRequestCode(2004, intent);
		}
	}

	@Override
	public boolean onClose() {
		Intent intent = new Intent();

		// Nothing is written unless the user confirmed and the screen is editable; otherwise it
		// finishes with the unchanged result code and an empty intent.
		if (resultCode == Activity.RESULT_OK && !readOnly) {
			if (!MyDateTime.isNullOrEmpty(nextDatePicker.getDate()) && MyDateTime.getCurrentDateTime().before(nextDatePicker.getDate())) {
				showToast(Toast.LENGTH_SHORT, getString(R.string.evaluierung_edit_change_next_date_error));
				return false;
			} else {
				// For a measure, the measure's own element is written and the permission check is
				// the measure's visibility; for a plain element, the general right to evaluate the
				// plan decides.
				EasyplanDomainElement elementToWorkWith = massnahme != null ? massnahme.EP_Element : evaluierungElement;
				boolean canEditMeasure = massnahme != null ? AppContext.evaluationsModule.isMeasureVisible(massnahme) : AppContext.evaluationsModule.canEvaluateMeasurePlan();

				if (elementToWorkWith != null && canEditMeasure) {
					// The evaluation timestamp and initials double as the last-modification data,
					// and this element's next-evaluation date is cleared because the picked date
					// is given to the successor or clone.
					elementToWorkWith.DatumEvaluierung = new MyDateTime(MyDateTime.getCurrentDateTime());
					elementToWorkWith.EvaluierungText = bemerkungView.getText();
					elementToWorkWith.EvaluierungTendenz = tendenzSpinner.getNullableValue();
					elementToWorkWith.HdzEvaluierung = AppServices.hashFilter.getHandzeichen();
					elementToWorkWith.DatumLetzteMod.setDateTime(elementToWorkWith.DatumEvaluierung);
					elementToWorkWith.HdzLetzteMod = elementToWorkWith.HdzEvaluierung;
					elementToWorkWith.NaechsteEvaluierung = null;

					elementToWorkWith.setModified();

					// Saved before any successor, deletion or clone is made.
					AppServices.myListFilter.saveElement(elementToWorkWith, true);

					// Only Fortsetzen replaces this with the successor; for Beenden and
					// FortsetzenUndBearbeiten it remains the current measure, which is what
					// autoFreigeben then receives.
					PlanungMassnahme newMaßnahme = massnahme;

					if (massnahme != null) {
						AppHelpers.logUserAction("Massmahmenplan-Evaluierung");

						EvaluierungFolgeAktion wertAktion = EvaluierungFolgeAktion.getById(aktionSpinner.getSelectedId());

						if (wertAktion == EvaluierungFolgeAktion.Fortsetzen)
							newMaßnahme = AppServices.treeSecond.createSuccessor(massnahme, nextDatePicker.getDate());
						else if (wertAktion == EvaluierungFolgeAktion.Beenden)
							AppServices.myListFilter.deleteElement(massnahme.EP_Element.externalId);
						else if (wertAktion == EvaluierungFolgeAktion.FortsetzenUndBearbeiten) {
							// The successor's ID goes back to the caller in
							// OUT_PARAM_EDIT_MASSNAHME_ID; nothing is added when creation returns
							// null.
							PlanungMassnahme editMassnahme = AppServices.treeSecond.createSuccessor(massnahme, nextDatePicker.getDate());

							if (editMassnahme != null)
								intent.putExtra("OUT_PARAM_EDIT_MASSNAHME_ID", editMassnahme.externalId);
						}

						// Auto-Freigabe, falls aktiviert
						if (newMaßnahme != null && AppContext.planningMeasuresModule.hasValidGlobalInit()) {
							AppServices.treeSecond.autoFreigeben(newMaßnahme);
						}
					} else {
						//Freigabesatz erstellen und Elemente auf freigegeben-temp. setzen
						EasyplanDomainElement freigabeElement = elementToWorkWith.clone();
						// The clone points back to the evaluated element, starts in progress,
						// carries the picked next date and keeps the original's order.
						freigabeElement.LetzteFreigabeId = elementToWorkWith.externalId;
						freigabeElement.DatumLetzteMod.setDateTime(MyDateTime.getCurrentDateTime());
						freigabeElement.HdzLetzteMod = AppServices.hashFilter.getHandzeichen();
						freigabeElement.Status = EasyplanDomainElement.STATUS_InBearbeitung;
						freigabeElement.NaechsteEvaluierung = new MyDateTime(nextDatePicker.getDate());
						freigabeElement.Order = elementToWorkWith.Order;

						AppServices.myListFilter.saveElement(freigabeElement, true);

						// Auto-Freigabe der Folge-Instanz
						if (AppContext.planningMeasuresModule.hasValidGlobalInit() && !freigabeElement.isFreigegeben()) {
							// Release runs only when the global setting is valid and the clone is
							// not yet released.
							EasyplanDomainElement element = AppServices.myListFilter.findRootElement(freigabeElement);

							if (element != null) {
								EasyplanFreigabe freigabeSet = new EasyplanFreigabe();
								freigabeSet.ModFlag = 2;

								if (element.getExtId() == null)
									element = (EasyplanDomainElement) AppServices.myListFilter.dao.findById(element.LetzteFreigabeId);

								// When the root has no external ID, the release record is keyed by
								// the element its LetzteFreigabeId names instead.
								freigabeSet.setExtId(element.getExtId());
								freigabeSet.DateTime = MyDateTime.getCurrentDateTime();
								freigabeSet.UserName = AppServices.hashFilter.getHandzeichen();
								// The clone's release date and initials are copied from the
								// release record so both carry the same moment.
								freigabeElement.DatumFreigabe = new MyDateTime(freigabeSet.DateTime);
								freigabeElement.HdzFreigabe = freigabeSet.UserName;
								freigabeElement.Status = EasyplanDomainElement.STATUS_FreigegebenTemporaerAuto;

								freigabeElement.setModified();

								AppServices.myListFilter.saveElement(freigabeElement, false);
								AppServices.easyplanFreigabeHelper.saveRecord(freigabeSet, true);
							}
						}
					}
				}
			}
		}

		// Reached on every successful path, including read-only and cancel.
		finishWithResult(resultCode, intent);
		return true;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.planung_massnahme_evaluierung_edit);
		setTitle(R.string.massnahmen_planung_edit_evaluierung);

		tendenzSpinner = findViewById(R.id.planung_massnahme_evaluierung_edit_tendenz);

		// Without any tendency entries the tendency spinner is hidden; otherwise it starts empty
		// (-1) and is required.
		if (DaoHolderMain.globalInitEvaluierungTendenzDao.findAll().isEmpty()) {
			tendenzSpinner.setVisibility(View.GONE);
		} else {
			tendenzSpinner.setDataType(GlobalInit.GlobalInitType.EVALUIERUNG_TENDENZ);
			tendenzSpinner.setSelectedValue(-1, "");
			tendenzSpinner.setOnShowChooseListActivity(this);
			tendenzSpinner.setRequiredField();
		}

		bemerkungView = findViewById(R.id.eval_edit_entry);
		bemerkungView.setText("");
		bemerkungView.setOnShowBemerkungActivity(this);

		aktionSpinner = findViewById(R.id.planung_massnahme_evaluierung_edit_aktion);
		aktionSpinner.setDataType(GlobalInit.GlobalInitType.EVALUIERUNG_TENDENZ);
		// Fortsetzen is the preset action, so handleActivityResult and onClose see it unless the
		// user changes it.
		aktionSpinner.setSelectedValue(EvaluierungFolgeAktion.Fortsetzen.Id, EvaluierungFolgeAktion.Fortsetzen.toString());
		aktionSpinner.setOnShowChooseListActivity(new MultiActionListener(PlanungMassnahmeEvaluierungEdit.this, 8));

		nextDatePicker = findViewById(R.id.planung_massnahme_evaluierung_edit_next);
		nextDatePicker.setOnShowDatePickerListener(this);

		// Cancel and apply buttons exist only in edit mode.
		if (!readOnly)
			setBottomButtons(R.string.cancel, R.string.apply_bemerkung);

		setViewVisibility(R.id.next_step_evaluierung, View.GONE);
	}

	@Override
	public List getPflichtFelder() {
		// Collects the required-field markers of the controls; the action spinner counts only for
		// a measure, matching where it is made required.
		MyArrayList list = new MyArrayList<>();
		list.addWithoutNull(tendenzSpinner.getPflichtFeld());

		list.addWithoutNull(bemerkungView.getPflichtFeld());

		if (massnahme != null)
			list.addWithoutNull(aktionSpinner.getPflichtFeld());

		return list;
	}
}
