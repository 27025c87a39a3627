/*
 * Hosts the care-report editor. This full-screen activity places PflegeberichtEditFragment in its
 * container and passes it the report, client, tour and assignment ids taken from the intent. On
 * confirm it copies the fragment's fields back into the Pflegebericht and saves it together with
 * its references. Read-only status is worked out from the stored report through the care-report
 * module. getPflichtFelder collects required-field messages for date, time, an optional tour,
 * categories, a date check against the current time, and a minimum entry length. The share action
 * is offered only for a report that already exists.
 */
package de.peltevia.vivendimobil.gui.bericht;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.ContextHelp;
import de.peltevia.vivendimobil.data.classes.ContextHelpTag;
import de.peltevia.vivendimobil.data.classes.DialogWhenLargeMode;
import de.peltevia.vivendimobil.data.classes.Einsatz;
import de.peltevia.vivendimobil.data.classes.Medikament.MedikamentVerordnung;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.MyDateTimeSeconds;
import de.peltevia.vivendimobil.data.classes.Person;
import de.peltevia.vivendimobil.data.classes.Pflegebericht;
import de.peltevia.vivendimobil.data.classes.PflegeberichtBezug;
import de.peltevia.vivendimobil.data.classes.PflegeberichtBezugTyp;
import de.peltevia.vivendimobil.data.classes.PlanungMassnahme;
import de.peltevia.vivendimobil5.R;

import java.util.List;

import unnamed.AppContext;
import unnamed.AppHelpers;
import unnamed.AppServices;
import unnamed.BaseActivity;
import unnamed.PflegeberichtEditFragment;
import unnamed.PflegeberichtShareListener;
import unnamed.PflichtFeld;

public class BerichtEdit extends BaseActivity {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Looked up again from the fragment manager in onConfirm and getPflichtFelder before use.
     */
    public PflegeberichtEditFragment detailFragment = null;

    @Override
    public final boolean isReadOnly() {
        // Once true, readOnly stays true. While it is false, each call reloads the report. With no
        // stored report, such as the default id 0, it stays false.
        if (!readOnly) {
            Pflegebericht bericht = (Pflegebericht) AppServices.gruppenFilter.dao.findById(getIntent().getIntExtra("IN_PARAM_BERICHT_INDEX", 0));
            if (bericht != null) {
                readOnly = AppContext.careReportModule.isReadOnly(bericht);
            }
        }
        return readOnly;
    }

    @Override
    public final DialogWhenLargeMode getDialogWhenLargeMode() {
        return DialogWhenLargeMode.Activity;
    }

    @Override
    public final ContextHelp getContextHelp() {
        return super.getContextHelp().setTags(ContextHelpTag.Berichte, ContextHelpTag.Sprachassistent);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        onAttachedLayout(R.layout.fragment_activity_padding);

        setTitleOnly(getString(R.string.bericht_edit));

        // Cancel and apply buttons appear only for an editable report.
        if (!isReadOnly()) {
            setBottomButtons(R.string.cancel, R.string.apply);
        }
    }

