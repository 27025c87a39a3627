/*
 * Routes child-action callbacks from the client edit screen to the chooser each field needs. Kinds
 * 0 and 1 open the nationality chooser for the first or the second nationality field. Kind 2 and
 * any other kind build an explicit intent to ChooseList for one list type and start it for a
 * result through the screen. The callback's position, view and item id are ignored; the stored
 * kind alone decides the action.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import de.peltevia.vivendimobil.data.classes.GlobalInit;
import de.peltevia.vivendimobil.gui.ChooseList;
import de.peltevia.vivendimobil.gui.KlientEdit;

public final class KlientEditClickListener implements ChildActionListener {
    // Selects which chooser is opened
    public final int kind;
    public final KlientEdit edit;

    public KlientEditClickListener(KlientEdit edit, int kind) {
        this.kind = kind;
        this.edit = edit;
    }

    @Override
    public final void onChildAction(int position, View view, int itemId) {
        int kind = this.kind;
        KlientEdit klientEdit = this.edit;
        switch (kind) {
            case 0:
                // Each nationality field uses its own request code, 1009 or 1010, so the two choosers are
                // not mixed up.
                KlientEdit.openNationalityChooser(klientEdit, 1009, klientEdit.nationalitaetSpinner);
                return;
            case 1:
                KlientEdit.openNationalityChooser(klientEdit, 1010, klientEdit.nationalitaet2Spinner);
                return;
            case 2: {
                int defaultCode = KlientEdit.DEFAULT_CODE;
                // The intent carries the list type, an editable flag and the current selection
                // given by its numeric id. Request code 1005 lets the screen tell this result
                // apart from the others.
                Intent intent = new Intent(klientEdit, ChooseList.class);
                intent.putExtra("CHOOSE_LIST_TYPE", GlobalInit.GlobalInitType.Volksgruppe.getId());
                intent.putExtra("IN_PARAM_EDIT_TEXT", true);
                intent.putExtra("IN_SELECTED_ELEMENT_INT", klientEdit.volksgruppeSpinner.getSelectedId());
                klientEdit.startActivityWithRequestCode(1005, intent);
                return;
            }
            default: {
                int defaultCode = KlientEdit.DEFAULT_CODE;
                Intent intent = new Intent(klientEdit, ChooseList.class);
                intent.putExtra("CHOOSE_LIST_TYPE", GlobalInit.GlobalInitType.Glaubensrichtung.getId());
                intent.putExtra("IN_PARAM_EDIT_TEXT", true);
                // Unlike the chooser above, this one passes the current selection as its data text
                // under a different extra key, not as an id. It also uses its own request code,
                // 1006.
                intent.putExtra("IN_PARAM_SELECTED_TEXT", klientEdit.glaubensrichtungSpinner.getSelectedData());
                klientEdit.startActivityWithRequestCode(1006, intent);
                return;
            }
        }
    }
}
