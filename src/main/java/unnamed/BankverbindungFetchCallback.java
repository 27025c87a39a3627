/*
 * Handles the reply to a bank connection lookup for the client bank edit screen. On either outcome
 * it runs the base handling and then hides the screen's progress. On success it copies the bank
 * name and BIC into the screen's pickers, or shows a short toast when nothing was returned.
 */
package unnamed;

import android.widget.Toast;

import de.peltevia.vivendimobil.data.classes.KlientBankverbindung;
import de.peltevia.vivendimobil.gui.klient.KlientBankEdit;
import de.peltevia.vivendimobil5.R;

public final class BankverbindungFetchCallback extends AbstractResponseCallback {
    public final KlientBankEdit screen;

    public BankverbindungFetchCallback(KlientBankEdit klientBankEdit) {
        super(klientBankEdit);
        this.screen = klientBankEdit;
    }

    @Override
    public final void onError(Throwable throwable) {
        // The base handling runs before the progress indicator is hidden, and the same order is
        // kept on the success path.
        super.onError(throwable);
        this.screen.hideProgress();
    }

    @Override
    public final void onSuccess(SyncResult syncResult) {
        super.onSuccess(syncResult);
        this.screen.hideProgress();
        // storedObject is cast without a type check, so any non-null result must be a
        // KlientBankverbindung.
        if (syncResult.storedObject != null) {
            KlientBankverbindung data = (KlientBankverbindung)syncResult.storedObject;
            this.screen.bankNamePicker.setText(data.Bank);
            this.screen.bicPicker.setText(data.BIC);
        } else {
            Toast.makeText(this.screen.getApplicationContext(), R.string.klient_bank_edit_fetch_error_no_result, Toast.LENGTH_SHORT).show();
        }
    }
}
