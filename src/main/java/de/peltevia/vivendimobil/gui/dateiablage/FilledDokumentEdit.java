/*
 * Dialog screen that turns a template into a filled document for one client. onCreate loads the
 * client and template from the intent ids and builds the area options. It also takes the name and
 * folder from the template and picks the output option, where 0 keeps the format and 1 converts to
 * PDF. The first right-button press validates name and folder and locks the inputs. It then either
 * posts pending export data through a sequential sync chain or calls submitFilledDocument, which
 * starts a VorlageLoadTask with DokumentFillCallback. Once filling ends (finishFilling, or a
 * canceled result for request 1000), isFilled turns the right button into a finish action and
 * onConfirm returns the result. isReady blocks closing while a request runs, and the checkbox
 * states, error flags and isFilled survive recreation through the instance state.
 */
package de.peltevia.vivendimobil.gui.dateiablage;

import android.content.Intent;
import unnamed.SyncItemState;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.google.android.material.button.MaterialButton;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.Bereich;
import de.peltevia.vivendimobil.data.classes.BereichZuord;
import de.peltevia.vivendimobil.data.classes.Dateiablage;
import de.peltevia.vivendimobil.data.classes.DateiablageOrdner;
import de.peltevia.vivendimobil.data.classes.DateiablageVorlage;
import de.peltevia.vivendimobil.data.classes.DeviceConfig;
import de.peltevia.vivendimobil.data.classes.DialogWhenLargeMode;
import de.peltevia.vivendimobil.data.classes.Einsatz;
import de.peltevia.vivendimobil.data.classes.Klient;
import de.peltevia.vivendimobil.data.classes.KlientDokumentVerknuepfung;
import de.peltevia.vivendimobil.data.classes.LoggingEntry.SyncLogTrigger;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.StringValue;
import de.peltevia.vivendimobil.datasource.DaoHolderDateiablage;
import de.peltevia.vivendimobil.gui.ChooseList;
import de.peltevia.vivendimobil.gui.base.controls.LabelCheckBox;
import de.peltevia.vivendimobil.gui.base.controls.LabelSpinner;
import de.peltevia.vivendimobil.gui.base.controls.LabelTextPicker;
import de.peltevia.vivendimobil.gui.base.controls.MyTextView;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;
import java.util.HashSet;

import unnamed.AppContext;
import unnamed.AppStateStore;
import unnamed.AssessmentAnswerTask;
import unnamed.AppServices;
import unnamed.BackPressedCallback;
import unnamed.BaseActivity;
import unnamed.ConnectionTestSync;
import unnamed.DokumentFillCallback;
import unnamed.DokumentPostCallback;
import unnamed.DocumentAttachments;
import unnamed.EinsatzResponseCallback;
import unnamed.ExportDataDao;
import unnamed.FileFolderRepository;
import unnamed.FilledDokumentItemListener;
import unnamed.FilterTree;
import unnamed.PflegeConfigHelper;
import unnamed.SerializedFilterState;
import unnamed.SyncRequestBuilder;
import unnamed.SyncTask2;
import unnamed.SyncResult;
import unnamed.SyncType;
import unnamed.TaskDispatcher;
import unnamed.MobileEntityDao;
import unnamed.VorlageLoadTask;

public class FilledDokumentEdit extends BaseActivity {


    /**
     * Serves as the fallback for missing int extras and as the "nothing selected" folder id that
     * blocks the first right-button press.
     */
    public static final int DEFAULT_VALUE = 0;

    public LabelSpinner ordnerSpinner;
    public LabelSpinner optionsSpinner;
    public LabelSpinner bereichSpinner;
    public LabelTextPicker nameField;
    public MyTextView schulungsWarning;

    public LabelCheckBox postCheckBox;
    public LabelCheckBox filloutCheckBox;
    public LabelCheckBox signServiceCheckBox;
    public LabelCheckBox signDownloadCheckBox;
    public MaterialButton leftButton;
    public MaterialButton rightButton;


    public DateiablageVorlage vorlage;
    public KlientDokumentVerknuepfung verknuepfung;
    public Dateiablage dateiablage;
    public Klient klient;
    /**
     * False from the moment submission starts until a callback, a canceled fill or a missing
     * storage permission resets it; onConfirm refuses to close while it is false.
     */
    public boolean isReady = true;
    /**
     * Once true, the right button falls through to the base class action instead of starting the
     * fill again.
     */
    public boolean isFilled = false;

