/*
 * Closed set of group offering prediction states: still predicting, a finished prediction, or an
 * error that can be retried.
 */
package de.daldaro.core.shared.forms.seniorcare

import de.daldaro.core.shared.forms.seniorcare.groupofferings.GroupOfferingsPredictionHelper

sealed interface GroupOfferingPredictionState {
  data object Predicting : GroupOfferingPredictionState

  /**
   * The helper may be null even in the finished state.
   */
  data class Prediction(val prediction: GroupOfferingsPredictionHelper?) :
    GroupOfferingPredictionState

  data object RetryableError : GroupOfferingPredictionState
}
