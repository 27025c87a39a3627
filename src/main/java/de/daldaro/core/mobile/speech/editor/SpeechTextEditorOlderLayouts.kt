package de.daldaro.core.mobile.speech.editor

import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.foundation.hoverable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.interaction.collectIsHoveredAsState
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SuggestionChip
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import de.daldaro.core.mobile.speech.editor.utils.TextFieldDisableKeyboardWrapper
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.colors.daldaroColors
import kotlin.time.Duration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.requiredHeightIn
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.Backspace
import androidx.compose.material.icons.filled.KeyboardHide
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Density
import compose.icons.FontAwesomeIcons
import compose.icons.fontawesomeicons.Solid
import compose.icons.fontawesomeicons.solid.Keyboard
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.colors.daldaroMeaninglessColors
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Column
import de.daldaro.core.mobile.ui.textfield.DaldaroOutlinedTextFieldDefaults
import de.daldaro.core.mobile.ui.textfield.DaldaroOutlinedTextField
import de.daldaro.core.mobile.ui.typography.TitleSmall
import de.daldaro.core.mobile.ui.typography.daldaroTypography
import de.daldaro.core.mobile.util.LaunchedEffectOnChange
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import de.daldaro.core.mobile.ui.DaldaroIcons
import de.daldaro.core.mobile.ui.voizeicons.Backspace
import de.daldaro.core.mobile.ui.voizeicons.Keyboard
import androidx.compose.foundation.layout.height
import androidx.compose.material3.IconButton

// Layouts and previews of the editor's older layout set (Outlined, Extended, the first Standard
// and Compact signatures), moved out of SpeechTextEditor.kt: nothing calls them, and they need
// members that exist nowhere in the tree (AppIcons drawables, text field border colours, string
// resources, OutlinedTextFieldDisableKeyboardWrapper, SpeechTextEditorAction).

