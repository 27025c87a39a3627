/*
 * Holds serializable speech-recognition settings: an optional language and a list of named
 * entities, each of which is one of three shapes of person name that are encoded polymorphically.
 */
package de.daldaro.modelinference.asr.transcriber

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ASRParams(
    val language: String? = null,
    val namedEntities: List<NamedEntity> = listOf(),
) {
    @Serializable
    sealed interface NamedEntity {

        @Serializable
        @SerialName("PERSON_FULL_NAME")
        data class PersonFullName(
            val familyName: String,
            val givenName: String,
            val title: String?,
        ) : NamedEntity

        @Serializable
        @SerialName("PERSON_FAMILY_NAME")
        data class PersonFamilyName(
            val familyName: String,
            val title: String?,
        ) : NamedEntity

        @Serializable
        @SerialName("PERSON_GIVEN_NAME")
        data class PersonGivenName(
            val givenName: String,
            val title: String?,
        ) : NamedEntity
    }
}
