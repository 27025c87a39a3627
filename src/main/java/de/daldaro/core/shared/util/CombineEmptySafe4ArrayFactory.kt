/*
 * Creates a fresh all-null array of pairs on each call, with one slot per flow in flowArray.
 */
package de.daldaro.core.shared.util

import kotlinx.coroutines.flow.Flow

class CombineEmptySafe4ArrayFactory(private val flowArray: Array<out Flow<Any?>>) : Function0<Array<Pair<Any?, Any?>?>> {
    override fun invoke(): Array<Pair<Any?, Any?>?> {
        return arrayOfNulls(flowArray.size)
    }
}
