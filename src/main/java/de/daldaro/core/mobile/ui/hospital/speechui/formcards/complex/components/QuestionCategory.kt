/*
 * Renders one category header row for a form card: a circular status badge, the category label and
 * a trailing chevron showing whether the category is expanded. The caller owns all state and
 * passes `expanded`, `hasError` and `completed` in; the row holds no state of its own and sets no
 * click handling, so any toggling has to come in through `modifier`. The private functions below
 * wrap fixed flag combinations in `AppTheme`, each with the same icon and label.
 */
package de.daldaro.core.mobile.ui.hospital.speechui.formcards.complex.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector

import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.Size
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.DaldaroIcons
import de.daldaro.core.mobile.ui.colors.DaldaroColorToken
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.typography.LabelLarge
import de.daldaro.core.mobile.ui.voizeicons.chevronDown
import de.daldaro.core.mobile.ui.voizeicons.chevronRight
import de.daldaro.core.mobile.ui.voizeicons.check
import de.daldaro.core.mobile.ui.voizeicons.exclamation
import de.daldaro.core.mobile.ui.voizeicons.voiceAdd

/**
 * `vector` appears only in the neutral badge, and its `name` doubles as that icon's content
 * description. `modifier` is applied to the outer `Row`, so padding, clicks or width set by the
 * caller affect the whole header.
 */
@Composable
fun QuestionCategory(
    vector: ImageVector,
    label: String,
    expanded: Boolean,
    hasError: Boolean,
    modifier: Modifier = Modifier,
    completed: Boolean = false,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The leading badge shows completion first, then an error, else the category's own icon.
        when {
            // Example: with `completed = true` and `hasError = true`, this branch matches first,
            // so the green check is shown and the error is not visible in the badge.
            completed -> {
                // All three badges share the same 32 circle and 20 icon and differ only in colours
                // and icon, so a size change must be made in every branch to keep the rows
                // aligned.
                Box(
                    modifier = Modifier
                        .size(Size.s32)
                        .background(
                            color = DaldaroColorToken.GreenContainer.resolve(),
                            shape = CircleShape,
                        ),
                    contentAlignment = Alignment.Center,
                ) {
                    Icon(
                        imageVector = DaldaroIcons.check,
                        contentDescription = DaldaroIcons.check.name,
                        modifier = Modifier.size(Size.s20),
                        tint = DaldaroColorToken.OnGreenAccentContainer.resolve(),
                    )
                }
            }

            hasError -> {
                Box(
                    modifier = Modifier
                        .size(Size.s32)
                        .background(
                            color = DaldaroColorToken.ErrorContainer.resolve(),
                            shape = CircleShape,
                        ),
                    contentAlignment = Alignment.Center,
                ) {
                    Icon(
                        imageVector = DaldaroIcons.exclamation,
                        contentDescription = DaldaroIcons.exclamation.name,
                        modifier = Modifier.size(Size.s20),
                        tint = DaldaroColorToken.OnErrorContainer.resolve(),
                    )
                }
            }

            else -> {
                Box(
                    modifier = Modifier
                        .size(Size.s32)
                        .background(
                            color = DaldaroColorToken.SurfaceContainer.resolve(),
                            shape = CircleShape,
                        ),
                    contentAlignment = Alignment.Center,
                ) {
                    // The accessibility text here is whatever `name` the passed `ImageVector`
                    // carries, not the label.
                    Icon(
                        imageVector = vector,
                        contentDescription = vector.name,
                        modifier = Modifier.size(Size.s20),
                        tint = DaldaroColorToken.OnSurfaceLowerEmphasis.resolve(),
                    )
                }
            }
        }
        // Fixed gap between the badge and the label, independent of the label's length.
        Spacer(modifier = Modifier.size(Space.s12))

        // `weight(1f)` gives the label all width left after the badge, both spacers and the
        // chevron, which keeps the chevron pinned to the trailing edge for short and long labels
        // alike.
        LabelLarge(
            label,
            Modifier.weight(1f),
        )
        Spacer(modifier = Modifier.size(Space.s8))
        // The description names the action a tap would take: an expanded row shows the down
        // chevron and announces "Collapse". The tint is read from `MaterialTheme.daldaroColors`,
        // not from a `DaldaroColorToken` as the badges are.
        Icon(
            modifier = Modifier.size(Size.s24),
            imageVector = if (expanded) DaldaroIcons.chevronDown else DaldaroIcons.chevronRight,
            contentDescription = if (expanded) "Collapse" else "Expand",
            tint = MaterialTheme.daldaroColors.onSurfaceLowestEmphasis,
        )
    }
}

@Composable
private fun QuestionPreview_NotCompleted() {
    AppTheme {
        QuestionCategory(
            vector = DaldaroIcons.voiceAdd,
            label = "Symptome",
            expanded = false,
            hasError = false,
        )
    }
}

/**
 * Only `hasError` is set, so the `completed` default of false lets the error badge show.
 */
@Composable
private fun QuestionPreview_Required() {
    AppTheme {
        QuestionCategory(
            vector = DaldaroIcons.voiceAdd,
            label = "Symptome",
            expanded = false,
            hasError = true,
        )
    }
}

@Composable
private fun QuestionPreview_Selected() {
    AppTheme {
        QuestionCategory(
            vector = DaldaroIcons.voiceAdd,
            label = "Symptome",
            expanded = true,
            hasError = false,
        )
    }
}

@Composable
private fun QuestionPreview_NotSelected() {
    AppTheme {
        QuestionCategory(
            vector = DaldaroIcons.voiceAdd,
            label = "Symptome",
            expanded = false,
            hasError = false,
        )
    }
}

/**
 * Sets `completed`; the other flags are false, so this previews the green check badge with a
 * collapsed chevron.
 */
@Composable
private fun QuestionPreview_Completed() {
    AppTheme {
        QuestionCategory(
            vector = DaldaroIcons.voiceAdd,
            label = "Symptome",
            expanded = false,
            hasError = false,
            completed = true,
        )
    }
}
