package de.daldaro.core.shared.forms.session

import de.daldaro.core.shared.tracing.Tracer
import de.daldaro.core.shared.util.uuid
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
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
        state.update { prev ->
            prev?.run { span?.end() }
            null
        }
    }

    override fun getFormSession(): FormSessionContext.FormSession {
        // Lazily creates a session on first read; the lambda never returns null, so !! cannot
        // fail.
        return state.updateAndGet { prev -> prev ?: formSession() }!!
    }

    override fun newFormSession() {
        // The previous span is ended before the new session replaces it.
        state.update { prev ->
            prev?.run { span?.let { it.end() } }
            formSession()
        }
    }

    override fun setFormEntryLabel(
        key: String,
        value: String,
    ) {
        state.update { prev ->
            val session = prev ?: formSession()
            session.copy(
                labels = session.labels + (key to value),
            )
        }
    }
}
