package de.daldaro.core.shared.forms.seniorcare.logic

// Orders group scores from highest to lowest score.
class MeasureGroupScoreComparator : Comparator<MeasureGroupScore> {
    override fun compare(a: MeasureGroupScore, b: MeasureGroupScore): Int {
        // Swapped arguments give descending order. Float.compareTo ranks NaN highest, so NaN
        // scores sort first.
        return b.score.compareTo(a.score)
    }
}
