/*
 * A broadcast receiver tied to a ChooseKlient screen whose reaction depends on a selector. A
 * selector of 0 refreshes the client list; any other value clears the showAlarm flag on the
 * screen's list adapter. The broadcast's context and intent are never read.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import de.peltevia.vivendimobil.gui.ChooseKlient;

public final class KlientReceiver extends BroadcastReceiver {
    public final int selector;
    public final ChooseKlient klient;

    public KlientReceiver(ChooseKlient chooseKlient, int selector) {
        super();
        this.selector = selector;
        this.klient = chooseKlient;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        switch (selector) {
            case 0:
                klient.refreshList();
                break;
            default:
                // The adapter is read when the broadcast arrives and may still be null then, in
                // which case the broadcast has no effect.
                KlientListAdapter klientListAdapter = this.klient.klientAdapter;
                if (klientListAdapter != null) {
                    klientListAdapter.showAlarm = false;
                    break;
                }
                break;
        }
    }
}
