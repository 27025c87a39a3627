package de.peltevia.vivendimobil.gui;

import static de.peltevia.vivendimobil.gui.MitarbeiterLoginTest.openLoginAndChoose;
import static de.peltevia.vivendimobil.gui.MitarbeiterLoginTest.typePin;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import backend.MobilBackend;

import de.peltevia.vivendimobil.common.DeviceGlobal;
import de.peltevia.vivendimobil.shadows.ShadowFirebaseInstallations;
import de.peltevia.vivendimobil5.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.AppServices;

/** The login's rules for wrong PINs: each is refused and counted, and the sixth locks the login. */
@RunWith(RobolectricTestRunner.class)
@Config(application = DeviceGlobal.class, shadows = ShadowFirebaseInstallations.class,
        instrumentedPackages = "com.google.firebase.installations")
public class MitarbeiterLoginLockoutTest {

    MobilBackend backend;

    @Before
    public void setUpDevice() throws Exception {
        backend = MitarbeiterLoginTest.startDevice();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void wrongPinsAreRefusedCountedAndLockTheLogin() throws Exception {
        MitarbeiterLogin login = openLoginAndChoose("demo");

        typePin(login, "9999");
        assertNull(AppServices.hashFilter.getCurrentBenutzer());
        assertFalse(login.isFinishing());
        assertEquals(1, (int) AppServices.hashFilter.getIntValue("FailedLoginCount"));
        assertEquals(login.getString(R.string.mitarbeiter_login_wrong_pin), login.errorMessageView.getText().toString());
        assertFalse(login.inputLocked);

        for (int failed = 2; failed <= 6; failed++) {
            typePin(login, "9999");
        }
        assertEquals(6, (int) AppServices.hashFilter.getIntValue("FailedLoginCount"));
        assertTrue(login.inputLocked);
        // The lock lasts a minute per failure beyond five; the screen counts it down.
        String lockMessage = login.getString(R.string.warning_failed_login);
        assertTrue(login.errorMessageView.getText().toString().startsWith(lockMessage.substring(0, lockMessage.indexOf("%1$s"))));

        // While locked, even the right PIN is not taken.
        typePin(login, "1234");
        assertNull(AppServices.hashFilter.getCurrentBenutzer());
        assertFalse(login.isFinishing());
    }
}
