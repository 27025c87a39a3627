/*
 * Holds one reusable composable lambda, scoped to a Row, that fills a slot with a text label
 * reading Reset.
 */
package de.daldaro.core.mobile.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object ComposableSingletonsFadingEdge {
    internal val resetButtonContent: @Composable RowScope.() -> Unit = {
        Text(text = "Reset")
    }
}
