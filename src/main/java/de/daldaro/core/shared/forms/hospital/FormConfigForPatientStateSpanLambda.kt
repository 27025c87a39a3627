/*
 * Builds the flow of states for the selected patient from the cached form config function. Each
 * cached result is mapped onto a copy of the given state.
 */
package de.daldaro.core.shared.forms.hospital

import de.daldaro.core.shared.tracing.Span
import kotlinx.coroutines.flow.Flow
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import de.daldaro.core.shared.forms.hospital.logic.PatientFunctionCacheParams

internal class FormConfigForPatientStateSpanLambda(
    private val hospitalFormAI: HospitalFormAI,
    private val state: HospitalFormAI.ConsistentState
) {
    suspend operator fun invoke(@Suppress("UNUSED_PARAMETER") span: Span?): Flow<HospitalFormAI.ConsistentState> {
        // The cache key is the state's local time, turned into an instant in the system default
        // time zone, together with the selected patient id.
        return ConsistentStateMapFlow(
            hospitalFormAI.formConfigForPatient.get(
                PatientFunctionCacheParams(
                    state.now.toInstant(TimeZone.currentSystemDefault()),
                    state.selectedPatientId
                )
            ),
            state
        )
    }
}
