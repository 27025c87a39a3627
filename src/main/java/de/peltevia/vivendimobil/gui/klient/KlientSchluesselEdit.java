/*
 * Edits one client key record in a form. onResumeList picks the record from a serialized intent
 * extra, a lookup by ID, a fresh instance or the saved instance state, and fills the controls that
 * onCreate wires up. applyFormValues copies the controls back into klientSchluessel. onConfirm
 * runs it, checks key type, period and slot number, saves when a client ID was passed, and returns
 * the record in the result intent. onSaveInstanceState also runs applyFormValues so edits survive
 * recreation, and handleActivityResult takes the choices from the picker screens that the two
 * spinners and the remark view open.
 */
package de.peltevia.vivendimobil.gui.klient;

import android.app.Activity;
import unnamed.AppServices;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.widget.Toast;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.ContextHelp;
import de.peltevia.vivendimobil.data.classes.ContextHelpTag;
import de.peltevia.vivendimobil.data.classes.DialogWhenLargeMode;
import de.peltevia.vivendimobil.data.classes.GlobalInit;
import de.peltevia.vivendimobil.data.classes.KlientSchluessel;
import de.peltevia.vivendimobil.data.classes.LayoutFeldType;
import de.peltevia.vivendimobil.data.classes.SchluesselDepot;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;
import de.peltevia.vivendimobil.gui.base.controls.BemerkungView;
import de.peltevia.vivendimobil.gui.base.controls.LabelDatePicker;
import de.peltevia.vivendimobil.gui.base.controls.LabelSpinner;
import de.peltevia.vivendimobil.gui.base.controls.LabelSwitch;
import de.peltevia.vivendimobil.gui.base.controls.LabelTextPicker;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppHelper;
import unnamed.BaseActivity;
import unnamed.FilterDefaults;
import unnamed.KlientBemerkungLauncher;

public class KlientSchluesselEdit extends BaseActivity
{
    /**
     * Default passed to getIntExtra, so a missing int extra reads as 0.
     */
    public static final int       DEFAULT_VALUE   = 0;

    public LabelSpinner           schluesselArtSpinner;
    public LabelSpinner           depotSpinner;
    public LabelDatePicker        bisDatumPicker  = null;
    public LabelDatePicker        abDatumPicker   = null;
    public LabelTextPicker        nummerPicker;
    public BemerkungView          bemerkungView;
    public LabelSwitch            einsatzplanSwitch;
    public LabelTextPicker        praegungPicker;
    public LabelTextPicker        kennzeichenPicker;

    /**
     * The record being edited. It stays null when a lookup by ID finds nothing; the form then
     * stays unfilled and onConfirm returns an empty result.
     */
    public KlientSchluessel       klientSchluessel = null;
    /**
     * Client ID from the intent, written into iPflegebed by applyFormValues, so it is null there
     * when no ID was passed.
     */
    public Integer                klientId         = null;
    /**
     * Whether a depot is set: taken from the record on resume and updated when a depot is chosen
     * in handleActivityResult.
     */
    public boolean                hasDepot         = false;

    @Override
    public final DialogWhenLargeMode getDialogWhenLargeMode()
    {
        return DialogWhenLargeMode.Dialog;
    }

    // for context help
    @Override
    public final ContextHelp getContextHelp()
    {
        return super.getContextHelp().setTags(ContextHelpTag.Schluesseldepots);
    }

