package de.peltevia.vivendimobil.gui.einsatz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import backend.MobilBackend;

import de.peltevia.vivendimobil.common.DeviceGlobal;
import de.peltevia.vivendimobil.gui.ChooseAufgabe;
import de.peltevia.vivendimobil.gui.MainFrmDashboard;
import de.peltevia.vivendimobil.gui.MasterSyncTestBase;
import de.peltevia.vivendimobil.gui.MitarbeiterLogin;
import de.peltevia.vivendimobil.gui.MitarbeiterLoginTest;
import de.peltevia.vivendimobil.gui.SyncDataRetrofit;
import de.peltevia.vivendimobil.shadows.ShadowFirebaseInstallations;
import de.peltevia.vivendimobil5.R;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import unnamed.AppServices;

/**
 * The steps the visit tests share: the stand-in server (which serves the seed's visits on today's date), the
 * master sync through the dashboard's sync button, the login of demo (staff member 1, whose visits
 * the seed holds) and the day's visit list opened as the dashboard's "Einsätze" opens it.
 * One test per class: the app's start runs once per JVM.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = DeviceGlobal.class, shadows = ShadowFirebaseInstallations.class,
        instrumentedPackages = "com.google.firebase.installations")
public abstract class EinsatzTestBase extends MasterSyncTestBase {
    /** The day the seed's visits (einsatz) are written for; the stand-in serves them on today's date. */
    static final String SEED_DAY = MobilBackend.SEED_DAY;

    /** The seed as adjustSeed changes it (the stand-in serves its day moved to today). */
    @Before
    @Override
    public void startServer() throws Exception {
        File data = temp.newFolder("backend-data");
        Files.copy(new File("stubs/backend/data", "shapes.json").toPath(), new File(data, "shapes.json").toPath(),
                StandardCopyOption.REPLACE_EXISTING);
        String seed = new String(Files.readAllBytes(new File("stubs/backend/data", "seed.json").toPath()), StandardCharsets.UTF_8);
        Files.write(new File(data, "seed.json").toPath(), adjustSeed(seed).getBytes(StandardCharsets.UTF_8));
        backend = new MobilBackend(0, data);
        backend.start();
    }

    /** The seed as a test's server answers it (a module's tests switch on the device options they need). */
    protected String adjustSeed(String seed) {
        return seed;
    }

    /** Master sync through the dashboard's sync button, then demo logs in with the PIN. */
    protected void syncAndLogin() throws Exception {
        syncAndLogin("sync-1001");
    }

    /** The same on the seed's device whose sync password it is (sync-1002: the ambulant device 1002). */
    protected void syncAndLogin(String syncPassword) throws Exception {
        SyncDataRetrofit sync = startMasterSync(syncPassword);
        runUntil("the sync finished", () -> !SyncDataRetrofit.syncRunning);
        sync.finish();
        MitarbeiterLogin login = MitarbeiterLoginTest.openLoginAndChoose("demo");
        MitarbeiterLoginTest.typePin(login, "1234");
        assertTrue("logged in", login.isFinishing());
    }

    /** Duty start as the dashboard's start button opens it: the day's duty (tour 11) chosen in ChooseAufgabe. */
    protected void startDuty() throws Exception {
        MainFrmDashboard dashboard = Robolectric.buildActivity(MainFrmDashboard.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        pressDashboardEntry(dashboard, R.id.mainfrm_action_beginn);
        ChooseAufgabe choose = openStarted(dashboard, ChooseAufgabe.class);
        assertEquals("the day's duty", 1, choose.getItemListView().getCount());
        assertFalse("no empty text below the day's duty", choose.findViewById(R.id.empty_text).isShown());
        tapRow(choose.getItemListView(), 0);
        choose.onButtonPressed(Activity.RESULT_OK);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("duty started", AppServices.hashFilter.getCurrentAz() != null);
    }

    /** The visit list of the day as the dashboard's "Einsätze" opens it. */
    protected EinsatzListe openEinsatzListe() throws Exception {
        MainFrmDashboard dashboard = Robolectric.buildActivity(MainFrmDashboard.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        pressDashboardEntry(dashboard, R.id.mainfrm_action_einsatzliste);
        return openStarted(dashboard, EinsatzListe.class);
    }

    /** Taps the list's row at position and starts the visit screen it opens (its intent in lastStarted). */
    protected EinsatzDetails openRow(EinsatzListe liste, int position) throws Exception {
        tapRow(liste.getItemListView(), position);
        return openStarted(liste, EinsatzDetails.class);
    }

    /** The navigation the screen started last (an intent to a maps app: ACTION_VIEW google.navigation:), its target. */
    protected static String navigationStarted(Activity screen) {
        android.content.Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(android.content.Intent.ACTION_VIEW, started.getAction());
        assertTrue(started.getDataString(), started.getDataString().startsWith("google.navigation:q="));
        return android.net.Uri.decode(started.getDataString().substring("google.navigation:q=".length()));
    }

    /** Presses the screen's bottom button (bottombar_button_left/right). */
    protected static void press(Activity screen, int buttonId) {
        sized(screen.findViewById(buttonId)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
