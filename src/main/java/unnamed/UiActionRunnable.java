/*
 * Runs one of many small UI actions, chosen by an integer id, on the object held in target; each
 * case casts target to the type it expects. Instances are posted to handlers and views. Several
 * cases post a new instance with the same id and target, which makes a repeat loop for held
 * buttons, and the voice input case reposts this very instance every 200 ms. Cases 11 and 17 post
 * a follow-up whose target is the current instance, and cases 10 and 16 reach their fragment
 * through that wrapper's own target. Case 25 loops with 500 ms sleeps, on whatever thread runs it,
 * until its dialog closes or a write succeeds.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Color;
import android.nfc.FormatException;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.Tag;
import android.nfc.tech.Ndef;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil.common.ScannerActivity;
import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.Assessment;
import de.peltevia.vivendimobil.data.classes.AssessmentPropertyType;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.gui.BarcodeScanListeKDC;
import de.peltevia.vivendimobil.gui.ChooseICD;
import de.peltevia.vivendimobil.gui.DatabaseUpload;
import de.peltevia.vivendimobil.gui.Fragments.PersonDetailFragment;
import de.peltevia.vivendimobil.gui.MitarbeiterLogin;
import de.peltevia.vivendimobil.gui.SyncDataRetrofit;
import de.peltevia.vivendimobil.gui.angebote.AuftragEditLeistungEdit;
import de.peltevia.vivendimobil.gui.assessment.AssessmentEditQuestionSIS;
import de.peltevia.vivendimobil.gui.assessment.AssessmentSectionTree;
import de.peltevia.vivendimobil.gui.base.controls.LabelDecimalPicker;
import de.peltevia.vivendimobil.gui.base.controls.LabelNumberPicker;
import de.peltevia.vivendimobil.gui.base.controls.LabelTimeStepPicker;
import de.peltevia.vivendimobil.gui.base.controls.NumberPicker;
import de.peltevia.vivendimobil.gui.base.controls.PersonInfoActionFeld;
import de.peltevia.vivendimobil.gui.base.controls.PinEntryEditText;
import de.peltevia.vivendimobil.gui.base.controls.PinnedSectionListView;
import de.peltevia.vivendimobil.gui.base.controls.WebViewEditor;
import de.peltevia.vivendimobil.gui.diagnosen.KlientDiagnosenEditDiagnosen;
import de.peltevia.vivendimobil.gui.einsatz.EinsatzItemEdit;
import de.peltevia.vivendimobil.gui.evaluierung.KlientEvaluierungen;
import de.peltevia.vivendimobil.gui.nfc.ReaderWriterNFC;
import de.peltevia.vivendimobil.gui.optionen.ConfigurationAssist;
import de.peltevia.vivendimobil.gui.planung.ChooseMassnahmeTemplate;
import de.peltevia.vivendimobil.gui.protokoll.ProtokollSectionTree;
import de.peltevia.vivendimobil.sync.classes.OcrType;
import de.peltevia.vivendimobil5.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import pelvatia.kdc.sdk.KDCReader;

public final class UiActionRunnable implements Runnable {
    /**
     * Selects the case in run. The ids 0 to 26 have their own cases, and any other value falls to
     * the voice input case.
     */
    public final int actionId;
    /**
     * The object the action works on. Its required type depends on actionId, and a mismatch fails
     * with ClassCastException at the cast in run. For ids 10 and 16 it must itself be a
     * UiActionRunnable.
     */
    public final Object target;

    public UiActionRunnable(Object target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    /**
     * Dispatches on actionId. Every case ends with return, so one action runs per call, and the
     * repeating cases keep going only by posting another runnable.
     */
    @Override // java.lang.Runnable
    public final void run() {
        switch (this.actionId) {
            case 0: {
                // Builds the question layout off the UI thread and hands it to the handler when done
                AssessmentEditQuestionSIS this$0 = (AssessmentEditQuestionSIS) this.target;
                // The presenter's view is made visible before the layout is
                // built.
                View view = this$0.renderTask.progressBar;
                if (view != null) {
                    view.setVisibility(View.VISIBLE);
                }
                LinearLayout linearLayout = new LinearLayout((BaseActivity) this$0.getActivity());
                linearLayout.setOrientation(LinearLayout.VERTICAL);
                // The container fills the parent's width and wraps its height.
                linearLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                // Tablets in landscape get every group from groupsByPosition in order; any other
                // device shows only the selected assessment.
                if (this$0.isTablet() && this$0.isLandscape()) {
                    LayoutInflater createThemedInflater = this$0.createThemedInflater((LayoutInflater) ((BaseActivity) this$0.getActivity())
                            .getSystemService("layout_inflater"), R.style.VivendiMobilTheme_Material);
                    Integer gridParentId = null;
                    ViewGroup gridContent = null;
                    // Null entries in groupsByPosition are skipped.
                    for (int i2 = 0; i2 < this$0.state.formData.groupsByPosition.size(); i2++) {
                        Assessment assessment = (Assessment) this$0.state.formData.groupsByPosition.get(i2);
                        if (assessment != null) {
                            TypedDao assessmentDao = AppServices.assessmentPropertyRepository;
                            // Here the flag is looked up on the group's parent, whereas the
                            // single-assessment path below checks the selected assessment's own
                            // externalId.
                            if (assessmentDao.hasPropertyFlag(assessment.ParentId, AssessmentPropertyType.KarteiInTabellen, false)) {
                                // Consecutive groups of the same parent share one grid
                                if (gridParentId == null || !gridParentId.equals(assessment.ParentId)) {
                                    int itemId = assessment.externalId;
                                    // The catalog entry for this group's externalId supplies the
                                    // id whose children in groupsByCatalog become the grid's label
                                    // column and rows.
                                    Assessment assessment2 = (Assessment) this$0.state.formData.catalogByItem.get(itemId);
                                    if (assessment2 != null) {
                                        Integer parentId = assessment2.externalId;
                                        List childrenFor = (List) this$0.state.formData.groupsByCatalog.get(parentId.intValue());
                                        // The grid view is inflated once per parent, so each
                                        // parent's KarteiInTabellen rows get their own grid.
                                        gridContent = null;
                                        if (gridContent == null) {
                                            // The grid is inflated without a parent and then added
                                            // to the outer layout; its header gets the label
                                            // column built from the same children list.
                                            View gridView = createThemedInflater.inflate(R.layout.assessment_sis_grid, null);
                                            linearLayout.addView(gridView);
                                            ((LinearLayout) gridView.findViewById(R.id.assessment_sis_grid)).setBackgroundColor(Color.WHITE);
                                            ((LinearLayout) gridView.findViewById(R.id.assessment_sis_grid_header))
                                                    .addView(this$0.createLabelColumn(childrenFor, createThemedInflater));
                                            gridContent = (LinearLayout) gridView.findViewById(R.id.assessment_sis_grid_content);
                                        }
                                        // One choice grid is added per parent, built from the
                                        // catalog entry and its children, not from the group that
                                        // started the run.
                                        gridContent.addView(this$0.createChoiceGrid(assessment2, childrenFor, createThemedInflater));
                                    }
                                    // gridParentId is updated even when no catalog entry was found, so the
                                    // rest of the run is still skipped.
                                    gridParentId = assessment.ParentId;
                                }
                            } else {
                                // Groups without the flag get a group header followed by their
                                // child questions, sorted with the Assessment(2) comparator so
                                // they appear in that order.
                                this$0.addQuestionGroup(assessment, createThemedInflater, linearLayout);
                                List childrenOf = AssessmentTree.childrenOf(assessment);
                                Collections.sort(childrenOf, new Assessment(2));
                                for (Assessment assessment3 : (List<Assessment>) childrenOf) {
                                    this$0.addQuestion(assessment3, createThemedInflater, linearLayout, assessment);
                                }
                            }
                        }
                    }
                } else {
                    Assessment assessment4 = this$0.state.selectedAssessment;
                    if (assessment4 != null) {
                        LayoutInflater createThemedInflater2 = this$0.createThemedInflater((LayoutInflater) ((BaseActivity) this$0.getActivity())
                                .getSystemService("layout_inflater"), R.style.VivendiMobilTheme_Material);
                        TypedDao assessmentDao = AppServices.assessmentPropertyRepository;
                        // Here the flag is read from the selected assessment itself. When it is
                        // set, the whole view is one grid for that assessment's children.
                        if (assessmentDao.hasPropertyFlag(assessment4.externalId, AssessmentPropertyType.KarteiInTabellen, false)) {
                            View gridView = createThemedInflater2.inflate(R.layout.assessment_sis_grid, null);
                            ((LinearLayout) gridView.findViewById(R.id.assessment_sis_grid)).setBackgroundColor(Color.WHITE);
                            Integer selectedId = assessment4.externalId;
                            List childrenFor2 = (List) this$0.state.formData.groupsByCatalog.get(selectedId.intValue());
                            ((LinearLayout) gridView.findViewById(R.id.assessment_sis_grid_header))
                                    .addView(this$0.createLabelColumn(childrenFor2, createThemedInflater2));
                            ((LinearLayout) gridView.findViewById(R.id.assessment_sis_grid_content))
                                    .addView(this$0.createChoiceGrid(assessment4, childrenFor2, createThemedInflater2));
                            linearLayout.addView(gridView);
                        } else {
                            // This fallback renders currentAssessment, not selectedAssessment.
                            // When selectedAssessment is null, neither branch runs and an empty
                            // vertical layout is still stored and reported below.
                            Assessment current = this$0.state.currentAssessment;
                            this$0.addQuestionGroup(current, createThemedInflater2, linearLayout);
                            List childrenOf3 = AssessmentTree.childrenOf(current);
                            Collections.sort(childrenOf3, new Assessment(2));
                            for (Assessment assessment5 : (List<Assessment>) childrenOf3) {
                                this$0.addQuestion(assessment5, createThemedInflater2, linearLayout, current);
                            }
                        }
                    }
                }
                // The layout is stored before message 1001 is sent, so it is in place by the time
                // the handler processes that message. With no handler, the layout is stored but
                // nothing is notified.
                this$0.gridLayout = linearLayout;
                Handler handler = this$0.renderTask;
                if (handler != null) {
                    Message obtainMessage = handler.obtainMessage();
                    obtainMessage.what = 1001;
                    handler.sendMessage(obtainMessage);
                }
                return;
            }
            case 1:
                ((AssessmentSectionTree) this.target).onViewReady();
                return;
            case 2: {
                AuftragEditLeistungEdit auftragEditLeistungEdit = (AuftragEditLeistungEdit) this.target;
                // The screen closes only when onConfirm returns true; otherwise it stays open.
                if (auftragEditLeistungEdit.onConfirm()) {
                    auftragEditLeistungEdit.finish();
                }
                return;
            }
            case 3: {
                BarcodeScanListeKDC barcodeScanListeKDC = (BarcodeScanListeKDC) this.target;
                KDCReader kDCReader = Global.kdcReader;
                // The && chain short-circuits, so syncTotal is assigned only when a reader is
                // connected and the barcode module flag is set. The dialog appears only if that
                // count is above zero, for example 3 stored codes.
                if (kDCReader != null && kDCReader.IsConnected() && AppContext.barcodeModule.isFlagSet()
                        && (barcodeScanListeKDC.syncTotal = Global.kdcReader.GetNumberOfStoredBarcode()) > 0) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(barcodeScanListeKDC.activity);
                    // Not cancelable, so the dialog closes only through the yes or no button.
                    builder.setCancelable(false);
                    builder.setPositiveButton(R.string.yes, new BarcodeScanClickListener(barcodeScanListeKDC, 1));
                    builder.setNegativeButton(R.string.no, new DialogButtonClickListener(1));
                    builder.setTitle(barcodeScanListeKDC.getString(R.string.barcodelist_sync_scanner));
                    builder.setMessage(barcodeScanListeKDC.getString(R.string.barcodelist_sync_question));
                    builder.create().show();
                }
                // Posted after 500 ms whether or not the dialog was shown, on a new Handler bound
                // to the calling thread's looper.
                new Handler().postDelayed(new KdcTimeSyncTask(barcodeScanListeKDC), 500L);
                return;
            }
            case 4:
                ((ChooseMassnahmeTemplate) this.target).restoreListState();
                return;
            case 5: {
                BaseActivity2 baseActivity2 = (ConfigurationAssist) this.target;
                // Opens the scanner in QR code mode. The result comes back to this activity under
                // request code 9001, which case 6 uses as well.
                Intent intent = new Intent(baseActivity2, ScannerActivity.class);
                intent.putExtra("IN_PARAM_OCR_TYPE", OcrType.QRCODE);
                baseActivity2.startActivityWithRequestCode(9001, intent);
                return;
            }
            case 6: {
                BaseActivity2 baseActivity22 = (DatabaseUpload) this.target;
                Intent scannerIntent = new Intent(baseActivity22, ScannerActivity.class);
                scannerIntent.putExtra("IN_PARAM_OCR_TYPE", OcrType.QRCODE);
                baseActivity22.startActivityWithRequestCode(9001, scannerIntent);
                return;
            }
            case 7: {
                EinsatzItemEdit einsatzItemEdit = (EinsatzItemEdit) this.target;
                einsatzItemEdit.updateDauerDisplay(false);
                return;
            }
            case 8: {
                FilterDialogFragment filterDialogFragment = (FilterDialogFragment) this.target;
                // Runs the adapter's filter with the fragment's current search text. Filter.filter
                // works asynchronously and publishes its results to the adapter later.
                filterDialogFragment.filterAdapter.getFilter().filter(filterDialogFragment.searchText);
                return;
            }
            case 9: {
                KlientDiagnosenEditDiagnosen klientDiagnosenEditDiagnosen = (KlientDiagnosenEditDiagnosen) this.target;
                Intent icdIntent = new Intent((BaseActivity) klientDiagnosenEditDiagnosen.getActivity(), ChooseICD.class);
                // The current code text is passed to the ICD chooser, and its result comes back
                // under request code 1005.
                icdIntent.putExtra("IN_PARAM_CODE", klientDiagnosenEditDiagnosen.codePicker.getText());
                klientDiagnosenEditDiagnosen.startActivityForCode(1005, icdIntent);
                return;
            }
            case 10: {
                // Case 11 posts this with that runnable as target, so the list owner sits one
                // level deeper.
                KlientEvaluierungen klientEvaluierungen = (KlientEvaluierungen) ((UiActionRunnable) this.target).target;
                // Refreshes only while the first tab is selected; other tabs are left unchanged.
                if (klientEvaluierungen.tabLayout.getSelectedTabPosition() == 0) {
                    klientEvaluierungen.refreshList(true);
                }
                return;
            }
            case 11: {
                KlientEvaluierungen this$02 = (KlientEvaluierungen) this.target;
                // Restores the saved position, then refreshes whichever adapters exist; both are
                // checked because either may be null.
                this$02.getListView().setSelection(this$02.activatedPosition);
                if (this$02.getArrayAdapter() != null) {
                    this$02.getArrayAdapter().notifyDataSetChanged();
                }
                if (this$02.getExpandableAdapter() != null) {
                    this$02.getExpandableAdapter().notifyDataSetChanged();
                }
                // Wraps this runnable instead of the fragment, which is why case 10 unwraps target
                // twice; the refresh follows 100 ms later.
                this$02.getListView().postDelayed(new UiActionRunnable(this, 10), 100L);
                return;
            }
            case 12: {
                // Repeats the step while a button is held down
                LabelDecimalPicker labelDecimalPicker = (LabelDecimalPicker) this.target;
                Handler handler3 = labelDecimalPicker.handler;
                // Each tick steps once and schedules the next tick 50 ms later, so a held button
                // steps about 20 times a second. When neither flag is set, no tick is posted and
                // the loop ends. If both are set, valueChanged wins.
                if (labelDecimalPicker.valueChanged) {
                    labelDecimalPicker.increment();
                    handler3.postDelayed(new UiActionRunnable(labelDecimalPicker, 12), 50L);
                } else if (labelDecimalPicker.editing) {
                    labelDecimalPicker.decrement();
                    handler3.postDelayed(new UiActionRunnable(labelDecimalPicker, 12), 50L);
                }
                return;
            }
            case 13: {
                LabelNumberPicker labelNumberPicker = (LabelNumberPicker) this.target;
                Handler handler4 = labelNumberPicker.handler;
                // Same 50 ms repeat loop as case 12, with isUpdating driving increment and
                // isLongPressing driving decrement.
                if (labelNumberPicker.isUpdating) {
                    labelNumberPicker.increment();
                    handler4.postDelayed(new UiActionRunnable(labelNumberPicker, 13), 50L);
                } else if (labelNumberPicker.isLongPressing) {
                    labelNumberPicker.decrement();
                    handler4.postDelayed(new UiActionRunnable(labelNumberPicker, 13), 50L);
                }
                return;
            }
            case 14: {
                LabelTimeStepPicker this$03 = (LabelTimeStepPicker) this.target;
                boolean decreasePressed = this$03.decreasePressed;
                Handler handler5 = this$03.repeatHandler;
                // Repeats every 300 ms and moves the time five minutes per tick. While
                // decreasePressed is set the time moves forward, for example 10:00 to 10:05 to
                // 10:10; while increasePressed is set it moves back. decreasePressed is checked
                // first.
                if (decreasePressed) {
                    MyDateTime nearestTime = this$03.getTime();
                    nearestTime.addMinutes(5);
                    // formattedText is set from the same changed time before setTime, so both hold
                    // the new value.
                    this$03.formattedText = nearestTime.toString();
                    this$03.setTime(nearestTime);
                    handler5.postDelayed(new UiActionRunnable(this$03, 14), 300L);
                } else if (this$03.increasePressed) {
                    MyDateTime nearestTime2 = this$03.getTime();
                    nearestTime2.addMinutes(-5);
                    this$03.formattedText = nearestTime2.toString();
                    this$03.setTime(nearestTime2);
                    handler5.postDelayed(new UiActionRunnable(this$03, 14), 300L);
                }
                return;
            }
            case 15:
                ((MitarbeiterLogin) this.target).showUpdateDialog = false;
                return;
            case 16:
                // Redraws the rows once more; a reload here (refreshList) would restore the list's
                // state again, which posts 17 and then 16 anew: the list would reload forever.
                ((SearchableListFragment) ((UiActionRunnable) this.target).target).getListView().invalidateViews();
                return;
            case 17: {
                SearchableListFragment listFragment = (SearchableListFragment) this.target;
                listFragment.getListView().setSelection(listFragment.activatedPosition);
                if (listFragment.getArrayAdapter() != null) {
                    listFragment.getArrayAdapter().notifyDataSetChanged();
                }
                if (listFragment.getExpandableAdapter() != null) {
                    listFragment.getExpandableAdapter().notifyDataSetChanged();
                }
                // As in case 11, the follow-up wraps this runnable, and case 16 reaches the
                // fragment through its target 100 ms later.
                listFragment.getListView().postDelayed(new UiActionRunnable(this, 16), 100L);
                return;
            }
            case 18: {
                SelectableListFragment selectableListFragment = (SelectableListFragment) this.target;
                // Only restores the position. Unlike case 17, no adapter is refreshed and nothing
                // else is posted.
                selectableListFragment.getListView().setSelection(selectableListFragment.activatedPosition);
                return;
            }
            case 19:
                ((StepperActivity) this.target).stepDots.setVisibility(View.VISIBLE);
                return;
            case 20: {
                NumberPicker numberPicker = (NumberPicker) this.target;
                Handler handler6 = numberPicker.repeatHandler;
                // Same 50 ms repeat loop as case 12, on repeatHandler, with autoRepeat driving
                // increment and longPressActive driving decrement.
                if (numberPicker.autoRepeat) {
                    numberPicker.increment();
                    handler6.postDelayed(new UiActionRunnable(numberPicker, 20), 50L);
                } else if (numberPicker.longPressActive) {
                    numberPicker.decrement();
                    handler6.postDelayed(new UiActionRunnable(numberPicker, 20), 50L);
                }
                return;
            }
            case 21:
                // Enlarges the touch areas of every action field once it is laid out
                for (PersonInfoActionFeld personInfoActionFeld : ((PersonDetailFragment) this.target).actionFields) {
                    // Each field gets one group holding two delegates, one for leftView and one
                    // for rightView.
                    TouchDelegateGroup delegateTouch = new TouchDelegateGroup(personInfoActionFeld);
                    TouchDelegate leftDelegate = personInfoActionFeld.createTouchDelegate(personInfoActionFeld.leftView);
                    ArrayList delegates = delegateTouch.delegates;
                    delegates.add(leftDelegate);
                    delegates.add(personInfoActionFeld.createTouchDelegate(personInfoActionFeld.rightView));
                    // Attaching the group is posted to the field's own queue rather than done
                    // here.
                    personInfoActionFeld.post(new BarcodeScanTask(personInfoActionFeld, delegateTouch, 7));
                }
                return;
            case 22: {
                PinEntryEditText pinEntryEditText = (PinEntryEditText) this.target;
                // Clears masked and forces a redraw, so the view draws its content unmasked.
                pinEntryEditText.masked = false;
                pinEntryEditText.invalidate();
                return;
            }
            case 23:
                ((PinnedSectionListView) this.target).refreshSections();
                return;
            case 24:
                ((ProtokollSectionTree) this.target).onViewReady();
                return;
            case 25: {
                // Keeps trying to write the text to the scanned tag while the dialog is shown
                ReaderWriterNFC this$04 = (ReaderWriterNFC) this.target;
                // Polls until the dialog is dismissed. mWriterMode is set on every pass and stays
                // true if the dialog closes without a successful write.
                while (this$04.writeConfirmDialog.isShowing()) {
                    NfcModule module = this$04.nfcHelper;
                    String text = this$04.writeTagIdPicker.getText();
                    module.mWriterMode = true;
                    Tag tag = module.mScannedTag;
                    if (tag != null) {
                        // A missing tag, or a tag without NDEF support, goes straight to the 500
                        // ms sleep and the next pass.
                        Ndef ndef = Ndef.get(tag);
                        if (ndef != null) {
                            writeAttempt: {
                                try {
                                    ndef.connect();
                                    // The text is written as a single NDEF text record with
                                    // language code vm. Either exception leaves the labeled block
                                    // and leads to another attempt after the sleep.
                                    ndef.writeNdefMessage(new NdefMessage(NdefRecord.createTextRecord("vm", text)));
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    break writeAttempt;
                                } catch (FormatException e2) {
                                    e2.printStackTrace();
                                    break writeAttempt;
                                } finally {
                                    try {
                                        // close runs after both success and failure, so each
                                        // attempt closes its connection; a close error is only
                                        // printed.
                                        ndef.close();
                                    } catch (IOException e3) {
                                        e3.printStackTrace();
                                    }
                                }
                                // Reached only when the write did not throw: writer mode is
                                // cleared, the result update runs on the UI thread, and the loop
                                // ends.
                                module.mWriterMode = false;
                                this$04.runOnUiThread(new NfcResultUpdater(this));
                                return;
                            }
                        }
                    }
                    try {
                        // An interrupt is printed but does not end the loop.
                        Thread.sleep(500L);
                    } catch (InterruptedException e4) {
                        e4.printStackTrace();
                    }
                }
                return;
            }
            case 26: {
                SyncDataRetrofit this$05 = (SyncDataRetrofit) this.target;
                // The version check flag is cleared whether or not the screen can be left.
                this$05.setCheckAndroidVersion(false);
                if (this$05.canLeave()) {
                    this$05.finish();
                }
                return;
            }
            default: {
                // Tidies the text around the cursor after voice input, then polls again
                VoiceInputActivity voiceInputActivity = (VoiceInputActivity) this.target;
                // The listener supplies a plain EditText and possibly a WebViewEditor. Whenever
                // the web editor is present, its selectionEnd and elementValue are used instead of
                // the EditText's.
                VoiceRecognitionListener voiceRecognitionListener = ((VoiceInputHost) voiceInputActivity).getListener();
                EditText editText = voiceRecognitionListener.editText;
                WebViewEditor webViewEditor = voiceRecognitionListener.webEditor;
                int selectionEnd;
                String textBefore;
                if (webViewEditor == null) {
                    selectionEnd = editText.getSelectionEnd();
                    textBefore = editText.getText().subSequence(0, selectionEnd).toString();
                } else {
                    selectionEnd = webViewEditor.selectionEnd;
                    textBefore = webViewEditor.elementValue.subSequence(0, selectionEnd).toString();
                }
                String textAfter;
                if (webViewEditor == null) {
                    textAfter = editText.getText().subSequence(selectionEnd, editText.length()).toString();
                } else {
                    String content = webViewEditor.elementValue;
                    textAfter = content.subSequence(selectionEnd, content.length()).toString();
                }
                // With nothing before the cursor, only the web editor case writes back, copying
                // the text after the cursor into editText; the plain case changes nothing.
                if (!textBefore.isEmpty()) {
                    // Move the split point to the end of the word the cursor is in
                    if (!textBefore.endsWith(" ") && !textAfter.startsWith(" ")) {
                        int i10 = 0;
                        while (i10 < textAfter.length()) {
                            if (textAfter.charAt(i10) != ' ' && i10 != textAfter.length() - 1) {
                                i10++;
                                continue;
                            }
                            int splitPosition = selectionEnd + i10;
                            if (i10 == textAfter.length() - 1) {
                                splitPosition++;
                            }
                            if (webViewEditor == null) {
                                textBefore = editText.getText().subSequence(0, splitPosition).toString();
                                textAfter = editText.getText().subSequence(splitPosition, editText.length()).toString();
                                break;
                            }
                            textBefore = webViewEditor.elementValue.subSequence(0, splitPosition).toString();
                            String content = webViewEditor.elementValue;
                            textAfter = content.subSequence(splitPosition, content.length()).toString();
                            break;
                        }
                    }
                    // This walks backwards through the text before the split. seenLetterOrDigit records that a
                    // letter or digit was seen, and seenSpaceAfterIt that whitespace followed it. The walk stops
                    // at punctuation not preceded by more punctuation, or once both flags are set.
                    int length = textBefore.length() - 1;
                    boolean seenLetterOrDigit = false;
                    boolean seenSpaceAfterIt = false;
                    // Because the walk runs from the end, seenSpaceAfterIt is set by whitespace
                    // that stands before the last word in reading order. So a stop on both flags
                    // happens at the gap in front of that word.
                    for (; length >= 0; length--) {
                        char charAt2 = textBefore.charAt(length);
                        if (!Character.isLetterOrDigit(charAt2)
                                && (VoiceRecognitionListener.isPunctuation(charAt2) || Character.isWhitespace(charAt2) || seenLetterOrDigit)) {
                            if (Character.isWhitespace(charAt2) && seenLetterOrDigit) {
                                seenSpaceAfterIt = true;
                            }
                        } else {
                            seenLetterOrDigit = true;
                        }
                        if (VoiceRecognitionListener.isPunctuation(charAt2)) {
                            textBefore = PathAndStringHelpers2.substringTrimEnd(1, 0, textBefore);
                            // A punctuation mark ends the walk unless the new last character of
                            // textBefore is punctuation too, so a run of marks such as ?! is
                            // walked through mark by mark.
                            if (textBefore.length() <= 0 || !VoiceRecognitionListener.isPunctuation(textBefore.charAt(textBefore.length() - 1))) {
                                break;
                            }
                        } else {
                            if (seenLetterOrDigit && seenSpaceAfterIt) {
                                textBefore = PathAndStringHelpers2.substringTrimEnd(1, 0, textBefore);
                                break;
                            }
                            textBefore = PathAndStringHelpers2.substringTrimEnd(1, 0, textBefore);
                        }
                    }
                    // Both parts are trimmed before joining, so spaces at the split do not pile
                    // up.
                    String trim = textBefore.trim();
                    String trim2 = textAfter.trim();
                    if (webViewEditor != null) {
                        // The web editor's selection is set before the text is replaced. The plain
                        // EditText gets its cursor only after setText, placed right after the kept
                        // text.
                        webViewEditor.setSelection(trim.length());
                    }
                    // With nothing after the cursor, only the trimmed part before it is kept;
                    // otherwise concatThree gets the two parts with a single space between them.
                    editText.setText(trim2.isEmpty() ? trim : PathUtils2.concatThree(trim, " ", trim2));
                    if (webViewEditor == null) {
                        editText.setSelection(trim.length());
                    }
                } else if (webViewEditor != null) {
                    editText.setText(textAfter);
                }
                // The same instance is reposted every 200 ms on the activity's handler. This case
                // has no exit of its own, so the chain goes on as long as that handler runs it.
                voiceInputActivity.handler.postDelayed(this, 200L);
                return;
            }
        }
    }
}
