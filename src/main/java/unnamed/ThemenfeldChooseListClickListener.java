/*
 * Opens the choice list for a measure's Themenfeld when a child action fires. It copies the shared
 * Themenfeld list and removes the entry labelled as having no Themenfeld, unless the measure
 * allows that option. It then starts ChooseList with the list type, the preselected position and
 * the filtered items, under request code 1000.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.EasyplanThemenfeld;
import de.peltevia.vivendimobil.gui.ChooseList;
import de.peltevia.vivendimobil.gui.planung.PlanungMassnahmeEditMassnahme;
import de.peltevia.vivendimobil5.R;

import java.util.Iterator;

public final class ThemenfeldChooseListClickListener implements ChildActionListener {
    public final PlanungMassnahmeEditMassnahme owner;

    public ThemenfeldChooseListClickListener(PlanungMassnahmeEditMassnahme editMassnahme) {
        owner = editMassnahme;
    }

    @Override
    public final void onChildAction(int groupPosition, View view, int childPosition) {
        // A copy of the shared list, so removing an entry below leaves it unchanged for every
        // other reader.
        MyArrayList items = new MyArrayList(AppServices.myListFilter.themenfeldList);

        PlanungMassnahmeEditMassnahme owner = this.owner;
        // When the measure may stay without a Themenfeld, the full list is offered unchanged.
        if (!owner.themenfeldOhneBezug) {
            // Drop the "no Themenfeld" entry from the choices
            Iterator iterator = items.iterator();
            EasyplanThemenfeld themenfeld = null;
            while (iterator.hasNext()) {
                EasyplanThemenfeld next = (EasyplanThemenfeld) iterator.next();
                // Entries are matched by exact equality with the localized label, and only the
                // first match is taken; a null Bezeichnung would throw NullPointerException here.
                if (next.Bezeichnung.equals(owner.getString(R.string.planung_massnahme_ohne_themenfeld))) {
                    themenfeld = next;
                    break;
                }
            }

            if (themenfeld != null) {
                items.remove(themenfeld);
            }
        }

        Intent intent = new Intent((BaseActivity) owner.getActivity(), ChooseList.class);
        // The group position is sent as the list type and the child position as the preselected
        // element.
        intent.putExtra("CHOOSE_LIST_TYPE", groupPosition);
        intent.putExtra("IN_SELECTED_ELEMENT_INT", childPosition);
        intent.putExtra("IN_PARAM_DATA_ARRAY", items);
        intent.putExtra("CHOOSE_LIST_TYPE", groupPosition);

        // Request code 1000 identifies this choice when the result comes back to the owner.
        owner.startActivityForCode(1000, intent);
    }
}
