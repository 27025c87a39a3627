package de.daldaro.core.shared.forms

import de.daldaro.core.shared.config.PersistentConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Provides given feature toggle when called the lambda returned by the factory.
 *
 * @param config the config to be used.
 * @param key the key of the config entry to choose.
 * @return a lambda returning a flow of whether or not the feature is enabled via the config; a missing entry counts as disabled.
 */
internal fun isEnabledViaConfigAsFlowFactory(config: PersistentConfig, key: String): () -> Flow<Boolean> = {
    config.getConfigAsFlow(key).map { value ->
        value?.toBoolean() ?: false
    }
}

/**
 * Provides given feature toggle when called the lambda returned by the factory.
 *
 * @param config the config to be used.
 * @param key the key of the config entry to choose.
 * @return a lambda returning whether or not the feature is enabled via the config; a missing entry counts as disabled.
 */
internal fun isEnabledViaConfigFactory(config: PersistentConfig, key: String): () -> Boolean = {
    config.getConfig(key)?.toBoolean() ?: false
}
