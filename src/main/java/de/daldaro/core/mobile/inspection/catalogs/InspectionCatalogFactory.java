/*
 * Supplies one of two sealed serializers from InspectionCatalogManagerImpl through Function0, and
 * the index set at construction decides which.
 */
package de.daldaro.core.mobile.inspection.catalogs;

import kotlin.jvm.functions.Function0;

// Chooses the serializer factory to call by index.
public final class InspectionCatalogFactory implements Function0 {
    public final int index;

    public InspectionCatalogFactory(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return InspectionCatalogManagerImpl.DevicePropertyInspectionCatalogsMetadata.createSealedSerializer();
            // Only 0 selects the metadata serializer, and every other index, such as 1 or -5,
            // yields the loaded-catalogs serializer.
            default:
                return InspectionCatalogManagerImpl.LoadedInspectionCatalogs.createSealedSerializer();
        }
    }
}
