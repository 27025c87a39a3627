/*
 * Listens for EasyView push broadcasts on behalf of one EasyViewListActvity and reloads its list
 * when a push matches what the screen currently shows.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.gui.easyview.EasyViewListActvity;
import de.peltevia.vivendimobil.push.classes.PushBenachrichtigung;

public final class EasyViewPushReceiver extends BroadcastReceiver {
    public final EasyViewListActvity activity;

    public EasyViewPushReceiver(EasyViewListActvity easyViewListActvity) {
        this.activity = easyViewListActvity;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        PushBenachrichtigung.EasyViewPush easyViewPush = (PushBenachrichtigung.EasyViewPush) intent.getSerializableExtra("IN_PARAM_GCM_DATA");
        // The push comes from the IN_PARAM_GCM_DATA extra; a missing push, a push without a date,
        // or a date other than the activity's selectedDate3 is ignored. Below, a selected area
        // with a non-null externalId equal to BereichId is also required.
        if (easyViewPush == null || easyViewPush.getDatum() == null || !easyViewPush.getDatum().equals(this.activity.selectedDate3)) {
            return;
        }
        EasyViewListActvity easyViewListActvity = this.activity;
        ObjectDB objectDB = easyViewListActvity.selectedBereich;
        if (objectDB != null) {
            Integer bereichId = objectDB.externalId;
            // Reload only when the push concerns the currently shown area
            if (bereichId != null && easyViewPush.BereichId == bereichId.intValue()) {
                easyViewListActvity.refreshList(false);
            }
        }
    }
}
