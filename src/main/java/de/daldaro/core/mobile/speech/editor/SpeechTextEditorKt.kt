/*
 * Builds a Compose text editor that merges speech results from a SpeechTextEditorContext into text
 * the user can also type. SpeechTextEditor keeps its own TextFieldValue, starting from
 * outsideText. While in the Speech state it shows the partial speech text at the cursor. When
 * speech completes, it inserts the final text and hands the result upward through onUpdate. It
 * also pushes the text out when focus is lost, when the keyboard closes, two seconds after the
 * last edit and, if asked, on dispose. Rendering is delegated by position to a layout composable
 * chosen by the SpeechTextEditorLayout subtype, and the speech button is claimed while focused and
 * released on blur or dispose. The top-level helpers wrap MutableState reads and writes and run
 * the backspace, sync and analytics steps outside composition.
 */
@file:JvmMultifileClass
@file:JvmName("SpeechTextEditorKt")

package de.daldaro.core.mobile.speech.editor

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.colors.daldaroColors
import androidx.compose.ui.tooling.preview.Preview
import de.daldaro.core.mobile.ui.colors.darkModeDaldaroColors
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import de.daldaro.core.mobile.speech.editor.utils.TextFieldDisableKeyboardWrapper
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.utils.plus
import de.daldaro.core.mobile.util.LaunchedEffectOnChange
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardHide
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.IntSize
import de.daldaro.core.mobile.ui.DaldaroIcons
import de.daldaro.core.mobile.ui.colors.daldaroMeaninglessColors
import de.daldaro.core.mobile.ui.voizeicons.Backspace
import de.daldaro.core.mobile.ui.voizeicons.Keyboard
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.graphics.Shape
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.TextRange
import de.daldaro.core.mobile.speech.editor.utils.correctCursorPositionBasedOnPunctuation
import de.daldaro.core.mobile.speech.editor.utils.insertText
import de.daldaro.core.mobile.util.debouncedValue
import de.daldaro.core.mobile.util.isKeyboardOpen
import de.daldaro.core.shared.util.logger
import de.daldaro.core.shared.util.uuid
import de.daldaro.tokenization.PreTokenizer
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transform
import de.daldaro.core.shared.speech.session.ProcessedResult
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.seconds
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.ui.platform.SoftwareKeyboardController
import de.daldaro.core.mobile.speech.editor.utils.handleBackspace
import de.daldaro.core.shared.util.filterValuesNotNull
import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Mic
import androidx.compose.material.icons.filled.Send
import androidx.compose.material3.TextField
import androidx.compose.ui.input.pointer.pointerInput

/**
 * Renders CompactLayout with an empty value and the compact defaults inside a padded box, keeping
 * the value in local state so typed text shows up; every other callback does nothing.
 */
@Composable
private fun CompactSpeechTextEditorPreview() {
    // Remembered state lets the onValueChange lambda below write the new value back, so the field
    // recomposes with what was typed.
    var previewText by remember { mutableStateOf(TextFieldValue("")) }
    AppTheme {
        Box(
            modifier =
            Modifier
                .padding(start = 8.dp, end = 8.dp, bottom = 64.dp)
                .border(width = 0.dp, color = Color.White),
        ) {
            // Remembered so the same FocusRequester survives recomposition; a fresh instance on
            // each pass would not match the one bound by the field's focusRequester modifier.
            val focusRequester = remember { FocusRequester() }
            val layout = SpeechTextEditorDefaults.compactLayout()

            // Arguments after the value callback bind by position to CompactLayout's parameters,
            // so any change to that signature silently shifts what these flags and lambdas mean.
            CompactLayout(
                previewText,
                { previewText = it },
                {},
                false,
                false,
                false,
                false,
                true,
                true,
                {},
                {},
                {},
                {},
                focusRequester,
                layout,
                label = "Bericht einsprechen...",
            )
        }
    }
}

/**
 * Same setup as the empty preview, but seeded with non-empty text so the filled state can be
 * checked.
 */
@Composable
private fun CompactSpeechTextEditorPreview2() {
    // The value starts as "Hello!" with the default selection, so the field opens with content
    // instead of the placeholder.
    var previewText by remember { mutableStateOf(TextFieldValue("Hello!")) }
    AppTheme {
        Box(
            modifier =
            Modifier
                .padding(start = 8.dp, end = 8.dp, bottom = 64.dp)
                .border(width = 0.dp, color = Color.White),
        ) {
            val focusRequester = remember { FocusRequester() }
            val layout = SpeechTextEditorDefaults.compactLayout()

            CompactLayout(
                previewText,
                { previewText = it },
                {},
                false,
                false,
                false,
                false,
                true,
                true,
                {},
                {},
                {},
                {},
                focusRequester,
                layout,
                label = "Bericht einsprechen...",
            )
        }
    }
}

/**
 * Draws a fixed 180 by 32 dp rounded block used as a loading placeholder. The caller's padding is
 * applied first, so it sits outside the fixed size and moves the block in from the parent's edges.
 * The clip comes before the background, so the fill is rounded, and zIndex 10 draws it above its
 * siblings in the same parent.
 */
@Composable
internal fun LoadingBox(
    paddingValues: PaddingValues,
    modifier: Modifier = Modifier,
) {
    // Modifier order matters here: padding, then size, then clip, then background; moving
    // background before clip would paint square corners.
    Box(
        modifier =
        modifier
            .padding(paddingValues = paddingValues)
            .width(180.dp)
            .height(32.dp)
            .clip(shape = RoundedCornerShape(4.dp))
            .background(color = MaterialTheme.daldaroColors.surfaceContainerHighContrast)
            .zIndex(10f),
    )
}

/**
 * Has no usable default: reading it where no provider is set throws through error().
 * SpeechTextEditor reads it as the default for speechManager, so callers must either provide it or
 * pass a context explicitly. Being static, a new provided value recomposes the whole subtree
 * instead of tracking single readers.
 */
internal val LocalSpeechTextEditorContext =
    staticCompositionLocalOf<SpeechTextEditorContext> {
        // Fails fast with a message instead of returning a half-working context.
        error("No SpeechTextEditorContext provided. Did you forget to wrap in CompositionLocalProvider?")
    }

/**
 * Defaults to false when nothing is provided; SpeechTextEditor reads it into useNativeEditing and
 * forwards it to every layout it builds.
 */
internal val LocalSpeechTextEditorNativeEditing =
    staticCompositionLocalOf { false }

/**
 * Multi-line Speech Text Editor for testing
 */
@Composable
@Preview
private fun MultilineCompactSpeechTextEditorContentPreview() {
    // The text contains a newline, so the compact field has to grow past a single line.
    var value by remember { mutableStateOf(TextFieldValue("Hello! \nThis is a multi line text :)")) }
    AppTheme {
        Box(
            modifier =
            Modifier
                .padding(bottom = 64.dp)
                .padding(horizontal = 8.dp)
                .border(0.dp, Color.White),
        ) {
            // Kept across recompositions so focus requests keep reaching the same field.
            val requester = remember { FocusRequester() }
            // A 32 dp minimum height lets the multi-line text show how far the field grows beyond
            // its smallest size.
            val compact = SpeechTextEditorDefaults.compactLayout(minHeight = 32.dp)
            // All callbacks except the value update are no-ops in the preview.
            CompactLayout(
                value,
                { value = it },
                {},
                false,
                false,
                false,
                false,
                true,
                true,
                {},
                {},
                {},
                {},
                requester,
                compact,
                label = "Bericht einsprechen...",
            )
        }
    }
}

@Composable
@Preview
private fun MultilineCompactSpeechTextEditorContentPreviewDarkMode() {
    // Same multi-line content as the light preview, so the two themes can be compared directly.
    var value by remember { mutableStateOf(TextFieldValue("Hello! \nThis is a multi line text :)")) }
    // Only the colour set differs from the light preview; darkModeDaldaroColors is passed into
    // AppTheme.
    AppTheme(colors = darkModeDaldaroColors()) {
        Box(
            modifier =
            Modifier
                .padding(bottom = 64.dp)
                .padding(horizontal = 8.dp)
                .border(0.dp, Color.White),
        ) {
            val requester = remember { FocusRequester() }
            val compact = SpeechTextEditorDefaults.compactLayout(minHeight = 32.dp)
            // All callbacks except the value update are no-ops in the preview.
            CompactLayout(
                value,
                { value = it },
                {},
                false,
                false,
                false,
                false,
                true,
                true,
                {},
                {},
                {},
                {},
                requester,
                compact,
                label = "Bericht einsprechen...",
            )
        }
    }
}

