package de.daldaro.core.mobile.speech.asr.postprocessors.healthcare

// Orders pairs by their score in descending order
class NormalizePersonScoresComparator : Comparator<Pair<*, Float?>> {
    /**
     * Arguments are swapped, so 0.9 precedes 0.4; null scores go last and compare equal.
     */
    override fun compare(o: Pair<*, Float?>, o1: Pair<*, Float?>): Int = (compareValues(o1.second, o.second))
}
