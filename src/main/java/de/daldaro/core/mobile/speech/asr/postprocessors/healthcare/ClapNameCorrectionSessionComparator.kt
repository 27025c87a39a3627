package de.daldaro.core.mobile.speech.asr.postprocessors.healthcare

// Orders pairs by their score in descending order
class ClapNameCorrectionSessionComparator : Comparator<Pair<*, Float?>> {
    /**
     * Swapping the arguments reverses the order, so a null score sorts after every number.
     */
    override fun compare(o: Pair<*, Float?>, o1: Pair<*, Float?>): Int = (compareValues(o1.second, o.second))
}
