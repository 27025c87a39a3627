/*
 * Renders unsigned byte arrays as Base64 text or as lowercase hex.
 */
package de.daldaro.core.shared.util

import io.ktor.util.encodeBase64

@OptIn(ExperimentalUnsignedTypes::class)
fun UByteArray.toBase64(): String = asByteArray().encodeBase64()

@OptIn(ExperimentalUnsignedTypes::class)
fun UByteArray.toHexString(): String = joinToString("") {
    // padStart keeps each byte two characters wide, so 10 becomes 0a.
    it.toString(16).padStart(2, '0')
}
