package de.daldaro.core.mobile.speech.editor

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Dp

import de.daldaro.core.mobile.speech.editor.utils.handleBackspace
import de.daldaro.core.shared.util.filterValuesNotNull

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Default no-op callback.
private fun ignoreFloat(f: Float) {
}

// Default no-op callback.
private fun ignoreBoolean(z: Boolean) {
}

// Default no-op callback.
private fun ignoreFlag(z: Boolean) {
}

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

private fun readCounter(state: MutableIntState): Int = state.intValue

private fun writeCounter(state: MutableIntState, i: Int) {
  state.intValue = i
}

private fun readState(state: State<Boolean>): Boolean = state.value

private fun readTextState(state: State<SpeechTextState>): SpeechTextState = state.value

private fun readEditorState(state: MutableState<SpeechTextEditorState>): SpeechTextEditorState = state.value

private fun writeEditorState(state: MutableState<SpeechTextEditorState>, next: SpeechTextEditorState) {
  state.value = next
}

private fun editorDisposableEffect(
  context: SpeechTextEditorContext,
  formKey: String,
  scope: DisposableEffectScope,
): DisposableEffectResult = scope.onDispose {
  // Leaving composition drops this editor's registration under its form key.
  context.unregisterEditor(formKey)
}

private fun onSyncFlagChanged(
  syncFlag: Boolean,
  onSyncFlagChange: (Boolean) -> Unit,
  text: String,
  onTextChange: (String) -> Unit,
  valueState: MutableState<TextFieldValue>,
) {
  // A false flag does nothing; a true flag triggers one sync and is reset so the request is
  // handled once.
  if (syncFlag) {
    syncEditorText(text, onTextChange, valueState)
    onSyncFlagChange(false)
  }
}

internal fun readCallback(state: State<() -> Unit>): () -> Unit = state.value

// Invokes the latest callback held in the state when the effect leaves composition.
private fun callbackDisposableEffect(state: State<() -> Unit>, scope: DisposableEffectScope): DisposableEffectResult =
  scope.onDispose {
    readCallback(state)()
  }

private fun onEditorValueChangedA(
  valueState: MutableState<TextFieldValue>,
  syncVersionState: MutableIntState,
  next: TextFieldValue,
) {
  writeTextValue(valueState, next)
  // The counter rises on every change, even one that keeps the same text, so anything keyed on it
  // sees each edit.
  writeCounter(syncVersionState, readCounter(syncVersionState) + 1)
}

private fun onDpChangedA(updateFontSize: (Float) -> Unit, dp: Dp) {
  // The callback receives the raw dp number, not pixels; for example, 16.dp is passed as 16f.
  updateFontSize(dp.value)
}

private fun onFocusChangedA(isFocused: MutableState<Boolean>, state: FocusState) {
  // This mirrors the focus system's current state on every change.
  writeFlagC(isFocused, state.isFocused)
}

private fun onTapA(
  fieldFocused: MutableState<Boolean>,
  keyboardHidden: MutableState<Boolean>,
) {
  // A tap clears this flag and marks the keyboard as hidden, in that order.
  writeFlagA(fieldFocused, false)
  writeFlagB(keyboardHidden, true)
}

private fun onKeyboardHideA(
  keyboardController: SoftwareKeyboardController?,
  isFocused: MutableState<Boolean>,
) {
  // The flag is set before hiding; with no controller only the flag changes.
  writeFlagA(isFocused, true)
  keyboardController?.hide()
}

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
  // A null result leaves the field untouched, but the backspace is still logged below.
  val update = handleBackspace(
    readTextValue(valueState).text,
    readTextValue(valueState).selection,
    enabled,
  )
  if (update != null) {
    // The copy keeps the value's other fields and replaces only the text and the selection.
    writeTextValue(
      valueState,
      readTextValue(valueState).copy(
        text = update.text,
        selection = update.selection,
      ),
    )
    // This runs after the write so the caller receives the text as it is after the backspace.
    syncEditorText(text, onTextChange, valueState)
  }
  logEditorAnalytics(scope, context, formKey, slotKey, AnalyticsEvents.BACKSPACE)
}

private fun onEditorValueChangedB(
  valueState: MutableState<TextFieldValue>,
  syncVersionState: MutableIntState,
  next: TextFieldValue,
) {
  // The counter rises on every change, as in onEditorValueChangedA.
  writeTextValue(valueState, next)
  writeCounter(syncVersionState, readCounter(syncVersionState) + 1)
}

private fun onDpChangedB(updateFontSize: (Float) -> Unit, dp: Dp) {
  updateFontSize(dp.value)
}

private fun onFocusChangedB(isFocused: MutableState<Boolean>, state: FocusState) {
  writeFlagC(isFocused, state.isFocused)
}

private fun onTapB(
  fieldFocused: MutableState<Boolean>,
  keyboardHidden: MutableState<Boolean>,
) {
  writeFlagA(fieldFocused, false)
  writeFlagB(keyboardHidden, true)
}

