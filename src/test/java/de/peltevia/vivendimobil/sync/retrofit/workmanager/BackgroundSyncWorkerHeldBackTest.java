package de.peltevia.vivendimobil.sync.retrofit.workmanager;

import static org.junit.Assert.assertEquals;

import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import de.peltevia.vivendimobil.common.DeviceGlobal;
import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;
import de.peltevia.vivendimobil.gui.MasterSyncTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.AppServices;

/** Without the login screen's leave (SYNC_FLAG) the background sync is held back and fetches nothing. */
@RunWith(RobolectricTestRunner.class)
@Config(application = DeviceGlobal.class)
public class BackgroundSyncWorkerHeldBackTest extends MasterSyncTestBase {

    @Test
    public void withoutTheLoginScreensLeaveTheBackgroundSyncFetchesNothing() throws Exception {
        configureDevice("sync-1001");

        OneTimeWorkRequest request = OneTimeWorkRequest.from(BackgroundSyncWorker.class);
        WorkManager.getInstance(Global.appContext).enqueue(request);
        runUntil("the background sync ended", () -> state(request).isFinished());

        assertEquals(WorkInfo.State.FAILED, state(request));
        assertEquals(Boolean.TRUE, AppServices.hashFilter.getTypedValue("SYNC_VERHINDERT", Boolean.class));
        assertEquals(0, DaoHolderMain.benutzerDao.count(null, null));
    }

    private static WorkInfo.State state(OneTimeWorkRequest request) {
        try {
            return WorkManager.getInstance(Global.appContext).getWorkInfoById(request.getId()).get().getState();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
