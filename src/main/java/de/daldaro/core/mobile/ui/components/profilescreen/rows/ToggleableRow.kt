/*
 * Renders one settings-style row from a ProfileScreenListItem.ToggleableRow and sends every user
 * interaction back through the single clicked callback as one of the row's Action values. Tapping
 * anywhere on the row and flipping the switch both emit onCheckAction, so the caller decides the
 * new state. The row holds no state of its own and only mirrors isChecked and checkIsLoading.
 * While a check is loading, a spinner fades in place of the switch. An optional description and an
 * optional extra action link are stacked below the title line.
 */
package de.daldaro.core.mobile.ui.components.profilescreen.rows

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import de.daldaro.core.mobile.ui.Size
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.button.OpacityPressable
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.components.profilescreen.ProfileScreenListItem
import de.daldaro.core.mobile.ui.components.switch_.DaldaroSwitch
import de.daldaro.core.mobile.ui.typography.BodySmall
import de.daldaro.core.mobile.ui.typography.BodySmallLowerEmphasis
import de.daldaro.core.mobile.ui.typography.TitleSmall

@Composable
fun <Action : Any> ToggleableRow(
    row: ProfileScreenListItem.ToggleableRow<Action>,
    clicked: (Action) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
            .clickable { clicked(row.onCheckAction) }
            .fillMaxWidth()
            .padding(
                horizontal = Space.S20,
                vertical = Space.S8,
            ),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(Space.S8),
        ) {
            TitleSmall(
                modifier = Modifier.weight(1f),
                text = row.title.resolve(),
            )
            // Keyed only on checkIsLoading, so the fade runs when loading starts or stops, not
            // when isChecked flips.
            AnimatedContent(
                targetState = row.checkIsLoading,
                transitionSpec = { fadeIn() togetherWith fadeOut() },
            ) { isLoading ->
                if (isLoading) {
                    // The bottom padding of Space.S4 matches the switch's bottom padding, so both
                    // controls sit at the same vertical offset in the centred row.
                    CircularProgressIndicator(
                        modifier = Modifier
                            .padding(horizontal = 14.dp)
                            .padding(bottom = Space.S4)
                            .size(Size.S32),
                    )
                } else {
                    DaldaroSwitch(
                        checked = row.isChecked,
                        onCheckedChange = { clicked(row.onCheckAction) },
                        modifier = Modifier.padding(
                            bottom = Space.S4,
                            start = Space.S8,
                        ),
                    )
                }
            }
        }
        // A null description leaves out this text entirely.
        row.description?.let { description ->
            BodySmallLowerEmphasis(
                text = description.resolve(),
                modifier = Modifier.padding(top = Space.S8),
            )
        }
        row.extraAction?.let { extraAction ->
            OpacityPressable(
                onClick = { clicked(extraAction.clickAction) },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = Space.S4),
                alignment = Alignment.TopStart,
            ) {
                BodySmall(
                    text = extraAction.title.resolve(),
                    color = MaterialTheme.daldaroColors.primaryAccent,
                )
            }
        }
    }
}