    @Override
    public final void onResumeList() {
        // Null means not known; such ids are left out of the fragment arguments below.
        Integer klientIndex = null;
        Integer tourIndex = null;

        // The ids come from the stored report first. The explicit tour and client extras below
        // override them, so a caller-given tour wins over the report's.
        if (getIntent().hasExtra("IN_PARAM_BERICHT_INDEX")) {
            Pflegebericht bericht = (Pflegebericht) AppServices.gruppenFilter.dao.findById(getIntent().getIntExtra("IN_PARAM_BERICHT_INDEX", 0));
            if (bericht != null) {
                klientIndex = bericht.KlientId;
                tourIndex = bericht.TourId;
            }
        }

        if (getIntent().hasExtra("IN_PARAM_TOUR_INDEX")) {
            tourIndex = getIntent().getIntExtra("IN_PARAM_TOUR_INDEX", 0);
        }

        if (getIntent().hasExtra("IN_PARAM_KLIENT_INDEX")) {
            klientIndex = getIntent().getIntExtra("IN_PARAM_KLIENT_INDEX", 0);
        }

        Integer einsatzItemIndex = null;
        if (getIntent().hasExtra("IN_PARAM_EINSATZ_ITEM_INDEX")) {
            einsatzItemIndex = getIntent().getIntExtra("IN_PARAM_EINSATZ_ITEM_INDEX", 0);
        }

        // The client name is preferred as subtitle; the tour description is used only when no
        // client id is known.
        if (klientIndex != null) {
            setTitleAndSubtitleText(getString(R.string.bericht_edit), AppServices.contactFilter.getKlientName(klientIndex));
        } else if (tourIndex != null) {
            setTitleAndSubtitleText(getString(R.string.bericht_edit), AppServices.tourListFilter.describeRecord(tourIndex));
        } else {
            setTitleOnly(getString(R.string.bericht_edit));
        }

        // The fragment is created only when savedState is null; otherwise the fragment already in
        // the container is used.
        if (savedState == null) {
            Bundle arguments = new Bundle();
            arguments.putBoolean("IN_PARAM_READONLY", isReadOnly());
            // The report index defaults to 0, which the fragment receives even when no report
            // extra was given.
            arguments.putInt("IN_PARAM_BERICHT_INDEX", getIntent().getIntExtra("IN_PARAM_BERICHT_INDEX", 0));

            if (klientIndex != null) {
                arguments.putInt("IN_PARAM_KLIENT_INDEX", klientIndex);
            }

            if (tourIndex != null) {
                arguments.putInt("IN_PARAM_TOUR_INDEX", tourIndex);
            }

            if (einsatzItemIndex != null){
                arguments.putInt("IN_PARAM_EINSATZ_ITEM_INDEX", getIntent().getIntExtra("IN_PARAM_EINSATZ_ITEM_INDEX", 0));
            }

            // Weitere Parameter
            arguments.putString("IN_PARAM_DEFAULT_TEXT", getIntent().getStringExtra("IN_PARAM_DEFAULT_TEXT"));
            arguments.putBoolean("IN_PARAM_AUS_UEBERGABEBUCH", getIntent().getBooleanExtra("IN_PARAM_AUS_UEBERGABEBUCH", false));

            PflegeberichtEditFragment detailFrag = new PflegeberichtEditFragment();
            detailFrag.setArguments(arguments);
            getSupportFragmentManager().beginTransaction().add(R.id.item_detail_container, detailFrag).commit();
        }

        // The keyboard is hidden on each resume.
        setSoftKeyboardVisible(false);
        super.onResumeList();
    }

