/*
 * Builds the coroutine scope a view model runs in. A tracing span is started first and carried in
 * the scope's context. It is ended with a status when the scope's job completes.
 */
@file:JvmName("CreateCoroutineScopeForViewModelKt")

package de.daldaro.core.viewmodel

import de.daldaro.core.shared.tracing.Span
import de.daldaro.core.shared.tracing.SpanKind
import de.daldaro.core.shared.tracing.StatusCode
import de.daldaro.core.shared.ui.UserActionContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

fun createCoroutineScopeForViewModel(userActionContext: UserActionContext): CoroutineScope {
    val span =
        userActionContext.tracer
            .spanBuilder("DaldaroViewModel")
            .setSpanKind(SpanKind.INTERNAL)
            .startSpanNonSuspend()

    val job = SupervisorJob()

    // The span stays open for the whole life of the scope and ends only when the job completes,
    // for example when it is cancelled.
    job.invokeOnCompletion { throwable -> span.finishSpan(throwable) }
    return CoroutineScope(span.asCoroutineContext() + Dispatchers.Main.immediate + job)
}

private fun Span.finishSpan(throwable: Throwable?) {
    when (throwable) {
        // Cancellation is the normal way this scope ends, so it counts as success rather than as
        // an error.
        null, is CancellationException -> setStatus(StatusCode.OK)
        else -> {
            setStatus(StatusCode.ERROR)
            recordException(throwable)
        }
    }
    end()
}
