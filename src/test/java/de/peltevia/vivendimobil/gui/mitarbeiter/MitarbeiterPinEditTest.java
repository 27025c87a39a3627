package de.peltevia.vivendimobil.gui.mitarbeiter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import de.peltevia.vivendimobil.common.DeviceGlobal;
import de.peltevia.vivendimobil.gui.MitarbeiterLogin;
import de.peltevia.vivendimobil.gui.MitarbeiterLoginTest;
import de.peltevia.vivendimobil.shadows.ShadowFirebaseInstallations;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.AppServices;
import unnamed.AppUtils;

/** The logged-in user changes the PIN: the change goes to the server, and the next login takes the new PIN. */
@RunWith(RobolectricTestRunner.class)
@Config(application = DeviceGlobal.class, shadows = ShadowFirebaseInstallations.class,
        instrumentedPackages = "com.google.firebase.installations")
public class MitarbeiterPinEditTest extends AccountTestBase {

    @Test
    public void theNewPinIsPostedAndTakenAtTheNextLogin() throws Exception {
        logIn("demo", "1234");
        masterSync();
        MitarbeiterPinEdit edit = openPinEdit();

        changePin(edit, "1234", "5678", "5678");

        assertTrue("the editor closes once the server took the PIN", edit.isFinishing());
        JsonArray posted = backend.getPosted("Benutzer");
        assertEquals(1, posted.size());
        JsonObject change = posted.get(0).getAsJsonObject();
        assertEquals(AppUtils.hmacSignature("1234"), change.get("OldPin").getAsString());
        assertEquals(AppUtils.hmacSignature("5678"), change.get("NewPin").getAsString());

        // the next login (the user logged out as the quit does, chosen anew, the record fetched from
        // the server) refuses the old PIN and takes the new one
        AppServices.hashFilter.removeValue("CurrentMitarbeiter");
        MitarbeiterLogin login = MitarbeiterLoginTest.openLoginAndChoose("demo");
        MitarbeiterLoginTest.typePin(login, "1234");
        assertNull(AppServices.hashFilter.getCurrentBenutzer());
        MitarbeiterLoginTest.typePin(login, "5678");
        assertEquals("demo", AppServices.hashFilter.getCurrentBenutzer().Benutzer);
    }
}
