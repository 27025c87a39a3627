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
import androidx.compose.foundation.interaction.MutableInteractionSource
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

/**
 * Without a provider this reads null. Changes recompose only the readers.
 */
val LocalSpeechTextEditorContext = compositionLocalOf<SpeechTextEditorContext?> { null }

/**
 * Defaults to false. Being static, a new value recomposes the whole subtree under the provider.
 */
val LocalSpeechTextEditorNativeEditing = staticCompositionLocalOf { false }

private val AnalyticsEvents =
  object {
    val OPEN_KEYBOARD = "SPEECH_TEXT_EDITOR_OPEN_KEYBOARD"
    val BACKSPACE = "SPEECH_TEXT_EDITOR_BACKSPACE"
    val SPEECH_INSERTION = "SPEECH_TEXT_EDITOR_SPEECH_INSERTION"
    val KEYBOARD_EDIT = "SPEECH_TEXT_EDITOR_KEYBOARD_EDIT_V2"
    val KEYBOARD_HIDE = "SPEECH_TEXT_EDITOR_KEYBOARD_HIDE"
    val INPUT_FOCUSED = "SPEECH_TEXT_EDITOR_INPUT_FOCUSED"
    val INPUT_BLURRED = "SPEECH_TEXT_EDITOR_INPUT_BLURRED"
  }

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
      Modifier.pointerInput(Unit) {
        awaitEachGesture {
          // requireUnconsumed = false lets this loop also see presses that a child has already
          // consumed.
          awaitFirstDown(requireUnconsumed = false)
          // do not consume; passes the gesture to child composable
          waitForUpOrCancellation()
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
      modifier = Modifier.align(Alignment.TopEnd).padding(buttonVerticalPadding / 2 * -1),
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
      Modifier.pointerInput(Unit) {
          awaitEachGesture {
            // requireUnconsumed = false lets this loop also see presses that a child has already
            // consumed.
            awaitFirstDown(requireUnconsumed = false)
            // do not consume; passes the gesture to child composable
            waitForUpOrCancellation()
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

@Composable
fun CompactLayout(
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
  compact: SpeechTextEditorLayout.Compact,
  modifier: Modifier = Modifier,
  textModifier: Modifier = Modifier,
  label: String? = null,
  keepKeyboardOpen: Boolean = false,
) {
  val density = LocalDensity.current
  val focusManager = LocalFocusManager.current
  // A tap on the editor area clears focus. detectTapGestures waits for an unconsumed down, so taps
  // already consumed by the field or buttons are not counted.
  Box(modifier = modifier.pointerInput(Unit) { detectTapGestures(onTap = { focusManager.clearFocus() }) }) {
    Box {
      Box(
        modifier =
          Modifier.padding(
            horizontal = compact.buttonHorizontalOverhang,
          )
      ) {
        if (loading) {
          LoadingBox(compact.textFieldPadding)
        }

        // Here the wrapper gets keepKeyboardOpen || !enabled, and the TextField keeps its default
        // enabled state, unlike the other layouts, which pass enabled || keepKeyboardOpen.
        TextFieldDisableKeyboardWrapper(keepKeyboardOpen || !enabled) {
          TextField(
            value = value,
            onValueChange = onValueChange,
            modifier =
              textModifier
                .focusRequester(focusRequester)
                .onFocusChanged(onFocusChanged)
                .onSizeChanged { sz -> onHeightChange(with(density) { sz.height.toDp() }) },
            shape = RoundedCornerShape(compact.buttonCornerRadius),
            isError = false,
            trailingIcon = { Spacer(modifier = Modifier.padding(horizontal = Space.s4)) },
            keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
            singleLine = compact.singleLine,
            maxLines = compact.maxLines,
            label = if (label != null) { { Text(label) } } else null,
          )
        }
      }

      val startRoundedShape =
        RoundedCornerShape(
          topStart = compact.buttonCornerRadius,
          bottomStart = compact.buttonCornerRadius,
        )
      val endRoundedShape =
        RoundedCornerShape(
          topEnd = compact.buttonCornerRadius,
          bottomEnd = compact.buttonCornerRadius,
        )
      SpeechTextEditorButton(
        enabled = busy && canAct,
        onClick = onPrimaryAction,
        size = compact.buttonSize,
        modifier = Modifier.align(Alignment.BottomEnd).offset(x = compact.buttonOffset, y = (-6).dp),
        backgroundColor = MaterialTheme.daldaroColors.surface,
        shape = startRoundedShape,
      ) {
        SpeechEditorContent(compact.buttonSize)
      }

      // The spinner shows only when showProgress is set and the editor is not busy. Its end
      // padding clears the primary button: 32dp + Space.s16 − 12dp = 20dp + Space.s16 with the
      // defaults.
      if (showProgress && !busy) {
        CircularProgressIndicator(
          modifier =
            Modifier.align(Alignment.BottomEnd)
              .padding(
                end = compact.buttonSize + Space.s16 - compact.buttonOffset,
                bottom = Space.s16,
              )
              .requiredSize(16.dp),
          color = MaterialTheme.daldaroColors.primaryAccent,
          strokeWidth = 1.75.dp,
        )
      }
      Row(
        modifier =
          Modifier.align(Alignment.BottomCenter)
            .fillMaxWidth()
            .offset(y = (-6).dp),
      ) {
        SpeechTextEditorButton(
          onClick = onLeftAction,
          enabled = canAct && !busy && !keepKeyboardOpen,
          size = compact.buttonSize,
          modifier = Modifier.offset(x = -compact.buttonOffset),
          shape = endRoundedShape,
        ) {
          Image(AppIcons.Close64, null)
        }
        Spacer(Modifier.weight(1f))
        SpeechTextEditorButton(
          onClick = onRightAction,
          enabled = canAct && !busy && !keepKeyboardOpen,
          size = compact.buttonSize,
          modifier = Modifier.offset(x = compact.buttonOffset),
          shape = startRoundedShape,
          debounceDuration = Duration.ZERO,
        ) {
          Image(AppIcons.Check64, null)
        }
      }
    }
  }
}

class PreviewSpeechTextEditorState {
  var showKeyboard: Boolean by mutableStateOf(false)
  var isFocused: Boolean by mutableStateOf(false)
  var speechIsEnabled: Boolean by mutableStateOf(true)
  var value: TextFieldValue by mutableStateOf(TextFieldValue())
  var otherPreviewLoading: Boolean by mutableStateOf(false)
  var numUnexpectedSpeechInsertion: Int by mutableStateOf(0)

  /**
   * The editor counts as active while focused or while the keyboard is shown.
   */
  fun onEditorActive() = isFocused || showKeyboard

  /**
   * Counts words split on runs of whitespace or punctuation. Empty pieces from leading or trailing
   * separators are dropped, so "Hello, world." gives 2 and empty text gives 0.
   */
  val numExpectedSpeechInsertion
    get() = value.text.split(Regex("[\\s\\p{Punct}]+")).count { it.isNotEmpty() }
}

sealed interface SpeechTextEditorLayout {
  data class OutlinedSeparated(
    val textFieldPadding: PaddingValues = PaddingValues(vertical = 16.dp, horizontal = 24.dp),
    val maxLines: Int = Int.MAX_VALUE,
    val buttonSize: Dp = 32.dp,
    val buttonOffset: Dp = 12.dp,
    val buttonCornerRadius: Dp = 6.dp,
    val singleLine: Boolean = false,
    val small: Boolean = false,
    val helperText: PreviewHelperText = PreviewHelperText.Hidden,
    val showSaveButton: Boolean,
  ) : SpeechTextEditorLayout

  data class Extended(
    val textFieldPadding: PaddingValues = PaddingValues(vertical = 16.dp, horizontal = 24.dp),
    val maxLines: Int = Int.MAX_VALUE,
    val buttonSize: Dp = 32.dp,
    val buttonOffset: Dp = 14.dp,
    val buttonCornerRadius: Dp = 6.dp,
    val singleLine: Boolean = false,
    val small: Boolean = false,
    val buttonVerticalOverhang: Dp = buttonOffset,
    val buttonHorizontalOverhang: Dp = buttonOffset,
  ) : SpeechTextEditorLayout

  data class Outlined(
    val textFieldPadding: PaddingValues = PaddingValues(vertical = 16.dp, horizontal = 24.dp),
    val buttonSize: Dp = 32.dp,
    val singleLine: Boolean = false,
    val maxLines: Int = Int.MAX_VALUE,
    val small: Boolean = false,
  ) : SpeechTextEditorLayout

  data class Compact(
    val textFieldPadding: PaddingValues = PaddingValues(vertical = 16.dp, horizontal = 24.dp),
    val buttonCornerRadius: Dp = 6.dp,
    val buttonSize: Dp = 32.dp,
    val buttonOffset: Dp = 12.dp,
    val maxLines: Int = Int.MAX_VALUE,
    val singleLine: Boolean = false,
  ) : SpeechTextEditorLayout {
    /**
     * Horizontal padding around the text field, leaving room for the side buttons shifted out by
     * buttonOffset. With the defaults this is 32dp + 3 × 12dp = 68dp on each side.
     */
    val buttonHorizontalOverhang: Dp = buttonSize + buttonOffset * 3
  }
}

fun Dp.toPreviewString(): String {
  return "${toString(2)} dp"
}

/**
 * size is the height reserved for helper text below the field: 44dp when Visible, 0dp when Hidden.
 * It is added to the reported editor height.
 */
sealed interface PreviewHelperText {
  val size: Dp

  data class Visible(val text: String) : PreviewHelperText {
    override val size: Dp = 44.dp
  }

  data object Hidden : PreviewHelperText {
    override val size: Dp = 0.dp
  }
}
