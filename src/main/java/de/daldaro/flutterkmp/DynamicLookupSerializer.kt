package de.daldaro.flutterkmp

import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.serializer

/**
 * Serializer for values typed as Any: each value is written with the serializer of its runtime
 * class (a contextual one of the module first). Read back, such a value is the JSON element as sent.
 */
class DynamicLookupSerializer : KSerializer<Any> {
    override val descriptor: SerialDescriptor = ContextualSerializer(Any::class, null, emptyArray()).descriptor

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: Any) {
        val actual = encoder.serializersModule.getContextual(value::class)
            ?: encoder.serializersModule.serializer(value::class.java)
        encoder.encodeSerializableValue(actual as KSerializer<Any>, value)
    }

    override fun deserialize(decoder: Decoder): Any {
        val json = decoder as? JsonDecoder ?: throw IllegalStateException("DynamicLookupSerializer reads JSON only")
        return json.decodeSerializableValue(JsonElement.serializer())
    }
}
