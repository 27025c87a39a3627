/*
 * Serves as the success or error callback of an Rx subscription for DatabaseScriptPicker. Kind 0
 * refreshes the picker's script list, whatever value arrives. Any other kind shows a long toast
 * with the message of the Throwable it receives.
 */
package unnamed;

import android.widget.Toast;

import de.peltevia.vivendimobil.gui.DatabaseScriptPicker;

import io.reactivex.functions.Consumer;

public final class ScriptImportConsumer implements Consumer {
   public final int kind;
   public final DatabaseScriptPicker picker;

   public ScriptImportConsumer(DatabaseScriptPicker picker, int kind) {
      this.kind = kind;
      this.picker = picker;
   }

   @Override
   public final void accept(Object value) {
      switch (this.kind) {
         case 0:
            SyncRequest state = (SyncRequest)value;
            this.picker.scriptAdapter.notifyDataSetChanged();
            return;
         default:
            Throwable error = (Throwable)value;
            int noId = DatabaseScriptPicker.NO_ID;
            // A null message appears as the text null after the prefix.
            Toast.makeText(this.picker, "Fehler beim SQL-Import: " + error.getMessage(), Toast.LENGTH_LONG).show();
      }
   }
}
