/*
 * Keeps logs in a map held by a state flow and keyed by id. An optional limit caps how many logs
 * it holds. When the store is full, new logs are dropped and reported instead of evicting old
 * ones.
 */
package de.daldaro.core.shared.analytics.upload

import de.daldaro.core.shared.util.logger
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class InMemoryLogStore(private val limit: Int? = null) : LocalLogStore {
    private val logger = logger("InMemoryLogStore")
    private val logs = MutableStateFlow<Map<String, LocalLogStore.Log>>(emptyMap())
    override suspend fun getLogsBatch(batchSize: Long): List<LocalLogStore.Log> {

        // take follows the map's insertion order, so batches start with the oldest logs.
        return logs.value.values.take(batchSize.toInt())
    }

    override suspend fun deleteOneLog() {
        logs.update {
            if (it.isEmpty()) it else it - it.keys.first()
        }
    }

    override suspend fun deleteLogsByIds(ids: List<String>) {
        logs.update {
            it - ids.toSet()
        }
    }

    override suspend fun insertLog(log: LocalLogStore.Log) {
        var changed = false
        logs.update { old ->
            changed = limit==null || old.size < limit
            if(changed) {
                old + (log.id to log)
            } else {
                old
            }
        }
        if(!changed){
            logger.i { "Log limit of $limit reached, dropping log ${log.logType}" }
        }
    }
}
