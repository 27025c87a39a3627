package de.peltevia.vivendimobil.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import android.widget.ImageButton;
import android.widget.AbsListView;

import androidx.test.core.app.ApplicationProvider;

import backend.MobilBackend;

import com.google.gson.JsonObject;

import de.peltevia.vivendimobil.common.DeviceGlobal;
import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil.data.classes.Benutzer;
import de.peltevia.vivendimobil.data.classes.DeviceConfig;
import de.peltevia.vivendimobil.shadows.ShadowFirebaseInstallations;
import de.peltevia.vivendimobil5.R;

import java.nio.file.Files;
import java.util.function.Consumer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import unnamed.AppServices;
import unnamed.BaseActivity2;
import unnamed.PersonLabel;
import unnamed.UserPreferenceStore;

/**
 * The employee login as the dashboard opens it on a set-up device: the users come from the
 * server's user sync, the user is chosen in ChooseBenutzer and the PIN is typed on the pad.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = DeviceGlobal.class, shadows = ShadowFirebaseInstallations.class,
        instrumentedPackages = "com.google.firebase.installations")
public class MitarbeiterLoginTest {

    MobilBackend backend;

    @Before
    public void setUpDevice() throws Exception {
        backend = startDevice();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** A set-up device: its server (the stand-in backend with its seed data) and sync password entered. */
    public static MobilBackend startDevice() throws Exception {
        return startDevice(seed -> { });
    }

    /** As startDevice(), with the seed data changed by change. */
    public static MobilBackend startDevice(Consumer<JsonObject> change) throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(BaseActivity2.withSmsPermissions(new String[]{
                "android.permission.POST_NOTIFICATIONS", "android.permission.RECORD_AUDIO"}));
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);

        MobilBackend backend = MasterSyncTestBase.startBackend(Files.createTempDirectory("backend").toFile(), change);

        // What ConfigurationAssist.saveSettings stores for the server address and the device.
        String url = "http://127.0.0.1:" + backend.getPort() + "/vxproxy/";
        UserPreferenceStore.putSecureValue("SyncPWD", "sync-1001");
        UserPreferenceStore.putSecureValue("ProfilID", "1001");
        AppServices.katalogFilter.setOptionText(DeviceConfig.VXProxyUrl1, url);
        UserPreferenceStore.putUserString(Global.appContext, "NG_WebServer1", url);
        return backend;
    }

    /** Opens the login from the dashboard, lets it sync the users and picks the one named. */
    public static MitarbeiterLogin openLoginAndChoose(String userName) throws Exception {
        return openLoginAndChoose(userName, screen -> { });
    }

    /** As openLoginAndChoose(userName), handing each screen it shows (login, user list, login with the user) to shown. */
    public static MitarbeiterLogin openLoginAndChoose(String userName, Consumer<Activity> shown) throws Exception {
        MainFrmDashboard dashboard = Robolectric.buildActivity(MainFrmDashboard.class).setup().get();
        Intent loginIntent = MasterSyncTestBase.awaitStarted(dashboard, MitarbeiterLogin.class);

        MitarbeiterLogin login = Robolectric.buildActivity(MitarbeiterLogin.class, loginIntent).setup().get();
        // With no users on the device the login syncs them from the server first.
        for (int i = 0; i < 3600 && (login.waiting || AppServices.benutzerDao.dao.count(null, null) == 0); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertFalse(login.waiting);
        shown.accept(login);
        login.memberView.performClick();
        Intent chooseIntent = MasterSyncTestBase.awaitStarted(login, ChooseBenutzer.class);

        ChooseBenutzer choose = Robolectric.buildActivity(ChooseBenutzer.class, chooseIntent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        shown.accept(choose);
        AbsListView list = choose.getItemListView();
        int position = -1;
        for (int i = 0; i < list.getCount(); i++) {
            Object item = list.getItemAtPosition(i);
            if (item instanceof PersonLabel && ((PersonLabel) item).user != null
                    && userName.equals(((PersonLabel) item).user.Benutzer)) {
                position = i;
            }
        }
        assertTrue(userName + " in the list", position >= 0);
        list.performItemClick(list.getChildAt(position), position, list.getItemIdAtPosition(position));
        assertTrue(choose.isFinishing());

        shadowOf(login).receiveResult(chooseIntent, shadowOf(choose).getResultCode(), shadowOf(choose).getResultIntent());
        // The chosen user's record is fetched anew before a login is taken.
        for (int i = 0; i < 3600 && login.loadingRequest; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertFalse(login.loadingRequest);
        shown.accept(login);
        return login;
    }

    /** Types the PIN on the pad's digit buttons and taps OK. */
    public static void typePin(MitarbeiterLogin login, String pin) throws InterruptedException {
        ViewGroup pad = login.findViewById(R.id.numpadcard);
        for (char digit : pin.toCharArray()) {
            for (int i = 0; i < pad.getChildCount(); i++) {
                View child = pad.getChildAt(i);
                if (child instanceof Button && ((Button) child).getText().toString().equals(String.valueOf(digit))) {
                    MasterSyncTestBase.sized(child).performClick();
                }
            }
        }
        MasterSyncTestBase.sized(login.okButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // the login's syncs (the user, the mail folders) run on after the screen has closed
        MasterSyncTestBase.awaitBackgroundIdle();
    }

    @Test
    public void theChosenUserLogsInWithThePin() throws Exception {
        MitarbeiterLogin login = openLoginAndChoose("demo");
        assertEquals("demo", login.currentUser.Benutzer);
        // the PIN page's "forgot" button shows its word, the pad's delete key its image; the password page's field hides with its page
        Button forgot = MasterSyncTestBase.sized(login.findViewById(R.id.pwdForgotBtn));
        assertFalse(login.vivPwdEdit.isShown());
        assertEquals("PIN vergessen?", forgot.getText().toString());
        ViewGroup pad = login.findViewById(R.id.numpadcard);
        ImageButton delete = (ImageButton) pad.getChildAt(pad.getChildCount() - 2);
        assertTrue(delete.isShown() && delete.getDrawable() != null);

        typePin(login, "1234");

        Benutzer current = AppServices.hashFilter.getCurrentBenutzer();
        assertNotNull(current);
        assertEquals("demo", current.Benutzer);
        assertTrue(login.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
    }
}
