/*
 * Typed result of parsing a slot value: plain text, a double number, or a local date-time.
 */
package de.daldaro.core.shared.forms.filling

import kotlinx.datetime.LocalDateTime

sealed class ParsedValue {
  data class Text(val value: String) : ParsedValue()

  data class Number(val value: Double) : ParsedValue()

  data class DateTime(val value: LocalDateTime) : ParsedValue()
}