// Content of the native editing preview of the outlined separated layout.
@Composable
private fun OutlinedSeparatedTextEditorNativeEditingPreviewContent(state: MutableState<TextFieldValue>) {
  // The surface-coloured background with top-start alignment places the editor the way it appears
  // on a screen.
  Box(
    modifier = Modifier.background(color = MaterialTheme.daldaroColors.surface),
    contentAlignment = Alignment.TopStart,
  ) {
    // The arguments bind by position to OutlinedSeparatedLayout, which takes the layout first; the
    // trailing true is its native-editing flag, the value that gives this preview its name.
    OutlinedSeparatedLayout(
      SpeechTextEditorLayout.OutlinedSeparated(),
      state.value,
      { state.value = it },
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
      remember { FocusRequester() },
      "Hold the speech button to speak",
      "Skin Baseline",
      Modifier,
      true,
    )
  }
}

/**
 * Builds a BasicTextField inside a decoration box with a rounded surface, an optional placeholder,
 * a button row below the surface and caller content laid over it. The keyboard wrapper is switched
 * on when nativeTextEditing is set or enabled is false. The field reports its height in dp after
 * each placement, and the Done action force-clears focus. Focus is also dropped whenever active
 * turns false, unless nativeTextEditing is set.
 */
@Composable
fun SeparatedLayout(
  value: TextFieldValue,
  onValueChange: (TextFieldValue) -> Unit,
  onHeightChange: (Dp) -> Unit,
  enabled: Boolean,
  active: Boolean,
  readOnly: Boolean,
  showPlaceholder: Boolean,
  showIcon: Boolean,
  singleLine: Boolean,
  onFocusChanged: (FocusState) -> Unit,
  onSubmit: () -> Unit,
  onCancel: () -> Unit,
  onClear: () -> Unit,
  requester: FocusRequester,
  separated: SpeechTextEditorLayout.Separated,
  placeholder: String?,
  modifier: Modifier = Modifier,
  content: @Composable BoxScope.() -> Unit = {},
  nativeTextEditing: Boolean = false,
) {
  // Density is read here so the height callback can turn the layout's pixel size into dp.
  val density: Density = LocalDensity.current
  // Captured once per composition and shared by the active-state effect and the Done action.
  val focusManager: FocusManager = LocalFocusManager.current
  // Passed to SeparatedLayoutButtons, which uses it as the debounce for its delete button.
  val focusDebounce: Duration = 200.milliseconds
  // The layout's extraBottomPadding is added on top of the uniform s12 padding through the
  // imported plus helper, leaving room under the text.
  val textFieldPadding: PaddingValues = PaddingValues(all = Space.s12).plus(PaddingValues(bottom = separated.extraBottomPadding))
  // Leaving the active state drops the focus unless the text is edited natively.
  LaunchedEffectOnChange(active) { _, isActive ->
    if (!isActive && !nativeTextEditing) {
      // Only a change of active runs this; with nativeTextEditing set, focus is kept even after
      // active turns false.
      focusManager.clearFocus()
    }
  }
  // Slots are filled by position: the inner text field goes into the first slot, the placeholder
  // into the second, the next two stay empty, the buttons go into the footer below the surface and
  // content is laid over the surface.
  val decorationBox: @Composable (innerTextField: @Composable () -> Unit) -> Unit = { innerTextField ->
    SeparatedLayoutDecorationBox(
      innerTextField,
      {
        // All three must hold: placeholders are allowed, there is no text, and a placeholder
        // string was given; a null placeholder shows nothing even for an empty field.
        if (showPlaceholder && value.text.isEmpty() && placeholder != null) {
          Text(text = placeholder)
        }
      },
      {},
      {},
      {
        // These bind by position to isBusy, hasContent and isFocused, so the row shows only when
        // singleLine is true, active is false and nativeTextEditing is false. onSubmit opens the
        // keyboard and onClear is the debounced delete action.
        SeparatedLayoutButtons(
          singleLine,
          active,
          nativeTextEditing,
          separated,
          onSubmit,
          onClear,
          focusDebounce,
        )
      },
      content,
      separated.shape,
      separated.containerColor,
      separated.minHeight,
      textFieldPadding,
    )
  }
  // The wrapper's flag is true when native editing is on or the editor is disabled.
  TextFieldDisableKeyboardWrapper(nativeTextEditing || !enabled) {
    // The modifier chain handles focus events, binds the requester, reports the height, fills the
    // width and keeps the field at least separated.minHeight tall.
    BasicTextField(
      value = value,
      onValueChange = onValueChange,
      modifier = modifier.onFocusChanged(onFocusChanged = onFocusChanged).focusRequester(focusRequester = requester).onGloballyPositioned { layoutCoordinates: LayoutCoordinates ->
        val heightDp: Dp = with(receiver = density) {
          // Converts pixels to dp with the current density, e.g. 96 px at density 2.0 gives 48 dp.
          layoutCoordinates.size.height.toDp()
        }
        // Reported after every placement of the field, without comparing against the last value.
        onHeightChange(heightDp)
      }.fillMaxWidth().heightIn(min = separated.minHeight),
      readOnly = readOnly,
      keyboardActions = KeyboardActions(onDone = {
        focusManager.clearFocus(force = true)
      }),
      decorationBox = decorationBox,
    )
  }
}

/**
 * Shows the placeholder in the layout's text style and placeholder colour, only for empty text
 * while not busy and when a string is given.
 */
@Composable
private fun SeparatedLayoutPlaceholder(
    value: TextFieldValue,
    isBusy: Boolean,
    placeholderText: String?,
    separated: SpeechTextEditorLayout.Separated,
) {
    // A busy state hides the placeholder even for empty text, so it never shows under the loading
    // box.
    if (value.text.isEmpty() && !isBusy && placeholderText != null) {
        Text(
            text = placeholderText,
            style = separated.textStyle,
            color = separated.placeholderColor,
        )
    }
}

/**
 * Extension on BoxScope, so it can only be placed inside a Box, where the loading block stacks
 * with the field.
 */
@Composable
private fun BoxScope.SeparatedLayoutLoading(isBusy: Boolean) {
    // When not busy, nothing is composed, so the block takes no space.
    if (isBusy) {
        // Zero padding pins the block to the Box's top-start corner.
        LoadingBox(PaddingValues(0.dp))
    }
}

/**
 * Shows a round keyboard-hide button that is clickable only when isBusy and enabled are both true.
 * Next to it, a 16 dp progress spinner appears when showLoadingIndicator is set and isBusy is
 * false.
 */
@Composable
private fun SeparatedLayoutSendButton(
    isBusy: Boolean,
    enabled: Boolean,
    showLoadingIndicator: Boolean,
    onSendClicked: () -> Unit,
    separated: SpeechTextEditorLayout.Separated,
) {
    // The button is enabled only when busy and enabled are both true; in every other case it
    // renders but cannot be clicked.
    SpeechTextEditorButton(
        onClick = onSendClicked,
        enabled = isBusy && enabled,
        size = separated.buttonSize,
        containerColor = MaterialTheme.daldaroColors.surface,
        shape = CircleShape,
    ) {
        // Uses the Material KeyboardHide glyph, sized by the layout's keyboardButtonIconSize and
        // tinted grey.
        val keyboardHide = Icons.Filled.KeyboardHide
        Icon(
            keyboardHide,
            contentDescription = "Tastatur schließen",
            modifier = Modifier.requiredSize(separated.keyboardButtonIconSize),
            tint = MaterialTheme.daldaroMeaninglessColors.grey20,
        )
    }
    // The spinner and the button's enabled state depend on isBusy in opposite ways, so at most one
    // of them is active at a time.
    if (showLoadingIndicator && !isBusy) {
        // The padding comes before requiredSize, so the 16 dp ring is inset by s16 on every side.
        CircularProgressIndicator(
            Modifier
                .padding(Space.s16)
                .requiredSize(16.dp),
            color = MaterialTheme.daldaroColors.primaryAccent,
            strokeWidth = 1.75.dp,
        )
    }
}

/**
 * Animates a full-width row in and out: a keyboard button at the start and a debounced delete
 * button at the end. The row is visible only when isBusy is true and both hasContent and isFocused
 * are false.
 */
