/*
 * Persists a DataStore value as encrypted JSON: reads decrypt the stored bytes, parse them into a
 * JsonElement and let the strategy map that tree to T, while writes run the reverse way through an
 * encrypting sink. Each step runs inside tracer spans.
 */
package de.daldaro.core.datastore.persistence.serialization

import androidx.datastore.core.okio.OkioSerializer

import de.daldaro.core.datastore.persistence.DatastoreEncryption
import de.daldaro.core.shared.tracing.Tracer
import de.daldaro.core.shared.tracing.withSpan

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.okio.decodeFromBufferedSource
import kotlinx.serialization.json.okio.encodeToBufferedSink

import okio.BufferedSink
import okio.BufferedSource

internal class EncryptedJsonOkioSerializer<T : Any>(
    override val defaultValue: T,
    private val serializationStrategy: JsonSerializationStrategy<T>,
    val encryption: DatastoreEncryption,
    private val tracer: Tracer,
) : OkioSerializer<T> {
    /**
     * Decoding to a JsonElement first keeps parsing apart from the strategy, which alone decides
     * how the tree maps to T.
     */
    override suspend fun readFrom(source: BufferedSource): T =
        tracer.withSpan("EncryptedJsonOkioSerializer.readFrom") {
            val element =
                tracer.withSpan(
                    "EncryptedJsonOkioSerializer.readFrom.decryptAndDecodeFromBufferedSource",
                ) {
                    val encryptedSource = encryption.decrypt(source)
                    Json.decodeFromBufferedSource<JsonElement>(encryptedSource)
                }
            // Data the strategy cannot read back leaves the store at its default value.
            serializationStrategy.fromJson(element, tracer) ?: defaultValue
        }

    override suspend fun writeTo(
        t: T,
        sink: BufferedSink,
    ) {
        // The value is converted before the encrypted sink is opened, so a throwing toJson never
        // reaches encrypt.
        val element = serializationStrategy.toJson(t, tracer)

        tracer.withSpan("EncryptedJsonOkioSerializer.writeTo") {
            // use closes the encrypting sink whether encoding finishes or throws.
            encryption.encrypt(sink).use { encryptedSink ->
                Json.encodeToBufferedSink(element, encryptedSink)
            }
        }
    }
}
