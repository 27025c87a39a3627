package de.daldaro.core.shared.util

import kotlin.time.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * Only quoted strings count, so a number such as 5 gives null rather than "5". JsonNull, a missing
 * key and non-object values give null too; the failure of jsonPrimitive is caught.
 */
fun JsonElement.getStringOrNull(name: String): String? = runCatching {
    (this as? JsonObject)?.get(name)?.jsonPrimitive?.takeIf { it.isString }?.contentOrNull
}.getOrNull()

fun JsonElement.getIntegerOrNull(name: String): Int? = runCatching {
    (this as? JsonObject)?.get(name)?.jsonPrimitive?.intOrNull
}.getOrNull()

/**
 * String values are rejected so that "true" in quotes is not taken as a boolean; only a bare true
 * or false literal yields a value.
 */
fun JsonElement.getBooleanOrNull(name: String): Boolean? = runCatching {
    (this as? JsonObject)?.get(name)?.jsonPrimitive?.takeUnless { it.isString }?.booleanOrNull
}.getOrNull()

/**
 * Non-object values make jsonObject throw, which is caught and turned into null.
 */
fun JsonElement.getObjectOrNull(name: String): JsonObject? = runCatching {
    (this as? JsonObject)?.get(name)?.jsonObject
}.getOrNull()

/**
 * The map runs outside runCatching, so an exception thrown by transform propagates instead of
 * turning into null.
 */
fun <T> JsonElement.getArrayOrNull(name: String, transform: (JsonElement) -> T): List<T>? = runCatching {
    (this as? JsonObject)?.get(name)?.jsonArray
}.getOrNull()?.map(transform)

/**
 * Calculates the total number of JsonElements via recursion.
 *
 * Every element that is neither an object nor an array counts as 1.
 */
fun JsonElement.getTotalNumerOfElements(): Long = (
    if (this is JsonObject)
        values.sumOf { it.getTotalNumerOfElements() }
    else if (this is JsonArray)
        sumOf { it.getTotalNumerOfElements() }
    else
        1L
)

/**
 * Copy-constructor with the new key set to [value].
 *
 * If the key already exists, its value will be overwritten.
 *
 * Calling [addValue] with the same value multiple times is a no-op.
 */
@Deprecated(
    message = "Name is misleading since it can also set existing values. Use putValue instead.",
    replaceWith = ReplaceWith("putValue(key, value)")
)
fun JsonObject.addValue(key: String, value: JsonElement): JsonObject = putValue(key, value)

/**
 * Copy-constructor with the new key set to [value].
 *
 * If the key already exists, its value will be overwritten.
 *
 * Calling [putValue] with the same value multiple times is a no-op.
 */
fun JsonObject.putValue(key: String, value: JsonElement): JsonObject = buildJsonObject {
    // The copy comes first so the new value wins. An existing key keeps its position, and a new
    // key is appended at the end.
    putAll(this@putValue)
    put(key, value)
}

/**
 * Copy-constructor with all values from [block] added to the current [JsonObject].
 *
 * If the keys already exist, their values will be overwritten.
 *
 * Calling [putValues] with the same values multiple times is a no-op.
 */
fun JsonObject.putValues(block: JsonObjectBuilder.() -> Unit): JsonObject = buildJsonObject {
    // The block runs after the copy, so its puts override existing keys.
    putAll(this@putValues)
    block()
}

/**
 * Copy-constructor with all [values] put into the current [JsonObject].
 *
 * If the keys already exist, their values will be overwritten.
 *
 * Calling [putValues] with the same values multiple times is a no-op.
 */
fun JsonObject.putValues(values: Map<String, JsonElement>): JsonObject = putValues {
    putAll(values)
}

/**
 * Puts all entries of [other] into this builder, e.g. to merge two JsonObjects.
 */
fun JsonObjectBuilder.putAll(other: Map<String, JsonElement>) {
    // A later put for the same key replaces the earlier value.
    for ((key, value) in other) put(key, value)
}

/**
 * Copy-constructor with a new array that has [value] appended.
 */
