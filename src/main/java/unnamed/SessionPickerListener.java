/*
 * Listens for the positive button of a Material date picker. For every kind it clears the session
 * list's activated position and reloads the list, and the picked value itself is not read.
 */
package unnamed;

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;

import de.peltevia.vivendimobil.gui.sitzung.SitzungListe;

public final class SessionPickerListener implements MaterialPickerOnPositiveButtonClickListener {
    public final int kind;
    public final SitzungListe sessionList;

    public SessionPickerListener(SitzungListe sessionList, int kind) {
        this.kind = kind;
        this.sessionList = sessionList;
    }

    @Override
    public final void onPositiveButtonClick(Object obj) {
        int i = this.kind;
        SitzungListe sitzungListe = this.sessionList;
        switch (i) {
            case 0:
                int i2 = SitzungListe.DEFAULT_INDEX;
                // -1 is set before refreshList, so the reloaded list shows no row as active.
                sitzungListe.activatedPosition = -1;
                sitzungListe.refreshList();
                break;
            default:
                int i3 = SitzungListe.DEFAULT_INDEX;
                sitzungListe.activatedPosition = -1;
                sitzungListe.refreshList();
                break;
        }
    }
}
