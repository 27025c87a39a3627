/*
 * Defines the chips shown in the category area of a care report form card: a bordered add button,
 * a plain chip that is clickable over its whole area, and chips that have a small icon action for
 * editing or removing a category. Every chip sets Material3's minimum interactive size to Size.S40
 * and uses a medium-shaped DaldaroSurface with label text inside a padded Row. The edit and remove
 * chips share CategoryItemWithAction, which differs only in icon, accessibility text and test tag.
 * Click handling is passed in as callbacks, so the caller decides what adding, editing or removing
 * does.
 */
package de.daldaro.core.mobile.ui.hospital.speechui.formcards.category

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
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
import de.daldaro.core.mobile.ui.voizeicons.close
import de.daldaro.core.mobile.ui.voizeicons.edit
import de.daldaro.core.mobile.util.daldaroTestTag

/**
 * Components that are used to display items in the category-chip area of the care report form card.
 * [AddCategoryButton] is used to add a new category.
 * [EditableCategoryItem] and [RemovableCategoryItem] allow to edit/remove a category.
 */

/**
 * The label and [AddCategoryContentDescription] of the button that is used to add a new
 * category.
 */
internal val AddCategoryButtonLabel: Resource =
    Res.string.speech_ui_formcard_care_report_add_category_label.toUiText()
internal val AddCategoryContentDescription: Resource =
    Res.string.speech_ui_formcard_care_report_add_category_content_description.toUiText()
/**
 * Resolved at composition time in EditableCategoryItem and passed to the icon as its accessibility
 * description.
 */
private val EditCategoryContentDescription: Resource =
    Res.string.speech_ui_formcard_care_report_edit_category_content_description.toUiText()
/**
 * Used in the same way by RemovableCategoryItem for its close icon.
 */
private val RemoveCategoryContentDescription: Resource =
    Res.string.speech_ui_formcard_care_report_remove_category_content_description.toUiText()

/**
 * The button that is used to add a new category to a care report.
 */
@Composable
public fun AddCategoryButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Material3 components inside this block enforce Size.S40 as their minimum touch target
    // instead of the default from LocalMinimumInteractiveComponentSize. This keeps the chip height
    // consistent with heightIn(min = Size.S40) below.
    CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides Size.S40) {
        // The whole surface takes the click, and a 1dp outline border sets it apart from the
        // category chips, which have no border.
        DaldaroSurface(
            onClick = onClick,
            modifier =
                modifier
                    .heightIn(min = Size.S40)
                    .daldaroTestTag("add-category-button"),
            shape = MaterialTheme.shapes.medium,
            color = MaterialTheme.daldaroColors.surface,
            contentColor = MaterialTheme.daldaroColors.onSurface,
            border = BorderStroke(color = MaterialTheme.daldaroColors.outline, width = 1.dp),
            content = {
                Row(
                    modifier = Modifier.padding(horizontal = Space.S12, vertical = Space.S8),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The resource is resolved here, inside composition, so the label follows the
                    // current locale on recomposition.
                    LabelMedium(text = AddCategoryButtonLabel.resolve())
                    Spacer(Modifier.width(Space.S8))
                    // A literal "+" after an S8 gap, not an icon, so it has no content description
                    // of its own.
                    LabelMedium(
                        text = "+",
                    )
                }
            },
        )
    }
}

/**
 * AppTheme supplies the MaterialTheme values that daldaroColors and shapes read, so the button
 * renders with the app's colors.
 */
@Composable
private fun AddCategoryButtonPreview() =
    AppTheme {
        AddCategoryButton(onClick = {})
    }

/**
 * An item in the category-chip-list area. A [CategoryItem] displays the provided [text] and
 * triggers the [onClick] callback when clicked.
 */
@Composable
public fun CategoryItem(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Unlike AddCategoryButton, there is no heightIn or border here. The chip's height comes from
    // its padding and text, and the whole chip is the click target.
    CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides Size.S40) {
        DaldaroSurface(
            modifier = modifier,
            shape = MaterialTheme.shapes.medium,
            color = MaterialTheme.daldaroColors.surfaceContainer,
            contentColor = MaterialTheme.daldaroColors.onSurfaceLowEmphasis,
            content = {
                Row(
                    modifier = Modifier.padding(horizontal = Space.S12, vertical = Space.S8),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    LabelMedium(
                        text = text,
                    )
                }
            },
            onClick = onClick,
        )
    }
}

