/*
 * Produces an all-null array whose size equals the number of wrapped flows, one slot per flow.
 */
package de.daldaro.core.mobile.ui.seniorcare.speechui

import kotlinx.coroutines.flow.Flow

class FlowArrayFactory(
    private val flows: Array<Flow<Any?>>,
) : () -> Array<Any?> {
    override fun invoke(): Array<Any?> {
        return arrayOfNulls(flows.size)
    }
}