@Composable
private fun SeparatedLayoutButtons(
    isBusy: Boolean,
    hasContent: Boolean,
    isFocused: Boolean,
    separated: SpeechTextEditorLayout.Separated,
    onOpenKeyboardClicked: () -> Unit,
    onDeleteClicked: () -> Unit,
    deleteDebounce: Duration,
) {
    // Expanding and shrinking take 200 ms while the fade takes 350 ms, so the size settles before
    // the opacity finishes changing.
    AnimatedVisibility(
        visible = isBusy && !hasContent && !isFocused,
        enter = fadeIn(tween(350)) + expandVertically(tween(200)),
        exit = fadeOut(tween(350)) + shrinkVertically(tween(200)),
    ) {
        // The 12 dp top padding separates the row from the surface above it when used as footer
        // content.
        Box(
            Modifier
                .fillMaxWidth()
                .padding(top = 12.dp)
        ) {
            // The open-keyboard button is always enabled once the row is visible; align places it
            // at the row's start.
            SpeechTextEditorButton(
                onClick = onOpenKeyboardClicked,
                enabled = true,
                size = separated.buttonSize,
                modifier = Modifier.align(Alignment.CenterStart),
                shape = CircleShape,
            ) {
                // The keyboard icon is a project icon, tinted with the primary accent colour.
                val keyboard = DaldaroIcons.Keyboard
                Icon(
                    keyboard,
                    contentDescription = "Tastatur öffnen",
                    modifier = Modifier.requiredSize(separated.keyboardButtonIconSize),
                    tint = MaterialTheme.daldaroColors.primaryAccent,
                )
            }
            // Repeated taps are throttled by deleteDebounce, which SeparatedLayout sets to 200 ms,
            // so a quick double tap does not fire the delete action twice.
            SpeechTextEditorButton(
                onClick = onDeleteClicked,
                enabled = true,
                size = separated.buttonSize,
                modifier = Modifier.align(Alignment.CenterEnd),
                shape = CircleShape,
                debounceDuration = deleteDebounce,
            ) {
                // Tinted with the low-emphasis colour so the delete action stands out less than
                // the keyboard button.
                val backspace = DaldaroIcons.Backspace
                Icon(
                    backspace,
                    contentDescription = "Löschen",
                    modifier = Modifier.requiredSize(separated.keyboardButtonIconSize),
                    tint = MaterialTheme.daldaroColors.onSurfaceLowEmphasis,
                )
            }
        }
    }
}

/**
 * Wraps BasicTextField for the separated look. While busy it shows an empty copy of the value and
 * is read-only. It reports its height in dp on each size change, and the Done key clears focus.
 */
@Composable
private fun SeparatedLayoutTextField(
    isBusy: Boolean,
    value: TextFieldValue,
    isReadOnly: Boolean,
    separated: SpeechTextEditorLayout.Separated,
    focusManager: FocusManager,
    modifier: Modifier = Modifier,
    onHeightChanged: (Dp) -> Unit,
    density: Density,
    focusRequester: FocusRequester,
    onFocusChanged: (FocusState) -> Unit,
    onValueChange: (TextFieldValue) -> Unit,
    decorationBox: @Composable (innerTextField: @Composable () -> Unit) -> Unit,
) {
    // The onSizeChanged lambda is remembered, keyed on the callback and density, so the modifier
    // keeps the same instance across recompositions. The text is emptied with copy, which keeps
    // the selection and composition. The Done action is remembered per focusManager. The cursor
    // uses the lowest-emphasis colour, and the caller's decorationBox receives the inner field
    // unchanged.
    BasicTextField(
        // While busy, the field shows no text and cannot be edited.
        value = if (isBusy) value.copy(
            text = "",
        ) else value,
        onValueChange = onValueChange,
        modifier = modifier
            .fillMaxWidth()
            .onSizeChanged(remember(onHeightChanged, density) {
                { size: IntSize ->
                    onHeightChanged(with(density) { size.height.toDp() })
                }
            })
            .focusRequester(focusRequester)
            .onFocusChanged(onFocusChanged),
        readOnly = isBusy || isReadOnly,
        textStyle = separated.textStyle.copy(color = separated.textColor),
        keyboardOptions = KeyboardOptions(
            imeAction = ImeAction.Done,
        ),
        keyboardActions = KeyboardActions(
            onDone = remember(focusManager) { { _: KeyboardActionScope ->
                focusManager.clearFocus()
            } },
        ),
        cursorBrush = SolidColor(
            MaterialTheme.daldaroColors.onSurfaceLowestEmphasis
        ),
        decorationBox = { innerTextField ->
            decorationBox(innerTextField)
        },
    )
}

/**
 * Stacks a rounded surface of at least minHeight above a footer. Inside the surface, the padded
 * label, placeholder and field are layered in one Box. A second box matching the surface's size
 * holds the overlay and pins the trailing actions to its bottom-end corner.
 */
@Composable
private fun SeparatedLayoutDecorationBox(
    labelContent: @Composable () -> Unit,
    placeholderContent: @Composable () -> Unit,
    fieldContent: @Composable BoxScope.() -> Unit,
    trailingActions: @Composable () -> Unit,
    footerContent: @Composable () -> Unit,
    overlayContent: @Composable BoxScope.() -> Unit,
    shape: Shape,
    containerColor: Color,
    minHeight: Dp,
    contentPadding: PaddingValues,
) {
    // The Column puts the footer below the surface instead of inside it, so footer content adds to
    // the total height.
    Column {
        // heightIn keeps the surface at least minHeight tall even when its content is shorter.
        DaldaroSurface(
            modifier = Modifier.fillMaxWidth().heightIn(min = minHeight),
            shape = shape,
            color = containerColor,
        ) {
            // propagateMinConstraints passes the surface's minimum size down, so the padded
            // content box is at least as tall as the surface.
            Box(propagateMinConstraints = true) {
                // The padding is applied inside the min-propagating box, so the content keeps its
                // padding while filling the minimum height.
                Box(
                    modifier = Modifier.padding(contentPadding),
                    propagateMinConstraints = true,
                ) {
                    // Label, placeholder and field share one Box without alignment, so they
                    // overlap at the top-start corner and later children draw on top.
                    labelContent()
                    // Drawn after the label, so it appears above it when both are present.
                    placeholderContent()
                    // The extra Box gives fieldContent a BoxScope of its own.
                    Box {
                        // Called with the inner Box's scope, so align inside fieldContent refers
                        // to that Box.
                        fieldContent()
                    }
                }
                // Overlay spans the whole surface; trailing actions sit in its bottom end corner.
                Box(modifier = Modifier.matchParentSize()) {
                    // The overlay is composed before the trailing actions, so the actions draw
                    // above it.
                    overlayContent()
                    // Trailing actions sit in the overlay box's bottom-end corner, which matches
                    // the surface corner.
                    Box(modifier = Modifier.align(Alignment.BottomEnd)) {
                        // Placed inside the aligned Box, so the actions keep their own size
                        // instead of stretching.
                        trailingActions()
                    }
                }
            }
        }
        // Drawn outside the surface, so it does not take the surface's shape or colour.
        footerContent()
    }
}

/**
 * Previews SeparatedLayout with text and a small-shape separated layout. Tracing the arguments:
 * enabled is false, so the keyboard wrapper's flag is true; singleLine is true while active and
 * native editing are false, so the button row is visible.
 */
@Composable
private fun SeparatedpeechTextEditorContentPreview2() {
    // Seeded with non-empty text, so the placeholder stays hidden.
    var state by remember { mutableStateOf(TextFieldValue("Hello!")) }
    AppTheme {
        Box {
            // Remembered so focus requests reach the same field on every recomposition.
            val focusRequester = remember { FocusRequester() }
            // Arguments bind by position; the trailing empty lambda fills the content slot
            // explicitly and nativeTextEditing keeps its false default.
            SeparatedLayout(
                state,
                { value -> state = value },
                {},
                false,
                false,
                false,
                false,
                true,
                true,
                {},
                {},
                {},
                {},
                focusRequester,
                SpeechTextEditorDefaults.separatedLayout(shape = MaterialTheme.shapes.small),
                "Bericht einsprechen...",
                Modifier,
                {},
            )
        }
    }
}

/**
 * Previews SeparatedLayout with empty text and the default separated layout. showPlaceholder is
 * false here, so no placeholder appears even though the text is empty.
 */
@Composable
private fun SeparatedpeechTextEditorContentPreview3() {
    // The text starts empty, so this preview shows the editor before anything is typed.
    var value by remember {
        mutableStateOf(
            TextFieldValue(
                ""
            )
        )
    }
    // Wrapped in AppTheme because the layout reads its colours and shapes from MaterialTheme.
    AppTheme {
        // A plain Box with no size constraints, so the editor shows at its natural size.
        Box(Modifier) {
            // Kept across recompositions because SeparatedLayout attaches it to the field.
            val focusRequester = remember { FocusRequester() }
            // The sixth positional argument, showIcon, is false here, unlike the other separated
            // preview; content and nativeTextEditing use their defaults.
            SeparatedLayout(
                value,
                { value = it },
                {},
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
                SpeechTextEditorDefaults.separatedLayout(),
                "Bericht einsprechen...",
                Modifier,
            )
        }
    }
}

