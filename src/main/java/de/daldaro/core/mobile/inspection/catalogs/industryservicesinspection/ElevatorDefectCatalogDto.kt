/*
 * Holds an elevator defect catalog as decoded by kotlinx.serialization and turns it into the
 * shared ElevatorDefectCatalog model. The nested Defect and Severity types mirror the wire format,
 * and toElevatorDefectCatalog copies each defect across, keying it by id and converting each
 * severity.
 */
package de.daldaro.core.mobile.inspection.catalogs.industryservicesinspection

import de.daldaro.core.shared.forms.inspection.datamodel.industryserviceinspection.ElevatorDefectCatalog
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class ElevatorDefectCatalogDto(
  val id: String,
  val defects: List<Defect>,
  val similarityOptionsName: String,
) {
  /**
   * If the input has no group, it becomes an empty string instead of failing decoding.
   */
  @Serializable
  data class Defect(
    val id: String,
    val defectCode: String,
    val defectCodeUNumber: String,
    val group: String = "",
    val description: String,
    val allowedSeverities: List<Severity>,
  ) {
    @Serializable
    enum class Severity {
      /**
       * The lower-camel serial names are the wire values; any other string fails decoding.
       */
      @SerialName("without") WITHOUT,
      @SerialName("minor") MINOR,
      @SerialName("safetyRelevant") SAFETY_RELEVANT,
      @SerialName("dangerous") DANGEROUS;

      /**
       * The when has no else branch, so a new constant will not compile until it gets a mapping
       * here.
       */
      fun toElevatorDefectCatalogSeverity() =
        when (this) {
          WITHOUT -> ElevatorDefectCatalog.Defect.Severity.WITHOUT
          MINOR -> ElevatorDefectCatalog.Defect.Severity.MINOR
          SAFETY_RELEVANT ->
            ElevatorDefectCatalog.Defect.Severity.SAFETY_RELEVANT
          DANGEROUS -> ElevatorDefectCatalog.Defect.Severity.DANGEROUS
        }
    }
  }

  /**
   * The catalog's own id is dropped. associate keeps the last defect for a repeated id, so two
   * entries with id "a" become one.
   */
  fun toElevatorDefectCatalog(): ElevatorDefectCatalog =
    ElevatorDefectCatalog(
      similarityOptionsName = similarityOptionsName,
      defects =
        defects.associate { defect ->
          defect.id to
            ElevatorDefectCatalog.Defect(
              id = defect.id,
              defectCode = defect.defectCode,
              defectCodeUNumber = defect.defectCodeUNumber,
              group = defect.group,
              description = defect.description,
              allowedSeverities =
                defect.allowedSeverities.map {
                  // Severities keep their order, and repeats are kept.
                  it.toElevatorDefectCatalogSeverity()
                },
            )
        },
    )
}
