/*
 * Sealed, serializable contract for a mobility inspection form's configuration: defect and notice
 * catalogs, mileage and note settings, plus subset sets derived from the catalogs.
 */
package de.daldaro.core.shared.forms.inspection.datamodel.vehicleinspection

import kotlinx.serialization.Serializable

@Serializable
sealed interface MobilityInspectionFormConfig {
    val defectCatalogConfig: VehicleInspectionDefectCatalog
    /**
     * Nullable, unlike the defect catalog, so a form may have no notice catalog.
     */
    val noticeCatalogConfig: VehicleInspectionNoticeCatalog?
    val mileage: Mileage
    val note: Note

    @Serializable
    data class Mileage(val isMileageUnitEnabled: Boolean)

    @Serializable
    data class Note(val enabled: Boolean)

    fun defectCatalogsToSubsets(): Set<String>?
    fun noticeCatalogToSubsets(): Set<String>?
}
