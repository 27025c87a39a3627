/*
 * Exposes MeasureLogic.hasMatchedFormWithTopic as a string predicate, bound to one consistent form
 * result that stays readable through formAIState.
 */
package de.daldaro.core.shared.forms.hospital.logic

import de.daldaro.core.shared.forms.FormAI

internal class MatchedFormWithTopicPredicate(
        val formAIState: FormAI.ConsistentResult<*>,
) : (String) -> Boolean {
    override fun invoke(wound: String): Boolean =
            MeasureLogic.hasMatchedFormWithTopic(formAIState, wound)
}
