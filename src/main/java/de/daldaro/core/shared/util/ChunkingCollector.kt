/*
 * Groups incoming values into fixed-size lists, buffering them in the supplied mutable list.
 */
package de.daldaro.core.shared.util

import kotlinx.coroutines.flow.FlowCollector

class ChunkingCollector<T : Any>(
    private val chunkedList: MutableList<T>,
    private val chunkSize: Int,
    private val collector: FlowCollector<List<T>>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        chunkedList.add(value)
        if (chunkedList.size == chunkSize) {
            // A copy is emitted because the buffer is cleared and reused right after.
            collector.emit(chunkedList.toList())
            chunkedList.clear()
        }
    }
}
