package de.daldaro.audio

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.toList

/**
 * WAV header is 44 bytes long.
 */
const val WAV_HEADER_SIZE = 44

/**
 * Concatenates in list order; an empty list yields an empty array.
 */
fun List<ShortArray>.toShortArray(): ShortArray {
    val bytes = ShortArray(sumOf { it.size })
    var index = 0
    forEach { sample ->
        sample.copyInto(bytes, destinationOffset = index)
        index += sample.size
    }
    return bytes
}

/**
 * Even indices take the low byte and odd indices the high byte; toByte keeps the lowest 8 bits.
 * Example: 0x1234 becomes 0x34, 0x12.
 */
fun ShortArray.toByteArrayLittleEndian(): ByteArray {
    val bytes = ByteArray(size * 2)
    for (i in bytes.indices) {
        // short is 2 bytes, saved as little endian
        val value = if (i % 2 == 0) {
            this[i / 2].toInt()
        } else {
            this[i / 2].toInt() shr 8
        }
        bytes[i] = value.toByte()
    }
    return bytes
}

fun ByteArray.toShortArrayLittleEndian(): ShortArray {
    // An odd trailing byte is dropped.
    val shorts = ShortArray(size / 2)
    for (i in shorts.indices) {
        val lower = this[i * 2].toInt()
        val uppper = this[i * 2 + 1].toInt() shl 8
        // Masking is needed because toInt sign-extends: byte 0x80 would otherwise become -128 and
        // set the upper bits.
        shorts[i] = (lower and 0xFF or uppper).toShort() // lower byte first
    }
    return shorts
}

fun List<ByteArray>.toByteArray(): ByteArray {
    val bytes = ByteArray(sumOf { it.size })
    var index = 0
    forEach { sample ->
        sample.copyInto(bytes, destinationOffset = index)
        index += sample.size
    }
    return bytes
}

/**
 * Collects all [Flow] values and concatenates them into a single [ShortArray].
 */
suspend fun Flow<ShortArray>.concatAndMaterializeShorts(): ShortArray {
    return toList().toShortArray()
}

/**
 * Collects all [Flow] values and concatenates them into a single [ByteArray].
 */
suspend fun Flow<ByteArray>.concatAndMaterializeBytes(): ByteArray {
    return toList().toByteArray()
}
