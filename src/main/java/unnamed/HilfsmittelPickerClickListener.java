/*
 * Confirm handler for a single-choice dialog: it reads the checked row, takes the test type at
 * that position from the item list, puts its id and the device's external id into the intent as
 * extras, and starts that intent from the owning activity.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.AbsListView;

import androidx.appcompat.app.AlertDialog;

import de.peltevia.vivendimobil.data.classes.HNRDevice;
import de.peltevia.vivendimobil.data.classes.HNRDeviceWartungsprotokoll;
import de.peltevia.vivendimobil.gui.Hausnotruf.KlientHausnotrufDeviceList;

import java.util.ArrayList;

public final class HilfsmittelPickerClickListener implements DialogInterface.OnClickListener {
   public final KlientHausnotrufDeviceList activity;
   /**
    * Raw list whose elements are cast to HilfsmittelPruefArt; its order must match the dialog
    * rows, because the checked row position is used directly as the index.
    */
   public final ArrayList artItems;
   public final Intent intent;
   public final HNRDevice device;

   public HilfsmittelPickerClickListener(KlientHausnotrufDeviceList activity, Intent intent, ArrayList artItems, HNRDevice device) {
      this.activity = activity;
      this.intent = intent;
      this.artItems = artItems;
      this.device = device;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      AbsListView listView = ((AlertDialog)dialog).getListView();

      // If the dialog has no list view, nothing is stored and no activity starts.
      if (listView != null) {
         // The clicked button index is not used; the choice comes from the checked row, so a row
         // must be checked, since with none Android reports -1 and the lookup below throws.
         int position = listView.getCheckedItemPosition();
         int id = ((HNRDeviceWartungsprotokoll.HilfsmittelPruefArt)this.artItems.get(position)).getId();
         this.intent.putExtra("IN_PARAM_HNRBUCH_ART", id);
         this.intent.putExtra("IN_PARAM_HNRBUCH_ID", this.device.externalId);
         this.activity.startActivity(this.intent);
      }
   }
}
