/*
 * Shared Json configuration that serializes Any-typed values with DynamicLookupSerializer and
 * always writes default property values.
 */
package de.daldaro.flutterkmp

import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.serializersModuleOf

val flowToFlutterJson = Json {
    serializersModule = serializersModuleOf(Any::class, DynamicLookupSerializer())
    encodeDefaults = true
}