/**
 * An item in the category-chip-list area. A [CategoryItemWithAction] can be used as an interactive
 * element, and displays the provided [text] and an [Icon] button with [icon] ([Size.S16]) as an
 * action element. Clicking the icon will trigger the [onClick] callback.
 */
@Composable
private fun CategoryItemWithAction(
    text: String,
    onClick: () -> Unit,
    icon: ImageVector,
    contentDescription: String,
    tag: String,
    modifier: Modifier = Modifier,
) {
    // The outer surface gets no onClick, so tapping the text does nothing. Only the inner round
    // icon surface calls onClick. The Row pads Space.S4 on the end instead of S12 because the icon
    // button already gives visual space on that side.
    CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides Size.S40) {
        DaldaroSurface(
            modifier = modifier,
            shape = MaterialTheme.shapes.medium,
            color = MaterialTheme.daldaroColors.surfaceContainer,
            contentColor = MaterialTheme.daldaroColors.onSurfaceLowEmphasis,
            content = {
                Row(
                    modifier =
                        Modifier
                            .heightIn(min = Size.S40)
                            .padding(
                                start = Space.S12,
                                top = Space.S8,
                                bottom = Space.S8,
                                end = Space.S4,
                            ),
                    horizontalArrangement = Arrangement.spacedBy(Space.S4),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // weight(1f, fill = false) lets long text shrink and wrap to leave room for
                    // the icon button. Because fill is false, short text takes only its natural
                    // width instead of stretching the chip.
                    LabelMedium(
                        text = text,
                        modifier = Modifier.weight(1f, fill = false),
                    )
                    // RoundedCornerShape(50) rounds the corners by 50 percent, so the Size.S24
                    // square becomes a circle. The test tag sits on this clickable surface, not
                    // the chip, so UI tests target the action itself.
                    DaldaroSurface(
                        shape = RoundedCornerShape(50),
                        color = MaterialTheme.daldaroColors.surfaceContainer,
                        onClick = onClick,
                        modifier = Modifier.size(Size.S24).daldaroTestTag(tag),
                    ) {
                        // Centers the Size.S16 icon inside the Size.S24 circle.
                        Box(
                            modifier = Modifier,
                            contentAlignment = Alignment.Center,
                        ) {
                            // The tint uses the lowest-emphasis color, a step below the text's
                            // onSurfaceLowEmphasis, so the icon reads as secondary to the label.
                            Icon(
                                imageVector = icon,
                                contentDescription = contentDescription,
                                modifier = Modifier.size(Size.S16),
                                tint = MaterialTheme.daldaroColors.onSurfaceLowestEmphasis,
                            )
                        }
                    }
                }
            },
        )
    }
}

/**
 * Chip whose edit icon, not its text, calls onClick. Tests find the icon by the tag
 * "category-edit-button".
 */
@Composable
public fun EditableCategoryItem(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    CategoryItemWithAction(
        text = text,
        onClick = onClick,
        icon = DaldaroIcons.edit,
        contentDescription = EditCategoryContentDescription.resolve(),
        tag = "category-edit-button",
        modifier = modifier,
    )
}

/**
 * The long sample text exercises the weighted label, which should wrap while the edit icon stays
 * visible at the end.
 */
@Composable
private fun EditableCategoryItemPreview() =
    AppTheme {
        EditableCategoryItem(
            text = "A short text, blah blah, and some more stuff to make it get long ",
            onClick = {},
        )
    }

/**
 * An item in the category-chip-list area. A [RemovableCategoryItem] can be used as an interactive
 * element, and displays the provided [text] and an [Icon] button with [DaldaroIcons.close]
 * ([Size.S16]) as a closing element. Clicking the icon will trigger the [onClick] callback.
 */
@Composable
public fun RemovableCategoryItem(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Same layout as EditableCategoryItem but with the close icon, the remove description and the
    // tag "category-remove-button". onClick fires only from the icon.
    CategoryItemWithAction(
        text = text,
        onClick = onClick,
        icon = DaldaroIcons.close,
        contentDescription = RemoveCategoryContentDescription.resolve(),
        tag = "category-remove-button",
        modifier = modifier,
    )
}

/**
 * Uses the same long text to check wrapping next to the close icon.
 */
@Composable
private fun RemovableCategoryItemPreview() =
    AppTheme {
        RemovableCategoryItem(
            text = "A short text, blah blah, and some more stuff to make it get long ",
            onClick = {},
        )
    }
