@file:JvmName("SeniorCareFormAIKt")

package de.daldaro.core.shared.forms.seniorcare

import de.daldaro.core.shared.forms.Form
import de.daldaro.core.shared.forms.FormState

/** Returns the [FormState.Match] at the given [index] or throws if the state is unexpected or the index invalid.  */
internal fun List<Form>.getFormMatchAtIndexOrThrow(index: Int): FormState.Match =
    when (val state = getOrNull(index)?.state) {
        // getOrNull maps both negative and too-large indexes to null, so they fail here.
        null -> error("form at index $index not found")
        is FormState.Match -> state
        FormState.Exclude -> error("form at index $index was excluded")
        is FormState.Suggestion -> error("form at index $index was a suggestion")
    }
