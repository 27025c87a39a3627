package unnamed

import de.peltevia.vivendimobil.gui.mitarbeiter.MitarbeiterProfil
import de.peltevia.vivendimobil5.R

class SelfRegistrationTask (
    private val host: SdkEnabledChecker
) {
    suspend fun register() {
        try {
            // The SDK hands the browser flow to the launcher, which opens the registration URL.
            host.sdk.deviceManager.selfRegistration(ManualRegistrationLauncher(host)::launch)
        } catch (throwable: Throwable) {
            val label = host.context
            if (label is MitarbeiterProfil) {
                label.showToast(0, label.getString(R.string.daldaro_registry_error))
            }
        }
    }
}
