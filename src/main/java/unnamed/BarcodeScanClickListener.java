/*
 * Performs one of four actions when a scanner screen's dialog is clicked, chosen by classId. 0
 * stores the clicked index on the screen, 1 starts a sync with the screen's syncTotal, 2
 * disconnects and clears the shared reader before closing the screen, and any other value only
 * closes the screen.
 */
package unnamed;

import android.content.DialogInterface;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil.gui.BarcodeScanListeKDC;

import pelvatia.kdc.sdk.KDCReader;

public final class BarcodeScanClickListener implements DialogInterface.OnClickListener {
    // selects which dialog action this listener performs
    public final int classId;
    public final BarcodeScanListeKDC scanner;

    public BarcodeScanClickListener(final BarcodeScanListeKDC scanner, final int classId) {
        this.classId = classId;
        this.scanner = scanner;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        switch (this.classId) {
            case 1: {
                this.scanner.startSync(this.scanner.syncTotal);
                return;
            }
            case 0: {
                // The click argument is stored unchanged, so it is a list position only when the
                // dialog shows a list.
                this.scanner.selectedDeviceIndex = n;
                return;
            }
            case 2: {
                KDCReader reader = Global.kdcReader;
                if (reader != null) {
                    reader.Disconnect();
                }
                // Cleared even when it was already null, so later code never finds a disconnected
                // reader in Global.
                Global.kdcReader = null;
                this.scanner.finish();
                return;
            }
            default: {
                this.scanner.finish();
                return;
            }
        }
    }
}
