/*
 * Builds the app's modal dialogs on top of the Compose Dialog, with an optional header made of a
 * title and close button, a padded content area, and an optional block of action buttons below a
 * divider. The full BaseModal holds all the logic, and the two shorter overloads only forward to
 * it: one fixes dismissable to true, the other to false with a do-nothing close callback. Actions
 * are turned into styled buttons by ButtonForAction and arranged by ModalActionsLayout, which
 * wraps buttons into rows of equal width. The full-screen flag switches padding, shape and sizing
 * together, so a full-screen modal has no outer gap, no rounded corners and fills the window.
 */
@file:JvmName("BaseModalKt")

package de.daldaro.core.mobile.ui.modal

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Call
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material.icons.rounded.Email
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import de.daldaro.core.mobile.generated.resources.Res
import de.daldaro.core.mobile.generated.resources.modals_button_label_cancel
import de.daldaro.core.mobile.generated.resources.modals_button_label_save
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.button.LargeIconButton
import de.daldaro.core.mobile.ui.button.DaldaroButton
import de.daldaro.core.mobile.ui.button.DaldaroButtonSize
import de.daldaro.core.mobile.ui.button.DaldaroButtonStyle
import de.daldaro.core.mobile.ui.button.DaldaroIconButtonDefaults
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.mobile.ui.typography.daldaroTypography
import de.daldaro.core.mobile.ui.uitext.Resource
import de.daldaro.core.mobile.ui.uitext.toUiText
import de.daldaro.core.mobile.util.daldaroTestTag

/**
 * Built once when the file is loaded, from the generated string resource.
 */
internal val DefaultPrimaryLabel: Resource = Res.string.modals_button_label_save.toUiText()

internal val DefaultCancelLabel: Resource = Res.string.modals_button_label_cancel.toUiText()

