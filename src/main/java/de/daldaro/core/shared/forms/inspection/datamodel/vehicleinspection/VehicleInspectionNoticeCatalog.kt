/*
 * Serializable notice catalog that keys its notices by string, tags each notice with one of three
 * catalogs and its vehicle categories, and maps vehicle categories to strings for each catalog.
 */
package de.daldaro.core.shared.forms.inspection.datamodel.vehicleinspection

import kotlinx.serialization.Serializable

/**
 * Nothing here checks that a key in notices matches the element's own id.
 */
@Serializable
data class VehicleInspectionNoticeCatalog(
    val similarityOptionsName: String,
    val subsetMapping: SubsetMapping,
    val notices: Map<String, NoticeCatalogElement>,
) {
    @Serializable
    data class NoticeCatalogElement(
        val id: String,
        val noticeCode: String,
        val catalog: Catalog,
        val description: String,
        val vehicleCategories: List<VehicleCategory>,
        val isFreeText: Boolean,
        val details: Details?,
    ) {
        @Serializable
        enum class Catalog {
            HU,
            SP,
            SPECIAL_FTU,
        }

        @Serializable
        data class Details(val riliCode: String?, val inputDescription: String)
    }

    /**
     * Only hu is non-nullable; sp and specialFtu may be null.
     */
    @Serializable
    data class SubsetMapping(
        val hu: Map<VehicleCategory, String>,
        val sp: Map<VehicleCategory, String>?,
        val specialFtu: Map<VehicleCategory, String>?,
    )
}
