/*
 * Marks a message task done on long press, saves it, and redraws only that task's row.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import de.peltevia.vivendimobil.data.classes.NachrichtAufgabe;

public final class TaskDoneLongClickListener implements View.OnLongClickListener {
    public TaskDoneLongClickListener(KlientChooserAdapter adapter, NachrichtAufgabe aufgabe, KlientListViewHolder holder) {
        this.adapter = adapter;
        this.aufgabe = aufgabe;
        this.holder = holder;
    }
    public final KlientChooserAdapter adapter;
    public final KlientListViewHolder holder;
    public final NachrichtAufgabe aufgabe;

    @Override
    public final boolean onLongClick(View v) {
        aufgabe.Erledigt = true;
        aufgabe.setModified();
        AppServices.logFilter.saveAufgabe(aufgabe, true);
        int position = holder.getBindingAdapterPosition();
        // The holder can be unbound by the time the press arrives, giving NO_POSITION; notifying
        // then would target no real row, so the refresh is skipped.
        if (position != RecyclerView.NO_POSITION) {
            adapter.notifyItemChanged(position);
        }
        // Returning true consumes the long press, so the view takes no further long-click action.
        return true;
    }
}
