/*
 * Screen that applies one action to an existing medication prescription: ending it, continuing it,
 * pausing it, or substituting the medication (aut idem). The menu id passed in the intent chooses
 * the action. onCreate wires the views, loads the prescription by id and calls refreshView, which
 * sets the texts for the mode and loads the current medication from the id stored as the tag of
 * the name view. Time slots and medication choices come back through onActivityResultReceived,
 * which updates that tag, the time picker and the substitution warning. onConfirm checks the
 * chosen moment against the prescription start, then saves the changed record and any follow-up
 * prescription through the prescription DAO.
 */
package de.peltevia.vivendimobil.gui.medikament;

import android.app.Activity;
import unnamed.AppServices;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.DialogWhenLargeMode;
import de.peltevia.vivendimobil.data.classes.GlobalInitWithTime;
import de.peltevia.vivendimobil.data.classes.Medikament.Medikament;
import de.peltevia.vivendimobil.data.classes.Medikament.MedikamentFormatterBase;
import de.peltevia.vivendimobil.data.classes.Medikament.MedikamentVerordnung;
import de.peltevia.vivendimobil.data.classes.Medikament.MedikamentVerordnungAenderung;
import de.peltevia.vivendimobil.data.classes.Medikament.PlanungZeitFactory;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.gui.WebViewBrowser;
import de.peltevia.vivendimobil.gui.base.controls.LabelDatePicker;
import de.peltevia.vivendimobil.gui.base.controls.LabelHeader;
import de.peltevia.vivendimobil.gui.base.controls.LabelSpinner;
import de.peltevia.vivendimobil.gui.base.controls.LabelTimePicker;
import de.peltevia.vivendimobil5.R;

import java.util.List;

import unnamed.BaseActivity;
import unnamed.CallbackHandler;
import unnamed.DatePickerFactory;
import unnamed.FilterDefaults;
import unnamed.MedikamentVerordnungDao;
import unnamed.PathUtils2;
import unnamed.TextFormatUtils;
import unnamed.ViewClickDispatcher;

/**
 * Extends BaseActivity and uses its readOnly, savedState, resultCode and klient members without
 * declaring them here.
 */
public class MedikamentAktionEdit extends BaseActivity {

    /**
     * Fallback medication id used when a search result carries no id; refreshView then looks it up
     * like any other id.
     */
    public static final int NO_ID = 0;

    /**
     * Its tag holds the Integer id of the currently chosen medication. refreshView,
     * onSaveInstanceState and onActivityResultReceived all read or write that tag, so it is the
     * selection state of the screen.
     */
    public TextView medikamentBezeichnungView = null;
    public TextView wirkstoffView = null;
    public TextView pznView = null;
    public LinearLayout medikamentLayout = null;

    /**
     * Views for the medication being replaced; assigned only in aut idem mode and null in every
     * other mode.
     */
    public TextView oldMedikamentBezeichnungView = null;
    public TextView oldWirkstoffView = null;
    public TextView oldPznView = null;
    public RelativeLayout addNewMedikamentLayout = null;
    public MaterialButton addNewMedikamentButton = null;

    public LabelDatePicker datePicker = null;
    public LabelTimePicker timePicker = null;
    public LabelSpinner zeitraumSpinner = null;

    /**
     * Shown, hidden and filled only by updateAutIdemWarning.
     */
    public LinearLayout autIdemWarningLayout = null;
    public TextView autIdemStdDosageWarningView = null;
    public TextView autIdemWirkstoffWarningView = null;

    /**
     * Menu id of the requested action; every mode branch compares against it, and ending is the
     * default when the intent has none.
     */
    public int aktionMode = R.id.medikamente_liste_context_menu_beenden;
    public Medikament medikament = null;
    /**
     * Medication being replaced in aut idem mode; refreshView sets it to the first medication
     * loaded for the prescription and then keeps it while the user searches for a substitute.
     */
    public Medikament oldMedikament = null;

    public MedikamentVerordnung medikamentVerordnung = null;
    /**
     * Created in refreshView once a medication is loaded; it formats the name, the active
     * ingredients and the PZN.
     */
    public MedikamentFormatterBase medikamentFormatter = null;

