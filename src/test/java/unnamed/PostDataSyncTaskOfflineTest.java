package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import backend.MobilBackend;

import de.peltevia.vivendimobil.data.classes.ExportData;
import de.peltevia.vivendimobil.data.classes.KlientBemerkung;
import de.peltevia.vivendimobil.gui.SendDataListe;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;

/**
 * A post sync that cannot reach the server reports the failure and leaves the record in the export
 * queue, which the outbox lists; the next post sync, with the server back, sends it.
 */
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
        // the outbox (dashboard "Postausgang") lists it as unsent
        SendDataListe outbox = Robolectric.buildActivity(SendDataListe.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, outbox.adapter.items.size());
        ExportData unsent = (ExportData) outbox.adapter.items.get(0);
        assertEquals(SyncType.KlientBemerkungen, unsent.Type);
        assertEquals(bemerkung.externalId, unsent.ExportKey);

        // the server is back on its address: the next post sync sends the queued remark
        int port = backend.getPort();
        backend = new MobilBackend(port, new File(folder.getRoot(), "backend-data"));
        backend.start();
        assertNull(post(SyncType.KlientBemerkungen).error);
        assertEquals(1, backend.getPosted("KlientBemerkungen").size());
        assertNull(AppServices.leistungFilter.findByTypeAndKey(SyncType.KlientBemerkungen, bemerkung.externalId));
    }
}
