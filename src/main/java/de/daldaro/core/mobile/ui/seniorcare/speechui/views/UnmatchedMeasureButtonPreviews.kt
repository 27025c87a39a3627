/*
 * Defines three Compose previews that render in the IDE preview pane, each drawn on a background
 * because of showBackground. Two of them build static rows by hand from the theme's colors and its
 * spacing and size tokens: a label with a trailing chevron, and a circular add icon beside an
 * emphasized label. The third stacks two UnmatchedMeasureButton calls, one given two MeasureConfig
 * items and one given an empty list, so both cases show side by side. The previews share no state,
 * and each passes no-op lambdas for its two function arguments.
 */
package de.daldaro.core.mobile.ui.seniorcare.speechui.views

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import de.daldaro.core.mobile.ui.Size
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.DaldaroIcons
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.typography.BodyMedium
import de.daldaro.core.mobile.ui.typography.LabelLargeEmphasized
import de.daldaro.core.mobile.ui.voizeicons.add
import de.daldaro.core.mobile.ui.voizeicons.chevronRight
import de.daldaro.core.shared.forms.seniorcare.datamodel.MeasureAction
import de.daldaro.core.shared.forms.seniorcare.datamodel.MeasureConfig
import kotlinx.datetime.LocalDateTime

@Preview(showBackground = true)
@Composable
fun previewAllMeasuresRow() {
    // SpaceBetween only separates the label and the chevron when the Row is wider than its
    // content; with a bare Modifier the Row wraps its children, so they sit next to each other.
    Row(
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier,
    ) {
        BodyMedium(
            text = AllMeasuresLabel,
            modifier = Modifier.padding(Space.s8),
        )

        // A null contentDescription marks the chevron as decorative, so accessibility services
        // skip it.
        Icon(
            imageVector = DaldaroIcons.chevronRight,
            contentDescription = null,
            modifier = Modifier.size(Size.s24),
            tint = MaterialTheme.daldaroColors.onSecondaryAccentContainer,
        )
    }
}

@Preview(showBackground = true)
@Composable
fun previewAddMeasureButton() {
    Row(
        horizontalArrangement = Arrangement.spacedBy(Space.s12),
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .padding(horizontal = Space.s16, vertical = Space.s12),
    ) {
        // The 44-sized circle holds a centered 28-sized icon, which leaves (44 - 28) / 2 = 8 on
        // each side.
        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier
                .size(Size.s44)
                .background(
                    color = MaterialTheme.daldaroColors.alphaContainer1,
                    shape = CircleShape,
                ),
        ) {
            Icon(
                imageVector = DaldaroIcons.add,
                contentDescription = null,
                modifier = Modifier
                    .size(Size.s28),
            )
        }

        // The Column holds a single label; any further text placed in it would stack below that
        // label.
        Column {
            LabelLargeEmphasized(text = AddMeasureLabel)
        }
    }
}

@Preview(showBackground = true)
@Composable
fun previewMeasureButtonList() {
    // spacedBy puts s16 between the filled button and the empty one.
    Column(
        verticalArrangement = Arrangement.spacedBy(Space.s16),
        horizontalAlignment = Alignment.Start,
    ) {
        // The MeasureConfig arguments are positional, so they must follow the constructor's
        // parameter order; MeasureAction.entries passes every value of the enum, and the second
        // item's title is longer than the first's.
        UnmatchedMeasureButton(
            listOf(
                MeasureConfig(
                    "1",
                    "1st Most Confident Prediction",
                    "",
                    "",
                    "",
                    null,
                    LocalDateTime(2024, 1, 15, 10, 30),
                    false,
                    false,
                    false,
                    false,
                    emptyList(),
                    emptyList(),
                    false,
                    false,
                    emptyList(),
                    MeasureAction.entries,
                    null,
                    null,
                ),
                MeasureConfig(
                    "2",
                    "2nd Most Confident Prediction Loooooong Title",
                    "",
                    "",
                    "",
                    null,
                    LocalDateTime(2024, 1, 15, 14, 45),
                    false,
                    false,
                    false,
                    false,
                    emptyList(),
                    emptyList(),
                    false,
                    false,
                    emptyList(),
                    MeasureAction.entries,
                    null,
                    null,
                ),
            ),
            {},
            {},
        )
        // An empty list shows how the component renders with no configs to list.
        UnmatchedMeasureButton(
            emptyList(),
            {},
            {},
        )
    }
}