    @Override
    public final boolean onConfirm() {
        Intent intent = new Intent();
        detailFragment = (PflegeberichtEditFragment) getSupportFragmentManager().findFragmentById(R.id.item_detail_container);
        // The report is marked read before the result code is checked, so a cancel also marks it.
        AppServices.colorFilter.markItemAsRead(detailFragment.pflegebericht);
        if (resultCode == RESULT_OK && detailFragment.pflegebericht != null) {
            detailFragment.pflegebericht.setModified();
            // Date and time come from separate pickers and are combined into the report's
            // timestamp.
            detailFragment.pflegebericht.setDateTime(detailFragment.datePicker.getDate(), detailFragment.timePicker.getTime());

            Pflegebericht bericht = detailFragment.pflegebericht;

            bericht.Typ = detailFragment.schichtSpinner.getSelectedId();
            bericht.HDZ = AppServices.hashFilter.getHandzeichen();
            detailFragment.pflegebericht.Systemzeit = MyDateTimeSeconds.getCurrentDateTime();
            detailFragment.pflegebericht.Eintrag = detailFragment.bemerkungView.getText();
            // The tour is taken from the fragment, replacing the one loaded with the report.
            bericht.TourId = detailFragment.tourIndex;

            // The flags are rebuilt from zero on each save. With both switches on, Wichtig becomes
            // NOTFALLBLATT|SCHICHT; with neither on, it stays 0.
            bericht.Wichtig = 0;
            if (detailFragment.notfallSwitch.getChecked()) {
                detailFragment.pflegebericht.Wichtig |= Pflegebericht.NOTFALLBLATT;
            }

            if (detailFragment.schichtSwitch.getChecked()) {
                detailFragment.pflegebericht.Wichtig |= Pflegebericht.SCHICHT;
            }

            // The categories are replaced as a whole by the currently checked items.
            detailFragment.pflegebericht.Kategorien.clear();
            detailFragment.pflegebericht.Kategorien.addAll(detailFragment.kategorienView.getCheckedItemsInteger());

            // References are only handled when the planning-measures flag is set; otherwise the
            // existing references are left untouched.
            if (AppContext.planningMeasuresModule.isFlagSet()) {
                Integer massnahmeId = detailFragment.massnahmeSpinner.getNullableValue();
                // A cleared spinner does not remove an existing reference from the list; it only
                // sets its ModFlag to 3.
                if (detailFragment.massnahmeReferenz != null && massnahmeId == null) {
                    detailFragment.massnahmeReferenz.ModFlag = 3;
                }

                if (massnahmeId != null) {
                    // Medication assignments reference a prescription; all other cases reference a
                    // planned measure.
                    if (detailFragment.einsatzItem != null && detailFragment.einsatzItem.isMedikament()) {
                        MedikamentVerordnung verordnung = AppServices.valueFilter.findById(massnahmeId);
                        if (verordnung != null) {
                            // A new reference is created only once, with ModFlag 2, and added to
                            // References; later changes update the same object.
                            if (detailFragment.massnahmeReferenz == null) {
                                detailFragment.massnahmeReferenz = new PflegeberichtBezug();
                                detailFragment.massnahmeReferenz.ModFlag = 2;
                                detailFragment.pflegebericht.References.add(detailFragment.massnahmeReferenz);
                            }

                            // Medication references store the prescription's external id, history
                            // id and medication id in slots 1 to 3.
                            detailFragment.massnahmeReferenz.AutoReferenceType = PflegeberichtBezugTyp.Medkation.Id;
                            detailFragment.massnahmeReferenz.AutoReferenceId1 = verordnung.getExtId();
                            detailFragment.massnahmeReferenz.AutoReferenceId2 = verordnung.IDVerlauf;
                            detailFragment.massnahmeReferenz.AutoReferenceId3 = verordnung.MedikamentId;
                            detailFragment.massnahmeReferenz.setModified();
                        }
                    } else {
                        PlanungMassnahme massnahme = AppServices.treeSecond.loadMassnahme(massnahmeId);
                        if (massnahme != null) {
                            if (detailFragment.massnahmeReferenz == null) {
                                detailFragment.massnahmeReferenz = new PflegeberichtBezug();
                                detailFragment.massnahmeReferenz.ModFlag = 2;
                                detailFragment.pflegebericht.References.add(detailFragment.massnahmeReferenz);
                            }

                            // Measure references fill only slots 1 and 2, with the external id and
                            // history id.
                            detailFragment.massnahmeReferenz.AutoReferenceType = PflegeberichtBezugTyp.Massnahme.Id;
                            detailFragment.massnahmeReferenz.AutoReferenceId1 = massnahme.getExtId();
                            detailFragment.massnahmeReferenz.AutoReferenceId2 = massnahme.HistorieId;
                            detailFragment.massnahmeReferenz.setModified();
                        }
                    }
                }
            }

            Einsatz einsatz = null;
            // Only reports with an external id are looked up for their assignment; new reports
            // skip this and save with true.
            if (bericht.externalId != null) {
                einsatz = AppServices.kostentraegerFilter.findEinsatzByBericht(bericht.KlientId, bericht.externalId);
            }

            // A stationary assignment saves with false; every other case, including no assignment,
            // saves with true.
            if (einsatz != null && einsatz.isStationaerEinsatz()) {
                AppServices.gruppenFilter.saveWithReferences(bericht, false);
            } else {
                AppServices.gruppenFilter.saveWithReferences(bericht, true);
            }

            AppHelpers.logUserAction("Pflegebericht");

            // This is read after saving and is only set when the report has an external id.
            if (detailFragment.pflegebericht.externalId != null) {
                Global.resetCount = detailFragment.pflegebericht.externalId;
            }

            // The extra may carry null for a report still without an external id.
            intent.putExtra("OUT_PARAM_BERICHT_INDEX", detailFragment.pflegebericht.externalId);
        }

        // The activity finishes with the result code in both cases, saved or not.
        finishWithResult(resultCode, intent);
        return true;
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.share_menu, menu);

