package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import de.peltevia.vivendimobil.data.classes.KlientBemerkung;

import org.junit.Test;

/** A post sync that cannot reach the server reports the failure and leaves the record in the export queue. */
public class PostDataSyncTaskOfflineTest extends ExportQueueTestBase {
    @Test
    public void withTheServerUnreachableTheRemarkStaysQueued() throws Exception {
        configureDevice("http://127.0.0.1:" + backend.getPort() + "/vxproxy/");
        int klientId = importSeedClient();
        KlientBemerkung bemerkung = saveRemark(klientId, "Hörgerät links defekt");
        backend.stop();

        RecordingListener listener = post(SyncType.KlientBemerkungen);

        assertNotNull("the post sync reports the failure", listener.error);
        assertEquals(0, backend.getPosted("KlientBemerkungen").size());
        assertNotNull("still queued", AppServices.leistungFilter.findByTypeAndKey(SyncType.KlientBemerkungen, bemerkung.externalId));
    }
}