/**
 * Keeps a local TextFieldValue apart from outsideText and only calls onUpdate when the two texts
 * differ. Speech results come from speechManager as a flow of SpeechTextState, giving partial text
 * and a completion flag. A completion flag going from false to true while focused inserts the
 * final text, optionally normalizes it, resets the manager and syncs. Every layout gets a
 * value-change lambda that counts only text changes, for the key-stroke analytics.
 */
@Composable
public fun SpeechTextEditor(
    outsideText: String,
    onUpdate: ((String) -> Unit),
    formKey: String,
    slotKey: String,
    modifier: Modifier = Modifier,
    inputHistoryModifier: Modifier = Modifier,
    autoFocus: Boolean = false,
    isError: Boolean = false,
    readOnly: Boolean = false,
    singleLine: Boolean = false,
    editorLayout: SpeechTextEditorLayout = SpeechTextEditorDefaults.standardLayout(),
    onEditorHeightChange: (Float) -> Unit = {},
    forceNormalization: Boolean = true,
    errorMessage: String? = null,
    supportingText: String? = null,
    onIsDirtyChange: (Boolean) -> Unit = {},
    onFocusChange: (Boolean) -> Unit = {},
    syncOnDispose: Boolean = false,
    finalResultTextPipeline: suspend (String) -> String = { it },
    speechManager: SpeechTextEditorContext = LocalSpeechTextEditorContext.current,
    inputText: @Composable BoxScope.() -> Unit = {},
) {
    // The logger is used only to record failures of the cursor correction after normalization.
    val logger = logger("SpeechTextEditor")
    // Tied to the composition, so analytics jobs launched through onAnalytics are cancelled when
    // the editor leaves.
    val scope = rememberCoroutineScope()
    // A random id kept for the editor's lifetime; it identifies this editor when claiming and
    // releasing the shared speech button.
    val editorId = remember { uuid() }
    // Seeded from outsideText only on first composition; later outside changes arrive through the
    // LaunchedEffect keyed on outsideText.
    var textFieldValue by remember { mutableStateOf(TextFieldValue(text = outsideText)) }

    // One requester per editor, shared by auto-focus, the open-keyboard effect and the layouts.
    val focusRequester = remember { FocusRequester() }
    // May be null, so every use goes through a safe call.
    val keyboardController = LocalSoftwareKeyboardController.current
    // Read from the composition local, which is false unless a provider sets it.
    val useNativeEditing = LocalSpeechTextEditorNativeEditing.current
    // Starts true; the effect keyed on isKeyboardOpen then sets it to the opposite of whether the
    // keyboard is open.
    var isKeyboardDisabled by remember { mutableStateOf(true) }
    // Set by the open-keyboard action and cleared by the effect that focuses the field and shows
    // the keyboard.
    var openKeyboardButtonPressed by remember { mutableStateOf(false) }
    // Written only by the layouts' focus callback and read by the sync, speech-button and
    // analytics effects.
    var isFocused by remember { mutableStateOf(false) }
    // Counts edits that changed the text since the last KEYBOARD_EDIT report; reset to 0 after
    // each report.
    var keyboardStrokesRollingCount by remember { mutableIntStateOf(0) }

    // Project helper whose result is read on every composition, so changes restart the effects
    // keyed on it.
    val isKeyboardOpen = isKeyboardOpen()

    // Starts as false until the manager's recording flow emits.
    val isRecording by speechManager.isRecording.collectAsState(false)
    // Each emission is given to a new SpeechTextStateCollector wrapping the transform's collector,
    // so nothing kept inside the collector survives from one result to the next. The state is
    // SpeechTextState.empty until the first SpeechTextState is emitted.
    val speechTextState by
    speechManager.speechText
        .transform { SpeechTextStateCollector<ProcessedResult?>(this).emit(it) }
        .collectAsState(initial = SpeechTextState.empty)

    // Partial or final speech text, depending on isSpeechComplete; inserted at the cursor for
    // display or on completion.
    val speechText = speechTextState.speechText
    // The false-to-true edge triggers the final insertion; the true-to-false edge switches the
    // editor into Speech.
    val isSpeechComplete = speechTextState.isSpeechComplete

    // True only when neither recording nor complete. The layouts receive readOnly || isIdle, so
    // the field is read-only while idle.
    val isIdle =
        remember(isRecording, isSpeechComplete) {
            !isRecording && !isSpeechComplete
        }

    // Starts Idle; becomes Speech on the true-to-false edge of isSpeechComplete while focused, and
    // returns to Idle after a final insertion.
    var state by
    remember {
        mutableStateOf<SpeechTextEditorState>(
            SpeechTextEditorState.Idle,
        )
    }

    // While speech is running, the partial speech text is shown at the cursor position
    val displayedTextFieldValue =
        remember(state, textFieldValue, speechText) {
            // Recomputed only when state, the local value or speechText changes. textFieldValue
            // itself is not changed by this step, so partial text only reaches the local value if
            // the field reports an edit.
            when (state) {
                // For example, with text "ab cd", the cursor at 2 and partial speech "xy",
                // insertText is called with those three and its result becomes the shown value.
                SpeechTextEditorState.Speech -> {
                    // Converted to a TextFieldValue so the field can show it directly, with the
                    // selection insertText returns.
                    insertText(
                        textFieldValue.text,
                        textFieldValue.selection,
                        speechText,
                    ).toTextFieldValue()
                }

                // When idle, the field shows the local value unchanged.
                SpeechTextEditorState.Idle -> {
                    textFieldValue
                }
            }
        }

    // Pushes the editor's text to the outside when it differs
    fun syncEditorText() {
        // Compares with outsideText as captured in this composition, so an equal text skips
        // onUpdate and avoids a needless round trip.
        if (textFieldValue.text != outsideText) {
            // Only the text is handed out; the selection stays local.
            onUpdate(textFieldValue.text)
        }
    }

    fun onAnalytics(event: String, properties: Map<String, Any> = emptyMap()) {
        // Logging runs in the composition scope, so events still pending are cancelled when the
        // editor leaves composition. The form and slot keys are added as in logEditorAnalytics.
        scope.launch {
            // Map plus lets the right-hand keys win, so formKey and slotKey replace any same-named
            // entries in properties.
            speechManager.logUserAnalytics(event, properties + mapOf("formKey" to formKey, "slotKey" to slotKey))
        }
    }

    // Replaces only the text and keeps the current selection through copy; also runs on first
    // composition, where the text already matches.
    LaunchedEffect(outsideText) {
        textFieldValue = textFieldValue.copy(text = outsideText)
    }

    // Also keyed on the callback, so a caller passing a new lambda on each recomposition gets the
    // same focus value reported again.
    LaunchedEffect(isFocused, onFocusChange) {
        onFocusChange(isFocused)
    }

    // Losing the focus hands the edited text to the outside
    LaunchedEffectOnChange(isFocused) { previous, current ->
        if (previous && !current) {
            // Runs only on the true-to-false focus edge, not when focus is gained.
            syncEditorText()
        }
    }

    // Closing the keyboard hands the edited text to the outside
    LaunchedEffectOnChange(isKeyboardOpen) { previous, current ->
        if (previous && !current) {
            // Runs only on the open-to-closed edge of the keyboard.
            syncEditorText()
        }
    }

    // Runs on first composition and whenever autoFocus changes; only a true value requests focus.
    LaunchedEffect(autoFocus) {
        if (autoFocus) {
            // Focus is requested through the requester bound to the field inside the chosen
            // layout.
            focusRequester.requestFocus()
        }
    }

    // Keeps the disabled flag as the inverse of the keyboard's visibility, e.g. when the system
    // keyboard closes the flag becomes true.
    LaunchedEffect(isKeyboardOpen) {
        // The open-keyboard action also writes this flag; the next change of isKeyboardOpen
        // overwrites it again.
        isKeyboardDisabled = !isKeyboardOpen
    }

    // Keyed on both values, so it reruns once the open-keyboard action sets disabled to false and
    // pressed to true.
    LaunchedEffect(isKeyboardDisabled, openKeyboardButtonPressed) {
        // Both conditions are needed: pressed alone, while the keyboard is still disabled, waits
        // for a later change.
        if (openKeyboardButtonPressed && !isKeyboardDisabled) {
            // Focuses the field first so the keyboard shown next is attached to it.
            focusRequester.requestFocus()
            // A null controller skips showing, but the flag below is still cleared.
            keyboardController?.show()
            // Clearing the flag ends the request, so later changes of isKeyboardDisabled do not
            // open the keyboard again.
            openKeyboardButtonPressed = false
        }
    }

    // Keyed on the stable editorId, so it registers once and releases only when the editor leaves
    // composition.
    DisposableEffect(editorId) {
        // Needed because the focus effect below is cancelled on leaving composition without
        // running its release branch.
        onDispose {
            // Released under the same editorId that was used to claim the button.
            speechManager.releaseSpeechButton(editorId)
        }
    }

    // Claims the button on gaining focus and releases it on losing focus; also runs once at first
    // composition, releasing while unfocused.
    LaunchedEffect(isFocused, editorId) {
        if (isFocused) {
            // The claim uses this editor's id, so the context can tell which editor currently owns
            // the speech button.
            speechManager.claimSpeechButton(editorId)
        } else {
            // Reached on first composition too, so an editor that starts unfocused releases the
            // button once.
            speechManager.releaseSpeechButton(editorId)
        }
    }

    // Keyboard events are logged only while focused, so an unfocused editor logs nothing when the
    // keyboard opens or closes.
    LaunchedEffectOnChange(isKeyboardOpen) { previous, current ->
        if (isFocused) {
            if (previous && !current) {
                // Closed-to-open and open-to-closed edges map to different events; an unchanged
                // value logs nothing.
                onAnalytics(AnalyticsEvents.KEYBOARD_HIDE)
            }
            if (!previous && current) {
                // Logged only on the closed-to-open edge, and only while this editor is focused.
                onAnalytics(AnalyticsEvents.OPEN_KEYBOARD)
            }
        }
    }

    // Also runs on first composition, so an editor that starts unfocused logs INPUT_BLURRED once.
    LaunchedEffect(isFocused) {
        if (isFocused) {
            // Logged once for each change of isFocused to true.
            onAnalytics(AnalyticsEvents.INPUT_FOCUSED)
        } else {
            // Logged once for each change of isFocused to false, and at first composition when
            // unfocused.
            onAnalytics(AnalyticsEvents.INPUT_BLURRED)
        }
    }

    // Reports the key strokes once typing paused for 2 seconds
    LaunchedEffect(keyboardStrokesRollingCount) {
        // Each change of the count restarts this effect and cancels a pending delay. For example,
        // five quick edits give one report with numKeyStrokes 5 two seconds after the last one.
        if (keyboardStrokesRollingCount > 0) {
            // Cancelled and restarted by any further text-changing edit, so the report waits for a
            // two-second pause.
            delay(2.seconds)
            // Logs the count as it stands after the pause.
            onAnalytics(
                AnalyticsEvents.KEYBOARD_EDIT,
                mapOf("numKeyStrokes" to keyboardStrokesRollingCount),
            )
            // Resetting to 0 restarts the effect once more, which then does nothing because the
            // count is not positive.
            keyboardStrokesRollingCount = 0
        }
    }

    // Acts only while focused; an unfocused editor ignores completion edges entirely.
    LaunchedEffectOnChange(isSpeechComplete) { previous, current ->
        if (isFocused) {
            // The false-to-true edge of isSpeechComplete means a final result is ready to insert.
            if (!previous && current) {
                // Both branches produce a text and a selection that are written back together
                // below.
                val (newText, newSelection) =
                    if (forceNormalization) {
                        // Inserts the final speech text at the current selection before any
                        // normalization.
                        val update = insertText(textFieldValue.text, textFieldValue.selection, speechText)
                        // Suspends inside the effect's coroutine; with normalization the pipeline
                        // transforms the whole merged text, not only the speech part.
                        val normalizedText = finalResultTextPipeline(update.text)
                        // The selection must refer to the normalized text, so it is recalculated.
                        val selection =
                            try {
                                // Maps the cursor from the merged text onto the normalized text,
                                // starting from the end of the inserted speech.
                                val cursorPosition =
                                    correctCursorPositionBasedOnPunctuation(
                                        update.text,
                                        normalizedText,
                                        update.selection.start,
                                    )
                                // A collapsed range, so the result is a plain cursor with no
                                // selection.
                                TextRange(cursorPosition, cursorPosition)
                            } catch (e: Exception) {
                                // The error is logged and the selection from before normalization
                                // is kept.
                                logger.e(e) { "Failed to correct cursor position" }
                                // May point into text that the pipeline has since changed in
                                // length.
                                update.selection
                            }
                        // Pairs the normalized text with the chosen selection for the write below.
                        normalizedText to selection
                    } else {
                        // Without normalization, the pipeline runs only on the speech text, before
                        // insertion.
                        val update =
                            insertText(
                                textFieldValue.text,
                                textFieldValue.selection,
                                finalResultTextPipeline(speechText),
                            )
                        // The insertion result is used as is, with insertText's selection.
                        update.text to update.selection
                    }

                // Logged before the write below, so the position and original length describe the
                // text as it was before the insertion.
                onAnalytics(
                    AnalyticsEvents.SPEECH_INSERTION,
                    mapOf(
                        "insertionLength" to speechText.length,
                        "insertionNumToken" to PreTokenizer.encode(speechText).size,
                        "insertionCharPosition" to textFieldValue.selection.start,
                        "originalTextCharLength" to textFieldValue.text.length,
                    ),
                )
                // copy keeps the composition of the current value and replaces only text and
                // selection.
                textFieldValue = textFieldValue.copy(text = newText, selection = newSelection)
                // Resetting the manager comes after the local write, so the final text is already
                // stored when the speech state is cleared.
                speechManager.reset()
                // Pushes the inserted text out at once instead of waiting for the debounce or
                // blur.
                syncEditorText()
                // The editor goes back to showing the local value directly.
                state = SpeechTextEditorState.Idle
                // Ends this run; the Speech switch below is for a different edge.
                return@LaunchedEffectOnChange
            }
            // Only the true-to-false edge switches to Speech.
            if (previous && !current) {
                // From here on the display shows partial speech text at the cursor.
                state = SpeechTextEditorState.Speech
            }
        }
    }

    // Compared with the displayed value, so partial speech shown during Speech also counts as
    // dirty.
    val isDirty = outsideText != displayedTextFieldValue.text

    // Keyed on the callback too, so a new lambda instance receives the current flag again.
    LaunchedEffect(isDirty, onIsDirtyChange) {
        // Reports the current dirty flag on each change and on first composition.
        onIsDirtyChange(isDirty)
    }

    // rememberUpdatedState keeps the latest lambda, so dispose sees the current syncOnDispose,
    // local text and outsideText rather than values from the first composition.
    val currentOnDispose by rememberUpdatedState {
        // With syncOnDispose false, leaving composition pushes nothing and leaves the dirty flag
        // as it is.
        if (syncOnDispose) {
            // Called before the dirty flag is cleared, so the parent gets the text first.
            syncEditorText()
            // Clears the dirty flag, since the text has just been handed out.
            onIsDirtyChange(false)
        }
    }
    // Keyed on Unit, so the dispose hook is registered once for the editor's lifetime.
    DisposableEffect(Unit) {
        // Runs once when the editor leaves composition.
        onDispose {
            // Reads the holder at dispose time, which gives the lambda from the latest
            // recomposition.
            currentOnDispose()
        }
    }

    // Project helper fed only the text, so selection-only changes do not restart the two-second
    // timer.
    val debouncedTextFieldValue = debouncedValue(textFieldValue.text, 2.seconds)

    // This will be invoked 2 seconds after the textFieldValue is changed
    LaunchedEffect(debouncedTextFieldValue) {
        // Also runs on first composition, where the local text equals outsideText and nothing is
        // sent.
        syncEditorText()
    }

    // Chooses the layout by subtype; each branch passes the same state, differing only in which
    // slots the layouts take.
    when (editorLayout) {
        is SpeechTextEditorLayout.Compact -> {
            // Arguments bind by position to CompactLayout; the value lambda counts only edits that
            // change the text, so a cursor move alone does not count.
            CompactLayout(
                displayedTextFieldValue,
                { newValue: TextFieldValue ->
                    if (newValue.text != textFieldValue.text) {
                        // Counting before the write compares with the old text.
                        keyboardStrokesRollingCount++
                    }
                    // Written whether or not the text changed, so selection moves are kept.
                    textFieldValue = newValue
                },
                { height -> onEditorHeightChange(height.value) },
                isKeyboardDisabled,
                isKeyboardOpen,
                readOnly || isIdle,
                isError,
                isIdle,
                isFocused,
                { isFocused = it.isFocused },
                {
                    // Enabling the keyboard first makes the open-keyboard effect see both changes
                    // together.
                    isKeyboardDisabled = false
                    // The effect keyed on these two flags consumes this request.
                    openKeyboardButtonPressed = true
                },
                {
                    // Disables the keyboard before hiding it; a null controller skips only the
                    // hide.
                    isKeyboardDisabled = true
                    // Hides through the controller if there is one.
                    keyboardController?.hide()
                },
                { syncEditorText() },
                focusRequester,
                editorLayout,
                modifier,
                inputHistoryModifier,
                errorMessage,
                useNativeEditing,
            )
        }

        is SpeechTextEditorLayout.Standard -> {
            // By position StandardLayout receives keyboardEnabled = isKeyboardDisabled,
            // isRecording = isKeyboardOpen, textFieldEnabled = readOnly || isIdle, isLoading =
            // isError, isTranscribing = isIdle and showButtons = isFocused. The three action
            // lambdas fill the start, main and end buttons, and errorMessage fills placeholder
            // with useNativeEditing as readOnly.
            StandardLayout(
                displayedTextFieldValue,
                { newValue: TextFieldValue ->
                    if (newValue.text != textFieldValue.text) {
                        // Counts only edits that change the text, as in the compact branch.
                        keyboardStrokesRollingCount++
                    }
                    // The whole new value is kept, selection included.
                    textFieldValue = newValue
                },
                { height -> onEditorHeightChange(height.value) },
                isKeyboardDisabled,
                isKeyboardOpen,
                readOnly || isIdle,
                isError,
                isIdle,
                isFocused,
                { isFocused = it.isFocused },
                {
                    // Same keyboard-open request as the compact branch.
                    isKeyboardDisabled = false
                    // Consumed by the effect keyed on the disabled and pressed flags.
                    openKeyboardButtonPressed = true
                },
                {
                    // Same keyboard-hide action as the compact branch.
                    isKeyboardDisabled = true
                    // Skipped if there is no controller.
                    keyboardController?.hide()
                },
                { syncEditorText() },
                focusRequester,
                editorLayout,
                modifier,
                inputHistoryModifier,
                errorMessage,
                useNativeEditing,
            )
        }

        is SpeechTextEditorLayout.Separated -> {
            // Caller content is shown over the field only when not idle; when idle an empty slot
            // is passed.
            val separatedContent: @Composable BoxScope.() -> Unit =
                if (isIdle) {
                    {}
                } else {
                    // Used only while not idle.
                    inputText
                }
            // By position SeparatedLayout receives enabled = isKeyboardDisabled, active =
            // isKeyboardOpen, showPlaceholder = isError, showIcon = isIdle and singleLine =
            // isFocused. The open-keyboard lambda fills onSubmit, the hide lambda onCancel and the
            // sync lambda onClear. errorMessage fills placeholder, and modifier is chained with
            // inputHistoryModifier.
            SeparatedLayout(
                displayedTextFieldValue,
                { newValue: TextFieldValue ->
                    if (newValue.text != textFieldValue.text) {
                        // Only text changes are counted.
                        keyboardStrokesRollingCount++
                    }
                    // The new value replaces the local one in full.
                    textFieldValue = newValue
                },
                { height -> onEditorHeightChange(height.value) },
                isKeyboardDisabled,
                isKeyboardOpen,
                readOnly || isIdle,
                isError,
                isIdle,
                isFocused,
                { isFocused = it.isFocused },
                {
                    // Same open request as the other branches.
                    isKeyboardDisabled = false
                    // Picked up by the open-keyboard effect.
                    openKeyboardButtonPressed = true
                },
                {
                    // Same hide action as the other branches.
                    isKeyboardDisabled = true
                    // Safe call, as the controller can be null.
                    keyboardController?.hide()
                },
                { syncEditorText() },
                focusRequester,
                editorLayout,
                errorMessage,
                modifier.then(inputHistoryModifier),
                separatedContent,
                useNativeEditing,
            )
        }

        is SpeechTextEditorLayout.OutlinedSeparated -> {
            // Takes the layout first and gets no height callback, so onEditorHeightChange is never
            // called for this layout; supportingText and singleLine are passed only here.
            OutlinedSeparatedLayout(
                editorLayout,
                displayedTextFieldValue,
                { newValue: TextFieldValue ->
                    if (newValue.text != textFieldValue.text) {
                        // Only text changes are counted.
                        keyboardStrokesRollingCount++
                    }
                    // The new value replaces the local one in full.
                    textFieldValue = newValue
                },
                isKeyboardDisabled,
                isKeyboardOpen,
                readOnly || isIdle,
                isError,
                isIdle,
                isFocused,
                { isFocused = it.isFocused },
                {
                    // Same open request as the other branches.
                    isKeyboardDisabled = false
                    // Picked up by the open-keyboard effect.
                    openKeyboardButtonPressed = true
                },
                {
                    // Same hide action as the other branches.
                    isKeyboardDisabled = true
                    // Safe call, as the controller can be null.
                    keyboardController?.hide()
                },
                { syncEditorText() },
                focusRequester,
                errorMessage,
                supportingText,
                modifier.then(inputHistoryModifier),
                useNativeEditing,
                singleLine,
            )
        }

        // Extended and Outlined belong to the older layout set that no caller builds any more.
        is SpeechTextEditorLayout.Extended, is SpeechTextEditorLayout.Outlined -> Unit
    }
}

