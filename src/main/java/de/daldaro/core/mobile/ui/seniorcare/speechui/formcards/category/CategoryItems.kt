/*
 * Compose building blocks for a form card's category list: an outlined add button, a plain
 * clickable category chip, and chips that carry a trailing edit or remove button. The edit and
 * remove variants both delegate to one private layout and differ only in icon, content description
 * and test tag. Each component sets the minimum interactive size to Size.S40 inside its own scope,
 * so Material's touch-target enforcement works from that value instead of the theme default. Texts
 * come from string resources wrapped once as file-level Resource values and resolved during
 * composition.
 */
package de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.category

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

import de.daldaro.core.mobile.generated.resources.Res
import de.daldaro.core.mobile.generated.resources.speech_ui_formcard_care_report_add_category_content_description
import de.daldaro.core.mobile.generated.resources.speech_ui_formcard_care_report_add_category_label
import de.daldaro.core.mobile.generated.resources.speech_ui_formcard_care_report_edit_category_content_description
import de.daldaro.core.mobile.generated.resources.speech_ui_formcard_care_report_remove_category_content_description
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.Size
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.DaldaroIcons
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.mobile.ui.typography.LabelMedium
import de.daldaro.core.mobile.ui.uitext.Resource
import de.daldaro.core.mobile.ui.uitext.toUiText
import de.daldaro.core.mobile.ui.voizeicons.Close
import de.daldaro.core.mobile.ui.voizeicons.Edit
import de.daldaro.core.mobile.ui.voizeicons.Plus
import de.daldaro.core.mobile.util.daldaroTestTag

/**
 * Built once at file level; resolve() is called inside each composable, so the text is looked up
 * on every composition.
 */
internal val AddCategoryButtonLabel: Resource =
    Res.string.speech_ui_formcard_care_report_add_category_label.toUiText()

internal val AddCategoryContentDescription: Resource =
    Res.string.speech_ui_formcard_care_report_add_category_content_description.toUiText()

/**
 * Private because only EditableCategoryItem reads it; the remove description below is likewise
 * read only by RemovableCategoryItem.
 */
private val EditCategoryContentDescription: Resource =
    Res.string.speech_ui_formcard_care_report_edit_category_content_description.toUiText()

private val RemoveCategoryContentDescription: Resource =
    Res.string.speech_ui_formcard_care_report_remove_category_content_description.toUiText()

/**
 * Outlined add-category button for the category list of a form card.
 */
@Composable
internal fun AddCategoryButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Scoping the minimum interactive size to Size.S40 matches the heightIn floor below, so the
    // touch target and the visible height use the same value.
    CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides Size.S40) {
        // The whole outlined surface is the click target; the test tag lets UI tests find the
        // button.
        DaldaroSurface(
            onClick = onClick,
            modifier = modifier
                .heightIn(min = Size.S40)
                .daldaroTestTag("add-category-button"),
            shape = MaterialTheme.shapes.medium,
            color = MaterialTheme.daldaroColors.surface,
            contentColor = MaterialTheme.daldaroColors.onSurface,
            border = BorderStroke(1.dp, MaterialTheme.daldaroColors.outline),
        ) {
            // spacedBy(Space.S2) keeps a fixed gap between icon and label while the row's padding
            // sets the inner margins.
            Row(
                modifier = Modifier.padding(horizontal = Space.S12, vertical = Space.S8),
                horizontalArrangement = Arrangement.spacedBy(Space.S2),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The icon carries its own content description in addition to the visible label
                // text.
                Icon(
                    imageVector = DaldaroIcons.Plus,
                    contentDescription = AddCategoryContentDescription.resolve(),
                    modifier = Modifier.size(Size.S16),
                )
                LabelMedium(AddCategoryButtonLabel.resolve())
            }
        }
    }
}

/**
 * Clickable category item without a trailing action.
 */
@Composable
internal fun CategoryItem(
    label: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides Size.S40) {
        // Unlike the add button, this surface has no border and no heightIn, so its height comes
        // from the vertical padding plus the label; the container color sets it apart from the
        // outlined add button.
        DaldaroSurface(
            onClick = onClick,
            modifier = modifier,
            shape = MaterialTheme.shapes.medium,
            color = MaterialTheme.daldaroColors.surfaceContainer,
            contentColor = MaterialTheme.daldaroColors.onSurfaceLowEmphasis,
        ) {
            Row(
                modifier = Modifier.padding(horizontal = Space.S12, vertical = Space.S8),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                LabelMedium(label)
            }
        }
    }
}

