package de.peltevia.vivendimobil.gui;

import static de.peltevia.vivendimobil.gui.MitarbeiterLoginTest.openLoginAndChoose;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import backend.MobilBackend;

import de.peltevia.vivendimobil.common.DeviceGlobal;
import de.peltevia.vivendimobil.shadows.ShadowFirebaseInstallations;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The login's single sign-on opens the browser on the authorization URL, with a random state in it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = DeviceGlobal.class, shadows = ShadowFirebaseInstallations.class,
        instrumentedPackages = "com.google.firebase.installations")
public class MitarbeiterLoginSsoTest {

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
    public void theSsoLoginSendsARandomState() throws Exception {
        MitarbeiterLogin login = openLoginAndChoose("demo");

        login.startSsoLogin();
        Intent browser = shadowOf(login).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // the 40 random bytes as unpadded URL-safe Base64
        String state = browser.getData().getQueryParameter("state");
        assertTrue(state, state.matches("[A-Za-z0-9_-]{54}"));
    }
}
