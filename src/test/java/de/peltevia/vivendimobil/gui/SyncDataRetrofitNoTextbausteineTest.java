package de.peltevia.vivendimobil.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.google.gson.JsonNull;

import de.peltevia.vivendimobil.common.DeviceGlobal;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;
import de.peltevia.vivendimobil5.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * A master sync whose master data bring no text blocks (the set's Textbausteine null): the sync
 * runs through and stores the master data, as it does for the other sets the server leaves out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = DeviceGlobal.class)
public class SyncDataRetrofitNoTextbausteineTest extends MasterSyncTestBase {

    @Test
    public void masterDataWithoutTextBlocksAreStored() throws Exception {
        restartBackend(seed -> seed.getAsJsonObject("get").getAsJsonObject("stammdaten").add("Textbausteine", JsonNull.INSTANCE));

        SyncDataRetrofit sync = startMasterSync("sync-1001");
        runUntil("the sync ends", () -> !SyncDataRetrofit.syncRunning);

        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView title = dialog == null ? null : dialog.findViewById(androidx.appcompat.R.id.alertTitle);
        assertTrue("no failure shown", title == null || !sync.getString(R.string.sync_failure).equals(title.getText().toString()));
        assertEquals("100%", ((TextView) sync.findViewById(R.id.sync_data_percent)).getText().toString());
        assertTrue(DaoHolderMain.klientDao.count(null, null) > 0);
    }
}
