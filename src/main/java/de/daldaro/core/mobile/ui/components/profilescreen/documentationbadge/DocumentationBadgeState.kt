package de.daldaro.core.mobile.ui.components.profilescreen.documentationbadge

/**
 * State of a documentation badge:
 * - [InProgress] holds the number of remaining entries.
 * - [Earned] holds the number of entries.
 */
sealed interface DocumentationBadgeState {
    /**
     * remainingCount counts entries still missing, unlike entriesCount in Earned.
     */
    data class InProgress(val remainingCount: Int) : DocumentationBadgeState
    data class Earned(val entriesCount: Int) : DocumentationBadgeState
}
