/*
 * Serializable record pairing a form state with one of four sources.
 */
package de.daldaro.core.shared.forms

import kotlinx.serialization.Serializable

/**
 * kotlinx serialization requires FormState itself to be serializable.
 */
@Serializable
data class Form(
    val state: FormState,
    val source: Source,
) {
    @Serializable
    enum class Source {
        USER, MODEL, CUSTOM, NONE
    }
}
