package de.daldaro.core.shared.forms.session

import de.daldaro.core.shared.tracing.Tracer
import de.daldaro.core.shared.util.uuid
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.getAndUpdate
import kotlinx.coroutines.flow.updateAndGet

class FormSessionManager(private val tracer: Tracer) : FormSessionContext {
    private val state = MutableStateFlow<FormSessionContext.FormSession?>(null)

    /**
     * Each call makes a new id, empty labels and a newly started span.
     */
    private fun formSession(): FormSessionContext.FormSession {
        val formSessionId = uuid()

        return FormSessionContext.FormSession(
            id = formSessionId,
            labels = mapOf(),
            tracer
                .spanBuilder("FormSession")
                .setAttribute("formSessionId", formSessionId)
                .startSpanNonSuspend(),
        )
    }

    override fun clearFormSession() {
        state.getAndUpdate { null }?.run { span?.end() }
    }

    override fun getFormSession(): FormSessionContext.FormSession {
        // Lazily creates a session on first read; the lambda never returns null, so !! cannot
        // fail.
        // A session made for an attempt that lost a race is ended, so no span stays open.
        val created = lazy(::formSession)
        return state.updateAndGet { prev -> prev ?: created.value }!!
            .also { if (created.isInitialized() && it !== created.value) created.value.span?.end() }
    }

    override fun newFormSession() {
        // The previous span is ended once the new session has replaced it.
        val next = formSession()
        val prev = state.getAndUpdate { next }
        prev?.run { span?.let { it.end() } }
    }

    override fun setFormEntryLabel(
        key: String,
        value: String,
    ) {
        val created = lazy(::formSession)
        val next = state.updateAndGet { prev ->
            val session = prev ?: created.value
            session.copy(
                labels = session.labels + (key to value),
            )
        }
        if (created.isInitialized() && next?.id != created.value.id) created.value.span?.end()
    }
}
