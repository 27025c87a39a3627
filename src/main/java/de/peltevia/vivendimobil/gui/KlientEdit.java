/*
 * Shows a form for editing one client record, or for creating a new one, and saves what the user
 * enters. onCreate looks up every labelled picker and spinner, gives each its list type, default
 * value, layout binding and enabled state, and sets up the two address fragments. initContent
 * loads an existing client by the external id in the intent and copies its values over those
 * defaults. Each selection list opens as a child activity, and onActivityResultReceived routes the
 * result back by request code. onConfirm writes every control into the client, saves it, stores
 * the photo hash with a second save, finishes, and starts an ad hoc client sync when ModFlag is 2.
 */
package de.peltevia.vivendimobil.gui;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.AdminGeschlechtEnum;
import de.peltevia.vivendimobil.data.classes.BenutzerRecht;
import de.peltevia.vivendimobil.data.classes.DeviceConfig;
import de.peltevia.vivendimobil.data.classes.DialogWhenLargeMode;
import de.peltevia.vivendimobil.data.classes.GeschlechtEnum;
import de.peltevia.vivendimobil.data.classes.GlobalInit;
import de.peltevia.vivendimobil.data.classes.Klient;
import de.peltevia.vivendimobil.data.classes.LayoutFeldType;
import de.peltevia.vivendimobil.data.classes.LayoutPairMap;
import de.peltevia.vivendimobil.data.classes.LoggingEntry.SyncLogTrigger;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;
import de.peltevia.vivendimobil.gui.base.controls.LabelButton;
import de.peltevia.vivendimobil.gui.base.controls.LabelDatePicker;
import de.peltevia.vivendimobil.gui.base.controls.LabelItemContainer;
import de.peltevia.vivendimobil.gui.base.controls.LabelSpinner;
import de.peltevia.vivendimobil.gui.base.controls.LabelTextPicker;
import de.peltevia.vivendimobil.gui.klient.ImageCropActivity;
import de.peltevia.vivendimobil5.R;

import java.util.List;

import unnamed.KlientAbsenceChecker;
import unnamed.AppServices;
import unnamed.AppHelpers;
import unnamed.BaseActivity;
import unnamed.KlientEditClickListener;
import unnamed.LabelTextInput;
import unnamed.AppContext;
import unnamed.PostDataSyncTask;
import unnamed.SyncType;
import unnamed.ViewUtils2;

public class KlientEdit extends BaseActivity {
    /**
     * Birth date control; onCreate sets it to the current date with the year reduced by 70, and
     * initContent replaces that with the stored birth date.
     */
    public LabelDatePicker datePicker;

    public static final int DEFAULT_CODE = 0;

    /**
     * Fixed request codes for choosers whose spinners are not matched by dataType.
     * onActivityResultReceived tests the spinner dataType branches first, so a fixed code equal to
     * one of those types would be caught by the spinner branch instead.
     */
    private static final int REQUEST_CODE_NATIONALITAET1 = 1009;
    private static final int REQUEST_CODE_NATIONALITAET2 = 1010;
    private static final int REQUEST_CODE_VOLK = 1005;
    private static final int REQUEST_CODE_GLAUBENSSRICHTUNG = 1006;

    /**
     * Request code for the image crop activity. Its result only updates the photo hash tag and,
     * unlike every other result, does not mark the form modified.
     */
    private static final int REQUEST_CODE_IMAGE_EDIT = 1004;

    public LabelTextPicker titelPicker;
    public LabelTextPicker nachTitelPicker;
    public LabelTextPicker vornamePicker;
    public LabelTextPicker zweiterVornamePicker;
    public LabelTextPicker namePicker;
    public LabelTextPicker zusatzPicker;
    public LabelTextPicker geburtsnamePicker;
    public LabelTextPicker geburtsortPicker;
    public LabelTextPicker kundennummerPicker;
    public LabelSpinner anredeSpinner;
    public LabelSpinner pflegestatusSpinner;
    public LabelSpinner pflegestufeSpinner;
    public LabelSpinner konfessionSpinner;
    public LabelButton fotoButton;
    public LabelSpinner nationalitaetSpinner;
    public LabelSpinner nationalitaet2Spinner;
    public LabelSpinner volksgruppeSpinner;
    public LabelSpinner glaubensrichtungSpinner;
    public LabelSpinner bezirkSpinner;
    public LabelSpinner gemeindeSpinner;
    public LabelSpinner familienstandSpinner;
    public LabelSpinner pfarreiSpinner;
    public LabelSpinner muendigkeitSpinner;
    public LabelSpinner stdTourSpinner;
    public LabelSpinner geschlechtSpinner;
    public LabelSpinner adminGeschlechtSpinner;

    /**
     * Address blocks taken from the layout in onCreate. initContent gives them the client's
     * address objects, and onConfirm writes their fields back with applyFieldsTo.
     */
    public KlientEditAdresseFragment adresse1Fragment;
    public KlientEditAdresseFragment adresse2Fragment;

    /**
     * Stays null when the intent has no id or the id is not found; onConfirm then creates a new
     * Klient from the form.
     */
    public Klient klient = null;

    /**
     * Opens ChooseList for the Nationalitaet type with free text entry off, preselecting the
     * spinner's current data. The caller's request code alone decides whether the result goes to
     * the first or the second nationality spinner, because both spinners share the same data type.
     */
    public static void openNationalityChooser(KlientEdit activity, int requestCode, LabelSpinner spinner) {
        Intent intent = new Intent(activity, ChooseList.class);
        intent.putExtra("CHOOSE_LIST_TYPE", GlobalInit.GlobalInitType.Nationalitaet.getId());
        intent.putExtra("IN_PARAM_EDIT_TEXT", false);
        intent.putExtra("IN_SELECTED_ELEMENT_INT", spinner.getSelectedData());
        activity.startActivityWithRequestCode(requestCode, intent);
    }

    @Override
    public final void onViewClicked(int id) {
        // The photo button is the only view handled here. For an existing client, the crop
        // activity gets the client's external id and current picture hash; for a new client it
        // starts with neither.
        if (id == R.id.klient_edit_picture) {
            Intent intent = new Intent(this, ImageCropActivity.class);
            if (klient != null) {
                intent.putExtra("IN_PARAM_KLIENT_ID", klient.getExtId());
                intent.putExtra("IN_PARAM_KLIENT_PICTURE_HASH", klient.PictureHashKey);
            }
            startActivityWithRequestCode(REQUEST_CODE_IMAGE_EDIT, intent);
        }
    }

