/*
 * Returns the Match state of the form at an index. It fails through error with
 * IllegalStateException when the index is out of range or the form is Exclude or Suggestion.
 */
package de.daldaro.core.shared.forms.hospital

import de.daldaro.core.shared.forms.Form
import de.daldaro.core.shared.forms.FormState

internal fun List<Form>.getFormMatchAtIndexOrThrow(index: Int): FormState.Match {
    val item = getOrNull(index) ?: error("form at index $index not found")
    return when (val state = item.state) {
        FormState.Exclude -> error("form at index $index was excluded")
        is FormState.Match -> state
        is FormState.Suggestion -> error("form at index $index was a suggestion")
    }
}
