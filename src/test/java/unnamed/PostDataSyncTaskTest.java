package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import backend.MobilBackend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import de.peltevia.vivendimobil.common.DeviceGlobal;
import de.peltevia.vivendimobil.data.classes.DeviceConfig;
import de.peltevia.vivendimobil.data.classes.Klient;
import de.peltevia.vivendimobil.data.classes.KlientBemerkung;
import de.peltevia.vivendimobil.gui.LauncherActivity;
import de.peltevia.vivendimobil.sync.classes.Klientdaten;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * What the user documents reaches the server: a client remark saved as its edit screen saves it
 * (KlientBemerkungEdit.onConfirm) is queued for export, and the post sync of its type
 * (SyncHelper.startPartialSync, a PostDataSyncTask) sends it to POST KlientBemerkungen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = DeviceGlobal.class)
public class PostDataSyncTaskTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private MobilBackend backend;
    private Application app;

    @Before
    public void startAppAndServer() throws IOException {
        File data = folder.newFolder("backend-data");
        for (File f : new File("stubs/backend/data").listFiles()) {
            Files.copy(f.toPath(), new File(data, f.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        backend = new MobilBackend(0, data);
        backend.start();

        app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(BaseActivity2.withSmsPermissions(new String[]{
                "android.permission.POST_NOTIFICATIONS", "android.permission.RECORD_AUDIO"}));
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // the start task opens the databases
        Robolectric.buildActivity(LauncherActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void stopServer() {
        backend.stop();
    }

    /** The device settings as ConfigurationAssist.saveSettings stores them. */
    private void configureDevice(String serverUrl) {
        PreferenceStore2.putSecureValue("SyncPWD", "sync-1001");
        PreferenceStore2.putSecureValue("ProfilID", "1001");
        AppServices.katalogFilter.setOptionText(DeviceConfig.VXProxyUrl1, serverUrl);
        PreferenceStore2.putUserString(app, "NG_WebServer1", serverUrl);
        ApiClientFactory.secondaryRetrofit = null;
        ApiClientFactory.retrofit = null;
    }

    /** Client 101 of the seed, stored as the client import stores it; returns its local id. */
    private int importSeedClient() {
        Klient klient = new Klient();
        klient.ext_id = 101L;
        klient.Name = "Albers";
        klient.Vorname = "Anna";
        Klientdaten klientdaten = new Klientdaten();
        klientdaten.Klienten = new Klient[]{klient};
        AppServices.klientRepo.importKlientdaten(klientdaten, false);
        return AppServices.klientRepo.getLocalId(101);
    }

    /** A remark saved as KlientBemerkungEdit.onConfirm saves a new one. */
    private KlientBemerkung saveRemark(int klientId, String text) {
        KlientBemerkung bemerkung = new KlientBemerkung();
        bemerkung.ModFlag = 2;
        bemerkung.iPflegebed = klientId;
        bemerkung.setBemerkungByTyp(KlientBemerkung.BemerkungType.Bemerkungen, text);
        bemerkung.setModified();
        AppServices.klientBemerkungRepository.saveRecord(bemerkung, true);
        return bemerkung;
    }

    /** Runs the post sync of the type as the app starts it and waits for its end on the main looper. */
    private RecordingListener post(SyncType type) throws InterruptedException {
        RecordingListener listener = new RecordingListener();
        SyncHelper.startPartialSync(app, type, listener);
        for (int i = 0; i < 400 && !listener.done; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue("the post sync came to an end", listener.done);
        return listener;
    }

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
        assertEquals("Rollator steht im Flur", value.get("Bemerkung3").getAsString());
        assertEquals(101, value.get("iPflegebed").getAsInt());
        assertEquals(2, value.get("ModFlag").getAsInt());
        assertNull("the queue entry is gone", AppServices.leistungFilter.findByTypeAndKey(SyncType.KlientBemerkungen, bemerkung.externalId));
    }

    static final class RecordingListener implements TaskResultListener {
        volatile boolean done;
        volatile Throwable error;

        @Override
        public void onError(Throwable t) {
            error = t;
            done = true;
        }

        @Override
        public void onProgressUpdate(SyncResult progress) {
        }

        @Override
        public void onSuccess(SyncResult result) {
            done = true;
        }
    }
}
