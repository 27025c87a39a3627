package de.peltevia.vivendimobil.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import backend.MobilBackend;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil.data.classes.DeviceConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.function.BooleanSupplier;

import unnamed.AppServices;
import unnamed.BaseActivity;
import unnamed.BaseActivity2;
import unnamed.PreferenceStore2;
import unnamed.SyncHelper;

/**
 * A device that starts from its launcher, is set up for the stand-in server (started here on a
 * free port with the seed data) and opens the master sync as the sync button does.
 */
public abstract class MasterSyncTestBase {

    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    protected MobilBackend backend;

    @Before
    public void startServer() throws Exception {
        File data = temp.newFolder("backend-data");
        for (String name : new String[]{"seed.json", "shapes.json"}) {
            Files.copy(new File("stubs/backend/data", name).toPath(), new File(data, name).toPath(),
                    StandardCopyOption.REPLACE_EXISTING);
        }
        backend = new MobilBackend(0, data);
        backend.start();
    }

    @After
    public void stopServer() {
        backend.stop();
    }

    protected String serverUrl() {
        return "http://127.0.0.1:" + backend.getPort() + "/vxproxy/";
    }

    /**
     * Sets the device up (configureDevice) and presses the sync button:
     * SyncHelper.startSync(activity, 1009, IN_PARAM_MASTER_SYNC, null), as MainFrmDashboard calls it.
     * Returns the sync screen it opens, started.
     */
    protected SyncDataRetrofit startMasterSync(String syncPassword) {
        configureDevice(syncPassword);
        BaseActivity screen = Robolectric.buildActivity(BaseActivity.class).setup().get();
        SyncHelper.startSync(screen, 1009, SyncHelper.IN_PARAM_MASTER_SYNC, null);
        Intent syncIntent = shadowOf(screen).getNextStartedActivity();
        assertEquals(SyncDataRetrofit.class.getName(), syncIntent.getComponent().getClassName());
        return Robolectric.buildActivity(SyncDataRetrofit.class, syncIntent).setup().get();
    }

    /** Starts the app from its launcher and stores the server address and the sync password as ConfigurationAssist does. */
    protected void configureDevice(String syncPassword) {
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(BaseActivity2.withSmsPermissions(new String[]{
                "android.permission.POST_NOTIFICATIONS", "android.permission.RECORD_AUDIO"}));
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Robolectric.buildActivity(LauncherActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();

        String url = serverUrl();
        PreferenceStore2.putSecureValue("SyncPWD", syncPassword);
        PreferenceStore2.putSecureValue("ProfilID", "1001");
        AppServices.katalogFilter.setOptionText(DeviceConfig.VXProxyUrl1, url);
        PreferenceStore2.putUserString(Global.appContext, "NG_WebServer1", url);
    }

    /** Runs the main looper while the sync's background work goes on, until done holds (at most 20 s). */
    protected static void runUntil(String what, BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) break;
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(what, done.getAsBoolean());
    }
}
