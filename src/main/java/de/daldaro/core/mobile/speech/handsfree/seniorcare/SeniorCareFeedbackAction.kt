/*
 * Plays senior-care audio feedback in the device language, passing the form AI and handsfree
 * manager to playSeniorCareAudioFeedback when the action is invoked.
 */
package de.daldaro.core.mobile.speech.handsfree.seniorcare

import de.daldaro.core.mobile.speech.handsfree.HandsfreeManager
import de.daldaro.core.shared.deviceproperties.DevicePropertiesManager
import de.daldaro.core.shared.deviceproperties.language
import de.daldaro.core.shared.forms.seniorcare.SeniorCareFormAI
import de.daldaro.textprocessing.toLanguage
import kotlinx.coroutines.CoroutineScope

private class SeniorCareFeedbackAction(
    private val devicePropertiesManager: DevicePropertiesManager,
    private val formAI: SeniorCareFormAI,
    private val handsfreeManager: HandsfreeManager,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // The language is read on every invocation, so a changed device language takes effect on
        // the next feedback played.
        val language = devicePropertiesManager.language.toLanguage()
        playSeniorCareAudioFeedback(handsfreeManager, formAI, language)
    }
}
