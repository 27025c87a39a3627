/*
 * Runs one queued batch of add animations: for each view holder in pending it calls the owner's
 * animateAddImpl, then empties pending and removes that list from the owner's additionsList.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;

public final class AddAnimationRunnable implements Runnable {
    public final ArrayList pending;
    public final AddAnimationController owner;

    public AddAnimationRunnable(AddAnimationController owner, ArrayList pending) {
        this.owner = owner;
        this.pending = pending;
    }

    @Override
    public final void run() {
        Iterator iterator = this.pending.iterator();
        while (iterator.hasNext()) this.owner.animateAddImpl((RecyclerView.ViewHolder) iterator.next());
        this.pending.clear();
        this.owner.additionsList.remove(this.pending);
    }
}
