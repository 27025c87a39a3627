/*
 * Renders one selectable row of a group offering, with a text label on the left and, on the right,
 * either a shimmering skeleton or a checkbox, switched with an animation. The caller owns the
 * checked state. A tap anywhere on the row reports the inverted value through onCheckedChange, and
 * the caller passes it back in as checked. The private preview keeps that state locally to show
 * the full loop.
 */
package de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.groupofferings

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.mobile.ui.components.shimmer.ShimmerContainer

@Composable
fun GroupOfferingOffering(
    text: String,
    checked: Boolean,
    enabled: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The whole row is the click target, so with checked = true a tap calls
    // onCheckedChange(false). requiredHeight(45.dp) overrides the parent's constraints, so the row
    // keeps that height even when the parent offers more or less space.
    Row(
        modifier =
            modifier
                .clickable(
                    onClick = { onCheckedChange(!checked) },
                )
                .fillMaxWidth()
                .requiredHeight(45.dp)
                .padding(
                    horizontal = 14.dp,
                ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        Text(text)
        // Animates between the two values of enabled. When enabled is true, the shimmer skeleton
        // is shown. When it is false, the checkbox is shown.
        AnimatedContent(
            targetState = enabled,
            contentAlignment = Alignment.CenterEnd,
        ) { isInProgress ->
            if (isInProgress) {
                ShimmerContainer {
                    de.daldaro.core.mobile.ui.seniorcare.speechui.skeletons.GroupOfferingSkeleton()
                }
            } else {
                // Drop the minimum touch target so the checkbox fits the fixed row height
                CompositionLocalProvider(
                    LocalMinimumInteractiveComponentSize provides Dp.Unspecified,
                ) {
                    // With onCheckedChange set to null, the checkbox only displays the state and
                    // takes no clicks itself, so every toggle goes through the row's clickable
                    // handler.
                    Checkbox(
                        checked = checked,
                        onCheckedChange = null,
                        colors =
                            CheckboxDefaults.colors(
                                checkedColor = MaterialTheme.daldaroColors.primaryAccent,
                                uncheckedColor = MaterialTheme.daldaroColors.onSurfaceLowestEmphasis,
                            ),
                    )
                }
            }
        }
    }
}

@Composable
private fun GroupOfferingOfferingPreview() {
    // The remembered state lets a tap on the row flip the checkbox in the preview. Passing enabled
    // = false makes the preview draw the checkbox rather than the skeleton.
    var checked by remember { mutableStateOf(false) }
    AppTheme {
        DaldaroSurface {
            GroupOfferingOffering(
                text = "Test",
                checked = checked,
                enabled = false,
                onCheckedChange = { checked = it },
            )
        }
    }
}
