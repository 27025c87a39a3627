package de.daldaro.core.serialversioning.websocket

import com.reidsync.kxjsonpatch.JsonDiff
import com.reidsync.kxjsonpatch.JsonPatch

import io.ktor.websocket.Frame

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.runningFold
import kotlinx.io.Buffer
import kotlinx.io.unsafe.UnsafeBufferOperations
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.io.decodeFromSource
import kotlinx.serialization.json.io.encodeToSink

public inline fun <reified T> Json.encodeToTextFrame(value: T): Frame {
    val buffer = Buffer()
    encodeToSink(value, buffer)
    // fin = true marks the frame as a complete, unfragmented message.
    return Frame.Text(fin = true, buffer)
}

public inline fun <reified T> Json.decodeFromFrame(frame: Frame): T = decodeFromSource(frame.toBuffer())

public fun Frame.toBuffer(): Buffer = Buffer().apply {
    UnsafeBufferOperations.moveToTail(this, data)
}

// Flow<JsonElement> to a Flow<JsonDiff>
// This is used so that in "patch" messages only the JsonPatch is passed and not the whole JsonObject
public fun Flow<JsonElement>.asJsonDiffFlow(): Flow<JsonElement> = flow {
    // Starting from JsonNull makes the first diff replace the whole document; fromJsonDiffFlow
    // seeds its fold with the same JsonNull and drops that seed, so both ends stay in step.
    var previousJson: JsonElement = JsonNull
    this@asJsonDiffFlow.collect { current ->
        val diff = JsonDiff.asJson(previousJson, current)
        // Updated only after diffing, so each diff is relative to the element emitted just before
        // it.
        previousJson = current
        emit(diff)
    }
}

// Flow<JsonDiff> to a Flow<JsonObject>
// This is used so that in patches only the JsonPatch is passed and not the whole JsonObject
public fun Flow<JsonElement>.fromJsonDiffFlow(): Flow<JsonElement> = this
    .runningFold<JsonElement, JsonElement>(JsonNull) { previous, current -> JsonPatch.apply(current, previous) }
    .drop(1)