    /**
     * Backs the ChooseList opened for the options spinner. It holds the no-convert entry (id 0)
     * only in the .dotx case described in onCreate, followed by the PDF entry (id 1).
     */
    public final MyArrayList dataFormatOptions = new MyArrayList<StringValue>();
    /**
     * Starts as the all-folders id and becomes the template's folder id when that folder exists;
     * createFilterConfig passes it to the folder filter as its context.
     */
    public int ordnerId = FileFolderRepository.ALL_FOLDERS.externalId;
    /**
     * Client's active area assignments first, then every other area, deduplicated by StringValue
     * equality.
     */
    public final MyArrayList bereichOptions = new MyArrayList<StringValue>();


    /**
     * Undoes the local record of a created document: the client link is deleted and the filter
     * entry keyed by the Dateiablage type and the document's external id is removed. Nothing
     * happens unless a document with an external id exists; onConfirm runs the same steps on
     * cancel.
     */
    public static void discardDocument(FilledDokumentEdit form) {
        if (form.dateiablage != null && form.dateiablage.externalId != null) {
            AppServices.dokumentVerknuepfungRepository.deleteLocal(form.verknuepfung);
            AppServices.leistungFilter.deleteByTypeAndKey(SyncType.Dateiablage, form.dateiablage.externalId);
        }
    }

    @Override
    public final DialogWhenLargeMode getDialogMode() {
        return DialogWhenLargeMode.Dialog;
    }

    @Override
    public final void restoreSavedErrors() {
        if (postCheckBox != null) {
            postCheckBox.setLabelText(getString(R.string.filled_document_sync_postdata));
            if (savedState != null) {
                boolean hasPostError = this.savedState.getBoolean("SAVED_CB_SYNC_POST_ERROR");
                if (hasPostError) {
                    postCheckBox.setErrorText(getString(R.string.dateiablage_error_post_data));
                }
            }
        }

        if (filloutCheckBox != null) {
            filloutCheckBox.setLabelText(getString(R.string.filled_document_fillout_document));
            if (savedState != null) {
                boolean hasFilloutError = this.savedState.getBoolean("SAVED_CB_FILLOUT_DATA_ERROR");
                if (hasFilloutError) {
                    filloutCheckBox.setErrorText(getString(R.string.dateiablage_error_fill));
                }
            }
        }
        if (signServiceCheckBox != null) {
            signServiceCheckBox.setLabelText(getString(R.string.filled_document_sign_service));
            if (savedState != null) {
                boolean hasSignError = this.savedState.getBoolean("SAVED_CB_SIGN_SERVICE_ERROR");
                if (hasSignError) {
                    signServiceCheckBox.setErrorText(getString(R.string.dateiablage_error_sign_service));
                }
            }
        }
        if (signDownloadCheckBox != null) {
            signDownloadCheckBox.setLabelText(getString(R.string.filled_document_sign_download));
        }

        // Dropping the bundle makes the saved errors apply once; later calls only set labels.
        this.savedState = null;
    }

    @Override
    public final void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Of the non-OK results, only a cancel for request 1000 is handled. It starts an ad hoc
        // GET sync for the created document and unlocks the screen in the filled state, so
        // dateiablage must already be set at that point.
        if (resultCode != RESULT_OK) {
            if (resultCode == RESULT_CANCELED && requestCode == 1000) {
                SyncTask2 syncTask = new SyncTask2(SyncLogTrigger.AD_HOC_GET, dateiablage.getExtId());
                syncTask.resumeWith(new EinsatzResponseCallback(this, 1));

                leftButton.setEnabled(true);
                rightButton.setEnabled(true);
                rightButton.setText(R.string.filled_document_fertig_stellen);
                isFilled = true;
                isReady = true;
            }
        } else if (requestCode == ordnerSpinner.dataType) {
            int intValue = data.getIntExtra("OUT_SELECTED_ELEMENT_INT", DEFAULT_VALUE);
            String textValue = data.getStringExtra("OUT_SELECTED_ELEMENT_TEXT");
            // Only the folder text is trimmed; the chooser must return a text extra, or trim
            // fails.
            ordnerSpinner.setSelectedValue(intValue, textValue.trim());
        } else if (requestCode == optionsSpinner.dataType) {
            int intValue = data.getIntExtra("OUT_SELECTED_ELEMENT_INT", DEFAULT_VALUE);
            String textValue = data.getStringExtra("OUT_SELECTED_ELEMENT_TEXT");
            optionsSpinner.setSelectedValue(intValue, textValue);
        } else if (requestCode == bereichSpinner.dataType) {
            int intValue = data.getIntExtra("OUT_SELECTED_ELEMENT_INT", DEFAULT_VALUE);
            String textValue = data.getStringExtra("OUT_SELECTED_ELEMENT_TEXT");
            bereichSpinner.setSelectedValue(intValue, textValue);
        } else if (requestCode == 6645) {
            DocumentAttachments.attachFromIntent(data, this);
        }
        // Every result reaches onActivityResult after the specific handling above.
        onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Unlocks both buttons, switches to finish mode and opens the created document. Its id is
     * published under OUT_PARAM_DATEI_ID in the shared state store, and onConfirm removes that key
     * again.
     */
    public final void finishFilling() {
        leftButton.setEnabled(true);
        rightButton.setEnabled(true);
        isReady = true;
        rightButton.setText(R.string.filled_document_fertig_stellen);
        isFilled = true;

        DocumentAttachments.getInstance().openDocument(this, dateiablage.externalId);


        AppServices.hashFilterModule.setValue("OUT_PARAM_DATEI_ID", dateiablage.externalId);
    }