fun JsonArray.addValue(value: JsonElement): JsonArray = buildJsonArray {
    addAll(this@addValue)
    add(value)
}

/**
 * Copies this object with [oldKey] renamed to [newKey], keeping its value and position.
 *
 * If [oldKey] does not exist, the copy is equal to this [JsonObject].
 *
 * If [newKey] already exists, its value will be overwritten.
 *
 * It doesn't support dotted key names.
 */
fun JsonObject.rename(oldKey: String, newKey: String): JsonObject {
    // When newKey is not already present, iterating in this object's order lets the renamed entry
    // keep the position of oldKey.
    val output = buildJsonObject {
        this@rename.forEach { (key, value) ->
            if (key == oldKey) put(newKey, value)
            else if (key != newKey || !this@rename.containsKey(oldKey)) put(key, value)
        }
    }
    return output
}

/**
 * Drops [key] if present. Otherwise, it returns an unmodified [JsonObject].
 */
fun JsonObject.dropValue(key: String): JsonObject {
    // A new object is always built, even when key is absent.
    val output = buildJsonObject {
        this@dropValue.forEach { (otherKey, value) ->
            if (otherKey != key) put(otherKey, value)
        }
    }
    return output
}

/**
 * Drops all the [keys] which are present, while ignoring the absent ones.
 */
fun JsonObject.dropValues(vararg keys: String): JsonObject {
    // Each key is looked up linearly in keys; an empty keys array yields a plain copy.
    val output = buildJsonObject {
        this@dropValues.forEach { (key, value) ->
            if (key !in keys) put(key, value)
        }
    }
    return output
}

/**
 * An empty list returns this object. Once a step hits a missing key or a non-object, every later
 * step stays null. For {"a":{"b":1}}, ["a","b"] gives 1 and ["a","b","c"] gives null. A JsonNull
 * at the last key comes back as JsonNull, not null.
 */
fun JsonObject.getNestedValue(keys: List<String>): JsonElement? {
    var result: JsonElement? = this
    keys.forEach { result = (result as? JsonObject)?.get(it) }
    return result
}

/**
 * Returns [JsonElement] value of nested keys separated by dots.
 *
 * If a key along the path doesn't exist or its parent is not a [JsonObject],
 * null is returned.
 */
fun JsonObject.getNestedValue(key: String): JsonElement? = getNestedValue(key.split('.'))

/**
 * Checks if a key exists and if the associated value is the requested one,
 * dive in sub-JsonObjects if the key is split by dot.
 */
fun JsonObject.has(key: String, value: String): Boolean = getNestedValue(key)?.jsonPrimitive?.contentOrNull == value

/**
 * Checks if a key exists and if the associated value is the requested one,
 * dive in sub-JsonObjects if the key is split by dot.
 */
fun JsonObject.has(key: String, value: Boolean): Boolean = getNestedValue(key)?.jsonPrimitive?.booleanOrNull == value

/**
 * Checks if a key exists and if the associated value is the requested one,
 * dive in sub JsonObjects if the key is split by dot.
 *
 * The value predicate does not receive null as the key has to be present and
 * not be null.
 */
inline fun JsonObject.has(key: String, valuePredicate: (String) -> Boolean): Boolean {
    // A nested object or array at the path makes jsonPrimitive throw rather than return false. A
    // JsonNull value gives a null content and so false.
    val value = getNestedValue(key)?.jsonPrimitive?.contentOrNull ?: return false
    return valuePredicate(value)
}

/**
 * Checks if a key exists, dives in sub JsonObjects if the key is split by dot,
 * and if the value is of the requested [JsonElement] type.
 *
 * The value predicate does not receive null as the key has to be present and
 * not be null.
 */
inline fun <reified T: JsonElement> JsonObject.hasElement(
  key: String,
  valuePredicate: (T) -> Boolean
): Boolean = getNestedValue(key)?.let {
    // A missing path makes let return null, which the elvis turns into false.
    it is T && valuePredicate(it)
} ?: false

