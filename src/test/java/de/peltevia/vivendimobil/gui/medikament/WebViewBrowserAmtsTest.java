package de.peltevia.vivendimobil.gui.medikament;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import de.peltevia.vivendimobil.gui.WebViewBrowser;
import de.peltevia.vivendimobil5.R;

import org.junit.Test;

/**
 * The medication safety check (AMTS) as the medication plan's toolbar entry (the seed's option 190) opens it in the browser screen:
 * the service's token and client data are fetched and the page for the client's drugs (PZN),
 * birth date and sex is loaded.
 */
public class WebViewBrowserAmtsTest extends KlientMedikamenteTestBase {

    @Test
    public void theAmtsPageOfTheClientsDrugsIsLoaded() throws Exception {
        syncAndLogIn();
        KlientMedikamente plan = openMedikamente(101);
        // the device's AMTS check (option 190) offers the plan's toolbar entry
        android.view.Menu menu = plan.getActionToolbar().getMenu();
        assertNotNull("AMTS offered", menu.findItem(R.id.medikament_amts));
        menu.performIdentifierAction(R.id.medikament_amts, 0);
        WebViewBrowser browser = openStarted(plan, WebViewBrowser.class);
        runUntil("the AMTS page is loaded", () -> !browser.url.isEmpty());

        String url = browser.url;
        assertTrue(url, url.startsWith("https://services.example/amts/01234567/1938-04-12/0/"));
        assertTrue(url, url.endsWith("/0/kd-101?jwt_bearer=amts-jwt-1"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(url, shadowOf(browser.webView).getLastLoadedUrl());
    }
}
