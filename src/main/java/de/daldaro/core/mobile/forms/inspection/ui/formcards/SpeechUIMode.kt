/*
 * Two speech modes: handsfree, which carries a successful handsfree result, or a plain speech
 * button.
 */
package de.daldaro.core.mobile.forms.inspection.ui.formcards

import de.daldaro.core.mobile.speech.handsfree.inspection.InspectionHandsfreeManager

sealed class SpeechUIMode {
    data class Handsfree(val result: InspectionHandsfreeManager.Result.Success): SpeechUIMode()
    data object SpeechButton: SpeechUIMode()
}
