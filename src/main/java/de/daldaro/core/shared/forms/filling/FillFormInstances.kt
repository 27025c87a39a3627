/*
 * Turns each configured form's focus points into flows of filled instances and combines them into
 * one flow of lists per form. A form with no focus-point entry throws, and a null focus point
 * yields a null instance. The map of per-form flows is then passed to pullUpFlow to produce the
 * result flow.
 */
package de.daldaro.core.shared.forms.filling

import de.daldaro.core.shared.forms.FormConfig
import de.daldaro.core.shared.forms.FormId
import de.daldaro.core.shared.util.pullUpFlow
import de.daldaro.modelinference.focuspoint.FocusPoint
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf

inline fun <reified T> fillFormInstances(
    formConfig: FormConfig,
    focusPoints: Map<FormId, List<FocusPoint?>>,
    fillInstance: (focusPoint: FocusPoint, formId: FormId, formConfig: FormConfig.Form) -> Flow<T>
): Flow<Map<FormId, List<T?>>> =
    formConfig.forms.mapValues { (formId, form) ->
        focusPoints[formId]?.map { focusPoint ->
            // a missing focus point yields a single null instance
            if (focusPoint == null) flowOf(null) else fillInstance(focusPoint, formId, form)
        } ?: throw IllegalArgumentException("No focus points for form $formId")
    }
        .mapValues { (formId, forms) ->
            if (forms.isEmpty()) flow {
                // combine over an empty list never emits, so an empty list is emitted here to keep
                // the form present.
                emit(listOf<T?>())
            }
            else combine(forms) {
                // List order follows the focus-point order. A new list is emitted whenever any
                // instance flow emits, once all have emitted once.
                it.toList()
            }
        }
        .pullUpFlow()
