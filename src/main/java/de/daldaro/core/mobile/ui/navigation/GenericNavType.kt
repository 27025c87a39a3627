package de.daldaro.core.mobile.ui.navigation

import android.os.Bundle
import androidx.navigation.NavType
import androidx.savedstate.SavedStateReader
import androidx.savedstate.SavedStateWriter
import kotlin.reflect.KType
import kotlin.reflect.typeOf
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

/**
 * Carries any serializable value as a JSON string. Nulls are allowed, so optional route arguments
 * can use this type.
 */
public class GenericNavType<T>(
    private val serializer: KSerializer<T>,
) : NavType<T>(isNullableAllowed = true) {
    override fun get(
        bundle: Bundle,
        key: String,
    ): T? {
        val json = SavedStateReader(bundle).getString(key)
        return parseValue(json)
    }

    /**
     * Malformed or mismatching JSON throws rather than yielding null.
     */
    override fun parseValue(value: String): T = Json.decodeFromString(serializer, value)

    override fun put(
        bundle: Bundle,
        key: String,
        value: T,
    ) {
        SavedStateWriter(bundle).apply {
            // Stores the same JSON string that parseValue reads back.
            putString(key, serializeAsValue(value))
        }
    }

    override fun serializeAsValue(value: T): String = Json.encodeToString(serializer, value)
}

/**
 * Provides a type map entry for the given non-nullable reified type T,
 * to be passed as typeMap to [composable][androidx.navigation.compose.composable] route methods.
 * @param [T] The type. Is not allowed to be nullable.
 */
public inline fun <reified T : Any> getTypeMapEntry(): Map<KType, GenericNavType<T>> =
    mapOf(typeOf<T>() to GenericNavType(serializer<T>()))
