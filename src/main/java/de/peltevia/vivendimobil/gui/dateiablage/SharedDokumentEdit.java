/*
 * Lets the user store a file in a Klient's document storage in one of four ways: import a file
 * shared into the app, replace the content of a record already kept under OUT_PARAM_DATEI_ID in
 * hashFilter, store a report as a Dateiablage, or edit the name and folder of a stored record.
 * onCreate picks the path from intent extras and hashFilter values. initContent checks login and
 * preselects the Klient, folder, document type and linked Verordnung or Sitzung.
 * onClickBottomButtonRight validates the form before onConfirm saves the record and its
 * KlientDokumentVerknuepfung, clears the temporary hashFilter keys and returns the record id and
 * mail choice.
 */
package de.peltevia.vivendimobil.gui.dateiablage;

import android.content.Intent;
import unnamed.SyncItemState;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.util.Base64;
import android.view.View;
import android.widget.Toast;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.Dateiablage;
import de.peltevia.vivendimobil.data.classes.DateiablageOrdner;
import de.peltevia.vivendimobil.data.classes.DateiablageSupportedFileType;
import de.peltevia.vivendimobil.data.classes.DialogWhenLargeMode;
import de.peltevia.vivendimobil.data.classes.Klient;
import de.peltevia.vivendimobil.data.classes.KlientDokumentArt;
import de.peltevia.vivendimobil.data.classes.KlientDokumentVerknuepfung;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.Person;
import de.peltevia.vivendimobil.data.classes.ReportDatei;
import de.peltevia.vivendimobil.data.classes.Sitzung;
import de.peltevia.vivendimobil.data.classes.Verordnung;
import de.peltevia.vivendimobil.gui.MitarbeiterLogin;
import de.peltevia.vivendimobil.gui.base.controls.LabelCheckBox;
import de.peltevia.vivendimobil.gui.base.controls.LabelSpinner;
import de.peltevia.vivendimobil.gui.base.controls.LabelTextPicker;
import de.peltevia.vivendimobil.worker.SyncPartialWorker;
import de.peltevia.vivendimobil5.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;

import unnamed.AppServices;
import unnamed.AssessmentAnswerTask;
import unnamed.BaseActivity;
import unnamed.TextFormatUtils;
import unnamed.DocumentAttachments;
import unnamed.DokumentLabeler;
import unnamed.FileFolderRepository;
import unnamed.AppFileUtils;
import unnamed.FilterTree;
import unnamed.ForwardingCallback;
import unnamed.BankAccountRepository;
import unnamed.AppContext;
import unnamed.SerializedFilterState;
import unnamed.SyncHelper;
import unnamed.SyncType;
import unnamed.TaskDispatcher;
import unnamed.TextFormatUtils;
import unnamed.PathUtils2;
import java.util.List;

public class SharedDokumentEdit extends BaseActivity {
    public static final int NO_ID = 0;
    /**
     * Record being imported or edited. It stays null when importSharedFile stops on an error or
     * the Angebot path finds no Verordnung; onConfirm then saves nothing but still finishes with
     * its result.
     */
    public Dateiablage dateiablage = null;
    /**
     * Holds the name without its extension, while filetypeField holds the extension with its
     * leading dot, as split by fillFileName; onConfirm and onSaveInstanceState join the two again.
     */
    public LabelTextPicker filenameField = null;
    public LabelTextPicker filetypeField = null;
    /**
     * Its data type (63, or 67 for a Sitzung document) is also the request code that
     * handleActivityResult compares against when a Klient was picked from the list.
     */
    public LabelSpinner klientSpinner = null;
    public LabelSpinner ordnerSpinner = null;
    /**
     * Made visible only on the Angebot path, and only when the storage module allows mail; its
     * checked state goes back to the caller as OUT_PARAM_SEND_MAIL.
     */
    public LabelCheckBox sendMailCheckBox = null;
    /**
     * Klient to preselect, taken from a QR code, from a Sitzung or from CURRENT_KLIENTEN_AKTE;
     * initContent selects it only when there is no saved state.
     */
    public Integer klientId = null;
    /**
     * Set only on the IN_PARAM_DATEI_ID path; it locks the Klient spinner, preselects the stored
     * folder, and makes onConfirm update the existing link instead of creating one.
     */
    public boolean editExisting = false;
    /**
     * Chooses in onConfirm whether the record is tied to verordnung, to sitzung or to neither; its
     * Id is also kept in the saved state.
     */
    public KlientDokumentArt dokumentArt = KlientDokumentArt.SONSTIGES;
    /**
     * Link target for VERORDNUNG, AUFTRAG, ANGEBOT and PER_LEIST documents; onConfirm reads its
     * ids only for those types.
     */
    public Verordnung verordnung = null;

    /**
     * Link target for SITZUNG documents; for a group session onConfirm may swap it for the
     * selected Klient's entry.
     */
    public Sitzung sitzung = null;
    /**
     * Stays ALL_FOLDERS unless an existing record is edited on a fresh start. It preselects the
     * folder filter in createFilterSettings.
     */
    public int ordnerId = FileFolderRepository.ALL_FOLDERS.externalId;

