package de.peltevia.vivendimobil.gui.bericht;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.AbsListView;

import androidx.test.core.app.ApplicationProvider;

import de.peltevia.vivendimobil.common.DeviceGlobal;
import de.peltevia.vivendimobil.data.classes.Pflegebericht;
import de.peltevia.vivendimobil.gui.KlientDashboard;
import de.peltevia.vivendimobil.gui.MasterSyncTestBase;
import de.peltevia.vivendimobil.gui.SyncDataRetrofit;
import de.peltevia.vivendimobil5.R;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppServices;

/**
 * The care documentation's steps on a device that has run its master sync: the client dashboard
 * of a seed client opens the client's care reports (KlientBerichte), whose "add" opens BerichtEdit.
 * One test per class: the app's start (Global.onCreate) runs once per JVM.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = DeviceGlobal.class)
public abstract class CareReportTestBase extends MasterSyncTestBase {

    /** The master sync through the dashboard's sync button, run to its end. */
    void masterSync() throws InterruptedException {
        SyncDataRetrofit sync = startMasterSync("sync-1001");
        runUntil("the sync finished", () -> !SyncDataRetrofit.syncRunning);
        sync.finish();
    }

    /**
     * The client dashboard of the seed client (KlientDashboard.startDashboard's intent, which takes the
     * client's local id) opens its care reports.
     */
    KlientBerichte openClientReports(int serverId) {
        Intent dashboardIntent = new Intent(ApplicationProvider.getApplicationContext(), KlientDashboard.class)
                .putExtra("IN_PARAM_KLIENT_INDEX", AppServices.klientRepo.getLocalId(serverId));
        KlientDashboard dashboard = Robolectric.buildActivity(KlientDashboard.class, dashboardIntent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        dashboard.onViewClicked(R.id.klient_stammdaten_berichte);
        Intent intent = shadowOf(dashboard).getNextStartedActivity();
        assertNotNull("the care reports open", intent);
        KlientBerichte list = Robolectric.buildActivity(KlientBerichte.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    /** The entries of the report list as the screen shows them. */
    static List<String> shownEntries(KlientBerichte list) {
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

    /** The list's "add" (the speed dial) opens a new report on BerichtEdit; returns that screen, started. */
    BerichtEdit addReport(KlientBerichte list) {
        list.onSpeedDialDetached();
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertTrue("BerichtEdit opens", intent != null && BerichtEdit.class.getName().equals(intent.getComponent().getClassName()));
        BerichtEdit edit = Robolectric.buildActivity(BerichtEdit.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return edit;
    }
}
