package de.daldaro.core.mobile.auth

import org.mindrot.jbcrypt.BCrypt

/**
 * Compute Bcrypt of given [plainTextPin].
 */
internal fun hashPinWithBcrypt(plainTextPin: String): String =
    BCrypt.hashpw(plainTextPin, BCrypt.gensalt(8))

/**
 * Compare plainTextPin with hashedPin.
 */
internal fun comparePinWithBcrypt(plainTextPin: String, hashedPin: String): Boolean =
    BCrypt.checkpw(plainTextPin, hashedPin)