    // Datum, Uhrzeit und Mitarbeiter einer Sitzung als Text
    public static String getSitzungText(Sitzung sitzung) {
        String datum = PathUtils2.concatThree(TextFormatUtils.formatDate(sitzung.Datum), " ",
                TextFormatUtils.formatTimeOnly(sitzung.Datum, false));
        // A missing employee record does not fail the text: the fallback resource string is
        // formatted with the raw MitarbeiterId, giving the date, time and that placeholder text.
        Person mitarbeiter = AppServices.mitarbeiterFilter.findById(sitzung.MitarbeiterId);
        return datum + " - " +
                (mitarbeiter != null ? mitarbeiter.Name
                : Global.appContext.getString(R.string.shared_dokument_unbekannter_mitarbeiter, sitzung.MitarbeiterId));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.shared_document_edit);
        setTitleOnly(getString(R.string.shared_document_neu));
        setBottomButtons(R.string.cancel, R.string.apply);

        filenameField = (LabelTextPicker) findViewById(R.id.shared_document_filename);
        filenameField.updateHint();
        filetypeField = (LabelTextPicker) findViewById(R.id.shared_document_filetype);

        klientSpinner = (LabelSpinner) findViewById(R.id.shared_document_klient);
        // The same number is the request code handleActivityResult matches when the Klient list
        // returns a choice.
        klientSpinner.setDataType(63);
        klientSpinner.updateHint();
        klientSpinner.setOnShowChooseListActivity(this);
        klientSpinner.setEnabled(true);

        ordnerSpinner = (LabelSpinner) findViewById(R.id.shared_document_ordner);
        ordnerSpinner.updateHint();
        ordnerSpinner.setOnShowChooseListActivity(new ForwardingCallback(this, 25));
        initFilters();

        sendMailCheckBox = (LabelCheckBox) findViewById(R.id.shared_document_send_mail);
        sendMailCheckBox.setLabelText(getString(R.string.shared_document_send_mail));

        // hide details view
        setViewVisibility(R.id.shared_document_card_details, View.GONE);

        // On recreation the earlier choices come back from the keys written in
        // onSaveInstanceState; getInt returns 0 for keys that were never written, so verordnung
        // and sitzung stay null when none was chosen.
        if (savedInstanceState != null) {
            String filename = savedInstanceState.getString("STATE_SELECTED_FILENAME", "");
            int savedKlientId = savedInstanceState.getInt("STATE_SELECTED_KLIENT");
            int savedOrdner = savedInstanceState.getInt("STATE_SELECTED_ORDNER");
            int savedArt = savedInstanceState.getInt("STATE_SELECTED_ART");
            int savedVerordnung = savedInstanceState.getInt("STATE_SELECTED_VERORDNUNG");
            int savedSitzung = savedInstanceState.getInt("STATE_SELECTED_SITZUNG");

            // An empty or dotless saved name leaves both fields as they are, because fillFileName
            // returns early without a dot.
            fillFileName(filename);

            // The Klient is restored only if it can still be found by that id.
            Klient klient = AppServices.contactFilter.findByExtId(savedKlientId);
            if (klient != null) {
                klientSpinner.setSelectedValue(klient.externalId, klient.toNameVorname());
            }

            // 0 means no folder had been selected.
            if (savedOrdner != 0) {
                DateiablageOrdner ordner = (DateiablageOrdner) AppServices.dateiFilter.dao.findById(savedOrdner);
                if (ordner != null)
                    ordnerSpinner.setSelectedValue(savedOrdner, ordner.Bezeichnung);
            }

            // -1 is the only value skipped here; any other id, including 0, is passed to
            // KlientDokumentArt.getById.
            if (savedArt != -1) {
                dokumentArt = KlientDokumentArt.getById(savedArt);
            }

            if(savedVerordnung != 0)
            {
                // Loaded together with its Leistungen, the same call initContent uses for
                // IN_PARAM_VERORDNUNG_ID.
                Verordnung verordnung = AppServices.jkFilterMain.loadVerordnungWithLeistungen(savedVerordnung);
                if(verordnung != null)
                    this.verordnung = verordnung;
            }

            if(savedSitzung != 0)
            {
                Sitzung sitzung = AppServices.assessmentFilter.findByExtId(savedSitzung);
                if(sitzung != null)
                    this.sitzung = sitzung;
            }
        }

        // The paths are tried in this order: a pending OUT_PARAM_DATEI_ID in hashFilter replaces
        // an existing record's content, IN_PARAM_ANGEBOT_ID stores a report, IN_PARAM_DATEI_ID
        // edits a stored record, and otherwise the shared file is imported as new. -1 marks a
        // missing intent extra.
        Integer savedDateiId = (Integer) AppServices.hashFilter.getSerializableValue("OUT_PARAM_DATEI_ID");
        int angebotId = getIntent().getIntExtra("IN_PARAM_ANGEBOT_ID", -1);
        int dateiId = getIntent().getIntExtra("IN_PARAM_DATEI_ID", -1);

