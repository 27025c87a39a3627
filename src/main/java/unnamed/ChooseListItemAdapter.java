/*
 * A ChooseListAdapter whose rows show each item's toString() as title text, so items of any type
 * can be listed.
 */
package unnamed;

import de.peltevia.vivendimobil.gui.ChooseList;

import java.util.List;

public final class ChooseListItemAdapter extends ChooseListAdapter {
    public ChooseListItemAdapter(ChooseList activity, ChooseList owner, int titleTextResId, List items) {
        super(activity, owner, titleTextResId, items);
    }

    @Override
    public final void bindItem(ListItemHolder pHolder, Object pItem) {
        pHolder.titleText.setText(pItem.toString());
    }
}
