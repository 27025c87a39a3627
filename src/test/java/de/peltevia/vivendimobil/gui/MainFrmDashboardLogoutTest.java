package de.peltevia.vivendimobil.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.appcompat.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import de.peltevia.vivendimobil.common.DeviceGlobal;
import de.peltevia.vivendimobil.gui.mitarbeiter.AccountTestBase;
import de.peltevia.vivendimobil.shadows.ShadowFirebaseInstallations;
import de.peltevia.vivendimobil5.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AppServices;

/** The user logs out from the dashboard's drawer: the quit dialog's "quit" clears the user, posts the logout, and the gate asks for a login. */
@RunWith(RobolectricTestRunner.class)
@Config(application = DeviceGlobal.class, shadows = ShadowFirebaseInstallations.class,
        instrumentedPackages = "com.google.firebase.installations")
public class MainFrmDashboardLogoutTest extends AccountTestBase {

    @Test
    public void theUserLogsOutAndTheDashboardAsksForALogin() throws Exception {
        logIn("demo", "1234");
        MainFrmDashboard dashboard = Robolectric.buildActivity(MainFrmDashboard.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        while (shadowOf(dashboard).getNextStartedActivity() != null) { }

        MasterSyncTestBase.pressDashboardEntry(dashboard, R.id.mainfrm_action_abmelden);
        AlertDialog quit = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(quit.isShowing());
        quit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // what the quit clears
        assertNull(AppServices.hashFilter.getCurrentBenutzer());
        assertNull(AppServices.hashFilter.getSerializableValue("MESSAGES"));
        // the logout waits in the export queue: the quit starts the small sync, which posts it
        Intent syncIntent = MasterSyncTestBase.awaitStarted(dashboard, SyncDataRetrofit.class);
        SyncDataRetrofit sync = Robolectric.buildActivity(SyncDataRetrofit.class, syncIntent).setup().get();
        MasterSyncTestBase.runUntil("the small sync ended", () -> !SyncDataRetrofit.syncRunning);
        // the device's state without a user, and the login (-3) and logout (-4) entries of the user's log
        JsonArray status = backend.getPosted("Statusinformationen");
        assertEquals(0, status.get(status.size() - 1).getAsJsonObject().get("MitarbeiterId").getAsInt());
        JsonArray log = backend.getPosted("Protokoll").get(0).getAsJsonObject().getAsJsonArray("Values");
        JsonObject logout = log.get(log.size() - 1).getAsJsonObject();
        assertEquals(-4, logout.get("Typ").getAsInt());
        assertEquals("DE", logout.get("Kuerzel").getAsString());
        ViewGroup bottomBar = sync.findViewById(R.id.bottom_bar);
        bottomBar.getChildAt(bottomBar.getChildCount() - 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(sync.isFinishing());

        // back on the dashboard, its gate sends the device to the login
        shadowOf(dashboard).receiveResult(syncIntent, shadowOf(sync).getResultCode(), shadowOf(sync).getResultIntent());
        assertNotNull(MasterSyncTestBase.awaitStarted(dashboard, MitarbeiterLogin.class));
    }
}
