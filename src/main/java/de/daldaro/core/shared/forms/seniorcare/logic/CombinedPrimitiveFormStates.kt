/*
 * Merges several flows of optional form states into one flow of lists. Once every source has
 * produced a value, it emits whenever any source emits, and null entries are dropped.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package de.daldaro.core.shared.forms.seniorcare.logic

import de.daldaro.core.shared.forms.seniorcare.SeniorCareFormAI.SeniorCareFormState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.combineInternal

// combineInternal is internal to kotlinx.coroutines, hence the file-level suppression
class CombinedPrimitiveFormStates(
    private val flowArray: Array<Flow<SeniorCareFormState?>>
) : Flow<List<SeniorCareFormState>> {
    override suspend fun collect(collector: FlowCollector<List<SeniorCareFormState>>) {
        collector.combineInternal(
            flowArray,
            { arrayOfNulls<SeniorCareFormState>(flowArray.size) },
            { values ->
                emit(
                    values.asIterable()
                        .filterNotNull()
                )
            }
        )
    }
}
