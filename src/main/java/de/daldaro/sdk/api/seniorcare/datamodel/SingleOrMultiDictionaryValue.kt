/*
 * Sealed serializable value that holds either one optional string or a list of strings.
 */
package de.daldaro.sdk.api.seniorcare.datamodel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * When encoded polymorphically, a class discriminator holding SINGLE or MULTI tells which subclass
 * to decode.
 */
@Serializable
public sealed class SingleOrMultiDictionaryValue {
    @Serializable
    @SerialName("SINGLE")
    public data class Single(val value: String?) : SingleOrMultiDictionaryValue()

    @Serializable
    @SerialName("MULTI")
    public data class Multi(val values: List<String>) : SingleOrMultiDictionaryValue()
}
