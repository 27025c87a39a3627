/*
 * Exposes two PaddingValues as a single PaddingValues whose sides are summed on every call rather
 * than cached. Any change in either source is therefore reflected the next time a side is read.
 */
package de.daldaro.core.mobile.ui.utils

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection

/**
 * Utility class to combine two [PaddingValues] into one by adding them together.
 */
internal class CombinedPaddings(
    private val firstPaddings: PaddingValues,
    private val secondPaddings: PaddingValues
) : PaddingValues {
    /**
     * Both sources receive the same layout direction, so each resolves its own start and end
     * padding to left before the two are added.
     */
    override fun calculateLeftPadding(layoutDirection: LayoutDirection): Dp =
        firstPaddings.calculateLeftPadding(layoutDirection) + secondPaddings.calculateLeftPadding(layoutDirection)

    override fun calculateTopPadding(): Dp =
        firstPaddings.calculateTopPadding() + secondPaddings.calculateTopPadding()

    override fun calculateRightPadding(layoutDirection: LayoutDirection): Dp =
        firstPaddings.calculateRightPadding(layoutDirection) + secondPaddings.calculateRightPadding(layoutDirection)

    override fun calculateBottomPadding(): Dp =
        firstPaddings.calculateBottomPadding() + secondPaddings.calculateBottomPadding()
}
