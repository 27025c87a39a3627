/*
 * Builds the SDK's persistent configuration on an app-private SharedPreferences file, wrapped in
 * the core SharedPreferences-backed PersistentConfig.
 */
package de.daldaro.sdk.config

import android.content.Context
import android.content.SharedPreferences
import de.daldaro.core.mobile.DaldaroInitContext
import de.daldaro.core.mobile.config.SharedPreferencesPersistentConfig
import de.daldaro.core.shared.config.PersistentConfig
import java.util.Objects

/**
 * This is the SharedPreferences file name, and renaming it switches the SDK to a fresh, empty
 * store.
 */
private const val sharedPreferencesName = "de.daldaro.sdk"

fun createPersistentConfig(context: DaldaroInitContext): PersistentConfig =
  SharedPreferencesPersistentConfig(
    Objects.requireNonNull<SharedPreferences>(
      context.androidContext.getSharedPreferences(
        sharedPreferencesName,
        Context.MODE_PRIVATE,
      ),
    ),
  )
