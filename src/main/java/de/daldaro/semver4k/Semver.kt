package de.daldaro.semver4k

/**
 * A semantic version ("1.2.3", "1.2.3-beta.1+build.5") that can be compared and checked against
 * npm-style version ranges ("^1.2.3", "~1.2", ">=1.0.0 <2.0.0", "1.x", "1.0.0 - 1.4.0", "a || b").
 */
class Semver(val value: String, val type: SemverType = SemverType.STRICT) : Comparable<Semver> {
    enum class SemverType { STRICT, LOOSE, NPM }

    val major: Int
    val minor: Int?
    val patch: Int?
    val suffixTokens: List<String>
    val build: String?

    init {
        val trimmed = value.trim().removePrefix("v").removePrefix("=")
        val buildIndex = trimmed.indexOf('+')
        build = if (buildIndex >= 0) trimmed.substring(buildIndex + 1) else null
        val withoutBuild = if (buildIndex >= 0) trimmed.substring(0, buildIndex) else trimmed
        val suffixIndex = withoutBuild.indexOf('-')
        suffixTokens = if (suffixIndex >= 0) withoutBuild.substring(suffixIndex + 1).split('.') else emptyList()
        val main = (if (suffixIndex >= 0) withoutBuild.substring(0, suffixIndex) else withoutBuild).split('.')
        require(main.isNotEmpty() && main.size <= 3 && main[0].toIntOrNull() != null) { "Invalid version: $value" }
        if (type == SemverType.STRICT) require(main.size == 3) { "Invalid strict version: $value" }
        major = main[0].toInt()
        minor = main.getOrNull(1)?.toIntOrNull()
        patch = main.getOrNull(2)?.toIntOrNull()
    }

    fun withClearedSuffixAndBuild(): Semver =
        Semver(listOfNotNull(major, minor, patch).joinToString("."), type)

    override fun compareTo(other: Semver): Int {
        compareValues(major, other.major).let { if (it != 0) return it }
        compareValues(minor ?: 0, other.minor ?: 0).let { if (it != 0) return it }
        compareValues(patch ?: 0, other.patch ?: 0).let { if (it != 0) return it }
        // A pre-release sorts before its release.
        if (suffixTokens.isEmpty() || other.suffixTokens.isEmpty()) {
            return compareValues(other.suffixTokens.size.coerceAtMost(1), suffixTokens.size.coerceAtMost(1))
        }
        for (i in 0 until minOf(suffixTokens.size, other.suffixTokens.size)) {
            val a = suffixTokens[i]
            val b = other.suffixTokens[i]
            val result = when {
                a.toIntOrNull() != null && b.toIntOrNull() != null -> compareValues(a.toInt(), b.toInt())
                else -> a.compareTo(b)
            }
            if (result != 0) return result
        }
        return compareValues(suffixTokens.size, other.suffixTokens.size)
    }

    override fun equals(other: Any?): Boolean = other is Semver && compareTo(other) == 0

    override fun hashCode(): Int = listOf(major, minor ?: 0, patch ?: 0, suffixTokens).hashCode()

    override fun toString(): String = value

    /**
     * Whether this version lies in the npm range [range]; alternatives are separated by "||".
     */
    fun satisfies(range: String): Boolean =
        range.split("||").any { alternative -> satisfiesAll(alternative.trim()) }

    private fun satisfiesAll(range: String): Boolean {
        if (range.isEmpty() || range == "*" || range == "x") return true
        val hyphen = Regex("^(\\S+)\\s+-\\s+(\\S+)$").find(range)
        if (hyphen != null) {
            return this >= lowerBound(hyphen.groupValues[1]) && satisfiesComparator("<=", hyphen.groupValues[2])
        }
        return range.split(Regex("\\s+")).all { satisfiesComparator(it) }
    }

    private fun satisfiesComparator(comparator: String): Boolean {
        val match = Regex("^(\\^|~|>=|<=|>|<|=)?\\s*(.+)$").find(comparator) ?: return false
        return satisfiesComparator(match.groupValues[1], match.groupValues[2])
    }

    private fun satisfiesComparator(operator: String, version: String): Boolean {
        val parts = version.split('-')[0].split('.')
        val wildcard = parts.size < 3 || parts.any { it == "x" || it == "X" || it == "*" }
        val low = lowerBound(version)
        return when (operator) {
            "^" -> this >= low && this < caretUpper(low)
            "~" -> this >= low && this < tildeUpper(low, parts)
            ">=" -> this >= low
            ">" -> if (wildcard) this >= wildcardUpper(low, parts) else this > low
            "<" -> this < low
            "<=" -> if (wildcard) this < wildcardUpper(low, parts) else this <= low
            else -> if (wildcard) this >= low && this < wildcardUpper(low, parts) else this.compareTo(low) == 0
        }
    }

    private fun lowerBound(version: String): Semver {
        val main = version.split('-')[0].split('.').map { if (it == "x" || it == "X" || it == "*") "0" else it }
        val padded = (main + listOf("0", "0", "0")).take(3).joinToString(".")
        val suffix = version.substringAfter('-', "")
        return Semver(if (suffix.isEmpty()) padded else "$padded-$suffix", SemverType.STRICT)
    }

    private fun caretUpper(low: Semver): Semver = when {
        low.major > 0 -> Semver("${low.major + 1}.0.0-0")
        (low.minor ?: 0) > 0 -> Semver("0.${(low.minor ?: 0) + 1}.0-0")
        else -> Semver("0.0.${(low.patch ?: 0) + 1}-0")
    }

    private fun tildeUpper(low: Semver, parts: List<String>): Semver =
        if (parts.size >= 2 && parts[1].toIntOrNull() != null) Semver("${low.major}.${(low.minor ?: 0) + 1}.0-0")
        else Semver("${low.major + 1}.0.0-0")

    private fun wildcardUpper(low: Semver, parts: List<String>): Semver {
        val fixed = parts.takeWhile { it.toIntOrNull() != null }.size
        return when (fixed) {
            0 -> Semver("${Int.MAX_VALUE}.0.0")
            1 -> Semver("${low.major + 1}.0.0-0")
            else -> Semver("${low.major}.${(low.minor ?: 0) + 1}.0-0")
        }
    }
}
