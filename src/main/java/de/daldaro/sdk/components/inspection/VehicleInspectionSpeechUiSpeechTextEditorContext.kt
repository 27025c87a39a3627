/*
 * Adapts a VehicleInspectionImpl to the SpeechTextEditorContext interface by forwarding each call
 * to its speechButtonRouting or speechTextEditorManager. Button claims and releases are keyed by a
 * SpeechUISpeechTextEditor identifier built from the editor id.
 */
package de.daldaro.sdk.components.inspection

import de.daldaro.core.mobile.speech.editor.SpeechTextEditorContext
import de.daldaro.core.mobile.speech.routing.SpeechButtonRouting
import de.daldaro.core.shared.speech.session.ProcessedResult
import de.daldaro.core.shared.util.stateOrNull
import de.daldaro.sdk.vehicleinspection.VehicleInspectionImpl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class VehicleInspectionSpeechUiSpeechTextEditorContext(
    private val vehicleInspection: VehicleInspectionImpl,
) : SpeechTextEditorContext {
    /**
     * Routes the speech button to this editor's identifier, so releaseSpeechButton must later
     * receive the same editorId to give it back.
     */
    override fun claimSpeechButton(editorId: String) {
        vehicleInspection.speechButtonRouting.claim(
            SpeechButtonRouting.SpeechControllerIdentifier.SpeechUISpeechTextEditor(editorId),
        )
    }

    override fun releaseSpeechButton(editorId: String) {
        vehicleInspection.speechButtonRouting.release(
            SpeechButtonRouting.SpeechControllerIdentifier.SpeechUISpeechTextEditor(editorId),
        )
    }

    override suspend fun logUserAnalytics(event: String, properties: Map<String, Any>) {
        vehicleInspection.speechTextEditorManager.logUserAnalytics(event, properties)
    }

    override fun reset() {
        vehicleInspection.speechTextEditorManager.reset()
    }

    /**
     * Both flows are read from the manager once, when this context is constructed, so a flow the
     * manager exposes later is not picked up here.
     */
    override val isRecording: Flow<Boolean> = vehicleInspection.speechTextEditorManager.isRecording

    // Falls back to an empty result while no state is available yet
    override val speechText: Flow<ProcessedResult> = vehicleInspection.speechTextEditorManager.speechText.map {
        it.stateOrNull ?: ProcessedResult.empty
    }
}
