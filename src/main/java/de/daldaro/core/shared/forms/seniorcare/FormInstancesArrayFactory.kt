/*
 * Supplies a fresh array of nulls, with one entry for each form flow given at construction.
 */
package de.daldaro.core.shared.forms.seniorcare

import de.daldaro.core.shared.forms.SlotId
import de.daldaro.core.shared.forms.filling.FormFillingResult
import kotlinx.coroutines.flow.Flow

private class FormInstancesArrayFactory(
    private val flowArray: Array<Flow<Map<SlotId, FormFillingResult.SlotState>>>
) : () -> Array<Map<SlotId, FormFillingResult.SlotState>?> {
    /**
     * Each call allocates a new array, so callers never share one; zero flows yield an empty
     * array.
     */
    override fun invoke(): Array<Map<SlotId, FormFillingResult.SlotState>?> = Array(flowArray.size) { null }
}
