/*
 * ChipGroup that turns one SyncItemState into chips for its selected filter entries. addChips
 * marks each entry's selected flag and collects the selected ones. It then adds one chip per entry
 * for archived items, or a single summary or level chip otherwise. createChip gives each chip the
 * same checked icon, background, formId tag and click handler. getSelectedCount counts checked
 * chips.
 */
package de.peltevia.vivendimobil.gui.base.controls;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil5.R;

import java.util.HashSet;

import unnamed.ClickHandler;
import unnamed.FilterBarController;
import unnamed.ParcelableDbObject;
import unnamed.SyncItemState;
import unnamed.ViewUtils2;

/**
 * Chips Gruppe, um selektierte Filter anzuzeigen.<br>
 * {@code android:id="@+id/chips_group"}
 */
public class FilterChipGroup extends ChipGroup {
    public MyArrayList<ParcelableDbObject> items;
    public FilterBarController filterClickListener;

    public FilterChipGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void addChips(SyncItemState item, HashSet filterIds, Integer parentId) {
        if (item != null) {
            MyArrayList<ParcelableDbObject> itemList = new MyArrayList<>();

            // Ausgewählte Einträge sammeln, bis der Eintrag der Ebene erreicht ist
            for (ParcelableDbObject filterItem : item.items) {
                // With sub-entries and parentId above -999, only the entry whose externalId equals
                // parentId is selected. Otherwise membership in filterIds decides. parentId must
                // be non-null when the item has sub-entries.
                if (item.hasItems() && parentId.intValue() > -999) {
                    filterItem.selected = parentId.equals(filterItem.externalId);
                } else {
                    filterItem.selected = filterIds.contains(filterItem.externalId);
                }

                if (!filterItem.selected) {
                    continue;
                }

                itemList.add(filterItem);
                // Collection stops at the entry whose id equals the item's level; later entries
                // keep their previous selected flag.
                if (filterItem.externalId.intValue() == item.level) {
                    break;
                }
            }

            // No selected entries means no chip at all.
            if (itemList.size() == 0) {
                return;
            }

            // Archived items get one chip per selected entry, using its trimmed tag and, when mode
            // is non-zero, its icon.
            if (item.archived) {
                for (ParcelableDbObject filterItem : itemList) {
                    Chip chip = this.createChip(item);
                    chip.setText(filterItem.tag.trim());
                    int iconResourceId = filterItem.mode;
                    if (iconResourceId != 0) {
                        chip.setChipIcon(ViewUtils2.loadDrawable(iconResourceId, this.getContext()));
                    }

                    chip.setContentDescription(this.getContext().getString(R.string.access_active_filter) + " - " + filterItem.tag.trim());
                    this.addView(chip);
                }

                return;
            }

            Chip chip = this.createChip(item);
            // Looks up the entry matching a new object built from the level, using
            // ParcelableDbObject.equals.
            int itemIndex = itemList.indexOf(new ParcelableDbObject(Integer.valueOf(item.level)));
            if (itemIndex >= 0) {
                if (item.editable) {
                    chip.setText(itemList.get(itemIndex).tag.trim());
                    chip.setContentDescription(this.getContext().getString(R.string.access_active_filter) + itemList.get(itemIndex).tag.trim());
                    if (itemList.get(itemIndex).mode != 0) {
                        chip.setChipIcon(ViewUtils2.loadDrawable(itemList.get(itemIndex).mode, this.getContext()));
                    }
                } else {
                    // A matched but non-editable level entry suppresses the chip.
                    chip = null;
                }
            } else if (itemList.size() == 1) {
                chip.setText(itemList.getFirst().tag.trim());
                chip.setContentDescription(this.getContext().getString(R.string.access_active_filter) + itemList.getFirst().tag.trim());
                if (itemList.getFirst().mode != 0) {
                    chip.setChipIcon(ViewUtils2.loadDrawable(itemList.getFirst().mode, this.getContext()));
                }
            } else {
                // Several selected entries without a level match collapse into one chip such as
                // "Status (3)".
                chip.setText(item.description + " (" + itemList.size() + ")");
            }

            if (chip != null) {
                this.addView(chip);
            }
        }
    }

    public final Chip createChip(SyncItemState item) {
        Chip chip = new Chip(this.getContext());
        chip.setCheckedIcon(ViewUtils2.getIconDrawable(R.id.icon_chat_state_send, this.getContext()));
        // Tags the chip with the item's formId.
        chip.setTag(item.formId);

        int color = R.color.headerBackcolor;
        chip.setChipBackgroundColor(ContextCompat.getColorStateList(this.getContext(), color));
        chip.setOnClickListener(new ClickHandler(this, 10));

        return chip;
    }

    public MyArrayList<ParcelableDbObject> getItems() {
        // Created on first access; addChips does not use this list.
        if (this.items == null) {
            this.items = new MyArrayList<>();
        }

        return this.items;
    }

    public int getSelectedCount() {
        int s = 0;
        for (int i = 0; i < this.getChildCount(); i++) {
            // Assumes every child is a Chip; any other child type throws ClassCastException.
            Chip chip = (Chip) this.getChildAt(i);
            if (chip.isChecked()) {
                s++;
            }
        }

        return s;
    }
}
