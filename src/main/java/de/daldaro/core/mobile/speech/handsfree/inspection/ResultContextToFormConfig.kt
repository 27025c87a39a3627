/*
 * Turns the current handsfree result context into the inspection form configuration used to build
 * its forms. Vehicle and device contexts both yield a MobilityInspection config from their
 * catalogs, enabled defect and notice catalogs and mileage unit flag. Vehicle contexts pass a
 * single category, and device contexts pass a list of categories. Industry service contexts yield
 * an IndustryServiceInspection config built from catalogs alone.
 */
package de.daldaro.core.mobile.speech.handsfree.inspection

import de.daldaro.core.shared.forms.inspection.createDeviceInspectionFormConfig
import de.daldaro.core.shared.forms.inspection.getIndustryServicesInspectionFormConfig
import de.daldaro.core.shared.forms.inspection.getVehicleInspectionFormConfig
import de.daldaro.core.shared.forms.inspection.datamodel.InspectionFormConfig

internal class ResultContextToFormConfig {
    /**
     * The when has no else, so the three context kinds plus null cover every input; adding a kind
     * stops compilation here until it is mapped.
     */
    suspend operator fun invoke(context: InspectionHandsfreeManager.ResultContext?): InspectionFormConfig =
        when (context) {
            is InspectionHandsfreeManager.ResultContext.VehicleInspection ->
                InspectionFormConfig.MobilityInspection(
                    config =
                        getVehicleInspectionFormConfig(
                            vehicleCategory =
                                if (context.isVehicleCategoryIgnored) {
                                    // When isVehicleCategoryIgnored is true, null is passed even
                                    // if the metadata holds a category, so the config is not
                                    // narrowed to one vehicle category.
                                    null
                                } else {
                                    context.vehicleMetadata.vehicleCategory
                                },
                            catalogs = context.catalogs,
                            enabledDefectCatalogs = context.defectCatalogs,
                            enabledNoticeCatalogs = context.noticeCatalogs,
                            isMileageUnitEnabled = context.isMileageUnitEnabled,
                        ),
                )

            is InspectionHandsfreeManager.ResultContext.DeviceInspection ->
                InspectionFormConfig.MobilityInspection(
                    config =
                        createDeviceInspectionFormConfig(
                            vehicleCategories = context.deviceMetadata.vehicleCategories,
                            catalogs = context.catalogs,
                            enabledDefectCatalogs = context.defectCatalogs,
                            enabledNoticeCatalogs = context.noticeCatalogs,
                            isMileageUnitEnabled = context.isMileageUnitEnabled,
                        ),
                )

            is InspectionHandsfreeManager.ResultContext.IndustryServiceInspection ->
                InspectionFormConfig.IndustryServiceInspection(
                    getIndustryServicesInspectionFormConfig(context.catalogs),
                )

            // A missing context fails with IllegalStateException instead of falling back to a
            // default config.
            null -> {
                error("result context not yet set")
            }
        }
}
