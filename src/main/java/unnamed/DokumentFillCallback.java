/*
 * Handles the outcome of a document-fill request for a FilledDokumentEdit screen, running the base
 * RequestObserver handling first in both paths. On failure it sets isReady, discards the document,
 * shows an error on the fill checkbox and re-enables both buttons. On success it stores the
 * returned Dateiablage and its link record. For templates that can sign PDFs, it then opens the
 * web view when a signing access record exists locally, or fetches that record first. Otherwise it
 * finishes filling if a certain package is installed and shows a notice dialog if not.
 */
package unnamed;

import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.appcompat.app.AlertDialog;

import de.peltevia.vivendimobil.data.classes.Dateiablage;
import de.peltevia.vivendimobil.data.classes.LoggingEntry.SyncLogTrigger;
import de.peltevia.vivendimobil.data.classes.SignoAccess;
import de.peltevia.vivendimobil.gui.WebViewBrowser;
import de.peltevia.vivendimobil.gui.dateiablage.FilledDokumentEdit;
import de.peltevia.vivendimobil5.R;

public final class DokumentFillCallback
        extends RequestObserver {
    public final FilledDokumentEdit dokumentEdit;

    public DokumentFillCallback(FilledDokumentEdit dokumentEdit) {
        super(dokumentEdit);
        this.dokumentEdit = dokumentEdit;
    }

    @Override
    public void onError(Throwable error) {
        super.onError(error);

        FilledDokumentEdit dokumentEdit = this.dokumentEdit;
        dokumentEdit.isReady = true;
        FilledDokumentEdit.discardDocument(dokumentEdit);
        dokumentEdit.filloutCheckBox.setErrorText(dokumentEdit.getString(R.string.dateiablage_error_fill));
        dokumentEdit.leftButton.setEnabled(true);
        dokumentEdit.rightButton.setEnabled(true);
    }

    @Override
    public void onSuccess(SyncResult syncTask) {
        super.onSuccess(syncTask);

        FilledDokumentEdit dokumentEdit = this.dokumentEdit;
        dokumentEdit.filloutCheckBox.setChecked(true);
        dokumentEdit.filloutCheckBox.setEnabled(true);

        // The sync result's stored object carries the filled document, and its external id is then
        // used to look up the matching link record.
        dokumentEdit.dateiablage = syncTask.storedObject != null ? (Dateiablage) syncTask.storedObject : null;
        dokumentEdit.verknuepfung = AppServices.verknuepfungDao.findVerknuepfungByDateiablage(dokumentEdit.dateiablage.externalId);

        if (dokumentEdit.vorlage.canSignPDF()) {
            // Looks up a locally stored signing access record by the document's external id.
            // Whether it exists decides between opening the signing page now and fetching the
            // record first.
            SignoAccess access = (SignoAccess) AppServices.signoAccessDao.findByExtId(dokumentEdit.dateiablage.getExtId());
            if (access != null) {
                dokumentEdit.signServiceCheckBox.setChecked(true);
                dokumentEdit.signServiceCheckBox.setEnabled(true);
                int webServiceDefault = WebViewBrowser.WEB_SERVICE_PEP_WEB_SELF_SERVICE;
                // SINGLE_TOP reuses a WebViewBrowser already at the top of the stack instead of
                // stacking a second one; its result comes back under request code 1000.
                Intent intent = new Intent(dokumentEdit, WebViewBrowser.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("IN_PARAM_WEB_SERVICE", 2);
                intent.putExtra("IN_PARAM_SIGNOTEC_DOCUMENT", access);
                dokumentEdit.startActivityWithRequestCode(1000, intent);
            } else {
                SyncLogTrigger trigger = SyncLogTrigger.AD_HOC_GET;
                Integer extId = dokumentEdit.dateiablage.getExtId();
                // With no local access record, a sync task fetches it by the document's id and
                // hands the outcome to SignoCallback.
                PictureSyncTask syncTask2 = new PictureSyncTask(trigger, 9);
                syncTask2.objectId = extId;
                syncTask2.resumeWith(new SignoCallback(dokumentEdit));
            }
        } else {
            PackageManager pm = dokumentEdit.getPackageManager();
            try {
                // getPackageInfo throws NameNotFoundException when the package is absent, so this
                // acts as an install check: an installed package leads to finishFilling, a missing
                // one to the dialog.
                pm.getPackageInfo("de.peltevia.vivendi.pdfscanner.v1", 0);
                dokumentEdit.finishFilling();
            } catch (PackageManager.NameNotFoundException ignored) {
                AlertDialog.Builder builder = new AlertDialog.Builder(dokumentEdit);
                builder.setTitle(R.string.kontakt_edit_hinweis);
                builder.setMessage(R.string.dateiablage_vorlage_hinweis);
                builder.setPositiveButton(R.string.ok, new RunnableDialogClickListener(new DeferredCallRunnable2(dokumentEdit, 0), 0));
                builder.create().show();
            }
        }
    }
}
