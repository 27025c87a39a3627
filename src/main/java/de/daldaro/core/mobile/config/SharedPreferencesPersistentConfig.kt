/*
 * Stores string settings in Android SharedPreferences and exposes each key as a one-off read, a
 * Flow or a StateFlow. Both observable forms share one listener-backed change stream, and each
 * change signal triggers a fresh getConfig read instead of carrying the value. Writes use an
 * editor committed with apply.
 */
package de.daldaro.core.mobile.config

import android.content.SharedPreferences
import de.daldaro.core.shared.config.PersistentConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn

class SharedPreferencesPersistentConfig(
    private val sharedPreferences: SharedPreferences
) : PersistentConfig {
    // Emits the changed key for this key, and also passes through null keys
    private fun getChanges(key: String): Flow<String?> = callbackFlow<String?> {
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, changedKey ->
            trySend(changedKey)
        }
        sharedPreferences.registerOnSharedPreferenceChangeListener(listener)
        // The listener is unregistered when collection is cancelled, so each collector holds its
        // own listener only while it is active.
        awaitClose {
            sharedPreferences.unregisterOnSharedPreferenceChangeListener(listener)
        }
    }.filter { it == key || it == null }

    override fun getConfig(key: String): String? {
        return sharedPreferences.getString(key, null)
    }

    override fun getConfigAsFlow(key: String): Flow<String?> {
        return getChanges(key).onStart {
            // The map step discards this text; it only forces an initial read before any change
            // arrives.
            emit("trigger first load")
        }.map { getConfig(key) }.conflate().distinctUntilChanged()
    }

    override fun getConfigAsStateFlow(key: String, scope: CoroutineScope): StateFlow<String?> {
        // Collection starts at once in scope, and the current value is the initial value, so value
        // is valid before any change; StateFlow itself drops repeated equal values.
        return getChanges(key).map { getConfig(key) }.stateIn(scope, SharingStarted.Eagerly, getConfig(key))
    }

    override suspend fun reset() {
        val editor = sharedPreferences.edit()
        // This removes every key in the preferences file, not only keys set through this class.
        editor.clear()
        editor.apply()
    }

    override suspend fun setConfig(key: String, value: String) {
        val editor = sharedPreferences.edit()
        editor.putString(key, value)
        editor.apply()
    }

    override suspend fun unsetConfig(key: String) {
        val editor = sharedPreferences.edit()
        editor.remove(key)
        editor.apply()
    }
}
