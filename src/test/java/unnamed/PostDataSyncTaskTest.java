package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import de.peltevia.vivendimobil.data.classes.KlientBemerkung;

import org.junit.Test;

/**
 * What the user documents reaches the server: a client remark saved on its edit screen
 * (KlientBemerkungEdit) is queued for export, and the post sync of its type
 * (SyncHelper.startPartialSync, a PostDataSyncTask) sends it to POST KlientBemerkungen.
 */
public class PostDataSyncTaskTest extends ExportQueueTestBase {
    @Test
    public void aSavedRemarkIsPostedAndLeavesTheQueue() throws Exception {
        configureDevice("http://127.0.0.1:" + backend.getPort() + "/vxproxy/");
        int klientId = importSeedClient();
        KlientBemerkung bemerkung = saveRemark(klientId, "Rollator steht im Flur");
        assertNotNull("queued for export", AppServices.leistungFilter.findByTypeAndKey(SyncType.KlientBemerkungen, bemerkung.externalId));

        RecordingListener listener = post(SyncType.KlientBemerkungen);

        assertNull(listener.error);
        JsonArray posted = backend.getPosted("KlientBemerkungen");
        assertEquals(1, posted.size());
        JsonObject value = posted.get(0).getAsJsonObject().getAsJsonArray("Values").get(0).getAsJsonObject();
        assertEquals("Rollator steht im Flur", value.get("Bemerkung0").getAsString());
        assertEquals(101, value.get("iPflegebed").getAsInt());
        assertEquals(2, value.get("ModFlag").getAsInt());
        assertNull("the queue entry is gone", AppServices.leistungFilter.findByTypeAndKey(SyncType.KlientBemerkungen, bemerkung.externalId));
    }
}
