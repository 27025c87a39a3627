package de.peltevia.vivendimobil.gui.bericht;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.AbsListView;

import androidx.test.core.app.ApplicationProvider;

import de.peltevia.vivendimobil.common.DeviceGlobal;
import de.peltevia.vivendimobil.data.classes.Pflegebericht;
import de.peltevia.vivendimobil.gui.ChooseCheckList;
import de.peltevia.vivendimobil.gui.KlientDashboard;
import de.peltevia.vivendimobil.gui.MainFrmDashboard;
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
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppServices;
import unnamed.PflegeberichtEditFragment;
import unnamed.SelectionFragment;

/**
 * The care documentation's steps on a device that has run its master sync: the client dashboard
 * of a seed client opens the client's care reports (KlientBerichte), whose "add" opens BerichtEdit.
 * One test per class: the app's start (Global.onCreate) runs once per JVM.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = DeviceGlobal.class, shadows = ShadowFirebaseInstallations.class,
        instrumentedPackages = "com.google.firebase.installations")
public abstract class CareReportTestBase extends MasterSyncTestBase {

    /** The master sync through the dashboard's sync button, run to its end. */
    protected void masterSync() throws InterruptedException {
        SyncDataRetrofit sync = startMasterSync("sync-1001");
        runUntil("the sync finished", () -> !SyncDataRetrofit.syncRunning);
        sync.finish();
    }

    /** The master sync, then the user logs in through the dashboard's login (demo, PIN 1234). */
    protected void masterSyncAndLogin() throws Exception {
        masterSync();
        MitarbeiterLogin login = MitarbeiterLoginTest.openLoginAndChoose("demo");
        MitarbeiterLoginTest.typePin(login, "1234");
        assertTrue("logged in", login.isFinishing());
    }

    /** The next sync from the dashboard's sync button, run to its end: the device then holds what the server sends. */
    protected void syncAgain() throws InterruptedException {
        syncFromDashboard(new Intent(ApplicationProvider.getApplicationContext(), MainFrmDashboard.class));
    }

    /**
     * The client dashboard of the seed client (KlientDashboard.startDashboard's intent, which takes the
     * client's local id) opens its care reports.
     */
    KlientBerichte openClientReports(int serverId) throws InterruptedException {
        Intent dashboardIntent = new Intent(ApplicationProvider.getApplicationContext(), KlientDashboard.class)
                .putExtra("IN_PARAM_KLIENT_INDEX", AppServices.klientRepo.getLocalId(serverId));
        KlientDashboard dashboard = Robolectric.buildActivity(KlientDashboard.class, dashboardIntent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        KlientTestBase.pressCard(dashboard, R.id.klient_stammdaten_berichte);
        return openStarted(dashboard, KlientBerichte.class);
    }

    /** The dashboard's "Übergabebuch" (mainfrm_action_uebergabebuch) opens the handover book. */
    Uebergabebuch openHandoverBook() throws InterruptedException {
        MainFrmDashboard dashboard = Robolectric.buildActivity(MainFrmDashboard.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        pressDashboardEntry(dashboard, R.id.mainfrm_action_uebergabebuch);
        return openStarted(dashboard, Uebergabebuch.class);
    }

    /** The entries of the report list as the screen shows them. */
    static List<String> shownEntries(SelectionFragment list) {
        AbsListView view = list.getListView();
        List<String> entries = new ArrayList<>();
        for (int i = 0; i < view.getCount(); i++) {
            Object item = view.getItemAtPosition(i);
            if (item instanceof Pflegebericht) {
                entries.add(((Pflegebericht) item).Eintrag);
            }
        }
        return entries;
    }

    /** The list's add button opens a new report on BerichtEdit; returns that screen, started. */
    BerichtEdit addReport(KlientBerichte list) throws InterruptedException {
        pressAdd(list);
        return openStarted(list, BerichtEdit.class);
    }

    /** The report screen's form. */
    static PflegeberichtEditFragment fragment(BerichtEdit edit) {
        return (PflegeberichtEditFragment) edit.getSupportFragmentManager().findFragmentById(R.id.item_detail_container);
    }

    /**
     * On the report screen: picks the category in the screen's category chooser (ChooseCheckList),
     * types the report's text and presses the apply button (onButtonPressed(RESULT_OK)).
     */
    static void writeAndApply(BerichtEdit edit, String category, String text) {
        PflegeberichtEditFragment fragment = fragment(edit);
        fragment.onMenuItemSelected(R.id.bericht_edit_container_kategorien);
        ShadowActivity.IntentForResult chooser = shadowOf(edit).getNextStartedActivityForResult();
        ChooseCheckList choose = startedForResult(chooser, ChooseCheckList.class);
        AbsListView list = choose.getListView();
        int position = -1;
        for (int i = 0; i < list.getCount(); i++) {
            if (String.valueOf(list.getItemAtPosition(i)).equals(category)) {
                position = i;
            }
        }
        assertTrue(category + " offered", position >= 0);
        tapRow(list, position);
        choose.onButtonPressed(Activity.RESULT_OK);
        handBack(edit, chooser.intent, choose);

        fragment.bemerkungView.setText(text);
        edit.onButtonPressed(Activity.RESULT_OK);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
