/*
 * Builds the Compose UI for a speech text editor in two arrangements: a compact one, where action
 * buttons are drawn over a text field, and an outlined separated one, where a field sits above an
 * animated control row. The layouts hold no text state of their own. The caller owns the
 * TextFieldValue, the FocusRequester and every flag. Edits come back through onValueChange, focus
 * changes through onFocusChanged, and button presses through the action lambdas. Both layouts
 * clear focus through LocalFocusManager when the Done keyboard action fires. Preview state, a
 * helper-text size model and previews support design-time rendering.
 */
@file:JvmMultifileClass
@file:JvmName("SpeechTextEditorKt")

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

// LocalSpeechTextEditorContext and LocalSpeechTextEditorNativeEditing are declared in
// SpeechTextEditorKt.kt.

internal object AnalyticsEvents {
    /**
     * Event name strings for editor interactions, each prefixed with SPEECH_TEXT_EDITOR_; the
     * object is internal, so only this module can read them.
     */
    val OPEN_KEYBOARD = "SPEECH_TEXT_EDITOR_OPEN_KEYBOARD"
    val BACKSPACE = "SPEECH_TEXT_EDITOR_BACKSPACE"
    val SPEECH_INSERTION = "SPEECH_TEXT_EDITOR_SPEECH_INSERTION"
    val KEYBOARD_EDIT = "SPEECH_TEXT_EDITOR_KEYBOARD_EDIT_V2"
    val KEYBOARD_HIDE = "SPEECH_TEXT_EDITOR_KEYBOARD_HIDE"
    val INPUT_FOCUSED = "SPEECH_TEXT_EDITOR_INPUT_FOCUSED"
    val INPUT_BLURRED = "SPEECH_TEXT_EDITOR_INPUT_BLURRED"
  }

