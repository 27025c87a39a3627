/*
 * Keeps a set of metadata providers and merges their maps on request.
 */
package de.daldaro.core.shared.device.metadata

import de.daldaro.core.shared.util.getOrRethrowWithContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * Allows [DeviceMetadataProvider] to be registered in the system and retrieved when needed.
 */
public class DeviceMetadataManager {

    /**
     * Set plus keeps insertion order, so providers run in the order they were registered.
     */
    private val providers = MutableStateFlow<Set<DeviceMetadataProvider>>(emptySet())

    /**
     * An empty set gives an empty map. On duplicate keys the later provider's value wins, and a
     * provider failure goes to getOrRethrowWithContext with a context message.
     */
    public suspend fun getMetadata(): Map<String, String> =
        providers.value.fold(emptyMap()) { acc, provider ->
            runCatching { acc + provider() }
                .getOrRethrowWithContext("Failed to get metadata from provider")
        }

    public fun register(provider: DeviceMetadataProvider) {
        // The atomic update keeps concurrent registrations from being lost, and a provider that is
        // already registered is not added again.
        providers.update { it + provider }
    }
}
