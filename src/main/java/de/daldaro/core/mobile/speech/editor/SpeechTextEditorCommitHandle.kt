/*
 * Effect result that, on dispose, invokes whichever commit callback the State holds at that
 * moment.
 */
package de.daldaro.core.mobile.speech.editor

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.State

internal class SpeechTextEditorCommitHandle(
    private val commitState: State<() -> Unit>,
) : DisposableEffectResult {
    override fun dispose() {
        commitState.value()
    }
}
