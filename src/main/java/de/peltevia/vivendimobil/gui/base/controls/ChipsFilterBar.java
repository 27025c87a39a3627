/*
 * Filter bar that inflates filterbar_chips and rebuilds its FilterChipGroup from a FilterTree.
 * populateChips clears all chips and, for each tree item, decides which item and which set of
 * filter ids to pass to FilterChipGroup.addChips. setClickListeners sends clicks on the frame, the
 * filter icon and the chips to one FilterBarController. hasActiveChips reports whether any chip is
 * present.
 */
package de.peltevia.vivendimobil.gui.base.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import de.peltevia.vivendimobil5.R;

import java.util.HashSet;

import unnamed.FilterBarController;
import unnamed.FilterTree;
import unnamed.SyncItemState;

/**
 * Container für den Filterbereich in den Filterbar Nutzt {@link FilterChipGroup} für die Filter Chips Anzeige.
 */
public class ChipsFilterBar extends ConstraintLayout {

    public FilterChipGroup chipGroup = null;

    public ChipsFilterBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.filterbar_chips, this);
        this.chipGroup = this.findViewById(R.id.chips_group);
    }

    private FilterChipGroup getChipGroup() {
        // Looks the group up again if the field was not filled.
        if (this.chipGroup == null) {
            this.chipGroup = this.findViewById(R.id.chips_group);
        }

        return this.chipGroup;
    }

    public final boolean hasActiveChips() {
        return this.getChipGroup().getChildCount() > 0;
    }

    public final void populateChips(FilterTree filterTree) {
        int i;

        FilterChipGroup chipGroup = this.getChipGroup();
        // Every call rebuilds the bar from scratch.
        chipGroup.removeAllViews();

        for (i = 0; i < filterTree.items.size(); i++) {
            SyncItemState currentItem = filterTree.items.get(i);
            HashSet filterIds = filterTree.getFilterIds(currentItem.formId);

            // Items with sub-entries and a parentId that resolves to a tree item take one of three
            // branches and skip the visibility check. All others get chips only when visible.
            if (currentItem.hasItems()) {
                SyncItemState parentItem = null;
                if (filterTree.parentId != null) {
                    parentItem = filterTree.findItemById(filterTree.parentId);
                }

                if (parentItem != null) {
                    filterIds = filterTree.getFilterIds(currentItem.formId);
                    if (!filterIds.contains(parentItem.level)) {
                        // With no count, the item counts as self-only when it has no ids.
                        // Otherwise it must have exactly the count as its single id. Example:
                        // count 7 with ids {7} uses the item itself; ids {7, 9} uses the sub-item
                        // keyed by parentId.
                        boolean selfOnly = parentItem.count == null
                                ? filterIds.size() <= 0
                                : filterIds.size() == 1 && filterIds.iterator().next().equals(parentItem.count);

                        if (selfOnly) {
                            chipGroup.addChips(currentItem, filterIds, filterTree.parentId);
                        } else {
                            // May be null when no sub-item has that key; addChips ignores a null
                            // item.
                            SyncItemState leafItem = currentItem.itemMap.get(filterTree.parentId);
                            chipGroup.addChips(leafItem, filterIds, filterTree.parentId);
                        }
                    } else {
                        // When the ids already contain the parent's level, the ids of parentId
                        // itself are used instead.
                        filterIds = filterTree.getFilterIds(filterTree.parentId);
                        chipGroup.addChips(currentItem, filterIds, filterTree.parentId);
                    }

                    continue;
                }
            }

            if (currentItem.visible) {
                chipGroup.addChips(currentItem, filterIds, filterTree.parentId);
            }
        }
    }

    public void setClickListeners(FilterBarController filterBarController) {
        View filter = this.findViewById(R.id.filter_chip_group_framelayout);
        // Each target is optional; a missing view is simply skipped.
        if (filter != null) {
            filter.setOnClickListener(filterBarController);
        }

        // OnClickListener für das Icon setzten
        View ic = this.findViewById(R.id.icon_filter);
        if (ic != null) {
            ic.setOnClickListener(filterBarController);
        }

        if (this.chipGroup == null) {
            this.chipGroup = this.findViewById(R.id.chips_group);
        }

        if (this.chipGroup != null) {
            // OnClickListener für die Chip Gruppe setzen
            this.chipGroup.filterClickListener = filterBarController;
        }
    }

    public void setFilterBarPaddings(int paddingStart) {
        if (this.chipGroup != null) {
            // Only the start padding changes; the others keep their values. Nothing happens before
            // the group is found.
            this.chipGroup.setPaddingRelative(paddingStart, this.chipGroup.getPaddingTop(), this.chipGroup.getPaddingEnd(), this.chipGroup.getPaddingBottom());
        }
    }
}
