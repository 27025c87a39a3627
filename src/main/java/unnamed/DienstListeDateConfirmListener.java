/*
 * Reacts to the positive button of a Material date picker on a DienstListe by copying dateFilter's
 * date into selectedDatum and then refreshing the list.
 */
package unnamed;

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;

import de.peltevia.vivendimobil.gui.dienst.DienstListe;

public final class DienstListeDateConfirmListener implements MaterialPickerOnPositiveButtonClickListener {
    public final int variant;
    public final DienstListe dienstListe;

    public DienstListeDateConfirmListener(DienstListe dienstListe, int variant) {
        this.variant = variant;
        this.dienstListe = dienstListe;
    }

    @Override // com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener
    public final void onPositiveButtonClick(Object selection) {
        int variant = this.variant;
        DienstListe dienstListe = this.dienstListe;
        // Both branches run the same steps, so variant has no effect, and the selection argument
        // is not read; the date comes from dateFilter.
        switch (variant) {
            case 0:
                // Copying happens before refreshList, so the refresh runs once selectedDatum
                // already holds the new date.
                dienstListe.selectedDatum.setDate(dienstListe.dateFilter.getDate());
                dienstListe.refreshList();
                return;
            default:
                dienstListe.selectedDatum.setDate(dienstListe.dateFilter.getDate());
                dienstListe.refreshList();
                return;
        }
    }
}
