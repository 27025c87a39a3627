/*
 * Re-emits the flow built by mapValuesAndCombine from each result's external-submit validation
 * through an untyped collector.
 */
package de.daldaro.core.mobile.speech.handsfree.seniorcare

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class ExternalSubmitFlatMapper :
    suspend (FlowCollector<Any>, Map<String, SeniorCareHandsfreeManager.SpeechAndFormAIForResult>) -> Unit {

    override suspend fun invoke(
        collector: FlowCollector<Any>,
        map: Map<String, SeniorCareHandsfreeManager.SpeechAndFormAIForResult>
    ) {
        // emitAll suspends until the combined flow completes, forwarding every value it produces.
        collector.emitAll(
            map.mapValuesAndCombine(
                ExternalSubmitValidationSelector
            )
        )
    }
}
