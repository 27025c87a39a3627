package de.daldaro.core.shared.nlp

import kotlin.math.min

/**
 * Edit distance between [a] and [b]: the fewest single-character insertions, deletions and
 * substitutions that turn one into the other. Case-sensitive.
 */
fun levenshteinDistance(a: String, b: String): Int {
    var previous = IntArray(b.length + 1) { it }
    var current = IntArray(b.length + 1)
    for (i in 1..a.length) {
        current[0] = i
        for (j in 1..b.length) {
            val substitution = previous[j - 1] + if (a[i - 1] == b[j - 1]) 0 else 1
            current[j] = min(min(previous[j] + 1, current[j - 1] + 1), substitution)
        }
        val swap = previous
        previous = current
        current = swap
    }
    return previous[b.length]
}

@JvmName("levenshteinDistanceReceiver")
fun String.levenshteinDistance(other: String): Int = levenshteinDistance(this, other)
