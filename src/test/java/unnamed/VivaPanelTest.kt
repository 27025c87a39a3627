package unnamed

import de.peltevia.vivendimobil5.R
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/**
 * The Viva panel on the client dashboard: with the Viva right (2243) given to demo as well, the dashboard opened from
 * the client list shows the Viva button; its press asks the server for a Viva token (GET GetVivaToken, the seed's),
 * and the panel shows its web view with the Viva page and the token handed on (Robolectric's web view only records
 * the address it is given; the remote page is not fetched).
 */
class VivaPanelTest : DaldaroAssistantTestBase() {

    override fun seed(text: String): String = super.seed(text)
            .replaceFirst("\"Berechtigungen\": [", "\"Berechtigungen\": [{\"Id\": 91, \"UserId\": 1, \"Action\": 2243, \"Read\": 1, \"Write\": 1, \"Start\": 1, \"Delete\": 0}, ")

    @Test
    fun theClientDashboardShowsTheVivaPanelWithTheToken() {
        syncAndLogIn()
        startAssistant()
        val dashboard = openClientDashboardOnTop(openClientList(), "Albers")

        val viva = dashboard.supportFragmentManager.findFragmentByTag(dashboard.getString(R.string.viva_fragment_tag)) as VivaFragment
        assertTrue("the Viva button is shown", viva.vivaButton.isShown)
        viva.vivaButton.performClick()
        runUntil("the web view is shown") { viva.webView.isShown }
        assertTrue(shadowOf(viva.webView).lastLoadedUrl, shadowOf(viva.webView).lastLoadedUrl.endsWith("?token=viva-jwt-1&useLocalSTT=true"))
        assertFalse("the Viva button gives way", viva.vivaButton.isShown)
    }
}
