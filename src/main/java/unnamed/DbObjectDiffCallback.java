/*
 * Tells a DiffUtil comparison which rows of oldList and newList stand for the same record. Both
 * lists and filterId are public fields that must be set before the diff runs, because the size and
 * item methods read them directly.
 */
package unnamed;

import androidx.recyclerview.widget.DiffUtil;

import de.peltevia.vivendimobil.data.MyArrayList;

public final class DbObjectDiffCallback extends DiffUtil.Callback {
    public MyArrayList newList;
    public MyArrayList oldList;
    public Integer filterId;

    @Override
    public final boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // Returning false for every pair makes DiffUtil treat each matched item as changed, so
        // every one of them is rebound.
        return false;
    }

    @Override
    public final boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        ParcelableDbObject oldItem = (ParcelableDbObject) this.oldList.get(oldItemPosition);
        ParcelableDbObject newItem = (ParcelableDbObject) this.newList.get(newItemPosition);
        if (oldItem != null && newItem != null) {
            // With a filter set and an unchanged status, two items match only when their external
            // ids are equal and below -50. For example, ids -51 and -51 match, but 7 and 7 do not.
            // Null entries never match.
            if (this.filterId != null && newItem.statusId.equals(oldItem.statusId)) {
                return oldItem.externalId.equals(newItem.externalId) && newItem.externalId.intValue() < -50;
            }
            if (oldItem.externalId.equals(newItem.externalId) && oldItem.statusId.equals(newItem.statusId)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int getNewListSize() {
        return this.newList.size();
    }

    @Override
    public final int getOldListSize() {
        return this.oldList.size();
    }
}
