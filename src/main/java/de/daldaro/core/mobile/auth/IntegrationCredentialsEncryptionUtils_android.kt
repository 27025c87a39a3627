/*
 * Encrypts and decrypts a secret under a PIN in the salted Base64 layout: an eight-byte header, an
 * eight-byte salt, then AES-CBC ciphertext. Both public functions get the key and IV from the same
 * private MD5 routine, fed with the PIN and the salt, so a blob decrypts only with the PIN that
 * encrypted it. Any exception is logged and turned into a null result.
 */
package de.daldaro.core.mobile.auth

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.util.Objects
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi
import de.daldaro.core.shared.util.logger

@OptIn(ExperimentalEncodingApi::class)
fun decryptSecretWithAes(encryptedSecret: String, plainTextPin: String): String? {

    try {
        // 1. Decode Base64 (CryptoJS format)
        val combined = Base64.decode(encryptedSecret)

        // CryptoJS format: "Salted__" (8 bytes) + salt (8 bytes) + ciphertext
        val saltHeader = combined.sliceArray(0..7)
        val expectedHeader = "Salted__".toByteArray(charset("UTF-8"))

        // A decoded input shorter than eight bytes already throws in the slice above. Either way,
        // the exception reaches the catch and the function returns null.
        if (!saltHeader.contentEquals(expectedHeader)) {
            throw RuntimeException("Invalid CryptoJS format")
        }

        val salt = combined.sliceArray(8..15)
        // Everything from byte 16 on is ciphertext. For example, a 48-byte decoded blob yields 32
        // bytes of ciphertext.
        val ciphertext = combined.sliceArray(16..<combined.size)

        // 2. Derive key and IV from password and salt using EVP_BytesToKey
        val passwordBytes = plainTextPin.toByteArray()
        val keyAndIV = deriveKeyAndIV(passwordBytes, salt)
        val key = keyAndIV.first
        val iv = keyAndIV.second

        // 3. Decrypt
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")

        val keySpec = SecretKeySpec(key, "AES")
        val ivSpec = IvParameterSpec(iv)

        cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec)
        // A wrong PIN gives a different key, which usually shows up as a padding failure here and
        // so as a null return.
        val plaintext = cipher.doFinal(ciphertext)

        return String(Objects.requireNonNull<ByteArray?>(plaintext), charset("UTF-8"))
    } catch (e: Exception) {
        logger("IntegrationCredentialsEncryptionUtils").e("Failed to decrypt secret", e)
        return null
    }
}

/**
 * Each round hashes the previous digest, the passphrase and the salt. MD5 gives 16 bytes per
 * round, so three rounds give exactly 48 bytes. Bytes 0 to 31 become the 256-bit AES key and bytes
 * 32 to 47 become the IV.
 */
@Throws(NoSuchAlgorithmException::class)
private fun deriveKeyAndIV(passphrase: ByteArray, salt: ByteArray): Pair<ByteArray, ByteArray> {
    val md5 = MessageDigest.getInstance("MD5")
    var keyAndIV = ByteArray(0)
    var lastDigest: ByteArray? = null

    // Generate enough bytes for 32-byte key + 16-byte IV = 48 bytes total
    while (keyAndIV.size < 48) {
        // The reset makes each digest cover only the inputs fed below. The first round has no
        // previous digest to chain.
        md5.reset()
        if (lastDigest != null) {
            md5.update(lastDigest)
        }
        md5.update(passphrase)
        md5.update(salt)
        lastDigest = md5.digest()
        keyAndIV += lastDigest
    }

    val key = keyAndIV.sliceArray(0..31)
    val iv = keyAndIV.sliceArray(32..47)

    return Pair(key, iv)
}


@OptIn(ExperimentalEncodingApi::class)
fun encryptSecretWithAes(
    plainTextSecret: String,
    plainTextPin: String
): String? {
    try {
        // 1. Generate random salt (8 bytes, matching CryptoJS)
        val salt = ByteArray(8)
        // A fresh salt on every call makes the key, the IV and the output differ for the same
        // secret and PIN.
        SecureRandom().nextBytes(salt)

        // 2. Derive key and IV from password and salt using EVP_BytesToKey
        val passwordBytes = plainTextPin.toByteArray()
        val keyAndIV = deriveKeyAndIV(passwordBytes, salt)
        val key = keyAndIV.first
        val iv = keyAndIV.second

        // 3. Encrypt
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")

        val keySpec = SecretKeySpec(key, "AES")
        val ivSpec = IvParameterSpec(iv)

        cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec)
        val ciphertext = cipher.doFinal(plainTextSecret.toByteArray(charset("UTF-8")))

        // 4. Combine: "Salted__" + salt + ciphertext
        val header = "Salted__".toByteArray(charset("UTF-8"))
        // Example: a 5-byte secret pads to 16 ciphertext bytes, giving 32 bytes in total and 44
        // Base64 characters.
        var combined: ByteArray = header + salt
        combined += ciphertext

        // 5. Encode as Base64
        return Base64.encode(combined).trim()
    } catch (e: Exception) {
        logger("IntegrationCredentialsEncryptionUtils").e("Failed to encrypt secret", e)
        return null
    }
}
