/*
 * Wraps a nullable UIMode flow as a Boolean flow that tells whether a mode is set. Repeated equal
 * results are emitted again, not filtered.
 */
package de.daldaro.sdk.seniorcare

import de.daldaro.sdk.components.seniorcare.UIMode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UiModePresenceFlow(private val flow: Flow<UIMode?>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        this.flow.collect(
            UiModePresenceCollector(collector)
        )
    }
}
