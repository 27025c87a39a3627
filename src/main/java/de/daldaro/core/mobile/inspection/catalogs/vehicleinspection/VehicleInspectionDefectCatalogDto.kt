/*
 * Describes a vehicle inspection defect catalog in serialized form and turns it into the domain
 * VehicleInspectionDefectCatalog. kotlinx.serialization decodes the outer DTO together with its
 * nested tree elements and subset mapping. Wherever a VehicleCategory appears, as a list item or a
 * map key, it is read through VehicleCategorySerializer. Converting the outer class converts the
 * nested mapping and rebuilds both defect lists as maps keyed by id. The conversion only reads
 * fields, so calls need no particular order.
 */
package de.daldaro.core.mobile.inspection.catalogs.vehicleinspection

import de.daldaro.core.shared.forms.inspection.datamodel.vehicleinspection.VehicleCategory
import de.daldaro.core.shared.forms.inspection.datamodel.vehicleinspection.VehicleCategorySerializer
import de.daldaro.core.shared.forms.inspection.datamodel.vehicleinspection.VehicleInspectionDefectCatalog
import kotlinx.serialization.Serializable

@Serializable
data class VehicleInspectionDefectCatalogDto(
    val id: String,
    val similarityOptionsName: String,
    val subsetMapping: SubsetMapping,
    val defects: List<VehicleDefectTreeElement>,
    val defectsTMP: List<VehicleDefectTMPTreeElement>?,
) {

    /**
     * Each defect list becomes a map from id to domain defect, and the outer id is not carried
     * over. If two entries share an id, associate keeps the later one. A null defectsTMP stays
     * null, while an empty list gives an empty map. The shown description prefers
     * displayDescription: with displayDescription "A" and description "B" it is "A", and with null
     * it is "B". When details exist, a missing inputDescription falls back to description ("B")
     * and never to displayDescription.
     */
    fun toVehicleInspectionDefectCatalog(): VehicleInspectionDefectCatalog {
        return VehicleInspectionDefectCatalog(
            similarityOptionsName = similarityOptionsName,
            subsetMapping = subsetMapping.toSubsetMapping(),
            defects = defects.associate { defect ->
                defect.id to VehicleInspectionDefectCatalog.Defect(
                    id = defect.id,
                    defectCode = defect.defectCode,
                    catalog = defect.catalog,
                    description = defect.displayDescription ?: defect.description,
                    vehicleCategories = defect.vehicleCategories,
                    severity = defect.severity,
                    supportsCanBeFixedImmediately = defect.supportsCanBeFixedImmediately,
                    isFreeText = defect.isFreeText,
                    details = defect.details?.let { details ->
                        VehicleInspectionDefectCatalog.Defect.Details(
                            inputDescription = details.inputDescription ?: defect.description,
                            riliCode = details.riliCode,
                            fuvCode = details.fuvCode,
                        )
                    },
                )
            },
            defectsTMP = defectsTMP?.associate { defectTMP ->
                defectTMP.id to VehicleInspectionDefectCatalog.TMPDefect(
                    id = defectTMP.id,
                    defectCode = defectTMP.defectCode,
                    description = defectTMP.displayDescription ?: defectTMP.description,
                    supportsCanBeFixedImmediately = defectTMP.supportsCanBeFixedImmediately,
                    isFreeText = defectTMP.isFreeText,
                    allowedCompliance = defectTMP.allowedCompliance,
                    allowedOperability = defectTMP.allowedOperability,
                    details = defectTMP.details?.let { details ->
                        VehicleInspectionDefectCatalog.TMPDefect.Details(
                            defectCodeTMP = details.defectCodeTMP,
                            inputDescription = details.inputDescription ?: defectTMP.description,
                        )
                    },
                )
            },
        )
    }

    /**
     * An element for the main defect list. Only displayDescription and details have defaults, so
     * only those two may be left out of the input.
     */
    @Serializable
    data class VehicleDefectTreeElement(
        val id: String,
        val defectCode: String,
        val catalog: VehicleInspectionDefectCatalog.Defect.Catalog,
        val description: String,
        val displayDescription: String? = null,
        val vehicleCategories: List<@Serializable(with = VehicleCategorySerializer::class) VehicleCategory>,
        val severity: VehicleInspectionDefectCatalog.Defect.Severity,
        val supportsCanBeFixedImmediately: Boolean,
        val isFreeText: Boolean,
        val details: Details? = null,
    ) {

        /**
         * riliCode and fuvCode are nullable but have no default. inputDescription defaults to
         * null, so the conversion then uses the defect's description.
         */
        @Serializable
        data class Details(
            val riliCode: String?,
            val fuvCode: String?,
            val inputDescription: String? = null,
        )
    }

    /**
     * An element for the TMP defect list. It has no catalog, vehicleCategories or severity, and it
     * adds the allowed compliance and operability values as Int sets, which are passed on
     * unchanged.
     */
    @Serializable
    data class VehicleDefectTMPTreeElement(
        val id: String,
        val defectCode: String,
        val description: String,
        val displayDescription: String? = null,
        val supportsCanBeFixedImmediately: Boolean,
        val isFreeText: Boolean,
        val allowedCompliance: Set<Int>,
        val allowedOperability: Set<Int>,
        val details: Details? = null,
    ) {

        /**
         * defectCodeTMP is non-null, so any details object given must contain it.
         */
        @Serializable
        data class Details(
            val defectCodeTMP: String,
            val inputDescription: String? = null,
        )
    }

    /**
     * Maps each VehicleCategory to a String for each kind of inspection subset. Only hu is
     * required, and every other map defaults to null when absent.
     */
    @Serializable
    data class SubsetMapping(
        val hu: Map<@Serializable(with = VehicleCategorySerializer::class) VehicleCategory, String>,
        val specialHu: Map<@Serializable(with = VehicleCategorySerializer::class) VehicleCategory, String>? = null,
        val sp: Map<@Serializable(with = VehicleCategorySerializer::class) VehicleCategory, String>? = null,
        val specialFtu: Map<@Serializable(with = VehicleCategorySerializer::class) VehicleCategory, String>? = null,
        val specialUvv: Map<@Serializable(with = VehicleCategorySerializer::class) VehicleCategory, String>? = null,
        val tmp: Map<@Serializable(with = VehicleCategorySerializer::class) VehicleCategory, String>? = null,
    ) {

        /**
         * Passes all six maps, including nulls, straight to the domain SubsetMapping with no
         * filtering.
         */
        fun toSubsetMapping(): VehicleInspectionDefectCatalog.SubsetMapping {
            return VehicleInspectionDefectCatalog.SubsetMapping(
                hu = hu,
                specialHu = specialHu,
                sp = sp,
                specialFtu = specialFtu,
                specialUvv = specialUvv,
                tmp = tmp,
            )
        }
    }
}
