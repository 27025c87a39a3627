/*
 * Pairs a matchable measure group with its float score, and prints the pair with the label
 * "GroupScore".
 */
package de.daldaro.core.shared.forms.seniorcare.logic

data class MeasureGroupScore(
    val group: MeasureLogic.MatchableMeasureGroup,
    val score: Float
) {
    override fun toString(): String = "GroupScore(group=$group, score=$score)"
}