@Composable
private fun OutlinedLayout(
  value: TextFieldValue,
  onValueChange: (TextFieldValue) -> Unit,
  onHeightChange: (Dp) -> Unit,
  enabled: Boolean,
  busy: Boolean,
  focused: Boolean,
  loading: Boolean,
  showProgress: Boolean,
  canAct: Boolean,
  onFocusChanged: (FocusState) -> Unit,
  onLeftAction: () -> Unit,
  onPrimaryAction: () -> Unit,
  onRightAction: () -> Unit,
  focusRequester: FocusRequester,
  outlined: SpeechTextEditorLayout.Outlined,
  modifier: Modifier = Modifier,
  textModifier: Modifier = Modifier,
  label: String? = null,
  keepKeyboardOpen: Boolean,
) {
  val density = LocalDensity.current
  val focusManager = LocalFocusManager.current
  val interactionSource = remember { MutableInteractionSource() }
  val isPressed by interactionSource.collectIsPressedAsState()
  val isHovered by interactionSource.collectIsHoveredAsState()

  // Pressed is checked first, so it overrides the focused look. Focused applies with
  // keepKeyboardOpen, with an active editor that can act, or on hover.
  val borderColor =
    when {
      isPressed -> DaldaroColors.getTextFieldBorderPressed()
      keepKeyboardOpen || (busy && canAct) || isHovered -> DaldaroColors.getTextFieldBorderFocused()
      else -> DaldaroColors.getTextFieldBorderUnfocused()
    }

  // Pressed and focused both use the Space.s4 stroke, and the rest use Space.s2. The spring
  // animates each change with a bounce.
  val strokeWidth by
    animateDpAsState(
      targetValue =
        when {
          isPressed -> Space.s4
          keepKeyboardOpen || (busy && canAct) || isHovered -> Space.s4
          else -> Space.s2
        },
      animationSpec =
        spring(dampingRatio = Spring.DampingRatioMediumBouncy, stiffness = Spring.StiffnessLow),
      label = "WidthAnimation",
    )
  val buttonVerticalPadding = Space.s4
  val buttonHorizontalPadding = Space.s2
  Box(
    modifier =
      Modifier.hoverable(interactionSource).pointerInput(Unit) {
        awaitEachGesture {
          // requireUnconsumed = false lets this loop also see presses that a child has already
          // consumed.
          val down = awaitFirstDown(requireUnconsumed = false)
          val press = PressInteraction.Press(down.position)
          interactionSource.tryEmit(press)
          // do not consume; passes the gesture to child composable
          val up = waitForUpOrCancellation()
          interactionSource.tryEmit(
            if (up != null) PressInteraction.Release(press) else PressInteraction.Cancel(press)
          )
        }
      }
  ) {
    OutlinedTextFieldDisableKeyboardWrapper(
      value = value,
      textModifier = textModifier,
      onValueChange = onValueChange,
      trailingIcon = {
        if (loading) {
          LoadingBox(padding = outlined.textFieldPadding)
        } else {
          // Keeps the trailing slot filled when no loader is shown, so the slot is present either
          // way.
          Spacer(modifier = Modifier.padding(horizontal = Space.s4))
        }
      },
      enabled = enabled || keepKeyboardOpen, // Special logic for keep keyboard open
      modifier =
        modifier.onSizeChanged { sz -> onHeightChange(with(density) { sz.height.toDp() }) },
      outlined = outlined,
      focusRequester = focusRequester,
      onFocusChanged = onFocusChanged,
      keyboardActions =
        KeyboardActions(
          onDone = {
            if (enabled) {
              onPrimaryAction()
              focusManager.clearFocus()
            }
          },
          onSend = {
            if (enabled) {
              onPrimaryAction()
              focusManager.clearFocus()
            }
          },
        ),
      singleLine = outlined.singleLine,
      maxLines = outlined.maxLines,
      label = label,
    )
    Row(
      modifier =
        Modifier.align(Alignment.TopEnd)
          .offset(x = buttonVerticalPadding / 2, y = buttonVerticalPadding / 2 * -1),
      verticalAlignment = Alignment.CenterVertically,
      horizontalArrangement = Arrangement.Center,
    ) {
      Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier =
          Modifier.border(strokeWidth, borderColor, shape = RoundedCornerShape(size = 6.dp))
            .padding(horizontal = buttonHorizontalPadding, vertical = buttonVerticalPadding),
        horizontalArrangement = Arrangement.Center,
      ) {
        SpeechTextEditorButton(
          onClick = onLeftAction,
          enabled = canAct && !busy && !keepKeyboardOpen,
          size = outlined.buttonSize,
          shape =
            RoundedCornerShape(
              topStart = outlined.buttonCornerRadius,
              topEnd = 0.dp,
              bottomStart = outlined.buttonCornerRadius,
              bottomEnd = 0.dp,
            ),
          modifier = Modifier.padding(horizontal = 8.dp),
        ) {
          Image(AppIcons.Close64, null)
        }
        SpeechTextEditorButton(
          onClick = onPrimaryAction,
          enabled = busy && canAct,
          size = outlined.buttonSize,
          shape =
            RoundedCornerShape(
              topStart = outlined.buttonCornerRadius,
              topEnd = outlined.buttonCornerRadius,
              bottomStart = 0.dp,
              bottomEnd = outlined.buttonCornerRadius,
            ),
        ) {
          SpeechEditorContent(busy, outlined.buttonSize)
        }
        SpeechTextEditorButton(
          size = outlined.buttonSize,
          onClick = onRightAction,
          enabled = canAct && !busy && !keepKeyboardOpen,
          shape =
            RoundedCornerShape(
              topStart = 0.dp,
              topEnd = outlined.buttonCornerRadius,
              bottomStart = 0.dp,
              bottomEnd = outlined.buttonCornerRadius,
            ),
        ) {
          Image(AppIcons.Check64, null)
        }
      }
    }
  }
}

