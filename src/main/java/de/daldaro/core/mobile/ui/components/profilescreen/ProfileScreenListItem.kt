/*
 * Describes, as immutable data, the kinds of rows a list screen is built from. Most rows carry the
 * Action value to emit when the user interacts with them. A Section can hold any items, including
 * other Sections, so a screen forms a tree. Action is covariant, so items built with a subtype of
 * an action can go into lists typed with the supertype.
 */
package de.daldaro.core.mobile.ui.components.profilescreen

import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp
import de.daldaro.core.mobile.ui.uitext.UiText
import kotlin.ranges.ClosedFloatingPointRange

/**
 * Being sealed, a when over these items can be exhaustive, so adding a subtype forces every such
 * when to handle it.
 */
sealed interface ProfileScreenListItem<out Action> {
    data class Section<out Action>(
        val title: UiText?,
        val items: List<ProfileScreenListItem<Action>>,
    ) : ProfileScreenListItem<Action>

    data class ClickableRow<out Action>(
        val title: UiText,
        val icon: ImageVector,
        val clickAction: Action,
        val testTag: String? = null,
    ) : ProfileScreenListItem<Action>

    data class HighlightedClickableRow<out Action>(
        val title: UiText,
        val description: UiText,
        val icon: ImageVector,
        val iconSize: Dp,
        val testTag: String? = null,
        val clickAction: Action,
    ) : ProfileScreenListItem<Action>

    /**
     * Has no field of type Action; the type parameter only lets this row sit in the same lists as
     * the others.
     */
    data class ProfileDescriptionRow<out Action>(
        val integrationCredentials: UiText?,
        val userDisplayName: UiText?,
        val firstName: UiText,
        val lastName: UiText,
        val userRole: UiText?,
        val pictureFilePath: String? = null,
    ) : ProfileScreenListItem<Action>

    /**
     * extraAction is nullable, so a toggle row carries zero or one extra button.
     */
    data class ToggleableRow<out Action>(
        val title: UiText,
        val description: UiText? = null,
        val isChecked: Boolean,
        val onCheckAction: Action,
        val checkIsLoading: Boolean,
        val extraAction: ToggleableRowButton<Action>?,
    ) : ProfileScreenListItem<Action> {
        data class ToggleableRowButton<out Action>(
            val title: UiText,
            val clickAction: Action,
        )
    }

    /**
     * Selection state lives on each option; this type does not limit how many options are
     * selected.
     */
    data class SelectableRowGroup<out Action>(
        val title: UiText,
        val options: List<SelectableOption<Action>>,
    ) : ProfileScreenListItem<Action> {
        data class SelectableOption<out Action>(
            val title: UiText,
            val description: UiText?,
            val isSelected: Boolean,
            val clickAction: Action,
        )
    }

    /**
     * changeActionGenerator builds an action from a slider value, e.g. 1.25f gives
     * changeActionGenerator(1.25f). Data class equality compares that lambda by reference.
     */
    data class SliderRow<out Action>(
        val title: UiText,
        val subtitle: UiText,
        val currentValue: Float,
        val valueRange: ClosedFloatingPointRange<Float>,
        val steps: Int,
        val labelType: LabelType = LabelType.None,
        val icon: ImageVector? = null,
        val submitOnRelease: Boolean = false,
        val changeActionGenerator: (Float) -> Action,
    ) : ProfileScreenListItem<Action> {
        enum class LabelType {
            None,
            FontScale,
        }
    }

    data class SelectableButtonGroup<out Action>(
        val title: UiText,
        val options: List<Option<Action>>,
    ) : ProfileScreenListItem<Action> {
        data class Option<out Action>(
            val title: UiText,
            val isSelected: Boolean,
            val clickAction: Action,
        )
    }

    /**
     * CustomData carries an arbitrary payload; Action is not used by its field.
     */
    data class Custom<out Action, out CustomData>(
        val data: CustomData,
    ) : ProfileScreenListItem<Action>
}
