package unnamed;

import static de.peltevia.vivendimobil.gui.MasterSyncTestBase.type;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import backend.MobilBackend;

import de.peltevia.vivendimobil.common.DeviceGlobal;
import de.peltevia.vivendimobil.data.classes.DeviceConfig;
import de.peltevia.vivendimobil.data.classes.Klient;
import de.peltevia.vivendimobil.data.classes.KlientBemerkung;
import de.peltevia.vivendimobil.gui.LauncherActivity;
import de.peltevia.vivendimobil.gui.bemerkung.KlientBemerkungEdit;
import de.peltevia.vivendimobil.sync.classes.Klientdaten;
import de.peltevia.vivendimobil5.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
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
 * The app started from its launcher (databases open) next to the stand-in server, with the steps the
 * export tests share: the device settings, a client of the seed, a remark saved through its edit
 * screen, and the post sync of a type as the app starts it. One test per class: the app's start
 * (Global.onCreate) runs once per JVM.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = DeviceGlobal.class)
public abstract class ExportQueueTestBase {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    MobilBackend backend;
    Application app;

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
    void configureDevice(String serverUrl) {
        UserPreferenceStore.putSecureValue("SyncPWD", "sync-1001");
        UserPreferenceStore.putSecureValue("ProfilID", "1001");
        AppServices.katalogFilter.setOptionText(DeviceConfig.VXProxyUrl1, serverUrl);
        UserPreferenceStore.putUserString(app, "NG_WebServer1", serverUrl);
        ApiClientFactory.secondaryRetrofit = null;
        ApiClientFactory.retrofit = null;
    }

    /** Client 101 of the seed, stored as the client import stores it; returns its local id. */
    int importSeedClient() {
        Klient klient = new Klient();
        klient.ext_id = 101L;
        klient.Name = "Albers";
        klient.Vorname = "Anna";
        Klientdaten klientdaten = new Klientdaten();
        klientdaten.Klienten = new Klient[]{klient};
        AppServices.klientRepo.importKlientdaten(klientdaten, false);
        return AppServices.klientRepo.getLocalId(101);
    }

    /**
     * The client's remark screen (KlientBemerkungEdit, opened as the client's remark list adds one)
     * with the text typed in and confirmed; returns the remark it saved, found as the screen finds it.
     */
    KlientBemerkung saveRemark(int klientId, String text) {
        // the list's "add" for a client without remarks, by a user who may edit them
        Intent intent = new Intent(app, KlientBemerkungEdit.class)
                .putExtra("IN_PARAM_READONLY", false)
                .putExtra("IN_PARAM_KLIENT_ID", klientId)
                .putExtra("IN_PARAM_READONLY_ART", false)
                .putExtra("IN_PARAM_BEMERKUNG_TYP", KlientBemerkung.BemerkungType.getFirstType());
        KlientBemerkungEdit edit = Robolectric.buildActivity(KlientBemerkungEdit.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        type(edit, R.id.choose_bemerkung_text, text);
        edit.onButtonPressed(Activity.RESULT_OK);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("the screen closed", edit.isFinishing());
        return AppServices.contactFilter.findByExtId(klientId).getFirstBemerkung();
    }

    /** Runs the post sync of the type as the app starts it and waits for its end on the main looper. */
    public static RecordingListener post(SyncType type) throws InterruptedException {
        return post(ApplicationProvider.getApplicationContext(), type);
    }

    /** Runs the post sync of the type as the app starts it and waits for its end on the main looper. */
    public static RecordingListener post(android.content.Context app, SyncType type) throws InterruptedException {
        RecordingListener listener = new RecordingListener();
        SyncHelper.startPartialSync(app, type, listener);
        for (int i = 0; i < 3600 && !listener.done; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue("the post sync came to an end", listener.done);
        return listener;
    }

    public static final class RecordingListener implements TaskResultListener {
        public volatile boolean done;
        public volatile Throwable error;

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
