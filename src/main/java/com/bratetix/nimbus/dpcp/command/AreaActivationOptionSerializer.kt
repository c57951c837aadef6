/*
 * Encodes each AreaActivationOption as its integer bitmask value and decodes integers back through
 * fromInt, so options travel as numbers, not names.
 */
package com.bratetix.nimbus.dpcp.command

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object AreaActivationOptionSerializer : KSerializer<AreaActivationOption> {

    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("AreaActivationOption", PrimitiveKind.INT)

    override fun serialize(encoder: Encoder, value: AreaActivationOption) {
        encoder.encodeInt(value.value)
    }

    override fun deserialize(decoder: Decoder): AreaActivationOption {
        // A combined mask such as 0x0006 matches no single entry, so it decodes to NONE.
        val intValue = decoder.decodeInt()
        return AreaActivationOption.fromInt(intValue)
    }
}
