/*
 * Turns a stream of optional throwables into payload-free states. For example, null becomes
 * Normal(null) and an IOException becomes Error holding that exception.
 */
package de.daldaro.core.mobile.forms.inspection

import de.daldaro.core.shared.util.FlowState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class SpeechTextMapFlow
    public constructor(
        private val upstream: Flow<Throwable?>,
    ) :
    Flow<FlowState<Nothing?>> {
        override suspend fun collect(collector: FlowCollector<FlowState<Nothing?>>) {
            // A non-null throwable becomes an error state, null a normal state.
            upstream.collect{ e ->
                collector.emit(if (e != null) {
                    FlowState.Error(e)
                } else {
                    // The payload is null because only success or failure matters here.
                    FlowState.Normal(
                        state = null,
                    )
                })
            }
        }
    }
