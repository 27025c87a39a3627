package unnamed;

import android.content.Intent;
import android.view.View;

import de.peltevia.vivendimobil.data.classes.GlobalInit;
import de.peltevia.vivendimobil.gui.ChooseCheckList;
import de.peltevia.vivendimobil.gui.base.controls.CheckedItemsView;

import java.util.ArrayList;

/**
 * Click on a multiple-choice group of the wound wizard's course page (WundVerlaufEintragFragment):
 * opens the check list with the group's entries and the view's current selection. The result
 * comes back to the page under the group's id (onChildResult).
 */
public final class WunddatenCheckerClickListener implements View.OnClickListener {
    public final WundVerlaufEintragFragment fragment;
    public final int variant;

    public WunddatenCheckerClickListener(WundVerlaufEintragFragment fragment, int variant) {
        this.fragment = fragment;
        this.variant = variant;
    }

    @Override
    public final void onClick(View view) {
        CheckedItemsView itemsView = (CheckedItemsView) view;
        ArrayList arrayList = new ArrayList();
        for (Object o : AppServices.globalInitWunddatenelementQueries.getValidInits(itemsView.filterId)) {
            GlobalInit init = (GlobalInit) o;
            arrayList.add(new ParcelableDbObject(init.externalId, itemsView.filterId, init.InitCont));
        }
        Intent intent = new Intent(fragment.getActivity(), ChooseCheckList.class);
        intent.putExtra("CHOOSE_LIST_TYPE", 1000);
        intent.putExtra("IN_PARAM_DATA_ARRAY_CHECK_LIST", arrayList);
        intent.putExtra("IN_PARAM_CHECKED_ELEMENTS", itemsView.getCheckedItemsInteger());
        intent.putExtra("IN_PARAM_ENABLE_TEXTFILTER", 2);
        intent.putExtra("IN_PARAM_READONLY", fragment.readOnly);
        intent.putExtra("IN_PARAM_SUB_TITLE", AppServices.categoryFilter.describeRecord(itemsView.filterId));
        fragment.startActivityForCode(itemsView.filterId, intent);
    }
}
