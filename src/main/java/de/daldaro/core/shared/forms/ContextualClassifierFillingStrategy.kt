package de.daldaro.core.shared.forms

/**
 * A strategy to prefill the form based on the contextual classifier output.
 */
data class ContextualClassifierFillingStrategy(
    val priorities: Map<String, Int>,
) : FillingStrategy
