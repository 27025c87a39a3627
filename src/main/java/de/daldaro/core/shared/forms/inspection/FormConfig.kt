/*
 * Factory functions that assemble the inspection form configs from catalogs and feature flags.
 * Vehicle and device configs both take their defect and notice catalogs from the vehicle
 * inspection catalogs and pass the mileage flag through. Both always set Note(true). Only the
 * vehicle config gets tire data, which always comes from getDefaultTireDataConfig, and the
 * industry-service config is always the elevator variant.
 */
package de.daldaro.core.shared.forms.inspection

import de.daldaro.core.shared.forms.inspection.datamodel.industryserviceinspection.IndustryServiceInspectionFormConfig
import de.daldaro.core.shared.forms.inspection.datamodel.vehicleinspection.DeviceInspectionFormConfig
import de.daldaro.core.shared.forms.inspection.datamodel.vehicleinspection.MobilityInspectionFormConfig
import de.daldaro.core.shared.forms.inspection.datamodel.vehicleinspection.VehicleCategory
import de.daldaro.core.shared.forms.inspection.datamodel.vehicleinspection.VehicleInspectionFormConfig
import de.daldaro.core.shared.inspection.catalogs.InspectionCatalogs

// This value is used to represent the all axle mode for Tire form
const val ALL_AXLE_VALUE = "0"

/**
 * Enabled catalog sets are passed as given, and tire data is never taken from the caller.
 */
fun getVehicleInspectionFormConfig(
    vehicleCategory: VehicleCategory?,
    catalogs: InspectionCatalogs.VehicleInspection,
    enabledDefectCatalogs: Set<VehicleInspectionFormConfig.DefectCatalog>,
    enabledNoticeCatalogs: Set<VehicleInspectionFormConfig.NoticeCatalog>,
    isMileageUnitEnabled: Boolean,
): MobilityInspectionFormConfig = VehicleInspectionFormConfig(
    vehicleCategory = vehicleCategory,
    enabledDefectCatalogs = enabledDefectCatalogs,
    defectCatalogConfig = catalogs.defectCatalog,
    enabledNoticeCatalogs = enabledNoticeCatalogs,
    noticeCatalogConfig = catalogs.noticeCatalog,
    tireData = getDefaultTireDataConfig(),
    mileage = MobilityInspectionFormConfig.Mileage(isMileageUnitEnabled),
    note = MobilityInspectionFormConfig.Note(true),
)

fun getDefaultTireDataConfig(): VehicleInspectionFormConfig.TireData {
    // Speed index codes, offered in this list order.
    val bars: List<String> = listOf(
        "B",
        "C",
        "D",
        "E",
        "F",
        "G",
        "J",
        "K",
        "L",
        "M",
        "N",
        "P",
        "Q",
        "R",
        "S",
        "T",
        "U",
        "H",
        "V",
        "W",
        "Y",
        "ZR"
    )
    // Axle keys run from "0" to "4", and the all-axle key is the default. Each speed index code
    // maps to itself as its label, and associateWith keeps the list order.
    return VehicleInspectionFormConfig.TireData(
        axleOptions = mapOf(
            ALL_AXLE_VALUE to "Alle Achsen",
            "1" to "1. Achse",
            "2" to "2. Achse",
            "3" to "3. Achse",
            "4" to "4. Achse"
        ),
        axleDefaultOption = ALL_AXLE_VALUE,
        tireBuildTypeOptions = mapOf("R" to "R", "ZR" to "ZR", "B" to "B"),
        speedIndexOptions = bars.associateWith { it }
    )
}

/**
 * The elevator variant's defect and notice catalogs are the only ones used.
 */
fun getIndustryServicesInspectionFormConfig(
    catalogs: InspectionCatalogs.IndustryServiceInspection,
): IndustryServiceInspectionFormConfig = IndustryServiceInspectionFormConfig.Elevator(
    defectCatalog = catalogs.elevator.defectCatalog,
    noticeCatalog = catalogs.elevator.noticeCatalog
)

/**
 * Unlike the vehicle config, it takes a set of vehicle categories and carries no tire data.
 */
fun createDeviceInspectionFormConfig(
    vehicleCategories: Set<VehicleCategory>,
    catalogs: InspectionCatalogs.VehicleInspection,
    enabledDefectCatalogs: Set<DeviceInspectionFormConfig.DefectCatalog>,
    enabledNoticeCatalogs: Set<DeviceInspectionFormConfig.NoticeCatalog>,
    isMileageUnitEnabled: Boolean
): MobilityInspectionFormConfig = DeviceInspectionFormConfig(
    vehicleCategories = vehicleCategories,
    enabledDefectCatalogs = enabledDefectCatalogs,
    defectCatalogConfig = catalogs.defectCatalog,
    enabledNoticeCatalogs = enabledNoticeCatalogs,
    noticeCatalogConfig = catalogs.noticeCatalog,
    note = MobilityInspectionFormConfig.Note(true),
    mileage = MobilityInspectionFormConfig.Mileage(isMileageUnitEnabled),
)
