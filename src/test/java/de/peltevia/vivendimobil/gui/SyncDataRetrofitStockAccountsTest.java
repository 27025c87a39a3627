package de.peltevia.vivendimobil.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import de.peltevia.vivendimobil.common.DeviceGlobal;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.SyncResult;
import unnamed.SyncState;

/**
 * A master sync in which the server sends a client's stock account but no medications: the sync
 * ends without a failed step and the stock account is stored.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = DeviceGlobal.class)
public class SyncDataRetrofitStockAccountsTest extends MasterSyncTestBase {

    @Test
    public void aStockAccountWithoutMedicationsIsStored() throws Exception {
        // the medication answer holds Albers' stock account of Ibuprofen and null for the medications
        restartBackend(seed -> {
            JsonObject medikation = seed.getAsJsonObject("get").getAsJsonObject("medikation");
            medikation.add("Medikationen", JsonNull.INSTANCE);
            medikation.add("BestandKontos", JsonParser.parseString(
                    "[{\"Id\": 9501, \"BestandskontoId\": 9101, \"PflegebedId\": 101, \"Bestand\": 20}]"));
        });

        SyncDataRetrofit sync = startMasterSync("sync-1001");
        runUntil("the sync ends", () -> !SyncDataRetrofit.syncRunning);

        assertFalse("no step failed", anyFailed(sync.tasks));
        assertEquals(1, DaoHolderMain.medikamentBestandKontoDao.count(null, null));
    }

    private static boolean anyFailed(java.util.List<SyncResult> steps) {
        for (SyncResult step : steps) {
            if (step.status == SyncState.CANCEL || anyFailed(step.children)) return true;
        }
        return false;
    }
}
