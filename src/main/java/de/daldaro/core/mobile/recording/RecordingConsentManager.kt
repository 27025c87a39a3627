/*
 * Decides whether recording is allowed by combining an organization-wide setting with per-speaker
 * consent. Also supplies the consent contract text, chosen by device language unless a device
 * property overrides it.
 */
package de.daldaro.core.mobile.recording

import de.daldaro.core.mobile.permission.ConsentManager
import de.daldaro.core.shared.deviceproperties.DevicePropertiesManager
import de.daldaro.core.shared.deviceproperties.language
import de.daldaro.core.shared.deviceproperties.getOrDefaultAsFlow
import de.daldaro.textprocessing.Language
import de.daldaro.textprocessing.toLanguage

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class RecordingConsentManager(
    private val consentManager: ConsentManager,
    private val devicePropertiesManager: DevicePropertiesManager,
) {
    /**
     * Each read builds a new flow. A stored RECORDINGS_CONTRACT_TEXT property is used first;
     * otherwise English devices get the English default and every other language gets the German
     * default.
     */
    val contractText: Flow<String>
        get() = run {
            val defaultText =
                when (devicePropertiesManager.language.toLanguage()) {
                    Language.EN ->
                        defaultContractTextEn

                    else -> defaultContractText
                }
            devicePropertiesManager.getOrDefaultAsFlow(
                "RECORDINGS_CONTRACT_TEXT",
                defaultText,
            )
        }

    /**
     * Emits true only when the organization allows recordings and the speaker's consent is exactly
     * true. A null consent counts as not permitted.
     */
    fun isRecordingPermitted(speakerId: String): Flow<Boolean> =
        combine(
            devicePropertiesManager.areRecordingsPermittedByOrganization(),
            consentManager.isPermitted(speakerId, "recording"),
        ) { permittedByOrganization, permittedBySpeaker ->
            permittedByOrganization && permittedBySpeaker == true
        }
}
