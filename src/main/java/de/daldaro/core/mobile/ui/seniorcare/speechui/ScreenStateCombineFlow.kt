/*
 * Turns an array of source flows into screen states: whenever any source emits, the latest values
 * of all, in array order, go to emitScreenState, which reads them by position.
 */
package de.daldaro.core.mobile.ui.seniorcare.speechui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combineTransform

/**
 * Combines the screen's source flows into [SeniorCareSpeechUiScreenState]s.
 */
class ScreenStateCombineFlow(
    private val flows: Array<Flow<*>>,
    private val viewModel: SeniorCareSpeechUiViewModel,
) : Flow<SeniorCareSpeechUiScreenState> {

    /**
     * Nothing is emitted until every source has emitted at least once.
     */
    override suspend fun collect(collector: FlowCollector<SeniorCareSpeechUiScreenState>) =
        combineTransform<Any?, SeniorCareSpeechUiScreenState>(*flows) { values ->
            viewModel.emitScreenState(collector = this, values = values)
        }.collect(collector)
}
