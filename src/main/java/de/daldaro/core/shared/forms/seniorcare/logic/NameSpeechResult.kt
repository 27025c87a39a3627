package de.daldaro.core.shared.forms.seniorcare.logic

import kotlinx.serialization.Serializable

/**
 * Value object that holds the result of a name mention in speech.
 *
 * @param nameMention      the mentioned name, or null if none
 * @param residentIds      a list of resident ids
 * @param isDirty          a boolean flag that marks the result as dirty
 */
@Serializable
data class NameSpeechResult(
    val nameMention: String?,
    val residentIds: List<String>,
    val isDirty: Boolean
) {

    companion object {

        /**
         * Same null name and empty ids as empty; only isDirty differs, so it alone tells the
         * two apart.
         */
        val dirty: NameSpeechResult
            get() = NameSpeechResult(null, emptyList(), true)

        /**
         * Each read builds a new instance, but data-class equality makes all empty results equal.
         */
        val empty: NameSpeechResult
            get() = NameSpeechResult(null, emptyList(), false)
    }
}