@Composable
fun BaseModal(
  onClose: () -> Unit,
  dismissable: Boolean,
  modifier: Modifier = Modifier,
  title: String? = null,
  titleContent: (@Composable () -> Unit)? = null,
  contentPadding: PaddingValues = PaddingValues(all = Space.s24),
  dialogPadding: PaddingValues = PaddingValues(
    horizontal = Space.s12,
    vertical = Space.s40
  ),
  showHeaderDivider: Boolean = true,
  actions: List<ModalAction> = emptyList(),
  dismissOnOutside: Boolean = true,
  fullScreen: Boolean = false,
  imePaddingEnabled: Boolean = false,
  content: @Composable BoxScope.() -> Unit,
) {
  // Read from the caller's composition before Dialog opens its own window, so the density provided
  // inside the dialog can reuse this font scale.
  val fontScale = LocalDensity.current.fontScale
  // In full-screen mode the surface touches the window edges, so the caller's dialogPadding is
  // ignored.
  val surfacePadding =
    if (fullScreen) {
      PaddingValues(0.dp)
    } else {
      dialogPadding
    }
  // In full-screen mode contentPadding is ignored too, and content runs edge to edge inside the
  // surface.
  val innerContentPadding =
    if (fullScreen) {
      PaddingValues(0.dp)
    } else {
      contentPadding
    }
  // A full-screen modal uses square corners, and a floating one uses the theme's large shape.
  val surfaceShape =
    if (fullScreen) {
      RectangleShape
    } else {
      MaterialTheme.shapes.large
    }

  // Dialog routes back presses and outside clicks to onDismissRequest, so both reach onClose.
  // Turning off usePlatformDefaultWidth lets the content below fill the window instead of a
  // platform-chosen width.
  Dialog(
    onDismissRequest = onClose,
    properties =
      DialogProperties(
        dismissOnClickOutside = dismissOnOutside,
        usePlatformDefaultWidth = false,
      ),
  ) {
    // Keep the font scale of the surrounding window inside the dialog.
    val density = LocalDensity.current
    CompositionLocalProvider(
      LocalDensity provides
        remember(density, fontScale) {
          // Keeps the dialog window's pixel density but swaps in the outer font scale; remember
          // rebuilds the object only when either value changes.
          Density(density.density, fontScale)
        },
    ) {
      Box(
        modifier =
          Modifier
            .fillMaxSize()
            .let {
              // When enabled, the full-window box shrinks above the on-screen keyboard, so the
              // centered surface moves up with it.
              if (imePaddingEnabled) {
                it.imePadding()
              } else {
                it
              }
            },
        contentAlignment = Alignment.Center,
      ) {
        // Because the outer box fills the whole window, taps around the surface land inside the
        // dialog's own content, and this full-size layer declared beneath the surface turns them
        // into onClose. Keying pointerInput on onClose restarts tap detection whenever a new
        // callback is passed.
        if (dismissOnOutside) {
          Box(
            Modifier
              .matchParentSize()
              .pointerInput(onClose) {
                detectTapGestures(
                  onTap = {
                    onClose()
                  },
                )
              },
          )
        }
        // The caller's modifier goes on the surface, not the window. A floating modal fills the
        // width and wraps its height, while a full-screen one fills both.
        DaldaroSurface(
          modifier =
            (if (fullScreen) modifier.fillMaxSize() else modifier.fillMaxWidth())
              .padding(surfacePadding),
          shape = surfaceShape,
        ) {
          Column(
            modifier = if (fullScreen) Modifier.fillMaxSize() else Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
          ) {
            // The header row is left out only when there is no title, no title content and no
            // close button.
            if (title != null || titleContent != null || dismissable) {
              Row(
                modifier = Modifier.fillMaxWidth().padding(start = Space.s20, top = Space.s12, end = Space.s8, bottom = Space.s12),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.spacedBy(Space.s16),
              ) {
                ProvideTextStyle(value = MaterialTheme.daldaroTypography.titleMediumEmphasized) {
                  Box(
                    modifier = Modifier.weight(1f).align(Alignment.CenterVertically),
                    contentAlignment = Alignment.TopStart,
                  ) {
                    // titleContent wins when both are given, and title is then never shown.
                    when {
                      titleContent != null -> {
                        titleContent()
                      }

                      title != null -> {
                        Text(title)
                      }

                      else -> {
                        Unit
                      }
                    }
                  }
                }
                // The close button calls the same onClose as a back press or an outside tap.
                if (dismissable) {
                  LargeIconButton(
                    onClick = onClose,
                    colors = DaldaroIconButtonDefaults.lowEmphasisButtonColors(contentColor = MaterialTheme.daldaroColors.onSurfaceLowerEmphasis),
                    content = { Icon(imageVector = Icons.Rounded.Close, contentDescription = null) },
                  )
                }
              }
              // The header divider sits inside the header block, so a modal without a header never
              // shows it.
              if (showHeaderDivider) {
                HorizontalDivider(color = MaterialTheme.daldaroColors.outlineVariant)
              }
            }
            // weight(1f, fullScreen) gives the content the leftover column height. With fill true
            // in full screen, it stretches and pushes the actions to the bottom. Otherwise it may
            // wrap smaller than that space.
            Box(
              Modifier
                .padding(innerContentPadding)
                .fillMaxWidth()
                .weight(1f, fullScreen),
              contentAlignment = Alignment.TopStart,
            ) {
              content()
            }
            // With an empty action list, neither the divider nor the button layout is composed.
            if (actions.isNotEmpty()) {
              HorizontalDivider(
                color = MaterialTheme.daldaroColors.outlineVariant,
              )
              ModalActionsLayout(
                list = actions,
                modifier =
                  Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Space.s20, vertical = Space.s16),
              )
            }
          }
        }
      }
    }
  }
}

/**
 * Same modal, always with a close button.
 */
@Composable
fun BaseModal(
  onClose: () -> Unit,
  modifier: Modifier = Modifier,
  title: String? = null,
  titleContent: (@Composable () -> Unit)? = null,
  contentPadding: PaddingValues = PaddingValues(all = Space.s24),
  dialogPadding: PaddingValues = PaddingValues(
    horizontal = Space.s12,
    vertical = Space.s40
  ),
  showHeaderDivider: Boolean = true,
  actions: List<ModalAction> = emptyList(),
  dismissOnOutside: Boolean = true,
  fullScreen: Boolean = false,
  imePaddingEnabled: Boolean = false,
  content: @Composable BoxScope.() -> Unit,
) {
  BaseModal(
    onClose = onClose,
    dismissable = true,
    modifier = modifier,
    title = title,
    titleContent = titleContent,
    contentPadding = contentPadding,
    dialogPadding = dialogPadding,
    showHeaderDivider = showHeaderDivider,
    actions = actions,
    dismissOnOutside = dismissOnOutside,
    fullScreen = fullScreen,
    imePaddingEnabled = imePaddingEnabled,
    content = content,
  )
}

/**
 * A modal the user cannot close: no close button, and back presses and outside taps reach only a
 * do-nothing callback. The caller removes it by dropping it from composition.
 */
