/*
 * Renders a form-card section as an optional header above content that can be shown or hidden with
 * animation. GenericFormCardSection keeps one remembered isExpanded flag, hands it to
 * GenericFormCardSectionHeader through a click handler and a chevron in the trailing slot, and
 * wraps the content in AnimatedVisibility driven by the same flag. The header either lays out
 * icon, title and trailing content in a row or, when it has neither icon nor trailing content,
 * draws only the title.
 */
package de.daldaro.core.mobile.ui.seniorcare.speechui.generic

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.tooling.preview.Preview

import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.DaldaroIcons
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.FormCardTitleIcon
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.FormCardTitleIconColors
import de.daldaro.core.mobile.ui.typography.LabelLargeEmphasized
import de.daldaro.core.mobile.ui.voizeicons.ChevronDown
import de.daldaro.core.mobile.ui.voizeicons.ChevronRight

/**
 * The state is remembered without a key, so initiallyCollapsed is read only on first composition
 * and later changes to it do not reset isExpanded.
 */
@Composable
fun GenericFormCardSection(
    sectionTitle: String?,
    modifier: Modifier = Modifier,
    headerIcon: ImageVector? = null,
    collapsible: Boolean = false,
    initiallyCollapsed: Boolean = false,
    isError: Boolean = false,
    content: @Composable () -> Unit,
) {
    Column(modifier = modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // Expanded unless the section starts collapsed
        var isExpanded by remember { mutableStateOf(!initiallyCollapsed) }

        // With a null title there is no header and no spacer, but the content still follows
        // isExpanded.
        if (sectionTitle != null) {
            // Only this clickable header can flip isExpanded, so a non-collapsible section keeps
            // whatever state initiallyCollapsed gave it.
            if (collapsible) {
                GenericFormCardSectionHeader(
                    title = sectionTitle,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { isExpanded = !isExpanded },
                    icon = headerIcon,
                    isError = isError,
                    trailingContent = {
                        if (isError) {
                            // The chevron points down while expanded and right while collapsed,
                            // tinted with the error color when isError and the lowest-emphasis
                            // color otherwise.
                            Icon(
                                imageVector = if (isExpanded) DaldaroIcons.ChevronDown else DaldaroIcons.ChevronRight,
                                contentDescription = null,
                                tint = MaterialTheme.daldaroColors.error,
                            )
                        } else {
                            Icon(
                                imageVector = if (isExpanded) DaldaroIcons.ChevronDown else DaldaroIcons.ChevronRight,
                                contentDescription = null,
                                tint = MaterialTheme.daldaroColors.onSurfaceLowestEmphasis,
                            )
                        }
                    },
                )
            } else {
                GenericFormCardSectionHeader(
                    title = sectionTitle,
                    icon = headerIcon,
                    isError = isError,
                )
            }
        }

        // Toggling isExpanded animates the content in or out rather than removing it at once.
        AnimatedVisibility(
            visible = isExpanded,
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The 16 spacer separates content from the header, so it is added only when a
                // header was drawn.
                if (sectionTitle != null) {
                    Spacer(modifier = Modifier.size(Space.S16))
                }
                content()
            }
        }
    }
}

@Composable
fun GenericFormCardSectionHeader(
    title: String,
    modifier: Modifier = Modifier,
    icon: ImageVector? = null,
    isError: Boolean = false,
    trailingContent: (@Composable () -> Unit)? = null,
) {
    // Color.Unspecified leaves the title color to LabelLargeEmphasized's own default outside the
    // error case.
    val titleColor = if (isError) MaterialTheme.daldaroColors.error else Color.Unspecified
    // A Row is built only when there is something to place beside the title, and the caller's
    // modifier, including the click handler, goes on that Row.
    if (icon != null || trailingContent != null) {
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.spacedBy(Space.S8),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (icon != null) {
                FormCardTitleIcon(
                    vector = icon,
                    colors = FormCardTitleIconColors(
                        backgroundColor = MaterialTheme.daldaroColors.surfaceContainer,
                        iconColor = MaterialTheme.daldaroColors.onSurfaceLowEmphasis,
                    ),
                )
            }
            // Giving the title weight 1 makes it take the remaining width, which pushes
            // trailingContent to the end edge.
            LabelLargeEmphasized(
                text = title,
                modifier = Modifier.weight(1f),
                color = titleColor,
            )
            trailingContent?.invoke()
        }
    } else {
        // Without icon or trailing content, the modifier is applied straight to the label.
        LabelLargeEmphasized(
            text = title,
            modifier = modifier,
            color = titleColor,
        )
    }
}

@Preview
@Composable
private fun GenericFormCardSectionPreview() {
    // Shows a collapsible titled section with one label as content, starting expanded because
    // initiallyCollapsed keeps its default.
    AppTheme {
        GenericFormCardSection(
            sectionTitle = "Section",
            collapsible = true,
        ) {
            LabelLargeEmphasized(
                text = "Section content",
                modifier = Modifier.fillMaxWidth(),
                color = Color.Unspecified,
            )
        }
    }
}