// Default no-op callback.
private fun ignoreFloat(f: Float) {
}

// Default no-op callback.
private fun ignoreBoolean(z: Boolean) {
}

// Default no-op callback.
private fun ignoreFlag(z: Boolean) {
}

/**
 * The A, B and C flag readers and writers do the same thing; which one a caller uses has no effect
 * on behaviour.
 */
private fun readFlagA(state: MutableState<Boolean>): Boolean = state.value

private fun writeFlagA(state: MutableState<Boolean>, z: Boolean) {
  state.value = z
}

private fun readFlagB(state: MutableState<Boolean>): Boolean = state.value

private fun writeFlagB(state: MutableState<Boolean>, z: Boolean) {
  state.value = z
}

private fun readFlagC(state: MutableState<Boolean>): Boolean = state.value

private fun writeFlagC(state: MutableState<Boolean>, z: Boolean) {
  state.value = z
}

/**
 * Reads the primitive intValue, so no boxing is involved.
 */
private fun readCounter(state: MutableIntState): Int = state.intValue

private fun writeCounter(state: MutableIntState, i: Int) {
  state.intValue = i
}

/**
 * readState, readTextState and readEditorState return the current value and do not subscribe to
 * anything by themselves.
 */
private fun readState(state: State<Boolean>): Boolean = state.value