/**
 * Transforms the value of [key] if it is of type [T], based on the result of [transform],
 * and inserts it into [newKey] (even if the two keys are the same).
 *
 * Ideally [newKey] MUST NOT be an existing key, otherwise, it will be overwritten, though
 * the new object won't have multiple keys with the same name.
 *
 * If [key] doesn't exist, it returns the unmodified JsonObject (ignores the [newKey] parameter).
 */
inline fun <reified T : JsonElement> JsonObject.transformValue(
    key: String,
    newKey: String = key,
    transform: (T) -> JsonElement
): JsonObject {
    // A missing key returns this same instance, so newKey is never created.
    if (!this.containsKey(key)) return this

    // A value that is not of type T is still moved to newKey, just untransformed.
    val output = buildJsonObject {
        this@transformValue.forEach { (otherKey, value) ->
            if (otherKey == key) put(newKey, if (value is T) transform(value) else value)
            else if (otherKey != newKey) put(otherKey, value)
        }
    }
    return output
}

/**
 * Transforms the value of [key] with [transform] if it is of type [T] and matches [condition].
 * Otherwise, it returns the unmodified JsonObject.
 */
inline fun <reified T : JsonElement> JsonObject.transformValueIf(
    key: String,
    condition: (T) -> Boolean,
    transform: (T) -> JsonElement
): JsonObject {
    // The condition runs once, and transform receives the same captured value. When the key is
    // absent or does not match, the same instance is returned.
    val conditionValue = this[key] ?: return this
    if (conditionValue is T && condition(conditionValue)) {
        val output = buildJsonObject {
            this@transformValueIf.forEach { (otherKey, value) ->
                if (otherKey == key) put(key, transform(conditionValue))
                else put(otherKey, value)
            }
        }
        return output
    }
    return this
}

/**
 * Transforms the value of [key], based on the result of [transform].
 *
 * If [key] doesn't exist, it returns the unmodified JsonObject.
 */
fun JsonObject.transformValueJsonElement(
    key: String,
    transform: (JsonElement) -> JsonElement
): JsonObject {
    // A missing key returns this same instance; otherwise transform runs exactly once.
    if (!this.containsKey(key)) return this

    val output = buildJsonObject {
        this@transformValueJsonElement.forEach { (otherKey, value) ->
            if (otherKey == key) put(key, transform(value))
            else put(otherKey, value)
        }
    }
    return output
}

/**
 * Allows to transform multiple keys at once.
 *
 * Keys without an entry in [transforms] are kept unchanged.
 */
fun JsonObject.transformValues(
    transforms: Map<String, (JsonElement) -> JsonElement>
): JsonObject {
    // The !! cannot fail because the key was checked just before. Transform keys absent from this
    // object are ignored.
    val output = buildJsonObject {
        this@transformValues.forEach { (key, value) ->
            if (key in transforms) put(key, transforms[key]!!.invoke(value))
            else put(key, value)
        }
    }
    return output
}

/**
 * Allows to transform multiple keys at once.
 *
 * Please note that keys with the same name can overwrite each other and only
 * the last entry will be kept.
 */
fun JsonObject.transformValues(
    vararg transforms: Pair<List<String>, (JsonElement) -> JsonElement>
): JsonObject {
    // toMap keeps the last pair per key. With (["a"], f) followed by (["a","b"], g), key a uses g.
    val allTransforms = transforms.flatMap { (keys, transform) ->
        keys.map { it to transform }
    }.toMap()
    return transformValues(allTransforms)
}

/**
 * Allows to transform multiple keys at once, all with the same [transform].
 */
fun JsonObject.transformValues(
    keys: Array<String>,
    transform: (JsonElement) -> JsonElement
): JsonObject {
    // Duplicate keys collapse into one entry; each key gets the same function once.
    val allTransforms = keys.associateWith { transform }
    return transformValues(allTransforms)
}

/**
 * Returns true if any element is of type [T] and matches [predicate].
 */
inline fun <reified T : JsonElement> JsonArray.anyElement(predicate: (T) -> Boolean): Boolean =
    any { it is T && predicate(it) }

/**
 * Drops all elements of type [T] that match [condition].
 */
