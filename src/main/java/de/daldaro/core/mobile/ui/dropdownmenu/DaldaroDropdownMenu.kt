/*
 * Wraps the Material 3 dropdown menu in a fixed rounded shape, surface colour and outline border,
 * and provides the row composables used as its items. The menu reads the caller's font scale
 * before the popup opens and provides it again inside, so the item text scales like the screen
 * that opened it. Every public item overload delegates to one private row that lays out an
 * optional leading icon, weighted text and an optional trailing slot. The colour helpers build the
 * item colours from the theme, and the selectable overload picks selected or unselected colours by
 * default.
 */
package de.daldaro.core.mobile.ui.dropdownmenu

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MenuDefaults
import androidx.compose.material3.MenuItemColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupProperties
import de.daldaro.core.mobile.ui.Size
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.DaldaroIcons
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.typography.BodyMedium
import de.daldaro.core.mobile.ui.uitext.UiText
import de.daldaro.core.mobile.ui.voizeicons.Check

@Composable
fun DaldaroDropdownMenu(
  expanded: Boolean,
  onDismissRequest: () -> Unit,
  modifier: Modifier = Modifier,
  minWidth: DpOffset = DpOffset(0.dp, 0.dp),
  scrollState: ScrollState = rememberScrollState(),
  properties: PopupProperties = materialDefaultPopupProperties,
  content: @Composable ColumnScope.() -> Unit,
) {
  // Capture the caller's fontScale before entering the popup content.
  val fontScale = LocalDensity.current.fontScale
  // The popup gets its own composition, so the fontScale read above must be captured out here;
  // inside, LocalDensity may carry a different scale.
  DropdownMenu(
    expanded = expanded,
    onDismissRequest = onDismissRequest,
    modifier = modifier,
    offset = minWidth,
    scrollState = scrollState,
    properties = properties,
    shape = RoundedCornerShape(Size.s12),
    containerColor = MaterialTheme.daldaroColors.surface,
    border = BorderStroke(1.dp, MaterialTheme.daldaroColors.outlineVariant),
  ) {
    // Re-apply the caller's fontScale inside the popup.
    // remember(density, fontScale) keeps the same Density instance across recompositions.
    val density = LocalDensity.current
    // Keeps the popup's pixel density but swaps in the caller's scale. For example, caller
    // fontScale 1.3 over a popup reporting 1.0 gives content density.density with fontScale 1.3.
    val fixedDensity = remember(density, fontScale) { Density(density.density, fontScale) }
    // Only the content lambda sees the rebuilt Density; the menu container itself keeps the
    // popup's own values.
    CompositionLocalProvider(LocalDensity provides fixedDensity) {
      content()
    }
  }
}

/**
 * Base menu item: optional leading icon, text and optional trailing content in a clickable row.
 */
@Composable
private fun DaldaroDropdownMenuItem(
  text: UiText,
  onClick: () -> Unit,
  colors: MenuItemColors,
  leadingIcon: ImageVector?,
  modifier: Modifier = Modifier,
  trailingIcon: (@Composable () -> Unit)?,
) {
  // Clickable is applied before padding, so the touch target includes the s12/s8 padding around
  // the row.
  Row(
    modifier =
      modifier
        .clickable(
          onClick = onClick,
          role = Role.Button,
        )
        // Horizontal: s12 on each side.
        .padding(horizontal = Space.s12, vertical = Space.s8),
    horizontalArrangement = Arrangement.spacedBy(Space.s12),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    // When there is no icon, nothing is emitted and spacedBy adds no gap, so the text starts right
    // at the padded edge.
    if (leadingIcon != null) {
      Icon(
        imageVector = leadingIcon,
        contentDescription = null,
        modifier = Modifier.size(Size.s20),
        tint = colors.leadingIconColor,
      )
    }
    // weight(1f) gives the text all remaining width and pushes the trailing content to the end;
    // widthIn keeps it at least Size.s80 wide.
    BodyMedium(
      text = text.resolve(),
      color = colors.textColor,
      modifier =
        Modifier
          .widthIn(min = Size.s80)
          .weight(1f),
    )
    // A null trailing slot emits nothing, so the row ends after the text.
    trailingIcon?.invoke()
  }
}

/**
 * Selectable dropdown menu item with optional leading icon and selection indicator.
 *
 * For plain menu items without selection state, use [DaldaroDropdownMenuItem] with [MenuItemColors].
 */
@Composable
fun DaldaroDropdownMenuItem(
  text: UiText,
  leadingIcon: ImageVector?,
  isSelected: Boolean,
  onClick: () -> Unit,
  modifier: Modifier = Modifier,
  colors: MenuItemColors = if (isSelected) selectedMenuItemColors() else unselectedMenuItemColors(),
) {
  // The trailing lambda binds to trailingIcon, the private row's last parameter.
  DaldaroDropdownMenuItem(
    text = text,
    onClick = onClick,
    colors = colors,
    leadingIcon = leadingIcon,
    modifier = modifier,
  ) {
    if (isSelected) {
      Icon(
        imageVector = DaldaroIcons.Check,
        contentDescription = null,
        modifier = Modifier.size(Size.s20),
        tint = colors.trailingIconColor,
      )
    } else {
      // An unselected row still fills the trailing slot, so it keeps trailing content where the
      // check would sit.
      Spacer(modifier = Modifier.size(Space.s20))
    }
  }
}

/**
 * Takes a non-null leading icon and has no selection state or trailing content; it defaults to the
 * selected colours.
 */
@Composable
fun DaldaroDropdownMenuItem(
  text: UiText,
  leadingIcon: ImageVector,
  onClick: () -> Unit,
  modifier: Modifier = Modifier,
  colors: MenuItemColors = selectedMenuItemColors(),
) {
  // trailingIcon is passed explicitly because the private row declares no default for it.
  DaldaroDropdownMenuItem(
    text = text,
    onClick = onClick,
    colors = colors,
    leadingIcon = leadingIcon,
    modifier = modifier,
    trailingIcon = null,
  )
}

/**
 * With focusable set, the popup takes input focus, and a back press or an outside tap calls
 * onDismissRequest.
 */
@Suppress("MatchingDeclarationName")
private val materialDefaultPopupProperties =
  PopupProperties(
    focusable = true,
    dismissOnBackPress = true,
    dismissOnClickOutside = true,
    clippingEnabled = true,
  )

/**
 * The accent trailing colour tints the check mark; every colour not passed here keeps its
 * MenuDefaults value.
 */
@Composable
fun selectedMenuItemColors(): MenuItemColors =
  MenuDefaults.itemColors(
    textColor = MaterialTheme.daldaroColors.onSurface,
    leadingIconColor = MaterialTheme.daldaroColors.onSurface,
    trailingIconColor = MaterialTheme.daldaroColors.primaryAccent,
  )

/**
 * No trailing colour is set because unselected rows draw a Spacer instead of the check.
 */
@Composable
fun unselectedMenuItemColors(): MenuItemColors =
  MenuDefaults.itemColors(
    textColor = MaterialTheme.daldaroColors.onSurfaceLowerEmphasis,
    leadingIconColor = MaterialTheme.daldaroColors.onSurfaceLowerEmphasis,
  )