    @Override
    public final DialogWhenLargeMode getDialogMode() {
        return DialogWhenLargeMode.Activity;
    }

    @Override
    public final void initContent() {
        // Without the id extra the form stays in new-client mode: no client is loaded and the
        // title from onCreate remains.
        if (getIntent().hasExtra("IN_PARAM_KLIENT_ID")) {
            klient = AppServices.contactFilter.findByExtId(getIntent().getIntExtra("IN_PARAM_KLIENT_ID", 0));
            if (klient != null) {
                // The edit title replaces the new-client title only when the id resolved to a
                // stored client.
                setTitleOnly(getString(R.string.klient_edit));
            }
            // The classification card is hidden for clients that are not new. onConfirm also sets
            // Pflegestatus and Pflegestufe only when it creates a client.
            if (klient != null && !klient.isNew()) {
                ((LabelItemContainer) findViewById(R.id.klient_edit_card_einordnung)).setVisibility(View.GONE);
            }
        }
        if (klient != null) {
            // An address fragment gets a model and builds its view only when the client has that
            // address; otherwise it keeps its empty fields.
            if (klient.Adresse1 != null) {
                adresse1Fragment.address = klient.Adresse1;
                adresse1Fragment.onViewReady();
            }
            if (klient.Adresse2 != null) {
                adresse2Fragment.address = klient.Adresse2;
                adresse2Fragment.onViewReady();
            }

            namePicker.setText(klient.Name);
            vornamePicker.setText(klient.Vorname);
            zweiterVornamePicker.setText(klient.ZweiterVorname);

            titelPicker.setText(klient.Titel);
            nachTitelPicker.setText(klient.NachgestellerTitel);
            zusatzPicker.setText(klient.Zusatz);

            // Text-valued lists are stored as plain text, so the spinner gets id -1 and the stored
            // text; onConfirm reads them back through getSelectedData.
            anredeSpinner.setSelectedValue(-1, klient.Anrede);
            kundennummerPicker.setText(klient.Kundennummer);
            geburtsnamePicker.setText(klient.Geburtsname);
            geburtsortPicker.setText(klient.Geburtsort);
            datePicker.setDate(klient.Geburtsdatum);

            // Pflegestatus and Pflegestufe are stored as ids, so their display text is looked up
            // before the spinner is set.
            pflegestatusSpinner.setSelectedValue(klient.Pflegestatus, AppServices.allFilter.describeRecord(klient.Pflegestatus));
            pflegestufeSpinner.setSelectedValue(klient.Pflegestufe, DaoHolderMain.globalInitPflegestufeDao.describeById(klient.Pflegestufe));

            konfessionSpinner.setSelectedValue(-1, klient.Konfession);
            nationalitaetSpinner.setSelectedValue(-1, klient.Nationalitaet);
            nationalitaet2Spinner.setSelectedValue(-1, klient.Nationalitaet2);
            bezirkSpinner.setSelectedValue(-1, klient.Bezirk);
            gemeindeSpinner.setSelectedValue(-1, klient.Gemeinde);
            familienstandSpinner.setSelectedValue(-1, klient.Familienstand);
            pfarreiSpinner.setSelectedValue(-1, klient.Pfarrei);

            // Volksgruppe and Glaubensrichtung use id 0 with the text. This matches their chooser
            // results, which also set id 0.
            volksgruppeSpinner.setSelectedValue(0, klient.Volksgruppe);
            glaubensrichtungSpinner.setSelectedValue(0, klient.Glaubensrichtung);

            // StandardTourId is nullable; a null becomes id 0 for the spinner, while
            // describeRecord still receives the null itself.
            stdTourSpinner.setSelectedValue(klient.StandardTourId != null ? klient.StandardTourId : 0, AppServices.tourListFilter.describeRecord(klient.StandardTourId));

            // Mündigkeit is nullable, so it goes through setSelectedNullable instead of
            // setSelectedValue.
            muendigkeitSpinner.setSelectedNullable(klient.MuendigkeitId, DaoHolderMain.globalInitMuendigkeitDao.describeById(klient.MuendigkeitId));

            // The picture hash is kept as a tag on the photo button. The crop result,
            // updateFotoPreview and onConfirm all read or replace it there, so it outlives the
            // photo activity.
            fotoButton.setTag(R.id.klient_foto_hash, klient.PictureHashKey);

            geschlechtSpinner.setSelectedValue(klient.Geschlecht.Id, klient.Geschlecht.toString());
            // AdministrativesGeschlecht is resolved twice through getById, once for the id and
            // once for the display text.
            adminGeschlechtSpinner.setSelectedNullable(AdminGeschlechtEnum.getById(klient.AdministrativesGeschlecht).Id, AdminGeschlechtEnum.getById(klient.AdministrativesGeschlecht).toString());

            // The modified flag is cleared after all controls are filled, so loading a record does
            // not count as an unsaved edit.
            updateFotoPreview();
            setModified(false);
        }
        hideProgress();
    }