    @Override
    public final void onResumeList()
    {
        Integer iSchluesselArt;
        String sSchluessel;

        // Read on every resume, not only on first start, so klientId is set before applyFormValues
        // uses it.
        if (getIntent().hasExtra("IN_PARAM_KLIENT_ID"))
            klientId = getIntent().getIntExtra("IN_PARAM_KLIENT_ID", DEFAULT_VALUE);

        // On first start the source is chosen by extra in this order: a whole serialized record
        // wins over an ID, and with neither a new record is created.
        if (savedState == null)
        {
            if (getIntent().hasExtra("IN_PARAM_SCHLUESSEL"))
                klientSchluessel = (KlientSchluessel) getIntent().getSerializableExtra("IN_PARAM_SCHLUESSEL");
            else if (getIntent().hasExtra("IN_PARAM_SCHLUESSEL_ID"))
            {
                klientSchluessel = (KlientSchluessel) AppServices.dateRangeSixth.dao.findById(getIntent().getIntExtra("IN_PARAM_SCHLUESSEL_ID", DEFAULT_VALUE));
                // Only a record found by ID changes the title; a passed or new record keeps the
                // new-record title set in onCreate.
                if (klientSchluessel != null)
                    setTitleOnly(getString(R.string.klient_schluessel_edit));
            }
            else
            {
                klientSchluessel = new KlientSchluessel();
                klientSchluessel.ModFlag = 2;
            }
        }
        else
        {
            // After recreation the copy stored by onSaveInstanceState is used, including form
            // edits not yet confirmed.
            klientSchluessel = (KlientSchluessel) savedState.getSerializable("SAVED_SCHLUESSEL");
        }

        if (klientSchluessel != null)
        {
            iSchluesselArt = klientSchluessel.iSchluesselArt;

            // A stored key type is shown with its description; without one the first catalog entry
            // is preselected.
            if (iSchluesselArt != null)
            {
                sSchluessel = DaoHolderMain.globalInitSchluesselArtDao.describeById(iSchluesselArt);
                schluesselArtSpinner.setSelectedValue(klientSchluessel.iSchluesselArt, sSchluessel);
            }
            else
            {
                ArrayList<GlobalInit> schluesselarten = DaoHolderMain.globalInitSchluesselArtDao.findAll();
                if (!schluesselarten.isEmpty())
                {
                    sSchluessel = schluesselarten.get(0).toString();
                    schluesselArtSpinner.setSelectedValue(schluesselarten.get(0).externalId, sSchluessel);
                }
                else
                    schluesselArtSpinner.setSelectedValue(-1, "");
            }

            hasDepot = klientSchluessel.hasDepot();
            String depot;
            if (hasDepot)
                depot = AppServices.enumThirteenth.describeRecord(klientSchluessel.iDepot);
            else
                depot = "";

            // An empty description, whether from no depot or from a depot without text, shows the
            // no-depot label.
            if (TextUtils.isEmpty(depot))
                depot = getString(R.string.klient_schluessel_edit_no_depot);

            // No depot is shown as value 0, which applyFormValues turns back into a null iDepot.
            depotSpinner.setSelectedValue(hasDepot ? klientSchluessel.iDepot : 0, depot);

            String nummer = klientSchluessel.Nummer;
            // The number field is limited to 20 text characters, as in onCreate.
            nummerPicker.applyInputType(InputType.TYPE_CLASS_TEXT, 20, true);
            nummerPicker.setText(nummer);
            nummerPicker.setEnabled(!readOnly);

            abDatumPicker.setDate(klientSchluessel.AbDatum);
            bisDatumPicker.setDate(klientSchluessel.BisDatum);
            // Only the value 1 counts as checked; applyFormValues writes back 1 or 0.
            einsatzplanSwitch.setChecked(klientSchluessel.bEinsatzplan == 1);

            bemerkungView.setText(klientSchluessel.Bemerkung);

            praegungPicker.setText(klientSchluessel.Praegung);
            kennzeichenPicker.setText(klientSchluessel.Kennzeichen);
        }

        // Schalte die Ansichts-Steuerung entsprechend der Readonly-Eigenschaft
        boolean isEnabled = !readOnly;
        schluesselArtSpinner.setEnabled(isEnabled);
        abDatumPicker.setEnabled(isEnabled);
        bisDatumPicker.setEnabled(isEnabled);
        nummerPicker.setEnabled(isEnabled);
        bemerkungView.setEnabled(isEnabled);
        einsatzplanSwitch.setEnabled(isEnabled);
        depotSpinner.setEnabled(isEnabled);
        praegungPicker.setEnabled(isEnabled);
        kennzeichenPicker.setEnabled(isEnabled);

        // The base class runs only after all controls hold the record's values.
        super.onResumeList();
        hideProgress();
    }

    @Override
    public final List getPflichtFelder()
    {
        // Collects each control's getPflichtFeld result in form order through addWithoutNull.
        MyArrayList aFields = new MyArrayList<>();
        aFields.addWithoutNull(schluesselArtSpinner.getPflichtFeld());
        aFields.addWithoutNull(depotSpinner.getPflichtFeld());
        aFields.addWithoutNull(abDatumPicker.getPflichtFeld());
        aFields.addWithoutNull(bisDatumPicker.getPflichtFeld());
        aFields.addWithoutNull(nummerPicker.getPflichtFeld());
        aFields.addWithoutNull(praegungPicker.getPflichtFeld());
        aFields.addWithoutNull(kennzeichenPicker.getPflichtFeld());
        aFields.addWithoutNull(bemerkungView.getPflichtFeld());
        aFields.addWithoutNull(einsatzplanSwitch.getPflichtFeld());

        return aFields;
    }

