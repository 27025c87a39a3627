/*
 * Keeps feature flag results per speaker in an immutable map held by a MutableStateFlow and caps
 * it at maxSize entries. put is the only writer: it swaps in a new map through update, stamping
 * the entry with clock.now(), and drops the oldest-stamped entry when the cap is exceeded. get
 * reads the current snapshot, while getAsFlow re-emits on every map change.
 */
package de.daldaro.core.mobile.featureflags

import de.daldaro.core.shared.featureflags.FeatureFlagId
import de.daldaro.core.shared.featureflags.FeatureFlagResult
import de.daldaro.core.shared.user.SpeakerId
import kotlin.time.Clock
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update

/**
 * A size based LRU cache with [SpeakerId] as its key.
 */
public class LruCache(
    private val maxSize: Int,
    private val clock: Clock,
) {
    public val state: MutableStateFlow<Map<SpeakerId, CacheValue>> =
        MutableStateFlow<Map<SpeakerId, CacheValue>>(emptyMap())

    public fun get(speakerId: SpeakerId): CacheValue? = state.value[speakerId]

    public fun getAsFlow(speakerId: SpeakerId): Flow<CacheValue?> = state.map { it[speakerId] }

    public fun put(
        speakerId: SpeakerId,
        featureFlags: Map<FeatureFlagId, FeatureFlagResult>,
    ) {
        state.update { cacheState ->
            var newState = cacheState.plus(speakerId to CacheValue(clock.now(), featureFlags))
            if (newState.size > maxSize) { // evict the least recently used element
                // The fold keeps the entry with the smallest timestamp, so ties go to the earlier
                // one; with maxSize 2, A@1 and B@2, putting C@3 removes A.
                newState -=
                    newState.iterator().next().let { initial ->
                        newState.entries.fold(initial) { first, second ->
                            if (first.value.lastUsedTimestamp > second.value.lastUsedTimestamp) {
                                second
                            } else {
                                first
                            }
                        }
                    }.key
            }
            newState
        }
    }
}
