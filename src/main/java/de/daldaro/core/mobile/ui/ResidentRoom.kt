/*
 * Shows a resident's room as a small low-emphasis caption by passing the room into the
 * resident_room string resource and handing the result to BodySmall with the theme's
 * onSurfaceLowEmphasis color.
 */
package de.daldaro.core.mobile.ui

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import de.daldaro.core.mobile.generated.resources.Res
import de.daldaro.core.mobile.generated.resources.resident_room
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.typography.BodySmall
import de.daldaro.core.mobile.ui.uitext.toUiText

import org.jetbrains.compose.ui.tooling.preview.Preview

@Composable
fun ResidentRoom(room: String, modifier: Modifier = Modifier) {
  // The wording around the room comes from the resource, not from this code.
  BodySmall(
      Res.string.resident_room.toUiText(room),
      modifier = modifier,
      color = MaterialTheme.daldaroColors.onSurfaceLowEmphasis,
  )
}

@Preview
@Composable
private fun ResidentRoomPreview() {
  // The preview wraps the composable in AppTheme.
  AppTheme { ResidentRoom(room = "12") }
}
