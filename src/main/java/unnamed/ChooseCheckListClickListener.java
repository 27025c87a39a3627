/*
 * Handles a click in a WundAnamneseFragment by opening the ChooseCheckList activity for one of two
 * checklists. The kind chosen at construction picks the branch: 0 sends the items checked in
 * influenceFactorsView with list type 2 and request code 2002, and any other value sends
 * restrictionsView's items with list type 1 and request code 2003. Both branches pass the same
 * text-filter value and read-only false.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import de.peltevia.vivendimobil.gui.ChooseCheckList;

public final class ChooseCheckListClickListener implements View.OnClickListener {
    /**
     * Branch selector read on every click; only 0 is tested, so 1 and any other value all open the
     * restrictions list.
     */
    public final int kind;
    public final WundAnamneseFragment fragment;

    public ChooseCheckListClickListener(WundAnamneseFragment wundAnamneseFragment, int i) {
        this.kind = i;
        this.fragment = wundAnamneseFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        WundAnamneseFragment wundAnamneseFragment = this.fragment;
        switch (i) {
            case 0:
                Intent intent = new Intent(wundAnamneseFragment.requireActivity(), ChooseCheckList.class);
                intent.putExtra("CHOOSE_LIST_TYPE", 2);
                // Current checked items are read at click time, so the intent carries the
                // selection as it is when the button is pressed.
                intent.putExtra("IN_PARAM_CHECKED_ELEMENTS", wundAnamneseFragment.influenceFactorsView.getCheckedItemsInteger());
                intent.putExtra("IN_PARAM_ENABLE_TEXTFILTER", 2);
                intent.putExtra("IN_PARAM_READONLY", false);
                wundAnamneseFragment.startActivityForCode(2002, intent);
                break;
            default:
                Intent restrictionsIntent = new Intent(wundAnamneseFragment.requireActivity(), ChooseCheckList.class);
                restrictionsIntent.putExtra("CHOOSE_LIST_TYPE", 1);
                restrictionsIntent.putExtra("IN_PARAM_CHECKED_ELEMENTS", wundAnamneseFragment.restrictionsView.getCheckedItemsInteger());
                restrictionsIntent.putExtra("IN_PARAM_ENABLE_TEXTFILTER", 2);
                restrictionsIntent.putExtra("IN_PARAM_READONLY", false);
                wundAnamneseFragment.startActivityForCode(2003, restrictionsIntent);
                break;
        }
    }
}
