/*
 * Shows a user name uppercased in a TextPill on the high-contrast surface container color.
 */
package de.daldaro.core.mobile.ui.components.pills

import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

import de.daldaro.core.mobile.ui.colors.daldaroColors

/**
 * maxWidth is applied after the caller's modifier, and the Dp.Unspecified default sets no upper
 * width bound.
 */
@Composable
fun UserNamePill(userName: String, modifier: Modifier = Modifier, maxWidth: Dp = Dp.Unspecified) =
    TextPill(
        text = userName.uppercase(),
        containerColor = MaterialTheme.daldaroColors.surfaceContainerHighContrast,
        modifier = modifier.widthIn(max = maxWidth),
    )
