/*
 * Serves three clickable parts of a row in the Kita care overview. Kind 0 opens the client
 * dashboard for the captured client. Kind 1, and any other value, opens KitaBetreuungStempelEdit
 * with the client's externalId and the id of either the drop-off or the pick-up barcode action as
 * the time type. Both editor launches go through the overview list with request code 1001, so
 * their results come back under the same code.
 */
package unnamed;

import de.peltevia.vivendimobil.data.classes.BarcodeAktion;
import de.peltevia.vivendimobil.data.classes.Klient;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.gui.Kita.KitaBetreuungStempelEdit;
import de.peltevia.vivendimobil.gui.Kita.KitaBetreuungsuebersichtList;
import de.peltevia.vivendimobil.gui.KlientDashboard;

// Click listener of a Kita overview row: opens the dashboard or the drop-off / pick-up time stamp editor.
public final class KitaStampClickListener implements android.view.View.OnClickListener {

    public final int kind;
    public final KitaStampListAdapter holder;
    public final Klient klient;

    public KitaStampClickListener(KitaStampListAdapter holder, Klient klient, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.klient = klient;
    }

    @Override
    public final void onClick(android.view.View view) {
        int kind = this.kind;
        // Held as ObjectDB, a supertype of Klient, because only externalId is read from it.
        ObjectDB klient = this.klient;
        KitaStampListAdapter holder = this.holder;
        switch (kind) {
            case 0:
                KlientDashboard.startDashboard(klient.externalId, holder.overviewList, 0, false);
                return;
            case 1: {
                KitaBetreuungsuebersichtList list = holder.overviewList;
                // The intent is built from the overview list's base context, while the launch
                // itself goes through the list.
                android.content.Intent intent = new android.content.Intent(list.getBaseContext(), KitaBetreuungStempelEdit.class);
                intent.putExtra("IN_PARAM_KLIENT_ID", klient.externalId);
                intent.putExtra("IN_PARAM_ZEIT_ART", BarcodeAktion.BarcodeActionEnum.KitaBringzeit.getId());
                list.startActivityWithRequestCode(1001, intent);
                return;
            }
            // Every kind other than 0 and 1 also reaches this pick-up branch.
            default: {
                KitaBetreuungsuebersichtList list = holder.overviewList;
                android.content.Intent intent = new android.content.Intent(list.getBaseContext(), KitaBetreuungStempelEdit.class);
                intent.putExtra("IN_PARAM_KLIENT_ID", klient.externalId);
                intent.putExtra("IN_PARAM_ZEIT_ART", BarcodeAktion.BarcodeActionEnum.KitaHolzeit.getId());
                list.startActivityWithRequestCode(1001, intent);
                return;
            }
        }
    }
}
