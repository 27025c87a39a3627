/*
 * Child-action listener that opens the ChooseList screen from MedikamentEditLogistikFragment and
 * waits for its result. The pick list type and the selected element index go into the intent as
 * extras.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import de.peltevia.vivendimobil.gui.ChooseList;

public final class LogistikChooseListClickListener implements ChildActionListener {
    public final int kind;
    public final MedikamentEditLogistikFragment fragment;

    public LogistikChooseListClickListener(MedikamentEditLogistikFragment medikamentEditLogistikFragment, int i) {
        this.kind = i;
        this.fragment = medikamentEditLogistikFragment;
    }

    @Override
    public final void onChildAction(int pickListType, View view, int elementIndex) {
        switch (this.kind) {
            case 0:
                Intent intent = new Intent((BaseActivity) this.fragment.getActivity(), ChooseList.class);
                intent.putExtra("CHOOSE_LIST_TYPE", pickListType);
                intent.putExtra("IN_SELECTED_ELEMENT_INT", elementIndex);
                // The list type also serves as the request code, so a returned result can be
                // matched to the list it came from.
                this.fragment.startActivityForCode(pickListType, intent);
                return;
            default:
                // Builds the same intent as kind 0, so kind does not change the behavior.
                Intent chooseIntent = new Intent((BaseActivity) this.fragment.getActivity(), ChooseList.class);
                chooseIntent.putExtra("CHOOSE_LIST_TYPE", pickListType);
                chooseIntent.putExtra("IN_SELECTED_ELEMENT_INT", elementIndex);
                this.fragment.startActivityForCode(pickListType, chooseIntent);
                return;
        }
    }
}
