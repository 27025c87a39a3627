/*
 * Draws a four-row numeric keypad as a column of rows of equal square cells and passes every tap
 * straight to the caller's callbacks, holding no state of its own. Digit cells report a fixed
 * number through onDigit, and the delete cell calls onDelete. The text-label DialButton overload
 * wraps its label and hands it to the content-slot overload. That overload draws the outlined
 * circular surface and centres whatever it is given. A preview renders the dial with no-op
 * callbacks inside AppTheme.
 */
package de.daldaro.core.mobile.ui.components.pin

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Backspace
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.Size
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.mobile.ui.typography.daldaroTypography
import de.daldaro.core.mobile.util.daldaroTestTag

/**
 * Numeric dial in the standard phone-keypad layout —
 * `1 2 3 / 4 5 6 / 7 8 9 / blank 0 delete`. Each non-empty cell is a [DialButton]
 * (outlined circle).
 *
 * Pure presentation: the dial just emits digits and a delete tap.
 *
 * @param onDigit called with 0..9 when a digit cell is tapped.
 * @param onDelete called when the delete cell is tapped.
 * @param size edge length of each square cell.
 * @param testTag prefix for the test tags of the cells.
 */
@Composable
public fun PinDial(
    onDigit: (Int) -> Unit,
    onDelete: () -> Unit,
    modifier: Modifier = Modifier,
    size: Dp = Size.S72,
    testTag: String = "",
) {
    // Cell spacing within a row (gap) and between rows (rowGap) are set separately. So the dial's
    // width is three cells plus two gaps, and its height is four cells plus three row gaps.
    val gap = Space.S32
    val rowGap = Space.S20
    // One shared base modifier gives every cell and the spacer the same square size. Each cell
    // chains its own test tag onto a new modifier, so no tag carries over to the next cell.
    val cellModifier = Modifier.size(size)
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(rowGap),
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(gap),
            verticalAlignment = Alignment.Top,
        ) {
            // Each lambda captures a constant digit, so the value passed to onDigit never depends
            // on the label text. Tags are built by concatenation: a testTag of "login-" gives
            // "login-dial-1".
            DialButton("1", { onDigit(1) }, modifier = cellModifier.daldaroTestTag(testTag + "dial-1"))
            DialButton("2", { onDigit(2) }, modifier = cellModifier.daldaroTestTag(testTag + "dial-2"))
            DialButton("3", { onDigit(3) }, modifier = cellModifier.daldaroTestTag(testTag + "dial-3"))
        }
        Row(
            horizontalArrangement = Arrangement.spacedBy(gap),
            verticalAlignment = Alignment.Top,
        ) {
            DialButton("4", { onDigit(4) }, modifier = cellModifier.daldaroTestTag(testTag + "dial-4"))
            DialButton("5", { onDigit(5) }, modifier = cellModifier.daldaroTestTag(testTag + "dial-5"))
            DialButton("6", { onDigit(6) }, modifier = cellModifier.daldaroTestTag(testTag + "dial-6"))
        }
        Row(
            horizontalArrangement = Arrangement.spacedBy(gap),
            verticalAlignment = Alignment.Top,
        ) {
            DialButton("7", { onDigit(7) }, modifier = cellModifier.daldaroTestTag(testTag + "dial-7"))
            DialButton("8", { onDigit(8) }, modifier = cellModifier.daldaroTestTag(testTag + "dial-8"))
            DialButton("9", { onDigit(9) }, modifier = cellModifier.daldaroTestTag(testTag + "dial-9"))
        }
        Row(
            horizontalArrangement = Arrangement.spacedBy(gap),
            verticalAlignment = Alignment.Top,
        ) {
            // Empty bottom-left cell keeps the layout symmetric on the standard dial.
            Spacer(cellModifier)
            // Because the spacer takes the first slot at full cell size, 0 lands in the middle
            // column under 8, and delete lands under 9.
            DialButton("0", { onDigit(0) }, modifier = cellModifier.daldaroTestTag(testTag + "dial-0"))
            // The delete cell uses the content-slot overload so it can show an icon instead of
            // text. It receives onDelete itself rather than a wrapping lambda.
            DialButton(
                onClick = onDelete,
                modifier = cellModifier.daldaroTestTag(testTag + "dial-delete"),
            ) {
                Icon(
                    imageVector = Icons.Filled.Backspace,
                    contentDescription = "Backspace",
                    modifier = Modifier.size(Size.S20),
                )
            }
        }
    }
}

/**
 * Turns a text label into slot content styled as displaySmall, so digit cells and the icon cell
 * share one surface, border and centring.
 */
@Composable
private fun DialButton(
    label: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    DialButton(
        onClick = onClick,
        modifier = modifier,
    ) {
        Text(
            text = label,
            style = MaterialTheme.daldaroTypography.displaySmall,
        )
    }
}

/**
 * The click handler belongs to the surface, so the whole circular cell responds to taps, not only
 * its label or icon.
 */
@Composable
private fun DialButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    // Outlined circle with a faint primary-accent border.
    DaldaroSurface(
        onClick = onClick,
        modifier = modifier,
        shape = CircleShape,
        border = BorderStroke(
            1.dp,
            MaterialTheme.daldaroColors.primaryAccent.copy(alpha = 0.15f),
        ),
    ) {
        // Centres the label or icon inside the circle regardless of the content's own size.
        Box(modifier = Modifier, contentAlignment = Alignment.Center) {
            content()
        }
    }
}

@Preview
@Composable
private fun PinDialPreview() {
    // Uses the default cell size and test-tag prefix, and callbacks that do nothing.
    AppTheme {
        PinDial(onDigit = {}, onDelete = {})
    }
}
