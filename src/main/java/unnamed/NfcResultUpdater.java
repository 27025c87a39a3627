package unnamed;

import android.widget.Toast;
import de.peltevia.vivendimobil.gui.nfc.ReaderWriterNFC;
import de.peltevia.vivendimobil5.R;

public final class NfcResultUpdater implements Runnable {
    public final UiActionRunnable holder;

    public NfcResultUpdater(UiActionRunnable holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        // The holder's target must be a ReaderWriterNFC, or this cast throws. Views are touched, so
        // this must run on the UI thread.
        ReaderWriterNFC nfc = (ReaderWriterNFC) this.holder.target;
        nfc.writeConfirmDialog.dismiss();
        nfc.showToast(Toast.LENGTH_SHORT, nfc.getString(R.string.nfc_reader_writer_ok));
        nfc.readKlientSpinner.setText(nfc.writeKlientSpinner.getText());
        nfc.readTagIdPicker.setText(nfc.writeTagIdPicker.getText());
    }
}
