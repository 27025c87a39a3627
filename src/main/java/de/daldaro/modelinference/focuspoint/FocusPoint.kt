/*
 * Pairs an optional start-end position with a map of string context entries, serializable via
 * kotlinx.serialization. The factories build instances with only one part set, and validate checks
 * the rules only when called, since construction does not enforce them.
 */
package de.daldaro.modelinference.focuspoint

import kotlinx.serialization.Serializable

@Serializable
public data class FocusPoint(val positional: Positional?, val semantic: Semantic) {
    public companion object {
        public val empty: FocusPoint = FocusPoint(null, Semantic(emptyMap()))

        public fun positional(positional: Positional): FocusPoint =
            FocusPoint(positional, Semantic(emptyMap()))

        public fun semantic(context: Map<String, String>): FocusPoint =
            FocusPoint(null, Semantic(context))
    }

    @Serializable public data class Positional(val start: Int, val end: Int)
    @Serializable public data class Semantic(val context: Map<String, String>)
    public fun validate() {
        /**
         * A start equal to end passes, so Positional(3, 3) is valid, while Positional(4, 3) or a
         * negative start throws IllegalArgumentException.
         */
        require(positional == null || positional.start >= 0 && positional.start <= positional.end) {
            "Invalid positional: $positional"
        }

        semantic.context.keys.forEach {
            require(it.isNotBlank()) { "Semantic context keys must not be blank" }
        }

        semantic.context.values.forEach {
            require(it.isNotBlank()) { "Semantic context values must not be blank" }
        }
    }
}
