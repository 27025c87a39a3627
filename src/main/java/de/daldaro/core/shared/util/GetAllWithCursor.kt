/*
 * Turns a cursor-paged source into a flow of items. getBatch is called first with a null cursor
 * and then with each cursor it returns, and every item is sent downstream. This continues until a
 * batch comes back empty, no cursor is returned, or the optional limit is reached.
 */
package de.daldaro.core.shared.util

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.isActive

fun <T> getAllWithCursor(
    limit: Int? = null,
    getBatch: suspend (cursor: String?) -> Pair<String?, List<T>>
): Flow<T> = channelFlow {
    var cursor: String? = null
    var batchSize = 0

    while (currentCoroutineContext().isActive) {
        val (newCursor, newItems) = getBatch(cursor)
        val items = if (limit != null)
            // Trims the batch so the total sent never passes limit; for example, with limit 10 and
            // 8 items already sent, at most 2 are taken.
            newItems.take(limit - batchSize)
        else newItems
        // An empty batch or a missing cursor ends the iteration.
        if (items.isEmpty()) return@channelFlow
        batchSize += items.size
        items.forEach { send(it) }
        // A batch that reaches the limit also stops paging, even if a cursor was returned.
        if (newCursor == null || (limit != null && batchSize >= limit)) return@channelFlow
        cursor = newCursor
    }
}
