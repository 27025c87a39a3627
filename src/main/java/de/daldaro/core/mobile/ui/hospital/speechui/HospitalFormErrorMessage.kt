/*
 * Holds a titled list of error texts for one form type, plus nested messages of the same shape.
 */
package de.daldaro.core.mobile.ui.hospital.speechui

import de.daldaro.core.mobile.ui.uitext.UiText
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormTypeIdentifier

data class HospitalFormErrorMessage(
    val formType: HospitalFormTypeIdentifier,
    val title: UiText,
    val messages: List<UiText>,
    val subMessages: List<HospitalFormErrorMessage> = emptyList(),
) {
    /**
     * True only when there are no messages of its own and every nested message is empty, checked
     * recursively.
     */
    val isEmpty: Boolean
        get() = messages.isEmpty() && (subMessages.isEmpty() || subMessages.all { it.isEmpty })
}
