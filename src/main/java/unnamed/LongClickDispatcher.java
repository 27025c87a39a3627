/*
 * Turns a long press on a list item into selection mode for one of two fragment types, chosen by
 * kind.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

public final class LongClickDispatcher implements AdapterView.OnItemLongClickListener {
   // Selects which of the shared listener bodies runs
   public final int kind;
   public final Object target;

   public LongClickDispatcher(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final boolean onItemLongClick(AdapterView parent, View view, int position, long id) {
      switch(this.kind) {
      case 0:
         return ((SearchableListFragment)this.target).startSelectionMode(position);
      default:
         SelectableListFragment fragment = (SelectableListFragment)this.target;
         boolean handled = true;
         // If an action mode is already running, the press is reported as unhandled, so only the
         // first long press starts one.
         if (fragment.actionMode != null) {
            handled = false;
         } else {
            fragment.actionMode = fragment.getActivity().startActionMode(fragment.actionModeCallback);
            // Clearing first means the pressed item is toggled against an empty selection.
            fragment.getDaoAdapter().clearSelection();
            fragment.toggleItemSelection(position);
         }

         return handled;
      }
   }
}
