package de.peltevia.vivendimobil.gui.mitarbeiter;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import de.peltevia.vivendimobil.common.DeviceGlobal;
import de.peltevia.vivendimobil.gui.MasterSyncTestBase;
import de.peltevia.vivendimobil.shadows.ShadowFirebaseInstallations;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The user portal as the profile's learning forum button opens it: the portal token is fetched for
 * the user and the portal's media library opens in the browser with it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = DeviceGlobal.class, shadows = ShadowFirebaseInstallations.class,
        instrumentedPackages = "com.google.firebase.installations")
public class AnwenderportalTest extends AccountTestBase {

    @Test
    public void theUserPortalOpensWithTheUsersToken() throws Exception {
        logIn("demo", "1234");
        masterSync();
        MitarbeiterProfil profil = openProfil();

        profil.learningForumButton.button.performClick();
        Intent[] view = new Intent[1];
        MasterSyncTestBase.runUntil("the portal opens", () -> {
            Intent next = shadowOf(profil).getNextStartedActivity();
            if (next != null && Intent.ACTION_VIEW.equals(next.getAction())) view[0] = next;
            return view[0] != null;
        });

        assertNotNull(view[0].getData());
        String url = view[0].getData().toString();
        assertTrue(url, url.startsWith("https://services.portal.example/anwenderportal/mediathek?jwt=portal-jwt-1"));
    }
}
