/*
 * Forwards each incoming speech string downstream after running it through the ambient-mode
 * final-result text pipeline.
 */
package de.daldaro.sdk.hospital

import de.daldaro.core.shared.textprocessing.getTextProcessingPipeline
import de.daldaro.textprocessing.process
import kotlinx.coroutines.flow.FlowCollector

internal class SpeechTextMapCollector(
    private val downstream: FlowCollector<String>,
    private val owner: InternalHospitalConversationManagerImpl,
) : FlowCollector<String> {
    /**
     * The owner's managers and the pipeline are read again on each emission, so every string uses
     * whatever the owner holds at that moment.
     */
    override suspend fun emit(value: String) {
        val modelManager = owner.modelManager
        val devicePropertiesManager = owner.devicePropertiesManager
        val pipeline = modelManager.getTextProcessingPipeline(devicePropertiesManager)
        val processed = process(pipeline.finalResultPipelineForAmbientMode, value)
        // Only the processed text reaches downstream, never the raw value.
        downstream.emit(processed)
    }
}