    @Override
    public final void onActivityResultReceived(int requestCode, int resultCode, Intent data) {
        // Runs for every result, including cancelled ones, before any routing.
        hideProgress();

        // Only accepted results change controls. Branches are tried in order and the first match
        // wins; for example, an Anrede result sets the id and text, then runs the salutation and
        // gender check.
        if (resultCode == RESULT_OK) {
            if (requestCode == anredeSpinner.dataType) {
                // A missing id extra falls back to 0.
                int anredeId = data.getIntExtra("OUT_SELECTED_ELEMENT_INT", 0);
                String anredeText = data.getStringExtra("OUT_SELECTED_ELEMENT_TEXT");
                anredeSpinner.setSelectedValue(anredeId, anredeText);
                checkAnredeGeschlechtConsistency(anredeSpinner);

            } else if (requestCode == pflegestatusSpinner.dataType) {
                int pflegestatusId = data.getIntExtra("OUT_SELECTED_ELEMENT_INT", 0);
                String pflegestatusText = data.getStringExtra("OUT_SELECTED_ELEMENT_TEXT");
                // Pflegestatus is set as nullable here, while initContent sets it with
                // setSelectedValue.
                pflegestatusSpinner.setSelectedNullable(pflegestatusId, pflegestatusText);

            } else if (requestCode == pflegestufeSpinner.dataType) {
                int pflegestufeId = data.getIntExtra("OUT_SELECTED_ELEMENT_INT", 0);
                String pflegestufeText = data.getStringExtra("OUT_SELECTED_ELEMENT_TEXT");
                pflegestufeSpinner.setSelectedValue(pflegestufeId, pflegestufeText);

            } else if (requestCode == konfessionSpinner.dataType) {
                int konfessionId = data.getIntExtra("OUT_SELECTED_ELEMENT_INT", 0);
                String konfessionText = data.getStringExtra("OUT_SELECTED_ELEMENT_TEXT");
                konfessionSpinner.setSelectedValue(konfessionId, konfessionText);

            } else if (requestCode == stdTourSpinner.dataType) {
                int stdTourId = data.getIntExtra("OUT_SELECTED_ELEMENT_INT", 0);
                String stdTourText = data.getStringExtra("OUT_SELECTED_ELEMENT_TEXT");
                stdTourSpinner.setSelectedValue(stdTourId, stdTourText);

            } else if (requestCode == bezirkSpinner.dataType) {
                int bezirkId = data.getIntExtra("OUT_SELECTED_ELEMENT_INT", 0);
                String bezirkText = data.getStringExtra("OUT_SELECTED_ELEMENT_TEXT");
                bezirkSpinner.setSelectedValue(bezirkId, bezirkText);

            } else if (requestCode == gemeindeSpinner.dataType) {
                int gemeindeId = data.getIntExtra("OUT_SELECTED_ELEMENT_INT", 0);
                String gemeindeText = data.getStringExtra("OUT_SELECTED_ELEMENT_TEXT");
                gemeindeSpinner.setSelectedValue(gemeindeId, gemeindeText);

            } else if (requestCode == familienstandSpinner.dataType) {
                int familienstandId = data.getIntExtra("OUT_SELECTED_ELEMENT_INT", 0);
                String familienstandText = data.getStringExtra("OUT_SELECTED_ELEMENT_TEXT");
                familienstandSpinner.setSelectedValue(familienstandId, familienstandText);

            } else if (requestCode == pfarreiSpinner.dataType) {
                int pfarreiId = data.getIntExtra("OUT_SELECTED_ELEMENT_INT", 0);
                String pfarreiText = data.getStringExtra("OUT_SELECTED_ELEMENT_TEXT");
                pfarreiSpinner.setSelectedValue(pfarreiId, pfarreiText);

            } else if (requestCode == REQUEST_CODE_IMAGE_EDIT) {
                String pictureHash = data.getStringExtra("OUT_PARAM_KLIENT_PICTURE_HASH");
                fotoButton.setTag(R.id.klient_foto_hash, pictureHash);
                updateFotoPreview();
            } else if (requestCode == REQUEST_CODE_VOLK) {
                // Only the text is taken from these two choosers; the id stays 0, as initContent
                // sets it.
                String volkText = data.getStringExtra("OUT_SELECTED_ELEMENT_TEXT");
                volksgruppeSpinner.setSelectedValue(0, volkText);

            } else if (requestCode == REQUEST_CODE_GLAUBENSSRICHTUNG) {
                String welText = data.getStringExtra("OUT_SELECTED_ELEMENT_TEXT");
                glaubensrichtungSpinner.setSelectedValue(0, welText);

            } else if (requestCode == REQUEST_CODE_NATIONALITAET1) {
                int nationId = data.getIntExtra("OUT_SELECTED_ELEMENT_INT", 0);
                String nationalText = data.getStringExtra("OUT_SELECTED_ELEMENT_TEXT");
                nationalitaetSpinner.setSelectedValue(nationId, nationalText);

            } else if (requestCode == REQUEST_CODE_NATIONALITAET2) {
                int nation2Id = data.getIntExtra("OUT_SELECTED_ELEMENT_INT", 0);
                String nationalText = data.getStringExtra("OUT_SELECTED_ELEMENT_TEXT");
                nationalitaet2Spinner.setSelectedValue(nation2Id, nationalText);

            } else if (requestCode == muendigkeitSpinner.dataType) {
                int muendigkeitId = data.getIntExtra("OUT_SELECTED_ELEMENT_INT", 0);
                String muendigkeitText = data.getStringExtra("OUT_SELECTED_ELEMENT_TEXT");
                muendigkeitSpinner.setSelectedNullable(muendigkeitId, muendigkeitText);
            } else if (requestCode == geschlechtSpinner.dataType) {
                int geschlechtId = data.getIntExtra("OUT_SELECTED_ELEMENT_INT", 0);
                String geschlechtText = data.getStringExtra("OUT_SELECTED_ELEMENT_TEXT");
                geschlechtSpinner.setSelectedNullable(geschlechtId, geschlechtText);
                checkAnredeGeschlechtConsistency(geschlechtSpinner);
            } else if (requestCode == adminGeschlechtSpinner.dataType) {
                int adminGeschlechtId = data.getIntExtra("OUT_SELECTED_ELEMENT_INT", 0);
                String adminGeschlechtText = data.getStringExtra("OUT_SELECTED_ELEMENT_TEXT");
                adminGeschlechtSpinner.setSelectedNullable(adminGeschlechtId, adminGeschlechtText);
            }
            // Every accepted result except a photo change marks the form modified; the photo is
            // saved separately in onConfirm.
            if (requestCode != REQUEST_CODE_IMAGE_EDIT) {
                setModified(true);
            }
        }

        // Forwarded to onActivityResult for every result, accepted or not.
        onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Checks salutation, biological gender and administrative gender against each other after one
     * of them changes. With Anrede as the source and the admin gender not EqualBio, only a warning
     * placeholder is put on Anrede. Otherwise the gender is set to the one derived from the
     * salutation, and an empty admin gender is filled with EqualBio. With the gender spinner as
     * the source, a mismatch puts a warning on that spinner. Any other source does nothing.
     */
    public final void checkAnredeGeschlechtConsistency(LabelTextInput sourceLabel) {

        AdminGeschlechtEnum selectedAdminGeschlecht = AdminGeschlechtEnum.getById(adminGeschlechtSpinner.getNullableValue());
        GeschlechtEnum selectedGeschlecht = GeschlechtEnum.getById(geschlechtSpinner.getSelectedId());
        GeschlechtEnum geschlechtFromAnrede = AppServices.geschlechtFilter.getGender(anredeSpinner.getText());

        if (sourceLabel == anredeSpinner) {
            if (selectedAdminGeschlecht != AdminGeschlechtEnum.EqualBio) {
                anredeSpinner.setPlaceholder(getString(R.string.warning_bio_notequal_admin_geschlecht));
            } else {
                geschlechtSpinner.setSelectedValue(geschlechtFromAnrede.Id, geschlechtFromAnrede.toString());
                if (TextUtils.isEmpty(adminGeschlechtSpinner.getText())) {
                    adminGeschlechtSpinner.setSelectedNullable(AdminGeschlechtEnum.EqualBio.Id, AdminGeschlechtEnum.EqualBio.toString());
                }
            }
        } else if (sourceLabel == geschlechtSpinner) {
            // There is no else branch, so a warning placeholder stays in place even after the
            // values match again.
            if (geschlechtFromAnrede != selectedGeschlecht)
                sourceLabel.setPlaceholder(getString(R.string.warning_anrede_notequal_geschlecht));
        }
    }

    /**
     * Builds a throwaway Klient holding only the current hash tag and the selected salutation. The
     * icon and its fallback image therefore follow unsaved form state, not the stored record.
     * Nothing is drawn when photos are disabled.
     */
    public final void updateFotoPreview() {
        Klient tempPat = new Klient();
        tempPat.PictureHashKey = (String) fotoButton.getTag(R.id.klient_foto_hash);
        tempPat.Anrede = anredeSpinner.getSelectedData();
        if (KlientAbsenceChecker.isPhotoEnabled()) {
            ViewUtils2.bindKlientIcon(tempPat, fotoButton.getImageView(), tempPat.getImageResPersonGeschlecht(), this, null, null
            );
        }
    }

    @Override
    public final boolean onConfirm() {
        // Receives the client's external id when the data is saved; otherwise it is returned
        // empty.
        Intent intent = new Intent();

        hideProgress();
        // Form data is written only when the activity's resultCode is RESULT_OK. The photo block
        // further down runs whenever a client exists, whatever the result.
        if (resultCode == BaseActivity.RESULT_OK) {
            // A new client takes status and care level from the spinners only here and gets
            // ModFlag 2, which also triggers the sync after finishing.
            if (klient == null) {
                klient = new Klient();
                klient.Pflegestatus = pflegestatusSpinner.getSelectedId();
                klient.Pflegestufe = pflegestufeSpinner.getSelectedId();
                klient.ModFlag = 2;
                AppHelpers.logUserAction("Klient Neuanlage");
            }

            if (klient != null) {
                adresse1Fragment.applyFieldsTo(klient.Adresse1);
                adresse2Fragment.applyFieldsTo(klient.Adresse2);

                klient.Name = namePicker.getText();
                klient.Vorname = vornamePicker.getText();
                klient.ZweiterVorname = zweiterVornamePicker.getText();
                klient.Anrede = anredeSpinner.getSelectedData();
                klient.Titel = titelPicker.getText();
                klient.NachgestellerTitel = nachTitelPicker.getText();
                klient.Kundennummer = kundennummerPicker.getText();
                klient.Geburtsort = geburtsortPicker.getText();
                klient.Geburtsname = geburtsnamePicker.getText();
                klient.Anrede = anredeSpinner.getSelectedData();
                klient.Geburtsdatum = datePicker.getDate();
                klient.Zusatz = zusatzPicker.getText();
                klient.Volksgruppe = volksgruppeSpinner.getSelectedData();
                klient.Glaubensrichtung = glaubensrichtungSpinner.getSelectedData();
                klient.Konfession = konfessionSpinner.getSelectedData();
                klient.Nationalitaet = nationalitaetSpinner.getSelectedData();
                klient.Nationalitaet2 = nationalitaet2Spinner.getSelectedData();
                klient.Bezirk = bezirkSpinner.getSelectedData();
                klient.Gemeinde = gemeindeSpinner.getSelectedData();
                klient.Familienstand = familienstandSpinner.getSelectedData();
                klient.Pfarrei = pfarreiSpinner.getSelectedData();
                klient.StandardTourId = stdTourSpinner.getSelectedId();
                klient.MuendigkeitId = muendigkeitSpinner.getNullableValue();
                klient.Geschlecht = GeschlechtEnum.getById(geschlechtSpinner.getSelectedId());
                klient.AdministrativesGeschlecht = adminGeschlechtSpinner.getNullableValue();
                // The record is flagged modified and saved with true. A photo save further down
                // uses false.
                klient.setModified();
                AppServices.contactFilter.saveRecord(klient, true);

                // Tested after saveRecord(klient, true), so the state after storing decides
                // whether the access manager reloads its clients.
                if (klient.isNew()) {
                    AppContext.employeeModule.klientenDirty = true;
                }

                intent.putExtra("OUT_PARAM_KLIENT_INDEX", klient.externalId);
            }
        }

        if (klient != null) {

            // With photos enabled, the hash from the button tag is written and saved again. A
            // broadcast limited to this app's package then announces the new hash.
            if (KlientAbsenceChecker.isPhotoEnabled()) {
                klient.PictureHashKey = (String) fotoButton.getTag(R.id.klient_foto_hash);
                AppServices.contactFilter.saveRecord(klient, false);

                Intent broadCastIntent = new Intent("UPDATE_KLIENT_FOTO");
                broadCastIntent.putExtra("OUT_PARAM_KLIENT_PICTURE_HASH", klient.PictureHashKey);
                broadCastIntent.setPackage(getApplicationContext().getPackageName());
                sendBroadcast(broadCastIntent);
            }
        }

        // The activity finishes first, and the sync is started afterwards.
        finishWithResult(resultCode, intent);

        // The sync runs only if ModFlag is still 2 after saving, which is the value onConfirm
        // gives new clients.
        if (klient != null && klient.ModFlag == 2) {
            PostDataSyncTask syncTask = new PostDataSyncTask(SyncLogTrigger.AD_HOC_POST, SyncType.Klient, false);
            startSync(syncTask);
        }
        // Always reports the confirm as handled.
        return true;
    }

    /**
     * The add button's description ("Klient hinzufügen"), as the client picker names its own.
     */
    @Override
    public final String getFabDescription() {
        return getString(R.string.access_add_klient);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before any findViewById below.
        setContentLayout(R.layout.klient_edit);

        // Starts with the new-client title; initContent changes it when a stored client is loaded.
        setTitleOnly(getString(R.string.klient_edit_new));
        // Cancel and apply buttons appear only when the resident module allows editing.
        if (AppContext.residentModule.canEdit()) {
            setBottomButtons(R.string.cancel, R.string.apply);
        }

        anredeSpinner = (LabelSpinner) findViewById(R.id.klient_edit_anrede);
        vornamePicker = (LabelTextPicker) findViewById(R.id.klient_edit_vorname);
        zweiterVornamePicker = (LabelTextPicker) findViewById(R.id.klient_edit_2vorname);
        titelPicker = (LabelTextPicker) findViewById(R.id.klient_edit_titel);
        nachTitelPicker = (LabelTextPicker) findViewById(R.id.klient_edit_2titel);
        namePicker = (LabelTextPicker) findViewById(R.id.klient_edit_name);
        geburtsnamePicker = (LabelTextPicker) findViewById(R.id.klient_edit_gebname);
        geburtsortPicker = (LabelTextPicker) findViewById(R.id.klient_edit_gebort);
        kundennummerPicker = (LabelTextPicker) findViewById(R.id.klient_edit_kdnnummer);
        zusatzPicker = (LabelTextPicker) findViewById(R.id.klient_edit_zusatz);
        pflegestufeSpinner = (LabelSpinner) findViewById(R.id.klient_edit_stufe);
        datePicker = (LabelDatePicker) findViewById(R.id.klient_edit_geburtsdatum);
        fotoButton = (LabelButton) findViewById(R.id.klient_edit_picture);

        konfessionSpinner = (LabelSpinner) findViewById(R.id.klient_edit_konfession);
        nationalitaetSpinner = (LabelSpinner) findViewById(R.id.klient_edit_nationalitaet);
        nationalitaet2Spinner = (LabelSpinner) findViewById(R.id.klient_edit_2nationalitaet);
        volksgruppeSpinner = (LabelSpinner) findViewById(R.id.klient_edit_volksgruppe);
        glaubensrichtungSpinner = (LabelSpinner) findViewById(R.id.klient_edit_glaubensrichtung);
        bezirkSpinner = (LabelSpinner) findViewById(R.id.klient_edit_pflegebezirk);
        gemeindeSpinner = (LabelSpinner) findViewById(R.id.klient_edit_gemeinde);
        familienstandSpinner = (LabelSpinner) findViewById(R.id.klient_edit_familienstand);
        pfarreiSpinner = (LabelSpinner) findViewById(R.id.klient_edit_pfarrei);
        muendigkeitSpinner = (LabelSpinner) findViewById(R.id.klient_edit_muendigkeit);
        stdTourSpinner = (LabelSpinner) findViewById(R.id.klient_edit_stdtour);

        fotoButton.setOnClickListener(clickListener);
        // The photo button keeps its click listener but is hidden when photos are disabled.
        if (!KlientAbsenceChecker.isPhotoEnabled()) {
            fotoButton.setVisibility(View.GONE);
        }

        anredeSpinner.setDataType(GlobalInit.GlobalInitType.ANREDE);
        anredeSpinner.setOnShowChooseListActivity(this);
        // Anrede starts empty with id -1, the same pattern as the other text-valued lists.
        anredeSpinner.setSelectedValue(-1, "");

        bindLayoutField(anredeSpinner, LayoutFeldType.PersonAnrede, null);
        vornamePicker.setOnTextChangedListener(controlChangeListener);
        vornamePicker.applyInputType(InputType.TYPE_CLASS_TEXT, 50, true);
        bindLayoutField(vornamePicker, LayoutFeldType.PersonVorname, null);

        zweiterVornamePicker.setOnTextChangedListener(controlChangeListener);
        zweiterVornamePicker.applyInputType(InputType.TYPE_CLASS_TEXT, 50, true);
        // Optional fields pass a DeviceConfig switch to bindLayoutFieldIfEnabled. Core fields such
        // as name, first name, salutation and birth date use bindLayoutField with null.
        bindLayoutFieldIfEnabled(zweiterVornamePicker, LayoutFeldType.PersonVorname2, DeviceConfig.ZweiterVorname);

        titelPicker.setOnTextChangedListener(controlChangeListener);
        titelPicker.applyInputType(InputType.TYPE_CLASS_TEXT, 50, true);
        bindLayoutFieldIfEnabled(titelPicker, LayoutFeldType.PersonTitel, DeviceConfig.PatTitel);

        nachTitelPicker.setOnTextChangedListener(controlChangeListener);
        nachTitelPicker.applyInputType(InputType.TYPE_CLASS_TEXT, 50, true);
        bindLayoutFieldIfEnabled(nachTitelPicker, LayoutFeldType.PersonNachgestellerTitel, DeviceConfig.NachgestellerTitel);

        namePicker.setOnTextChangedListener(controlChangeListener);
        namePicker.applyInputType(InputType.TYPE_CLASS_TEXT, 70, true);
        // The surname is the only control marked as required here.
        namePicker.setRequiredField();
        bindLayoutField(namePicker, LayoutFeldType.PersonName, null);

        zusatzPicker.setOnTextChangedListener(controlChangeListener);
        zusatzPicker.applyInputType(InputType.TYPE_CLASS_TEXT, 70, true);
        bindLayoutFieldIfEnabled(zusatzPicker, LayoutFeldType.PersonZusatz, DeviceConfig.KlientZusatz);

        geburtsortPicker.setOnTextChangedListener(controlChangeListener);
        geburtsortPicker.applyInputType(InputType.TYPE_CLASS_TEXT, 70, true);
        bindLayoutFieldIfEnabled(geburtsortPicker, LayoutFeldType.PersonGeburtsort, DeviceConfig.Geburtsort);

        geburtsnamePicker.setOnTextChangedListener(controlChangeListener);
        geburtsnamePicker.applyInputType(InputType.TYPE_CLASS_TEXT, 70, true);
        bindLayoutFieldIfEnabled(geburtsnamePicker, LayoutFeldType.PersonDetailsGebName, DeviceConfig.Geburtsname);

        kundennummerPicker.setOnTextChangedListener(controlChangeListener);
        kundennummerPicker.applyInputType(InputType.TYPE_CLASS_TEXT, 70, true);
        bindLayoutFieldIfEnabled(kundennummerPicker, LayoutFeldType.PersonDetailsKundennummer, DeviceConfig.Kundennummer);

        // The status spinner is looked up here, not in the lookup block above, right before its
        // type and default are set.
        pflegestatusSpinner = (LabelSpinner) findViewById(R.id.klient_edit_status);
        pflegestatusSpinner.setDataType(GlobalInit.GlobalInitType.PFLEGESTATUS);
        pflegestatusSpinner.setOnShowChooseListActivity(this);
        bindLayoutField(pflegestatusSpinner, LayoutFeldType.PflegeVerlaufStatus, null);

        // The default status is the record with id 1; if there is none, the first entry from
        // findPflegeStatus is used. When both are missing, the spinner is left as it is.
        GlobalInit defaultPflegestatus = (GlobalInit) AppServices.allFilter.dao.findById(1);
        if (defaultPflegestatus == null) {
            List<GlobalInit> list = AppServices.allFilter.findPflegeStatus();
            if (list.size() > 0) {
                defaultPflegestatus = list.get(0);
            }
        }
        if (defaultPflegestatus != null) {
            pflegestatusSpinner.setSelectedValue(defaultPflegestatus.externalId, defaultPflegestatus.toString());
        }

        pflegestufeSpinner.setDataType(GlobalInit.GlobalInitType.PFLEGESTUFE);
        pflegestufeSpinner.setOnShowChooseListActivity(this);
        // The care level starts empty with id 0, then takes the first stored entry if any exist.
        pflegestufeSpinner.setSelectedValue(0, "");
        List<GlobalInit> pflegestufeList = DaoHolderMain.globalInitPflegestufeDao.findAll();
        if (pflegestufeList.size() > 0) {
            pflegestufeSpinner.setSelectedValue((pflegestufeList.get(0)).externalId,
                    pflegestufeList.get(0).toString());
        }
        bindLayoutField(pflegestufeSpinner, LayoutFeldType.PflegeVerlaufPflegestufe, null);

        konfessionSpinner.setDataType(GlobalInit.GlobalInitType.Konfession);
        konfessionSpinner.setOnShowChooseListActivity(this);
        konfessionSpinner.setSelectedValue(-1, "");
        bindLayoutFieldIfEnabled(konfessionSpinner, LayoutFeldType.PersonDetailsKonfession, DeviceConfig.Konfessionen);

        nationalitaetSpinner.setDataType(GlobalInit.GlobalInitType.Nationalitaet);
        // The nationality, Volksgruppe and Glaubensrichtung spinners open through
        // KlientEditClickListener with indexes 0 to 3, not through this activity. Their results
        // come back under the fixed request codes.
        nationalitaetSpinner.setOnShowChooseListActivity(new KlientEditClickListener(this, 0));
        nationalitaetSpinner.setSelectedValue(-1, "");
        bindLayoutFieldIfEnabled(nationalitaetSpinner, LayoutFeldType.PersonDetailsNation, DeviceConfig.Nationalitaet);

        nationalitaet2Spinner.setDataType(GlobalInit.GlobalInitType.Nationalitaet);
        nationalitaet2Spinner.setOnShowChooseListActivity(new KlientEditClickListener(this, 1));
        nationalitaet2Spinner.setSelectedValue(-1, "");
        bindLayoutFieldIfEnabled(nationalitaet2Spinner, LayoutFeldType.PersonDetailsNation2, DeviceConfig.Nationalitaet2);

        // The tour and the two gender spinners get numeric data types instead of GlobalInitType
        // constants. onActivityResultReceived matches results against these values, so they must
        // stay distinct from the fixed request codes.
        stdTourSpinner.setDataType(5);
        stdTourSpinner.setOnShowChooseListActivity(this);
        stdTourSpinner.setSelectedValue(-1, "");
        bindLayoutFieldIfEnabled(stdTourSpinner, LayoutFeldType.PersonDetailsTour, DeviceConfig.StandardTour);

        bezirkSpinner.setDataType(GlobalInit.GlobalInitType.Bezirk);
        bezirkSpinner.setOnShowChooseListActivity(this);
        bezirkSpinner.setSelectedValue(-1, "");
        bindLayoutFieldIfEnabled(bezirkSpinner, LayoutFeldType.PersonDetailsPflegebezirk, DeviceConfig.Bezirk);

        gemeindeSpinner.setDataType(GlobalInit.GlobalInitType.Gemeinde);
        gemeindeSpinner.setOnShowChooseListActivity(this);
        gemeindeSpinner.setSelectedValue(-1, "");
        bindLayoutFieldIfEnabled(gemeindeSpinner, LayoutFeldType.PersonDetailsGemeinde, DeviceConfig.Gemeinde);

        muendigkeitSpinner.setDataType(GlobalInit.GlobalInitType.MUENDIGKEIT);
        muendigkeitSpinner.setOnShowChooseListActivity(this);
        muendigkeitSpinner.setSelectedValue(-1, "");
        bindLayoutFieldIfEnabled(muendigkeitSpinner, LayoutFeldType.PersonDetailsMuendigkeit, DeviceConfig.Muendigkeit);

        familienstandSpinner.setDataType(GlobalInit.GlobalInitType.FamilienStand);
        familienstandSpinner.setOnShowChooseListActivity(this);
        familienstandSpinner.setSelectedValue(-1, "");
        bindLayoutFieldIfEnabled(familienstandSpinner, LayoutFeldType.PersonDetailsFamilienstand, DeviceConfig.Familienstand);

        pfarreiSpinner.setDataType(GlobalInit.GlobalInitType.Pfarrei);
        pfarreiSpinner.setOnShowChooseListActivity(this);
        pfarreiSpinner.setSelectedValue(-1, "");
        bindLayoutFieldIfEnabled(pfarreiSpinner, LayoutFeldType.PersonDetailsPfarrei, DeviceConfig.Pfarrei);

        volksgruppeSpinner.setSelectedValue(-1, "");
        volksgruppeSpinner.setOnShowChooseListActivity(new KlientEditClickListener(this, 2));
        bindLayoutFieldIfEnabled(volksgruppeSpinner, LayoutFeldType.PersonDetailsVolksgruppe, DeviceConfig.Volksgruppe);

        glaubensrichtungSpinner.setSelectedValue(-1, "");
        glaubensrichtungSpinner.setOnShowChooseListActivity(new KlientEditClickListener(this, 3));
        bindLayoutFieldIfEnabled(glaubensrichtungSpinner, LayoutFeldType.PersonDetailsGlaubensrichtung, DeviceConfig.Glaubensrichtung);

        // The default birth date is the current date with its year reduced by 70.
        MyDateTime birthDate = MyDateTime.getCurrentDateTime();
        birthDate.Year = birthDate.Year - 70;
        datePicker.setDate(birthDate);
        datePicker.setOnShowDatePickerListener(this);
        bindLayoutField(datePicker, LayoutFeldType.PersonGeburtstag, null);

        // Both address blocks are fragments declared in the layout, so they exist by the time this
        // lookup runs after setContentLayout.
        adresse1Fragment = (KlientEditAdresseFragment) getSupportFragmentManager().findFragmentById
                (R.id.klient_edit_adresse1);
        adresse1Fragment.setHeaderTexts(getString(R.string.klient_edit_adresse, 1));

        // Each LayoutPairMap pairs a view id inside the fragment with a layout field type and a
        // DeviceConfig switch. Street, city and postcode share the single PatAdr1 switch, while
        // every other field has its own.
        MyArrayList<LayoutPairMap> fields = new MyArrayList<>();
        fields.add(new LayoutPairMap(R.id.klient_edit_strasse, LayoutFeldType.AdresseStrasse, DeviceConfig.PatAdr1));
        fields.add(new LayoutPairMap(R.id.klient_edit_ort, LayoutFeldType.AdresseOrt, DeviceConfig.PatAdr1));
        fields.add(new LayoutPairMap(R.id.klient_edit_plz, LayoutFeldType.AdressePLZ, DeviceConfig.PatAdr1));
        fields.add(new LayoutPairMap(R.id.klient_edit_adresse_zusatz, LayoutFeldType.AdresseZusatz,
                DeviceConfig.PatAdr1Zusatz));
        fields.add(new LayoutPairMap(R.id.klient_edit_bundesland, LayoutFeldType.AdresseBundesland,
                DeviceConfig.PatAdr1Bundesland));
        fields.add(new LayoutPairMap(R.id.klient_edit_land, LayoutFeldType.AdresseLand, DeviceConfig.PatAdr1Land));
        fields.add(new LayoutPairMap(R.id.klient_edit_wohnlage, LayoutFeldType.AdresseWohnlage,
                DeviceConfig.PatAdr1Wohnlage));

        fields.add(new LayoutPairMap(R.id.klient_edit_telefon, LayoutFeldType.AdresseTel1, DeviceConfig.PatAdr1Tel1));
        fields.add(new LayoutPairMap(R.id.klient_edit_telefon2, LayoutFeldType.AdresseTel2, DeviceConfig.PatAdr1Tel2));
        fields.add(new LayoutPairMap(R.id.klient_edit_fax, LayoutFeldType.AdresseFax, DeviceConfig.PatAdr1Fax));
        fields.add(new LayoutPairMap(R.id.klient_edit_mobilphone, LayoutFeldType.AdresseMobil, DeviceConfig.PatAdr1Mobil));
        fields.add(new LayoutPairMap(R.id.klient_edit_email, LayoutFeldType.AdresseEmail, DeviceConfig.PatAdr1Email));
        fields.add(new LayoutPairMap(R.id.klient_edit_web, LayoutFeldType.AdresseWeb, DeviceConfig.PatAdr1Web));
        fields.add(new LayoutPairMap(R.id.klient_edit_mobilphoneinfo, LayoutFeldType.AdresseMobilInfo,
                DeviceConfig.PatAdr1MobilInfo));
        fields.add(new LayoutPairMap(R.id.klient_edit_telefon1info, LayoutFeldType.AdresseTel1Info,
                DeviceConfig.PatAdr1Tel1Info));
        fields.add(new LayoutPairMap(R.id.klient_edit_telefon2info, LayoutFeldType.AdresseTel2Info,
                DeviceConfig.PatAdr1Tel2Info));
        fields.add(new LayoutPairMap(R.id.klient_edit_faxinfo, LayoutFeldType.AdresseFaxInfo,
                DeviceConfig.PatAdr1FaxInfo));

        adresse1Fragment.configureFields(fields);

        adresse2Fragment = (KlientEditAdresseFragment) getSupportFragmentManager().findFragmentById
                (R.id.klient_edit_adresse2);
        adresse2Fragment.setHeaderTexts(getString(R.string.klient_edit_adresse, 2));

        // The second address reuses the same view ids, because they live inside a different
        // fragment. Only the Adresse2 field types and PatAdr2 switches differ.
        fields = new MyArrayList<>();
        fields.add(new LayoutPairMap(R.id.klient_edit_strasse, LayoutFeldType.Adresse2Strasse, DeviceConfig.PatAdr2));
        fields.add(new LayoutPairMap(R.id.klient_edit_ort, LayoutFeldType.Adresse2Ort, DeviceConfig.PatAdr2));
        fields.add(new LayoutPairMap(R.id.klient_edit_plz, LayoutFeldType.Adresse2PLZ, DeviceConfig.PatAdr2));

        fields.add(new LayoutPairMap(R.id.klient_edit_adresse_zusatz, LayoutFeldType.Adresse2Zusatz,
                DeviceConfig.PatAdr2Zusatz));
        fields.add(new LayoutPairMap(R.id.klient_edit_bundesland, LayoutFeldType.Adresse2Bundesland,
                DeviceConfig.PatAdr2Bundesland));
        fields.add(new LayoutPairMap(R.id.klient_edit_land, LayoutFeldType.Adresse2Land, DeviceConfig.PatAdr2Land));
        fields.add(new LayoutPairMap(R.id.klient_edit_wohnlage, LayoutFeldType.Adresse2Wohnlage,
                DeviceConfig.PatAdr2Wohnlage));

        fields.add(new LayoutPairMap(R.id.klient_edit_telefon, LayoutFeldType.Adresse2Tel1, DeviceConfig.PatAdr2Tel1));
        fields.add(new LayoutPairMap(R.id.klient_edit_telefon2, LayoutFeldType.Adresse2Tel2, DeviceConfig.PatAdr2Tel2));
        fields.add(new LayoutPairMap(R.id.klient_edit_fax, LayoutFeldType.Adresse2Fax, DeviceConfig.PatAdr2Fax));
        fields.add(new LayoutPairMap(R.id.klient_edit_mobilphone, LayoutFeldType.Adresse2Mobil, DeviceConfig.PatAdr2Mobil));
        fields.add(new LayoutPairMap(R.id.klient_edit_email, LayoutFeldType.Adresse2Email, DeviceConfig.PatAdr2Email));
        fields.add(new LayoutPairMap(R.id.klient_edit_web, LayoutFeldType.Adresse2Web, DeviceConfig.PatAdr2Web));

        fields.add(new LayoutPairMap(R.id.klient_edit_mobilphoneinfo, LayoutFeldType.Adresse2MobilInfo,
                DeviceConfig.PatAdr2MobilInfo));
        fields.add(new LayoutPairMap(R.id.klient_edit_telefon1info, LayoutFeldType.Adresse2Tel1Info,
                DeviceConfig.PatAdr2Tel1Info));
        fields.add(new LayoutPairMap(R.id.klient_edit_telefon2info, LayoutFeldType.Adresse2Tel2Info,
                DeviceConfig.PatAdr2Tel2Info));
        fields.add(new LayoutPairMap(R.id.klient_edit_faxinfo, LayoutFeldType.Adresse2FaxInfo,
                DeviceConfig.PatAdr2FaxInfo));
        adresse2Fragment.configureFields(fields);

        geschlechtSpinner = (LabelSpinner) findViewById(R.id.klient_edit_geschlecht);
        geschlechtSpinner.setDataType(71);
        geschlechtSpinner.setOnShowChooseListActivity(this);
        // Defaults are a neutral gender and EqualBio as the admin gender. With these defaults,
        // picking a salutation copies its gender into the gender spinner.
        geschlechtSpinner.setSelectedValue(GeschlechtEnum.Neutral.Id, GeschlechtEnum.Neutral.toString());
        bindLayoutField(geschlechtSpinner, LayoutFeldType.PersonGeschlecht, null);

        adminGeschlechtSpinner = (LabelSpinner) findViewById(R.id.klient_edit_admin_geschlecht);
        adminGeschlechtSpinner.setDataType(72);
        adminGeschlechtSpinner.setOnShowChooseListActivity(this);
        adminGeschlechtSpinner.setSelectedNullable(AdminGeschlechtEnum.EqualBio.Id, AdminGeschlechtEnum.EqualBio.toString());
        bindLayoutField(adminGeschlechtSpinner, LayoutFeldType.PersonAdminGeschlecht, null);

        setContainerState(R.id.klient_edit_card_person, false);
        setContainerState(R.id.klient_edit_card_einordnung, false);
        setContainerState(R.id.klient_edit_card_details, false);

        // The client id is 0 when no id was passed. The note is shown as a long toast only when it
        // is not empty.
        String noteText = AppServices.contactFilter.buildHinweisText(1, true, getIntent().getIntExtra("IN_PARAM_KLIENT_ID", 0));
        if (!TextUtils.isEmpty(noteText))
            showToast(Toast.LENGTH_LONG, noteText);

        boolean canWriteContactData = AppContext.residentModule.canEdit();
        // Combines the KlientFoto write right with the photo switch; the result only enables the
        // photo button.
        boolean canDeleteKlient = AppServices.protokollFilter.canWrite(BenutzerRecht.ActionEnum.KlientFoto) && KlientAbsenceChecker.isPhotoEnabled();
        // read-only when neither the data nor the foto may be edited
        readOnly = !canWriteContactData && !canDeleteKlient;
        // Every data control and both address fragments follow the contact-data edit right; the
        // photo button alone follows the photo right.
        anredeSpinner.setEnabled(canWriteContactData);
        titelPicker.setEnabled(canWriteContactData);
        nachTitelPicker.setEnabled(canWriteContactData);
        vornamePicker.setEnabled(canWriteContactData);
        zweiterVornamePicker.setEnabled(canWriteContactData);
        namePicker.setEnabled(canWriteContactData);
        zusatzPicker.setEnabled(canWriteContactData);
        geburtsnamePicker.setEnabled(canWriteContactData);
        geburtsortPicker.setEnabled(canWriteContactData);
        datePicker.setEnabled(canWriteContactData);
        kundennummerPicker.setEnabled(canWriteContactData);
        pflegestatusSpinner.setEnabled(canWriteContactData);
        pflegestufeSpinner.setEnabled(canWriteContactData);
        geschlechtSpinner.setEnabled(canWriteContactData);
        adminGeschlechtSpinner.setEnabled(canWriteContactData);
        konfessionSpinner.setEnabled(canWriteContactData);
        nationalitaetSpinner.setEnabled(canWriteContactData);
        nationalitaet2Spinner.setEnabled(canWriteContactData);

        volksgruppeSpinner.setEnabled(canWriteContactData);
        glaubensrichtungSpinner.setEnabled(canWriteContactData);
        bezirkSpinner.setEnabled(canWriteContactData);
        gemeindeSpinner.setEnabled(canWriteContactData);
        familienstandSpinner.setEnabled(canWriteContactData);
        pfarreiSpinner.setEnabled(canWriteContactData);
        stdTourSpinner.setEnabled(canWriteContactData);

        muendigkeitSpinner.setEnabled(canWriteContactData);
        adresse1Fragment.setReadOnly(!canWriteContactData);
        adresse2Fragment.setReadOnly(!canWriteContactData);
        fotoButton.setEnabled(canDeleteKlient);
    }

    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState) {
        // State restoring is handed to restoreInstanceState.
        restoreInstanceState(savedInstanceState);
    }

