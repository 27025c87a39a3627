/*
 * Turns a per-item content-type lambda into an index-based function by applying it to items[i], so
 * an out-of-range index throws.
 */
package de.daldaro.core.mobile.ui.seniorcare.speechui

import de.daldaro.core.shared.forms.seniorcare.SeniorCareFormAI

class SpeechResultsContentTypeFunction(
    private val contentType: (SeniorCareFormAI.SeniorCareFormState) -> Any?,
    private val items: List<SeniorCareFormAI.SeniorCareFormState>
) : (Int) -> Any? {
    override fun invoke(i: Int): Any? = contentType(items[i])
}
