/*
 * Creates one multi-process Preferences DataStore per delegate and returns it for every Context
 * that reads the property. The first getValue call takes the lock, builds the store in create from
 * the application context and caches it in INSTANCE. Later calls read the cached value without
 * locking.
 */
package io.intercom.android.sdk.utilities

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.core.MultiProcessDataStoreFactory
import androidx.datastore.core.createMultiProcessCoordinator
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.core.okio.OkioStorage
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.PreferencesSerializer
import androidx.datastore.preferences.preferencesDataStoreFile
import kotlin.reflect.KProperty
import kotlin.properties.ReadOnlyProperty
import kotlinx.coroutines.Dispatchers
import okio.FileSystem
import okio.Path.Companion.toPath

internal class MultiProcessPreferenceDataStoreSingletonDelegate(

    private val name: String,
    private val corruptionHandler: ReplaceFileCorruptionHandler<Preferences>?,
    private val produceMigrations: (Context) -> List<DataMigration<Preferences>>,
) : ReadOnlyProperty<Context, DataStore<Preferences>> {
    /**
     * Volatile so a store written under the lock is seen by threads that read it on the unlocked
     * path in getValue.
     */
    @Volatile
    private var INSTANCE: DataStore<Preferences>? = null
    private val lock = Any()

    private fun create(applicationContext: Context): DataStore<Preferences> {
        // The coordinator built for the file path lets stores in separate processes share that one
        // file.
        return MultiProcessDataStoreFactory.create(
            storage =
                OkioStorage(
                    FileSystem.SYSTEM,
                    PreferencesSerializer,
                    { path, _ ->
                        createMultiProcessCoordinator(Dispatchers.IO, path.toFile())
                    },
                ) {
                    // Using the application context ties the path to the app, not to whichever
                    // Context first read the property.
                    applicationContext.preferencesDataStoreFile(name).absolutePath.toPath()
                },
            corruptionHandler = corruptionHandler,
            migrations = produceMigrations(applicationContext),
        )
    }

    override fun getValue(
        thisRef: Context,
        property: KProperty<*>
    ): DataStore<Preferences> {
        // The second null check inside synchronized keeps two threads that both saw null from each
        // building a store on the same file.
        return INSTANCE ?: synchronized(lock) {
            INSTANCE ?: create(thisRef.applicationContext).also { INSTANCE = it }
        }
    }
}
