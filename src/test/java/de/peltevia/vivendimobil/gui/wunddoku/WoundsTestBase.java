package de.peltevia.vivendimobil.gui.wunddoku;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.AbsListView;

import androidx.test.core.app.ApplicationProvider;

import de.peltevia.vivendimobil.common.DeviceGlobal;
import de.peltevia.vivendimobil.data.classes.Wunddaten;
import de.peltevia.vivendimobil.gui.KlientDashboard;
import de.peltevia.vivendimobil.gui.MasterSyncTestBase;
import de.peltevia.vivendimobil.gui.MitarbeiterLogin;
import de.peltevia.vivendimobil.gui.MitarbeiterLoginTest;
import de.peltevia.vivendimobil.gui.SyncDataRetrofit;
import de.peltevia.vivendimobil.shadows.ShadowFirebaseInstallations;
import de.peltevia.vivendimobil.gui.KlientTestBase;
import de.peltevia.vivendimobil5.R;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppServices;
import unnamed.WunddatenEditFragment;

/**
 * The wound documentation's steps on a device that has run its master sync: the client dashboard
 * of a seed client opens the client's wounds (KlientWunden), a wound opens its wound data (WunddatenListe).
 * One test per class: the app's start (Global.onCreate) runs once per JVM.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = DeviceGlobal.class, shadows = ShadowFirebaseInstallations.class,
        instrumentedPackages = "com.google.firebase.installations")
public abstract class WoundsTestBase extends MasterSyncTestBase {

    /** The master sync through the dashboard's sync button, run to its end. */
    void masterSync() throws InterruptedException {
        masterSync("sync-1001");
    }

    /** The same on the seed's device whose sync password it is (sync-1003: the medication-only device 1003). */
    void masterSync(String syncPassword) throws InterruptedException {
        SyncDataRetrofit sync = startMasterSync(syncPassword);
        runUntil("the sync finished", () -> !SyncDataRetrofit.syncRunning);
        sync.finish();
    }

    /** The master sync, then the user logs in through the dashboard's login (demo, PIN 1234). */
    void masterSyncAndLogin() throws Exception {
        masterSyncAndLogin("sync-1001");
    }

    /** The same on the seed's device whose sync password it is. */
    void masterSyncAndLogin(String syncPassword) throws Exception {
        masterSync(syncPassword);
        MitarbeiterLogin login = MitarbeiterLoginTest.openLoginAndChoose("demo");
        MitarbeiterLoginTest.typePin(login, "1234");
        assertTrue("logged in", login.isFinishing());
    }

    /** The client dashboard of the seed client (its intent takes the client's local id) opens its wounds. */
    static KlientWunden openClientWounds(int serverId) throws InterruptedException {
        Intent dashboardIntent = new Intent(ApplicationProvider.getApplicationContext(), KlientDashboard.class)
                .putExtra("IN_PARAM_KLIENT_INDEX", AppServices.klientRepo.getLocalId(serverId));
        KlientDashboard dashboard = Robolectric.buildActivity(KlientDashboard.class, dashboardIntent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        KlientTestBase.pressCard(dashboard, R.id.klient_stammdaten_wunden);
        return openStarted(dashboard, KlientWunden.class);
    }

    /** A tap on the list's row at position opens the wound's data list (WunddatenListe). */
    static WunddatenListe openWoundData(KlientWunden list, int position) throws InterruptedException {
        tapRow(list.getListView(), position);
        return openStarted(list, WunddatenListe.class);
    }

    /**
     * The first measurement the wound data list shows, on WunddatenEdit opened with the intent a visit's
     * wound add-on opens it with (EinsatzAddonsFragment, request 1005); returns the screen's fragment.
     */
    static WunddatenEditFragment openMeasurement(WunddatenListe data) {
        Wunddaten shown = shownRows(data.getListView(), Wunddaten.class).get(0);
        Intent intent = new Intent(data, WunddatenEdit.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .putExtra("IN_PARAM_READONLY", false)
                .putExtra("IN_PARAM_WUNDE_INDEX", shown.WundeId)
                .putExtra("IN_PARAM_WUNDDATEN_INDEX", shown.externalId);
        WunddatenEdit edit = Robolectric.buildActivity(WunddatenEdit.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return (WunddatenEditFragment) edit.getSupportFragmentManager().findFragmentById(R.id.item_detail_container);
    }

    /** The measurement's description field opens WunddatenBeschreibung (started with the intent it was opened with). */
    static WunddatenBeschreibung openDescription(WunddatenEditFragment fragment) {
        fragment.beschreibungView.editText.performClick();
        return startedForResult(shadowOf(fragment.getActivity()).getNextStartedActivityForResult(), WunddatenBeschreibung.class);
    }

    /** The list position of a shown row. */
    static int positionOf(KlientWunden list, Object row) {
        AbsListView view = list.getListView();
        for (int i = 0; i < view.getCount(); i++) {
            if (view.getItemAtPosition(i) == row) {
                return i;
            }
        }
        return -1;
    }

    /** The rows of a list screen as it shows them. */
    static <T> List<T> shownRows(AbsListView view, Class<T> type) {
        List<T> rows = new ArrayList<>();
        for (int i = 0; i < view.getCount(); i++) {
            Object item = view.getItemAtPosition(i);
            if (type.isInstance(item)) {
                rows.add(type.cast(item));
            }
        }
        return rows;
    }
}
