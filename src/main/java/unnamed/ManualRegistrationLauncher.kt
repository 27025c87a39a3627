/*
 * Opens the device-flow verification URL in the embedded WebViewBrowser activity, started for a
 * result with request code 1012, but only when the host context is a MitarbeiterProfil.
 */
package unnamed

import android.content.Intent
import de.peltevia.vivendimobil.gui.WebViewBrowser
import de.peltevia.vivendimobil.gui.mitarbeiter.MitarbeiterProfil
import de.daldaro.sdk.api.device.DeviceManager

class ManualRegistrationLauncher (
    private val host: SdkEnabledChecker
) {
    fun launch(browserFlow: DeviceManager.BrowserFlow) {
        val context = host.context
        // Any other context makes the call a no-op, so the browser flow is silently dropped.
        if (context is MitarbeiterProfil) {
            val activity = context
            val daldaroManualRegistrationUrl = browserFlow.verificationUriComplete

            val embeddedWebViewIntent = Intent(activity, WebViewBrowser::class.java).apply {
                putExtra("IN_PARAM_WEB_SERVICE", 4)
                putExtra("DALDARO_MANUAL_REGISTRATION_URL", daldaroManualRegistrationUrl)
            }
            activity.startActivityWithRequestCode(1012, embeddedWebViewIntent)
        }
    }
}
