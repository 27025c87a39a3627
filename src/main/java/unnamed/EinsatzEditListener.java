/*
 * Handles two callbacks from the EinsatzEdit screen: a checkbox toggle and a child-row action. A
 * toggle flips the status of the EinsatzItem held in the checkbox tag and sets a shared flag under
 * EINSATZ_CALC_FLAG. A row action loads the assignments of the current tour and opens ChooseList
 * for a pick, started through the editor with request code 1000.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import de.peltevia.vivendimobil.data.classes.EinsatzItem;
import de.peltevia.vivendimobil.gui.ChooseList;
import de.peltevia.vivendimobil.gui.base.controls.MyCheckBox;
import de.peltevia.vivendimobil.gui.einsatz.EinsatzEdit;

import java.util.ArrayList;

public final class EinsatzEditListener implements ChildActionListener, CheckBoxListener {
    public final EinsatzEdit editor;

    public EinsatzEditListener(EinsatzEdit editor) {
        this.editor = editor;
    }

    @Override
    public void onCheckChanged(MyCheckBox box, boolean checked) {
        // The checkbox tag must hold an EinsatzItem; any other tag fails the cast.
        EinsatzItem item = (EinsatzItem) box.getTag();
        this.editor.toggleItemStatus(item);
        AppServices.hashFilter.setValue("EINSATZ_CALC_FLAG", Boolean.TRUE);
    }

    @Override
    public void onChildAction(int type, View view, int idx) {
        ArrayList list = new ArrayList<>();
        TourTimeDao dao = AppServices.ownerFilter;

        // The list goes into the Intent as a Serializable, so every element must be serializable
        // at runtime.
        list.addAll(dao.getEinsatzForTour(this.editor.getCurrentEinsatz().TourId));
        Intent intent = new Intent(this.editor, ChooseList.class);
        intent.putExtra("CHOOSE_LIST_TYPE", type);
        intent.putExtra("IN_SELECTED_ELEMENT_INT", idx);
        intent.putExtra("IN_PARAM_DATA_ARRAY", list);
        intent.putExtra("CHOOSE_LIST_TYPE", type);
        this.editor.startActivityWithRequestCode(1000, intent);
    }
}
