/*
 * Tells DiffUtil how two client lists line up: rows count as the same client when their
 * externalIds are equal, and a null entry on either side never matches. Because contents are never
 * reported equal, every client kept between the lists is also reported as changed and rebound.
 */
package unnamed;

import androidx.recyclerview.widget.DiffUtil;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.Klient;
import de.peltevia.vivendimobil.data.classes.ObjectDB;

// Diff-Callbacks
public final class KlientDiffCallback extends DiffUtil.Callback {
    public final MyArrayList oldList;
    public final MyArrayList newList;

    /**
     * The new list comes before the old one in the parameter order; swapping the arguments inverts
     * every insert and remove that DiffUtil reports.
     */
    public KlientDiffCallback(Object owner, MyArrayList newList, MyArrayList oldList) {
        this.newList = newList;
        this.oldList = oldList;
    }

    @Override
    public final int getNewListSize() {
        return newList.size();
    }

    @Override
    public final int getOldListSize() {
        return oldList.size();
    }

    // Items are the same if their ids match
    @Override
    public final boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        ObjectDB klient = (Klient) oldList.get(oldItemPosition);
        ObjectDB klient1 = (Klient) newList.get(newItemPosition);
        if (klient != null && klient1 != null)
            return klient.externalId.equals(klient1.externalId);
        else
            return false;
    }

    // Contents are always treated as changed
    @Override
    public final boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // Since this is never true, DiffUtil issues a change notification for every matched
        // position, even when the data is identical.
        return false;
    }
}
