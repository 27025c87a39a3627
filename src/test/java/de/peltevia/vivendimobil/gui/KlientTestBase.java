package de.peltevia.vivendimobil.gui;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.AbsListView;

import de.peltevia.vivendimobil.common.DeviceGlobal;
import de.peltevia.vivendimobil.data.classes.Klient;
import de.peltevia.vivendimobil.shadows.ShadowFirebaseInstallations;
import de.peltevia.vivendimobil5.R;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The client module's steps: a device after its master sync, the client list the dashboard opens
 * and a client's dashboard opened from that list. One test per class: the app starts once per JVM.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = DeviceGlobal.class, shadows = ShadowFirebaseInstallations.class,
        instrumentedPackages = "com.google.firebase.installations")
public abstract class KlientTestBase extends MasterSyncTestBase {

    /** The synced dashboard with the user demo logged in through the login screen (PIN 1234). */
    protected MainFrmDashboard syncedDashboardLoggedIn() throws Exception {
        return syncedDashboardLoggedIn("sync-1001");
    }

    /** syncedDashboardLoggedIn on the seed's device whose sync password it is (sync-1002: the ambulant device 1002). */
    protected MainFrmDashboard syncedDashboardLoggedIn(String syncPassword) throws Exception {
        MainFrmDashboard dashboard = syncFromDashboard(configureDevice(syncPassword));
        MitarbeiterLogin login = MitarbeiterLoginTest.openLoginAndChoose("demo");
        MitarbeiterLoginTest.typePin(login, "1234");
        assertNotNull("demo logged in", unnamed.AppServices.hashFilter.getCurrentBenutzer());
        return dashboard;
    }

    /** The client list as the dashboard's "Klienten" action opens it. */
    public static ChooseKlient openClientList(MainFrmDashboard dashboard) throws InterruptedException {
        pressDashboardEntry(dashboard, R.id.mainfrm_action_klientenliste);
        return openStarted(dashboard, ChooseKlient.class);
    }

    /** Position of the client with the name in the list's rows, -1 if none. */
    public static int positionOf(ChooseKlient list, String name) {
        AbsListView view = list.getListView();
        for (int i = 0; i < view.getCount(); i++) {
            Object item = view.getItemAtPosition(i);
            if (item instanceof Klient && name.equals(((Klient) item).Name)) return i;
        }
        return -1;
    }

    /** Chooses the client on the ChooseKlient that caller opened, as a tap on its row does, and hands it back. */
    public static void chooseClient(android.app.Activity caller, String name) throws InterruptedException {
        ChooseKlient choose = openStarted(caller, ChooseKlient.class);
        Intent started = lastStarted;
        int position = positionOf(choose, name);
        tapRow(choose.getListView(), position);
        handBack(caller, started, choose);
    }

    /**
     * Presses the card of the client's dashboard as a user does: the bottom tab of its group, then the
     * card in that tab's grid, which shows with a size (its module is on and readable).
     */
    public static void pressCard(KlientDashboard dashboard, int cardId) {
        unnamed.DashboardButtonType card = null;
        for (unnamed.DashboardButtonType type : dashboard.akteItems) if (type.id == cardId) card = type;
        assertTrue("the card shows", card != null);
        int[] tabs = {0, 0, R.id.bottomNavigationPlanungId, R.id.bottomNavigationDokumentationId, R.id.bottomNavigationKlientId};
        sized(dashboard.bottomNavigation.findViewById(tabs[card.group])).performClick();
        idle();
        unnamed.StammdatenFragment tab = (unnamed.StammdatenFragment) dashboard.getSupportFragmentManager().findFragmentById(R.id.klient_stammdaten_main);
        int position = 0;
        while (tab.adapter.items.get(position).buttonId != card.typeId) position++;
        tab.recyclerView.scrollToPosition(position);
        idle();
        sized(((unnamed.DashboardViewHolder) tab.recyclerView.findViewHolderForAdapterPosition(position)).card).performClick();
        idle();
    }

    /**
     * The client's dashboard as a tap on its row in the dashboard's own client list (device option 249)
     * opens it: the row scrolled to, with a size.
     */
    public static KlientDashboard openClientDashboard(MainFrmDashboard dashboard, String name) throws InterruptedException {
        int position = 0;
        while (position < dashboard.klientAdapter.displayedKlienten.size()
                && !name.equals(((Klient) dashboard.klientAdapter.displayedKlienten.get(position)).Name)) position++;
        assertTrue(name + " is listed", position < dashboard.klientAdapter.displayedKlienten.size());
        dashboard.klientRecycler.scrollToPosition(position);
        idle();
        android.view.View row = dashboard.klientRecycler.findViewHolderForAdapterPosition(position).itemView;
        sized(dashboard.klientAdapter.compact ? ((android.view.ViewGroup) row).getChildAt(0) : row).performClick();
        return openStarted(dashboard, KlientDashboard.class);
    }

    /** The client's dashboard as a tap on its row opens it. */
    public static KlientDashboard openClientDashboard(ChooseKlient list, String name) throws InterruptedException {
        int position = positionOf(list, name);
        assertTrue(name + " is listed", position >= 0);
        tapRow(list.getListView(), position);
        return openStarted(list, KlientDashboard.class);
    }
}
