/*
 * Merges the latest values of two result flows, per form and slot index, into one flow, calling
 * the merge action only where a focus point exists.
 */
package de.daldaro.core.shared.forms.filling

import de.daldaro.core.shared.forms.FormId
import de.daldaro.modelinference.focuspoint.FocusPoint
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

fun <T, L, R> combineFillingResults(
  flow1: Flow<FormFillingResults<T>>,
  flow2: Flow<FormFillingResults<L>>,
  focusPoints: FormFillingResults<FocusPoint>,
  mergeAction: (T?, L?, FocusPoint) -> R?,
): Flow<FormFillingResults<R?>> {
  return combine(flow1, flow2) { t, l ->
    focusPoints.mapValues { (formId, formFocusPoints) ->
      formFocusPoints.mapIndexed { i, focusPoint ->
        if (focusPoint != null) {
          mergeAction(t[formId]?.get(i), l[formId]?.get(i), focusPoint)
        } else {
          // Slots without a focus point stay null and skip the merge.
          null
        }
      }
    }
  }
}
