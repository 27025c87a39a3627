package de.daldaro.core.mobile.speech.editor

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Mic
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp

/**
 * Content of the editor's primary speech button: a microphone at half the button size, like the
 * speech button of the separated layout.
 */
@Composable
internal fun SpeechEditorContent(size: Dp) {
    Icon(
        Icons.Filled.Mic,
        contentDescription = null,
        modifier = Modifier.size(size / 2),
    )
}

/**
 * Images of the editor's cancel and confirm buttons.
 */
internal object AppIcons {
    val Close64: ImageVector
        get() = Icons.Filled.Close

    val Check64: ImageVector
        get() = Icons.Filled.Check
}
