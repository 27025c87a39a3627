/*
 * Renders one row of a nested area selection list: a start indent that grows with nesting depth,
 * an optional chevron button, the area title with an optional lock hint, and a trailing checkbox
 * that can show checked, half-checked or empty. The row keeps no state of its own. Every flag
 * comes in as a parameter, and taps go out through the two callbacks. Crossfade animates the
 * chevron and checkbox icons when their inputs change. A preview function shows a sample row
 * inside AppTheme.
 */
package de.daldaro.core.mobile.ui.areaselector.views

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.Size
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.DaldaroIcons
import de.daldaro.core.mobile.ui.areaselector.SelectableArea
import de.daldaro.core.mobile.ui.button.LargeIconButton
import de.daldaro.core.mobile.ui.button.DaldaroIconButtonDefaults
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.mobile.ui.typography.BodyMedium
import de.daldaro.core.mobile.ui.typography.LabelSmallEmphasized
import de.daldaro.core.mobile.ui.uitext.UiText
import de.daldaro.core.mobile.ui.uitext.toUiText
import de.daldaro.core.mobile.ui.utils.privacySensitive
import de.daldaro.core.mobile.ui.voizeicons.CheckBoxHalfSelected
import de.daldaro.core.mobile.ui.voizeicons.ChevronDown
import de.daldaro.core.mobile.ui.voizeicons.ChevronUp
import de.daldaro.core.mobile.ui.voizeicons.CheckBoxOutlineBlank
import de.daldaro.core.mobile.ui.voizeicons.CheckBoxSelected
import de.daldaro.core.mobile.ui.voizeicons.Lock

@Composable
internal fun AreaListItem(
    area: SelectableArea,
    level: Int,
    isSelected: Boolean,
    isHalfSelected: Boolean,
    hideExpandButton: Boolean,
    isExpanded: Boolean,
    onExpandClick: () -> Unit,
    onCheckedChange: (Boolean) -> Unit,
    showTitleHint: Boolean,
    isMissingPermissions: Boolean,
    text: UiText,
    modifier: Modifier = Modifier,
) {
    DaldaroSurface(
        onClick = onExpandClick,
        modifier = modifier.padding(
            start = when {
                // Level 0 gets the small S8 inset, while deeper levels scale linearly. For
                // example, level 2 gives S32 * 2, so level 1 (S32) is already four S8 steps
                // further in than level 0.
                level == 0 -> Space.S8
                else -> Space.S32 * level
            },
            end = Space.S8,
        ),
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // With the button hidden, the spacer keeps a small gap so the title does not sit flush
            // against the start edge.
            if (hideExpandButton) {
                Spacer(Modifier.size(Space.S8))
            } else {
                ExpandButton(
                    expanded = isExpanded,
                    onToggle = onCheckedChange,
                )
            }
            // Weight 1f makes the title take all leftover width, which pushes the checkbox to the
            // end of the row however long the label is.
            AreaTitle(
                title = area.label,
                showHint = showTitleHint,
                isMissingPermissions = isMissingPermissions,
                hint = text,
                modifier = Modifier.weight(1f),
            )
            TrailingCheckbox(
                onClick = onExpandClick,
                selected = isSelected,
                halfSelected = isHalfSelected,
            )
        }
    }
}

@Composable
private fun ExpandButton(
    expanded: Boolean,
    onToggle: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    val colors = DaldaroIconButtonDefaults.lowEmphasisButtonColors()

    // The closing Unit gives the lambda the () -> Unit type that onClick expects. It sends the
    // opposite of the current state, so expanded = true calls onToggle(false).
    val toggle = {
        onToggle(!expanded)

        Unit
    }

    LargeIconButton(
        onClick = toggle,
        modifier = modifier.size(Size.S40),
        colors = colors,
    ) {
        // Keyed on expanded, so flipping the flag fades between the up and down chevrons instead
        // of swapping them at once.
        Crossfade(expanded) { isExpanded ->
            ExpandIcon(isExpanded)
        }
    }
}

@Composable
private fun AreaTitle(
    title: UiText,
    showHint: Boolean,
    isMissingPermissions: Boolean,
    hint: UiText,
    modifier: Modifier = Modifier,
) {
    // privacySensitive is applied to the whole column, so it covers both the area label and the
    // hint below it.
    Column(
        modifier = modifier.padding(vertical = Space.S8).privacySensitive(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start,
    ) {
        BodyMedium(title.resolve(), Modifier)
        // The hint appears only when both flags are true. A missing permission alone shows
        // nothing.
        if (showHint && isMissingPermissions) {
            MissingPermissionsHint(hint)
        }
    }
}

@Composable
private fun MissingPermissionsHint(text: UiText) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon has no content description. The hint text beside it carries the meaning for
        // accessibility.
        Icon(
            imageVector = DaldaroIcons.Lock,
            contentDescription = null,
            modifier = Modifier.size(Size.S20),
            tint = MaterialTheme.daldaroColors.onSurfaceLowerEmphasis,
        )
        LabelSmallEmphasized(
            text = text.resolve(),
            color = MaterialTheme.daldaroColors.onSurfaceLowerEmphasis,
        )
    }
}

@Composable
private fun TrailingCheckbox(
    onClick: () -> Unit,
    selected: Boolean,
    halfSelected: Boolean,
) {
    LargeIconButton(
        onClick = onClick,
    ) {
        // selected is checked first, so when both flags are true the fully checked icon wins over
        // the half-checked one.
        val icon = when {
            selected -> DaldaroIcons.CheckBoxSelected
            halfSelected -> DaldaroIcons.CheckBoxHalfSelected
            else -> DaldaroIcons.CheckBoxOutlineBlank
        }
        // Both checked states share the accent tint, and only the empty box uses the lower
        // emphasis color.
        val tint = when {
            selected -> MaterialTheme.daldaroColors.primaryAccent
            halfSelected -> MaterialTheme.daldaroColors.primaryAccent
            else -> MaterialTheme.daldaroColors.onSurfaceLowerEmphasis
        }

        // The key is the icon and tint pair, so a change in either one starts a fade. The lambda
        // destructures the pair back into image and color.
        Crossfade(icon to tint) { (img, clr) ->
            CheckboxIcon(img to clr)
        }
    }
}

@Composable
private fun AreaListItemPreview() {
    // AppTheme supplies the MaterialTheme values that the row's colors read.
    AppTheme {
        AreaListItemPreviewContent()
    }
}

@Composable
private fun ExpandIcon(isExpanded: Boolean) {
    Icon(
        imageVector = if (isExpanded) DaldaroIcons.ChevronUp else DaldaroIcons.ChevronDown,
        contentDescription = null,
        tint = MaterialTheme.daldaroColors.onSurface,
    )
}

@Composable
private fun CheckboxIcon(iconAndTint: Pair<ImageVector, Color>) {
    Icon(imageVector = iconAndTint.first, contentDescription = null, tint = iconAndTint.second)
}

@Composable
private fun AreaListItemPreviewContent() {
    // The sample is a top-level row that is half-selected and expanded, with the permission hint
    // visible, so most of the optional visuals show at once.
    AreaListItem(
        area = SelectableArea(SelectableArea.Id("1"), "Wohnbereich 1".toUiText(), null),
        level = 0,
        isSelected = false,
        isHalfSelected = true,
        hideExpandButton = false,
        isExpanded = true,
        onExpandClick = {},
        onCheckedChange = {},
        showTitleHint = true,
        isMissingPermissions = true,
        text = "Keine Berechtigung".toUiText(),
    )
}
