package de.peltevia.vivendimobil.sync.retrofit.workmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil.data.classes.Klient;
import de.peltevia.vivendimobil.gui.KlientTestBase;

import java.util.List;

import org.junit.Test;

import unnamed.AppServices;

/**
 * The automatic deletion of client data: the login schedules DeviceResetSchedulingWorker as the unique
 * work "data_reset" (ExportZeitraum days ahead); when it runs, the clients keep only their ids, the
 * user is logged out and the reset is noted as done.
 */
public class DeviceResetSchedulingWorkerTest extends KlientTestBase {

    @Test
    public void theDueResetClearsTheClients() throws Exception {
        syncedDashboardLoggedIn();
        WorkManager work = WorkManager.getInstance(Global.appContext);
        List<WorkInfo> scheduled = work.getWorkInfosForUniqueWork("data_reset").get();
        assertEquals(1, scheduled.size());
        assertEquals(WorkInfo.State.ENQUEUED, scheduled.get(0).getState());
        assertNotNull(AppServices.hashFilter.getTypedValue("NG_ResetDeviceData", String.class));
        assertTrue("the seed's clients are stored", named(AppServices.contactFilter.loadAllWithAddresses(true)));

        // the scheduled day has come: the worker runs as WorkManager runs it
        OneTimeWorkRequest due = OneTimeWorkRequest.from(DeviceResetSchedulingWorker.class);
        work.enqueue(due);
        runUntil("the reset ran", () -> {
            try {
                return work.getWorkInfoById(due.getId()).get().getState().isFinished();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        assertEquals(WorkInfo.State.SUCCEEDED, work.getWorkInfoById(due.getId()).get().getState());

        List<?> clients = AppServices.contactFilter.loadAllWithAddresses(true);
        assertFalse(clients.isEmpty());
        assertFalse("no client keeps a name", named(clients));
        assertNull(AppServices.hashFilter.getCurrentBenutzer());
        assertEquals(Boolean.TRUE, AppServices.hashFilter.getSerializableValue("DATA_RESET_SCHEDULED"));
    }

    private static boolean named(List<?> clients) {
        for (Object k : clients) {
            if (!((Klient) k).Name.isEmpty()) return true;
        }
        return false;
    }
}
