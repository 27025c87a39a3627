/*
 * Runs the hospital form logic pipeline inside a traced flow span named "buildLogicState", whose
 * attributes come from the consistent state.
 */
package de.daldaro.core.shared.forms.hospital

import de.daldaro.core.shared.tracing.Span
import de.daldaro.core.shared.tracing.flowWithSpan
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.transformLatest

class BuildLogicStateBlock(
    private val formAI: HospitalFormAI,
    private val consistentState: HospitalFormAI.ConsistentState
) {
    @OptIn(ExperimentalCoroutinesApi::class)
    suspend operator fun invoke(span: Span?): Flow<HospitalFormAI.ConsistentState> {
        return formAI.tracer.flowWithSpan(
            name = "buildLogicState",
            configureSpan = { ConsistentStateSpanAttributes(consistentState)(this) },
        ) {
            // transformLatest cancels the running transform whenever the user form filters emit
            // again, so only the newest filters yield states.
            formAI.userFormFilters.transformLatest(UserFormFilterTransform(formAI, consistentState))
        }
    }
}
