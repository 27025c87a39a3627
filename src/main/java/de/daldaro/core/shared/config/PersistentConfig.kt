package de.daldaro.core.shared.config

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/** Store and retrieve simple Key-Value config items in a persisted storage. */
interface PersistentConfig {
	/** Retrieve a config item */
	fun getConfig(key: String): String?

	/** Retrieve a config item as continuous flow */
	fun getConfigAsFlow(key: String): Flow<String?>

	/** Retrieve a config item as state flow */
	fun getConfigAsStateFlow(key: String, scope: CoroutineScope): StateFlow<String?>

	/** Set a config item */
	suspend fun setConfig(key: String, value: String)

	/** Unset/remove a config item */
	suspend fun unsetConfig(key: String)

	/** Remove all config items */
	suspend fun reset()
}

// region migrations
/** Apply all [migrations] to the [PersistentConfig] */
suspend fun PersistentConfig.applyMigrations(migrations: List<suspend PersistentConfig.() -> Unit>) {
	// Migrations run in list order, each seeing earlier changes; one that throws stops the rest.
	for (migration in migrations) migration()
}

/** Set [key] to [overwriteValue] (or unset it if null) if [key] is absent */
fun migrateIfKeyAbsent(key: String, overwriteValue: String?): suspend PersistentConfig.() -> Unit = {
	if (getConfig(key) == null) {
		setOrUnset(key, overwriteValue)
	}
}

/** Set [key] to [overwriteValue] (or unset it if null) if [key] is present */
fun migrateIfKeyExists(key: String, overwriteValue: String?): suspend PersistentConfig.() -> Unit = {
	if (getConfig(key) != null) {
		setOrUnset(key, overwriteValue)
	}
}

/** Set [key] to [overwriteValue] (or unset it if null) if [key] has [matches] as value. */
fun migrateIfKeyMatches(key: String, matches: String, overwriteValue: String?): suspend PersistentConfig.() -> Unit = {
	if (getConfig(key) == matches) {
		// Reached only for a present key, since matches is non-null and an absent key reads as
		// null.
		setOrUnset(key, overwriteValue)
	}
}

/**
 * A null value removes the key, because setConfig accepts only non-null strings.
 */
private suspend fun PersistentConfig.setOrUnset(key: String, value: String?) {
	if (value == null) unsetConfig(key)
	else setConfig(key, value)
}
// endregion
