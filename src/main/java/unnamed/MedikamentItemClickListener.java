/*
 * Lets a tap anywhere on a list row of MedikamentEinnahmeEdit flip that row's checkbox, found
 * through the ListItemHolder stored as the row view's tag.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import de.peltevia.vivendimobil.gui.base.controls.MyCheckBox;
import de.peltevia.vivendimobil.gui.medikament.MedikamentEinnahmeEdit;

public final class MedikamentItemClickListener implements AdapterView.OnItemClickListener {
    public final MedikamentEinnahmeEdit medikamentEinnahmeEdit;

    public MedikamentItemClickListener(MedikamentEinnahmeEdit medikamentEinnahmeEdit) {
        this.medikamentEinnahmeEdit = medikamentEinnahmeEdit;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        MedikamentEinnahmeEdit medikamentEinnahmeEdit = this.medikamentEinnahmeEdit;
        // Taps are ignored on a read-only screen or when the view is null; rows without a holder
        // or checkbox are skipped as well.
        if (!medikamentEinnahmeEdit.readOnly && view != null) {
            ListItemHolder listItemHolder = (ListItemHolder) view.getTag();
            if (listItemHolder == null) {
                return;
            }
            MyCheckBox checkBox = listItemHolder.checkBox;
            if (checkBox != null) {
                // The current state is read first so the update sets its inverse; the position and
                // id arguments are never used.
                boolean checked = checkBox.getChecked();
                listItemHolder.checkBox.updateChecked(!checked, true);
            }
        }
    }
}
