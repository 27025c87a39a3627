package de.peltevia.vivendimobil.gui.optionen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.test.core.app.ApplicationProvider;

import backend.MobilBackend;

import com.google.gson.JsonArray;

import de.peltevia.vivendimobil.common.DeviceGlobal;
import de.peltevia.vivendimobil.data.classes.DeviceConfig;
import de.peltevia.vivendimobil.gui.LauncherActivity;
import de.peltevia.vivendimobil.gui.MainFrmDashboard;
import de.peltevia.vivendimobil.shadows.ShadowFirebaseInstallations;
import de.peltevia.vivendimobil.shadows.ShadowGooglePlayServicesUtilLight;
import de.peltevia.vivendimobil5.R;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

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

import unnamed.AppHelper;
import unnamed.AppServices;
import unnamed.BaseActivity2;
import unnamed.UserPreferenceStore;
import unnamed.SyncSettingsHelper;

/**
 * A new device is set up against its server: the user enters the server address, the device
 * number and the sync password in the configuration assistant and presses its button; the
 * assistant logs the device in, tests the connection, fetches the device configuration, registers
 * the device's push id and closes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = DeviceGlobal.class,
        shadows = {ShadowFirebaseInstallations.class, ShadowGooglePlayServicesUtilLight.class},
        instrumentedPackages = {"com.google.firebase.installations", "com.google.android.gms.common"})
public class ConfigurationAssistTest {

    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    MobilBackend backend;
    String serverUrl;

    @Before
    public void setUp() throws IOException {
        backend = startBackend(temp);
        serverUrl = "http://127.0.0.1:" + backend.getPort() + "/vxproxy/";
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void aNewDeviceIsRegisteredWithItsServer() {
        ConfigurationAssist assist = startAssistant();
        enter(assist, R.id.configuration_assist_webserver1, serverUrl);
        enter(assist, R.id.configuration_assist_deviceid, "1001");
        enter(assist, R.id.configuration_assist_pwd, "sync-1001");
        press(assist, R.string.apply);

        waitFor(assist::isFinishing, 180000);

        assertTrue("the assistant closes once the device is set up", assist.isFinishing());
        assertTrue(assist.test2CheckBox.getChecked());   // web server reached
        assertTrue(assist.test0CheckBox.getChecked());   // settings fetched
        assertTrue(assist.test4CheckBox.getChecked());   // device registered
        assertEquals(serverUrl, SyncSettingsHelper.getProxyUrl1());
        assertEquals("sync-1001", UserPreferenceStore.getSecureValue("SyncPWD"));
        assertEquals("1001", AppHelper.getProfileId());
        // the device configuration from the server
        assertTrue(AppServices.katalogFilter.isOptionEnabled(DeviceConfig.Vitalwert, false));
        assertEquals(serverUrl, AppServices.katalogFilter.getStr1(DeviceConfig.VXProxyUrl1));
        // the databases are keyed with the sync password, and the server knows the push id
        assertEquals("sync-1001", UserPreferenceStore.getSecureValue("DBPWD"));
        JsonArray pushIds = backend.getPosted("Update");
        assertEquals(1, pushIds.size());
        assertEquals(ShadowFirebaseInstallations.INSTALLATION_ID, pushIds.get(0).getAsJsonObject().get("PushId").getAsString());
    }

    /** The stand-in server on a free port with a copy of its seed data. */
    static MobilBackend startBackend(TemporaryFolder temp) throws IOException {
        File data = temp.newFolder("backend-data");
        for (File f : new File("stubs/backend/data").listFiles()) {
            Files.copy(f.toPath(), new File(data, f.getName()).toPath());
        }
        MobilBackend backend = new MobilBackend(0, data);
        backend.start();

        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(BaseActivity2.withSmsPermissions(new String[]{
                "android.permission.POST_NOTIFICATIONS", "android.permission.RECORD_AUDIO"}));
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        return backend;
    }

    /** The app starts from its launcher; the dashboard sends the new device to the assistant. */
    static ConfigurationAssist startAssistant() {
        return startAssistant(screen -> { });
    }

    /** As startAssistant(), handing each screen it opens (launcher, dashboard, assistant) to shown. */
    public static ConfigurationAssist startAssistant(Consumer<Activity> shown) {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        shown.accept(launcher);
        Intent next = shadowOf(launcher).getNextStartedActivity();
        MainFrmDashboard dashboard = Robolectric.buildActivity(MainFrmDashboard.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        shown.accept(dashboard);
        Intent intent = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(ConfigurationAssist.class.getName(), intent.getComponent().getClassName());
        ConfigurationAssist assist = Robolectric.buildActivity(ConfigurationAssist.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        shown.accept(assist);
        return assist;
    }

    /** Types into the edit field of a picker. */
    public static void enter(Activity activity, int pickerId, String text) {
        EditText field = activity.findViewById(pickerId).findViewById(R.id.label_text);
        field.requestFocus();
        field.setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the shown button with this text. */
    public static void press(Activity activity, int textId) {
        Button button = findButton(activity.getWindow().getDecorView(), activity.getString(textId));
        assertNotNull("button " + activity.getString(textId), button);
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static Button findButton(View view, String text) {
        if (view instanceof Button && text.contentEquals(((Button) view).getText()) && view.isShown()) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button b = findButton(((ViewGroup) view).getChildAt(i), text);
                if (b != null) return b;
            }
        }
        return null;
    }

    /** Runs the main looper while the requests go out on their background threads, up to millis. */
    public static void waitFor(BooleanSupplier done, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
