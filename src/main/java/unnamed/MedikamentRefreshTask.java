/*
 * Runnable that, for kind 0, saves each MedikamentVerordnung in the screen's scannedVerordnungen
 * with the flag true and refreshes the screen's list, and for any other kind shows the
 * scan-success dialog.
 */
package unnamed;

import de.peltevia.vivendimobil.data.classes.Medikament.MedikamentVerordnung;
import de.peltevia.vivendimobil.gui.medikament.KlientMedikamente;

import java.util.ArrayList;

public final class MedikamentRefreshTask implements Runnable {
    public final int kind;
    public final KlientMedikamente screen;

    public MedikamentRefreshTask(int i, KlientMedikamente klientMedikamente) {
        this.kind = i;
        this.screen = klientMedikamente;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                KlientMedikamente k = screen;
                for (MedikamentVerordnung m : k.scannedVerordnungen) {
                    // The adapter notify and list refresh run after every saved record, so n
                    // records trigger n refreshes and an empty list triggers none; a null list
                    // throws NullPointerException.
                    AppServices.valueFilter.saveRecord(m, true);
                    k.listAdapter.notifyDataSetChanged();
                    k.refreshList();
                }
                break;
            default:
                // Reads KlientMedikamente's static state before showing the dialog.
                int staticValue = KlientMedikamente.DEFAULT_VALUE;
                screen.showScanSuccessDialog();
                break;
        }
    }
}
