/*
 * Zero-argument function whose index picks one of thirty static factory calls on the vehicle
 * inspection catalog, form config, item and metadata types, and returns that call's result.
 * Nothing is cached: every invoke calls the selected method again, so the object only fixes which
 * method is used.
 */
package unnamed;

import de.daldaro.core.mobile.inspection.catalogs.vehicleinspection.VehicleInspectionDefectCatalogDto;
import de.daldaro.core.mobile.inspection.catalogs.vehicleinspection.VehicleInspectionNoticeCatalogDto;
import de.daldaro.core.shared.forms.inspection.datamodel.vehicleinspection.VehicleInspectionFormConfig;
import de.daldaro.core.shared.forms.inspection.datamodel.vehicleinspection.VehicleInspectionNoticeCatalog;
import de.daldaro.core.shared.forms.inspection.datamodel.vehicleinspection.VehicleMetadata;
import de.daldaro.sdk.api.vehicleinspection.datamodel.VehicleInspectionItem;
import de.daldaro.sdk.api.vehicleinspection.datamodel.VehicleInspectionUIResultItem;
import de.daldaro.sdk.vehicleinspection.VehicleInspectionImpl;

import kotlin.jvm.functions.Function0;

public final class InspectionDataSupplier implements Function0 {
    /**
     * Cases 0 to 28 each map to one call; 29 and any other value, negative ones included, fall to
     * the default, VehicleMetadata.TireData.TireCombination.a().
     */
    public final int index;

    public InspectionDataSupplier(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            // Indices 0 and 1 use the defect catalog DTO's tree element type.
            case 0:
                return VehicleInspectionDefectCatalogDto.VehicleDefectTreeElement.b();
            case 1:
                return VehicleInspectionDefectCatalogDto.VehicleDefectTreeElement.c();
            // Indices 2 to 8 use VehicleInspectionFormConfig and its nested DefectCatalog,
            // NoticeCatalog and TireData types.
            case 2:
                return VehicleInspectionFormConfig.a();
            case 3:
                return VehicleInspectionFormConfig.b();
            case 4:
                return VehicleInspectionFormConfig.DefectCatalog.a();
            case 5:
                return VehicleInspectionFormConfig.NoticeCatalog.a();
            case 6:
                return VehicleInspectionFormConfig.TireData.c();
            case 7:
                return VehicleInspectionFormConfig.TireData.a();
            case 8:
                return VehicleInspectionFormConfig.TireData.b();
            // Index 9 uses the inspection implementation's Mode; indices 10 to 13 use
            // VehicleInspectionItem and its nested TireData, TireCombination and VehicleCategory
            // types.
            case 9:
                return VehicleInspectionImpl.Mode.a();
            case 10:
                return VehicleInspectionItem.a();
            case 11:
                return VehicleInspectionItem.TireData.a();
            case 12:
                return VehicleInspectionItem.TireData.TireCombination.a();
            case 13:
                return VehicleInspectionItem.VehicleCategory.a();
            // Indices 14 to 20 use the shared notice catalog type and its nested element, Catalog
            // and subset mapping types. Indices 21 to 26 follow the same order on the DTO type,
            // without the nested Catalog step.
            case 14:
                return VehicleInspectionNoticeCatalog.a();
            case 15:
                return VehicleInspectionNoticeCatalog.NoticeCatalogElement.b();
            case 16:
                return VehicleInspectionNoticeCatalog.NoticeCatalogElement.a();
            case 17:
                return VehicleInspectionNoticeCatalog.NoticeCatalogElement.Catalog.a();
            case 18:
                return VehicleInspectionNoticeCatalog.SubsetMapping.c();
            case 19:
                return VehicleInspectionNoticeCatalog.SubsetMapping.a();
            case 20:
                return VehicleInspectionNoticeCatalog.SubsetMapping.b();
            case 21:
                return VehicleInspectionNoticeCatalogDto.a();
            case 22:
                return VehicleInspectionNoticeCatalogDto.NoticeCatalogElement.b();
            case 23:
                return VehicleInspectionNoticeCatalogDto.NoticeCatalogElement.a();
            case 24:
                return VehicleInspectionNoticeCatalogDto.SubsetMapping.c();
            case 25:
                return VehicleInspectionNoticeCatalogDto.SubsetMapping.a();
            case 26:
                return VehicleInspectionNoticeCatalogDto.SubsetMapping.b();
            // Index 27 uses the UI result item and index 28 uses VehicleMetadata.TireData.
            case 27:
                return VehicleInspectionUIResultItem.a();
            case 28:
                return VehicleMetadata.TireData.a();
            default:
                return VehicleMetadata.TireData.TireCombination.a();
        }
    }
}
