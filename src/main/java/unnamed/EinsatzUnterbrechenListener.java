/*
 * Handles the check boxes and row actions of the EinsatzUnterbrechen screen. A check flips the
 * tagged item between planned and done, then refreshes the screen. A row action opens a choice
 * list of the tour's Einsätze under request code 1000.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import de.peltevia.vivendimobil.data.classes.EinsatzItem;
import de.peltevia.vivendimobil.data.classes.EinsatzStatus;
import de.peltevia.vivendimobil.gui.ChooseList;
import de.peltevia.vivendimobil.gui.base.controls.MyCheckBox;
import de.peltevia.vivendimobil.gui.einsatz.EinsatzUnterbrechen;

import java.util.ArrayList;

public final class EinsatzUnterbrechenListener implements CheckBoxListener, ChildActionListener {

    public final EinsatzUnterbrechen activity;

    public EinsatzUnterbrechenListener(EinsatzUnterbrechen activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckChanged(final MyCheckBox checkBox, boolean isChecked) {
        final EinsatzItem item = (EinsatzItem) checkBox.getTag();
        if (item != null) {
            // The new status comes from the item's current status, not from isChecked: a done item
            // becomes planned, and any other item becomes done.
            if (item.isDurchgefuehrt()) {
                item.Status = EinsatzStatus.GEPLANT.Id;
            } else {
                item.Status = EinsatzStatus.DURCHGEFUEHRT.Id;
            }

            activity.setModified(true);
            activity.itemAdapter.notifyDataSetChanged();
            activity.updateCopySwitch();
        }
    }

    @Override
    public void onChildAction(final int code, final View view, final int position) {
        // Holds each Einsatz of the current Einsatz's tour; position is passed as the preselected
        // element.
        ArrayList einsaetze = new ArrayList<>();
        einsaetze.addAll(AppServices.ownerFilter.getEinsatzForTour(activity.getEinsatz().TourId));
        Intent intent = new Intent(activity, ChooseList.class);
        intent.putExtra("CHOOSE_LIST_TYPE", code);
        intent.putExtra("IN_SELECTED_ELEMENT_INT", position);
        intent.putExtra("IN_PARAM_DATA_ARRAY", einsaetze);
        intent.putExtra("CHOOSE_LIST_TYPE", code);
        activity.startActivityWithRequestCode(1000, intent);
    }
}
