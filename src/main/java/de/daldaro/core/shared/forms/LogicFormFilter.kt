package de.daldaro.core.shared.forms

import de.daldaro.modelinference.focuspoint.FocusPoint

/**
 * A filter which filters forms from a form set to decide if the form should be executed.
 */
sealed class LogicFormFilter {
    /**
     * The form will be executed with the given focus point.
     */
    data class Include(val focusPoint: FocusPoint) : LogicFormFilter()

    /**
     * The form will not be executed.
     */
    data object Exclude : LogicFormFilter()
}