private fun readTextState(state: State<SpeechTextState>): SpeechTextState = state.value

private fun readEditorState(state: MutableState<SpeechTextEditorState>): SpeechTextEditorState = state.value

/**
 * Replacing the value triggers recomposition of any readers of this state.
 */
private fun writeEditorState(state: MutableState<SpeechTextEditorState>, next: SpeechTextEditorState) {
  state.value = next
}

/**
 * Registers a dispose hook that releases the speech button using formKey as the id.
 */
private fun editorDisposableEffect(
  context: SpeechTextEditorContext,
  formKey: String,
  scope: DisposableEffectScope,
): DisposableEffectResult = scope.onDispose {
  context.releaseSpeechButton(formKey)
}

/**
 * When syncFlag is set, pushes the text upward if it differs from text and then clears the flag
 * through the callback; a false flag does nothing.
 */
private fun onSyncFlagChanged(
  syncFlag: Boolean,
  onSyncFlagChange: (Boolean) -> Unit,
  text: String,
  onTextChange: (String) -> Unit,
  valueState: MutableState<TextFieldValue>,
) {
  if (syncFlag) {
    // The sync step runs before the flag is cleared.
    syncEditorText(text, onTextChange, valueState)
    // Clearing the flag through the callback means a caller keyed on it will not sync again.
    onSyncFlagChange(false)
  }
}

/**
 * Returns whichever callback the state holds at the moment of the call.
 */
internal fun readCallback(state: State<() -> Unit>): () -> Unit = state.value

// Invokes the latest callback held in the state when the effect leaves composition.
private fun callbackDisposableEffect(state: State<() -> Unit>, scope: DisposableEffectScope): DisposableEffectResult =
  scope.onDispose {
    // Reads the state at dispose time and runs that callback.
    readCallback(state)()
  }

