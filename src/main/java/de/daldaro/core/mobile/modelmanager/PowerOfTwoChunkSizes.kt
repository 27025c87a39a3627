/*
 * Maps each exponent in the flow to two raised to that power, truncated to a whole byte count:
 * 10.5 gives 1448.
 */
package de.daldaro.core.mobile.modelmanager

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlin.math.pow

private fun Flow<Double>.toPowerOfTwoChunkSizes(): Flow<Long> {
    return map { 2.0.pow(it).toLong() }
}
