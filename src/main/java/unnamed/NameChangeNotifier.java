/*
 * Runs the activity's post-sync handling first. Then, when an action string was supplied, it looks
 * up the person whose external id is mdoNfcId and shows a short toast with that person's name. A
 * null action string skips the lookup, and an id with no matching person skips the toast without
 * any message.
 */
package unnamed;

import android.widget.Toast;

import de.peltevia.vivendimobil.data.classes.Person;
import de.peltevia.vivendimobil.gui.base.activities.MyActivityUIHelper;
import de.peltevia.vivendimobil5.R;

public final class NameChangeNotifier implements Runnable {
    public final MyActivityUIHelper activity;
    public final String mdoMasterAction;
    public final int mdoNfcId;

    public NameChangeNotifier(MyActivityUIHelper activity, String mdoMasterAction, int mdoNfcId) {
        this.activity = activity;
        this.mdoMasterAction = mdoMasterAction;
        this.mdoNfcId = mdoNfcId;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.activity.onPostSync();
        if (this.mdoMasterAction != null) {
            Person pers2 = AppServices.contactFilter.findByExtId(this.mdoNfcId);
            if (pers2 != null) {
                this.activity.showToast(Toast.LENGTH_SHORT, this.activity.getString(R.string.nfc_klient_change, new Object[]{pers2.toNameVorname()}));
            }
        }
    }
}
