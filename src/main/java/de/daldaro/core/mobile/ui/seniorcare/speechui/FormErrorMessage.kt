/*
 * Holds a titled group of error messages for one senior-care form type, nested recursively through
 * subMessages.
 */
package de.daldaro.core.mobile.ui.seniorcare.speechui

import de.daldaro.core.mobile.ui.uitext.UiText
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormTypeIdentifier

data class FormErrorMessage(
    val formType: SeniorCareFormTypeIdentifier,
    val title: UiText,
    val messages: List<UiText>,
    val subMessages: List<FormErrorMessage> = emptyList()
) {

    /**
     * Recursive: true only when this level and every nested level have no messages.
     */
    val isEmpty: Boolean
        get() =
            messages.isEmpty() && (subMessages.isEmpty() || subMessages.all { it.isEmpty })
}
