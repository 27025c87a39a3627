/*
 * Serializable set of three fixation action kinds: START, CHECK, END.
 */
package de.daldaro.core.shared.forms.seniorcare.datamodel

import kotlinx.serialization.Serializable

@Serializable
enum class FixationActionType {
    START,
    CHECK,
    END,
}
