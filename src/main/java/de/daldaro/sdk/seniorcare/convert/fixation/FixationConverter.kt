/*
 * Maps the SDK's fixation types onto the core datamodel: action types go constant to constant, and
 * type configurations are rebuilt field by field.
 */
package de.daldaro.sdk.seniorcare.convert.fixation

import de.daldaro.core.shared.forms.seniorcare.datamodel.FixationActionType
import de.daldaro.core.shared.forms.seniorcare.datamodel.FixationTypeConfig
import de.daldaro.sdk.api.seniorcare.datamodel.SeniorCareForm.Fixation

internal class FixationConverter {
  /**
   * The when has no else, so a constant added to the SDK enum fails compilation here until it gets
   * a branch; each constant maps to the core constant of the same name.
   */
  fun toCore(actionType: Fixation.ActionType) =
    when (actionType) {
      Fixation.ActionType.START -> FixationActionType.START
      Fixation.ActionType.CHECK -> FixationActionType.CHECK
      Fixation.ActionType.END -> FixationActionType.END
    }

  /**
   * Copies the four fields one to one, unchanged; the SDK description is the core comment.
   */
  fun toCore(fixationTypeConfig: de.daldaro.sdk.api.seniorcare.datamodel.fixation.FixationTypeConfig) =
    FixationTypeConfig(
      fixationId = fixationTypeConfig.fixationId,
      residentId = fixationTypeConfig.residentId,
      comment = fixationTypeConfig.description,
      measureName = fixationTypeConfig.measureName,
    )
}
