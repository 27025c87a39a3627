/*
 * Supplies a stream of newly gained achievements and the threshold each achievement requires.
 */
package de.daldaro.core.mobile.ui.components.achievements

import kotlinx.coroutines.flow.Flow

interface AchievementTracker {
    fun achievementGainedEvents() : Flow<Achievement>

    fun getThresholdForMilestone(achievement : Achievement) : Int
}
