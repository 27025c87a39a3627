/*
 * Collects form entry labels for a handsfree session and reports them as one form session tagged
 * with the handsfree source; starting a new session throws.
 */
package de.daldaro.core.mobile.speech.handsfree

import de.daldaro.core.shared.forms.session.FormSessionContext
import de.daldaro.core.shared.tracing.Span
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class HandsfreeFormSessionContext(
    private val formSessionId: String,
    private val span: Span? = null
) : FormSessionContext {

    private val state = MutableStateFlow<Map<String, String>>(emptyMap())

    override fun clearFormSession() {}
    /**
     * Map plus lets the right side win, so the source label overrides any stored entry under the
     * same key.
     */
    override fun getFormSession(): FormSessionContext.FormSession =
        FormSessionContext.FormSession(formSessionId, state.value + handsfreeFormSessionLabel, span)

    override fun newFormSession() {
        throw IllegalStateException("Not supported")
    }

    override fun setFormEntryLabel(key: String, value: String) {
        // A repeated key replaces its earlier value.
        state.update { it + (key to value) }
    }
}
