/*
 * Serializes VehicleCategory as a string primitive, so the JSON holds "N1" rather than a nested
 * object with a name field. Decoding wraps whatever string is read.
 */
package de.daldaro.core.shared.forms.inspection.datamodel.vehicleinspection

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object VehicleCategorySerializer : KSerializer<VehicleCategory> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("VehicleCategory", PrimitiveKind.STRING)

    /**
     * The decoded text is not checked against the companion constants, so unknown names round-trip
     * unchanged.
     */
    override fun deserialize(decoder: Decoder): VehicleCategory =
        VehicleCategory(decoder.decodeString())

    override fun serialize(
        encoder: Encoder,
        value: VehicleCategory,
    ) {
        encoder.encodeString(value.name)
    }
}
