/*
 * Keeps config items in memory in a MutableStateFlow map rather than in persisted storage. Each
 * write swaps in a new map through an atomic update, and flows derived from that map see every
 * change.
 */
package de.daldaro.core.shared.config

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update

class MockPersistentConfig(private val data: MutableStateFlow<Map<String, String>>) : PersistentConfig {
	override fun getConfig(key: String): String? = data.value[key]

	/**
	 * Re-emits on every map change, including changes to other keys, giving null while the key is
	 * absent.
	 */
	override fun getConfigAsFlow(key: String): Flow<String?> = data.map { it[key] }

	override fun getConfigAsStateFlow(key: String, scope: CoroutineScope): StateFlow<String?> =
		TODO()

	override suspend fun setConfig(key: String, value: String) {
		// An existing key is overwritten, because adding a pair replaces that entry.
		data.update { it + (key to value) }
	}

	override suspend fun unsetConfig(key: String) {
		// Removing an absent key leaves the content unchanged.
		data.update { it - key }
	}

	override suspend fun reset() {
		data.update { emptyMap() }
	}
}

/** Mock and store internally a config */
fun mockPersistentConfig(config: Map<String, String> = emptyMap<String, String>()): PersistentConfig =
	MockPersistentConfig(MutableStateFlow(config))
