/*
 * Dialog button listener that asks EinsatzDetails to check medication before saving, passing false
 * and the stored saveFlag.
 */
package unnamed;

import android.content.DialogInterface;

import de.peltevia.vivendimobil.gui.einsatz.EinsatzDetails;

public final class EinsatzConfirmListener implements DialogInterface.OnClickListener {
    public final EinsatzDetails details;
    public final boolean saveFlag;

    public EinsatzConfirmListener(EinsatzDetails einsatzDetails, boolean z) {
        this.details = einsatzDetails;
        this.saveFlag = z;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = EinsatzDetails.NO_VALUE;
        // The clicked button index is ignored, so every button using this listener triggers the
        // same check.
        this.details.checkMedikamentBeforeSave(false, this.saveFlag);
    }
}