inline fun <reified T : JsonElement> JsonArray.dropIf(condition: (T) -> Boolean): JsonArray =
    JsonArray(filterNot { it is T && condition(it) })

/**
 * Transforms all elements of type [T]; other elements are kept unchanged.
 */
inline fun <reified T : JsonElement> JsonArray.mapJsonArray(transform: (T) -> JsonElement): JsonArray =
    JsonArray(map { if (it is T) transform(it) else it })

/**
 * Transforms all elements of type [T] that match [condition]; other elements are kept unchanged.
 */
inline fun <reified T : JsonElement> JsonArray.mapJsonArrayIf(
    condition: (T) -> Boolean,
    transform: (T) -> JsonElement
): JsonArray = JsonArray(map { if (it is T && condition(it)) transform(it) else it })

fun JsonArray.mapJsonArrayJsonElement(transform: (JsonElement) -> JsonElement): JsonArray =
    JsonArray(map(transform))

/**
 * Transforms all elements, dropping those for which [transform] returns null.
 */
fun JsonArray.mapJsonArrayJsonElementNotNull(transform: (JsonElement) -> JsonElement?): JsonArray =
    JsonArray(mapNotNull(transform))

/**
 * Transforms all elements of type [T], dropping those for which [transform] returns null.
 * Elements of other types are kept unchanged.
 */
inline fun <reified T : JsonElement> JsonArray.mapJsonArrayNotNull(transform: (T) -> JsonElement?): JsonArray =
    JsonArray(mapNotNull { if (it is T) transform(it) else it })

/**
 * Transforms all values of type [T]; other values are kept unchanged.
 */
inline fun <reified T : JsonElement> JsonObject.mapJsonObjectValues(
    transform: (String, T) -> JsonElement
): JsonObject = JsonObject(mapValues { (key, value) -> if (value is T) transform(key, value) else value })

fun JsonObject.mapJsonObjectValuesJsonElement(
    transform: (String, JsonElement) -> JsonElement
): JsonObject = JsonObject(mapValues { (key, value) -> transform(key, value) })

/**
 * Applies the transform on the (JSON element serialized) content of an existing primitive.
 */
inline fun <reified T: JsonElement> JsonPrimitive.transformSerializedContent(
    transform: (T) -> JsonElement
): JsonPrimitive {
    // A string primitive's content is its unquoted text, so a string holding an encoded object
    // parses as an object. Content that is not valid JSON throws here.
    val element = Json.parseToJsonElement(content)
    // fall back to identity if the parsed content is not of type T
    if (element !is T) return this
    // The result is always re-encoded as compact JSON inside a string primitive, even when the
    // original primitive was not a string.
    return JsonPrimitive(Json.encodeToString(JsonElement.serializer(), transform(element)))
}

/**
 * A null instant becomes JsonNull, and any other instant becomes its ISO 8601 string.
 */
fun Instant?.toIso8601(): JsonPrimitive = JsonPrimitive(this?.toString())

/**
 * JsonObject and JsonArray are themselves a Map and a List, so the JsonElement branch must stay
 * ahead of those branches or they would be rebuilt. Map and List go to their own overloads, so a
 * map with a non-String key fails there with ClassCastException. Enums use toString, which is the
 * constant name unless it is overridden.
 */
fun Any?.toJsonElement(): JsonElement = when (this) {
    null -> JsonNull
    is JsonElement -> this
    is String -> JsonPrimitive(this)
    is Number -> JsonPrimitive(this)
    is Boolean -> JsonPrimitive(this)
    is Map<*, *> -> toJsonElement() // Map to JsonObject
    is List<*> -> toJsonElement() // List to JsonArray
    is Enum<*> -> JsonPrimitive(toString())
    else -> throw IllegalArgumentException("Unsupported type: ${this::class}")
}

/**
 * For this map, whose keys must be strings, an equivalent [JsonObject] is produced.
 */
fun Map<*, *>.toJsonElement(): JsonObject = JsonObject(
    entries.associate { (key, value) ->
        (key as String) to value.toJsonElement()
    }
)

