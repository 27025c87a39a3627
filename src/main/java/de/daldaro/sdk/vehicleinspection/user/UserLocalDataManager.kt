/*
 * Keeps UserLocalData in a datastore named "user-local-data" and exposes its state as a flow; each
 * setter changes one hands-free field inside the store's update block, and purge calls the store's
 * reset.
 */
package de.daldaro.sdk.vehicleinspection.user

import de.daldaro.core.datastore.Datastore
import de.daldaro.core.datastore.persistence.DatastoreFactory
import de.daldaro.core.datastore.persistence.store
import de.daldaro.core.mobile.speech.handsfree.inspection.InspectionHandsfreeManager
import kotlinx.coroutines.flow.Flow

class UserLocalDataManager(
    datastoreFactory: DatastoreFactory
) {
    /**
     * UserLocalData.empty is passed as the initial value, and the generated serializer lets the
     * store encode the data class.
     */
    private val store: Datastore<UserLocalData> =
        datastoreFactory.store("user-local-data", UserLocalData.empty, emptyList(), UserLocalData.serializer())

    val userLocalData: Flow<UserLocalData> = store.state

    suspend fun purge() {
        store.reset()
    }

    suspend fun setIsHandsfreeActive(isHandsfreeActive: Boolean) {
        store.update {
            // The nested copy keeps resultAudioFeedbackMode as it is and replaces only the active
            // flag.
            it.copy(
                handsfreeSettings = it.handsfreeSettings.copy(
                    isHandsfreeModeActive = isHandsfreeActive
                )
            )
        }
    }

    suspend fun setResultAudioFeedbackMode(
        resultAudioFeedbackMode: InspectionHandsfreeManager.Settings.ResultAudioFeedbackMode
    ) {
        store.update {
            it.copy(
                handsfreeSettings = it.handsfreeSettings.copy(
                    resultAudioFeedbackMode = resultAudioFeedbackMode
                )
            )
        }
    }
}
