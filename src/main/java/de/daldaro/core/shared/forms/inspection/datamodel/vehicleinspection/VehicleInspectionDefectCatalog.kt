/*
 * Models a vehicle inspection defect catalog as kotlinx.serialization data with no logic of its
 * own. SubsetMapping maps each VehicleCategory to a string for each catalog kind, and the two maps
 * hold Defect and TMPDefect entries keyed by string. Both defect kinds expose id and description
 * through DefectTreeElement, so callers can handle them alike.
 */
package de.daldaro.core.shared.forms.inspection.datamodel.vehicleinspection

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class VehicleInspectionDefectCatalog(
    val similarityOptionsName: String,
    val subsetMapping: SubsetMapping,
    val defects: Map<String, Defect>,
    val defectsTMP: Map<String, TMPDefect>?,
) {
    interface DefectTreeElement {
        val description: String
        val id: String
    }

    /**
     * Only hu is required; the other mappings default to null, so serialized input may omit them.
     */
    @Serializable
    data class SubsetMapping(
        val hu: Map<VehicleCategory, String>,
        val specialHu: Map<VehicleCategory, String>? = null,
        val sp: Map<VehicleCategory, String>? = null,
        val specialFtu: Map<VehicleCategory, String>? = null,
        val specialUvv: Map<VehicleCategory, String>? = null,
        val tmp: Map<VehicleCategory, String>? = null,
    )

    /**
     * SerialName fixes the serialized type name, so moving or renaming the Kotlin class leaves the
     * stored form unchanged.
     */
    @Serializable
    @SerialName("Defect")
    data class Defect(
        override val id: String,
        val defectCode: String,
        val catalog: Catalog,
        override val description: String,
        val vehicleCategories: List<VehicleCategory>,
        val severity: Severity,
        val supportsCanBeFixedImmediately: Boolean,
        val isFreeText: Boolean,
        val details: Details? = null,
    ) : DefectTreeElement {
        @Serializable
        data class Details(
            val inputDescription: String,
            val riliCode: String?,
            val fuvCode: String?,
        )

        /**
         * Each constant carries a value from 1 to 5 in declaration order; default enum
         * serialization writes the constant name, not this value.
         */
        @Serializable
        enum class Severity(val value: Int) {
            H(1), G(2), E(3), V(4), M(5)
        }

        @Serializable
        enum class Catalog {
            HU, SPECIAL_HU, SP, SPECIAL_FTU, SPECIAL_UVV
        }
    }

    @Serializable
    @SerialName("TMPDefect")
    data class TMPDefect(
        override val id: String,
        val defectCode: String,
        override val description: String,
        val supportsCanBeFixedImmediately: Boolean,
        val isFreeText: Boolean,
        val allowedCompliance: Set<Int>,
        val allowedOperability: Set<Int>,
        val details: Details? = null,
    ) : DefectTreeElement {
        @Serializable
        data class Details(
            val defectCodeTMP: String,
            val inputDescription: String
        )

        /**
         * This is a separate type from Defect.Severity, though its constants and values match, so
         * the two are not interchangeable.
         */
        @Serializable
        enum class Severity(val value: Int) {
            H(1), G(2), E(3), V(4), M(5)
        }
    }
}
