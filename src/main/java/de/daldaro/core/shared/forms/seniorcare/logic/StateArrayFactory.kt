/*
 * Each time it is invoked, it returns a new all-null array with one slot per flow.
 */
package de.daldaro.core.shared.forms.seniorcare.logic

import kotlinx.coroutines.flow.Flow

class StateArrayFactory(
    val flows: Array<Flow<*>>
) : () -> Array<Any?> {
    override fun invoke(): Array<Any?> {
        return arrayOfNulls(flows.size)
    }
}
