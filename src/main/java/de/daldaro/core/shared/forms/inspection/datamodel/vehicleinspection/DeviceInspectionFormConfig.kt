/*
 * Serializable inspection config, registered under the serial name "device-inspection", that turns
 * enabled defect and notice catalogs into subset identifiers. Each subset method picks a
 * category-to-subset map per enabled catalog from the matching catalog config, looks up every
 * vehicle category in it, and merges all results into one set. Any missing map or category entry
 * stops the call with an exception instead of skipping it.
 */
package de.daldaro.core.shared.forms.inspection.datamodel.vehicleinspection

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("device-inspection")
public data class DeviceInspectionFormConfig
    public constructor(
        private val vehicleCategories: Set<@Serializable(with = VehicleCategorySerializer::class) VehicleCategory>,
        public val enabledDefectCatalogs: Set<DefectCatalog>,
        public override val defectCatalogConfig: VehicleInspectionDefectCatalog,
        public val enabledNoticeCatalogs: Set<NoticeCatalog>,
        public override val noticeCatalogConfig: VehicleInspectionNoticeCatalog?,
        public override val note: MobilityInspectionFormConfig.Note,
        public override val mileage: MobilityInspectionFormConfig.Mileage,
    ): MobilityInspectionFormConfig {
        public override fun defectCatalogsToSubsets(): Set<String>? {
            // Empty enabledDefectCatalogs gives an empty set; toSet merges duplicates, so two
            // catalogs mapping a category to the same subset yield one entry.
            return enabledDefectCatalogs.flatMap { catalog ->
                val subsetCategoryMap = when (catalog) {
                    DefectCatalog.HU -> defectCatalogConfig.subsetMapping.hu
                    // SPECIAL_UVV and SPECIAL_FTU mappings may be absent from the config, so error
                    // throws IllegalStateException here.
                    DefectCatalog.SPECIAL_UVV -> defectCatalogConfig.subsetMapping.specialUvv ?: run {
                        error("Mapping for SPECIAL_UVV is missing")
                    }
                    DefectCatalog.SPECIAL_FTU -> defectCatalogConfig.subsetMapping.specialFtu ?: run {
                        error("Mapping for SPECIAL_FTU is missing")
                    }
                }
                vehicleCategories.map { category ->
                    subsetCategoryMap[category]
                        ?: error("Mapping for $category is missing in $subsetCategoryMap")
                }
            }.toSet()
        }

        public override fun noticeCatalogToSubsets(): Set<String>? {
            // require throws IllegalArgumentException when null and smart-casts
            // noticeCatalogConfig for the lookups below.
            require(noticeCatalogConfig != null) { "Notice catalog config is missing" }
            return enabledNoticeCatalogs.flatMap { catalog ->
                val subsetCategoryMap = when (catalog) {
                    NoticeCatalog.HU -> noticeCatalogConfig.subsetMapping.hu
                    NoticeCatalog.SPECIAL_FTU -> noticeCatalogConfig.subsetMapping.specialFtu
                }
                vehicleCategories.map { category ->
                    subsetCategoryMap?.get(category) ?: error("Mapping for $category is missing in $subsetCategoryMap")
                }
            }.toSet()
        }

        @Serializable
        public data class Note(
            public val enabled: Boolean,
        )

        @Serializable
        public enum class NoticeCatalog {
            HU,
            SPECIAL_FTU
        }

        @Serializable
        public enum class DefectCatalog {
            HU,
            SPECIAL_UVV,
            SPECIAL_FTU
        }
    }
