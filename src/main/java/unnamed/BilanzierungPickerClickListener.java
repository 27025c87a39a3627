/*
 * Reloads the list held by the KlientBilanzierungen instance whenever the user confirms a Material
 * date picker. The value the picker passes in is ignored.
 */
package unnamed;

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;

import de.peltevia.vivendimobil.gui.bilanzierung.KlientBilanzierungen;

public final class BilanzierungPickerClickListener implements MaterialPickerOnPositiveButtonClickListener {
    public final int kind;
    public final KlientBilanzierungen bilanzierungen;

    public BilanzierungPickerClickListener(KlientBilanzierungen klientBilanzierungen, int i) {
        this.kind = i;
        this.bilanzierungen = klientBilanzierungen;
    }

    @Override
    public final void onPositiveButtonClick(Object obj) {
        // The kind 0 branch and the default branch both call refreshList, so every kind value
        // gives the same result. Kind only records which picker the listener was created for.
        switch (this.kind) {
            case 0: {
                int unused = KlientBilanzierungen.DEFAULT_MODE;
                this.bilanzierungen.refreshList();
                return;
            }
            default: {
                int unused = KlientBilanzierungen.DEFAULT_MODE;
                this.bilanzierungen.refreshList();
                return;
            }
        }
    }
}
