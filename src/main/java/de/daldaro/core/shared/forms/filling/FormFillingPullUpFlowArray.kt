package de.daldaro.core.shared.forms.filling

import kotlinx.coroutines.flow.Flow

// Creates the result array sized to the combined flows.
internal class FormFillingPullUpFlowArray(
    private val flowArray: Array<Flow<*>>,
) : () -> Array<Triple<*, *, *>?> {
    /**
     * Each call returns a fresh all-null array, one entry per flow.
     */
    override fun invoke() = arrayOfNulls<Triple<*, *, *>?>(flowArray.size)
}
