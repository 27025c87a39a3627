package de.peltevia.vivendimobil.gui.mitarbeiter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import backend.MobilBackend;

import de.peltevia.vivendimobil.gui.MainFrmDashboard;
import de.peltevia.vivendimobil.gui.MasterSyncTestBase;
import de.peltevia.vivendimobil.gui.SyncDataRetrofit;
import de.peltevia.vivendimobil.gui.MitarbeiterLogin;
import de.peltevia.vivendimobil.gui.MitarbeiterLoginTest;
import de.peltevia.vivendimobil.gui.optionen.ConfigurationAssistTest;
import de.peltevia.vivendimobil5.R;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;

import unnamed.AppServices;

/**
 * The account's steps: a set-up device with the stand-in server, a user logged in through the
 * login screen, the user profile and the PIN editor as the profile's "change PIN" button opens it.
 */
public abstract class AccountTestBase {

    protected MobilBackend backend;

    @Before
    public void setUpDevice() throws Exception {
        backend = MitarbeiterLoginTest.startDevice();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** Opens the login from the dashboard, chooses the user and types the PIN; the user is then logged in. */
    public static MitarbeiterLogin logIn(String user, String pin) throws Exception {
        MitarbeiterLogin login = MitarbeiterLoginTest.openLoginAndChoose(user);
        MitarbeiterLoginTest.typePin(login, pin);
        assertEquals(user, AppServices.hashFilter.getCurrentBenutzer().Benutzer);
        return login;
    }

    /** The master sync as the dashboard's sync button starts it: it brings the employees' master data. */
    public static void masterSync() throws Exception {
        MainFrmDashboard dashboard = Robolectric.buildActivity(MainFrmDashboard.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        MasterSyncTestBase.pressDashboardEntry(dashboard, R.id.mainfrm_action_sync);
        Intent syncIntent = MasterSyncTestBase.awaitStarted(dashboard, SyncDataRetrofit.class);
        SyncDataRetrofit sync = Robolectric.buildActivity(SyncDataRetrofit.class, syncIntent).setup().get();
        MasterSyncTestBase.runUntil("the master sync ended", () -> !SyncDataRetrofit.syncRunning);
        assertTrue(sync.getMasterSync());
    }

    /** The user profile as the dashboard's drawer header settings icon opens it (1012). */
    public static MitarbeiterProfil openProfil() throws Exception {
        MainFrmDashboard dashboard = Robolectric.buildActivity(MainFrmDashboard.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((androidx.drawerlayout.widget.DrawerLayout) dashboard.findViewById(R.id.drawer_layout)).openDrawer(androidx.core.view.GravityCompat.START, false);
        MasterSyncTestBase.sized(dashboard.navigationView.getHeaderView(0).findViewById(R.id.benutzer_settings)).performClick();
        Intent profilIntent = MasterSyncTestBase.awaitStarted(dashboard, MitarbeiterProfil.class);
        MitarbeiterProfil profil = Robolectric.buildActivity(MitarbeiterProfil.class, profilIntent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return profil;
    }

    /** The PIN editor as the user profile's change-PIN button opens it (1011). */
    protected static MitarbeiterPinEdit openPinEdit() throws Exception {
        MitarbeiterProfil profil = openProfil();
        MasterSyncTestBase.sized(profil.changePinButton.button).performClick();
        Intent intent = MasterSyncTestBase.awaitStarted(profil, MitarbeiterPinEdit.class);
        MitarbeiterPinEdit edit = Robolectric.buildActivity(MitarbeiterPinEdit.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return edit;
    }

    /** Types the old PIN, the new one and its repetition and taps "apply"; waits for the server's answer. */
    protected static void changePin(MitarbeiterPinEdit edit, String oldPin, String newPin, String repeat) {
        ConfigurationAssistTest.enter(edit, R.id.pin_alt, oldPin);
        ConfigurationAssistTest.enter(edit, R.id.pin_neu, newPin);
        ConfigurationAssistTest.enter(edit, R.id.pin_neu_bestaetigen, repeat);
        ConfigurationAssistTest.press(edit, R.string.apply);
        ConfigurationAssistTest.waitFor(() -> edit.isFinishing() || !edit.pinAlt.errorText.isEmpty()
                || !edit.pinNeu.errorText.isEmpty() || !edit.pinNeuBestaetigen.errorText.isEmpty(), 10000);
    }
}
