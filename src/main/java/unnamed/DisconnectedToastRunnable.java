/*
 * Shows a long toast with the disconnected-state text on the captured barcode list's activity each
 * time it runs; Toast needs a thread with a Looper, usually the main thread.
 */
package unnamed;

import android.widget.Toast;

import de.peltevia.vivendimobil.gui.BarcodeScanListeKDC;
import de.peltevia.vivendimobil5.R;

public final class DisconnectedToastRunnable implements Runnable {
    public final /* synthetic */ BarcodeScanListeKDC this$0;

    public DisconnectedToastRunnable(BarcodeScanListeKDC barcodeScanListeKDC) {
        this.this$0 = barcodeScanListeKDC;
    }

    @Override
    public final void run() {
        // The owner's activity is the context and supplies
        // the disconnected-state text.
        Toast.makeText(this.this$0.activity, this.this$0.getString(R.string.barcodelist_state_disconnected), Toast.LENGTH_LONG).show();
    }
}
