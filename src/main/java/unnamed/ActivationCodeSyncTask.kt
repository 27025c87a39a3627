/*
 * Fetches the device data for an activation code from the sync API and treats a "No Content" error
 * as completion. When the response holds both a device id and an activation code, it runs a
 * DeviceRegistrationTask before handing the data to the base storeData.
 */
package unnamed

import android.text.TextUtils
import de.peltevia.vivendimobil.data.classes.LoggingEntry.SyncLogTrigger
import de.peltevia.vivendimobil.sync.classes.DaldaroActivationResponseSet
import io.reactivex.Observable
import kotlinx.coroutines.runBlocking

class ActivationCodeSyncTask(
    logTrigger: SyncLogTrigger,
    private val activationCode: String,
    private val host: SdkEnabledChecker
) : SyncResult(logTrigger) {
    override fun createObservable(): Observable<DaldaroActivationResponseSet> {
        val apiClient = ApiClientFactory.getSyncApi()
        return apiClient.getDaldaroDevice(this.activationCode)
    }

    override fun createResult(): SyncImportHandler? {
        return null
    }

    override fun createMetadata(): SyncType {
        return SyncType.DaldaroActivationCode
    }

    override fun handleError(e: Throwable) {
        // An empty response completes the task instead of failing it.
        if (e.message != null && e.message == "No Content") {
            this.onComplete()
        } else {
            super.handleError(e)
        }
    }

    override fun storeData(data: Any?) {
        // A null payload passes through, but a non-null payload of another type throws from this
        // cast.
        val daldaroData = data as DaldaroActivationResponseSet?

        if (daldaroData != null && !TextUtils.isEmpty(daldaroData.DaldaroDeviceId) && !TextUtils.isEmpty(daldaroData.ActivationCode)) {
            // runBlocking holds the calling thread until registration finishes, so super.storeData
            // below only runs afterwards.
            runBlocking {
                DeviceRegistrationTask(this@ActivationCodeSyncTask.host, daldaroData.DaldaroDeviceId, daldaroData.ActivationCode).run()
            }
        }

        super.storeData(data)
    }
}
