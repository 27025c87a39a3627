/*
 * Turns a user id into a speaker id by hashing it with the organization; blank or whitespace-only
 * ids throw IllegalArgumentException.
 */
package de.daldaro.sdk.util

import de.daldaro.core.shared.user.SpeakerId
import de.daldaro.core.shared.util.sha256
import de.daldaro.core.shared.util.toHexString

/**
 * the hash is used to generate correct speaker ids.
 */
internal fun getSpeakerId(userId: String, organization: String): SpeakerId {
    return if (userId.isNotBlank()) {
        // Prefixing the organization keeps equal user ids from different organizations apart.
        val hash =
            sha256((organization + ":" + userId)).toHexString()
        SpeakerId(hash)
    } else {
        throw IllegalArgumentException("Empty user id is not allowed")
    }
}
