/*
 * Serializable catalog pairing a similarity-options name with a string-keyed map of notice
 * entries.
 */
package de.daldaro.core.shared.forms.inspection.datamodel.industryserviceinspection

import kotlinx.serialization.Serializable

@Serializable
data class ElevatorNoticeCatalog(
    val similarityOptionsName: String,
    val notices: Map<String, Notice>
) {

    /**
     * Map value type; its fields have no defaults, so each is required when deserializing.
     */
    @Serializable
    data class Notice(
        val id: String,
        val noticeCode: String,
        val description: String,
    )

}