/**
 * Compact editor: a text field padded inward by buttonHorizontalOverhang, with a primary button
 * pinned to the bottom end and a left and right button row along the bottom, all stacked in one
 * Box over the field. The primary button needs busy and canAct, while the side buttons need not
 * busy, canAct and keepKeyboardOpen off. So the primary button and the side buttons are never
 * enabled at the same time.
 */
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
  // Captured so pixel heights from onSizeChanged can be converted to Dp before they are reported.
  val density = LocalDensity.current
  val focusManager = LocalFocusManager.current
  // Any tap that reaches this outer box clears focus. pointerInput is keyed on Unit, so the
  // detector is set up once and keeps the focus manager captured at first composition.
  Box(modifier = modifier.pointerInput(Unit) { detectTapGestures(onTap = { focusManager.clearFocus() }) }) {
    Box {
      Box(
        modifier =
          Modifier.padding(
            horizontal = compact.buttonHorizontalOverhang,
          )
      ) {
        // The loading box is composed before the text field, so the field draws on top of it
        // inside the same Box.
        if (loading) {
          LoadingBox(compact.textFieldPadding)
        }

        // The wrapper receives true when keepKeyboardOpen is set or the editor is disabled;
        // enabled itself is never passed to the TextField.
        TextFieldDisableKeyboardWrapper(keepKeyboardOpen || !enabled) {
          // The height is reported in Dp, for example 168 px at density 3.0 becomes 56.dp. The
          // empty spacer fills the trailing-icon slot, while the real buttons are drawn separately
          // by the enclosing Box.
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

      // Rounded only on the start corners; used by the primary and right buttons, which sit at the
      // end edge.
      val startRoundedShape =
        RoundedCornerShape(
          topStart = compact.buttonCornerRadius,
          bottomStart = compact.buttonCornerRadius,
        )
      // Rounded only on the end corners; used by the left button at the start edge.
      val endRoundedShape =
        RoundedCornerShape(
          topEnd = compact.buttonCornerRadius,
          bottomEnd = compact.buttonCornerRadius,
        )
      // Aligned to the bottom end, shifted right by buttonOffset and 6.dp up. It is enabled only
      // while busy and canAct, the inverse of the busy condition on the bottom-row buttons.
      SpeechTextEditorButton(
        enabled = busy && canAct,
        onClick = onPrimaryAction,
        size = compact.buttonSize,
        modifier = Modifier.align(Alignment.BottomEnd).offset(x = compact.buttonOffset, y = (-6).dp),
        containerColor = MaterialTheme.daldaroColors.surface,
        shape = startRoundedShape,
      ) {
        SpeechEditorContent(compact.buttonSize)
      }

      // The spinner shows only when progress is requested and the editor is not busy. Its end
      // padding clears the primary button: with buttonSize 48.dp and buttonOffset 8.dp, the
      // padding is 40.dp plus Space.s16.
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
      // Spans the full width along the bottom and is lifted 6.dp, the same vertical offset as the
      // primary button.
      Row(
        modifier =
          Modifier.align(Alignment.BottomCenter)
            .fillMaxWidth()
            .offset(y = (-6).dp),
      ) {
        // Shifted outward by buttonOffset past the start edge. It is disabled while busy, while
        // keepKeyboardOpen is set, or when canAct is false.
        SpeechTextEditorButton(
          onClick = onLeftAction,
          enabled = canAct && !busy && !keepKeyboardOpen,
          size = compact.buttonSize,
          modifier = Modifier.offset(x = -compact.buttonOffset),
          shape = endRoundedShape,
        ) {
          Image(AppIcons.Close64, null)
        }
        // The weighted spacer takes all free width, pushing the two buttons to opposite edges.
        Spacer(Modifier.weight(1f))
        // Passes a zero debounce duration, while the left and primary buttons keep
        // SpeechTextEditorButton's default.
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

/**
 * Observable state for previews. Every property is backed by mutableStateOf, so composables that
 * read it recompose when a preview changes it.
 */
class PreviewSpeechTextEditorState {
  var showKeyboard: Boolean by mutableStateOf(false)
  var isFocused: Boolean by mutableStateOf(false)
  var speechIsEnabled: Boolean by mutableStateOf(true)
  var value: TextFieldValue by mutableStateOf(TextFieldValue())
  var otherPreviewLoading: Boolean by mutableStateOf(false)
  var numUnexpectedSpeechInsertion: Int by mutableStateOf(0)

  /**
   * True while the field is focused or the keyboard is shown; as a function it reads the current
   * state on each call.
   */
  fun onEditorActive() = isFocused || showKeyboard

  /**
   * Counts words by splitting on runs of whitespace or ASCII punctuation and dropping empty
   * pieces. "Hello, world." splits into "Hello", "world" and an empty tail, which gives 2; empty
   * text gives 0.
   */
  val numExpectedSpeechInsertion
    get() = value.text.split(Regex("[\\s\\p{Punct}]+")).count { it.isNotEmpty() }
}

/**
 * Formats with two decimals in the default locale, so 12.5.dp gives "12.50 dp" where the decimal
 * separator is a point.
 */
fun Dp.toPreviewString(): String {
  return "${"%.2f".format(value)} dp"
}

/**
 * Only the case decides the reserved height: any Visible text reserves 44.dp, whatever its length,
 * and Hidden reserves nothing.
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

/**
 * Bare text field for the compact layout; its decoration draws an optional placeholder row and
 * then the inner field. onSizeChanged comes after requiredHeightIn, so the reported height is at
 * least layout.minHeight. Padding comes after clip and background, so the background fills the
 * padded area.
 */
@Composable
private fun compactTextField(
    singleLine: Boolean,
    value: TextFieldValue,
    hasFocus: Boolean,
    layout: SpeechTextEditorLayout.Compact,
    focusManager: FocusManager,
    modifier: Modifier,
    onTextFieldFocusChange: (FocusState) -> Unit,
    density: Density,
    textFieldFocusRequester: FocusRequester,
    onValueChange: (TextFieldValue) -> Unit,
    onSizeChanged: (Dp) -> Unit,
    placeholder: String?
) {
    val effectiveValue = if (singleLine) value.copy(text = "") else value
    BasicTextField(
        value = effectiveValue,
        onValueChange = onValueChange,
        modifier = modifier
            .fillMaxWidth()
            .requiredHeightIn(min = layout.minHeight)
            .onSizeChanged { size ->
                onSizeChanged(with(density) { size.height.toDp() })
            }
            .clip(layout.shape)
            .background(layout.backgroundColor)
            .padding(layout.textFieldPadding)
            .focusRequester(textFieldFocusRequester)
            .onFocusChanged(onTextFieldFocusChange),
        readOnly = singleLine || hasFocus ,
        textStyle = LocalTextStyle.current.copy(
            color = MaterialTheme.daldaroColors.onSurface,
            fontSize = layout.fontSize
        ),
        keyboardActions = KeyboardActions(
            onDone = { focusManager.clearFocus() }
        ),
        keyboardOptions = KeyboardOptions(
            imeAction = ImeAction.Done
        ),
        singleLine = false,
        cursorBrush = SolidColor(MaterialTheme.daldaroColors.onSurfaceLowerEmphasis)
    ) { innerTextField ->
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
            modifier = Modifier.fillMaxWidth()
        ) {
            // The placeholder appears only when the text is empty, a placeholder is given and the
            // field is not single-line.
            val showPlaceholder = value.text.isEmpty() && placeholder != null && !singleLine
            if (showPlaceholder) {
                Text(
                    text = placeholder,
                    fontSize = layout.fontSize,
                    color = MaterialTheme.daldaroMeaninglessColors.grey60
                )
            }
        }
        innerTextField()
    }
}

/**
 * Keyboard-hide icon at the layout's keyboard icon size, tinted grey20.
 */
@Composable
private fun hideKeyboardIcon(
    layout: SpeechTextEditorLayout.Compact,
) {
    Icon(
        modifier = Modifier.requiredSize(layout.keyboardButtonIconSize),
        imageVector = Icons.Default.KeyboardHide,
        contentDescription = "Tastatur schließen",
        tint = MaterialTheme.daldaroMeaninglessColors.grey20,
    )
}

/**
 * Keyboard-show icon, the same size as the hide icon but tinted with the primary accent.
 */
@Composable
private fun showKeyboardIcon(
    layout: SpeechTextEditorLayout.Compact,
) {
    Icon(
        modifier = Modifier.requiredSize(layout.keyboardButtonIconSize),
        imageVector = FontAwesomeIcons.Solid.Keyboard,
        contentDescription = "Tastatur öffnen",
        tint = MaterialTheme.daldaroColors.primaryAccent,
    )
}

/**
 * Backspace icon sized by backButtonIconSize rather than the keyboard icon size; the AutoMirrored
 * variant flips in right-to-left layouts.
 */
@Composable
private fun backspaceIcon(
    layout: SpeechTextEditorLayout.Compact,
) {
    Icon(
        modifier = Modifier.requiredSize(layout.backButtonIconSize),
        imageVector = Icons.AutoMirrored.Outlined.Backspace,
        contentDescription = "Löschen",
        tint = MaterialTheme.daldaroMeaninglessColors.black
    )
}

/**
 * Outlined editor: an outlined text field above a control row that animates in and out. The error
 * state shows when either isError or forceError is set, and forceError also suppresses the
 * placeholder.
 */
@Composable
fun OutlinedSeparatedLayout(
    separated: SpeechTextEditorLayout.OutlinedSeparated,
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    enabled: Boolean,
    hasText: Boolean,
    isError: Boolean,
    forceError: Boolean,
    isActive: Boolean,
    showSecondary: Boolean,
    onFocusChanged: (FocusState) -> Unit,
    onDone: () -> Unit,
    onTrailingClick: () -> Unit,
    onClear: () -> Unit,
    focusRequester: FocusRequester,
    placeholder: String?,
    label: String?,
    modifier: Modifier = Modifier,
    nativeTextEditing: Boolean = false,
    singleLine: Boolean = false,
) {
    // Clears focus once hasText turns false, unless native text editing is on.
    val manager = LocalFocusManager.current
    LaunchedEffectOnChange(hasText) { _, hasTextNow ->
        if (!hasTextNow && !nativeTextEditing) {
            manager.clearFocus()
        }
    }
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(
            separated.controlRowSpacing,
        ),
        horizontalAlignment = Alignment.Start,
    ) {
        // The wrapper receives true when native text editing is on or the editor is disabled.
        TextFieldDisableKeyboardWrapper(nativeTextEditing || !enabled) {
            // The container is surface in every state, so focus, disablement and error never
            // change the fill. The focused label uses the primary accent. The unfocused label is
            // dimmest while the text is empty and one emphasis step stronger once text exists.
            DaldaroOutlinedTextField(
                value = value,
                onValueChange = onValueChange,
                singleLine = singleLine,
                isError = forceError || isError,
                label = if (label != null) {
                    { Text(text = label) }
                } else {
                    null
                },
                placeholder = {
                    if (value.text.isEmpty() && !forceError && placeholder != null) {
                        TitleSmall(
                            text = placeholder,
                            color = MaterialTheme.daldaroColors.onSurfaceLowestEmphasis,
                        )
                    }
                },
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(onDone = { manager.clearFocus() }),
                contentPadding = PaddingValues(horizontal = Space.s16, vertical = Space.s12),
                colors = DaldaroOutlinedTextFieldDefaults.colors().copy(
                    unfocusedContainerColor = MaterialTheme.daldaroColors.surface,
                    focusedContainerColor = MaterialTheme.daldaroColors.surface,
                    disabledContainerColor = MaterialTheme.daldaroColors.surface,
                    errorContainerColor = MaterialTheme.daldaroColors.surface,
                    focusedLabelColor = MaterialTheme.daldaroColors.primaryAccent,
                    unfocusedLabelColor = if (value.text.isEmpty()) {
                        MaterialTheme.daldaroColors.onSurfaceLowestEmphasis
                    } else {
                        MaterialTheme.daldaroColors.onSurfaceLowerEmphasis
                    },
                ),
                textStyle = MaterialTheme.daldaroTypography.titleSmall.copy(color = MaterialTheme.daldaroColors.onSurface),
                labelTypography = MaterialTheme.daldaroTypography.titleSmallEmphasized,
                modifier = modifier
                    .fillMaxWidth()
                    .focusRequester(focusRequester)
                    .onFocusChanged(onFocusChanged),
            )
        }
        // Visible when showSecondary is set; with native editing on, the row also needs text.
        // Entry runs a 350 ms fade and a 200 ms vertical expand together, so the height settles
        // before the fade finishes. Exit mirrors this with a fade out and a shrink.
        AnimatedVisibility(
            visible = showSecondary && (!nativeTextEditing || hasText),
            enter = fadeIn(
                animationSpec = tween(
                    durationMillis = 350,
                ),
            ) + expandVertically(
                animationSpec = tween(
                    durationMillis = 200,
                ),
            ),
            exit = fadeOut(
                animationSpec = tween(
                    durationMillis = 350,
                ),
            ) + shrinkVertically(
                animationSpec = tween(
                    durationMillis = 200,
                ),
            ),
        ) {
            // Secondary control row, declared below in this file.
            OutlinedSeparatedButtonRow(
                hasText,
                onTrailingClick,
                onDone,
                separated,
                isActive,
                nativeTextEditing,
                onClear,
            )
        }
    }
}

// Button row of the outlined separated layout: keyboard toggle, optional partial loading
// indicator and backspace button.
@Composable
private fun AnimatedVisibilityScope.OutlinedSeparatedButtonRow(
    keyboardVisible: Boolean,
    onHideKeyboard: () -> Unit,
    onShowKeyboard: () -> Unit,
    layout: SpeechTextEditorLayout.OutlinedSeparated,
    showPartialLoading: Boolean,
    backspaceHidden: Boolean,
    onBackspace: () -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Always enabled. keyboardVisible picks both the click handler and the icon, so the action
        // always matches the icon shown.
        SpeechTextEditorButton(
            true,
            if (keyboardVisible) onHideKeyboard else onShowKeyboard,
            layout.buttonSize,
            shape = CircleShape,
        ) {
            if (keyboardVisible) {
                Icon(
                    Icons.Default.KeyboardHide,
                    "Tastatur schlie\u00dfen",
                    Modifier.requiredSize(layout.buttonIconSize),
                    tint = MaterialTheme.daldaroMeaninglessColors.grey20,
                )
            } else {
                Icon(
                    DaldaroIcons.Keyboard,
                    "Tastatur \u00f6ffnen",
                    Modifier.requiredSize(layout.buttonIconSize),
                    tint = MaterialTheme.daldaroColors.primaryAccent,
                )
            }
        }
        // The weighted spacer pushes the loading indicator and the backspace button to the end
        // edge.
        Spacer(Modifier.weight(1f))
        if (showPartialLoading) {
            CircularProgressIndicator(
                modifier = Modifier.requiredSize(layout.partialLoadingIndicatorSize),
                color = MaterialTheme.daldaroColors.primaryAccent,
                strokeWidth = 1.75.dp,
            )
            // A spacer as wide as the indicator leaves an equal gap between the spinner and the
            // backspace button.
            Spacer(Modifier.width(layout.partialLoadingIndicatorSize))
        }
        // Enabled only when backspaceHidden is false, and it gets layout.backspaceFadeInDelay as
        // its fade-in delay.
        SpeechTextEditorButton(
            !backspaceHidden,
            onBackspace,
            layout.buttonSize,
            shape = CircleShape,
            fadeInDelay = layout.backspaceFadeInDelay,
        ) {
            Icon(
                DaldaroIcons.Backspace,
                "L\u00f6schen",
                Modifier.requiredSize(layout.buttonIconSize),
                tint = MaterialTheme.daldaroColors.onSurfaceLowEmphasis,
            )
        }
    }
}

/**
 * Preview with empty text, a disabled editor and the secondary row requested. nativeTextEditing is
 * left false, so the row's visibility rests on showSecondary alone.
 */
@Preview
@Composable
private fun OutlinedSeparatedTextEditorContentPreview3() {
    // Remembered state, so text typed in interactive preview mode flows back through the
    // onValueChange lambda and recomposes the layout.
    var value by remember { mutableStateOf(TextFieldValue("")) }
    AppTheme {
        Box(modifier = Modifier.background(MaterialTheme.daldaroColors.surface)) {
            val layout = SpeechTextEditorLayout.OutlinedSeparated()
            val currentValue = value
            // Remembered, so the same requester instance survives recomposition and stays attached
            // to the field.
            val focusRequester = remember { FocusRequester() }
            OutlinedSeparatedLayout(
                layout,
                currentValue,
                { value = it },
                false,
                false,
                false,
                false,
                false,
                true,
                {},
                {},
                {},
                {},
                focusRequester,
                "Hold the speech button to speak",
                "Skin Baseline",
                Modifier,
            )
        }
    }
}

/**
 * Uses the same flags as the empty preview but starts with text. The placeholder is therefore
 * hidden, and the unfocused label uses the stronger emphasis color.
 */
@Preview
@Composable
private fun OutlinedSeparatedTextEditorNativeEditingPreview() {
    var value by remember { mutableStateOf(TextFieldValue("Reddened skin on the lower back.")) }
    AppTheme {
        Box(modifier = Modifier.background(MaterialTheme.daldaroColors.surface)) {
            val layout = SpeechTextEditorLayout.OutlinedSeparated()
            val currentValue = value
            val focusRequester = remember { FocusRequester() }
            OutlinedSeparatedLayout(
                layout,
                currentValue,
                { value = it },
                false,
                false,
                false,
                false,
                false,
                true,
                {},
                {},
                {},
                {},
                focusRequester,
                "Hold the speech button to speak",
                "Skin Baseline",
                Modifier,
            )
        }
    }
}

