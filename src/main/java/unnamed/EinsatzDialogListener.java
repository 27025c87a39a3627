/*
 * Handles dialog button clicks without touching the dialog. For kind 0, onClick only reads
 * EinsatzDetails.NO_VALUE into a local; for any other kind it returns at once. Neither dialog nor
 * which is read.
 */
package unnamed;

import android.content.DialogInterface;

import de.peltevia.vivendimobil.gui.einsatz.EinsatzDetails;

/**
 * DialogInterface.OnClickListener used by EinsatzDetails.
 */
public final class EinsatzDialogListener implements DialogInterface.OnClickListener {
    public final int kind;

    public EinsatzDialogListener(int kind) {
        this.kind = kind;
    }

    private final void ignoreClick(DialogInterface dialog, int which) {}

    @Override
    public final void onClick(android.content.DialogInterface dialog, int which)  {
        int mode = this.kind;
        switch (mode) {
            case 0: {
                int value = EinsatzDetails.NO_VALUE;
                break;
            }
        }
    }
}
