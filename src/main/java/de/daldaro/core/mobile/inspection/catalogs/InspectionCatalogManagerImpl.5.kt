package de.daldaro.core.mobile.inspection.catalogs

import de.daldaro.core.shared.inspection.catalogs.InspectionCatalogManager
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

public class InspectionCatalogManagerImpl(
  private val loudlyFailingHandler: LoudlyFailingHandler,
): InspectionCatalogManager {
  // Metadata of the inspection catalogs attached to a device property, one subtype per catalog kind.
  @Serializable
  public sealed class DevicePropertyInspectionCatalogsMetadata {
    /**
     * This name is the type discriminator written into serialized data, so changing it stops
     * earlier stored metadata from decoding.
     */
    @SerialName("industry-services")
    @Serializable
    public data class IndustryServices(public val elevator: Elevator):
        DevicePropertyInspectionCatalogsMetadata() {
      /**
       * Defect and notice catalogs stay in separate lists, both using the loaded catalogs'
       * collection metadata type.
       */
      @Serializable
      public data class Elevator(
        public val defectCatalogs:
            List<LoadedInspectionCatalogs.IndustryServices.CatalogCollectionMetadata>,
        public val noticeCatalogs:
            List<LoadedInspectionCatalogs.IndustryServices.CatalogCollectionMetadata>,
      )
    }
  }
}
