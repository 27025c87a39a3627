package unnamed

import de.peltevia.vivendimobil5.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast

/**
 * The Viva panel on the client dashboard: with the Viva right (2243) given to demo as well, the dashboard opened from
 * the client list shows the Viva button; its press asks the server for a Viva token, which the stand-in has not
 * (GET GetVivaToken: 404), and the app shows its token error.
 */
class VivaPanelTest : DaldaroAssistantTestBase() {

    override fun seed(text: String): String = super.seed(text)
            .replaceFirst("\"Berechtigungen\": [", "\"Berechtigungen\": [{\"Id\": 91, \"UserId\": 1, \"Action\": 2243, \"Read\": 1, \"Write\": 1, \"Start\": 1, \"Delete\": 0}, ")

    @Test
    fun theClientDashboardShowsTheVivaPanelAndTheTokenError() {
        syncAndLogIn()
        startAssistant()
        val dashboard = openClientDashboardOnTop(openClientList(), "Albers")

        val viva = dashboard.supportFragmentManager.findFragmentByTag(dashboard.getString(R.string.viva_fragment_tag)) as VivaFragment
        assertTrue("the Viva button is shown", viva.vivaButton.isShown)
        viva.vivaButton.performClick()
        runUntil("the token error is shown") { ShadowToast.getTextOfLatestToast() == dashboard.getString(R.string.viva_token_error) }
    }
}
