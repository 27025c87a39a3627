/*
 * Keeps per-speaker feature flag values read from PostHog in an LRU cache and exposes them as
 * flows. Each reload signal from analytics reads every flag in FeatureFlagKeys.ALL for the current
 * speaker and stores the whole map under that speaker's id. The flow getters follow the current
 * speaker id and re-read that speaker's cache entry whenever the id changes. An analytics property
 * filter also attaches the cached values to outgoing event properties, so the cache is the state
 * shared by the reload path, the filter and the getters.
 */
package de.daldaro.core.mobile.featureflags

import co.touchlab.kermit.Logger
import de.daldaro.core.mobile.analytics.UserAnalyticsImpl
import de.daldaro.core.mobile.util.PostHog
import de.daldaro.core.shared.featureflags.FeatureFlag
import de.daldaro.core.shared.featureflags.FeatureFlagKeys
import de.daldaro.core.shared.featureflags.FeatureFlagManager
import de.daldaro.core.shared.featureflags.FeatureFlagResult
import de.daldaro.core.shared.user.UserProvider
import de.daldaro.core.shared.util.logger
import kotlin.time.Clock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.serialization.json.JsonElement

class FeatureFlagManagerImpl constructor(
    private val postHog: PostHog,
    private val userProvider: UserProvider,
    private val userAnalytics: UserAnalyticsImpl,
    clock: Clock,
    coroutineScope: CoroutineScope,
) : FeatureFlagManager {
    private val logger: Logger = logger("FeatureFlagManager")

    /**
     * Keyed by speaker id; written only by fetchAndCacheFlags and read by the property filter and
     * the flow getters.
     */
    internal val flagCache = LruCache(100, clock)

    init {
        userAnalytics.featureFlagsReloaded.onEach {
            // Catching here keeps a failed fetch from ending the collection, so later reload
            // signals are still handled.
            runCatching {
                fetchAndCacheFlags()
            }.onFailure {
                logger.e(it) { "Failed to fetch and cache feature flags" }
            }
        }.launchIn(coroutineScope)

        // Adds the cached flag values of the current speaker as "$feature/<key>" properties
        userAnalytics.addPropertiesFilter { props ->
            val userId = userProvider.speakerIdOrNull.first()
            userId?.let { id ->
                val featureFlags = flagCache.state.value[id]?.featureFlags
                if (featureFlags != null) {
                    // A null flag value is sent as false; for example, a boolean flag "x" with
                    // enabled = null gives "$feature/x" to false, and a variant "a" gives
                    // "$feature/x" to "a".
                    props + featureFlags.entries.associate { (flag, value) ->
                        "\$feature/${flag.value}" to when (value) {
                            is FeatureFlagResult.BooleanResult -> value.enabled ?: false
                            is FeatureFlagResult.MultivariateResult -> value.variant ?: false
                        }
                    }
                } else {
                    props
                }
            } ?: props
        }
    }

    private suspend fun fetchAndCacheFlags() {
        // With no speaker id, nothing is fetched and the cache is left unchanged.
        val userId = userProvider.speakerIdOrNull.first() ?: return
        val newFromFlags = FeatureFlagKeys.ALL.associate { flag ->
            val featureFlagPayload = postHog.getFeatureFlagPayload(flag.key.value)
            val featureFlag = postHog.getFeatureFlag(flag.key.value)

            // The expected value type follows the flag's kind, so a value of another type from
            // PostHog becomes null instead of throwing.
            val resultObj = when (flag) {
                is FeatureFlag.Boolean -> FeatureFlagResult.BooleanResult(
                    enabled = featureFlag as? Boolean,
                    payload = featureFlagPayload,
                )

                is FeatureFlag.Multivariate -> FeatureFlagResult.MultivariateResult(
                    variant = featureFlag as? String,
                    payload = featureFlagPayload,
                )
            }

            flag.key to resultObj
        }

        // Replaces the speaker's entire entry with the newly read map.
        flagCache.put(userId, newFromFlags)
    }

    /**
     * flatMapLatest drops the previous speaker's cache flow on each id change. A cached result of
     * the other kind is cast to null.
     */
    override fun getFeatureFlagAsFlow(flag: FeatureFlag.Multivariate): Flow<String?> =
        userProvider.speakerIdOrNull.flatMapLatest { id ->
            if (id == null) {
                flowOf(null)
            } else {
                flagCache.getAsFlow(id).map {
                    it?.featureFlags?.get(flag.key)
                        ?.let { it as? FeatureFlagResult.MultivariateResult }?.variant
                }
            }
        }

    override fun getFeatureFlagPayloadAsFlow(flag: FeatureFlag): Flow<JsonElement?> =
        userProvider.speakerIdOrNull.flatMapLatest { id ->
            if (id == null) {
                flowOf(null)
            } else {
                flagCache.getAsFlow(id).map {
                    it?.featureFlags?.get(flag.key)?.payload
                }
            }
        }

    /**
     * A missing entry, a missing flag, a result of the wrong kind or a null enabled value all give
     * false.
     */
    override fun isFeatureEnabledAsFlow(flag: FeatureFlag.Boolean): Flow<Boolean> =
        userProvider.speakerIdOrNull.flatMapLatest { id ->
            if (id == null) {
                flowOf(false)
            } else {
                flagCache.getAsFlow(id).map {
                    it?.featureFlags?.get(flag.key)
                        ?.let { it as? FeatureFlagResult.BooleanResult }?.enabled ?: false
                }
            }
        }
}