        // The report is reloaded by id; without one, the share item is hidden and no listener is
        // set.
        Pflegebericht pflegebericht = (Pflegebericht) AppServices.gruppenFilter.dao.findById(getIntent().getIntExtra("IN_PARAM_BERICHT_INDEX", 0));
        if (pflegebericht == null) {
            MenuItem item = menu.findItem(R.id.share_item);
            if(item != null) {
                item.setVisible(false);
            }

            super.onCreateOptionsMenu(menu);
            return true;
        }

        Person klient = AppServices.contactFilter.findByExtId(pflegebericht.KlientId);
        // The share text includes the client's name when the client is found, and falls back to
        // the generic text otherwise.
        String messageText = klient != null ? getString(R.string.share_content_bericht_klient) + " " + klient.toVornameName() : getString(R.string.share_content_bericht);

        MenuItem shareItemMessenger = menu.findItem(R.id.share_item_messenger);
        PflegeberichtShareListener messageListener = new PflegeberichtShareListener(this, pflegebericht, messageText);
        shareItemMessenger.setOnMenuItemClickListener(messageListener);

        super.onCreateOptionsMenu(menu);
        return true;
    }

    @Override
    public final List getPflichtFelder() {
        detailFragment = (PflegeberichtEditFragment) getSupportFragmentManager().findFragmentById(R.id.item_detail_container);
        MyArrayList meldungen = new MyArrayList<>();
        MyArrayList fragmentMeldungen = new MyArrayList<>();
        // Controls that report no problem return null, which addWithoutNull skips.
        fragmentMeldungen.addWithoutNull(detailFragment.datePicker.getPflichtFeld());
        fragmentMeldungen.addWithoutNull(detailFragment.timePicker.getPflichtFeld());
        // The tour becomes required only when the fragment was opened from the handover book.
        if (detailFragment.getArguments() != null && detailFragment.getArguments().getBoolean("IN_PARAM_AUS_UEBERGABEBUCH", false)) {
            fragmentMeldungen.addWithoutNull(detailFragment.tourSpinner.getPflichtFeld());
        }
        fragmentMeldungen.addWithoutNull(detailFragment.kategorienView.getPflichtFeld());

        // Combines the picked date and time into one value for comparison with the current time; a
        // hit marks both pickers with the same warning.
        MyDateTime date = detailFragment.datePicker.getDate();
        date.setTime(detailFragment.timePicker.getTime());
        if (MyDateTime.getCurrentDateTime().afterTime(date)) {
            fragmentMeldungen.add(new PflichtFeld(detailFragment.datePicker.getLabelText(), 2, 0));
            detailFragment.datePicker.setErrorFromResource(R.string.warning_bericht_date_zukunft);
            detailFragment.timePicker.setErrorFromResource(R.string.warning_bericht_date_zukunft);
        }

        // Der Eintrag muss mindestens 5 Zeichen lang sein
        String text = detailFragment.bemerkungView.getText();
        // Texts of 5 or more characters return the collected messages. For example, "Gut." has
        // length 4, so it fails just like empty or null text and adds the entry message and error.
        if (!TextUtils.isEmpty(text)) {
            int length = text.length();
            if (length >= 5) {
                meldungen.addAll(fragmentMeldungen);
                return meldungen;
            }
        }
        fragmentMeldungen.add(new PflichtFeld(detailFragment.bemerkungView.getLabelText(), 2, 0));
        detailFragment.bemerkungView.setErrorFromResource(R.string.warning_bericht_eintrag);
        // meldungen only wraps the fragment messages, so both return paths yield the same list
        // apart from the entry check.
        meldungen.addAll(fragmentMeldungen);
        return meldungen;
    }
}