private fun onKeyboardHideB(
  keyboardController: SoftwareKeyboardController?,
  isFocused: MutableState<Boolean>,
) {
  writeFlagA(isFocused, true)
  keyboardController?.hide()
}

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
  // This has the same backspace handling as onBackspaceA: a null update still logs the event.
  val update = handleBackspace(
    readTextValue(valueState).text,
    readTextValue(valueState).selection,
    enabled,
  )
  if (update != null) {
    writeTextValue(
      valueState,
      readTextValue(valueState).copy(
        text = update.text,
        selection = update.selection,
      ),
    )
    syncEditorText(text, onTextChange, valueState)
  }
  logEditorAnalytics(scope, context, formKey, slotKey, AnalyticsEvents.BACKSPACE)
}

private fun onEditorValueChangedC(
  valueState: MutableState<TextFieldValue>,
  syncVersionState: MutableIntState,
  next: TextFieldValue,
) {
  // The counter rises on every change, as in onEditorValueChangedA.
  writeTextValue(valueState, next)
  writeCounter(syncVersionState, readCounter(syncVersionState) + 1)
}

private fun onDpChangedC(updateFontSize: (Float) -> Unit, dp: Dp) {
  updateFontSize(dp.value)
}

private fun onFocusChangedC(isFocused: MutableState<Boolean>, state: FocusState) {
  writeFlagC(isFocused, state.isFocused)
}

private fun onTapC(
  fieldFocused: MutableState<Boolean>,
  keyboardHidden: MutableState<Boolean>,
) {
  writeFlagA(fieldFocused, false)
  writeFlagB(keyboardHidden, true)
}

private fun onKeyboardHideC(
  keyboardController: SoftwareKeyboardController?,
  isFocused: MutableState<Boolean>,
) {
  writeFlagA(isFocused, true)
  keyboardController?.hide()
}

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
  // This has the same backspace handling as onBackspaceA: a null update still logs the event.
  val update = handleBackspace(
    readTextValue(valueState).text,
    readTextValue(valueState).selection,
    enabled,
  )
  if (update != null) {
    writeTextValue(
      valueState,
      readTextValue(valueState).copy(
        text = update.text,
        selection = update.selection,
      ),
    )
    syncEditorText(text, onTextChange, valueState)
  }
  logEditorAnalytics(scope, context, formKey, slotKey, AnalyticsEvents.BACKSPACE)
}

private fun onEditorValueChangedD(
  valueState: MutableState<TextFieldValue>,
  syncVersionState: MutableIntState,
  next: TextFieldValue,
) {
  // The counter rises on every change, as in onEditorValueChangedA.
  writeTextValue(valueState, next)
  writeCounter(syncVersionState, readCounter(syncVersionState) + 1)
}

private fun onFocusChangedD(isFocused: MutableState<Boolean>, state: FocusState) {
  writeFlagC(isFocused, state.isFocused)
}

private fun onTapD(
  fieldFocused: MutableState<Boolean>,
  keyboardHidden: MutableState<Boolean>,
) {
  writeFlagA(fieldFocused, false)
  writeFlagB(keyboardHidden, true)
}

private fun onKeyboardHideD(
  keyboardController: SoftwareKeyboardController?,
  isFocused: MutableState<Boolean>,
) {
  writeFlagA(isFocused, true)
  keyboardController?.hide()
}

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
  // This has the same backspace handling as onBackspaceA: a null update still logs the event.
  val update = handleBackspace(
    readTextValue(valueState).text,
    readTextValue(valueState).selection,
    enabled,
  )
  if (update != null) {
    writeTextValue(
      valueState,
      readTextValue(valueState).copy(
        text = update.text,
        selection = update.selection,
      ),
    )
    syncEditorText(text, onTextChange, valueState)
  }
  logEditorAnalytics(scope, context, formKey, slotKey, AnalyticsEvents.BACKSPACE)
}

private fun readTextValue(state: MutableState<TextFieldValue>): TextFieldValue = state.value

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
  // Logging runs in a coroutine, so the caller never waits for it, and any failure surfaces in
  // this scope rather than at the call site.
  scope.launch {
    val overrides = mapOf(
      "formKey" to formKey,
      "slotKey" to slotKey,
    ).filterValuesNotNull()
    // On a key clash the form and slot keys replace entries of the same name in data, because the
    // right-hand map wins in Map plus.
    context.logUserAnalytics(event, data + overrides)
  }
}

// Reports the editor's text upward only when it differs from the given text.
private fun syncEditorText(
  text: String,
  onTextChange: (String) -> Unit,
  valueState: MutableState<TextFieldValue>,
) {
  // Reports only when the text really differs, so an unchanged value is never echoed back to the
  // caller.
  if (readTextValue(valueState).text != text) {
    onTextChange(readTextValue(valueState).text)
  }
}
