package de.daldaro.core.shared.analytics

import de.daldaro.core.shared.util.logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

/**
 * A class to collect and combine analytic keys from various [keySources].
 * @param coroutineScope the scope used for collecting the keys from the key sources and merging them into the common flow
 */
class AnalyticsKeysCollectorImpl(
    coroutineScope: CoroutineScope,
    private val onKeySourceError: (Throwable) -> Unit = {},
) : AnalyticsKeysCollector {
    private val logger = logger("AnalyticsKeysCollector")
    private val keySources = MutableStateFlow<List<Flow<Map<String, String>>>>(emptyList())

    /**
     * A flow which represents the combined state of the analytics keys provided by registered sources.
     * Use this to access the current analytics keys.
     */
    override val analyticsKeysFlow: StateFlow<Map<String, String>> =
        keySources.flatMapLatest { sources ->
            if (sources.isEmpty()) {
                // Combining zero flows emits nothing, so an explicit empty map is emitted.
                flowOf(emptyMap())
            } else {
                combine(sources) { maps: Array<Map<String, String>> ->
                    buildMap {
                        for (map in maps) {
                            // Later sources win on duplicate keys. For example, {"a":"1"} and then
                            // {"a":"2"} give "a" = "2".
                            putAll(map)
                        }
                    }
                }
            }
        }.stateIn(
            scope = coroutineScope,
            started = SharingStarted.Eagerly,
            initialValue = emptyMap(),
        )

    /**
     * Adds a flow to the collection of keysFlow which will be merged into a flow of key-value pairs.
     * @param keysFlow the flow of keysFlow to add to the collection
     */
    override fun addKeys(keysFlow: Flow<Map<String, String>>) {
        // Each addition makes flatMapLatest restart collection of every registered source.
        keySources.update {
            it + keysFlow
                .onStart { emit(emptyMap()) }
                .catch { error ->
                    logger.e(error) { "Failed to collect analytics key source" }
                    onKeySourceError(error)
                    // Emitting an empty map after a failure clears this source's keys, and the
                    // combined flow keeps running with the other sources instead of being
                    // cancelled.
                    emit(emptyMap())
                }
        }
    }
}
