package de.peltevia.vivendimobil.sync.retrofit.workmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import de.peltevia.vivendimobil.common.DeviceGlobal;
import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil.data.classes.Benutzer;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;
import de.peltevia.vivendimobil.gui.MasterSyncTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppServices;

/** The daily background sync of a configured device that waits at the login screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = DeviceGlobal.class)
public class BackgroundSyncWorkerTest extends MasterSyncTestBase {

    @Test
    public void theBackgroundSyncStoresTheServersUsers() throws Exception {
        configureDevice("sync-1001");
        // the login screen allows the background sync while nobody is logged in (MitarbeiterLogin.onCreate)
        AppServices.hashFilter.setValue("SYNC_FLAG", Boolean.TRUE);

        OneTimeWorkRequest request = OneTimeWorkRequest.from(BackgroundSyncWorker.class);
        WorkManager.getInstance(Global.appContext).enqueue(request);
        runUntil("the background sync finished", () -> state(request).isFinished());

        List<String> users = new ArrayList<>();
        for (Object b : DaoHolderMain.benutzerDao.findAll()) {
            users.add(((Benutzer) b).Benutzer);
        }
        assertTrue(users.toString(), users.contains("demo") && users.contains("pflege"));
        assertEquals(WorkInfo.State.SUCCEEDED, state(request));
    }

    private static WorkInfo.State state(OneTimeWorkRequest request) {
        try {
            return WorkManager.getInstance(Global.appContext).getWorkInfoById(request.getId()).get().getState();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
