/*
 * A long click marks the captured task done, flags it as modified and saves it through
 * logFilter.saveAufgabe with true. It then refreshes the owner, which depends on kind. Kind 0
 * expects an EinsatzKlientFragment and calls perform on its host activity, and any other kind
 * expects a KlientListAdapter and redraws it. The listener always returns true, so the long click
 * counts as handled.
 */
package unnamed;

import android.view.View;

import de.peltevia.vivendimobil.data.classes.NachrichtAufgabe;
import de.peltevia.vivendimobil.datasource.main.DaoListAdapter;

public final class TaskLongClickListener implements View.OnLongClickListener {
    public final int kind;
    public final Object owner;
    public final NachrichtAufgabe task;

    public TaskLongClickListener(Object obj, NachrichtAufgabe nachrichtAufgabe, int i) {
        this.kind = i;
        this.owner = obj;
        this.task = nachrichtAufgabe;
    }

    @Override
    public final boolean onLongClick(View view) {
        int i = this.kind;
        NachrichtAufgabe nachrichtAufgabe = this.task;
        Object obj = this.owner;
        switch (i) {
            case 0:
                // The owner must match the kind, otherwise this cast, or the one in the default
                // branch, throws ClassCastException before the task is changed.
                EinsatzKlientFragment einsatzKlientFragment = (EinsatzKlientFragment) obj;
                nachrichtAufgabe.Erledigt = true;
                nachrichtAufgabe.setModified();
                AppServices.logFilter.saveAufgabe(nachrichtAufgabe, true);
                BaseActivity einsatzActivity = einsatzKlientFragment.hostActivity;
                // With no host activity the task is still saved, and only the refresh is skipped.
                if (einsatzActivity != null) {
                    einsatzActivity.perform();
                    return true;
                }
                return true;
            default:
                DaoListAdapter klientListAdapter = (KlientListAdapter) obj;
                nachrichtAufgabe.Erledigt = true;
                nachrichtAufgabe.setModified();
                AppServices.logFilter.saveAufgabe(nachrichtAufgabe, true);
                // Redraws the list rows, so the completed state of the task shows in the list.
                klientListAdapter.notifyDataSetChanged();
                return true;
        }
    }
}
