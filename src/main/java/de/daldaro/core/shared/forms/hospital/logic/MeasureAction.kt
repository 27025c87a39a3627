/*
 * Four fixed states of a measure action, ordered as declared.
 */
package de.daldaro.core.shared.forms.hospital.logic

enum class MeasureAction {
    DONE,
    DEVIATION,
    NOT_DONE,
    POSTPONEMENT,
}
