/*
 * Supplies a fixed "Click me" text label as RowScope content for a button's slot.
 */
package de.daldaro.core.mobile.ui.button

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal var clickMeLabelContent: @Composable RowScope.() -> Unit = @Composable {
	Text(text = "Click me")
}
