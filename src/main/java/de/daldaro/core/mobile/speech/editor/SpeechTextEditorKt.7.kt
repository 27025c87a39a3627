package de.daldaro.core.mobile.speech.editor

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import de.daldaro.core.mobile.speech.editor.utils.correctCursorPositionBasedOnPunctuation
import de.daldaro.core.mobile.speech.editor.utils.insertText
import de.daldaro.core.mobile.util.LaunchedEffectOnChange
import de.daldaro.core.mobile.util.debouncedValue
import de.daldaro.core.mobile.util.isKeyboardOpen
import de.daldaro.core.shared.util.logger
import de.daldaro.core.shared.util.uuid
import de.daldaro.tokenization.PreTokenizer
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.seconds

/**
 * Reading this without a provider throws, so the default speechManager parameter needs a provided
 * context.
 */
public val LocalSpeechTextEditorContext: ProvidableCompositionLocal<SpeechTextEditorContext> =
    compositionLocalOf {
        throw IllegalStateException(
            "SpeechTextEditorContext not provided",
        )
    }

public val LocalSpeechTextEditorNativeEditing: ProvidableCompositionLocal<Boolean> =
    staticCompositionLocalOf { true }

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
    val logger = logger("SpeechTextEditor")
    val scope = rememberCoroutineScope()
    val editorId = remember { uuid() }
    var textFieldValue by remember { mutableStateOf(TextFieldValue(text = outsideText)) }

    val focusRequester = remember { FocusRequester() }
    val keyboardController = LocalSoftwareKeyboardController.current
    val useNativeEditing = LocalSpeechTextEditorNativeEditing.current
    var isKeyboardDisabled by remember { mutableStateOf(true) }
    var openKeyboardButtonPressed by remember { mutableStateOf(false) }
    var isFocused by remember { mutableStateOf(false) }
    var keyboardStrokesRollingCount by remember { mutableIntStateOf(0) }

    val isKeyboardOpen = isKeyboardOpen()

    val isRecording by speechManager.isRecording.collectAsState(false)
    val speechTextState by
    speechManager.speechText
        .map {
            it
        }
        .collectAsState(initial = SpeechTextState.empty)

    val speechText = speechTextState.speechText
    val isSpeechComplete = speechTextState.isSpeechComplete

    // This is true when neither recording nor a final result is pending, and it is passed below as
    // part of the read-only flag.
    val isIdle =
        remember(isRecording, isSpeechComplete) {
            !isRecording && !isSpeechComplete
        }

    var state by
    remember {
        mutableStateOf<SpeechTextEditorState>(
            SpeechTextEditorState.Idle,
        )
    }

    // While speech is running, the partial speech text is shown at the cursor position
    val displayedTextFieldValue =
        remember(state, textFieldValue, speechText) {
            when (state) {
                // Partial speech is only shown, never written into textFieldValue, so
                // syncEditorText never pushes it to the outside.
                SpeechTextEditorState.Speech -> {
                    insertText(
                        textFieldValue.text,
                        textFieldValue.selection,
                        speechText,
                    ).toTextFieldValue()
                }

                SpeechTextEditorState.Idle -> {
                    textFieldValue
                }
            }
        }

    // Pushes the editor's text to the outside when it differs
    fun syncEditorText() {
        // Focus loss, keyboard close, debounce, dispose and speech insertion can all call this,
        // and the check keeps them from repeating an unchanged update.
        if (textFieldValue.text != outsideText) {
            onUpdate(textFieldValue.text)
        }
    }

    fun onAnalytics(event: String, properties: Map<String, Any> = emptyMap()) {
        // trackEvent runs in the composition scope, so events still pending are cancelled when the
        // editor leaves composition.
        scope.launch {
            speechManager.trackEvent(formKey, slotKey, event, properties)
        }
    }

    LaunchedEffect(outsideText) {
        // copy keeps the selection, so an outside update does not move the cursor. On first
        // composition the text is already equal.
        textFieldValue = textFieldValue.copy(text = outsideText)
    }

    // A new onFocusChange instance reports the current focus again.
    LaunchedEffect(isFocused, onFocusChange) {
        onFocusChange(isFocused)
    }

    // Losing the focus hands the edited text to the outside
    LaunchedEffectOnChange(isFocused) { previous, current ->
        if (previous && !current) {
            syncEditorText()
        }
    }

    // Closing the keyboard hands the edited text to the outside
    LaunchedEffectOnChange(isKeyboardOpen) { previous, current ->
        if (previous && !current) {
            syncEditorText()
        }
    }

    LaunchedEffect(autoFocus) {
        // Focus is requested on first composition and whenever autoFocus turns true.
        if (autoFocus) {
            focusRequester.requestFocus()
        }
    }

    // The disabled flag follows the system keyboard, so closing it by other means also disables it
    // here.
    LaunchedEffect(isKeyboardOpen) {
        isKeyboardDisabled = !isKeyboardOpen
    }

    // The button press only takes effect once the keyboard is no longer disabled. The flag is
    // cleared here so that a press focuses and shows the keyboard once.
    LaunchedEffect(isKeyboardDisabled, openKeyboardButtonPressed) {
        if (openKeyboardButtonPressed && !isKeyboardDisabled) {
            focusRequester.requestFocus()
            keyboardController?.show()
            openKeyboardButtonPressed = false
        }
    }

    // This releases the button when the editor leaves composition, even while it is still focused.
    DisposableEffect(editorId) {
        onDispose {
            speechManager.releaseSpeechButton(editorId)
        }
    }

    // The speech button belongs to the focused editor and is given up on blur.
    LaunchedEffect(isFocused, editorId) {
        if (isFocused) {
            speechManager.claimSpeechButton(editorId)
        } else {
            speechManager.releaseSpeechButton(editorId)
        }
    }

    LaunchedEffectOnChange(isKeyboardOpen) { previous, current ->
        if (isFocused) {
            if (previous && !current) {
                onAnalytics(AnalyticsEvents.KEYBOARD_HIDE)
            }
            if (!previous && current) {
                onAnalytics(AnalyticsEvents.OPEN_KEYBOARD)
            }
        }
    }

    LaunchedEffect(isFocused) {
        if (isFocused) {
            onAnalytics(AnalyticsEvents.INPUT_FOCUSED)
        } else {
            onAnalytics(AnalyticsEvents.INPUT_BLURRED)
        }
    }

    // Reports the key strokes once typing paused for 2 seconds
    LaunchedEffect(keyboardStrokesRollingCount) {
        if (keyboardStrokesRollingCount > 0) {
            delay(2.seconds)
            onAnalytics(
                AnalyticsEvents.KEYBOARD_EDIT,
                mapOf("numKeyStrokes" to keyboardStrokesRollingCount),
            )
            keyboardStrokesRollingCount = 0
        }
    }

    // Several editors can share one speechManager, so only the focused one reacts. A false-to-true
    // change inserts the final result; a true-to-false change goes back to showing partial text at
    // the cursor.
    LaunchedEffectOnChange(isSpeechComplete) { previous, current ->
        if (isFocused) {
            if (!previous && current) {
                val (newText, newSelection) =
                    if (forceNormalization) {
                        // The pipeline runs over the whole text with the speech inserted, which
                        // can change lengths before the cursor, so the cursor is derived again. If
                        // that fails, the cursor from the raw insertion is kept.
                        val update = insertText(textFieldValue.text, textFieldValue.selection, speechText)
                        val normalizedText = finalResultTextPipeline(update.text)
                        val selection =
                            try {
                                val cursorPosition =
                                    correctCursorPositionBasedOnPunctuation(
                                        update.text,
                                        normalizedText,
                                        update.selection.start,
                                    )
                                TextRange(cursorPosition, cursorPosition)
                            } catch (e: Exception) {
                                logger.e(e) { "Failed to correct cursor position" }
                                update.selection
                            }
                        normalizedText to selection
                    } else {
                        // Without normalization, the pipeline sees only the spoken text and the
                        // surrounding text stays as typed.
                        val update =
                            insertText(
                                textFieldValue.text,
                                textFieldValue.selection,
                                finalResultTextPipeline(speechText),
                            )
                        update.text to update.selection
                    }

                // This runs before the assignment below, so position and original length describe
                // the text before the insertion.
                onAnalytics(
                    AnalyticsEvents.SPEECH_INSERTION,
                    mapOf(
                        "insertionLength" to speechText.length,
                        "insertionNumToken" to PreTokenizer.encode(speechText).size,
                        "insertionCharPosition" to textFieldValue.selection.start,
                        "originalTextCharLength" to textFieldValue.text.length,
                    ),
                )
                // The order matters: store the text, reset the manager, push the result out at
                // once instead of waiting for the debounce, then leave the Speech state.
                textFieldValue = textFieldValue.copy(text = newText, selection = newSelection)
                speechManager.reset()
                syncEditorText()
                state = SpeechTextEditorState.Idle
                return@LaunchedEffectOnChange
            }
            if (previous && !current) {
                state = SpeechTextEditorState.Speech
            }
        }
    }

    // This compares the displayed text, so partial speech that has not been inserted yet already
    // counts as dirty.
    val isDirty = outsideText != displayedTextFieldValue.text

    LaunchedEffect(isDirty, onIsDirtyChange) {
        onIsDirtyChange(isDirty)
    }

    // rememberUpdatedState lets the single dispose below use the latest syncOnDispose, outsideText
    // and onUpdate instead of those from the first composition.
    val currentOnDispose by rememberUpdatedState {
        if (syncOnDispose) {
            syncEditorText()
            // After the text was pushed out, the editor no longer differs from the outside.
            onIsDirtyChange(false)
        }
    }
    DisposableEffect(Unit) {
        onDispose {
            currentOnDispose()
        }
    }

    val debouncedTextFieldValue = debouncedValue(textFieldValue.text, 2.seconds)

    // This will be invoked 2 seconds after the textFieldValue is changed
    LaunchedEffect(debouncedTextFieldValue) {
        syncEditorText()
    }

    when (editorLayout) {
        is SpeechTextEditorLayout.Compact -> {
            // Only text changes count as key strokes; cursor or selection moves do not. The other
            // layouts do the same.
            CompactLayout(
                displayedTextFieldValue,
                { newValue: TextFieldValue ->
                    if (newValue.text != textFieldValue.text) {
                        keyboardStrokesRollingCount++
                    }
                    textFieldValue = newValue
                },
                { height -> onEditorHeightChange(height) },
                isKeyboardDisabled,
                isKeyboardOpen,
                readOnly || isIdle,
                isError,
                isIdle,
                isFocused,
                { isFocused = it },
                {
                    isKeyboardDisabled = false
                    openKeyboardButtonPressed = true
                },
                {
                    // The keyboard stays disabled until the open-keyboard button is pressed or the
                    // system keyboard opens again.
                    isKeyboardDisabled = true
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
            StandardLayout(
                displayedTextFieldValue,
                { newValue: TextFieldValue ->
                    if (newValue.text != textFieldValue.text) {
                        keyboardStrokesRollingCount++
                    }
                    textFieldValue = newValue
                },
                { height -> onEditorHeightChange(height) },
                isKeyboardDisabled,
                isKeyboardOpen,
                readOnly || isIdle,
                isError,
                isIdle,
                isFocused,
                { isFocused = it },
                {
                    isKeyboardDisabled = false
                    openKeyboardButtonPressed = true
                },
                {
                    isKeyboardDisabled = true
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
            // The extra input content is shown only while speech is recording or pending.
            val separatedContent: @Composable BoxScope.() -> Unit =
                if (isIdle) {
                    {}
                } else {
                    inputText
                }
            SeparatedLayout(
                displayedTextFieldValue,
                { newValue: TextFieldValue ->
                    if (newValue.text != textFieldValue.text) {
                        keyboardStrokesRollingCount++
                    }
                    textFieldValue = newValue
                },
                { height -> onEditorHeightChange(height) },
                isKeyboardDisabled,
                isKeyboardOpen,
                readOnly || isIdle,
                isError,
                isIdle,
                isFocused,
                { isFocused = it },
                {
                    isKeyboardDisabled = false
                    openKeyboardButtonPressed = true
                },
                {
                    isKeyboardDisabled = true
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
            OutlinedSeparatedLayout(
                editorLayout,
                displayedTextFieldValue,
                { newValue: TextFieldValue ->
                    if (newValue.text != textFieldValue.text) {
                        keyboardStrokesRollingCount++
                    }
                    textFieldValue = newValue
                },
                isKeyboardDisabled,
                isKeyboardOpen,
                readOnly || isIdle,
                isError,
                isIdle,
                isFocused,
                { isFocused = it },
                {
                    isKeyboardDisabled = false
                    openKeyboardButtonPressed = true
                },
                {
                    isKeyboardDisabled = true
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
    }
}
