/*
 * Exposes MeasureLogic.isActiveWound as a plain string predicate, bound to one fixed wound state.
 */
package de.daldaro.core.shared.forms.hospital.logic

internal class ActiveWoundPredicate(private val woundState: WoundLogic.State) :
        (String) -> Boolean {
    override fun invoke(wound: String): Boolean = MeasureLogic.isActiveWound(woundState, wound)
}
