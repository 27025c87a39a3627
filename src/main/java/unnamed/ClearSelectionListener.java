/*
 * Material date picker positive-button listener that clears the selected row of a
 * StempelzeitenListe and redraws it. The picked value passed in is never read.
 */
package unnamed;

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;

import de.peltevia.vivendimobil.gui.StempelzeitenListe;

public final class ClearSelectionListener implements MaterialPickerOnPositiveButtonClickListener {
    public final int kind;
    public final StempelzeitenListe stempelzeitenListe;

    public ClearSelectionListener(StempelzeitenListe stempelzeitenListe, int i) {
        this.kind = i;
        this.stempelzeitenListe = stempelzeitenListe;
    }

    @Override // com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener
    public final void onPositiveButtonClick(Object obj) {
        // Both branches are identical, so kind has no effect on what a confirmed pick does.
        switch (this.kind) {
            case 0:
                StempelzeitenListe stempelzeitenListe = this.stempelzeitenListe;
                // activatedPosition is reset before refreshList so the refresh already sees the
                // cleared value; reversing the two steps would redraw with the old selection.
                stempelzeitenListe.activatedPosition = -1;
                stempelzeitenListe.refreshList();
                return;
            default:
                StempelzeitenListe stempelzeitenListe2 = this.stempelzeitenListe;
                stempelzeitenListe2.activatedPosition = -1;
                stempelzeitenListe2.refreshList();
                return;
        }
    }
}
