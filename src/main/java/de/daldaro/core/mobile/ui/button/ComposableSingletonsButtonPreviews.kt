/*
 * Holds composable lambdas used by the button previews: three icon lambdas that draw a filled
 * Material icon tinted with the color they receive, a content lambda that lays out the Button
 * variants, and a preview lambda that passes that content to ButtonStylingOptions. Every Button in
 * the content reads the same four fields of ButtonStylingOptionsState, so changing one option
 * changes all variants together.
 */
package de.daldaro.core.mobile.ui.button

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * The icon has no content description, which marks it as decorative for accessibility; the
 * button's text carries its meaning.
 */
internal var leftArrowIcon: @Composable (Color) -> Unit = @Composable { color ->
	Icon(
		imageVector = Icons.Filled.ArrowBack,
		contentDescription = null,
		tint = color,
	)
}

internal var rightArrowIcon: @Composable (Color) -> Unit = @Composable { color ->
	Icon(
		imageVector = Icons.Filled.ArrowForward,
		contentDescription = null,
		tint = color,
	)
}

/**
 * Unlike the arrows, this icon is described as "Menu" because the button below uses it with no
 * text.
 */
internal var menuIcon: @Composable (Color) -> Unit = @Composable { color ->
	Icon(
		imageVector = Icons.Filled.Menu,
		contentDescription = "Menu",
		tint = color,
	)
}

// Shows every button variant with the currently selected styling options.
internal var buttonStylingOptionsContent: @Composable (ButtonStylingOptionsState) -> Unit = @Composable { state ->
	FlowRow(
		horizontalArrangement = Arrangement.spacedBy(12.dp),
		verticalArrangement = Arrangement.spacedBy(8.dp),
	) {
		Button(
			onClick = {},
			text = "Button",
			loadingPosition = state.selectedLoadingPosition,
			disabled = state.isDisabled,
			loading = state.isLoading,
			pressBehaviour = state.selectedPressBehaviour,
		)
		Button(
			onClick = {},
			text = "Button",
			icon = leftArrowIcon,
			loadingPosition = state.selectedLoadingPosition,
			disabled = state.isDisabled,
			loading = state.isLoading,
			pressBehaviour = state.selectedPressBehaviour,
		)
		// The forward arrow is paired with IconPosition.Right so that it sits after the label.
		Button(
			onClick = {},
			text = "Button",
			icon = rightArrowIcon,
			iconPosition = IconPosition.Right,
			loadingPosition = state.selectedLoadingPosition,
			disabled = state.isDisabled,
			loading = state.isLoading,
			pressBehaviour = state.selectedPressBehaviour,
		)
		// This is the icon-only variant, since no text is passed.
		Button(
			onClick = {},
			icon = menuIcon,
			loadingPosition = state.selectedLoadingPosition,
			disabled = state.isDisabled,
			loading = state.isLoading,
			pressBehaviour = state.selectedPressBehaviour,
		)
	}
	// The typed buttons sit outside the FlowRow, so they are placed by whatever layout invokes
	// this lambda and do not share the row's spacing.
	Button(
		onClick = {},
		text = "Action Button",
		type = ButtonType.Action,
		loadingPosition = state.selectedLoadingPosition,
		disabled = state.isDisabled,
		loading = state.isLoading,
		pressBehaviour = state.selectedPressBehaviour,
	)
	Button(
		onClick = {},
		text = "Save Button",
		type = ButtonType.Save,
		loadingPosition = state.selectedLoadingPosition,
		disabled = state.isDisabled,
		loading = state.isLoading,
		pressBehaviour = state.selectedPressBehaviour,
	)
	Button(
		onClick = {},
		text = "Danger Button",
		type = ButtonType.Danger,
		loadingPosition = state.selectedLoadingPosition,
		disabled = state.isDisabled,
		loading = state.isLoading,
		pressBehaviour = state.selectedPressBehaviour,
	)
}

internal var buttonStylingOptionsPreview: @Composable () -> Unit = @Composable {
	ButtonStylingOptions(buttonStylingOptionsContent)
}
