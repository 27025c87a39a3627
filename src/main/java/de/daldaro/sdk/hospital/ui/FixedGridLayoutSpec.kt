/*
 * Describes a group layout as a fixed number of grid columns, one by default, and turns it into
 * Compose GridCells.Fixed for lazy grids.
 */
package de.daldaro.sdk.hospital.ui

import androidx.compose.foundation.lazy.grid.GridCells

data class FixedGridLayoutSpec(
    val columns: Int = 1,
) : InternalGroupLayoutSpecs {
    companion object {
        val DEFAULT = FixedGridLayoutSpec()
        val SINGLE_COLUMN = FixedGridLayoutSpec(1)
        val TWO_COLUMNS = FixedGridLayoutSpec(2)
    }

    /**
     * GridCells.Fixed requires a count above zero, so a non-positive columns value throws here
     * rather than at construction.
     */
    fun gridCells(): GridCells.Fixed = GridCells.Fixed(columns)
}