@Composable
fun BaseModal(
  modifier: Modifier = Modifier,
  title: String? = null,
  titleContent: (@Composable () -> Unit)? = null,
  contentPadding: PaddingValues = PaddingValues(all = Space.s24),
  dialogPadding: PaddingValues = PaddingValues(
    horizontal = Space.s12,
    vertical = Space.s40
  ),
  showHeaderDivider: Boolean = true,
  actions: List<ModalAction> = emptyList(),
  fullScreen: Boolean = false,
  imePaddingEnabled: Boolean = false,
  content: @Composable BoxScope.() -> Unit,
) {
  // remember keeps the same lambda instance across recompositions, so the pointerInput keyed on
  // onClose is not restarted each time.
  val onClose = remember {
    {}
  }
  BaseModal(
    onClose = onClose,
    dismissable = false,
    modifier = modifier,
    title = title,
    titleContent = titleContent,
    contentPadding = contentPadding,
    dialogPadding = dialogPadding,
    showHeaderDivider = showHeaderDivider,
    actions = actions,
    fullScreen = fullScreen,
    imePaddingEnabled = imePaddingEnabled,
    content = content,
  )
}

@Composable
private fun ButtonForAction(
  action: ModalAction,
  modifier: Modifier = Modifier,
) {
  // The action's subtype alone picks the button style: Primary is filled, Cancel is outlined and
  // Destructive uses the alert style.
  val style =
    when (action) {
      is ModalAction.Primary -> DaldaroButtonStyle.Primary
      is ModalAction.Cancel -> DaldaroButtonStyle.Outline
      is ModalAction.Destructive -> DaldaroButtonStyle.Alert
    }
  // The test tag comes from the action itself, so each button can be found separately in UI tests.
  DaldaroButton(
    onClick = action.action,
    modifier = modifier.daldaroTestTag(action.testTag),
    size = DaldaroButtonSize.Large,
    style = style,
    icon = action.icon,
    content = {
      Text(
        action.text.resolve(),
        maxLines = 1,
      )
    },
  )
}

/**
 * A `layout` implementing action buttons layout logic, taking into account the buttons size and
 * dividing the available space between them evenly.
 *
 * The layout puts as many buttons into a row as still get an even share of the width that fits
 * their intrinsic width; the remaining buttons go into new rows below.
 */
