/*
 * Maps a stream of screen states to the recording flag through SpeechTextEditorRecordingCollector.
 */
package de.daldaro.core.mobile.ui.seniorcare.speechui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class SpeechTextEditorRecordingFlow(
    private val upstream: Flow<SeniorCareSpeechUiScreenState>,
) : Flow<Boolean> {
    /**
     * Each call starts a fresh upstream collection; values are neither cached nor deduplicated.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(
            collector = SpeechTextEditorRecordingCollector(collector),
        )
    }
}