@Composable
private fun OutlinedSeparatedTextField(
  value: TextFieldValue,
  textModifier: Modifier,
  onValueChange: (TextFieldValue) -> Unit,
  onHeightChange: (Dp) -> Unit,
  enabled: Boolean,
  onFocusChanged: (FocusState) -> Unit,
  onLeftAction: () -> Unit,
  onPrimaryAction: () -> Unit,
  onRightAction: () -> Unit,
  keepKeyboardOpen: Boolean,
  focusRequester: FocusRequester,
  outlinedSeparated: SpeechTextEditorLayout.OutlinedSeparated,
  label: String? = null,
) {
  val density = LocalDensity.current
  val focusManager = LocalFocusManager.current
  val interactionSource = remember { MutableInteractionSource() }
  val isPressed by interactionSource.collectIsPressedAsState()
  val isHovered by interactionSource.collectIsHoveredAsState()

  // Despite the name, this is true when the field is usable: either enabled, or kept usable
  // through keepKeyboardOpen. The border and stroke below use false for the disabled look.
  val isTextFieldDisabled = enabled || keepKeyboardOpen

  // Order matters: pressed first, then the disabled look, then focused, then hover. A disabled
  // field never shows the focused or hover border.
  val borderColor =
    when {
      isPressed -> DaldaroColors.getTextFieldBorderPressed()
      !isTextFieldDisabled -> DaldaroColors.getTextFieldBorderDisabled()
      keepKeyboardOpen || (value.text.isNotEmpty() && outlinedSeparated.showSaveButton) ->
        DaldaroColors.getTextFieldBorderFocused()
      isHovered -> DaldaroColors.getTextFieldBorderPressed()
      else -> DaldaroColors.getTextFieldBorderUnfocused()
    }

  // Stroke widths follow the border cases above, so the disabled and idle states share 1dp.
  val strokeWidth: Dp by
    animateDpAsState(
      targetValue =
        when {
          isPressed -> 4.dp
          !isTextFieldDisabled -> 1.dp
          keepKeyboardOpen || (value.text.isNotEmpty() && outlinedSeparated.showSaveButton) -> 4.dp
          isHovered -> 2.dp
          else -> 1.dp
        },
      animationSpec =
        spring(dampingRatio = Spring.DampingRatioMediumBouncy, stiffness = Spring.StiffnessLow),
      label = "WidthAnimation",
    )

  val helperTextActionButtonVerticalPadding = Space.s8
  OutlinedTextFieldDisableKeyboardWrapper(
    value = value,
    onValueChange = onValueChange,
    textModifier = textModifier,
    enabled = isTextFieldDisabled,
    modifier =
      Modifier.hoverable(interactionSource).pointerInput(Unit) {
          awaitEachGesture {
            // requireUnconsumed = false lets this loop also see presses that a child has already
            // consumed.
            val down = awaitFirstDown(requireUnconsumed = false)
            val press = PressInteraction.Press(down.position)
            interactionSource.tryEmit(press)
            // do not consume; passes the gesture to child composable
            val up = waitForUpOrCancellation()
            interactionSource.tryEmit(
              if (up != null) PressInteraction.Release(press) else PressInteraction.Cancel(press)
            )
          }
        }
        .onSizeChanged { sz ->
          onHeightChange(
            with(density) { sz.height.toDp() } +
              helperTextActionButtonVerticalPadding +
              outlinedSeparated.helperText.size +
              Space.s2 +
              strokeWidth * 2
          )
        },
    outlined = outlinedSeparated,
    label = label,
    focusRequester = focusRequester,
    onFocusChanged = onFocusChanged,
    readOnly = !(value.text.isNotEmpty() && outlinedSeparated.showSaveButton),
    keyboardActions =
      KeyboardActions(
        onDone = {
          if (enabled) {
            onPrimaryAction()
            focusManager.clearFocus()
          }
        },
        onSend = {
          if (enabled) {
            onPrimaryAction()
            focusManager.clearFocus()
          }
        },
      ),
  )
  Row(
    verticalAlignment = Alignment.CenterVertically,
  ) {
    // Reset clears the text with the caret at 0, then requests focus back on the field.
    SuggestionChip(
      onClick = {
        onValueChange(TextFieldValue(text = "", selection = TextRange(0, 0)))
        focusRequester.requestFocus()
      },
      enabled = enabled,
      label = {
        Row {
          Image(AppIcons.MicrophoneSmall16, null)
          Text(
            modifier = Modifier.padding(start = 8.dp),
            text = stringResource(R.string.daldaro_core_mobile_reset),
          )
        }
      },
    )
    // The weighted spacer pushes the save chip to the end of the row.
    Spacer(Modifier.weight(1f))
    SuggestionChip(
      onClick = onRightAction,
      enabled = value.text.isNotEmpty() && outlinedSeparated.showSaveButton,
      label = { Text(stringResource(R.string.daldaro_core_mobile_save_and_close)) },
    )
  }
}