@Composable
private fun ModalActionsLayout(
  list: List<ModalAction>,
  modifier: Modifier = Modifier,
  horizontalSpacing: Dp = Space.s16,
  verticalSpacing: Dp = Space.s12,
) {
  // Spacing is converted at the density in effect here, which inside BaseModal is the dialog
  // density with the outer font scale.
  val horizontalSpacingPx = with(LocalDensity.current) { horizontalSpacing.roundToPx() }
  val verticalSpacingPx = with(LocalDensity.current) { verticalSpacing.roundToPx() }

  // The policy object is reused until a spacing pixel value changes.
  val policy =
    remember(horizontalSpacingPx, verticalSpacingPx) {
      MeasurePolicy { measurables, constraints ->
        if (measurables.isEmpty()) {
          layout(0, 0) {}
        } else {
          // Every row spans the full maximum width, and the layout reports that width as its own.
          val width = constraints.maxWidth
          val buttonWidths =
            measurables.map {
              // A button's wanted width is its max intrinsic width, its natural single-piece
              // width, measured against the available height.
              it.maxIntrinsicWidth(constraints.maxHeight)
            }
          // Greedy row filling: a button joins the current row only if every button in that row,
          // the newcomer included, still fits the even share of the width. For example, with width
          // 300, spacing 16 and wanted widths 120, 130 and 100, the first two fit the 142 share,
          // but three get only (300 - 32) / 3 = 89, so the rows are [0, 1] and [2].
          var rows =
            buildList {
              var currentRow = mutableListOf<Int>()
              measurables.indices.forEach { index ->
                val buttonsPerRow = (currentRow + index).size
                val maxButtonWidth =
                  (width - (buttonsPerRow - 1) * horizontalSpacingPx) / buttonsPerRow
                val requiresNewRow = (currentRow + index).any { buttonWidths[it] > maxButtonWidth }
                // A button too wide even for a row of its own still starts a new row, and is later
                // squeezed to the full width.
                if (requiresNewRow) {
                  if (currentRow.isNotEmpty()) {
                    add(currentRow.toList())
                  }
                  currentRow =
                    mutableListOf(
                      index,
                    )
                } else {
                  currentRow.add(index)
                }
              }
              if (currentRow.isNotEmpty()) {
                add(currentRow.toList())
              }
            }
          // Each row splits its width after spacing evenly, and the remainder pixels go one each
          // to the first buttons. For example, 285 px over 2 buttons gives 143 and 142. Min and
          // max width are equal, so each button gets exactly that width.
          val placeablesPerRow =
            rows.map { row ->
              val availableWidth = width - (row.size - 1) * horizontalSpacingPx
              val buttonWidth = availableWidth / row.size
              val mod = availableWidth % row.size
              row.mapIndexed { rowChildIndex, buttonIndex ->
                val buttonWidthForButton = if (rowChildIndex < mod) buttonWidth + 1 else buttonWidth
                measurables[buttonIndex].measure(
                  Constraints(
                    minWidth = buttonWidthForButton,
                    maxWidth = buttonWidthForButton,
                    minHeight = 0,
                    maxHeight = constraints.maxHeight,
                  ),
                )
              }
            }
          // A row is as tall as its tallest button, and rows are separated by verticalSpacing only
          // between them, not after the last.
          val maxHeightPerRow = placeablesPerRow.map { placeablesInRow -> placeablesInRow.maxOfOrNull { it.height } ?: 0 }
          val totalHeight = maxHeightPerRow.sum()
          val totalHeightAdjusted = totalHeight + maxOf(0, rows.size - 1) * verticalSpacingPx
          layout(width = width, height = totalHeightAdjusted) {
            var y = 0
            for ((rowIndex, rowPlaceables) in placeablesPerRow.withIndex()) {
              var x = 0
              for (placeable in rowPlaceables) {
                // Shorter buttons are centered vertically in their row. placeRelative mirrors the
                // x positions in right-to-left layouts.
                placeable.placeRelative(x, y + (maxHeightPerRow[rowIndex] - placeable.height) / 2)
                x += placeable.width + horizontalSpacingPx
              }
              // The spacing added after the last row lies beyond the reported height and is never
              // used.
              y += maxHeightPerRow[rowIndex] + verticalSpacingPx
            }
          }
        }
      }
    }
  // Children are emitted in list order, so measurable indices match positions in the actions list.
  Layout(
    content = {
      list.forEach { action ->
        ButtonForAction(action)
      }
    },
    modifier = modifier,
    measurePolicy = policy,
  )
}

/**
 * Shows a dismissable full-screen modal with one primary action. Closing it clears the state flag
 * and removes the modal from the preview.
 */
@Composable
private fun BaseModalPreview() {
  AppTheme {
    var visible by remember { mutableStateOf(true) }
    if (visible) {
      BaseModal(
        onClose = { visible = false },
        dismissable = true,
        title = "Dialog title YAY",
        fullScreen = true,
        modifier = Modifier.padding(Space.s24),
        content = {
          Column {
            Text("Some content here to see things around")
            // Eleven rows holding zero to ten gray squares give the content some varied width and
            // height.
            repeat(11) {
              Row {
                Text("Whazup")
                repeat(it) {
                  Box(
                    Modifier
                      .size(10.dp)
                      .background(Color.Gray),
                  )
                }
              }
            }
            Text("Blah blah blah")
          }
        },
        actions =
          listOf(
            ModalAction.Primary(
              text = "Not physical booleans, but...".toUiText(),
              icon = Icons.Rounded.Call,
              action = { },
            ),
          ),
      )
    }
  }
}

/**
 * Shows a full-screen modal with a cancel and a destructive action, to check how
 * ModalActionsLayout places two buttons with different labels.
 */
@Composable
private fun BaseModalWithActionsPreview() {
  AppTheme {
    var visible by remember { mutableStateOf(true) }
    if (visible) {
      BaseModal(
        onClose = { visible = false },
        dismissable = true,
        title = "Dialog title",
        fullScreen = true,
        modifier = Modifier.padding(Space.s24),
        content = {
          Column {
            Text("Some content here")
            repeat(11) {
              Row {
                Text("Whazup")
                repeat(it) {
                  Box(
                    Modifier
                      .size(10.dp)
                      .background(Color.Gray),
                  )
                }
              }
            }
            Text("Blah blah blah")
          }
        },
        actions =
          listOf(
            ModalAction.Cancel(
              text = "Cancel".toUiText(),
              icon = null,
              action = { },
            ),
            ModalAction.Destructive(
              text = "Delete forever".toUiText(),
              icon =
                Icons.Rounded.Email,
              action = { },
            ),
          ),
      )
    }
  }
}
