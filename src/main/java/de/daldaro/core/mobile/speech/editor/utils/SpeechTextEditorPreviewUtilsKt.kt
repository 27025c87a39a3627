/*
 * Wraps content in a CompositionLocalProvider that supplies a no-op SpeechTextEditorContext
 * through LocalSpeechTextEditorContext. This lets composables that read that local run without a
 * live speech session. The context always reports not recording and emits one empty
 * ProcessedResult. Its button, analytics and reset calls do nothing.
 */
@file:JvmName("SpeechTextEditorPreviewUtilsKt")

package de.daldaro.core.mobile.speech.editor.utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import de.daldaro.core.mobile.speech.editor.LocalSpeechTextEditorContext
import de.daldaro.core.mobile.speech.editor.SpeechTextEditorContext
import de.daldaro.core.shared.speech.session.ProcessedResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

@Composable
fun DummySpeechTextEditorCompositionLocalProvider(content: @Composable () -> Unit) {
    // remember keeps one context instance across recompositions, so the provided value stays
    // stable.
    val context = remember {
        object : SpeechTextEditorContext {
            override val isRecording: Flow<Boolean> = flowOf(false)
            override val speechText: Flow<ProcessedResult> = flowOf(ProcessedResult.empty)

            override fun claimSpeechButton(editorId: String) {
            }

            override suspend fun logUserAnalytics(event: String, properties: Map<String, Any>) {
            }

            override fun releaseSpeechButton(editorId: String) {
            }

            override fun reset() {
            }
        }
    }

    CompositionLocalProvider(LocalSpeechTextEditorContext provides context) {
        content()
    }
}
