/*
 * Enumerates the three sources a form session can be attributed to.
 */
package de.daldaro.core.shared.forms.analytics

enum class FormSessionSource {
  SPEECH_MODAL,
  HANDSFREE,
  NONE
}
