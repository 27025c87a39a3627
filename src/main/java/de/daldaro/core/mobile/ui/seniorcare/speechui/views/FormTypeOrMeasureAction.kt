/*
 * Wraps either a form type identifier or a measure action in one sealed type, so FormIconsStack
 * can take a mixed list and handle it with an exhaustive when.
 */
package de.daldaro.core.mobile.ui.seniorcare.speechui.views

import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormTypeIdentifier

sealed interface FormTypeOrMeasureAction {
    data class MeasureAction(val action: de.daldaro.core.shared.forms.seniorcare.datamodel.MeasureAction) :
        FormTypeOrMeasureAction

    data class FormType(val formTypeIdentifier: SeniorCareFormTypeIdentifier) :
        FormTypeOrMeasureAction
}
