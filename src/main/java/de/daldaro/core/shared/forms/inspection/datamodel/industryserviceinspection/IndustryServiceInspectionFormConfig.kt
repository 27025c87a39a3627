/*
 * Holds a form's configuration as a closed, serializable choice: elevator forms carry defect and
 * notice catalogs, generic forms carry nothing.
 */
package de.daldaro.core.shared.forms.inspection.datamodel.industryserviceinspection

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed class IndustryServiceInspectionFormConfig {
  @Serializable
  @SerialName("elevator")
  data class Elevator(
    val defectCatalog: ElevatorDefectCatalog,
    val noticeCatalog: ElevatorNoticeCatalog,
  ) : IndustryServiceInspectionFormConfig()

  /**
   * A data object, so every generic config is one shared instance.
   */
  @Serializable
  @SerialName("generic")
  data object Generic : IndustryServiceInspectionFormConfig()
}
