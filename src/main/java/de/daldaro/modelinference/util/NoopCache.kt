package de.daldaro.modelinference.util

/**
 * A cache which does not cache anything.
 */
public class NoopCache<T, R>(private val transform: suspend (List<T>) -> List<R>) : Cache<T, R> {
    /**
     * Every call runs transform on the whole list; nothing is kept between calls.
     */
    override suspend fun getOrCompute(items: List<T>): List<R> = transform(items)
}
