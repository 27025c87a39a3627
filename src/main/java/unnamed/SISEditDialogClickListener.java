/*
 * Handles a dialog button by saving the SIS being edited and returning the screen to read-only
 * mode. Kind 0 then also opens KlientSIS with request code 3002, while any other kind stays on the
 * screen. The button that was pressed is not read; the stored kind alone decides.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import de.peltevia.vivendimobil.gui.sis.KlientSIS;
import de.peltevia.vivendimobil.gui.sis.SISEdit;

public final class SISEditDialogClickListener implements DialogInterface.OnClickListener {
    // Selects whether KlientSIS is opened after saving
    public final int kind;
    public final SISEdit edit;

    public SISEditDialogClickListener(SISEdit edit, int kind) {
        this.kind = kind;
        this.edit = edit;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        int kind = this.kind;
        SISEdit sisEdit = this.edit;
        switch (kind) {
            case 0: {
                int defaultIndex = SISEdit.DEFAULT_INDEX;
                // The screen leaves edit mode before saveSis. If saveSis throws, setModified(false)
                // and refreshView are skipped.
                sisEdit.readOnly = true;
                sisEdit.saveSis();
                sisEdit.setModified(false);
                sisEdit.refreshView();
                // Runs only after saveSis, setModified and refreshView have returned, so KlientSIS
                // opens on top of a screen that is already read-only and marked unmodified.
                sisEdit.startActivityWithRequestCode(3002, new Intent(sisEdit.getBaseContext(), KlientSIS.class));
                return;
            }
            default: {
                int defaultIndex = SISEdit.DEFAULT_INDEX;
                sisEdit.readOnly = true;
                sisEdit.saveSis();
                sisEdit.setModified(false);
                sisEdit.refreshView();
                return;
            }
        }
    }
}
