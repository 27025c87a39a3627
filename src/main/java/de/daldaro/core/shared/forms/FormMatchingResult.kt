/*
 * Pairs a form's source with a serializable matching outcome: a match or a suggestion carrying a
 * focus point, or an exclusion that carries none.
 */
package de.daldaro.core.shared.forms

import de.daldaro.modelinference.focuspoint.FocusPoint
import kotlinx.serialization.Serializable

@Serializable
data class FormMatchingResult(
    val result: Result,
    val source: Form.Source,
) {
    /**
     * kotlinx.serialization encodes this sealed hierarchy with a type discriminator, so decoding
     * restores the exact subtype.
     */
    @Serializable
    sealed class Result {
        @Serializable
        data class Match(val focusPoint: FocusPoint) : Result()
        @Serializable
        data class Suggestion(val focusPoint: FocusPoint) : Result()
        @Serializable
        data object Exclude : Result()
    }
}
