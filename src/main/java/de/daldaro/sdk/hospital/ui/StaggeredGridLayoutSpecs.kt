/*
 * Holds a group's fixed column count and turns it into Compose StaggeredGridCells.Fixed, with
 * one-column and two-column presets.
 */
package de.daldaro.sdk.hospital.ui

import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells

data class StaggeredGridLayoutSpecs(val columns: Int = 1) : InternalGroupLayoutSpecs {
    companion object {
        val DEFAULT = StaggeredGridLayoutSpecs()
        val TWO_COLUMNS = StaggeredGridLayoutSpecs(columns = 2)
    }

    /**
     * StaggeredGridCells.Fixed rejects counts below one, so a zero or negative columns value fails
     * here.
     */
    fun gridCells(): StaggeredGridCells.Fixed =
        StaggeredGridCells.Fixed(columns)
}
