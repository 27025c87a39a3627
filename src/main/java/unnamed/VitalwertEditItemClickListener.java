/*
 * Handles child actions from a VitalwertEdit screen in one of two ways fixed by the selector.
 * Selector 0 opens ChooseList, passing callerID as the list type, childAction as the preselected
 * element and the current artSpinner id as an extra parameter; any other value marks the edit as
 * modified and schedules a chart update after 750 ms.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import de.peltevia.vivendimobil.gui.ChooseList;
import de.peltevia.vivendimobil.gui.vitalwert.VitalwertEdit;

public final class VitalwertEditItemClickListener implements ChildActionListener {

    public final VitalwertEdit edit;
    public final int selector;

    public VitalwertEditItemClickListener(VitalwertEdit edit, int selector) {
        this.edit = edit;
        this.selector = selector;
    }

    @Override
    public void onChildAction(int callerID, View childElement, int childAction) {
        VitalwertEdit edit = this.edit;
        switch (selector) {
            case 0:
                Intent intent = new Intent(edit, ChooseList.class);
                intent.putExtra("CHOOSE_LIST_TYPE", callerID);
                intent.putExtra("IN_SELECTED_ELEMENT_INT", childAction);
                intent.putExtra("IN_PARAM_INT_PARAM", edit.artSpinner.getSelectedId());
                // callerID also serves as the request code, so the returned choice can be matched
                // to the list type that was opened.
                edit.startActivityWithRequestCode(callerID, intent);
                break;
            case 1:
            default:
                edit.setModified(true);
                edit.updateChartDelayed(750L);
        }

    }
}
