/*
 * Handles the result of an RxJava chip calculation for one client row. Variant 0 receives the list
 * of chips and adds them to the row's chip group. Any other variant receives the failure, logs it
 * and hides the group. Both paths read the compact flag and activity from the shared adapter. Both
 * also call populate on the holder's chip group before anything else is done with it.
 */
package unnamed;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.KlientInfoChipTyp;
import de.peltevia.vivendimobil.gui.base.controls.KlientInfoChipGroup;

import io.reactivex.functions.Consumer;

import java.util.Iterator;

public final class KlientInfoChipConsumer implements Consumer {
    public final int variant;
    /**
     * The row this result belongs to; it may have been rebound to another item by the time the
     * result arrives.
     */
    public final KlientListViewHolder holder;
    public final KlientChooserAdapter adapter;

    public KlientInfoChipConsumer(KlientChooserAdapter klientChooserAdapter, KlientListViewHolder klientListViewHolder, int i) {
        this.variant = i;
        this.adapter = klientChooserAdapter;
        this.holder = klientListViewHolder;
    }

    @Override
    public final void accept(Object obj) {
        // The group stays hidden for an empty list and is made visible otherwise.
        int i = View.GONE;
        KlientListViewHolder klientListViewHolder = this.holder;
        KlientChooserAdapter klientChooserAdapter = this.adapter;
        // The variant decides how obj is cast: a MyArrayList of chips for 0, a Throwable
        // otherwise.
        int i2 = this.variant;
        switch (i2) {
            case 0:
                MyArrayList myArrayList = (MyArrayList) obj;
                // NO_POSITION means the holder is no longer bound, so a
                // late result is dropped instead of being drawn into a recycled row.
                if (klientListViewHolder.getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
                    // In compact mode each added chip also removes the None chip and forces the
                    // group visible.
                    boolean compact = klientChooserAdapter.compact;
                    KlientInfoChipGroup klientInfoChipGroup = klientListViewHolder.infoChips;
                    if (!myArrayList.isEmpty()) {
                        i = View.VISIBLE;
                    }
                    klientInfoChipGroup.setVisibility(i);
                    klientListViewHolder.infoChips.populate(klientChooserAdapter.activity, compact);
                    Iterator it = myArrayList.iterator();
                    while (it.hasNext()) {
                        KlientInfoChip klientInfoChip = (KlientInfoChip) it.next();
                        // A View can have only one parent, so the chip is detached from a previous
                        // group first. Without this, addView would throw IllegalStateException.
                        if (klientInfoChip.getParent() != null) {
                            ((ViewGroup) klientInfoChip.getParent()).removeView(klientInfoChip);
                        }
                        // A chip whose art already has a chip in the group is skipped, so
                        // duplicates in the list add only the first.
                        if (klientListViewHolder.infoChips.findChip(klientInfoChip.getArt()) == null) {
                            KlientInfoChipGroup klientInfoChipGroup2 = klientListViewHolder.infoChips;
                            if (compact) {
                                klientInfoChipGroup2.getClass();
                                KlientInfoChip findChip = klientInfoChipGroup2.findChip(KlientInfoChipTyp.None);
                                if (findChip != null) {
                                    klientInfoChipGroup2.removeView(findChip);
                                }
                                klientInfoChipGroup2.setVisibility(View.VISIBLE);
                            }
                            klientInfoChipGroup2.addView(klientInfoChip);
                        }
                    }
                    break;
                }
                break;
            default:
                // The failure is logged under the adapter tag, and the row then shows no chips
                // instead of stale ones.
                Log.e("KlientAdapter", "Fehler bei Chip-Berechnung", (Throwable) obj);
                klientListViewHolder.infoChips.setVisibility(View.GONE);
                klientListViewHolder.infoChips.populate(klientChooserAdapter.activity, klientChooserAdapter.compact);
                break;
        }
    }
}
