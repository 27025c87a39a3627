/*
 * Handles child actions for a FilledDokumentEdit: kind 0 opens ChooseList so a value can be
 * picked, and any other kind opens the filter dialog of the editor's filterBarController.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import de.peltevia.vivendimobil.gui.ChooseList;
import de.peltevia.vivendimobil.gui.dateiablage.FilledDokumentEdit;

public final class FilledDokumentItemListener implements ChildActionListener {
   public final int kind;
   public final FilledDokumentEdit editor;

   public FilledDokumentItemListener(FilledDokumentEdit editor, int kind) {
      this.kind = kind;
      this.editor = editor;
   }

   @Override
   public final void onChildAction(int position, View anchorView, int itemId) {
      FilledDokumentEdit filledDokumentEdit = this.editor;
      switch (this.kind) {
         case 0: {
            Intent intent = new Intent(filledDokumentEdit, ChooseList.class);
            // The action's position goes in as the list type and itemId as the preselected
            // element, with the editor's bereichOptions as the choice data.
            intent.putExtra("CHOOSE_LIST_TYPE", position);
            intent.putExtra("IN_SELECTED_ELEMENT_INT", itemId);
            intent.putExtra("IN_PARAM_DATA_ARRAY", filledDokumentEdit.bereichOptions);
            // Launched through the editor itself under request code 2001.
            filledDokumentEdit.startActivityWithRequestCode(2001, intent);
            return;
         }
         default:
            // Opens the folder filter dialog without a preselected chip.
            filledDokumentEdit.filterBarController.showFilterDialog(null);
            return;
      }
   }
}
