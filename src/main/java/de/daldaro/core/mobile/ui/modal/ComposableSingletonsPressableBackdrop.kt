/*
 * Previews PressableBackdrop over a full-size surface showing sample text, and also supplies an
 * empty composable body.
 */
package de.daldaro.core.mobile.ui.modal

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import de.daldaro.core.mobile.ui.components.DaldaroSurface

@androidx.compose.runtime.Composable
private fun pressableBackdropPreview() {
    Box(modifier = Modifier.fillMaxSize()) {
        DaldaroSurface(modifier = Modifier.fillMaxSize(), content = { Text("Hello World") })
        // Declared after the surface, the backdrop draws on top of it within the Box.
        PressableBackdrop(onClick = {})
    }
}

@androidx.compose.runtime.Composable
private fun emptyPreviewContent() = Unit
