package de.daldaro.core.mobile.ui.button

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

// The given color is ignored; the icon keeps its default tint.
internal val ButtonPreviewsCheckIcon: @Composable (Color) -> Unit = { _ ->
    Icon(
        imageVector = Icons.Default.Check,
        contentDescription = "Icon",
        modifier = Modifier.size(19.dp),
    )
}
