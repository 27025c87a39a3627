/*
 * Holds inspection catalogs in a serializable sealed hierarchy with one branch per inspection
 * kind. Each branch pairs catalog contents with their version strings. The vehicle branch adds
 * lookups: element getters scan by code, and version getters map a catalog enum value to its
 * version string. Every lookup throws IllegalArgumentException rather than returning a missing
 * result.
 */
package de.daldaro.core.shared.inspection.catalogs

import de.daldaro.core.shared.forms.inspection.datamodel.industryserviceinspection.ElevatorDefectCatalog
import de.daldaro.core.shared.forms.inspection.datamodel.industryserviceinspection.ElevatorNoticeCatalog
import de.daldaro.core.shared.forms.inspection.datamodel.vehicleinspection.VehicleInspectionDefectCatalog
import de.daldaro.core.shared.forms.inspection.datamodel.vehicleinspection.VehicleInspectionNoticeCatalog
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public sealed class InspectionCatalogs {
  @Serializable
  @SerialName("industry-service-inspection")
  public data class IndustryServiceInspection(
    val elevator: Elevator
  ) : InspectionCatalogs() {
    @Serializable
    public data class Elevator(
      val defectCatalog: ElevatorDefectCatalog,
      val noticeCatalog: ElevatorNoticeCatalog
    )
  }

  /**
   * The defect catalog and its versions are required, while the notice catalog and its versions
   * may be null, in which case notice lookups throw.
   */
  @Serializable
  @SerialName("vehicle-inspection")
  public data class VehicleInspection(
    val defectCatalogVersions: DefectCatalogVersions,
    val defectCatalog: VehicleInspectionDefectCatalog,
    val noticeCatalogVersions: NoticeCatalogVersions?,
    val noticeCatalog: VehicleInspectionNoticeCatalog?
  ) : InspectionCatalogs() {

    /**
     * Only hu is required; the other versions default to null when absent from input, and asking
     * for a null one throws.
     */
    @Serializable
    public data class DefectCatalogVersions(
      val hu: String,
      val specialHu: String? = null,
      val sp: String? = null,
      val specialFtu: String? = null,
      val specialUvv: String? = null,
      val tmp: String? = null,
    )

    @Serializable
    public data class NoticeCatalogVersions(
      val hu: String,
      val sp: String? = null,
      val specialFtu: String? = null,
    )

    public fun getDefectCatalogElement(defectCode: String): VehicleInspectionDefectCatalog.Defect {
      /**
       * Scans all map values linearly and returns the first whose defectCode matches; the keys are
       * not used, so with duplicate codes the map's iteration order decides.
       */
      return defectCatalog.defects.values.find { it.defectCode == defectCode } ?: throw IllegalArgumentException("No catalog element found for $defectCode")
    }
    public fun getDefectCatalogVersion(catalog: VehicleInspectionDefectCatalog.Defect.Catalog): String {
      // With no else branch this when covers every Catalog entry; a null optional version falls
      // through to the throw, e.g. specialHu = null with SPECIAL_HU.
      return when (catalog) {
        VehicleInspectionDefectCatalog.Defect.Catalog.HU -> defectCatalogVersions.hu
        VehicleInspectionDefectCatalog.Defect.Catalog.SPECIAL_HU -> defectCatalogVersions.specialHu
        VehicleInspectionDefectCatalog.Defect.Catalog.SP -> defectCatalogVersions.sp
        VehicleInspectionDefectCatalog.Defect.Catalog.SPECIAL_FTU -> defectCatalogVersions.specialFtu
        VehicleInspectionDefectCatalog.Defect.Catalog.SPECIAL_UVV -> defectCatalogVersions.specialUvv
      } ?: throw IllegalArgumentException("No catalog version found for $catalog")
    }

    /**
     * A null defectsTMP map and an unmatched code both reach the throw, so a returned value is
     * always non-null.
     */
    public fun getDefectTMPCatalogElement(defectCode: String): VehicleInspectionDefectCatalog.TMPDefect? {
      return defectCatalog.defectsTMP?.values?.find { it.defectCode == defectCode } ?: throw IllegalArgumentException("No catalog element found for $defectCode")
    }

    /**
     * The Catalog enum handled above has no TMP entry, so the TMP version has its own getter.
     */
    public fun getDefectTMPCatalogVersion(): String {
      return defectCatalogVersions.tmp ?: throw IllegalArgumentException("No catalog version found for TMP")
    }

    public fun getNoticeCatalogElement(noticeCode: String): VehicleInspectionNoticeCatalog.NoticeCatalogElement? {
      return noticeCatalog?.notices?.values?.find { it.noticeCode == noticeCode } ?: throw IllegalArgumentException("No catalog element found for $noticeCode")
    }
    public fun getNoticeCatalogVersion(catalog: VehicleInspectionNoticeCatalog.NoticeCatalogElement.Catalog): String {
      return when (catalog) {
        // If noticeCatalogVersions is null, every branch yields null and the call throws, even for
        // the required hu.
        VehicleInspectionNoticeCatalog.NoticeCatalogElement.Catalog.HU -> noticeCatalogVersions?.hu
        VehicleInspectionNoticeCatalog.NoticeCatalogElement.Catalog.SP -> noticeCatalogVersions?.sp
        VehicleInspectionNoticeCatalog.NoticeCatalogElement.Catalog.SPECIAL_FTU -> noticeCatalogVersions?.specialFtu
      } ?: throw IllegalArgumentException("No catalog version found for $catalog")
    }
  }
}
