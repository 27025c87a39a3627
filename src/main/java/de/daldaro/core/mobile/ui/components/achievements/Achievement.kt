/*
 * Defines the ordered achievements, each with a string id and a default threshold, and links each
 * achievement to the one declared after it.
 */
package de.daldaro.core.mobile.ui.components.achievements

enum class Achievement(val id : String, val defaultThreshold : Int) {
    FIRST_FORM(id = "first_form", defaultThreshold = 1),
    MILESTONE_1(id = "milestone_1", defaultThreshold = 100);

    fun getNextMilestone() : Achievement? {
        val currentIndex : Int = ordinal
        val next : Int = currentIndex + 1
        // The last entry, MILESTONE_1, has no successor, so it returns null.
        return if (next in entries.indices) entries[next] else null
    }
}
