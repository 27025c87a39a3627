package de.daldaro.core.mobile.speech.editor

import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Reads are tracked, so only readers recompose on change.
 */
val LocalSpeechTextEditorContext = compositionLocalOf { SpeechTextEditorContext() }

/**
 * Static local: changing it recomposes everything under the provider.
 */
val LocalSpeechTextEditorNativeEditing = staticCompositionLocalOf { false }
