/*
 * Reduces each nullable UIMode to a Boolean: true when any mode is present, false for null.
 */
package de.daldaro.sdk.seniorcare

import de.daldaro.sdk.components.seniorcare.UIMode
import kotlinx.coroutines.flow.FlowCollector

class UiModePresenceCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<UIMode?> {
    override suspend fun emit(value: UIMode?) {
        this.collector.emit(value != null)
    }
}
