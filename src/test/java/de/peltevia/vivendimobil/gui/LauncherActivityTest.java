package de.peltevia.vivendimobil.gui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import de.peltevia.vivendimobil.common.DeviceGlobal;
import de.peltevia.vivendimobil.gui.optionen.ConfigurationAssist;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import unnamed.BaseActivity2;

/** The app starts from its launcher: the start task opens the dashboard, which sends a new device to its setup. */
@RunWith(RobolectricTestRunner.class)
@Config(application = DeviceGlobal.class)
public class LauncherActivityTest {

    @Test
    public void aNewDeviceStartsIntoTheConfigurationAssistant() {
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(BaseActivity2.withSmsPermissions(new String[]{
                "android.permission.POST_NOTIFICATIONS", "android.permission.RECORD_AUDIO"}));
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);

        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(MainFrmDashboard.class.getName(), next.getComponent().getClassName());

        MainFrmDashboard dashboard = Robolectric.buildActivity(MainFrmDashboard.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Intent setup = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(ConfigurationAssist.class.getName(), setup.getComponent().getClassName());
    }
}
