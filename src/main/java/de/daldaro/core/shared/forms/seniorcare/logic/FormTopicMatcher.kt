/*
 * A predicate that is true for a measure id when the consistent form AI result lists it among its
 * matched topics.
 */
package de.daldaro.core.shared.forms.seniorcare.logic

import de.daldaro.core.shared.forms.FormAI

internal class FormTopicMatcher(private val formAIState: FormAI.ConsistentResult<*>) : (String) -> Boolean {
    override fun invoke(measureId: String): Boolean {
        return formAIState.matchedTopics.contains(measureId)
    }
}
