/*
 * Handles clicks for two fragments, chosen by the label passed along with the fragment. Label 0
 * treats the clicked view as a CheckedItemsView inside a WundVerlaufEintragFragment and opens
 * ChooseCheckList with that view's valid choices and its current checks. Any other label switches
 * the speech assistant of a SpeechAssistantFragment. The fragment and the view must be of the
 * types the label expects, or the casts throw.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import de.peltevia.vivendimobil.data.classes.GlobalInit;
import de.peltevia.vivendimobil.data.classes.speechAssistant.SpeechAssistantManager;
import de.peltevia.vivendimobil.data.classes.viva.SpeechAssistantType;
import de.peltevia.vivendimobil.gui.ChooseCheckList;
import de.peltevia.vivendimobil.gui.base.controls.CheckedItemsView;

import java.util.ArrayList;

public final class ClickHandler5 implements View.OnClickListener {
    public final int label;
    public final Fragment fragment;

    public ClickHandler5(Fragment fragment, int label) {
        this.label = label;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.label) {
            case 0:
                WundVerlaufEintragFragment wundVerlaufEintragFragment = (WundVerlaufEintragFragment) this.fragment;
                CheckedItemsView checkedItemsView = (CheckedItemsView) view;
                ArrayList arrayList = new ArrayList();
                // Each valid init of the view's filter becomes a ParcelableDbObject built from its
                // external id, the filter id and InitCont, which together form the list the
                // chooser shows.
                for (GlobalInit init : (ArrayList<GlobalInit>) AppServices.globalInitWunddatenelementQueries.getValidInits(checkedItemsView.filterId)) {
                    arrayList.add(new ParcelableDbObject(init.externalId, checkedItemsView.filterId, init.InitCont));
                }
                // The subtitle describes the same filter id whose inits fill the list.
                String subtitle = AppServices.categoryFilter.describeRecord(checkedItemsView.filterId);
                Intent intent = new Intent((BaseActivity) wundVerlaufEintragFragment.getActivity(), ChooseCheckList.class);
                intent.putExtra("CHOOSE_LIST_TYPE", 1000);
                intent.putExtra("IN_PARAM_DATA_ARRAY_CHECK_LIST", arrayList);
                intent.putExtra("IN_PARAM_CHECKED_ELEMENTS", checkedItemsView.getCheckedItemsInteger());
                intent.putExtra("IN_PARAM_ENABLE_TEXTFILTER", 2);
                intent.putExtra("IN_PARAM_SUB_TITLE", subtitle);
                // The filter id is passed as the request code, which ties the result to this
                // view's filter.
                wundVerlaufEintragFragment.startActivityForCode(checkedItemsView.filterId, intent);
                return;
            default:
                // Every label value other than 0 takes this branch.
                SpeechAssistantFragment speechAssistantFragment = (SpeechAssistantFragment) this.fragment;
                // INVISIBLE and GONE both count as hidden.
                boolean visible = speechAssistantFragment.daldaroFragment.getVisibility() == View.VISIBLE;
                SpeechAssistantManager speechAssistantManager = speechAssistantFragment.assistantManager;
                // Toggles the assistant. VIVA is chosen while the daldaro view shows, otherwise
                // DALDARO.
                if (visible) {
                    speechAssistantManager.setActiveAssistant(SpeechAssistantType.VIVA);
                    return;
                } else {
                    speechAssistantManager.setActiveAssistant(SpeechAssistantType.DALDARO);
                    return;
                }
        }
    }
}
