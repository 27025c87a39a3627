/*
 * Builds a read-only Context property delegate that returns a multi-process Preferences DataStore
 * stored under the given name.
 */
package io.intercom.android.sdk.utilities

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.Preferences
import kotlin.properties.ReadOnlyProperty

/**
 * By default there is no corruption handler and no migrations; produceMigrations is called with
 * the application context only when the store is first built.
 */
internal fun multiProcessPreferencesDataStore(
    name: String,
    corruptionHandler: ReplaceFileCorruptionHandler<Preferences>? = null,
    produceMigrations: (Context) -> List<DataMigration<Preferences>> = { emptyList() }
): ReadOnlyProperty<Context, DataStore<Preferences>> =
    MultiProcessPreferenceDataStoreSingletonDelegate(
        name,
        corruptionHandler,
        produceMigrations
    )
