package de.daldaro.core.shared.forms.seniorcare.logic

import de.daldaro.core.shared.forms.seniorcare.SeniorCareFormAI.SeniorCareFormState
import kotlinx.coroutines.flow.Flow

/**
 * Only the number of flows is used, so any element type is accepted.
 */
private class SubFormsArrayFactory(
    private vararg val flows: Flow<*>
) : () -> Array<SeniorCareFormState?> {
    // a fresh array with one slot per flow on every call
    override fun invoke(): Array<SeniorCareFormState?> = arrayOfNulls(flows.size)
}
