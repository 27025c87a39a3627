package de.peltevia.vivendimobil.gui.Hausnotruf;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import de.peltevia.vivendimobil.gui.KlientDashboard;
import de.peltevia.vivendimobil.gui.KlientTestBase;
import de.peltevia.vivendimobil5.R;

import org.robolectric.Robolectric;

/**
 * The home emergency call's steps: demo logged in after the master sync, the client Albers opened
 * from the client list and the card "Hausnotruf-Geräte" of her dashboard.
 */
public abstract class HausnotrufTestBase extends KlientTestBase {

    /** Albers' device list as her dashboard's card opens it. */
    protected KlientHausnotrufDeviceList openDeviceList() throws Exception {
        KlientDashboard dashboard = openClientDashboard(openClientList(syncedDashboardLoggedIn()), "Albers");
        dashboard.onViewClicked(R.id.klient_stammdaten_hausnotruf_devices);
        KlientHausnotrufDeviceList list = Robolectric.buildActivity(KlientHausnotrufDeviceList.class,
                nextStarted(dashboard, KlientHausnotrufDeviceList.class)).setup().get();
        idle();
        return list;
    }

    /** The action screen a menu action of the device's row opens (the list's onContextAction). */
    protected static HausnotrufDeviceAktionEdit startAction(KlientHausnotrufDeviceList list,
            de.peltevia.vivendimobil.data.classes.HNRDeviceZuord zuord, int actionId) {
        list.onContextAction(actionId, zuord);
        idle();
        HausnotrufDeviceAktionEdit action = Robolectric.buildActivity(HausnotrufDeviceAktionEdit.class,
                nextStarted(list, HausnotrufDeviceAktionEdit.class)).setup().get();
        idle();
        return action;
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