        if (savedDateiId != null) {
            Dateiablage dateiablage = AppServices.textSearchTwelfth.getDateiablageByRef(savedDateiId);
            if (dateiablage != null) {
                // The file comes from EXTRA_STREAM when that is set, else from the IN_PARAM_URI
                // string extra, the same rule importSharedFile applies.
                Uri uri = getIntent().getParcelableExtra(Intent.EXTRA_STREAM) == null
                        ? Uri.parse(getIntent().getExtras().getString("IN_PARAM_URI"))
                        : (Uri) getIntent().getParcelableExtra(Intent.EXTRA_STREAM);

                byte[] buffer = null;
                try
                {
                    // Files in the app's own data directory are never read, which leaves buffer
                    // null and ends in the upload error below.
                    if (!isPrivateAppFile(uri))
                        buffer = DocumentAttachments.getInstance().readUriBytes(uri, this);
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                }

                // The stored record gets the new bytes both raw and as Base64, is marked modified
                // and saved, and OUT_PARAM_DATEI_ID is removed so a later start no longer takes
                // this path; the activity finishes without showing the form.
                if (buffer != null) {
                    dateiablage.Inhalt = Base64.encodeToString(buffer, android.util.Base64.DEFAULT);
                    dateiablage.File = buffer;
                    dateiablage.setModified();
                    AppServices.textSearchTwelfth.saveRecord(dateiablage, true);
                    AppServices.hashFilter.removeValue("OUT_PARAM_DATEI_ID");
                    showToast(Toast.LENGTH_LONG, getString(R.string.dateiablage_success_share));
                    finish();
                } else {
                    // A read failure or a rejected path cancels with the upload error.
                    showErrorAndFinish(R.string.dateiablage_error_upload, null);
                }
            } else {
                // Ansonsten ein neues Dokument anlegen.
                importSharedFile();
            }
        } else if (angebotId != -1) {
            Verordnung verordnung = null;
            // The Angebot is a ReportDatei looked up by the id from the intent.
            ReportDatei angebot = (ReportDatei) AppServices.enumTwelfth.dao.findById(angebotId);
            if (angebot != null) {
                // ExternRefId is the Verordnung's server id; findByExtId takes the local id
                verordnung = (Verordnung) AppServices.jkFilterMain.findByExtId(AppServices.jkFilterMain.getLocalId(angebot.ExternRefId));
            }
            // Without a matching Verordnung nothing below runs and dateiablage stays null.
            if (verordnung != null) {

                // The Klient comes from the currently open Klient file, and the spinner is
                // disabled so it cannot be changed.
                klientId = AppServices.hashFilter.getTypedValue("CURRENT_KLIENTEN_AKTE", Integer.class);
                Klient klient = AppServices.contactFilter.findByExtId(klientId);

                // Both keys are temporary and are removed again in onConfirm.
                AppServices.hashFilter.setValue("SAVED_KLIENT_SHARED_DOC", klient);
                AppServices.hashFilter.setValue("SAVED_DOKUMENT_ART", verordnung.VerordnungsArt);
                klientSpinner.setEnabled(false);

                dokumentArt = KlientDokumentArt.AUFTRAG;
                this.verordnung = verordnung;
                this.dateiablage = Dateiablage.convertReportToDateiablage(angebot, verordnung);

                if (AppContext.fileStorageModule.canSendMail()) {
                    sendMailCheckBox.setVisibility(View.VISIBLE);
                }
            }

        } else if(dateiId != -1) {
            // Editing needs view permission; without it the activity finishes with the
            // import-permission error.
            if (!AppContext.fileStorageModule.canView()) {
                showErrorAndFinish(R.string.dateiablage_abort_import_permission, null);
            } else {
                editExisting = true;
                dateiablage = AppServices.textSearchTwelfth.getDateiablageByRef(dateiId);
            }
        } else {
            // Ansonsten ein neues Dokument anlegen.
            importSharedFile();
        }

