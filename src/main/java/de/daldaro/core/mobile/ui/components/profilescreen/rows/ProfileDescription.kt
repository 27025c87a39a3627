/*
 * Lays out one profile header row from a ProfileDescriptionRow: an avatar on the left, a
 * name-and-role column in the middle and an optional pill on the right. Optional text fields are
 * resolved only when non-null, so a missing value leaves its slot empty.
 */
package de.daldaro.core.mobile.ui.components.profilescreen.rows

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.components.pills.UserNamePill
import de.daldaro.core.mobile.ui.components.profilescreen.ProfileScreenListItem
import de.daldaro.core.mobile.ui.components.userinitials.ProfilePicture
import de.daldaro.core.mobile.ui.components.userinitials.UserInitials
import de.daldaro.core.mobile.ui.typography.BodyLargeEmphasized
import de.daldaro.core.mobile.ui.typography.BodySmallLowerEmphasis

@Composable
fun <Action> ProfileDescription(
  row: ProfileScreenListItem.ProfileDescriptionRow<Action>,
  modifier: Modifier = Modifier,
) {
  Row(
    verticalAlignment = Alignment.CenterVertically,
    modifier = modifier
      .fillMaxWidth()
      .padding(horizontal = Space.S20, vertical = Space.S8),
  ) {
    // A picture path takes precedence. Without one, the avatar falls back to initials built from
    // the first and last name. Both use the same end padding, so the text column starts at the
    // same offset either way.
    row.pictureFilePath?.let { picturePath ->
      ProfilePicture(
        picturePath,
        Modifier.padding(end = Space.S12),
      )
    } ?: run {
      UserInitials(
        row.firstName.resolve(),
        row.lastName.resolve(),
        Modifier.padding(end = Space.S12),
      )
    }
    // Weight 1 gives the text column all width left after the avatar and pill, which pushes the
    // pill to the far end.
    Column(Modifier.weight(1F)) {
      row.userDisplayName?.let {
        BodyLargeEmphasized(it.resolve())
      }
      row.userRole?.let {
        BodySmallLowerEmphasis(it.resolve())
      }
    }
    row.integrationCredentials?.let {
      UserNamePill(it.resolve(), Modifier.padding(start = Space.S12), 100.dp)
    }
  }
}

@Composable private fun Preview() {
  AppTheme { }
}

@Composable private fun LongIntegrationNamePreview() {
  AppTheme { }
}
