/*
 * Maps each pairing of a care topic and a risk type to one serializable entry holding two optional
 * flags.
 */
package de.daldaro.sdk.api.seniorcare.datamodel.sis

import kotlinx.serialization.Serializable

@Serializable
public data class RiskMatrix(
    val entries: Map<Key, Entry>,
) {
    /**
     * As a data class, equal topic and type pairs match, so the map holds one entry per pair.
     */
    @Serializable
    public data class Key(
        val topic: Topic,
        val type: RiskType,
    )

    /**
     * Both flags are nullable, so either can be left unset.
     */
    @Serializable
    public data class Entry(
        val isRisk: Boolean?,
        val additionalAssessmentRequired: Boolean?,
    )

    @Serializable
    public enum class Topic {
        COGNITIVE_COMMUNICATIVE,
        MOBILITY,
        CHALLENGES,
        SELF_SUFFICIENCY,
        SOCIAL,
    }

    @Serializable
    public enum class RiskType {
        DECUBITUS,
        FALL,
        INCONTINENCE,
        PAIN,
        NUTRITION,
        OTHER,
    }
}
