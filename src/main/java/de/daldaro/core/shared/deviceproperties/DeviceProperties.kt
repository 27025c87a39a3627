/*
 * Gives typed access to a string-keyed device property map: each getter looks up `properties` by
 * key and converts the raw text to a Boolean, number, Duration or JSON value. The OrNull variants
 * return null when the key is absent or the text doesn't parse. The other variants return the
 * caller's default in both cases. Synchronous getters read the current `properties.value`
 * snapshot, while AsFlow variants map the `properties` stream.
 */
package de.daldaro.core.shared.deviceproperties

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import kotlin.time.Duration

public const val PROPERTY_IS_ANALYTICS_ENABLED: String = "IS_ANALYTICS_ENABLED"

public const val PROPERTY_METADATA_INDUSTRY: String = "DALDARO_METADATA_INDUSTRY"

public const val PROPERTY_METADATA_LANGUAGE: String = "DALDARO_METADATA_LANGUAGE"

public const val PROPERTY_METADATA_SOURCE: String = "DALDARO_METADATA_SOURCE"

/**
 * A missing key and text that fails to decode into T both yield defaultValue, so callers cannot
 * tell the two apart.
 */
@OptIn(ExperimentalSerializationApi::class)
public inline fun <reified T> DevicePropertiesManager.getJsonDeviceProperty(
  key: String,
  defaultValue: T,
  json: Json = Json.Default,
): T {
  val string = getStringDevicePropertyOrNull(key) ?: return defaultValue
  return try {
      json.decodeFromString(json.serializersModule.serializer<T>(), string)
  } catch (ex: Exception) {
    defaultValue
  }
}

public fun DevicePropertiesManager.getBooleanDeviceProperty(key: String, defaultValue: Boolean): Boolean =
    getBooleanDevicePropertyOrNull(key) ?: defaultValue

public fun DevicePropertiesManager.getDoubleDeviceProperty(key: String, defaultValue: Double): Double =
    getDoubleDevicePropertyOrNull(key) ?: defaultValue

public fun DevicePropertiesManager.getDurationDeviceProperty(key: String, defaultValue: Duration): Duration =
    getDurationDevicePropertyOrNull(key) ?: defaultValue

/**
 * Duplicates are suppressed on the raw string upstream, so "1m" followed by "60s" emits the same
 * Duration twice.
 */
public fun DevicePropertiesManager.getDurationDevicePropertyAsFlow(key: String, defaultValue: Duration): Flow<Duration> =
    getDurationDevicePropertyAsFlowOrNull(key).map { it ?: defaultValue }

public fun DevicePropertiesManager.getDurationDevicePropertyAsFlowOrNull(key: String): Flow<Duration?> =
    getStringDevicePropertyAsFlowOrNull(key).map { it?.toDurationOrNull() }

public fun DevicePropertiesManager.getDurationDevicePropertyOrNull(key: String): Duration? =
    getStringDevicePropertyOrNull(key)?.toDurationOrNull()

public fun DevicePropertiesManager.getIntegerDeviceProperty(key: String, defaultValue: Int): Int =
    getIntegerDevicePropertyOrNull(key) ?: defaultValue

/**
 * Emits null for a missing key and for text that isn't a plain Int, such as "1.5".
 */
public fun DevicePropertiesManager.getIntegerDevicePropertyAsFLow(key: String): Flow<Int?> =
    properties.map { it[key]?.toIntOrNull() }.distinctUntilChanged()

/**
 * Unlike getJsonDeviceProperty, decoding errors are not caught, so a malformed value throws to the
 * collector; a missing key emits null.
 */
@OptIn(ExperimentalSerializationApi::class)
public inline fun <reified T> DevicePropertiesManager.getJsonParsedDevicePropertyAsFlow(
  key: String,
  json: Json = Json.Default,
): Flow<T?> = getStringDevicePropertyAsFlowOrNull(key).map {
  it?.run {
    json.decodeFromString(json.serializersModule.serializer<T>(), this)
  }
}

public fun DevicePropertiesManager.getStringDeviceProperty(key: String, defaultValue: String): String =
    getStringDevicePropertyOrNull(key) ?: defaultValue

public fun DevicePropertiesManager.getStringDevicePropertyAsFlow(key: String, defaultValue: String): Flow<String> =
    properties.map { it[key] ?: defaultValue }.distinctUntilChanged()

public fun DevicePropertiesManager.getStringDevicePropertyAsFlowOrNull(key: String): Flow<String?> =
    properties.map { it[key] }.distinctUntilChanged()

public fun DevicePropertiesManager.getStringDevicePropertyOrNull(key: String): String? = properties.value[key]

public fun DevicePropertiesManager.getDoubleDevicePropertyOrNull(key: String): Double? =
    properties.value[key]?.toDoubleOrNull()

public fun DevicePropertiesManager.getIntegerDevicePropertyOrNull(key: String): Int? =
    properties.value[key]?.toIntOrNull()

/**
 * toBooleanStrictOrNull accepts only exactly "true" or "false", so "TRUE" or "1" gives null.
 */
public fun DevicePropertiesManager.getBooleanDevicePropertyOrNull(key: String): Boolean? =
    properties.value[key]?.toBooleanStrictOrNull()

/**
 * The default is applied before distinctUntilChanged, so with default false a change from missing
 * to "false" emits nothing new.
 */
public fun DevicePropertiesManager.getBooleanDevicePropertyAsFlow(key: String, defaultValue: Boolean): Flow<Boolean> =
    properties.map { it[key]?.toBooleanStrictOrNull() ?: defaultValue }.distinctUntilChanged()

public fun DevicePropertiesManager.getBooleanDevicePropertyAsFlowOrNull(key: String): Flow<Boolean?> =
    properties.map { it[key]?.toBooleanStrictOrNull() }.distinctUntilChanged()

/**
 * Accepts ISO-8601 text such as "PT1M" and Kotlin's own form such as "1m"; the exception
 * Duration.parse throws on other text becomes null.
 */
private fun String.toDurationOrNull(): Duration? = try {
  Duration.parse(this)
} catch (ex: Exception) {
  null
}
