/*
 * Holds an optional name, patient ids and a dirty flag; both presets have no name or ids and
 * differ only in the flag.
 */
package de.daldaro.core.shared.forms.hospital.logic

data class NameSpeechResult(val name: String?, val patientIds: List<String>, val isDirty: Boolean) {
    companion object {
        val dirty
            get() = NameSpeechResult(null, listOf(), true)

        val empty
            get() = NameSpeechResult(null, emptyList(), false)
    }
}
