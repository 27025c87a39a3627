/*
 * Binds one row of a hierarchical checklist filter and turns taps into changes to id sets held in
 * the adapter's parent filter store. Row taps and collapse-button taps share one onClick, which
 * tells them apart by view id. A row tap first resolves the clicked group, then edits that
 * filter's id set, and then asks the adapter to rebind the affected rows.
 */
package unnamed;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.gui.base.controls.CheckListItemView;
import de.peltevia.vivendimobil.gui.base.controls.MyMaterialCheckbox;
import de.peltevia.vivendimobil5.R;

import java.util.HashSet;

public final class CheckListItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    /**
     * Supplies the groups, the visible row list and the filter store that every click is resolved
     * through.
     */
    public final HierarchyFilterAdapter adapter;
    /**
     * Each view reference is whatever findViewById returned, so it is null when the inflated
     * layout lacks that id.
     */
    public TextView titleText = null;
    public TextView subtitleText = null;
    public TextView detailText = null;
    public ImageView icon1 = null;
    public ImageView icon2 = null;
    public View divider = null;
    public View dividerSpace = null;

    public final MyMaterialCheckbox checkBox;
    public final ImageButton collapseButton;

    public CheckListItemViewHolder(HierarchyFilterAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;

        this.titleText = itemView.findViewById(R.id.text1);
        this.subtitleText = itemView.findViewById(R.id.text2);
        this.detailText = itemView.findViewById(R.id.text3);
        this.divider = itemView.findViewById(R.id.checklistitemdivider);
        this.dividerSpace = itemView.findViewById(R.id.checklistitemdividerspace);

        this.checkBox = itemView.findViewById(R.id.mymaterialcheckbox);
        this.collapseButton = itemView.findViewById(R.id.item_collapse);
        if (collapseButton != null) {
            collapseButton.setOnClickListener(this);
        }
        this.icon1 = itemView.findViewById(R.id.iv_1);
        this.icon2 = itemView.findViewById(R.id.iv_2);

        // Handle click events on entire content view
        itemView.setOnClickListener(this);
    }

    /**
     * With high set, the row is never shown activated and the checkbox is made visible, so checked
     * is ignored. Otherwise the checkbox is hidden and the activated state mirrors checked.
     */
    public final void updateCheckState(boolean high, boolean checked) {
        if (high) {
            this.itemView.setActivated(false);
            if (checkBox != null) {
                checkBox.setVisibility(View.VISIBLE);
            }
        } else {
            if (checkBox != null) {
                checkBox.setVisibility(View.GONE);
            }
            this.itemView.setActivated(checked);
        }
    }

    @Override
    public final void onClick(final View view) {
    if (view.getId() == R.id.item_collapse) {
        // The group is looked up by this holder's binding position, and its form id is handed to
        // the adapter together with that position.
        int pos = getBindingAdapterPosition();
        SyncItemState group = adapter.getGroupAt(pos);
        adapter.onSelectionChanged(pos, group.formId);
        return;
    }

    // Any click that is not on the collapse button is taken as a row click, so the clicked view
    // must be a CheckListItemView whose tag is a non-null Integer, or the cast or unboxing throws.
    CheckListItemView item = (CheckListItemView) view;
    int formId = item.getFilterId();
    // get level of group from views tag:
    int level = (int) view.getTag();

    FilterTree store = adapter.parent.filterViewModel;
    SyncItemState clickedItem = null;

    // With no groups, clickedItem stays null and the click does nothing. Only the first group
    // decides which lookup is used, so every group is resolved the same way.
    if (adapter.getGroups().size() > 0) {
        if (adapter.getGroups().get(0).hasItems()) {
            // groups with sub items are resolved through the stored parent id:
            Integer parent = store.parentId;
            if (parent != null) {
                clickedItem = store.findItemById(parent);
            }
        } else {
            clickedItem = adapter.findGroup(formId, adapter.getGroups());
        }
    }

    if(clickedItem != null) {
         Integer groupId = clickedItem.formId;

        // Clicking a group that owns sub items selects nothing; it only stores the row's tag as
        // the parent id that the next click resolves through.
        if (clickedItem.hasItems()) {
            // has sub items
            store.parentId = (Integer) view.getTag();
        } else {
            // Does not have sub items
            HashSet<Integer> selectedLevelIds = store.getFilterIds(formId);
            int level2 = clickedItem.level;

            // Pinned groups act as single choice: clicking level 7 turns {3, 7} into {7}.
            if (clickedItem.pinned) {
                selectedLevelIds.clear();
                selectedLevelIds.add(level);
            } else {
                if (selectedLevelIds.contains(level)) {
                    selectedLevelIds.remove(level);
                } else {
                    selectedLevelIds.add(level);
                }
                // Clicking the group's own level selects or clears the whole group. With level 5
                // and children 11 and 12, an empty set becomes {5, 11, 12}, and clicking again
                // empties it.
                if (level == level2) {
                    if (!selectedLevelIds.contains(level)) {
                        selectedLevelIds.clear();
                    } else {
                        for (Object child : clickedItem.items) {
                            selectedLevelIds.add(((ParcelableDbObject) child).externalId);
                        }
                    }
                } else {
                    // the group entry is selected exactly when all other entries of the group are selected
                    if (clickedItem.pinned && clickedItem.loaded) {
                        SyncItemState parentGroup = store.findItemById(groupId);
                        HashSet<Integer> parentSelection = store.getFilterIds(groupId);
                        int itemCount = parentSelection.size();
                        int selectedItemCount = parentSelection.contains(parentGroup.level) ? itemCount - 1 : itemCount;
                        if (selectedItemCount == clickedItem.items.size() - 1) {
                            selectedLevelIds.add(clickedItem.level);
                        } else {
                            selectedLevelIds.remove(clickedItem.level);
                        }
                    } else {
                        // A child toggle drops the group's own level, so the header no longer
                        // shows as selected.
                        selectedLevelIds.remove(clickedItem.level);
                    }
                }
            }

            MyArrayList visibleItems = adapter.visibleItems;
            // The group's first and last visible rows bound the rebind, so begin 4 and end 7 give
            // a count of 7 - 4 + 1 = 4. RecyclerView hands the payload to onBindViewHolder, which
            // allows a partial rebind.
            int positionBegin = HierarchyFilterAdapter.indexOfGroup(groupId, visibleItems);
            int positionEnd = HierarchyFilterAdapter.lastIndexOfGroup(groupId, visibleItems);
            // update all sub items
            adapter.notifyItemRangeChanged(positionBegin, (positionEnd - positionBegin + 1), Integer.valueOf(1000));
            // and the group, too
            if (clickedItem.visible) {
                // When the group is visible, its header row sits just before the first child, so
                // one step back reaches it.
                positionBegin--;
                adapter.notifyItemChanged(positionBegin, Integer.valueOf(1000));
            }

        }
    }
}
}
