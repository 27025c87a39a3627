package de.peltevia.vivendimobil.gui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import de.peltevia.vivendimobil.common.DeviceGlobal;
import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil.data.classes.DeviceConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import unnamed.AppServices;
import unnamed.BaseActivity2;
import unnamed.UserPreferenceStore;

/** The dashboard's gate: a device with its server set but nobody on it sends the user to the login. */
@RunWith(RobolectricTestRunner.class)
@Config(application = DeviceGlobal.class)
public class MainFrmDashboardTest {

    @Test
    public void aConfiguredDeviceWithoutUsersStartsIntoTheLogin() {
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(BaseActivity2.withSmsPermissions(new String[]{
                "android.permission.POST_NOTIFICATIONS", "android.permission.RECORD_AUDIO"}));
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);

        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(launcher).getNextStartedActivity();

        // The sync settings as the configuration assistant saves them.
        String server = "http://127.0.0.1/vxproxy/";
        UserPreferenceStore.putSecureValue("SyncPWD", "sync-1001");
        UserPreferenceStore.putSecureValue("ProfilID", "1001");
        AppServices.katalogFilter.setOptionText(DeviceConfig.VXProxyUrl1, server);
        UserPreferenceStore.putUserString(Global.appContext, "NG_WebServer1", server);

        MainFrmDashboard dashboard = Robolectric.buildActivity(MainFrmDashboard.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Intent login = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(MitarbeiterLogin.class.getName(), login.getComponent().getClassName());
    }
}