        completeCreate();
    }

    @Override
    public final void onSaveInstanceState(Bundle state) {
        super.onSaveInstanceState(state);
        // The name is saved whole, name plus extension, so fillFileName can split it again on
        // restore.
        state.putString("STATE_SELECTED_FILENAME", filenameField.getText() + filetypeField.getText());
        state.putInt("STATE_SELECTED_KLIENT", klientSpinner.getSelectedId());
        state.putInt("STATE_SELECTED_ORDNER", ordnerSpinner.getSelectedId());
        state.putInt("STATE_SELECTED_ART", dokumentArt.Id);
        // Verordnung and Sitzung keys are written only when set; onCreate reads a missing key as 0
        // and skips it.
        if(verordnung != null)
            state.putInt("STATE_SELECTED_VERORDNUNG", verordnung.externalId);
        if(sitzung != null)
            state.putInt("STATE_SELECTED_SITZUNG", sitzung.externalId);
    }

    @Override
    public final DialogWhenLargeMode getDialogMode() {
        return DialogWhenLargeMode.Dialog;
    }

    @Override
    public final void initContent() {
        // Mitarbeiter id 0 means nobody is logged in; the login screen is started with request
        // code 1001, which handleActivityResult answers by starting a sync.
        if (AppServices.hashFilter.getMitarbeiterId() == 0) {
            // no logged in user: try login
            Intent loginIntent = new Intent(this, MitarbeiterLogin.class);
            loginIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivityWithRequestCode(1001, loginIntent);
        } else {
            AppServices.hashFilter.removeValue("SAVED_ENTRY_KLIENT_DOKUMENTE");

            // optionally: read klient info encoded in document QR code
            boolean gotQrCode = false;
            ArrayList<String> qrCodes = getIntent().getStringArrayListExtra("PARAM_QR_CODES");
            if (qrCodes != null && !qrCodes.isEmpty()) {
                // check which QR code gives complete info
                DokumentLabeler invalidInfo = null;
                // Each QR code is applied to dateiablage in turn. A null labeler counts as
                // complete info: the folder and the Klient from ZielIndex1 are taken from the
                // record and the loop stops. Otherwise the first enabled labeler is kept so its
                // label can explain the failure in a toast.
                for (String qrCode : qrCodes) {
                    DokumentLabeler info = dateiablage.setQrCodeInfo(qrCode).getLabeler();
                    if (info == null) {
                        gotQrCode = true;
                        DateiablageOrdner ordner = (DateiablageOrdner) AppServices.dateiFilter.dao.findById(dateiablage.DateiablageOrdnerId);
                        if (ordner != null) {
                            ordnerSpinner.setSelectedValue(ordner.externalId, ordner.Bezeichnung);
                        }
                        this.klientId = dateiablage.ZielIndex1;
                        break;
                    } else {
                        if (invalidInfo == null && info.isEnabled()) {
                            invalidInfo = info;
                        }
                    }
                }

                if (gotQrCode) {
                    showToast(Toast.LENGTH_LONG, getString(R.string.dateiablage_qr_code_ok));
                } else if (invalidInfo != null) {
                    showToast(Toast.LENGTH_LONG, invalidInfo.label(this));
                }
            }

            if (!gotQrCode)
            {
                // gemäß ausgewähltem Klient
                klientId = AppServices.hashFilter.getTypedValue("CURRENT_KLIENTEN_AKTE", Integer.class);
            }

            // An explicit TEMP_PARAM_DOKUMENT_ART wins; otherwise the type is derived from the
            // record's ZielTabelle2 and ZielTabelle3.
            Integer artId = (Integer) AppServices.hashFilter.getSerializableValue("TEMP_PARAM_DOKUMENT_ART");
            dokumentArt = KlientDokumentArt.getById(artId != null ? artId
                    : KlientDokumentArt.getByDateiablageZielTabelle(dateiablage.ZielTabelle2, dateiablage.ZielTabelle3).Id);

            // check for optional parameters to filter verordnung/sitzung based on selected doc type
            switch (dokumentArt) {
                // The four Verordnung-based types share one branch, the same group onConfirm ties
                // to the Verordnung.
                case VERORDNUNG:
                case AUFTRAG:
                case ANGEBOT:
                case PER_LEIST:
                    Integer savedVerordnung = (Integer) AppServices.hashFilter.getSerializableValue("IN_PARAM_VERORDNUNG_ID");
                    if (savedVerordnung != null)
                        verordnung = AppServices.jkFilterMain.loadVerordnungWithLeistungen(savedVerordnung);
                    break;
                // A Sitzung id also fixes the Klient to that session's Klient and switches the
                // spinner to data type 67, which then becomes the request code
                // handleActivityResult expects from the Klient list.
                case SITZUNG:
                    Integer sitzungId = (Integer) AppServices.hashFilter.getSerializableValue("TEMP_PARAM_SITZUNG_ID");
                    if (sitzungId != null) {
                        sitzung = AppServices.assessmentFilter.findByExtId(sitzungId);
                        klientId = sitzung.KlientId;
                        klientSpinner.setDataType(67);
                    }
                    break;
                default:
                    break;
            }

            // An existing record keeps its Klient. Its folder is preselected only on a fresh start
            // (no saved state; onCreate restores the saved choices).
            if (editExisting) {
                klientSpinner.setEnabled(false);
                if (savedState == null) {
                    DateiablageOrdner ordner = (DateiablageOrdner) AppServices.dateiFilter.dao.findById(dateiablage.DateiablageOrdnerId);
                    ordnerSpinner.setSelectedValue(ordner.externalId, ordner.Bezeichnung);
                    ordnerId = ordner.externalId;
                }
            }

            // Preselection runs only on a fresh start so it does not overwrite the choices
            // onCreate restored. A Klient is selected only if isNew() is false, and the stored
            // file name is split into name and extension.
            if (savedState == null) {
                Klient klient = AppServices.contactFilter.findByExtId(klientId);
                if (klient != null) {
                    if (!klient.isNew()) {
                        klientSpinner.setSelectedValue(klient.externalId, klient.toNameVorname());
                    }
                }
                if (dateiablage != null) {
                    if (dateiablage.DateiName != null) {
                        fillFileName(dateiablage.DateiName);
                    }
                }
            }
        }
    }

    public final void showErrorAndFinish(int messageId, Integer messageArgument) {
        // The optional argument fills a placeholder in the message, e.g. the MB limit in the
        // max-size message.
        String message = messageArgument == null
                ? getString(messageId)
                : getString(messageId, messageArgument);
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
        // RESULT_CANCELED tells the caller that nothing was stored.
        resultCode = RESULT_CANCELED;
        finish();
    }


    @Override
    public final void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Progress is hidden for every result, cancelled ones included.
        hideProgress();

        if (resultCode == RESULT_OK) {
            // Compared with the spinner's current data type, 63 by default or 67 after initContent
            // set up a Sitzung document.
            if (requestCode == klientSpinner.dataType.intValue()) {

                // Klient wurde aus der Klientenliste ausgewählt
                int newKlientId = data.getIntExtra("OUT_SELECTED_ELEMENT_INT", 0);
                String klientText = data.getStringExtra("OUT_SELECTED_ELEMENT_TEXT");
                // The picked id and text are shown in the spinner, and the Klient is kept under
                // SAVED_KLIENT_SHARED_DOC, which onConfirm clears.
                klientSpinner.setSelectedValue(newKlientId, klientText);

                // Klient merken
                Klient klient = AppServices.contactFilter.findByExtId(newKlientId);
                if (klient != null)
                    AppServices.hashFilter.setValue("SAVED_KLIENT_SHARED_DOC", klient);

            } else if (requestCode == 1001) {
                // after successful login continue with startSync

                SyncHelper.startAdHocPostSync(this);

                // Abhängig davon, ob ein Sync fällig ist, Master-Sync oder Teil-Sync starten
                if (AppServices.hashFilter.isSyncDue())
                    SyncHelper.startSync(this, 1002, "IN_PARAM_MASTER_SYNC", null);
                else {
                    // With no sync due, only a Protokoll partial sync starts now, an Einsatz
                    // partial sync is scheduled, and the activity is recreated; a due sync instead
                    // starts the master sync with request code 1002.
                    SyncHelper.startPartialSync(Global.appContext, SyncType.Protokoll, null);
                    SyncPartialWorker.schedulePartialSync(SyncType.Einsatz);

                    super.recreate();
                }
            }
            // Data is reloaded after every successful result, whatever the request code.
            reloadData(true);
        }
        // The result is forwarded to onActivityResult whether or not it succeeded.
        onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Builds a new Dateiablage from the shared URI and puts it in the field only when all checks
     * pass: permission, a URI outside the app's data directory, a known file name, a supported
     * type, a known size within the limit, and readable bytes. Each failure shows a toast and
     * finishes with RESULT_CANCELED.
     */
    public final void importSharedFile() {
        if (!AppContext.fileStorageModule.canView()) {
            showErrorAndFinish(R.string.dateiablage_abort_import_permission, null);
            return;
        }

        Uri uri = getIntent().getParcelableExtra(Intent.EXTRA_STREAM) == null
                ? Uri.parse(getIntent().getExtras().getString("IN_PARAM_URI"))
                : (Uri) getIntent().getParcelableExtra(Intent.EXTRA_STREAM);

        if (isPrivateAppFile(uri)) {
            showErrorAndFinish(R.string.dateiablage_error_upload, null);
            return;
        }

        String handzeichen = AppServices.hashFilter.getHandzeichen();

        Dateiablage dateiablage = new Dateiablage();
        dateiablage.ModFlag = 2;

        Cursor cursor = null;
        // For content URIs the size and display name come from the provider's OpenableColumns; the
        // size is kept in hashFilter as SAVED_FILE_SIZE for the limit check below.
        if(uri.getScheme() != null && uri.getScheme().equals("content")) {
            cursor = this.getContentResolver().query(uri, null, null, null, null);
            if(cursor != null) {
                int sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE);
                if (cursor.moveToFirst() != false) {
                    AppServices.hashFilter.setValue("SAVED_FILE_SIZE", cursor.getLong(sizeIndex));

                    int filenameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                    if (filenameIndex != -1) {
                        // Scanner imports get the bare name ".pdf", and for them no handzeichen is
                        // inserted later; a missing display name falls back to the handzeichen
                        // alone.
                        if(getIntent().getBooleanExtra("IN_PARAM_SCANNER", false)) {
                            dateiablage.DateiName = ".pdf";
                        } else if (cursor.getString(filenameIndex) == null) {
                            dateiablage.DateiName = handzeichen;
                        }
                        // Das Handzeichen wird aus dem Dateinamen entfernt und beim Speichern wieder angehängt.
                        // zB.: test_handzeichen.pdf -> test.pdf
                        else if (cursor.getString(filenameIndex).contains("_" + handzeichen + ".")) {
                            dateiablage.DateiName = cursor.getString(filenameIndex).replace("_" + handzeichen, "");
                        } else {
                            dateiablage.DateiName = cursor.getString(filenameIndex);
                        }
                    }
                }
                cursor.close();
            }
        } else if(uri.getScheme() != null && uri.getScheme().equals("file")) {
            // For file URIs the size is the file's length and the name is its last path segment,
            // stripped of the handzeichen in the same way.
            if(uri.getPath() != null) {
                final File file = new File(uri.getPath());

                AppServices.hashFilter.setValue("SAVED_FILE_SIZE", file.length());
                // Das Handzeichen wird aus dem Dateinamen entfernt und beim Speichern wieder angehängt.
                // zB.: test_handzeichen.pdf -> test.pdf
                if (file.getName().contains("_" + handzeichen + ".")) {
                    dateiablage.DateiName = file.getName().replace("_" + handzeichen, "");
                } else {
                    dateiablage.DateiName = file.getName();
                }
            }
        }

        // A URI with another scheme, without a path, or without a display-name column leaves
        // DateiName null and ends here.
        if (dateiablage.DateiName == null) {
            showErrorAndFinish(R.string.dateiablage_error_upload, null);
            return;
        }

        // Sonderzeichen aus dem Dateinamen löschen
        dateiablage.DateiName = dateiablage.DateiName.replaceAll("[\\Q?:<>*|/\\\\E]", "");
        // The line above removed ? : < > * | / and backslash, e.g. "a/b?.pdf" becomes "ab.pdf";
        // the type check runs on the cleaned name.
        if (!DateiablageSupportedFileType.isFileTypeSupported(dateiablage.DateiName)) {
            showErrorAndFinish(R.string.dateiablage_abort_import_filetype, null);
            return;
        }

        // maximal 15 MB
        Long savedFileSize = (Long) AppServices.hashFilter.getSerializableValue("SAVED_FILE_SIZE");
        // A size that could not be found counts as too large. The limit is in decimal megabytes:
        // with 15 the cutoff is 15,000,000 bytes, and the message receives the MB value.
        if (savedFileSize == null || savedFileSize > Dateiablage.MAX_ALLOWED_FILE_SIZE_MB * 1000000L) {
            showErrorAndFinish(R.string.dateiablage_max_size_exceeded, Dateiablage.MAX_ALLOWED_FILE_SIZE_MB);
            return;
        }

        DateiablageSupportedFileType supportedFileType = DateiablageSupportedFileType.getSupportedFileTypeByFilename(dateiablage.DateiName);
        if (supportedFileType != null) {
            dateiablage.FileTypeInfo = supportedFileType;
            // The extension is parked in hashFilter as SAVED_FILE_TYPE and cleared in onConfirm.
            AppServices.hashFilter.setValue("SAVED_FILE_TYPE", supportedFileType.FileExtension);
        }

        if(!getIntent().getBooleanExtra("IN_PARAM_SCANNER", false)) {
            // The handzeichen goes back in before the extension, e.g. test.pdf becomes
            // test_hz.pdf, so a name stripped of it above does not end up with it twice.
            dateiablage.insertBeforeFileTypeExtension("_" + handzeichen);
        }

        byte[] buffer = null;
        try
        {
            // The whole file is read into memory, and this happens only after the size check.
            buffer = DocumentAttachments.getInstance().readUriBytes(uri, this);
            dateiablage.File = buffer;
        }
        catch (IOException e)
        {
            e.printStackTrace();
            // A read error shows an error and finishes, so dateiablage stays null.
            showErrorAndFinish(R.string.dateiablage_error_upload, null);
            return;
        }

        // Besides the raw bytes the record keeps them as Base64 in Inhalt and their MD5 hex as
        // checksum; creator and modifier are both the current handzeichen and both dates are the
        // same current time.
        if (buffer != null) {
            dateiablage.Inhalt = Base64.encodeToString(buffer, android.util.Base64.DEFAULT);
            dateiablage.DateiPruefSumme = AppFileUtils.md5Hex(dateiablage.File);
            dateiablage.ErstelltVon = handzeichen;
            dateiablage.DateiDatum = MyDateTime.getCurrentDateTime();
            dateiablage.GeaendertVon = handzeichen;
            dateiablage.GeaendertDatum = dateiablage.DateiDatum;

            // Only here does the field get the record, so every earlier return leaves
            // this.dateiablage unchanged.
            this.dateiablage = dateiablage;
        }
    }

    // Prüft, ob eine file-URI auf eine Datei im privaten Datenverzeichnis der App zeigt
    private boolean isPrivateAppFile(Uri uri) {
        // Only file URIs with a path are checked; null, content URIs and other schemes return
        // false.
        if (uri == null || !"file".equals(uri.getScheme()) || uri.getPath() == null)
            return false;
        try {
            // Canonical paths resolve ".." segments and symbolic links before comparing, so
            // dataDir/../dataDir/x is still caught; the separator suffix keeps a sibling directory
            // whose name merely begins with dataDir from matching.
            String dataDir = new File(getApplicationInfo().dataDir).getCanonicalPath();
            String path = new File(uri.getPath()).getCanonicalPath();
            return path.equals(dataDir) || path.startsWith(dataDir + File.separator);
        } catch (IOException e) {
            // A path that cannot be resolved counts as private, so the file is rejected.
            return true;
        }
    }

    public final void fillFileName(String filename)
    {
        // Dateiname in Dateiname und Dateiendung aufteilen
        if(!filename.contains("."))
            return;

        // Splits at the last dot, e.g. "bericht.v2.pdf" gives "bericht.v2" and ".pdf".
        String dateiname = filename.substring(0, filename.lastIndexOf("."));
        String dateiendung = filename.substring(filename.lastIndexOf("."));
        filenameField.setText(dateiname);
        filetypeField.setText(dateiendung);
    }

    @Override
    public final boolean onConfirm() {
        Intent data = new Intent();

        if (resultCode == RESULT_OK) {
            if (dateiablage != null) {
                // The user's edited name and extension replace the stored name.
                dateiablage.DateiName = filenameField.getText() + filetypeField.getText();

                // If toExtIdOrNull yields null for the selected Klient, nothing is saved, but the
                // data intent still receives the record id.
                Integer extKlientId = AppServices.contactFilter.toExtIdOrNull(klientSpinner.getSelectedId());
                if (extKlientId != null) {
                    BankAccountRepository dao = AppServices.booleanSeventeenth;
                    // Documents with the same name for this Klient and folder are counted; with
                    // two matches, e.g., "bericht_hz.pdf" is saved as "bericht_hz (2).pdf".
                    ArrayList<?> dokumente = dao.findDokumenteByName(extKlientId, ordnerSpinner.getSelectedId(), dateiablage.DateiName);
                    if (dokumente.size() > 0)
                        dateiablage.insertBeforeFileTypeExtension(" (" + dokumente.size() + ")");

                    DateiablageOrdner ordnername = (DateiablageOrdner) AppServices.dateiFilter.dao.findById(ordnerSpinner.getSelectedId());
                    dateiablage.ZielIndex1 = extKlientId;
                    if (ordnername != null) {
                        // The folder's external id is stored only if the folder has one.
                        if (ordnername.getExtId() != null)
                            dateiablage.DateiablageOrdnerId = ordnername.getExtId();

                        // Speichern der Sperrfrist
                        if (ordnername.hasSperrfrist()) {
                            // The lock date is today plus the folder's Sperrfrist in months, set
                            // to 00:00; a Sperrfrist of 6 gives the same day six months on at
                            // midnight.
                            MyDateTime dateTime = MyDateTime.getCurrentDateTime();
                            dateTime.addMonths(ordnername.Sperrfrist);
                            dateTime.setTime(0,0);
                            dateiablage.Sperrdatum = dateTime;
                        }
                    }

                    int dokArtId = dokumentArt.Id;
                    dateiablage.applyDokumentArt(dokArtId);

                    Integer extVerweisId = null;
                    // Zuordnung Verordnung | Sitzung
                    if (dokArtId == KlientDokumentArt.VERORDNUNG.Id ||
                            dokArtId == KlientDokumentArt.AUFTRAG.Id ||
                            dokArtId == KlientDokumentArt.ANGEBOT.Id ||
                            dokArtId == KlientDokumentArt.PER_LEIST.Id) {
                        // For the Verordnung-based types ZielIndex2 gets the Verordnung's external
                        // id and ZielIndex3 is reset to 0, but only when that id is nonzero; the
                        // link reference is taken from verordnung.externalId regardless.
                        Integer extId = verordnung.getExtId();

                        if(extId != null && extId.intValue() != 0) {
                            dateiablage.ZielIndex2 = extId;
                            dateiablage.ZielIndex3 = 0;
                        }
                        extVerweisId = verordnung.externalId;
                    } else if (dokArtId == KlientDokumentArt.SITZUNG.Id) {
                        // Wenn das Dokument zu einer Sitzung hochgeladen wird, den Verweis setzen
                        if (sitzung != null) {
                            // A Sitzung document points ZielIndex3 to the session and clears
                            // ZielIndex2.
                            if (sitzung.getExtId() != null) {
                                dateiablage.ZielIndex2 = null;
                                dateiablage.ZielIndex3 = sitzung.getExtId();
                            }
                            extVerweisId = sitzung.externalId;

                            // Gruppensitzungen
                            if (sitzung.isGruppenSitzung()) {
                                // For a group session, the session with the same Gruppenzaehler
                                // whose KlientId equals the selected Klient replaces the loaded
                                // one, so each participant's document links to their own session;
                                // without a match the loaded session stays.
                                for (Sitzung gSitzung : (List<Sitzung>) AppServices.assessmentFilter.findByGruppenzaehler(sitzung.Gruppenzaehler)) {
                                    if (gSitzung.KlientId.equals(klientSpinner.getSelectedId())) {
                                        dateiablage.ZielIndex3 = gSitzung.getExtId();
                                        extVerweisId = gSitzung.externalId;
                                        break;
                                    }
                                }
                            }
                        }
                    }

                    // Only edits get new modification stamps here; importSharedFile sets them for
                    // new imports.
                    if (editExisting) {
                        dateiablage.setModified();
                        dateiablage.GeaendertDatum = MyDateTime.getCurrentDateTime();
                        dateiablage.GeaendertVon = AppServices.hashFilter.getHandzeichen();
                    }

                    AppServices.textSearchTwelfth.saveRecord(dateiablage, true);

                    // A record whose externalId is -1 after saving gets no link. A new record gets
                    // a KlientDokumentVerknuepfung with Klient, name, type, folder and, when
                    // nonzero, the Verordnung or Sitzung reference.
                    if (dateiablage.externalId.intValue() != -1 && !editExisting) {

                        KlientDokumentVerknuepfung klientDokument = new KlientDokumentVerknuepfung();
                        klientDokument.KlientID = extKlientId;
                        klientDokument.DokumentID = dateiablage.externalId;
                        klientDokument.DokumentName = dateiablage.DateiName;
                        klientDokument.DokumentArt = KlientDokumentArt.getById(dokArtId);
                        klientDokument.DokumentOrdnerID = ordnerSpinner.getSelectedId();
                        klientDokument.Detail = KlientDokumentArt.getById(dokArtId).toString();

                        if (extVerweisId != null && extVerweisId.intValue() != 0)
                            klientDokument.ZielRefID  = extVerweisId;

                        AppServices.booleanSeventeenth.saveRecord(klientDokument, false);
                    } else if (editExisting) {
                        BankAccountRepository verknuepfungRepository = AppServices.booleanSeventeenth;
                        KlientDokumentVerknuepfung klientDok = verknuepfungRepository.findVerknuepfungByDateiablage(dateiablage.externalId);
                        klientDok.DokumentName = dateiablage.DateiName;
                        klientDok.DokumentOrdnerID =  dateiablage.DateiablageOrdnerId;
                        klientDok.setModified();
                        verknuepfungRepository.saveRecord(klientDok, false);
                    }
                }
                // The caller receives the record id and whether a mail should be sent.
                data.putExtra("OUT_PARAM_DATEI_ID", dateiablage.externalId);
                data.putExtra("OUT_PARAM_SEND_MAIL", sendMailCheckBox.getChecked());
            }
        }

        // temporäre Werte entfernen
        AppServices.hashFilter.removeValue("SAVED_KLIENT_SHARED_DOC");
        // These removals run on cancel as well as on confirm, so no Klient, type, size or
        // parameter carries over to the next import.
        AppServices.hashFilter.removeValue("SAVED_DOKUMENT_ART");
        AppServices.hashFilter.removeValue("SAVED_FILE_SIZE");
        AppServices.hashFilter.removeValue("SAVED_FILE_TYPE");
        AppServices.hashFilter.removeValue("IN_PARAM_VERORDNUNG_ID");
        AppServices.hashFilter.removeValue("TEMP_PARAM_DOKUMENT_ART");
        AppServices.hashFilter.removeValue("TEMP_PARAM_SITZUNG_ID");


        finishWithResult(resultCode, data);
        return true;
    }

    @Override
    public void onClickBottomButtonRight(View view) {
        // validate input
        if (filenameField.getText().trim().isEmpty()) {
            filenameField.setErrorFromResource(R.string.shared_document_warning_no_filename);
            return;
        } else if (klientSpinner.getSelectedId() == 0) {
            klientSpinner.setErrorFromResource(R.string.shared_document_warning_klient);
            return;
        } else if (AppServices.contactFilter.toExtIdOrNull(klientSpinner.getSelectedId()) == null
                || AppServices.contactFilter.toExtIdOrNull(klientSpinner.getSelectedId()) <= 0) {
            klientSpinner.setErrorFromResource(R.string.shared_document_warning_klient_sync);
            return;
        } else if (ordnerSpinner.getSelectedId() == 0) {
            ordnerSpinner.setErrorFromResource(R.string.shared_document_warning_ordner);
            return;
        }

        // onConfirm saves and calls finishWithResult; finish is called once more afterwards.
        resultCode = RESULT_OK;
        onConfirm();
        finish();
    }

    @Override
    public final FilterTree createFilterConfig() {
        // Builds a filter tree holding one folder filter of data type 60, preselected through
        // ordnerId.
        final FilterTree ft = new FilterTree();

        // ordner filter
        MyArrayList<Integer> ids = new MyArrayList<>();

        int dataType = 60;

        getString(R.string.filter_view_filtern);
        String ordnerTitle = getString(R.string.filter_view_choose_ordner);
        SerializedFilterState list = new SerializedFilterState();
        list.text = "";
        list.selectedIds = new HashSet<>();
        list.enabled = false;
        list.firstIndex = R.layout.filter_list_tv2;
        list.selectedIds.addAll(ids);
        list.enabled = false;
        list.text = ordnerTitle;
        list.lastIndex = dataType;
        list.firstIndex = R.layout.filter_list_tv2_collapsable;
        ft.listener = list;

        final AssessmentAnswerTask oe = new AssessmentAnswerTask(1, dataType, getString(R.string.filter_view_ordner_auswaehlen), true);
        SyncItemState options = (SyncItemState) oe.payload;
        options.required = false;
        options.checked = true;
        options.selectable = true;
        options.showAll = false;
        oe.context = ordnerId;
        ft.addFilter(oe, new TaskDispatcher(7), this);

        return ft;
    }

    @Override
    public final void onFilterResult(int listId, MyArrayList list) {
        // Only list 1 is handled, and only its first selected id is used; an empty list or an
        // unknown folder leaves the spinner unchanged.
        if (listId == 1) {
            if (!list.isEmpty()) {
                // existing row selected in filter
                DateiablageOrdner ordner = (DateiablageOrdner) AppServices.dateiFilter.dao.findById((Integer) list.get(0));
                if (ordner != null)
                    ordnerSpinner.setSelectedValue((Integer) list.get(0), ordner.Bezeichnung);

            }
        }
    }
}
