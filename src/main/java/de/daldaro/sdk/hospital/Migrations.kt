/*
 * Two migrations over a JSON object whose values are sessions. The first rewrites each session's
 * formIdentifier string into a typed form object. The second drops sessions that are not objects
 * or whose patient is JSON null. Both build new objects instead of changing their input.
 */
package de.daldaro.sdk.hospital

import de.daldaro.core.shared.util.toJsonElement
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * A session that is JsonNull stays JsonNull; any other session must be an object, because
 * jsonObject throws otherwise.
 */
val migrateHospitalFormIdentifier: (JsonElement) -> JsonElement = { jsonElement ->
    val data = jsonElement.jsonObject.mapValues { (_, sessionData) ->
        sessionData.takeUnless { it is JsonNull }?.jsonObject?.mapValues { (key, value) ->
            when {
                // A JsonNull formIdentifier fails this test and falls through to the else branch
                // unchanged.
                key == "formIdentifier" && value !is JsonNull -> {
                    val formIdentifier = value.jsonPrimitive.content
                    // For example "none" becomes {"type":"NoForm"}, while "abc" becomes
                    // {"type":"GenericForm","id":"abc"}.
                    if (formIdentifier == "none") {
                        buildJsonObject {
                            put("type", JsonPrimitive("NoForm"))
                        }
                    } else {
                        buildJsonObject {
                            put("type", JsonPrimitive("GenericForm"))
                            put("id", JsonPrimitive(formIdentifier))
                        }
                    }
                }
                else -> value
            }
        }?.let(::JsonObject) ?: JsonNull
    }
    JsonObject(data)

}

/**
 * A session without a "patient" key yields Kotlin null, not JsonNull, so it is kept. A null
 * session has no patient and is removed.
 */
val removeSessionsWithoutPatient: (JsonElement) -> JsonElement = { jsonElement ->
    jsonElement.jsonObject.filter { (_, sessionData) ->
        sessionData is JsonObject && sessionData["patient"] != JsonNull
    }.toJsonElement()
}