    @Override
    public final List getPflichtFelder() {
        MyArrayList list = new MyArrayList<>();
        list.addWithoutNull(anredeSpinner.getPflichtFeld());
        list.addWithoutNull(namePicker.getPflichtFeld());
        list.addWithoutNull(vornamePicker.getPflichtFeld());
        list.addWithoutNull(zweiterVornamePicker.getPflichtFeld());
        list.addWithoutNull(titelPicker.getPflichtFeld());
        list.addWithoutNull(nachTitelPicker.getPflichtFeld());
        list.addWithoutNull(kundennummerPicker.getPflichtFeld());
        list.addWithoutNull(geburtsnamePicker.getPflichtFeld());
        list.addWithoutNull(geburtsortPicker.getPflichtFeld());
        list.addWithoutNull(zusatzPicker.getPflichtFeld());
        list.addWithoutNull(konfessionSpinner.getPflichtFeld());
        list.addWithoutNull(nationalitaetSpinner.getPflichtFeld());
        list.addWithoutNull(nationalitaet2Spinner.getPflichtFeld());
        list.addWithoutNull(volksgruppeSpinner.getPflichtFeld());
        list.addWithoutNull(glaubensrichtungSpinner.getPflichtFeld());
        list.addWithoutNull(bezirkSpinner.getPflichtFeld());
        list.addWithoutNull(gemeindeSpinner.getPflichtFeld());
        list.addWithoutNull(familienstandSpinner.getPflichtFeld());
        list.addWithoutNull(pfarreiSpinner.getPflichtFeld());
        list.addWithoutNull(stdTourSpinner.getPflichtFeld());
        list.addWithoutNull(muendigkeitSpinner.getPflichtFeld());
        list.addAll(adresse1Fragment.getMandatoryFields());
        list.addAll(adresse2Fragment.getMandatoryFields());
        return list;
    }

}
