package de.peltevia.vivendimobil.gui;

import static de.peltevia.vivendimobil.gui.MitarbeiterLoginTest.openLoginAndChoose;
import static de.peltevia.vivendimobil.gui.MitarbeiterLoginTest.typePin;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import backend.MobilBackend;

import com.google.gson.JsonArray;

import de.peltevia.vivendimobil.common.DeviceGlobal;
import de.peltevia.vivendimobil.data.classes.Benutzer;
import de.peltevia.vivendimobil.data.classes.MitarbeiterLoginType;
import de.peltevia.vivendimobil.gui.mitarbeiter.AccountTestBase;
import de.peltevia.vivendimobil.gui.mitarbeiter.MitarbeiterPinEdit;
import de.peltevia.vivendimobil.shadows.ShadowFirebaseInstallations;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.AppServices;
import unnamed.TypedDao;

/**
 * A PIN still stored in the older MD5 form is taken, and its hash is renewed on the server and on the device; a
 * change of the PIN the user must still make (status flag 8) stays due.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = DeviceGlobal.class, shadows = ShadowFirebaseInstallations.class,
        instrumentedPackages = "com.google.firebase.installations")
public class MitarbeiterLoginPinUpgradeTest {

    MobilBackend backend;

    @Before
    public void setUpDevice() throws Exception {
        backend = MitarbeiterLoginTest.startDevice(seed -> seed.getAsJsonObject("get").getAsJsonObject("benutzer")
                .getAsJsonArray("Benutzer").get(1).getAsJsonObject().addProperty("Status", 8));
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void anOlderPinHashIsRenewedAtTheLoginAndTheForcedChangeStays() throws Exception {
        MitarbeiterLogin login = openLoginAndChoose("pflege");

        typePin(login, "4321");
        assertEquals("pflege", AppServices.hashFilter.getCurrentBenutzer().Benutzer);

        // The renewed hash goes to the server, and once it is taken there, into the device's record.
        Benutzer stored = (Benutzer) AppServices.benutzerDao.dao.findById(2);
        for (int i = 0; i < 3600 && stored.PinHashAlgorithm != 2; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            stored = (Benutzer) AppServices.benutzerDao.dao.findById(2);
        }
        JsonArray posted = backend.getPosted("Benutzer");
        assertEquals(1, posted.size());
        assertEquals(2, stored.PinHashAlgorithm);
        assertTrue(TypedDao.checkLogin(stored, "4321", MitarbeiterLoginType.LoginPin).success);

        // The renewal changed no PIN: after the master sync (the employees' data) the next login fetches pflege from
        // the server still with flag 8, and the dashboard asks for the new PIN.
        AccountTestBase.masterSync();
        AppServices.hashFilter.removeValue("CurrentMitarbeiter");
        login = openLoginAndChoose("pflege");
        assertEquals(8, login.currentUser.Status & 8);
        typePin(login, "4321");
        MainFrmDashboard dashboard = Robolectric.buildActivity(MainFrmDashboard.class).setup().get();
        Intent pinEdit = MasterSyncTestBase.awaitStarted(dashboard, MitarbeiterPinEdit.class);
        assertTrue(pinEdit.getBooleanExtra("IN_PARAM_MUST_CHANGE", false));
    }
}
