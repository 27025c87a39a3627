/*
 * Sort keys that the segmented sort button preview uses as option keys.
 */
package de.daldaro.core.mobile.ui.components.sort

internal enum class PreviewSortOption {
    NAME,
    DATE,
    SIZE
}
