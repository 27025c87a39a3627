/*
 * Click handler for a client row: it calls toggleFavorite on the shared employee module with the
 * client's externalId, then asks the adapter to redraw only that row.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import de.peltevia.vivendimobil.data.classes.Klient;

public final class KlientClickListener implements View.OnClickListener {
    public final KlientChooserAdapter adapter;
    public final KlientListViewHolder holder;
    public final Klient klient;

    public KlientClickListener(KlientChooserAdapter klientChooserAdapter, Klient klient, KlientListViewHolder klientListViewHolder) {
        this.adapter = klientChooserAdapter;
        this.klient = klient;
        this.holder = klientListViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AppContext.employeeModule.toggleFavorite(this.klient.externalId);
        // The position is read at click time, so it reflects any moves since binding. NO_POSITION
        // means the holder is not bound, and the redraw is skipped.
        int bindingAdapterPosition = this.holder.getBindingAdapterPosition();
        if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
            this.adapter.notifyItemChanged(bindingAdapterPosition);
        }
    }
}
