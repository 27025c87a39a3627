/*
 * Exposes the speech text editor result as its own flow by wrapping a screen-state flow, with the
 * mapping done in SpeechTextEditorResultCollector.
 */
package de.daldaro.core.mobile.ui.seniorcare.speechui

import de.daldaro.core.shared.speech.session.ProcessedResult

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class SpeechTextEditorResultFlow(
    private val upstream: Flow<SeniorCareSpeechUiScreenState>,
) : Flow<ProcessedResult> {
    /**
     * Suspends until the upstream completes or the collection is cancelled.
     */
    override suspend fun collect(collector: FlowCollector<ProcessedResult>) {
        upstream.collect(
            collector = SpeechTextEditorResultCollector(collector),
        )
    }
}