    public final void submitFilledDocument() {
        // Without the storage flag, the error is shown on the post checkbox and all inputs are
        // unlocked with isReady reset, and the method returns before any fill task is created.
        if (!AppContext.fileStorageModule.isFlagSet()) {
            postCheckBox.setErrorText(getString(R.string.dateiablage_abort_import_permission));
            leftButton.setEnabled(true);
            rightButton.setEnabled(true);
            optionsSpinner.setEnabled(true);
            nameField.setEnabled(true);
            ordnerSpinner.setEnabled(true);
            bereichSpinner.setEnabled(true);
            isReady = true;
            return;
        } else {
            // Marks the post step as done before the fill request starts.
            postCheckBox.setChecked(true);
            postCheckBox.setEnabled(true);
        }


        SyncLogTrigger trigger = SyncLogTrigger.AD_HOC_GET;
        Integer vorlageID = vorlage.getExtId();
        Integer klientID = klient.getExtId();

        AppStateStore hash = AppServices.hashFilterModule;
        String text = hash.getHandzeichen();
        Integer einsatzID = hash.getIntValue("CURRENT_EINSATZ");
        // The assignment stored under CURRENT_EINSATZ supplies the date as its start including
        // travel time; with no such assignment the date stays null.
        Einsatz einsatz = AppServices.kostentraegerFilter.findByExtId(einsatzID);
        MyDateTime datum;
        if (einsatz != null) {
            datum = einsatz.getEinsatzBeginnMitFahrzeit();
        } else {
            datum = null;
        }
        String notiz = nameField.getText();
        int kategorieId = ordnerSpinner.getSelectedId();
        int optionID = optionsSpinner.getSelectedId();
        boolean converToPDF;
        // Id 1 matches the PDF entry in dataFormatOptions; 0 and any other id mean no conversion.
        if (optionID == 1) {
            converToPDF = true;
        } else {
            converToPDF = false;
        }
        // The current user's external id is carried in pageSize, and the chosen area id in
        // pageIndex.
        int pageSize = hash.getCurrentBenutzer().getExtId();
        int pageIndex = bereichSpinner.getSelectedId();


        VorlageLoadTask vorlageLoadTask = new VorlageLoadTask(trigger);

        vorlageLoadTask.archived = false;
        // The template id goes into klientId and the client id into bezugId.
        vorlageLoadTask.klientId = vorlageID;
        vorlageLoadTask.bezugId = klientID;
        // An empty handzeichen is replaced by the fixed value "cx", so the task never receives an
        // empty string.
        vorlageLoadTask.searchText = text.isEmpty() ? "cx" : text;
        vorlageLoadTask.datum = datum;
        vorlageLoadTask.notiz = notiz;
        vorlageLoadTask.kategorie = kategorieId;
        // This second assignment overwrites the false set above, so archived ends up holding the
        // PDF choice.
        vorlageLoadTask.archived = converToPDF;
        vorlageLoadTask.pageSize = pageSize;
        vorlageLoadTask.pageIndex = pageIndex;

        // DokumentFillCallback receives the outcome of the fill request.
        vorlageLoadTask.resumeWith(new DokumentFillCallback(this));
    }

