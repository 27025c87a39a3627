package de.peltevia.vivendimobil.gui.Hausnotruf;

import de.peltevia.vivendimobil.gui.KlientDashboard;
import de.peltevia.vivendimobil.gui.KlientTestBase;
import de.peltevia.vivendimobil5.R;


/**
 * The home emergency call's steps: demo logged in after the master sync, the client Albers opened
 * from the client list and the card "Hausnotruf-Geräte" of her dashboard.
 */
public abstract class HausnotrufTestBase extends KlientTestBase {

    /** Albers' device list as her dashboard's card opens it. */
    protected KlientHausnotrufDeviceList openDeviceList() throws Exception {
        KlientDashboard dashboard = openClientDashboard(openClientList(syncedDashboardLoggedIn()), "Albers");
        pressCard(dashboard, R.id.klient_stammdaten_hausnotruf_devices);
        KlientHausnotrufDeviceList list = openStarted(dashboard, KlientHausnotrufDeviceList.class);
        return list;
    }

    /** The action screen a menu action of the device's row opens (the list's onContextAction). */
    protected static HausnotrufDeviceAktionEdit startAction(KlientHausnotrufDeviceList list,
            de.peltevia.vivendimobil.data.classes.HNRDeviceZuord zuord, int actionId) throws InterruptedException {
        list.onContextAction(actionId, zuord);
        idle();
        HausnotrufDeviceAktionEdit action = openStarted(list, HausnotrufDeviceAktionEdit.class);
        return action;
    }
}
