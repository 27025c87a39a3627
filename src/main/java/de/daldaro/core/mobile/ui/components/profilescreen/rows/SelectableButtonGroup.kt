/*
 * Renders a titled stack of full-width buttons, one per option, and passes the tapped option's
 * clickAction to onPress. Selection is read from each option and shown only through button style,
 * so the caller must pass in an updated group for the highlight to move.
 */
package de.daldaro.core.mobile.ui.components.profilescreen.rows

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.button.DaldaroButton
import de.daldaro.core.mobile.ui.button.DaldaroButtonStyle
import de.daldaro.core.mobile.ui.components.profilescreen.ProfileScreenListItem
import de.daldaro.core.mobile.ui.typography.TitleSmall
import de.daldaro.core.mobile.ui.typography.TitleSmallEmphasized

@Composable
fun <Action> SelectableButtonGroup(
    group: ProfileScreenListItem.SelectableButtonGroup<Action>,
    onPress: (Action) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = Space.S20, vertical = Space.S8),
        verticalArrangement = Arrangement.spacedBy(Space.S8),
        horizontalAlignment = Alignment.Start,
    ) {
        TitleSmallEmphasized(group.title.resolve())
        // Buttons follow the options' list order, and an empty list leaves only the title.
        group.options.forEach { option ->
            val style = if (option.isSelected) {
                // Every option marked selected gets the filled style, so several can be
                // highlighted at once.
                DaldaroButtonStyle.Primary
            } else {
                DaldaroButtonStyle.Outline
            }
            DaldaroButton(
                onClick = { onPress(option.clickAction) },
                style = style,
                modifier = Modifier.fillMaxWidth(),
            ) {
                TitleSmall(option.title)
            }
        }
    }
}
