/*
 * Merges an array of per-session flows into one flow of lists through combineInternal, which the
 * file-level suppression lets this code call; a list is emitted once every source has emitted,
 * then on each later change.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package de.daldaro.sdk.hospital

import de.daldaro.sdk.hospital.InternalHospitalConversationManager.Session
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.combineInternal

public class SessionsCombinedFlow(
    private val flowArray: Array<Flow<Session>>,
) : Flow<List<Session>> {
    override suspend fun collect(collector: FlowCollector<List<Session>>) = collector.combineInternal(
        flows = flowArray,
        arrayFactory = { arrayOfNulls<Session>(flowArray.size) },
        transform = {
            val items = ArrayList<Session>()
            items.addAll(it)
            collector.emit(items)
        }
    )
}
