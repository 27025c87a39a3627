/*
 * Emits a single false value into the given collector, then returns.
 */
package de.daldaro.core.mobile.ui.seniorcare.speechui

import kotlinx.coroutines.flow.FlowCollector

private class ModelDownloadPopupFlow {
    suspend operator fun invoke(collector: FlowCollector<Boolean>) {
        collector.emit(false)
    }
}
