/*
 * Handles the result of a signature-service access request made for a FilledDokumentEdit screen.
 * On success with a SignoAccess object it checks and enables the sign-service box and opens
 * WebViewBrowser for a result; with no object, or on error, it discards the document, shows the
 * sign-service error text and re-enables both buttons. Each path then calls the RequestObserver
 * method so the shared progress and error-message handling still run.
 */
package unnamed;

import android.content.Intent;

import de.peltevia.vivendimobil.data.classes.SignoAccess;
import de.peltevia.vivendimobil.gui.WebViewBrowser;
import de.peltevia.vivendimobil.gui.dateiablage.FilledDokumentEdit;
import de.peltevia.vivendimobil5.R;

public final class SignoCallback extends RequestObserver {
    public final FilledDokumentEdit documentEdit;

    public SignoCallback(FilledDokumentEdit filledDokumentEdit) {
        super(filledDokumentEdit);
        this.documentEdit = filledDokumentEdit;
    }

    @Override
    public final void onError(Throwable th) {
        FilledDokumentEdit filledDokumentEdit = this.documentEdit;
        // isReady is set only on this error path, never in onSuccess.
        filledDokumentEdit.isReady = true;
        FilledDokumentEdit.discardDocument(filledDokumentEdit);
        filledDokumentEdit.signServiceCheckBox.setErrorText(filledDokumentEdit.getString(R.string.dateiablage_error_sign_service));
        filledDokumentEdit.leftButton.setEnabled(true);
        filledDokumentEdit.rightButton.setEnabled(true);
        super.onError(th);
    }

    @Override
    public final void onSuccess(SyncResult syncTask3) {
        // syncTask3 must be non-null here, and its storedObject must be null or a SignoAccess, or
        // the cast throws ClassCastException.
        SignoAccess signoAccess = (SignoAccess) syncTask3.storedObject;
        FilledDokumentEdit filledDokumentEdit = this.documentEdit;
        if (signoAccess != null) {
            filledDokumentEdit.signServiceCheckBox.setChecked(true);
            filledDokumentEdit.signServiceCheckBox.setEnabled(true);
            Intent intent = new Intent(filledDokumentEdit, WebViewBrowser.class);
            // setFlags replaces any flags set earlier.
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("IN_PARAM_WEB_SERVICE", 2);
            intent.putExtra("IN_PARAM_SIGNOTEC_DOCUMENT", signoAccess);
            // Request code 1000 lets the screen match the browser's result when it comes back.
            filledDokumentEdit.startActivityWithRequestCode(1000, intent);
        } else {
            FilledDokumentEdit.discardDocument(filledDokumentEdit);
            filledDokumentEdit.signServiceCheckBox.setErrorText(filledDokumentEdit.getString(R.string.dateiablage_error_sign_service));
            filledDokumentEdit.leftButton.setEnabled(true);
            filledDokumentEdit.rightButton.setEnabled(true);
        }
        // Runs after either branch so the base handling clears lastErrorMessage, closes progress
        // and may refresh the screen.
        super.onSuccess(syncTask3);
    }
}
