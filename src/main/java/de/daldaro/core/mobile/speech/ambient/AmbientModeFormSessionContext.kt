/*
 * Collects form entry labels in an in-memory map and returns them, with the fixed session id and
 * span, as a snapshot when the form session is read; starting a new session throws.
 */
package de.daldaro.core.mobile.speech.ambient

import de.daldaro.core.shared.forms.session.FormSessionContext
import de.daldaro.core.shared.tracing.Span

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class AmbientModeFormSessionContext(
  private val formSessionId: String,
  private val span: Span?,
) : FormSessionContext {
  private val state = MutableStateFlow<Map<String, String>>(emptyMap())

  override fun setFormEntryLabel(key: String, value: String) {
    state.update {
      // A repeated key overwrites its earlier value.
      it + (key to value)
    }
  }

  override fun newFormSession() {
    error("Not supported")
  }

  override fun clearFormSession() {
    // No-op
  }

  override fun getFormSession(): FormSessionContext.FormSession {
    return FormSessionContext.FormSession(
      formSessionId,
      state.value,
      span,
    )
  }
}