/**
 * Shared layout for category items with a trailing 16 dp icon button on a 24 dp circular surface.
 */
@Composable
private fun CategoryItemWithAction(
    label: String,
    onClick: () -> Unit,
    actionIcon: ImageVector,
    actionIconContentDescription: String,
    testTag: String,
    modifier: Modifier = Modifier,
) {
    CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides Size.S40) {
        // This outer surface gets no onClick, so tapping the label does nothing; only the trailing
        // circular button reacts.
        DaldaroSurface(
            modifier = modifier,
            shape = MaterialTheme.shapes.medium,
            color = MaterialTheme.daldaroColors.surfaceContainer,
            contentColor = MaterialTheme.daldaroColors.onSurfaceLowEmphasis,
        ) {
            // The end padding is smaller than the start padding, which keeps the 24 dp action
            // button closer to the right edge than the label is to the left.
            Row(
                modifier = Modifier
                    .heightIn(min = Size.S40)
                    .padding(
                        start = Space.S12,
                        top = Space.S8,
                        end = Space.S4,
                        bottom = Space.S8,
                    ),
                horizontalArrangement = Arrangement.spacedBy(Space.S4),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // weight(1f) gives the label all width left after the button and the gap, which
                // pushes the button to the row's end.
                LabelMedium(
                    text = label,
                    modifier = Modifier.weight(1f),
                )
                // RoundedCornerShape(50) rounds each corner by 50 percent of the size, so the 24
                // dp square becomes a circle; it uses the row's own container color and therefore
                // shows no separate fill.
                DaldaroSurface(
                    onClick = onClick,
                    modifier = Modifier
                        .size(Size.S24)
                        .daldaroTestTag(testTag),
                    shape = RoundedCornerShape(50),
                    color = MaterialTheme.daldaroColors.surfaceContainer,
                ) {
                    // Centering the 16 dp icon in the 24 dp surface leaves 4 dp on every side.
                    Box(contentAlignment = Alignment.Center) {
                        Icon(
                            imageVector = actionIcon,
                            contentDescription = actionIconContentDescription,
                            modifier = Modifier.size(Size.S16),
                            tint = MaterialTheme.daldaroColors.onSurfaceLowestEmphasis,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Category item with a trailing edit button.
 */
@Composable
internal fun EditableCategoryItem(
    label: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // onClick is wired only to the trailing edit button, not to the label area.
    CategoryItemWithAction(
        label = label,
        onClick = onClick,
        actionIcon = DaldaroIcons.Edit,
        actionIconContentDescription = EditCategoryContentDescription.resolve(),
        testTag = "category-edit-button",
        modifier = modifier,
    )
}

/**
 * Category item with a trailing remove button.
 */
@Composable
internal fun RemovableCategoryItem(
    label: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Same layout as the editable item, with the Close icon and the remove description and test
    // tag.
    CategoryItemWithAction(
        label = label,
        onClick = onClick,
        actionIcon = DaldaroIcons.Close,
        actionIconContentDescription = RemoveCategoryContentDescription.resolve(),
        testTag = "category-remove-button",
        modifier = modifier,
    )
}

/**
 * Preview wrapped in AppTheme so the MaterialTheme and daldaroColors lookups resolve; the click
 * handler does nothing.
 */
@Composable
private fun AddCategoryButtonPreview() {
    AppTheme {
        AddCategoryButton(onClick = {})
    }
}

/**
 * Preview of the edit variant under AppTheme with a no-op click handler.
 */
@Composable
private fun EditableCategoryItemPreview() {
    AppTheme {
        EditableCategoryItem(
            label = "",
            onClick = {},
        )
    }
}

/**
 * Preview of the remove variant under AppTheme with a no-op click handler.
 */
@Composable
private fun RemovableCategoryItemPreview() {
    AppTheme {
        RemovableCategoryItem(
            label = "",
            onClick = {},
        )
    }
}
