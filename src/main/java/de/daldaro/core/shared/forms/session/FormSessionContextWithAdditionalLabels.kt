/*
 * Decorates a parent context by passing every call on to it, except that reads return a copy of
 * the parent's session with the extra labels merged in.
 */
package de.daldaro.core.shared.forms.session

class FormSessionContextWithAdditionalLabels(
    private val parentContext: FormSessionContext,
    private val additionalLabels: Map<String, String>,
) : FormSessionContext {
    override fun newFormSession() {
        parentContext.newFormSession()
    }

    override fun getFormSession(): FormSessionContext.FormSession {
        val parentSession = parentContext.getFormSession()

        // On a shared key the extra label wins, so parent {a=1} plus {a=2} yields {a=2}.
        return parentSession.copy(
            labels = parentSession.labels + additionalLabels,
        )
    }

    override fun clearFormSession() {
        parentContext.clearFormSession()
    }

    override fun setFormEntryLabel(
        key: String,
        value: String,
    ) {
        parentContext.setFormEntryLabel(key, value)
    }
}
