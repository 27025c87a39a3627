/*
 * Serializable configuration for a vehicle inspection form. It holds an optional vehicle category,
 * the enabled defect and notice catalogs with their catalog configs, tire option maps, and mileage
 * and note settings. The two subset methods map each enabled catalog to its per-category subset
 * table from the config's subsetMapping. They then pick the entry for the set category, or every
 * entry when the category is null, and merge the results into one set. A missing mapping throws
 * IllegalStateException through error().
 */
package de.daldaro.core.shared.forms.inspection.datamodel.vehicleinspection

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * In polymorphic serialization the serial name "vehicle-inspection" identifies this subtype.
 */
@Serializable
@SerialName("vehicle-inspection")
data class VehicleInspectionFormConfig(
    @Serializable(with = VehicleCategorySerializer::class)
    val vehicleCategory: VehicleCategory?,

    val enabledDefectCatalogs: Set<DefectCatalog>,
    override val defectCatalogConfig: VehicleInspectionDefectCatalog,

    val enabledNoticeCatalogs: Set<NoticeCatalog>,
    override val noticeCatalogConfig: VehicleInspectionNoticeCatalog?,

    val tireData: TireData,
    override val mileage: MobilityInspectionFormConfig.Mileage,
    override val note: MobilityInspectionFormConfig.Note
) : MobilityInspectionFormConfig {
    @Serializable
    enum class DefectCatalog {
        HU,
        SPECIAL_HU,
        SP,
        SPECIAL_FTU,
        SPECIAL_UVV,
        TMP
    }

    @Serializable
    enum class NoticeCatalog {
        HU,
        SP,
        SPECIAL_FTU
    }

    /**
     * Option maps and the default axle option that the tire data inputs offer.
     */
    @Serializable
    data class TireData(
        val axleOptions: Map<String, String>,
        val axleDefaultOption: String,
        val tireBuildTypeOptions: Map<String, String>,
        val speedIndexOptions: Map<String, String>,
    )

    /**
     * For example, with HU and SP enabled and a category set, this yields at most two subset
     * names, one from each catalog; HU is the only catalog read without a missing-mapping check.
     */
    override fun defectCatalogsToSubsets(): Set<String> {
        val subsets = this.enabledDefectCatalogs.flatMap {
            val catalogMap = when (it) {
                DefectCatalog.HU -> defectCatalogConfig.subsetMapping.hu
                DefectCatalog.SPECIAL_HU -> defectCatalogConfig.subsetMapping.specialHu ?: run {
                    error("Mapping for SPECIAL_HU is missing")
                }

                DefectCatalog.SP -> defectCatalogConfig.subsetMapping.sp ?: run {
                    error("Mapping for SP is missing")
                }

                DefectCatalog.SPECIAL_FTU -> defectCatalogConfig.subsetMapping.specialFtu ?: run {
                    error("Mapping for SPECIAL_FTU is missing")
                }

                DefectCatalog.SPECIAL_UVV -> defectCatalogConfig.subsetMapping.specialUvv ?: run {
                    error("Mapping for SPECIAL_UVV is missing")
                }

                DefectCatalog.TMP -> defectCatalogConfig.subsetMapping.tmp ?: run {
                        error("Mapping for TMP is missing")
                }
            }

            // A null category means no filtering, so every subset of the catalog is included.
            if (vehicleCategory != null) {
                val subset = catalogMap[vehicleCategory] ?: run {
                    error("Mapping for $vehicleCategory is missing in $it")
                }

                listOf(subset)
            } else {
                catalogMap.values
            }
        }

        /**
         * Converting to a set merges subset names shared by several catalogs; no enabled catalogs
         * gives an empty set.
         */
        return subsets.toSet()
    }

    /**
     * A null defectsTMP map is treated as empty, so the answer is false.
     */
    fun isDefectTMP(defectId: String): Boolean =
        (defectCatalogConfig.defectsTMP ?: emptyMap()).containsKey(defectId)

    /**
     * Throws when noticeCatalogConfig is null, even if no notice catalog is enabled.
     */
    override fun noticeCatalogToSubsets(): Set<String> = this.noticeCatalogConfig?.let { config ->
        val subsets = this.enabledNoticeCatalogs.flatMap {
            val catalogMap = when (it) {
                NoticeCatalog.HU -> config.subsetMapping.hu
                NoticeCatalog.SP -> config.subsetMapping.sp ?: run {
                    error("Mapping for SP is missing")
                }

                NoticeCatalog.SPECIAL_FTU -> config.subsetMapping.specialFtu ?: run {
                    error("Mapping for SPECIAL_FTU is missing")
                }
            }

            if (vehicleCategory != null) {
                val subset = catalogMap[vehicleCategory] ?: run {
                    error("Mapping for $vehicleCategory is missing in $it")
                }

                listOf(subset)
            } else {
                catalogMap.values
            }
        }

        subsets.toSet()
    } ?: run {
        error("Notice catalog config is missing")
    }
}
