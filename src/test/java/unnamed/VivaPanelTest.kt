package unnamed

import android.Manifest
import android.os.Looper
import de.peltevia.vivendimobil5.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/**
 * The Viva panel on the client dashboard: with the shipped seed's Viva right (2243) the speech assistant keeps its
 * Viva manager, and the dashboard opened from the client list shows the Viva button; its press asks the server for a Viva token (GET GetVivaToken, the seed's),
 * and the panel shows its web view with the Viva page and the token handed on (Robolectric's web view only records
 * the address it is given; the remote page is not fetched); the page's voice input, without the microphone
 * permission, asks for it.
 */
class VivaPanelTest : DaldaroAssistantTestBase() {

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

        // the page's voice input, without the microphone permission, asks for it
        shadowOf(dashboard.application).denyPermissions(Manifest.permission.RECORD_AUDIO)
        (shadowOf(viva.webView).getJavascriptInterface("VivaChannel") as VivaJsBridge).postMessage("\"cx-chatbot-stt-start\"")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(dashboard).lastRequestedPermission.requestedPermissions.single())
    }
}