    /**
     * Copies every control into klientSchluessel without any checks and does nothing when the
     * record is null. Called by onConfirm before its checks and by onSaveInstanceState before
     * serializing.
     */
    public final void applyFormValues()
    {
        if (klientSchluessel != null)
        {
            klientSchluessel.iPflegebed = klientId;
            klientSchluessel.iSchluesselArt = schluesselArtSpinner.getSelectedId();
            // Only a positive depot ID is kept. Example: depot 7 gives 7, while the no-depot value
            // 0 gives null.
            klientSchluessel.iDepot = depotSpinner.getSelectedId() > 0 ? Integer.valueOf(depotSpinner.getSelectedId()) : null;
            klientSchluessel.AbDatum = abDatumPicker.getDate();
            klientSchluessel.BisDatum = bisDatumPicker.getDate();
            // The placeholder text for an automatic number is stored as an empty string, so
            // onConfirm runs no slot number check on it.
            klientSchluessel.Nummer =
                    this.getString(R.string.klient_schluessel_automatisch).equals(nummerPicker.getText()) ? "" : nummerPicker.getText();

            klientSchluessel.Praegung = praegungPicker.getText();
            klientSchluessel.Kennzeichen = kennzeichenPicker.getText();

            klientSchluessel.bEinsatzplan = einsatzplanSwitch.getChecked() ? 1 : 0;
            klientSchluessel.Bemerkung = bemerkungView.getText();

            // The depot's areas are copied onto the key; when the depot ID finds no record,
            // Bereiche keeps its old value.
            if (klientSchluessel.hasDepot())
            {
                SchluesselDepot depot = (SchluesselDepot) AppServices.enumThirteenth.dao.findById(klientSchluessel.iDepot);
                if (depot != null)
                    klientSchluessel.Bereiche = depot.Bereiche;
            }
        }
    }

    @Override
    public final boolean onConfirm()
    {
        Intent returnIntent = new Intent();

        // Cancel or read-only mode skips all checks and saving, and the result carries no record.
        if (resultCode == Activity.RESULT_OK && !readOnly)
        {
            if (klientSchluessel != null)
            {
                applyFormValues();

                // Prüfe Schlüsselart
                if (klientSchluessel.iSchluesselArt != null && klientSchluessel.iSchluesselArt <= 0)
                {
                    showToast(Toast.LENGTH_SHORT, getString(R.string.klient_schluessel_keine_schluesselart));
                    // Returning false stops the confirm before anything is saved or a result is
                    // set.
                    return false;
                }

                // Prüfe Zeitraum
                if (!klientSchluessel.AbDatum.isEmpty() && !klientSchluessel.BisDatum.isEmpty() && klientSchluessel.AbDatum.before(klientSchluessel.BisDatum))
                {
                    showToast(Toast.LENGTH_SHORT, getString(R.string.klient_schluessel_zeitraum_fehler));
                    return false;
                }

                // Prüfe Nummer
                if (!TextUtils.isEmpty(klientSchluessel.Nummer) && klientSchluessel.hasDepot())
                {
                    // Lade Depot und prüfe Nummer
                    SchluesselDepot depot = (SchluesselDepot) AppServices.enumThirteenth.dao.findById(klientSchluessel.iDepot);
                    // A number that is not numeric parses to -1. Example: with depot slots 1 to
                    // 50, the number 60 fails since 60 > 50, and "A1" gives -1, which is below 1
                    // and fails too.
                    int nummer = AppHelper.parseIntOr(-1, klientSchluessel.Nummer);

                    if (depot != null && (depot.AbPlatzNr > nummer || nummer > depot.BisPlatzNr))
                    {
                        showToast(Toast.LENGTH_SHORT, getString(R.string.klient_schluessel_nummer_fehler, depot.AbPlatzNr, depot.BisPlatzNr));
                        return false;
                    }
                }

                // The record is marked modified only after every check has passed.
                klientSchluessel.setModified();

                // Ändere falls die ID gesetzt ist
                if (getIntent().hasExtra("IN_PARAM_KLIENT_ID"))
                    AppServices.dateRangeSixth.saveRecord(klientSchluessel, true);

                // The record is returned in every confirmed case, whether it was saved here or
                // not.
                returnIntent.putExtra("IN_PARAM_SCHLUESSEL", klientSchluessel);
            }
        }

        // Also reached after cancel, passing the original result code with the empty intent.
        setActivityResult(resultCode, returnIntent);

        return true;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.klient_schluessel_edit);

        // Default title for a new key; onResumeList replaces it only for a record loaded by ID.
        setTitleOnly(getString(R.string.klient_schluessel_edit_new));

        // Read-only screens get no cancel and apply buttons.
        if (!readOnly)
            setBottomButtons(R.string.cancel, R.string.apply);

        nummerPicker = findViewById(R.id.schluessel_edit_nummer);
        nummerPicker.setOnTextChangedListener(controlChangeListener);
        // Text pickers are limited to 20 characters for the number and 40 for stamp and marking.
        nummerPicker.applyInputType(InputType.TYPE_CLASS_TEXT, 20, true);
        bindLayoutField(nummerPicker, LayoutFeldType.SchluesselPlatznummer, null);