/**
 * Stores the new value and bumps the counter on every call, including selection-only changes,
 * unlike the SpeechTextEditor lambdas that check the text.
 */
private fun onEditorValueChangedA(
  valueState: MutableState<TextFieldValue>,
  syncVersionState: MutableIntState,
  next: TextFieldValue,
) {
  // The value is written before the counter, so anything keyed on the counter sees the new value.
  writeTextValue(valueState, next)
  // Read-then-write increment, e.g. 3 becomes 4.
  writeCounter(syncVersionState, readCounter(syncVersionState) + 1)
}

/**
 * Forwards the raw dp number, e.g. 48.dp becomes 48f.
 */
private fun onDpChangedA(updateFontSize: (Float) -> Unit, dp: Dp) {
  updateFontSize(dp.value)
}

/**
 * Copies the focus flag into the state through writeFlagC.
 */
private fun onFocusChangedA(isFocused: MutableState<Boolean>, state: FocusState) {
  writeFlagC(isFocused, state.isFocused)
}

/**
 * Writes false to fieldFocused and true to keyboardHidden, in that order.
 */
private fun onTapA(
  fieldFocused: MutableState<Boolean>,
  keyboardHidden: MutableState<Boolean>,
) {
  writeFlagA(fieldFocused, false)
  writeFlagB(keyboardHidden, true)
}

/**
 * Writes true to isFocused and then hides the keyboard; with a null controller only the write
 * happens.
 */
private fun onKeyboardHideA(
  keyboardController: SoftwareKeyboardController?,
  isFocused: MutableState<Boolean>,
) {
  writeFlagA(isFocused, true)
  keyboardController?.hide()
}

/**
 * Applies handleBackspace to the current value; a null result leaves the value unchanged and skips
 * the sync. The BACKSPACE event is logged in both cases.
 */
private fun onBackspaceA(
  enabled: Boolean,
  valueState: MutableState<TextFieldValue>,
  text: String,
  onTextChange: (String) -> Unit,
  scope: CoroutineScope,
  context: SpeechTextEditorContext,
  formKey: String,
  slotKey: String,
) {
  // Reads the state twice, once for the text and once for the selection; both reads see the same
  // value here.
  val update = handleBackspace(
    readTextValue(valueState).text,
    readTextValue(valueState).selection,
    enabled,
  )
  // A null update means nothing changed, so the value is not written and nothing is synced.
  if (update != null) {
    // copy keeps the current composition and replaces only the text and selection.
    writeTextValue(
      valueState,
      readTextValue(valueState).copy(
        text = update.text,
        selection = update.selection,
      ),
    )
    // Synced right away, compared against the text passed in.
    syncEditorText(text, onTextChange, valueState)
  }
  // Runs in the given scope and is not awaited.
  logEditorAnalytics(scope, context, formKey, slotKey, AnalyticsEvents.BACKSPACE)
}

/**
 * Same steps as onEditorValueChangedA.
 */
private fun onEditorValueChangedB(
  valueState: MutableState<TextFieldValue>,
  syncVersionState: MutableIntState,
  next: TextFieldValue,
) {
  // The value is written first.
  writeTextValue(valueState, next)
  // Then the counter is bumped by one.
  writeCounter(syncVersionState, readCounter(syncVersionState) + 1)
}

/**
 * Same as onDpChangedA.
 */
private fun onDpChangedB(updateFontSize: (Float) -> Unit, dp: Dp) {
  updateFontSize(dp.value)
}

/**
 * Same as onFocusChangedA.
 */
private fun onFocusChangedB(isFocused: MutableState<Boolean>, state: FocusState) {
  writeFlagC(isFocused, state.isFocused)
}

/**
 * Same writes as onTapA.
 */
private fun onTapB(
  fieldFocused: MutableState<Boolean>,
  keyboardHidden: MutableState<Boolean>,
) {
  writeFlagA(fieldFocused, false)
  writeFlagB(keyboardHidden, true)
}

/**
 * Same steps as onKeyboardHideA.
 */
private fun onKeyboardHideB(
  keyboardController: SoftwareKeyboardController?,
  isFocused: MutableState<Boolean>,
) {
  writeFlagA(isFocused, true)
  keyboardController?.hide()
}

/**
 * Same steps as onBackspaceA.
 */
private fun onBackspaceB(
  enabled: Boolean,
  valueState: MutableState<TextFieldValue>,
  text: String,
  onTextChange: (String) -> Unit,
  scope: CoroutineScope,
  context: SpeechTextEditorContext,
  formKey: String,
  slotKey: String,
) {
  // Same backspace computation as in onBackspaceA.
  val update = handleBackspace(
    readTextValue(valueState).text,
    readTextValue(valueState).selection,
    enabled,
  )
  // A null update skips the write and the sync.
  if (update != null) {
    // The selection from the update is kept along with the text.
    writeTextValue(
      valueState,
      readTextValue(valueState).copy(
        text = update.text,
        selection = update.selection,
      ),
    )
    // Pushes the text out if it differs.
    syncEditorText(text, onTextChange, valueState)
  }
  // Logged whether or not the backspace changed anything.
  logEditorAnalytics(scope, context, formKey, slotKey, AnalyticsEvents.BACKSPACE)
}

/**
 * Same steps as onEditorValueChangedA.
 */
private fun onEditorValueChangedC(
  valueState: MutableState<TextFieldValue>,
  syncVersionState: MutableIntState,
  next: TextFieldValue,
) {
  // The value is written first.
  writeTextValue(valueState, next)
  // Then the counter is bumped by one.
  writeCounter(syncVersionState, readCounter(syncVersionState) + 1)
}

/**
 * Same as onDpChangedA.
 */
private fun onDpChangedC(updateFontSize: (Float) -> Unit, dp: Dp) {
  updateFontSize(dp.value)
}

/**
 * Same as onFocusChangedA.
 */
private fun onFocusChangedC(isFocused: MutableState<Boolean>, state: FocusState) {
  writeFlagC(isFocused, state.isFocused)
}

/**
 * Same writes as onTapA.
 */
private fun onTapC(
  fieldFocused: MutableState<Boolean>,
  keyboardHidden: MutableState<Boolean>,
) {
  writeFlagA(fieldFocused, false)
  writeFlagB(keyboardHidden, true)
}

/**
 * Same steps as onKeyboardHideA.
 */
private fun onKeyboardHideC(
  keyboardController: SoftwareKeyboardController?,
  isFocused: MutableState<Boolean>,
) {
  writeFlagA(isFocused, true)
  keyboardController?.hide()
}

/**
 * Same steps as onBackspaceA.
 */
private fun onBackspaceC(
  enabled: Boolean,
  valueState: MutableState<TextFieldValue>,
  text: String,
  onTextChange: (String) -> Unit,
  scope: CoroutineScope,
  context: SpeechTextEditorContext,
  formKey: String,
  slotKey: String,
) {
  // Same backspace computation as in onBackspaceA.
  val update = handleBackspace(
    readTextValue(valueState).text,
    readTextValue(valueState).selection,
    enabled,
  )
  // A null update skips the write and the sync.
  if (update != null) {
    // Text and selection come from the update.
    writeTextValue(
      valueState,
      readTextValue(valueState).copy(
        text = update.text,
        selection = update.selection,
      ),
    )
    // Pushes the text out if it differs.
    syncEditorText(text, onTextChange, valueState)
  }
  // Logged whether or not the backspace changed anything.
  logEditorAnalytics(scope, context, formKey, slotKey, AnalyticsEvents.BACKSPACE)
}

/**
 * Same steps as onEditorValueChangedA.
 */
private fun onEditorValueChangedD(
  valueState: MutableState<TextFieldValue>,
  syncVersionState: MutableIntState,
  next: TextFieldValue,
) {
  // The value is written first.
  writeTextValue(valueState, next)
  // Then the counter is bumped by one.
  writeCounter(syncVersionState, readCounter(syncVersionState) + 1)
}

/**
 * Same as onFocusChangedA.
 */
private fun onFocusChangedD(isFocused: MutableState<Boolean>, state: FocusState) {
  writeFlagC(isFocused, state.isFocused)
}

/**
 * Same writes as onTapA.
 */
private fun onTapD(
  fieldFocused: MutableState<Boolean>,
  keyboardHidden: MutableState<Boolean>,
) {
  writeFlagA(fieldFocused, false)
  writeFlagB(keyboardHidden, true)
}

/**
 * Same steps as onKeyboardHideA.
 */
