/*
 * Click handler for the EinsatzItemEdit screen. Variant 0 starts or stops the screen's item, and
 * any other variant opens the entry chosen in dateiablageSpinner. An item in status BEGONNEN is
 * stopped, its values are copied into the picker and switches, then it is saved and back is
 * dispatched. An item in status GEPLANT, or one whose isDurchgefuehrt() is true, is started only
 * if no other item of the same Einsatz is BEGONNEN; IstDauer is set, then it is saved and the
 * alert is scheduled. The other variant starts a SyncTask2 or runs a ViewDataLoadTask.
 */
package unnamed;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import de.peltevia.vivendimobil.data.classes.EinsatzItem;
import de.peltevia.vivendimobil.data.classes.EinsatzStatus;
import de.peltevia.vivendimobil.data.classes.LoggingEntry.SyncLogTrigger;
import de.peltevia.vivendimobil.data.classes.StandardDokumentVerknuepfung;
import de.peltevia.vivendimobil.gui.VivendiAlert;
import de.peltevia.vivendimobil.gui.einsatz.EinsatzItemEdit;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;
import java.util.Iterator;

public final /* synthetic */ class EinsatzItemEditClickListener implements View.OnClickListener {
    public final /* synthetic */ int variant;
    public final /* synthetic */ EinsatzItemEdit activity;

    public /* synthetic */ EinsatzItemEditClickListener(EinsatzItemEdit einsatzItemEdit, int i) {
        this.variant = i;
        this.activity = einsatzItemEdit;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                int i = EinsatzItemEdit.UNSET_VALUE;
                EinsatzItemEdit einsatzItemEdit = this.activity;
                // When getEinsatzItem() returns null the click does nothing, not even the display
                // update.
                if (einsatzItemEdit.getEinsatzItem() != null) {
                    // The modified flag is set before the status is checked, so it is set even
                    // when no branch below matches.
                    einsatzItemEdit.setModified(true);
                    EinsatzItem einsatzItem = einsatzItemEdit.item;
                    if (einsatzItem.Status == EinsatzStatus.BEGONNEN.Id) {
                        // Here the alert call gets false and comes before stop(). The start path
                        // passes true and calls it only after start() and saveItem().
                        VivendiAlert.scheduleLeistungAlert(false, einsatzItem, einsatzItemEdit);
                        einsatzItemEdit.item.stop();
                        // The picker shows the IstDauer that stop() left on the item, and the
                        // durchgefuehrt switch is forced on.
                        einsatzItemEdit.dauerPicker.setValue(einsatzItemEdit.item.IstDauer);
                        einsatzItemEdit.switchDauerFix.setCheckedInternal(einsatzItemEdit.item.DauerFix, false);
                        einsatzItemEdit.switchDurchgefuehrt.setChecked(true);
                        // Saving comes before the back dispatch, so the stopped values are stored
                        // before the screen is left.
                        einsatzItemEdit.saveItem();
                        einsatzItemEdit.getOnBackPressedDispatcher().onBackPressed();
                    } else if (einsatzItem.Status == EinsatzStatus.GEPLANT.Id || einsatzItem.isDurchgefuehrt()) {
                        Iterator<EinsatzItem> it = einsatzItemEdit.getEinsatz().Items.iterator();
                        while (it.hasNext()) {
                            EinsatzItem next = it.next();
                            // Another item blocks the start only if its externalId differs, its
                            // status is BEGONNEN and tempStart is set. The first such item shows
                            // the warning toast and returns, so only the modified flag has
                            // changed.
                            if (next.externalId != einsatzItemEdit.item.externalId && next.Status == EinsatzStatus.BEGONNEN.Id && next.tempStart != null) {
                                einsatzItemEdit.showToast(Toast.LENGTH_SHORT, einsatzItemEdit.getString(R.string.warn_leistzuord_details_lz_run));
                                return;
                            }
                        }
                        // IstDauer comes from the picker only while the durchgefuehrt switch is
                        // on. For example, a picker value of 15 with the switch off gives IstDauer
                        // 0, and the picker is reset to 0 too.
                        if (!einsatzItemEdit.switchDurchgefuehrt.getChecked()) {
                            einsatzItemEdit.item.IstDauer = 0;
                            einsatzItemEdit.dauerPicker.setValue(0);
                        } else {
                            einsatzItemEdit.item.IstDauer = einsatzItemEdit.dauerPicker.getValue();
                        }
                        einsatzItemEdit.item.start();
                        einsatzItemEdit.switchDauerFix.setCheckedInternal(einsatzItemEdit.item.DauerFix, false);
                        einsatzItemEdit.saveItem();
                        VivendiAlert.scheduleLeistungAlert(true, einsatzItemEdit.item, einsatzItemEdit);
                    }
                    // This runs after either branch, and also when the status matches neither of
                    // them.
                    einsatzItemEdit.updateDauerDisplay(true);
                }
                break;
            default:
                EinsatzItemEdit einsatzItemEdit2 = this.activity;
                // Selections with id -1 or 0 are ignored, and no toast is shown.
                if (einsatzItemEdit2.dateiablageSpinner.getSelectedId() != -1 && einsatzItemEdit2.dateiablageSpinner.getSelectedId() != 0) {
                    // The entry is looked up on every click. If the lookup gives null, the field
                    // reads below fail inside the try and end in the error toast.
                    StandardDokumentVerknuepfung standardDokumentVerknuepfung = (StandardDokumentVerknuepfung) AppServices.verknuepfteDokumenteService.dao.findById(einsatzItemEdit2.dateiablageSpinner.getSelectedId());
                    try {
                        // When this flag is true, a SyncTask2 with trigger AD_HOC_GET is started
                        // for the DokumentId and DokumentName. The icon is refreshed at once,
                        // without waiting for the sync.
                        if (einsatzItemEdit2.dateiablageIstInhaltFrei) {
                            einsatzItemEdit2.startSync(new SyncTask2(SyncLogTrigger.AD_HOC_GET, standardDokumentVerknuepfung.DokumentId, einsatzItemEdit2, standardDokumentVerknuepfung.DokumentName, 0));
                            einsatzItemEdit2.updateDateiablageIcon();
                        } else {
                            AsyncTask viewDataLoadTask = new ViewDataLoadTask(einsatzItemEdit2, 0);
                            // execute takes a varargs array, so the list holding the single
                            // DokumentId is wrapped in a one-element array.
                            ArrayList[] lists = new ArrayList[1];
                            ArrayList arrayList = new ArrayList();
                            arrayList.add(standardDokumentVerknuepfung.DokumentId);
                            lists[0] = arrayList;
                            // The wait toast is shown before execute(), so it appears as the task
                            // starts.
                            Toast.makeText(einsatzItemEdit2, R.string.massnahmen_planung_edit_warten, Toast.LENGTH_SHORT).show();
                            viewDataLoadTask.execute(lists);
                        }
                    } catch (Exception unused) {
                        Toast.makeText(einsatzItemEdit2, R.string.massnahmen_planung_edit_fehler, Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }
}