    @Override
    public final void onChildAction(int action, View child, int position) {
        if (action == 88) {
            Intent intent = new Intent(this, ChooseList.class);
            intent.putExtra("CHOOSE_LIST_TYPE", action);
            intent.putExtra("IN_SELECTED_ELEMENT_INT", position);
            intent.putExtra("IN_PARAM_DATA_ARRAY", dataFormatOptions);
            startActivityWithRequestCode(action, intent);
        }
    }

    @Override
    public final boolean onConfirm() {
        // While a request is running, closing is refused with a toast and false is returned so the
        // dialog stays open.
        if (!isReady) {
            showToast(Toast.LENGTH_LONG, getString(R.string.dateiablage_warning_saving));
            return false;
        }

        Intent data = new Intent();
        // The id published by finishFilling is withdrawn whatever the outcome.
        AppServices.hashFilterModule.removeValue("OUT_PARAM_DATEI_ID");
        // OK with a client link returns its document id. CANCELED removes the local link and
        // record as discardDocument does, and any other result code returns an empty intent.
        if (resultCode == RESULT_OK && verknuepfung != null) {
            data.putExtra("OUT_PARAM_DATEI_ID", verknuepfung.DokumentID);
        } else if (resultCode == RESULT_CANCELED) {
            if (dateiablage != null && dateiablage.externalId != null) {
                AppServices.dokumentVerknuepfungRepository.deleteLocal(verknuepfung);
                AppServices.leistungFilter.deleteByTypeAndKey(SyncType.Dateiablage, dateiablage.externalId);
            }
        }

        finishWithResult(resultCode, data);
        return true;
    }


    @Override
    public void onClickBottomButtonRight(View view) {
        // Before filling, an empty name or folder id 0 ends the press silently. A template
        // "Bericht.dotx" prefills the name "Bericht", so usually only a missing folder blocks.
        if (!isFilled) {
            //mandatory fields
            if (nameField.getText().isEmpty() || (ordnerSpinner.getSelectedId() == DEFAULT_VALUE)) {
                return;
            }
            // Progress checkboxes are reset, disabled and cleared of errors so each run starts
            // from a clean state.
            postCheckBox.setChecked(false);
            filloutCheckBox.setChecked(false);
            signServiceCheckBox.setChecked(false);
            postCheckBox.setEnabled(false);
            filloutCheckBox.setEnabled(false);
            signServiceCheckBox.setEnabled(false);
            postCheckBox.setErrorText(null);
            filloutCheckBox.setErrorText(null);
            signServiceCheckBox.setErrorText(null);

            // Inputs stay locked and isReady stays false until a callback, the cancel result or a
            // missing file storage permission re-enables them.
            leftButton.setEnabled(false);
            rightButton.setEnabled(false);
            optionsSpinner.setEnabled(false);
            nameField.setEnabled(false);
            ordnerSpinner.setEnabled(false);
            bereichSpinner.setEnabled(false);
            isReady = false;

            // When export records are pending, a connection test is chained ahead of the post sync
            // tasks and they run one after another; DokumentPostCallback gets the outcome.
            if (ExportDataDao.hasAnyRecords()) {
                // pending data is posted before the document is filled
                SyncResult connectionTestTask = new ConnectionTestSync(SyncLogTrigger.AD_HOC_POST);
                connectionTestTask.prepare();

                MyArrayList syncTasks = new MyArrayList<>();
                syncTasks.add(connectionTestTask);
                syncTasks.addAll(SyncRequestBuilder.buildPostSyncables(false, false, SyncLogTrigger.AD_HOC_POST));
                SyncRequestBuilder.subscribeSequential(syncTasks, new DokumentPostCallback(this));
            } else {
                this.submitFilledDocument();
            }
        } else {
            // After filling, the right button performs the base class action.
            super.onClickBottomButtonRight(view);
        }
    }

    @Override
    public final void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        this.getOnBackPressedDispatcher().addCallback(this, new BackPressedCallback(this, 1));
        this.setContentLayout(R.layout.filled_document_edit);
        createCompleted = true;

