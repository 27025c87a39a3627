/*
 * Serializable model of an elevator defect catalog: defects are stored in a map under string keys,
 * and each defect carries its codes, group, description and the severities it permits.
 */
package de.daldaro.core.shared.forms.inspection.datamodel.industryserviceinspection

import kotlinx.serialization.Serializable

@Serializable
data class ElevatorDefectCatalog(
    val similarityOptionsName: String,
    val defects: Map<String, Defect>,
) {
    @Serializable
    data class Defect(
        val id: String,
        val defectCode: String,
        val defectCodeUNumber: String,
        val group: String,
        val description: String,
        val allowedSeverities: List<Severity>,
    ) {
        /**
         * kotlinx.serialization encodes these constants by name, so renaming one changes the
         * serialized form.
         */
        @Serializable
        enum class Severity {
            WITHOUT,
            MINOR,
            SAFETY_RELEVANT,
            DANGEROUS,
        }
    }
}
