/*
 * Serializable outcomes for a measure, from DONE to POSTPONEMENT.
 */
package de.daldaro.core.shared.forms.seniorcare.datamodel

import kotlinx.serialization.Serializable

@Serializable
public enum class MeasureAction {
    DONE,
    DEVIATION,
    NOT_DONE,
    REFUSED,
    RESIDENT_ABSENT,
    NOT_NEEDED,
    POSTPONEMENT,
}