        // Both extras default to -1; only when both are present are client and template loaded.
        // Otherwise a generic title is shown and klient and vorlage stay null, skipping the area
        // options and all template setup.
        int klientId = getIntent().getIntExtra("IN_PARAM_CURRENT_KLIENT", -1);
        int vorlageId = getIntent().getIntExtra("IN_PARAM_VORLAGE", -1);
        if (klientId != -1 && vorlageId != -1) {
            klient = AppServices.klientRepository.findByExtId(klientId);
            vorlage = DaoHolderDateiablage.dateiablageVorlage.loadVorlage(vorlageId, true);
            // The client lookup must succeed here, as its name is read directly.
            this.setTitle(klient.toNameVorname());

            String name = vorlage.DateiName;
            if (TextUtils.isEmpty(name)) {
                this.setSubtitle(new SpannableString(""));
            } else {
                this.setSubtitle(new SpannableString(name));
            }
        } else {
            this.setTitle(R.string.sync_dateiablage_vorlage);
        }

        bereichSpinner = (LabelSpinner) findViewById(R.id.filled_document_klient_bereich);
        bereichSpinner.setDataType(2001);
        bereichSpinner.setOnShowChooseListActivity(new FilledDokumentItemListener(this, 0));

        if (klient != null) {

            ArrayList<BereichZuord> zuords = AppServices.bereichZuordDao.findActiveZuordungen(klient.externalId);
            for (BereichZuord Zuord : zuords) {
                bereichOptions.add(new StringValue(Zuord.Bereich, Zuord.BereichId));
            }

            ArrayList<Bereich> bereiche = (ArrayList) AppServices.bereichRepository.getAllRecords();
            for (Bereich bereich : bereiche) {
                StringValue v = new StringValue(bereich.Bezeichnung, bereich.getExtId());
                if (!bereichOptions.contains(v)) {
                    bereichOptions.add(v);
                }
            }

            // With more than one active assignment, the area configured under ExportBereiche
            // (Num1) is preselected if it is among the options; otherwise nothing is preselected.
            // With zero or one assignment, the first option is taken, which needs at least one
            // area to exist.
            if (zuords.size() > 1) {
                DeviceConfig config = AppServices.katalogFilter.getConfig(DeviceConfig.ExportBereiche);
                if (config != null) {
                    StringValue standard = (StringValue) bereichOptions.find(config.Num1);
                    if (standard != null) {
                        bereichSpinner.setSelectedValue(standard.externalId, standard.Text);
                    }
                }
            } else {
                bereichSpinner.setSelectedValue(((StringValue) bereichOptions.get(0)).externalId,
                        ((StringValue) bereichOptions.get(0)).Text);
            }
        }

        nameField = (LabelTextPicker) findViewById(R.id.filled_document_name);
        nameField.updateHint();

        ordnerSpinner = (LabelSpinner) findViewById(R.id.filled_document_ordner);
        ordnerSpinner.updateHint();
        ordnerSpinner.setOnShowChooseListActivity(new FilledDokumentItemListener(this, 1));
        // Runs after ordnerSpinner is assigned.
        initFilters();

        optionsSpinner = (LabelSpinner) findViewById(R.id.filled_document_options);
        optionsSpinner.setDataType(88);
        optionsSpinner.setOnShowChooseListActivity(this);

        schulungsWarning = (MyTextView) findViewById(R.id.filled_schulungsmodus_warning);

        postCheckBox = (LabelCheckBox) findViewById(R.id.filled_document_post);
        filloutCheckBox = (LabelCheckBox) findViewById(R.id.filled_document_fillout);
        signServiceCheckBox = (LabelCheckBox) findViewById(R.id.filled_document_sign_start_service);
        signServiceCheckBox.setVisibility(View.GONE);
        signDownloadCheckBox = (LabelCheckBox) findViewById(R.id.filled_document_sign_download);
        signDownloadCheckBox.setVisibility(View.GONE);
        // On a fresh start the progress checkboxes are disabled; after recreation they keep their
        // restored state.
        if (savedState == null) {
            postCheckBox.setEnabled(false);
            filloutCheckBox.setEnabled(false);
            signServiceCheckBox.setEnabled(false);
            signDownloadCheckBox.setEnabled(false);
        }

        // isFilled is read here so the button labels and locks below match the saved state before
        // onRestoreInstanceState, which Android calls later, sets it again.
        if (savedState != null) {
            isFilled = savedState.getBoolean("SAVED_BOOL_IS_FILLED", false);
        }

