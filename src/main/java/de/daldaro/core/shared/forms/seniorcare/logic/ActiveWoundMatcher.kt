/*
 * A predicate that is true for a measure id when the wound state holds a matched wound with that
 * id.
 */
package de.daldaro.core.shared.forms.seniorcare.logic

internal class ActiveWoundMatcher(private val woundState: WoundDevelopmentLogic.State) : (String) -> Boolean {
    override fun invoke(measureId: String): Boolean {
        return woundState.matchedWounds.any { it.woundId == measureId }
    }
}
