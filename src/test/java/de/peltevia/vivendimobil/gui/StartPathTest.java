package de.peltevia.vivendimobil.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import de.peltevia.vivendimobil.common.DeviceGlobal;
import de.peltevia.vivendimobil.gui.optionen.ConfigurationAssist;
import de.peltevia.vivendimobil.gui.optionen.ConfigurationAssistTest;
import de.peltevia.vivendimobil.shadows.ShadowFirebaseInstallations;
import de.peltevia.vivendimobil.shadows.ShadowGooglePlayServicesUtilLight;
import de.peltevia.vivendimobil5.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.AppServices;

/**
 * The app's start path as a user goes it, printing each screen's visible texts: the launcher, the
 * dashboard sending the new device to ConfigurationAssist (the stand-in server, device 1001,
 * sync-1001), the login (demo chosen in ChooseBenutzer, PIN 1234 on the pad), the master sync from
 * the dashboard's sync button, and the dashboard with its modules.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = DeviceGlobal.class,
        shadows = {ShadowFirebaseInstallations.class, ShadowGooglePlayServicesUtilLight.class},
        instrumentedPackages = {"com.google.firebase.installations", "com.google.android.gms.common"})
public class StartPathTest extends MasterSyncTestBase {

    @Test
    public void theAppStartsIsSetUpLogsInSyncsAndShowsItsModules() throws Exception {
        grantPermissions();
        System.out.println("Stand-in backend: " + serverUrl());

        ConfigurationAssist assist = ConfigurationAssistTest.startAssistant(StartPathTest::show);
        ConfigurationAssistTest.enter(assist, R.id.configuration_assist_webserver1, serverUrl());
        ConfigurationAssistTest.enter(assist, R.id.configuration_assist_deviceid, "1001");
        ConfigurationAssistTest.enter(assist, R.id.configuration_assist_pwd, "sync-1001");
        show(assist);
        ConfigurationAssistTest.press(assist, R.string.apply);
        ConfigurationAssistTest.waitFor(assist::isFinishing, 120000);
        show(assist);
        assertTrue("the device is set up", assist.isFinishing());

        MitarbeiterLogin login = MitarbeiterLoginTest.openLoginAndChoose("demo", StartPathTest::show);
        MitarbeiterLoginTest.typePin(login, "1234");
        assertEquals("demo", AppServices.hashFilter.getCurrentBenutzer().Benutzer);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());

        MainFrmDashboard dashboard = Robolectric.buildActivity(MainFrmDashboard.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        show(dashboard);
        pressDashboardEntry(dashboard, R.id.mainfrm_action_sync);
        Intent syncIntent = awaitStarted(dashboard, SyncDataRetrofit.class);
        SyncDataRetrofit sync = Robolectric.buildActivity(SyncDataRetrofit.class, syncIntent).setup().get();
        runUntil("the sync finished", () -> !SyncDataRetrofit.syncRunning);
        show(sync);
        assertEquals("100%", ((TextView) sync.findViewById(R.id.sync_data_percent)).getText().toString());
        ViewGroup bottomBar = sync.findViewById(R.id.bottom_bar);
        bottomBar.getChildAt(bottomBar.getChildCount() - 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Activity.RESULT_OK, shadowOf(sync).getResultCode());
        handBack(dashboard, syncIntent, sync);

        List<String> main = show(dashboard);
        assertTrue(main.toString(), main.contains("Dora Demo*") && main.contains("Klienten") && main.contains("Einsätze"));
    }

    /** Prints the screen's name and the texts it shows, and returns them. */
    static List<String> show(Activity screen) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));   // a frame: lists lay out their rows
        List<String> texts = new ArrayList<>();
        collect(screen.getWindow().getDecorView(), texts);
        System.out.println("== " + screen.getClass().getSimpleName() + " ==");
        for (String text : texts) {
            System.out.println("   " + text);
        }
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            String text = textView.getText().toString().trim().replace('\n', ' ');
            if (textView.getTransformationMethod() instanceof PasswordTransformationMethod) {
                text = text.replaceAll(".", "\u2022");
            }
            if (view instanceof CompoundButton) {
                text = (((CompoundButton) view).isChecked() ? "[x] " : "[ ] ") + text;
            }
            if (!text.isEmpty()) texts.add(text);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
