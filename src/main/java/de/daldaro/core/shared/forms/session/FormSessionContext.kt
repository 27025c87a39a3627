/*
 * Declares a form session (an id, string labels and an optional span) and operations that start,
 * read, clear or label the current one.
 */
package de.daldaro.core.shared.forms.session

import de.daldaro.core.shared.tracing.Span

interface FormSessionContext {
    data class FormSession(
        val id: String,
        val labels: Map<String, String>,
        val span: Span? = null,
    )

    fun newFormSession()
    fun getFormSession(): FormSession
    fun clearFormSession()
    fun setFormEntryLabel(key: String, value: String)
}
