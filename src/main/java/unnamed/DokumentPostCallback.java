package unnamed;

import de.peltevia.vivendimobil.gui.dateiablage.FilledDokumentEdit;
import de.peltevia.vivendimobil5.R;

/**
 * Observer for posting a filled document: on error the edit screen is reset so the user can
 * try again, on success the document is submitted.
 */
public final class DokumentPostCallback extends RequestObserver {
    public final FilledDokumentEdit dokumentEdit;

    public DokumentPostCallback(FilledDokumentEdit dokumentEdit) {
        super(dokumentEdit, true, true);
        this.dokumentEdit = dokumentEdit;
    }

    /**
     * After the base error handling, the form becomes ready again, the pending document is
     * discarded and the error is shown on the post checkbox.
     */
    @Override
    public final void onError(Throwable t) {
        super.onError(t);
        final FilledDokumentEdit dokumentEdit = this.dokumentEdit;
        dokumentEdit.isReady = true;

        FilledDokumentEdit.discardDocument(dokumentEdit);

        dokumentEdit.postCheckBox.setError(dokumentEdit.getString(R.string.dateiablage_error_post_data));

        // re-enable the buttons so the edit can be retried
        dokumentEdit.leftButton.setEnabled(true);
        dokumentEdit.rightButton.setEnabled(true);
    }

    /**
     * The base success handling runs before the document is submitted.
     */
    @Override
    public final void onSuccess(SyncResult response) {
        super.onSuccess(response);
        this.dokumentEdit.submitFilledDocument();
    }
}
