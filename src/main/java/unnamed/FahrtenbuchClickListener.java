/*
 * Forwards a click to the FahrtenbuchEdit screen's onButtonClicked, with the flag chosen by the
 * selector fixed at construction, so two selector values give two listener behaviours.
 */
package unnamed;

import android.view.View;

import de.peltevia.vivendimobil.gui.FahrtenbuchEdit;

public final class FahrtenbuchClickListener implements View.OnClickListener {
    public final int classId;
    public final FahrtenbuchEdit edit;

    public FahrtenbuchClickListener(FahrtenbuchEdit fahrtenbuchEdit, int i) {
        this.classId = i;
        this.edit = fahrtenbuchEdit;
    }

    @Override
    public final void onClick(View view) {
        // Selector 0 passes false; any other value passes true, so a value outside 0 and 1 acts
        // like 1.
        switch (this.classId) {
            case 0: {
                int requestCode = FahrtenbuchEdit.REQUEST_CODE;
                this.edit.onButtonClicked(false);
                return;
            }
            default: {
                int requestCode = FahrtenbuchEdit.REQUEST_CODE;
                this.edit.onButtonClicked(true);
                return;
            }
        }
    }
}
