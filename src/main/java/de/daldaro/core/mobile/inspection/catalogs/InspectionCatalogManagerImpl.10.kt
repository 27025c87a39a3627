package de.daldaro.core.mobile.inspection.catalogs

import de.daldaro.core.shared.inspection.catalogs.InspectionCatalogManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

class InspectionCatalogManagerImpl : InspectionCatalogManager {
    /**
     * Null means no update attempt has failed, so a fresh manager reports no update error. This
     * holds the raw Throwable, whereas SetUp.UpdateError carries only a message and a retry flag.
     */
    private val updateError: MutableStateFlow<Throwable?> = MutableStateFlow(null)
    private val isUpdateRequired: StateFlow<Boolean>

    /**
     * Represents the UI-relevant state of the inspection catalog manager.
     *
     * This is a sealed class with three possible states:
     * - [SettingUp]: The catalog is being set up.
     * - [SetupError]: Setting up the catalog failed.
     * - [SetUp]: The catalog has been set up.
     */
    @Serializable
    public sealed class UIStatus {
        /**
         * Indicates that the catalog is being set up.
         */
        @Serializable
        @SerialName("SETTING_UP")
        public data object SettingUp : UIStatus()

        /**
         * Indicates that the setup failed.
         *
         * @param[message] A human-readable error message describing the failure cause.
         */
        @Serializable
        @SerialName("SETUP_ERROR")
        public data class SetupError(val message: String) : UIStatus()

        /**
         * Indicates that the catalog has been set up.
         *
         * @param[isUpdateRequired] Whether an update of the catalog is required.
         * @param[isUpdating] Whether the catalog is currently being updated.
         * @param[updateError] The error of the last update attempt, if any.
         * @param[loadingError] An error message from loading the catalog, if any.
         */
        @Serializable
        @SerialName("SET_UP")
        public data class SetUp(
            val isUpdateRequired: Boolean,
            val isUpdating: Boolean,
            val updateError: UpdateError?,
            val loadingError: String?,
        ) : UIStatus() {

            /**
             * Details about an update failure.
             *
             * @param[message] A human-readable error message describing the failure cause.
             * @param[isRetryable] Whether the update can be retried.
             */
            @Serializable
            public data class UpdateError(
                val message: String,
                val isRetryable: Boolean,
            )
        }
    }
}
