/*
 * Serializable identifiers ELEVATOR_DEFECT and ELEVATOR_NOTICE, encoded by their constant names.
 */
package de.daldaro.core.shared.forms.inspection.datamodel.industryserviceinspection

import kotlinx.serialization.Serializable

@Serializable
enum class IndustryServiceInspectionFormTypeIdentifier {
  ELEVATOR_DEFECT, ELEVATOR_NOTICE
}