/**
 * For this list an equivalent [JsonArray] is produced.
 */
fun List<*>.toJsonElement(): JsonArray = JsonArray(
    map { it.toJsonElement() }
)

/**
 * This function converts a nullable [Instant] to [JsonElement]s.
 *
 * It introduces an extra [JsonObject] to hold the epoch-seconds as a [Long], and
 * adds the nanoseconds of second as an additional element in the extra [JsonObject] if they are not 0.
 *
 * This function is (inverse) equivalent to [JsonObject.instantFromComponents].
 */
fun Instant?.toComponentsObject(): JsonElement = when (this) {
    // A null instant gives JsonNull instead of an empty object.
    null -> JsonNull
    else -> buildJsonObject {
        put("epochSeconds", JsonPrimitive(epochSeconds))
        // Whole seconds stay a single field. 1.5 s after the epoch gives
        // {"epochSeconds":1,"nanosecondsOfSecond":500000000}. Before the epoch the seconds are
        // floored, so -0.5 s gives epochSeconds -1 with 500000000 nanoseconds.
        if (nanosecondsOfSecond != 0) {
            put("nanosecondsOfSecond", JsonPrimitive(nanosecondsOfSecond))
        }
    }
}

/**
 * Creates [Instant] from the (epoch-seconds and (optional) nanoseconds of second) elements of this [JsonObject].
 */
fun JsonObject.instantFromComponents(): Instant? {
    // The content is read unquoted, so "5" in quotes is accepted as well. Non-numeric content
    // makes toLong throw.
    val epochSeconds =
        this["epochSeconds"]?.jsonPrimitive?.contentOrNull?.toLong()
    // fromEpochSeconds normalizes an adjustment beyond one second: a value of 1500000000 adds one
    // second plus 500000000 ns.
    val nanosecondsOfSecond =
        this["nanosecondsOfSecond"]?.jsonPrimitive?.contentOrNull?.toLong()
    return when {
        // Nanoseconds without epochSeconds are ignored, and the result is null.
        epochSeconds != null -> Instant.fromEpochSeconds(epochSeconds, nanosecondsOfSecond ?: 0L)
        else -> null
    }
}

/**
 * Secondary conversion method.
 *
 * If [instantIso8601] is called on a [JsonPrimitive] which represents a string in
 * [Instant.parse] format, it can transform the [JsonPrimitive] into the equivalent [Instant].
 */
fun JsonPrimitive.instantIso8601(): Instant? = contentOrNull?.let(Instant::parse)

/**
 * Secondary conversion method.
 *
 * If [instantLocalDateTimeUtc] is called on a [JsonPrimitive] which represents a string in
 * [LocalDateTime.toString] format, it can transform the [JsonPrimitive] into the equivalent
 * [Instant], interpreting the local date-time in UTC.
 */
fun JsonPrimitive.instantLocalDateTimeUtc(): Instant? =
    contentOrNull?.let(LocalDateTime::parse)?.toInstant(TimeZone.UTC)

/**
 * Puts an instant as extra-component [JsonObject] into [targetBuilder], read as ISO 8601
 * string from [key] in [element].
 */
fun putComponentInstantFromIso8601Instant(
    targetBuilder: JsonObjectBuilder,
    element: JsonElement,
    key: String
): Unit = putOptionalComponentInstantFromIso8601Instant(targetBuilder, element, key)

/**
 * Puts an instant as extra-component [JsonObject] into [targetBuilder], read as ISO 8601
 * string from [key] in [element].
 *
 * If [key] was not set before the resulting value is [JsonNull].
 */
fun putOptionalComponentInstantFromIso8601Instant(
    targetBuilder: JsonObjectBuilder,
    element: JsonElement,
    key: String
) {
    // This throws if element is not an object or if the string is not a valid instant. A missing
    // key or a JsonNull value writes JsonNull under the same key.
    val instantIso8601 = element.jsonObject[key]?.jsonPrimitive?.instantIso8601()
    targetBuilder.put(key, instantIso8601.toComponentsObject())
}
