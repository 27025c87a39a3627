/*
 * Turns byte arrays into standard padded Base64 strings and back, so the Bytes attachment content
 * is written as a plain string value instead of a list of numbers.
 */
package de.daldaro.inferenceservice.models.agent

import kotlin.io.encoding.Base64
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal class ByteArrayAsBase64SerializerV1 : KSerializer<ByteArray> {
    private val base64 = Base64.Default

    /**
     * The STRING kind tells formats to expect a single string primitive.
     */
    override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("ByteArrayAsBase64Serializer", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): ByteArray {
        val s = decoder.decodeString()
        // Input that is not valid Base64 makes decode throw IllegalArgumentException.
        return base64.decode(s)
    }

    override fun serialize(
        encoder: Encoder,
        value: ByteArray,
    ) {
        encoder.encodeString(base64.encode(value))
    }
}
