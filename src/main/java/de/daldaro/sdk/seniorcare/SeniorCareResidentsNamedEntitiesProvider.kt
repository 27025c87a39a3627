package de.daldaro.sdk.seniorcare

import de.daldaro.core.mobile.speech.asr.NamedEntitiesProvider
import de.daldaro.core.shared.deviceproperties.DevicePropertiesManager
import de.daldaro.core.shared.deviceproperties.getStringDevicePropertyAsFlow
import de.daldaro.modelinference.asr.transcriber.ASRParams
import de.daldaro.sdk.api.seniorcare.DaldaroConfiguration
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first

/**
 * An implementation of [NamedEntitiesProvider] that provides the Daldaro residents associated with this [configurationManager] as named entities.
 *
 * The kind of named entity built for each resident is chosen by a device property holding a [DetailLevel] name.
 */
class SeniorCareResidentsNamedEntitiesProvider(
    configurationManager: DaldaroConfigurationManagerImpl,
    devicePropertiesManager: DevicePropertiesManager,
) : NamedEntitiesProvider {
    /**
     * Map a "style" property to the named entity that is generated for the asr resident.
     */
    private val detailLevel = devicePropertiesManager.getStringDevicePropertyAsFlow(
        key = "SDK_RESIDENT_NAMED_ENTITIES_PROMPT_STYLE",
        defaultValue = "PERSON_FAMILY_NAME",
    )

    /**
     * combine emits only after both the property and the configuration have emitted once, so
     * first() below suspends until then.
     */
    private val namedEntities = detailLevel.combine(configurationManager.configuration) { style: String, config: DaldaroConfiguration ->
        when (DetailLevel.valueOf(style)) {
            DetailLevel.PERSON_FULL_NAME -> {
                // One entity per resident, in configuration order; no residents give an empty list
                // and duplicates are kept.
                config.residents.map { resident ->
                    ASRParams.NamedEntity.PersonFullName(
                        familyName = resident.lastName,
                        givenName = resident.firstName,
                        title = resident.salutation,
                    )
                }
            }
            DetailLevel.PERSON_GIVEN_NAME -> {
                config.residents.map { resident ->
                    ASRParams.NamedEntity.PersonGivenName(
                        givenName = resident.firstName,
                        title = resident.salutation,
                    )
                }
            }
            DetailLevel.PERSON_FAMILY_NAME -> {
                config.residents.map { resident ->
                    ASRParams.NamedEntity.PersonFamilyName(
                        familyName = resident.lastName,
                        title = resident.salutation,
                    )
                }
            }
        }
    }

    /**
     * Extract the current resident named entities from the combined detail level and configuration flow.
     */
    override suspend fun getNamedEntities(): List<ASRParams.NamedEntity> = namedEntities.first()
}