@Composable
private fun ExtendedLayout(
  value: TextFieldValue,
  onValueChange: (TextFieldValue) -> Unit,
  onHeightChange: (Dp) -> Unit,
  enabled: Boolean,
  busy: Boolean,
  focused: Boolean,
  loading: Boolean,
  showProgress: Boolean,
  canAct: Boolean,
  onFocusChanged: (FocusState) -> Unit,
  onLeftAction: () -> Unit,
  onPrimaryAction: () -> Unit,
  onRightAction: () -> Unit,
  focusRequester: FocusRequester,
  extended: SpeechTextEditorLayout.Extended,
  modifier: Modifier = Modifier,
  textModifier: Modifier = Modifier,
  label: String? = null,
  keepKeyboardOpen: Boolean,
) {
  val density = LocalDensity.current
  val focusManager = LocalFocusManager.current
  Box(
    modifier =
      modifier.pointerInput(Unit) {
        awaitEachGesture {
          // requireUnconsumed = false lets this loop also see presses that a child has already
          // consumed.
          awaitFirstDown(requireUnconsumed = false)
          // do not consume; passes the gesture to parent
          waitForUpOrCancellation()
        }
      }
  ) {
    // The horizontal padding makes room for the side buttons, which are offset by ±buttonOffset
    // below. Both overhangs default to buttonOffset (14dp), so they match.
    Box(
      modifier =
        Modifier.padding(
          top = extended.buttonVerticalOverhang,
          start = extended.buttonHorizontalOverhang,
          end = extended.buttonHorizontalOverhang,
        )
    ) {
      if (loading) {
        LoadingBox(extended.textFieldPadding)
      } else {
        Box {}
      }

      TextFieldDisableKeyboardWrapper(
        value = value,
        onValueChange = onValueChange,
        enabled = enabled || keepKeyboardOpen, // Special logic for keep keyboard open
        modifier =
          textModifier.onSizeChanged { sz -> onHeightChange(with(density) { sz.height.toDp() }) },
        shape = RoundedCornerShape(extended.buttonCornerRadius),
        contentPadding = extended.textFieldPadding,
        isError = false,
        focusRequester = focusRequester,
        onFocusChanged = onFocusChanged,
        trailingIcon = { Spacer(modifier = Modifier.padding(horizontal = Space.s4)) },
        keyboardActions =
          KeyboardActions(
            onDone = {
              if (enabled) {
                onPrimaryAction()
                focusManager.clearFocus()
              }
            },
            onSend = {
              if (enabled) {
                onPrimaryAction()
                focusManager.clearFocus()
              }
            },
          ),
        singleLine = extended.singleLine,
        maxLines = extended.maxLines,
      )
      SpeechTextEditorButton(
        onClick = onPrimaryAction,
        enabled = busy && canAct,
        size = extended.buttonSize,
        modifier = Modifier.align(Alignment.BottomEnd).offset(y = -extended.buttonOffset),
        shape = RoundedCornerShape(extended.buttonCornerRadius),
      ) {
        SpeechEditorContent(extended.buttonSize)
      }

      // The spinner shows only when showProgress is set and the editor is not busy. Its bottom
      // padding clears the raised primary button: 32dp + Space.s16 − 14dp = 18dp + Space.s16 with
      // the defaults.
      if (showProgress && !busy) {
        CircularProgressIndicator(
          modifier =
            Modifier.align(Alignment.BottomEnd)
              .padding(
                start = Space.s16,
                end = Space.s16,
                bottom = extended.buttonSize + Space.s16 - extended.buttonOffset,
              )
              .requiredSize(16.dp),
          color = DaldaroColors.getPrimaryAccent(),
          strokeWidth = 1.75.dp,
        )
      }
      Row(
        modifier =
          Modifier.align(Alignment.BottomCenter)
            .fillMaxWidth()
            .offset(y = -extended.buttonOffset),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center,
      ) {
        // The side buttons need canAct, an idle editor and no keepKeyboardOpen. While busy, only
        // the primary button stays usable.
        SpeechTextEditorButton(
          onClick = onLeftAction,
          enabled = canAct && !busy && !keepKeyboardOpen,
          size = extended.buttonSize,
          modifier = Modifier.offset(x = -extended.buttonOffset),
          shape =
            RoundedCornerShape(
              topStart = 0.dp,
              topEnd = 0.dp,
              bottomStart = extended.buttonCornerRadius,
              bottomEnd = extended.buttonCornerRadius,
            ),
        ) {
          Image(AppIcons.Close64, null)
        }
        Spacer(Modifier.weight(1f))
        SpeechTextEditorButton(
          onClick = onRightAction,
          enabled = canAct && !busy && !keepKeyboardOpen,
          size = extended.buttonSize,
          modifier = Modifier.offset(x = extended.buttonOffset),
          shape = RoundedCornerShape(extended.buttonCornerRadius),
        ) {
          Image(AppIcons.Check64, null)
        }
      }
    }
  }
}

