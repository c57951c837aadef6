/*
 * Encodes DpcpErrorCode as a plain Int and decodes it through fromInt. An unknown number therefore
 * becomes GENERIC_ERROR and is re-encoded as 1, not as its original value.
 */
package com.bratetix.nimbus.dpcp

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@OptIn(ExperimentalSerializationApi::class)
object DpcpErrorCodeSerializer : KSerializer<DpcpErrorCode> {
    /**
     * The declared INT kind matches the encodeInt and decodeInt calls below.
     */
    override val descriptor = PrimitiveSerialDescriptor("DpcpErrorCode", PrimitiveKind.INT)
    override fun serialize(encoder: Encoder, value: DpcpErrorCode) = encoder.encodeInt(value.code)
    override fun deserialize(decoder: Decoder) = DpcpErrorCode.fromInt(decoder.decodeInt())
}