private fun onKeyboardHideD(
  keyboardController: SoftwareKeyboardController?,
  isFocused: MutableState<Boolean>,
) {
  writeFlagA(isFocused, true)
  keyboardController?.hide()
}

/**
 * Same steps as onBackspaceA.
 */
private fun onBackspaceD(
  enabled: Boolean,
  valueState: MutableState<TextFieldValue>,
  text: String,
  onTextChange: (String) -> Unit,
  scope: CoroutineScope,
  context: SpeechTextEditorContext,
  formKey: String,
  slotKey: String,
) {
  // Same backspace computation as in onBackspaceA.
  val update = handleBackspace(
    readTextValue(valueState).text,
    readTextValue(valueState).selection,
    enabled,
  )
  // A null update skips the write and the sync.
  if (update != null) {
    // Text and selection come from the update.
    writeTextValue(
      valueState,
      readTextValue(valueState).copy(
        text = update.text,
        selection = update.selection,
      ),
    )
    // Pushes the text out if it differs.
    syncEditorText(text, onTextChange, valueState)
  }
  // Logged whether or not the backspace changed anything.
  logEditorAnalytics(scope, context, formKey, slotKey, AnalyticsEvents.BACKSPACE)
}

/**
 * Every helper above reads the text value through here.
 */
private fun readTextValue(state: MutableState<TextFieldValue>): TextFieldValue = state.value

/**
 * Every helper above writes the text value through here.
 */
private fun writeTextValue(state: MutableState<TextFieldValue>, value: TextFieldValue) {
  state.value = value
}

// Logs an analytics event in the background, tagged with the form and slot keys when present.
private fun logEditorAnalytics(
  scope: CoroutineScope,
  context: SpeechTextEditorContext,
  formKey: String,
  slotKey: String,
  event: String,
  data: Map<String, Any> = emptyMap(),
) {
  // Launched and not awaited, so the caller goes on at once; the job ends if the scope is
  // cancelled.
  scope.launch {
    // Both keys are non-null Strings here, so the filter keeps both entries.
    val overrides = mapOf(
      "formKey" to formKey,
      "slotKey" to slotKey,
    ).filterValuesNotNull()
    // The overrides are on the right of plus, so formKey and slotKey replace same-named keys in
    // data.
    context.logUserAnalytics(event, data + overrides)
  }
}

// Reports the editor's text upward only when it differs from the given text.
private fun syncEditorText(
  text: String,
  onTextChange: (String) -> Unit,
  valueState: MutableState<TextFieldValue>,
) {
  // Skips the callback when the texts are equal, so repeated syncs of the same text send nothing.
  if (readTextValue(valueState).text != text) {
    // Sends only the text; the selection stays in the state.
    onTextChange(readTextValue(valueState).text)
  }
}

/**
 * Lays out a Material TextField with an optional loading block over it, a mic button in the
 * bottom-end corner, a spinner while transcribing, and delete and send buttons straddling the
 * bottom edge. A tap on the outer Box clears focus. The field reports its height including its
 * padding.
 */
@Composable
fun StandardLayout(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    onHeightChange: (Dp) -> Unit,
    keyboardEnabled: Boolean,
    isRecording: Boolean,
    textFieldEnabled: Boolean,
    isLoading: Boolean,
    isTranscribing: Boolean,
    showButtons: Boolean,
    onFocusChange: (FocusState) -> Unit,
    onStartButtonClick: () -> Unit,
    onMainButtonClick: () -> Unit,
    onEndButtonClick: () -> Unit,
    requester: FocusRequester,
    layout: SpeechTextEditorLayout.Standard,
    modifier: Modifier = Modifier,
    textFieldModifier: Modifier = Modifier,
    placeholder: String? = null,
    readOnly: Boolean = false,
) {
    // Used to convert the field's pixel height to dp.
    val density = LocalDensity.current
    // Shared by the outer tap handler and the Done action.
    val focusManager = LocalFocusManager.current
    // Half the button size places the bottom button row and the spinner, e.g. a 48 dp button gives
    // 24 dp.
    val halfButtonSize = layout.buttonSize / 2
    // Throttles the end button so quick double taps fire once.
    val endButtonDebounce = 200.milliseconds

    // pointerInput is keyed on Unit, so the tap detector is installed once and not restarted on
    // recomposition.
    Box(
        modifier =
            modifier.pointerInput(Unit) {
                // Clears focus on a tap on the outer Box.
                detectTapGestures(onTap = { focusManager.clearFocus() })
            }
    ) {
        // The buttons below are aligned within this Box, so they take its size from the field.
        Box {
            // Holds the loading block and the field together so they overlap.
            Box {
                // Composed before the field, but its zIndex of 10 still draws it on top.
                if (isLoading) {
                    // Uses the field's padding so the block lines up with the text area.
                    LoadingBox(layout.textFieldPadding)
                }
                // The keyboard stays closed while the field is read-only or the keyboard is not enabled
                TextFieldDisableKeyboardWrapper(readOnly || !keyboardEnabled) {
                    // onSizeChanged comes before padding in the chain, so the reported height
                    // includes textFieldPadding. readOnly follows isLoading, and a placeholder is
                    // composed only for a non-null string.
                    TextField(
                        value = value,
                        onValueChange = onValueChange,
                        modifier =
                            textFieldModifier
                                .fillMaxWidth()
                                .focusRequester(requester)
                                .onFocusChanged(onFocusChange)
                                .onSizeChanged { size ->
                                    onHeightChange(with(density) { size.height.toDp() })
                                }
                                .padding(layout.textFieldPadding),
                        enabled = textFieldEnabled,
                        readOnly = isLoading,
                        placeholder = placeholder?.let { text -> { Text(text) } },
                        keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
                    )
                }
            }

            // Receives isRecording && showButtons as its first argument and is inset 12 dp from
            // the bottom-end corner; its surface colour is 40 percent opaque.
            SpeechTextEditorButton(
                isRecording && showButtons,
                onMainButtonClick,
                layout.buttonSize,
                Modifier.align(Alignment.BottomEnd).offset((-12).dp, (-12).dp),
                containerColor = MaterialTheme.daldaroColors.surface.copy(alpha = 0.4f),
                shape = CircleShape,
            ) {
                // The mic icon is half the button size, so it sits inside the round button with a
                // margin.
                Icon(
                    Icons.Filled.Mic,
                    contentDescription = null,
                    modifier = Modifier.size(layout.buttonSize / 2),
                )
            }

            // Shown only while transcribing and not recording, so it never appears together with
            // an active recording.
            if (isTranscribing && !isRecording) {
                // Placed using the half button size, e.g. with a 48 dp button the end padding is
                // 12 dp plus S24 and the bottom padding is S8 plus 24 dp.
                CircularProgressIndicator(
                    modifier =
                        Modifier.align(Alignment.BottomEnd)
                            .padding(
                                end = halfButtonSize / 2 + Space.S24,
                                bottom = Space.S8 + halfButtonSize,
                            )
                            .requiredSize(16.dp),
                    color = MaterialTheme.daldaroColors.primaryAccent,
                    strokeWidth = 1.75.dp,
                )
            }

            // Offset down by half the button size, so the buttons' centres sit on the Box's bottom
            // edge.
            Row(
                modifier =
                    Modifier.align(Alignment.BottomCenter)
                        .fillMaxWidth()
                        .padding(horizontal = Space.S20, vertical = 0.dp)
                        .offset(y = halfButtonSize)
            ) {
                // Enabled only when buttons are shown, no recording runs and readOnly is false; it
                // calls onStartButtonClick.
                SpeechTextEditorButton(
                    showButtons && !isRecording && !readOnly,
                    onStartButtonClick,
                    layout.buttonSize,
                    shape = CircleShape,
                ) {
                    // Delete glyph at half the button size, with no content description.
                    Icon(
                        Icons.Filled.Delete,
                        contentDescription = null,
                        modifier = Modifier.size(layout.buttonSize / 2),
                    )
                }
                // The weighted spacer pushes the two buttons to opposite ends of the row.
                Spacer(Modifier.weight(1f))
                // Same enable rule as the start button, plus the 200 ms debounce.
                SpeechTextEditorButton(
                    showButtons && !isRecording && !readOnly,
                    onEndButtonClick,
                    layout.buttonSize,
                    shape = CircleShape,
                    debounceDuration = endButtonDebounce,
                ) {
                    // Send glyph at half the button size, with no content description.
                    Icon(
                        Icons.Filled.Send,
                        contentDescription = null,
                        modifier = Modifier.size(layout.buttonSize / 2),
                    )
                }
            }
        }
    }
}
