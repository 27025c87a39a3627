/*
 * Index-to-item adapter for list keys that applies key to items[i], so a bad index throws.
 */
package de.daldaro.core.mobile.ui.seniorcare.speechui

import de.daldaro.core.shared.forms.seniorcare.SeniorCareFormAI

class SpeechResultsKeyFunction(
    private val key: (SeniorCareFormAI.SeniorCareFormState) -> Any,
    private val items: List<SeniorCareFormAI.SeniorCareFormState>
) : (Int) -> Any {
    override fun invoke(i: Int): Any = key(items[i])
}
