/*
 * Converts a form config's enabled catalog flags into the catalog enums that defects and notices
 * carry, then keeps only the catalog entries whose catalog is enabled. There are four extensions:
 * one for defects and one for notices on each of the vehicle and device configs. Each one first
 * builds a set of allowed catalogs and then filters the catalog map by each entry's catalog,
 * keeping the original keys.
 */
package de.daldaro.core.shared.forms.inspection

import de.daldaro.core.shared.forms.inspection.datamodel.vehicleinspection.DeviceInspectionFormConfig
import de.daldaro.core.shared.forms.inspection.datamodel.vehicleinspection.VehicleInspectionDefectCatalog
import de.daldaro.core.shared.forms.inspection.datamodel.vehicleinspection.VehicleInspectionFormConfig
import de.daldaro.core.shared.forms.inspection.datamodel.vehicleinspection.VehicleInspectionNoticeCatalog

/**
 * The result is empty when no enabled catalog matches any defect. Map.filter keeps the source
 * map's iteration order.
 */
internal fun VehicleInspectionFormConfig.getEnabledAndFilteredVehicleInspectionCatalogDefects(): Map<String, VehicleInspectionDefectCatalog.Defect> {
    val enabledCatalogs = this.enabledDefectCatalogs.mapNotNull { catalog ->
        when (catalog) {
            VehicleInspectionFormConfig.DefectCatalog.HU -> VehicleInspectionDefectCatalog.Defect.Catalog.HU
            VehicleInspectionFormConfig.DefectCatalog.SP -> VehicleInspectionDefectCatalog.Defect.Catalog.SP
            // TMP has no matching defect catalog, so mapNotNull drops it. A config that enables
            // only TMP gives an empty set and therefore an empty map.
            VehicleInspectionFormConfig.DefectCatalog.TMP -> null
            VehicleInspectionFormConfig.DefectCatalog.SPECIAL_UVV -> VehicleInspectionDefectCatalog.Defect.Catalog.SPECIAL_UVV
            VehicleInspectionFormConfig.DefectCatalog.SPECIAL_FTU -> VehicleInspectionDefectCatalog.Defect.Catalog.SPECIAL_FTU
            VehicleInspectionFormConfig.DefectCatalog.SPECIAL_HU -> VehicleInspectionDefectCatalog.Defect.Catalog.SPECIAL_HU
        }
    }.toSet()
    return defectCatalogConfig.defects.filter { it.value.catalog in enabledCatalogs }
}

internal fun VehicleInspectionFormConfig.getEnabledAndFilteredVehicleInspectionCatalogNotices(): Map<String, VehicleInspectionNoticeCatalog.NoticeCatalogElement>? {
    val enabledCatalogs = this.enabledNoticeCatalogs.map { catalog ->
        when (catalog) {
            VehicleInspectionFormConfig.NoticeCatalog.HU -> VehicleInspectionNoticeCatalog.NoticeCatalogElement.Catalog.HU
            VehicleInspectionFormConfig.NoticeCatalog.SP -> VehicleInspectionNoticeCatalog.NoticeCatalogElement.Catalog.SP
            VehicleInspectionFormConfig.NoticeCatalog.SPECIAL_FTU -> VehicleInspectionNoticeCatalog.NoticeCatalogElement.Catalog.SPECIAL_FTU
        }
    }.toSet()
    // The safe calls make the result null, not empty, when noticeCatalogConfig or its notices are
    // null. Null and empty therefore mean different things here.
    return noticeCatalogConfig?.notices?.filter { it.value.catalog in enabledCatalogs }
}

internal fun DeviceInspectionFormConfig.getEnabledAndFilteredVehicleInspectionCatalogDefects(): Map<String, VehicleInspectionDefectCatalog.Defect> {
    // Every device defect catalog has a counterpart, so plain map is enough and no enabled entry
    // is dropped.
    val enabledCatalogs = this.enabledDefectCatalogs.map { catalog ->
        when (catalog) {
            DeviceInspectionFormConfig.DefectCatalog.HU -> VehicleInspectionDefectCatalog.Defect.Catalog.HU
            DeviceInspectionFormConfig.DefectCatalog.SPECIAL_UVV -> VehicleInspectionDefectCatalog.Defect.Catalog.SPECIAL_UVV
            DeviceInspectionFormConfig.DefectCatalog.SPECIAL_FTU -> VehicleInspectionDefectCatalog.Defect.Catalog.SPECIAL_FTU
        }
    }.toSet()
    return defectCatalogConfig.defects.filter { it.value.catalog in enabledCatalogs }
}

internal fun DeviceInspectionFormConfig.getEnabledAndFilteredVehicleInspectionCatalogNotices(): Map<String, VehicleInspectionNoticeCatalog.NoticeCatalogElement>? {
    val enabledCatalogs = this.enabledNoticeCatalogs.map { catalog ->
        when (catalog) {
            DeviceInspectionFormConfig.NoticeCatalog.HU -> VehicleInspectionNoticeCatalog.NoticeCatalogElement.Catalog.HU

            DeviceInspectionFormConfig.NoticeCatalog.SPECIAL_FTU ->
                VehicleInspectionNoticeCatalog.NoticeCatalogElement.Catalog.SPECIAL_FTU
        }
    }.toSet()
    return noticeCatalogConfig?.notices?.filter { it.value.catalog in enabledCatalogs }
}
