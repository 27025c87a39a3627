/*
 * Exposes an untyped flow as a Boolean flow. Each collection wraps the caller's collector in a
 * ProcessAndUploadRecordingsCollector.
 */
package de.daldaro.core.mobile.speech.recording

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ProcessAndUploadRecordingsFlow(private val flow: Flow<Any>): Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(ProcessAndUploadRecordingsCollector(collector))
    }
}
