/*
 * Runs each batch of decoded text through the ambient-mode final-result text-processing pipeline
 * and passes the processed value downstream.
 */
package de.daldaro.core.mobile.seniorcare.sis

import de.daldaro.core.shared.textprocessing.getTextProcessingPipeline
import de.daldaro.textprocessing.process
import kotlinx.coroutines.flow.FlowCollector

class PipelineResultCollector(
    private val collector: FlowCollector<Any?>,
    private val owner: SISConversationManagerImplV2
) : FlowCollector<List<String>> {
    /**
     * The pipeline is looked up again for every emitted batch, so it reflects the current model
     * and device-property managers.
     */
    override suspend fun emit(value: List<String>) =
        collector.emit(
            process(
                owner.modelManager.getTextProcessingPipeline(
                    owner.devicePropertiesManager
                ).finalResultPipelineForAmbientMode,
                value
            )
        )
}