/**
 * showBackground gives the light border and padding something to be seen against in the preview.
 */
@Preview(
    showBackground = true,
)

@Composable
private fun CompactSpeechTextEditorPreview() {
    // The preview keeps its own state so that onValueChange below actually updates the shown text.
    var value by remember { mutableStateOf(TextFieldValue("Hello!")) }

    AppTheme {
        Box(
            modifier =
                Modifier
                    .padding(start = 8.dp, end = 8.dp, bottom = 64.dp)
                    .border(0.dp, Color.White),
            contentAlignment = Alignment.TopStart,
        ) {
            val textFieldFocusRequester = remember { FocusRequester() }
            // 32.dp is the smallest height the compact field may take here; it grows with its
            // content.
            val layout = SpeechTextEditorDefaults.compactLayout(minHeight = 32.dp)
            CompactLayout(
                value = value,
                onValueChange = { value = it },
                onTextFieldFocusChange = {},
                showTextOrPlaceholderOverlay = false,
                hasFocus = false,
                showTextFieldRow = false,
                readOnly = false,
                showKeyboardToggle = true,
                showBackButton = true,
                onSizeChanged = {},
                onDone = {},
                onShowKeyboard = {},
                onBackspace = {},
                layout = layout,
                textFieldFocusRequester = textFieldFocusRequester,
                placeholder = "Bericht einsprechen...",
            )

        }
    }
}

/**
 * Text field with a right-aligned column of keyboard and backspace buttons overlaid on its top
 * end. Buttons are hidden when isReadOnly is set, except the hide button while focused.
 */