    //False, sobald ein Medikament aus der Suche uebernommen wurde
    public boolean backEnabled = true;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.medikament_aktion_edit);

        // A missing extra falls back to the ending action, so a bare intent opens the screen in
        // ending mode.
        aktionMode = getIntent().getIntExtra("IN_PARAM_MEDIKAMENT_AKTION", R.id.medikamente_liste_context_menu_beenden);

        setTitleOnly(getString(R.string.medikament_edit_medikament));

        medikamentBezeichnungView = (TextView) findViewById(R.id.medikament_edit_medikament_bezeichnung);
        medikamentLayout = (LinearLayout) findViewById(R.id.medikament_edit_medikament);
        pznView = (TextView) findViewById(R.id.medikament_edit_medikament_pzn);

        // The section for the replaced medication is made visible and bound only for substitution;
        // in other modes the old* fields stay null.
        if (aktionMode == R.id.medikamente_liste_context_menu_autidem) {
            setViewVisibility(R.id.divider, View.VISIBLE);
            setViewVisibility(R.id.medikament_edit_old_medikament_header, View.VISIBLE);
            setViewVisibility(R.id.medikament_edit_old_medikament, View.VISIBLE);
            setViewVisibility(R.id.medikament_edit_old_medikament_isam, View.VISIBLE);

            oldMedikamentBezeichnungView = (TextView) findViewById(R.id.medikament_edit_old_medikament_bezeichnung);
            oldWirkstoffView = (TextView) findViewById(R.id.medikament_edit_old_medikament_wirkstoff);
            oldPznView = (TextView) findViewById(R.id.medikament_edit_old_medikament_pzn);
        }

        LabelHeader headerView = (LabelHeader) findViewById(R.id.medikament_edit_medikament_angaben_db_header);

        addNewMedikamentButton = (MaterialButton) findViewById(R.id.add_new_medikament_btn);
        // The button label is the localized "new entry" text with " *" appended.
        String neuanlage = getString(R.string.medikament_edit_neuanlage) + " *";
        addNewMedikamentButton.setText(neuanlage);
        addNewMedikamentButton.setOnClickListener(clickListener);

        addNewMedikamentLayout = findViewById(R.id.add_new_medi_layout);

        LinearLayout containerLayout = (LinearLayout)findViewById(R.id.medikament_edit_medi_db_layout);

        wirkstoffView = (TextView) findViewById(R.id.medikament_edit_medikament_wirkstoff);

        View mIsamButton = findViewById(R.id.medikament_edit_medikament_isam);
        mIsamButton.setOnClickListener(clickListener);

        View mDbButton = findViewById(R.id.medikament_edit_medikament);
        mDbButton.setOnClickListener(clickListener);

        datePicker = (LabelDatePicker) findViewById(R.id.medikament_aktion_edit_date);
        // This current date is only a start value; it is overwritten below by the minimum end date
        // derived from the loaded prescription.
        datePicker.setDate(MyDateTime.getCurrentDateTime());
        datePicker.updateHint();
        datePicker.setOnShowDatePickerListener(this);

        zeitraumSpinner = (LabelSpinner) findViewById(R.id.medikament_aktion_edit_mode_uhrzeit);
        zeitraumSpinner.updateHint();
        // The data type 2001 also serves as the request code that onActivityResultReceived matches
        // to recognise the chosen time slot.
        zeitraumSpinner.setDataType(2001);
        zeitraumSpinner.setOnShowChooseListActivity(this);
        zeitraumSpinner.setOnShowChooseListActivity(new CallbackHandler(this, 29));

        // Continuing defaults to slot -1 (start of day); every other mode defaults to -2 (end of
        // day), and updateTimePicker derives the time from that id.
        if (aktionMode == R.id.medikamente_liste_context_menu_fortsetzen) {
            zeitraumSpinner.setSelectedValue(-1,
                    this.getString(R.string.medikament_aktion_edit_zeitraum_tagesbeginn));
        } else {
            zeitraumSpinner.setSelectedValue(-2,
                    this.getString(R.string.medikament_aktion_edit_zeitraum_tagesende));
        }

        timePicker = (LabelTimePicker) findViewById(R.id.medikament_aktion_edit_time);
        ViewClickDispatcher timeDispatcher = new ViewClickDispatcher(this, 17);
        timePicker.timeListener = this;
        timePicker.clickListener = timeDispatcher;
        // Must run after the spinner has a selection, because it reads the selected id to set and
        // lock the time.
        updateTimePicker();

        autIdemWarningLayout = (LinearLayout) findViewById(R.id.aut_idem_warning_layout);
        autIdemStdDosageWarningView = (TextView) findViewById(R.id.aut_idem_warning_std_dosage);
        autIdemWirkstoffWarningView = (TextView) findViewById(R.id.aut_idem_warning_wirkstoff);

        // Id 0 is used when the intent has no prescription id.
        int VerordnungId = getIntent().getIntExtra("IN_PARAM_MEDIKAMENT_VERORDNUNG_ID", 0);
        medikamentVerordnung = AppServices.valueFilter.findById(VerordnungId);
        datePicker.setDate(MedikamentVerordnungDao.getMinBisDatum(medikamentVerordnung));

        // Cancel and apply buttons are only added when the screen is editable.
        if (!readOnly) {
            setBottomButtons(R.string.cancel, R.string.apply);
        }

        setContainerState(R.id.medikament_edit_card_medikament, false);

        setContainerState(R.id.medikament_edit_card_medikament_angaben_db, false);

        setContainerState(R.id.medikament_aktion_edit_card_zeitpunkt, false);

        // Fills the texts and the medication before the search is opened below, so the old
        // medication is captured first.
        refreshView();

        // Runs only on first creation, so recreating the activity after rotation does not open the
        // search again.
        if (savedInstanceState == null) {
            if (aktionMode == R.id.medikamente_liste_context_menu_autidem) {
                //Medikamentsuche gleich öffnen
                startActivityWithRequestCode(5003, new Intent(this, MedikamentSearch.class));
            }
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // Only ids are saved; refreshView reloads the records from them when the activity is
        // recreated.
        if (medikamentBezeichnungView.getTag() != null) {
            outState.putInt("SAVED_INSTANCE_MEDIKAMENT_ID", (Integer) medikamentBezeichnungView.getTag());
        }

        if (oldMedikament != null) {
            outState.putInt("SAVED_INSTANCE_MEDIKAMENT_OLD_ID", oldMedikament.externalId);
        }

        super.onSaveInstanceState(outState);
    }

    @Override
    public final void bind(View view, MaterialPickerOnPositiveButtonClickListener listener) {

        MaterialDatePicker picker = DatePickerFactory.createDatePicker((LabelDatePicker) view, MyDateTime.getCurrentDateTime().addDays(-1), null, this);

        if (listener != null) {
            picker.addOnPositiveButtonClickListener(listener);
        }

        picker.show(getSupportFragmentManager(), "date picker dialog fragment");

        setModified(true);
    }

    /**
     * Negative spinner ids are fixed slots: -2 locks the time to end of day, -1 locks it to start
     * of day, and -3 unlocks it with the current time. Any other id is looked up as a time record
     * whose Uhrzeit is used and locked. Only the time part matters, because onConfirm takes the
     * date from datePicker.
     */
    public final void updateTimePicker() {

        if (zeitraumSpinner.getSelectedId() == -2) {
            timePicker.setEnabled(false);
            timePicker.setTime(MyDateTime.getTagesEnde(MyDateTime.getCurrentDateTime()));
        }
        else
        if (zeitraumSpinner.getSelectedId() == -1) {
            timePicker.setEnabled(false);
            timePicker.setTime(MyDateTime.getTagesBeginn(MyDateTime.getCurrentDateTime()));
        }
        else
        if (zeitraumSpinner.getSelectedId() == -3) {
            timePicker.setEnabled(true);
            timePicker.setTime(MyDateTime.getCurrentDateTime());
        } else {
            // If no record matches the id, the picker keeps its previous time but is still
            // disabled.
            GlobalInitWithTime globalInitWithTime = (GlobalInitWithTime) AppServices.flagFilter.dao.findById(zeitraumSpinner.getSelectedId());
            if (globalInitWithTime != null) {
                timePicker.setTime(globalInitWithTime.Uhrzeit);
            }

            timePicker.setEnabled(false);
        }
    }

    @Override
    public final void refreshView() {

        // Substitution is the only mode in which the medication field can be edited and its button
        // is shown.
        boolean isInEdit = aktionMode == R.id.medikamente_liste_context_menu_autidem;

        medikamentBezeichnungView.setEnabled(isInEdit);
        medikamentLayout.setEnabled(isInEdit);
        setViewVisibility(R.id.medikament_edit_medikament_button, isInEdit ? View.VISIBLE : View.GONE);

        if (medikamentVerordnung != null) {

            // Stores the prescription's client in the inherited klient field.
            klient = AppServices.contactFilter.findByExtId(medikamentVerordnung.KlientId);

            String mBeenden = "";
            String actionText = "";
            String zeitPlanText = "";

            MaterialButton buttonView = (MaterialButton) findViewById(R.id.bottombar_button_right);
            LabelHeader headerView = findViewById(R.id.medikament_aktion_edit_header);

            // Maps each mode to its action label, header text and date label; aut idem reuses the
            // header text of continuing, and ending and pausing share the "last time" date label.
            if (aktionMode == R.id.medikamente_liste_context_menu_beenden) {
                mBeenden = getString(R.string.medikament_edit_beenden);
                actionText = getString(R.string.medikament_aktion_edit_ende);
                zeitPlanText = getString(R.string.medikament_edit_zeitplan_letztmalig);

            } else
                if (aktionMode == R.id.medikamente_liste_context_menu_fortsetzen) {
                    mBeenden = getString(R.string.medikament_edit_fortsetzen);
                    actionText = getString(R.string.medikament_aktion_edit_fortsetzen);
                    zeitPlanText = getString(R.string.medikament_edit_zeitplan_erstmalig);

                } else
                    if (aktionMode == R.id.medikamente_liste_context_menu_pausieren) {
                        mBeenden = getString(R.string.medikament_edit_pausieren);
                        actionText = getString(R.string.medikament_aktion_edit_pausieren);
                        zeitPlanText = getString(R.string.medikament_edit_zeitplan_letztmalig);

                    } else
                        if (aktionMode == R.id.medikamente_liste_context_menu_autidem) {
                            mBeenden = getString(R.string.medikament_edit_aut_idem);
                            actionText = getString(R.string.medikament_aktion_edit_fortsetzen);
                            zeitPlanText = getString(R.string.medikament_edit_zeitplan_erstmalig);

                        }

            if (headerView != null) {
                headerView.setText(actionText);
            }

            if (buttonView != null) {
                buttonView.setText(mBeenden);
            }

            datePicker.setLabelText(zeitPlanText);

            //MedikamentId aus der Verordnung oder dem gespeicherten Zustand übernehmen
            if ((savedState == null) && (medikamentBezeichnungView.getTag() == null)) {
                medikamentBezeichnungView.setTag(medikamentVerordnung.MedikamentId);
            }
            else
            if (savedState != null) {
                medikamentBezeichnungView.setTag(savedState.getInt("SAVED_INSTANCE_MEDIKAMENT_ID", 0));
                if (aktionMode == R.id.medikamente_liste_context_menu_autidem) {
                    oldMedikament = (Medikament) AppServices.medikamentFilter.dao.findById(savedState.getInt("SAVED_INSTANCE_MEDIKAMENT_OLD_ID", 0));
                }
            }

            // A missing record leaves medikament null, and the name, ingredient and PZN views then
            // keep their previous text.
            medikament = (Medikament) AppServices.medikamentFilter.dao.findById((Integer) medikamentBezeichnungView.getTag());
            if (medikament != null) {

                // The formatter is built from the prescription and also kept in the field, which
                // the following lines use.
                MedikamentFormatterBase formatter = (medikamentFormatter = new PlanungZeitFactory(medikamentVerordnung).getMedikamentVerordnungFormatter(this));

                wirkstoffView.setText(formatter.toMedikamentWirkstoffString(medikament));

                // The PZN line is hidden first and shown again only when the medication has a
                // non-empty PZN.
                pznView.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(medikament.PZN)) {
                    pznView.setText(medikamentFormatter.toMedikamentPZN(medikament));
                    pznView.setVisibility(View.VISIBLE);
                }

                medikamentBezeichnungView.setText(medikamentFormatter.toMedikamentName(medikament));

                if (aktionMode == R.id.medikamente_liste_context_menu_autidem) {

                    // On the first refresh the prescription's own medication becomes the old one;
                    // later searches change only medikament.
                    if (oldMedikament == null) {
                        oldMedikament = medikament;
                    }

                    oldMedikamentBezeichnungView.setText(medikamentFormatter.toMedikamentName(oldMedikament));
                    oldWirkstoffView.setText(medikamentFormatter.toMedikamentWirkstoffString(oldMedikament));
                    oldPznView.setVisibility(View.GONE);

                    if (!TextUtils.isEmpty(oldMedikament.PZN)) {
                        oldPznView.setText(medikamentFormatter.toMedikamentPZN(oldMedikament));
                        oldPznView.setVisibility(View.VISIBLE);
                    }
                }
            }

            // In aut idem mode a medication whose ext id is -1 shows the card and the add-new
            // layout; any other id hides the card. The card is always hidden in other modes.
            if (aktionMode == R.id.medikamente_liste_context_menu_autidem) {

                setViewVisibility(R.id.medikament_edit_card_medikament_angaben_db, View.VISIBLE);

                if (medikament != null) {
                    if (medikament.getExtId().intValue() == -1) {
                        setViewVisibility(R.id.medikament_edit_card_medikament_angaben_db, View.VISIBLE);
                        addNewMedikamentLayout.setVisibility(View.VISIBLE);
                    }
                    else {
                        setViewVisibility(R.id.medikament_edit_card_medikament_angaben_db, View.GONE);
                    }
                }

            }  else {
                setViewVisibility(R.id.medikament_edit_card_medikament_angaben_db, View.GONE);
            }
        }

        super.refreshView();
    }

    @Override
    public final List getPflichtFelder() {
        return new MyArrayList();
    }

    @Override
    public final void onViewClicked(int mButtonId) {

        if (mButtonId == R.id.medikament_edit_medikament_isam) {
            if (medikament != null) {
                Intent newIntent = new Intent(this, WebViewBrowser.class);
                newIntent.putExtra("IN_PARAM_WEB_SERVICE", 1);
                newIntent.putExtra("IN_PARAM_CONTENT", medikament.PZN);
                startActivity(newIntent);
            }
        } else
        if (mButtonId == R.id.medikament_edit_medikament) {
            // Request code 5003 is matched in onActivityResultReceived to take over the chosen
            // medication.
            startActivityWithRequestCode(5003, new Intent(this, MedikamentSearch.class));
        } else
        if (mButtonId == R.id.add_new_medikament_btn) {
            // Request code 1002 makes onActivityResultReceived refresh the view after the new
            // medication was edited.
            Intent newIntent = new Intent(this, MedikamentEditAddNewMedikament.class);
            newIntent.putExtra("MEDICAMENT_ID", medikament.externalId);
            startActivityWithRequestCode(1002, newIntent);
        }
    }

    @Override
    public final boolean onConfirm() {

        Intent intent = new Intent();

        // Nothing is written unless the inherited resultCode is RESULT_OK and a prescription is
        // loaded; the result is still set and true returned.
        if ((resultCode == Activity.RESULT_OK) && (medikamentVerordnung != null)) {

            // The moment of the action combines the date from the date picker with the time from
            // the time picker.
            MyDateTime time = new MyDateTime();
            time.setDate(datePicker.getDate());
            time.setTime(timePicker.getTime());

            // When AbDatum.afterTime(time) is false, the prescription start is shown in the date
            // field's error and the screen stays open; otherwise the error is cleared.
            if (!medikamentVerordnung.AbDatum.afterTime(time)) {
                datePicker.setErrorText(getString(R.string.warning_medikament_aktion_ende_beginn,
                        TextFormatUtils.formatDateTime(medikamentVerordnung.AbDatum, true, true, false, false)));
                return false;
            } else {
                datePicker.setErrorText("");
            }

            // Ending changes the existing record in place and records the action on that same
            // record, with its own id as predecessor.
            if (aktionMode == R.id.medikamente_liste_context_menu_beenden) {

                MedikamentVerordnungDao dao = AppServices.valueFilter;
                MedikamentVerordnungAenderung aenderung = MedikamentVerordnungAenderung.NeuAbgesetzt;

                medikamentVerordnung.BisDatum = new MyDateTime(time);
                medikamentVerordnung.AenderungType = aenderung.Id;
                medikamentVerordnung.Beobachten = false;
                medikamentVerordnung.HDZ = AppServices.currentUser.getHandzeichen();
                // The nested Verordnung gets its own MyDateTime instance built from the new end
                // date instead of sharing one object.
                medikamentVerordnung.Verordnung.BisDatum = new MyDateTime(medikamentVerordnung.BisDatum);
                medikamentVerordnung.Verordnung.setModified();

                //Aktion an der bestehenden Verordnung vermerken
                medikamentVerordnung.AktionHDZ = medikamentVerordnung.HDZ;
                medikamentVerordnung.AktionDatum = new MyDateTime(MyDateTime.getCurrentDateTime());
                medikamentVerordnung.AktionVorgaenerBisDatum = new MyDateTime(time);
                medikamentVerordnung.AktionVorgaengerId = medikamentVerordnung.getExtId();
                medikamentVerordnung.AktionAenderungType = aenderung.Id;

                dao.saveRecord(medikamentVerordnung, false);
                // Ending exports the action of the same record it saved.
                dao.exportAktion(medikamentVerordnung);

            } else
            if (aktionMode == R.id.medikamente_liste_context_menu_fortsetzen) {

                MedikamentVerordnungDao dao = AppServices.valueFilter;

                //Bisherige Verordnung eine Minute vor dem Fortsetzen beenden
                MyDateTime bisDatum = new MyDateTime(time);
                medikamentVerordnung.BisDatum = bisDatum;
                // bisDatum is the object already assigned, so the shift applies to the stored end:
                // choosing 08:00 ends the old prescription at 07:59, and the copy below starts at
                // 08:00.
                bisDatum.addMinutes(-1);
                medikamentVerordnung.Beobachten = false;
                medikamentVerordnung.setModified();
                dao.saveRecord(medikamentVerordnung, false);

                // The copy is requested after the old record was saved with its new end.
                MedikamentVerordnung neueVerordnung = dao.copyVerordnung(medikamentVerordnung.externalId);
                neueVerordnung.AktionHDZ = neueVerordnung.HDZ = AppServices.currentUser.getHandzeichen();
                neueVerordnung.AbDatum = new MyDateTime(time);
                // The continuation gets a fresh MyDateTime as its end instead of a value derived
                // from the chosen time.
                neueVerordnung.BisDatum = new MyDateTime();

                MedikamentVerordnungAenderung aenderung = MedikamentVerordnungAenderung.PauseEnde;
                neueVerordnung.AenderungType = aenderung.Id;
                neueVerordnung.AktionDatum = new MyDateTime(MyDateTime.getCurrentDateTime());
                // Records the predecessor's shifted end, for example 07:59 when continuing at
                // 08:00.
                neueVerordnung.AktionVorgaenerBisDatum = new MyDateTime(medikamentVerordnung.BisDatum);
                neueVerordnung.AktionVorgaengerId = medikamentVerordnung.getExtId();
                neueVerordnung.AktionAenderungType = aenderung.Id;

                dao.saveRecord(neueVerordnung, false);
                // Only the new record is exported; the ended predecessor is only saved.
                dao.exportAktion(neueVerordnung);

            } else
            if (aktionMode == R.id.medikamente_liste_context_menu_pausieren) {

                MedikamentVerordnungDao dao = AppServices.valueFilter;

                // Pausing ends the old prescription exactly at the chosen moment, with no shift.
                medikamentVerordnung.BisDatum = new MyDateTime(time);
                medikamentVerordnung.Beobachten = false;
                medikamentVerordnung.setModified();
                dao.saveRecord(medikamentVerordnung, false);

                //Neue Verordnung beginnt eine Minute nach dem Pausenbeginn
                MedikamentVerordnung neueVerordnung = dao.copyVerordnung(medikamentVerordnung.externalId);
                neueVerordnung.AktionHDZ = neueVerordnung.HDZ = AppServices.currentUser.getHandzeichen();
                MyDateTime abDatum = new MyDateTime(medikamentVerordnung.BisDatum);
                neueVerordnung.AbDatum = abDatum;
                // Mutates the object already assigned as AbDatum: pausing at 20:00 ends the old
                // record at 20:00 and starts the new one at 20:01.
                abDatum.addMinutes(1);
                neueVerordnung.BisDatum = new MyDateTime();

                MedikamentVerordnungAenderung aenderung = MedikamentVerordnungAenderung.PauseBeginn;
                neueVerordnung.AenderungType = aenderung.Id;
                neueVerordnung.AktionDatum = new MyDateTime(MyDateTime.getCurrentDateTime());
                // Unlike continuing, the predecessor end recorded here is the chosen time itself.
                neueVerordnung.AktionVorgaenerBisDatum = new MyDateTime(time);
                neueVerordnung.AktionVorgaengerId = medikamentVerordnung.getExtId();
                neueVerordnung.AktionAenderungType = aenderung.Id;

                dao.saveRecord(neueVerordnung, false);
                dao.exportAktion(neueVerordnung);

            } else
            if (aktionMode == R.id.medikamente_liste_context_menu_autidem) {
                // A medication with ext id -1 cannot be used for substitution; a dialog explains
                // this, the result is set and the screen stays open.
                if ( (medikament.getExtId() != null) && (medikament.getExtId().intValue() == -1)) {
                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);                    // set title and message
                    dialogBuilder.setTitle(R.string.klient_medikament_group_medikamente)
                            .setMessage(R.string.medikament_edit_new_medikament_error);


                    PathUtils2.showConfirmDialog(null, dialogBuilder, R.string.ok);

                    setActivityResult(this.resultCode, intent);
                    return false;
                }

                MedikamentVerordnungDao dao = AppServices.valueFilter;

                //Bisherige Verordnung eine Minute vor dem Austausch beenden
                MyDateTime bisDatum = new MyDateTime(time);
                medikamentVerordnung.BisDatum = bisDatum;
                bisDatum.addMinutes(-1);
                medikamentVerordnung.Beobachten = false;
                medikamentVerordnung.setModified();
                dao.saveRecord(medikamentVerordnung, false);

                // Same sequence as continuing, with AutIdem as change type and the new record
                // pointing at the selected substitute medication.
                MedikamentVerordnung neueVerordnung = dao.copyVerordnung(medikamentVerordnung.externalId);
                neueVerordnung.AktionHDZ = neueVerordnung.HDZ = AppServices.currentUser.getHandzeichen();
                neueVerordnung.AbDatum = new MyDateTime(time);
                neueVerordnung.BisDatum = new MyDateTime();

                MedikamentVerordnungAenderung aenderung = MedikamentVerordnungAenderung.AutIdem;
                neueVerordnung.AenderungType = aenderung.Id;
                neueVerordnung.AktionDatum = new MyDateTime(MyDateTime.getCurrentDateTime());
                neueVerordnung.AktionVorgaenerBisDatum = new MyDateTime(medikamentVerordnung.BisDatum);
                neueVerordnung.AktionVorgaengerId = medikamentVerordnung.getExtId();
                neueVerordnung.AktionAenderungType = aenderung.Id;
                neueVerordnung.MedikamentId = medikament.externalId;

                dao.saveRecord(neueVerordnung, false);
                dao.exportAktion(neueVerordnung);
            }
        }

        // The result intent carries no extras; callers only get the result code.
        setActivityResult(this.resultCode, intent);
        return true;
    }

    @Override
    public final void onActivityResultReceived(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            // Matches the spinner's data type, which onCreate set to 2001.
            if (requestCode == zeitraumSpinner.dataType.intValue()) {
                int elementValue = data.getIntExtra("OUT_SELECTED_ELEMENT_INT", 0);
                String elementText = data.getStringExtra("OUT_SELECTED_ELEMENT_TEXT");
                zeitraumSpinner.setSelectedValue(elementValue, elementText);
                updateTimePicker();
            } else
            if (requestCode == 5003) {
                // After a medication has been taken from the search, later cancelled results no
                // longer close the screen.
                backEnabled = false;
                int elementValue = data.getIntExtra("OUT_PARAM_MEDIKAMENT_ID", MedikamentAktionEdit.NO_ID);
                medikamentBezeichnungView.setTag(Integer.valueOf(elementValue));
                refreshView();
                updateAutIdemWarning();
            } else
            if (requestCode == 1002) {
                refreshView();
                updateAutIdemWarning();
            }

            setModified(true);
        }
        else
        if ((resultCode == Activity.RESULT_CANCELED) && backEnabled) {
            setModified(false);
            this.getOnBackPressedDispatcher().onBackPressed();
        }

        onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Compares the substitute with the replaced medication, but only when both are loaded and the
     * substitute's ext id is not -1; otherwise the warning is hidden. The active ingredients must
     * be equal and the substitute's unit must match the prescription's unit. For example, equal
     * ingredients with a different unit show only the dosage warning, and the ingredient text
     * stays in the normal color.
     */
    public final void updateAutIdemWarning() {

        if (medikament != null && oldMedikament != null && medikament.getExtId().intValue() != -1) {
            // Both checks pass: the warning block is hidden and both ingredient texts return to
            // the secondary color.
            if (medikament.Wirkstoffe.equals(oldMedikament.Wirkstoffe) && medikament.UnitId.equals(medikamentVerordnung.EinheitId)) {
                autIdemWarningLayout.setVisibility(View.GONE);
                wirkstoffView.setTextColor(getColor(R.color.textColorSecondary));
                oldWirkstoffView.setTextColor(getColor(R.color.textColorSecondary));
            } else {
                autIdemWarningLayout.setVisibility(View.VISIBLE);
                //Prüfen, ob die Dosierung übereinstimmt
                if (!medikament.UnitId.equals(medikamentVerordnung.EinheitId)) {
                    // The dosage message is filled with the InitCont of the substitute's unit and
                    // the unit object of the prescription.
                    autIdemStdDosageWarningView.setText(getString(R.string.medikament_aut_idem_std_dosage_warning,
                            Medikament.getEinheit(medikament.UnitId).InitCont, Medikament.getEinheit(medikamentVerordnung.EinheitId)));
                    autIdemStdDosageWarningView.setVisibility(View.VISIBLE);
                } else {
                    autIdemStdDosageWarningView.setVisibility(View.GONE);
                }

                //Prüfen, ob die Wirkstoffe übereinstimmen
                if (!medikament.Wirkstoffe.equals(oldMedikament.Wirkstoffe)) {
                    // Ingredient mismatch shows its warning and colors both ingredient texts red.
                    autIdemWirkstoffWarningView.setVisibility(View.VISIBLE);
                    wirkstoffView.setTextColor(getColor(R.color.material_Red));
                    oldWirkstoffView.setTextColor(getColor(R.color.material_Red));
                } else {
                    autIdemWirkstoffWarningView.setVisibility(View.GONE);
                    wirkstoffView.setTextColor(getColor(R.color.textColorSecondary));
                    oldWirkstoffView.setTextColor(getColor(R.color.textColorSecondary));
                }
            }
        }
        else {
            // Without both medications, or with a substitute whose ext id is -1, no warning is
            // shown and the colors are reset.
            autIdemWarningLayout.setVisibility(View.GONE);
            wirkstoffView.setTextColor(getColor(R.color.textColorSecondary));
            oldWirkstoffView.setTextColor(getColor(R.color.textColorSecondary));
        }
    }

    @Override
    public final DialogWhenLargeMode getDialogWhenLargeMode() {
        return DialogWhenLargeMode.Dialog;
    }

}
