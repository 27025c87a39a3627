/*
 * Turns raw handsfree results into inspection results. A speech result has its tokens decoded to
 * text and run through the final handsfree text pipeline, while an error is passed on with its
 * message. Every emitted result gets a new id from uuid().
 */
package de.daldaro.core.mobile.speech.handsfree.inspection

import de.daldaro.core.mobile.speech.handsfree.HandsfreeManager
import de.daldaro.core.shared.textprocessing.getTextProcessingPipeline
import de.daldaro.core.shared.util.uuid
import de.daldaro.textprocessing.process
import de.daldaro.tokenization.PreTokenizer
import kotlinx.coroutines.flow.FlowCollector

internal class ResultMappedCollector(
    private val downstream: FlowCollector<InspectionHandsfreeManager.Result>,
    private val manager: InspectionHandsfreeManager,
) : FlowCollector<HandsfreeManager.HandsfreeResult> {
    override suspend fun emit(value: HandsfreeManager.HandsfreeResult) {
        val result = when (value) {
            is HandsfreeManager.HandsfreeResult.HandsfreeSpeechResult -> {
                // The pipeline is fetched again for every speech result, using the manager's model
                // manager and device properties manager.
                val pipeline = manager.modelManager.getTextProcessingPipeline(
                    manager.devicePropertiesManager,
                )

                val text = PreTokenizer.decode(value.speechSessionResult.tokens)

                val processed = process(pipeline.finalHandsfreeResultPipeline, text)

                // When processing leaves empty text, the result is logged and dropped without any
                // emission, so downstream receives nothing for it.
                if (processed.isEmpty()) {
                    manager.log.d { "Dropping empty handsfree speech result" }
                    return
                }

                InspectionHandsfreeManager.Result.Success(
                    id = uuid(),
                    speechText = processed,
                    formSessionId = value.formSessionId,
                )
            }

            is HandsfreeManager.HandsfreeResult.HandsfreeError -> {
                InspectionHandsfreeManager.Result.Error(
                    id = uuid(),
                    message = value.error,
                )
            }
        }

        downstream.emit(result)
    }
}
