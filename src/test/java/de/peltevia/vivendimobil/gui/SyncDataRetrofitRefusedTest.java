package de.peltevia.vivendimobil.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import de.peltevia.vivendimobil.common.DeviceGlobal;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;
import de.peltevia.vivendimobil5.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AppStateStore;
import unnamed.SyncResult;
import unnamed.SyncState;
import unnamed.SyncType;

/** A master sync whose sync password the server refuses stores nothing and reports the failure. */
@RunWith(RobolectricTestRunner.class)
@Config(application = DeviceGlobal.class)
public class SyncDataRetrofitRefusedTest extends MasterSyncTestBase {

    @Test
    public void aRefusedSyncPasswordStoresNothingAndReportsTheError() throws Exception {
        SyncDataRetrofit sync = startMasterSync("falsch");
        runUntil("the sync ends", () -> !SyncDataRetrofit.syncRunning);

        // the failure is reported
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        TextView title = dialog.findViewById(androidx.appcompat.R.id.alertTitle);
        TextView message = dialog.findViewById(android.R.id.message);
        assertEquals(sync.getString(R.string.sync_failure), title.getText().toString());
        assertTrue(message.getText().toString(), message.getText().toString().startsWith(sync.getString(R.string.sync_server_error)));
        // the connection test, the first step, failed; no step after it asked for data
        assertEquals(SyncType.Verbindungstest, sync.tasks.get(0).createMetadata());
        assertEquals(SyncState.CANCEL, sync.tasks.get(0).status);
        for (SyncResult step : sync.tasks.subList(1, sync.tasks.size() - 1)) {
            assertEquals(step.createMetadata().toString(), SyncState.REQUEST_DATA, step.status);
        }
        // the result list shows the failed steps: the connection test and the closing update check
        ListView list = sync.findViewById(android.R.id.list);
        assertEquals(2, list.getAdapter().getCount());
        TextView firstRow = list.getAdapter().getView(0, null, list).findViewById(R.id.text1);
        assertEquals(SyncType.Verbindungstest.getName(), firstRow.getText().toString());
        assertEquals(0, DaoHolderMain.benutzerDao.count(null, null));
        assertEquals(0, DaoHolderMain.mitarbeiterDao.count(null, null));
        assertEquals(0, DaoHolderMain.klientDao.count(null, null));
        // the master sync is still due
        assertTrue(AppStateStore.isSyncDue());
    }
}
