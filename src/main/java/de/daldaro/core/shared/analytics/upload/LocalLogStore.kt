package de.daldaro.core.shared.analytics.upload

/**
 * Every operation suspends, so callers need a coroutine; logs are read back in batches of a
 * caller-chosen size.
 */
interface LocalLogStore {
    suspend fun insertLog(log: Log)
    suspend fun getLogsBatch(batchSize: Long): List<Log>
    suspend fun deleteLogsByIds(ids: List<String>)
    suspend fun deleteOneLog()

    class OOMException(
        override val cause: Throwable? = null
    ) : IllegalStateException()

    /**
     * All fields, including the timestamp, are kept as plain strings.
     */
    data class Log(
        val id: String,
        val timestamp: String,
        val logType: String,
        val keys: String,
        val values: String
    )
}
