/*
 * Each call builds a new all-null array with one slot per flow.
 */
package de.daldaro.core.shared.util

import kotlinx.coroutines.flow.Flow

class NullArrayFactory(private val flows: Array<Flow<*>>) : () -> Array<Any?> {
    override fun invoke(): Array<Any?> {
        return arrayOfNulls<Any>(flows.size)
    }
}
