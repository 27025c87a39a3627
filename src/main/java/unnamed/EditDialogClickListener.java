package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import de.peltevia.vivendimobil.gui.Hausnotruf.HausnotrufDeviceAktionEdit;

public final class EditDialogClickListener implements DialogInterface.OnClickListener {
   public final int caseIndex;
   public final HausnotrufDeviceAktionEdit edit;

   public EditDialogClickListener(HausnotrufDeviceAktionEdit edit, int caseIndex) {
      this.caseIndex = caseIndex;
      this.edit = edit;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      // Index 0 starts a sync with request code 5005. Any other index sets RESULT_OK with an empty
      // Intent and closes. The button (which) is ignored.
      int caseIndex = this.caseIndex;
      HausnotrufDeviceAktionEdit edit = this.edit;
      if (caseIndex != 0) {
         edit.setActivityResult(Activity.RESULT_OK, new Intent());
         edit.finish();
      } else {
         SyncHelper.startSync(edit, 5005, null, null);
      }
   }
}