@Composable
private fun StandardLayout(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    onAction: (SpeechTextEditorAction) -> Unit,
    isEnabled: Boolean,
    isReadOnly: Boolean,
    isLoading: Boolean,
    clearText: Boolean,
    hasHint: Boolean,
    hasKeyboardButton: Boolean,
    onFocusChange: (FocusState) -> Unit,
    onKeyboardClick: () -> Unit,
    onBackspaceClick: () -> Unit,
    onClearClick: () -> Unit,
    focusRequester: FocusRequester,
    style: SpeechTextEditorLayout.Standard,
    modifier: Modifier = Modifier,
    innerModifier: Modifier = Modifier,
    placeholder: String?,
    hasBackButton: Boolean = true
) {
    val focusManager = LocalFocusManager.current
    val density = LocalDensity.current
    var isFocused by remember {
        mutableStateOf(false)
    }
    // Starts at 0.dp, so the button column has no height until the first measure pass. The size
    // callback then triggers a recomposition with the real height.
    var textFieldHeight by remember {
        mutableStateOf(0.dp)
    }
    val onTextFieldHeightChanged: (Dp) -> Unit = { textFieldHeight = it }
    // Focus is tracked locally to choose which keyboard button appears, and is also forwarded to
    // the caller.
    val onTextFieldFocusChanged: (FocusState) -> Unit = {
        isFocused = it.isFocused
        onFocusChange(it)
    }
    Box(modifier = modifier.fillMaxWidth()) {
        // With clearText the field shows an empty copy and is forced read-only, so no edit can be
        // produced from that blanked copy. The caller's value stays untouched.
        BasicTextField(
            value = if (clearText) value.copy(text = "") else value,
            onValueChange = onValueChange,
            modifier = innerModifier
                .fillMaxWidth()
                .requiredHeightIn(min = style.minHeight)
                .onSizeChanged {
                    // onSizeChanged reports pixels. The density converts them to Dp so the button
                    // column matches the field exactly; for example, 150 px at density 2.0 gives
                    // 75.dp.
                    onTextFieldHeightChanged(with(density) { it.height.toDp() })
                }
                .clip(style.shape)
                .background(style.backgroundColor)
                .padding(style.textFieldPadding)
                .focusRequester(focusRequester)
                .onFocusChanged(onTextFieldFocusChanged),
            readOnly = clearText || isReadOnly,
            textStyle = LocalTextStyle.current.copy(
                color = MaterialTheme.daldaroColors.onSurface,
                fontSize = style.fontSize
            ),
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = {
                focusManager.clearFocus()
            }),
            cursorBrush = SolidColor(MaterialTheme.daldaroColors.onSurfaceLowerEmphasis),
            decorationBox = { innerTextField ->
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // This checks the caller's text, not the blanked copy. While clearText is set,
                    // the field looks empty but shows no placeholder.
                    if (value.text.isEmpty() && !clearText && placeholder != null) {
                        Text(
                            text = placeholder,
                            color = MaterialTheme.daldaroColors.onSurfaceLowEmphasis,
                            fontSize = style.fontSize
                        )
                    }
                }
                // The text field is drawn on top of the placeholder row
                innerTextField()
            }
        )
        // Buttons span the measured height of the text field
        Column(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .height(textFieldHeight),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.End
        ) {
            // The Column's SpaceBetween keeps this slot at the top and backspace at the bottom.
            // While focused, the hide button replaces the open button even when the field is
            // read-only.
            if (isFocused) {
                // Clearing focus fires onTextFieldFocusChanged, which sets isFocused to false and
                // swaps this button back to the open-keyboard one.
                IconButton(onClick = { focusManager.clearFocus() }) {
                    Icon(
                        imageVector = Icons.Default.KeyboardHide,
                        contentDescription = "Tastatur schließen",
                        modifier = Modifier.requiredSize(style.keyboardButtonIconSize),
                        tint = MaterialTheme.daldaroMeaninglessColors.grey20
                    )
                }
            } else if (!isReadOnly && hasKeyboardButton) {
                // Opening the keyboard is left to the caller through onKeyboardClick. This button
                // only appears while the field is unfocused.
                IconButton(onClick = onKeyboardClick) {
                    Icon(
                        imageVector = FontAwesomeIcons.Solid.Keyboard,
                        contentDescription = "Tastatur öffnen",
                        modifier = Modifier.requiredSize(style.keyboardButtonIconSize),
                        tint = MaterialTheme.daldaroColors.primaryAccent
                    )
                }
            }
            // Shown regardless of focus. It depends only on isReadOnly, so clearText alone does
            // not hide it.
            if (!isReadOnly && hasBackButton) {
                IconButton(onClick = onBackspaceClick) {
                    Icon(
                        imageVector = Icons.AutoMirrored.Outlined.Backspace,
                        contentDescription = "Löschen",
                        modifier = Modifier.requiredSize(style.backButtonIconSize),
                        tint = MaterialTheme.daldaroColors.onSurface
                    )
                }
            }
        }
    }
}

/**
 * Renders an editable field with sample text and a placeholder inside padded, white-bordered
 * bounds.
 */
@Preview
@Composable
private fun StandardSpeechTextEditorContentPreview2() {
    var text by remember {
        mutableStateOf(TextFieldValue("Hello!"))
    }
    AppTheme {
        Box(
            modifier = Modifier
                .padding(start = 8.dp, end = 8.dp, bottom = 64.dp)
                .border(0.dp, Color.White),
            contentAlignment = Alignment.TopStart
        ) {
            StandardLayout(
                value = text,
                onValueChange = {
                    text = it
                },
                onAction = {},
                isEnabled = false,
                isReadOnly = false,
                isLoading = false,
                clearText = false,
                hasHint = true,
                hasKeyboardButton = true,
                onFocusChange = {},
                onKeyboardClick = {},
                onBackspaceClick = {},
                onClearClick = {},
                focusRequester = remember { FocusRequester() },
                style = SpeechTextEditorDefaults.standardLayout(),
                placeholder = "Bericht einsprechen..."
            )
        }
    }
}
