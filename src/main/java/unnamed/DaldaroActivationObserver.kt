/*
 * Reacts to the result of a Daldaro activation request for the employee profile screen. When an
 * ActivationCodeSyncTask carries both a device id and an activation code, the device is registered
 * with the profile's Daldaro manager. On both the success and error paths, the offline voice
 * button is re-enabled, a toast is shown and the controls are refreshed.
 */
package unnamed

import android.text.TextUtils

import de.peltevia.vivendimobil.gui.mitarbeiter.MitarbeiterProfil
import de.peltevia.vivendimobil.sync.classes.DaldaroActivationResponseSet
import de.peltevia.vivendimobil5.R

import kotlinx.coroutines.runBlocking

class DaldaroActivationObserver(profil: MitarbeiterProfil) : RequestObserver(profil) {

    val profile = profil

    override fun onSuccess(result: SyncResult) {
        if (result is ActivationCodeSyncTask) {
            val success = result

            if ((success.storedObject != null) && (!TextUtils.isEmpty((success.storedObject as DaldaroActivationResponseSet).DaldaroDeviceId)) && (!TextUtils.isEmpty((success.storedObject as DaldaroActivationResponseSet).ActivationCode))) {
                //  Code und DeviceID an den Daldaro-Manager übergeben
                val daldaroManager = profile.daldaroManager
                val response = success.storedObject as DaldaroActivationResponseSet
                val deviceId = response.DaldaroDeviceId
                val activationCode = response.ActivationCode
                // Blocks the calling thread until registration finishes, so the button and toast
                // below follow a completed registration. A null manager throws here.
                runBlocking {
                    DeviceRegistrationTask(daldaroManager!!, deviceId, activationCode).run()
                }

                profile.offlineVoiceButton.setEnabled(true)
                profile.showToast(0, profile.getString(R.string.daldaro_reset_successful))
            } else {
                profile.offlineVoiceButton.setEnabled(true)
                profile.showToast(0, profile.getString(R.string.daldaro_reset_successful))
            }

            profile.refreshControls()
        }
    }

    override fun onError(error: Throwable) {
        profile.offlineVoiceButton.setEnabled(true)

        // An error whose message is exactly "No Content" is still reported with the success
        // message.
        if (error.message == "No Content") {
            profile.showToast(0, profile.getString(R.string.daldaro_reset_successful))
        } else {
            profile.showToast(0, profile.getString(R.string.daldaro_registry_error))
        }

        profile.refreshControls()
    }
}
