package de.peltevia.vivendimobil.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import backend.MobilBackend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import de.peltevia.vivendimobil.common.DeviceGlobal;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;
import de.peltevia.vivendimobil5.R;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import unnamed.SyncResult;
import unnamed.SyncState;

/**
 * A master sync in which one item (the clients' vital signs, a step under the client list) gets an
 * answer it cannot read: the sync ends, the other items are stored, and the result names the failure.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = DeviceGlobal.class)
public class SyncDataRetrofitItemFailsTest extends MasterSyncTestBase {

    @Test
    public void aFailingItemEndsTheSyncWithTheFailureShown() throws Exception {
        // the server answers the vital signs with a text instead of the vital signs' set
        backend.stop();
        File data = temp.newFolder("backend-broken");
        JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(new File("stubs/backend/data/seed.json").toPath()),
                StandardCharsets.UTF_8)).getAsJsonObject();
        seed.getAsJsonObject("get").add("vitalwert", new JsonPrimitive("kaputt"));
        Files.write(new File(data, "seed.json").toPath(), seed.toString().getBytes(StandardCharsets.UTF_8));
        Files.copy(new File("stubs/backend/data", "shapes.json").toPath(), new File(data, "shapes.json").toPath(),
                StandardCopyOption.REPLACE_EXISTING);
        backend = new MobilBackend(0, data);
        backend.start();

        SyncDataRetrofit sync = startMasterSync("sync-1001");
        runUntil("the sync ends", () -> !SyncDataRetrofit.syncRunning);

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        TextView title = dialog.findViewById(androidx.appcompat.R.id.alertTitle);
        assertEquals(sync.getString(R.string.sync_failure), title.getText().toString());
        assertTrue("a step is marked failed", anyFailed(sync.tasks));
        ListView list = sync.findViewById(android.R.id.list);
        assertTrue(list.getAdapter().getCount() > 0);
        // the items before and beside the failing one are stored
        assertTrue(DaoHolderMain.benutzerDao.count(null, null) > 0);
        assertTrue(DaoHolderMain.klientDao.count(null, null) > 0);
    }

    private static boolean anyFailed(java.util.List<SyncResult> steps) {
        for (SyncResult step : steps) {
            if (step.status == SyncState.CANCEL || anyFailed(step.children)) return true;
        }
        return false;
    }
}
