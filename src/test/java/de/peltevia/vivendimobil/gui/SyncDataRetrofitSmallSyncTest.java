package de.peltevia.vivendimobil.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import de.peltevia.vivendimobil.common.DeviceGlobal;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;
import de.peltevia.vivendimobil5.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.SyncHelper;
import unnamed.SyncType;

/**
 * A small sync (the one the dashboard's quit starts while unsent data waits): the connection test and
 * the outgoing queue; it ends, and fetches no master data.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = DeviceGlobal.class)
public class SyncDataRetrofitSmallSyncTest extends MasterSyncTestBase {

    @Test
    public void aSmallSyncEndsWithoutMasterData() throws Exception {
        SyncDataRetrofit sync = startSync("sync-1001", dashboard -> SyncHelper.startSync(dashboard, 1009, null, null));
        runUntil("the small sync ended", () -> !SyncDataRetrofit.syncRunning);

        assertFalse(sync.getMasterSync());
        assertEquals(SyncType.Verbindungstest, sync.tasks.get(0).createMetadata());
        // nothing waits to be sent: the connection test is the only step
        assertEquals(1, sync.tasks.size());
        assertEquals(0, DaoHolderMain.benutzerDao.count(null, null));
        assertEquals(0, DaoHolderMain.klientDao.count(null, null));
        assertEquals("100%", ((TextView) sync.findViewById(R.id.sync_data_percent)).getText().toString());
        assertTrue(((TextView) sync.findViewById(R.id.sync_data_task)).getText().length() > 0);
    }
}
