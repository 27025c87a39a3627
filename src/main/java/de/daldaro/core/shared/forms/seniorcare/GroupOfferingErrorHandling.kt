/*
 * Logs a group-offering failure through the filling's analytics, then emits the retryable error
 * state to the collector.
 */
package de.daldaro.core.shared.forms.seniorcare

import de.daldaro.core.shared.util.logIfFailure
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<GroupOfferingPredictionState>.handleGroupOfferingsError(
    filling: SeniorCareFormFilling,
    e: Throwable
) {
    filling.analytics.logIfFailure(e)

    // This is emitted only after logging, so collectors receive the error state last.
    emit(GroupOfferingPredictionState.RetryableError)
}
