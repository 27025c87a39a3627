@file:JvmName("SpeechTextEditorKt")

package de.daldaro.core.mobile.speech.editor

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import de.daldaro.core.mobile.speech.editor.utils.TextFieldDisableKeyboardWrapper
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.utils.plus
import de.daldaro.core.mobile.util.LaunchedEffectOnChange
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

// Content of the native editing preview of the outlined separated layout.
@Composable
private fun OutlinedSeparatedTextEditorNativeEditingPreviewContent(state: MutableState<TextFieldValue>) {
  Box(
    modifier = Modifier.background(color = MaterialTheme.daldaroColors.surface),
    contentAlignment = Alignment.TopStart,
  ) {
    // Edits are written back into the state so the preview stays interactive.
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
  val density: Density = LocalDensity.current
  val focusManager: FocusManager = LocalFocusManager.current
  val focusDebounce: Duration = 200.milliseconds
  // The separated layout's extra bottom padding is added on top of the uniform inner padding,
  // never in its place.
  val textFieldPadding: PaddingValues = PaddingValues(all = Space.s12).plus(PaddingValues(bottom = separated.extraBottomPadding))
  // Leaving the active state drops the focus unless the text is edited natively.
  LaunchedEffectOnChange(active) { _, isActive ->
    if (!isActive && !nativeTextEditing) {
      focusManager.clearFocus()
    }
  }
  val decorationBox: @Composable (innerTextField: @Composable () -> Unit) -> Unit = { innerTextField ->
    SeparatedLayoutDecorationBox(
      innerTextField,
      {
        // The placeholder shows only when requested, the text is empty and a placeholder string
        // exists; a null placeholder shows nothing.
        if (showPlaceholder && value.text.isEmpty() && placeholder != null) {
          Text(text = placeholder)
        }
      },
      {},
      {},
      {
        separatedLayoutTrailing(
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
  // The keyboard stays suppressed both while editing natively and while disabled, but the field is
  // still composed, so focus and layout callbacks keep firing.
  TextFieldDisableKeyboardWrapper(nativeTextEditing || !enabled) {
    // Done clears focus with force so it drops even when a focused element would otherwise keep
    // it.
    BasicTextField(
      value = value,
      onValueChange = onValueChange,
      modifier = modifier.onFocusChanged(onFocusChanged = onFocusChanged).focusRequester(focusRequester = requester).onGloballyPositioned { layoutCoordinates: LayoutCoordinates ->
        val heightDp: Dp = with(receiver = density) {
          // The height arrives in pixels and is converted with the current density, e.g. 96 px at
          // density 2 gives 48 dp.
          layoutCoordinates.size.height.toDp()
        }
        // This runs on every layout pass that repositions the field, so callers get repeated
        // height reports, not just one on a size change.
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