        praegungPicker = findViewById(R.id.schluessel_edit_praegung);
        praegungPicker.setOnTextChangedListener(controlChangeListener);
        praegungPicker.applyInputType(InputType.TYPE_CLASS_TEXT, 40, true);
        bindLayoutField(praegungPicker, LayoutFeldType.SchluesselPraegungsnummer, null);

        kennzeichenPicker = findViewById(R.id.schluessel_edit_kennzeichen);
        kennzeichenPicker.setOnTextChangedListener(controlChangeListener);
        kennzeichenPicker.applyInputType(InputType.TYPE_CLASS_TEXT, 40, true);
        bindLayoutField(kennzeichenPicker, LayoutFeldType.SchluesselKennzeichen, null);

        schluesselArtSpinner = findViewById(R.id.schluessel_edit_art);
        // A spinner's data type is also the request code of its picker screen, matched in
        // handleActivityResult.
        schluesselArtSpinner.setDataType(GlobalInit.GlobalInitType.SCHLUESSEL_ART);
        schluesselArtSpinner.setOnShowChooseListActivity(this);
        bindLayoutField(schluesselArtSpinner, LayoutFeldType.SchluesselSchluesselArt, null);

        depotSpinner = findViewById(R.id.schluessel_edit_depot);
        depotSpinner.setDataType(50);
        depotSpinner.setOnShowChooseListActivity(this);
        bindLayoutField(depotSpinner, LayoutFeldType.SchluesselSchluesselDepot, null);

        einsatzplanSwitch = findViewById(R.id.schluessel_edit_check_einsatzplan);
        einsatzplanSwitch.setOnCheckedChangeListener(controlChangeListener);
        bindLayoutField(einsatzplanSwitch, LayoutFeldType.SchluesselEinsatzplan, null);

        abDatumPicker = findViewById(R.id.schluessel_edit_abdatum);
        abDatumPicker.setOnShowDatePickerListener(this);
        bindLayoutField(abDatumPicker, LayoutFeldType.SchluesselBeginnZuordnung, null);

        bisDatumPicker = findViewById(R.id.schluessel_edit_bisdatum);
        bisDatumPicker.setOnShowDatePickerListener(this);
        bindLayoutField(bisDatumPicker, LayoutFeldType.SchluesselEndeZuordnung, null);

        bemerkungView = findViewById(R.id.schluessel_edit_bemerkung);
        bemerkungView.configure(0, 2, getString(R.string.kontakt_edit_bemerkung_header),
                getString(R.string.kommentar_eingabe));
        bemerkungView.setText("");
        // Remarks are capped at 255 characters.
        bemerkungView.setMaxLength(255);

        bemerkungView.setOnShowBemerkungActivity(new KlientBemerkungLauncher(this));

        bindLayoutField(bemerkungView, LayoutFeldType.SchluesselBemerkungen, null);

        // Card ein- oder ausklappen
        setContainerState(R.id.schluessel_edit_card_schluessel, false);
        setContainerState(R.id.schluessel_edit_card_bemerkung, false);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);

        // Control values are written into the record before it is stored, so the restore path in
        // onResumeList gets unconfirmed edits back.
        applyFormValues();

        outState.putSerializable("SAVED_SCHLUESSEL", klientSchluessel);
    }

    @Override
    public final void handleActivityResult(int requestCode, int resultCode, Intent data)
    {
        hideProgress();

        // Results that are not OK change nothing here but are still forwarded below.
        if (resultCode == RESULT_OK)
        {
            // SchluesselArt gewählt
            if (requestCode == schluesselArtSpinner.dataType)
            {
                int value = data.getIntExtra("OUT_SELECTED_ELEMENT_INT", DEFAULT_VALUE);
                String label = data.getStringExtra("OUT_SELECTED_ELEMENT_TEXT");

                schluesselArtSpinner.setSelectedValue(value, label);
            }

            // Depot gewählt
            else if (requestCode == depotSpinner.dataType)
            {
                int value = data.getIntExtra("OUT_SELECTED_ELEMENT_INT", DEFAULT_VALUE);
                String label = data.getStringExtra("OUT_SELECTED_ELEMENT_TEXT");

                depotSpinner.setSelectedValue(value, label);
                // A chosen depot with a positive ID counts as set; 0 clears it.
                hasDepot = value > 0;
            }

            // Bemerkung gewählt
            else if (requestCode == 2001 && bemerkungView != null)
            {
                final String text = data.getStringExtra("IN_PARAM_TEXT");
                // A remark that differs, if only in letter case, is taken over.
                if (text.compareTo(bemerkungView.getText()) != 0)
                    bemerkungView.setText(text);
            }

            // Any OK result marks the form modified, also for request codes not matched above.
            setModified(true);
        }

        // Every result, OK or not, is passed on to onActivityResult afterwards.
        this.onActivityResult(requestCode, resultCode, data);
    }

}