        if (vorlage != null) {

            // A filled document locks the inputs and shows the finish label; otherwise the inputs
            // are open and the label starts the template.
            if (isFilled) {
                setBottomButtons(R.string.cancel, R.string.filled_document_fertig_stellen);
                nameField.setEnabled(false);
                ordnerSpinner.setEnabled(false);
                optionsSpinner.setEnabled(false);
                bereichSpinner.setEnabled(false);
            } else {
                setBottomButtons(R.string.cancel, R.string.filled_document_start_vorlage);
                nameField.setEnabled(true);
                ordnerSpinner.setEnabled(true);
                optionsSpinner.setEnabled(true);
                bereichSpinner.setEnabled(true);
            }


            leftButton = (MaterialButton) findViewById(R.id.bottombar_button_left);
            rightButton = (MaterialButton) findViewById(R.id.bottombar_button_right);

            // In training mode the warning is shown and the right button disabled, so filling
            // cannot start.
            if (PflegeConfigHelper.isSchulungsmodus()) {
                schulungsWarning.setVisibility(View.VISIBLE);
                rightButton.setEnabled(false);
            } else {
                schulungsWarning.setVisibility(View.GONE);
                rightButton.setEnabled(true);
            }

            // Strips only the last extension: "Bericht.dotx" gives "Bericht", "a.b.docx" gives
            // "a.b", and a name without a dot is used whole.
            int punktPos = vorlage.DateiName.lastIndexOf(".");
            String oldName;
            if (punktPos == -1) {
                oldName = vorlage.DateiName;
            } else {
                oldName = vorlage.DateiName.substring(0, punktPos);
            }
            nameField.setText(oldName);

            // The folder is preselected and ordnerId updated only when the template's folder
            // record exists.
            DateiablageOrdner ordner = (DateiablageOrdner) AppServices.dateiablageOrdnerRepository.dao
                    .findById(vorlage.DateiablageOrdnerId);
            if (ordner != null) {
                ordnerSpinner.setSelectedValue(vorlage.DateiablageOrdnerId, ordner.Bezeichnung);
                ordnerId = vorlage.DateiablageOrdnerId;
            }

            // For .dotx templates the no-convert option (0) is the default and offered only if the
            // word processor package named here is installed and enabled and the template cannot
            // be signed. A missing package raises NameNotFoundException and falls back to PDF (1),
            // as every other file type does.
            if (vorlage.DateiName.endsWith(".dotx")) {
                try {
                    ApplicationInfo info = getPackageManager().getApplicationInfo("com.microsoft.office.word", 0);
                    if (info.enabled && !this.vorlage.canSignPDF()) {
                        String no_convert = getString(R.string.dateiablage_data_format_option_no_convert);
                        optionsSpinner.setSelectedValue(0, no_convert);
                        dataFormatOptions.add(new StringValue(no_convert, 0));
                    } else {
                        optionsSpinner.setSelectedValue(1, getString(R.string.dateiablage_data_format_option_convert_pdf));
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    optionsSpinner.setSelectedValue(1, getString(R.string.dateiablage_data_format_option_convert_pdf));
                }
            } else {
                optionsSpinner.setSelectedValue(1, getString(R.string.dateiablage_data_format_option_convert_pdf));
            }

            // The PDF entry is always added, after the optional no-convert entry, so the chooser
            // lists 0 before 1.
            dataFormatOptions.add(new StringValue(getString(R.string.dateiablage_data_format_option_convert_pdf), 1));


            // Signable templates show all four progress checkboxes; otherwise both signing
            // checkboxes stay gone.
            if (vorlage.canSignPDF()) {
                postCheckBox.setVisibility(View.VISIBLE);
                filloutCheckBox.setVisibility(View.VISIBLE);
                signServiceCheckBox.setVisibility(View.VISIBLE);
                signDownloadCheckBox.setVisibility(View.VISIBLE);
            }

        }

        // The details card is hidden and the progress card collapsed; training mode hides the
        // progress card entirely.
        this.setViewVisibility(R.id.filled_document_details_card, View.GONE);
        this.setContainerState(R.id.filled_document_progress_card, false);

        if (PflegeConfigHelper.isSchulungsmodus()) {
            setViewVisibility(R.id.filled_document_progress_card, View.GONE);
        }

        this.restoreState(savedState);
    }

    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState) {
        // The document is reloaded by the external id saved under SAVED_DOCUMENT; checkbox states
        // come back from 1/0 ints.
        Object docIdValue = savedInstanceState.get("SAVED_DOCUMENT");
        if (docIdValue != null) {
            Integer extId = (Integer) docIdValue;
            dateiablage = MobileEntityDao.findDateiablage(extId);
        }

        postCheckBox.setChecked(1 == savedInstanceState.getInt("SAVED_BOOL_POST_DATA"));
        filloutCheckBox.setChecked(1 == savedInstanceState.getInt("SAVED_BOOL_FILL_OUT"));
        signServiceCheckBox.setChecked(1 == savedInstanceState.getInt("SAVED_BOOL_SIGN_SERVICE"));
        signDownloadCheckBox.setChecked(1 == savedInstanceState.getInt("SAVED_BOOL_SIGN_DOWNLOAD"));

        isFilled = savedInstanceState.getBoolean("SAVED_BOOL_IS_FILLED");

        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // Mirrors onRestoreInstanceState. Each error is stored as a flag that is true when the
        // checkbox's error text is non-empty, and restoreSavedErrors reads these flags back.
        if (dateiablage != null) {
            outState.putSerializable("SAVED_DOCUMENT", dateiablage.externalId);
        }

        outState.putInt("SAVED_BOOL_POST_DATA", postCheckBox.getChecked() ? 1 : 0);
        outState.putInt("SAVED_BOOL_FILL_OUT", filloutCheckBox.getChecked() ? 1 : 0);
        outState.putInt("SAVED_BOOL_SIGN_SERVICE", signServiceCheckBox.getChecked() ? 1 : 0);
        outState.putInt("SAVED_BOOL_SIGN_DOWNLOAD", signDownloadCheckBox.getChecked() ? 1 : 0);


        boolean hasPostError = TextUtils.isEmpty(postCheckBox.errorText2.getText()) ? false : true;
        outState.putBoolean("SAVED_CB_SYNC_POST_ERROR", hasPostError);

        boolean hasFilloutError = TextUtils.isEmpty(filloutCheckBox.errorText2.getText()) ? false : true;
        outState.putBoolean("SAVED_CB_FILLOUT_DATA_ERROR", hasFilloutError);

        boolean hasSignError = TextUtils.isEmpty(signServiceCheckBox.errorText2.getText()) ? false : true;
        outState.putBoolean("SAVED_CB_SIGN_SERVICE_ERROR", hasSignError);

        outState.putBoolean("SAVED_BOOL_IS_FILLED", isFilled);
        super.onSaveInstanceState(outState);
    }


    @Override
    public final FilterTree createFilterConfig() {
        FilterTree tree = new FilterTree();
        MyArrayList filters = new MyArrayList<>();

        getString(R.string.filter_view_filtern);
        String label = getString(R.string.filter_view_choose_ordner);
        int collapsableLayout = R.layout.filter_list_tv2_collapsable;

        SerializedFilterState ordnerListFilter = new SerializedFilterState();
        ordnerListFilter.text = "";
        HashSet selectedValues = ordnerListFilter.selectedIds = new HashSet<>();
        ordnerListFilter.enabled = false;
        ordnerListFilter.firstIndex = R.layout.filter_list_tv2;
        selectedValues.addAll(filters);
        ordnerListFilter.enabled = false;
        ordnerListFilter.text = label;
        ordnerListFilter.lastIndex = 60;
        ordnerListFilter.firstIndex = collapsableLayout;
        tree.listener = ordnerListFilter;

        //Ordner filter
        label = getString(R.string.filter_view_ordner_auswaehlen);
        AssessmentAnswerTask diskFilter = new AssessmentAnswerTask(1, 60, label, true);
        SyncItemState config = (SyncItemState) diskFilter.payload;
        config.resetOnLabelClick = false;
        config.checked = true;
        config.showTitle = true;
        config.multiSelect = false;
        diskFilter.context = ordnerId;
        tree.addFilter(diskFilter, new TaskDispatcher(7), this);


        return tree;
    }

    @Override
    public final void onFilterResult(int code, MyArrayList FilterValue) {
        switch (code) {
            case 1:
                if (FilterValue.isEmpty() == false) {
                    DateiablageOrdner disk = (DateiablageOrdner) AppServices.dateiablageOrdnerRepository.dao
                            .findById((Integer) FilterValue.get(0));
                    if (disk != null) {
                        this.ordnerSpinner.setSelectedValue((Integer) FilterValue.get(0), disk.Bezeichnung);
                    }
                }
                break;
        }
    }
}
