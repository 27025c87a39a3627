/*
 * Encrypts and decrypts datastore files as streams with Tink's streaming AEAD. The keyset lives in
 * shared preferences and is protected by an Android Keystore master key. The constructor registers
 * Tink, loads or creates that keyset and takes the primitive from it, and encrypt and decrypt then
 * wrap Okio sinks and sources. The file name serves as associated data, so a file decrypts only
 * under the name it was written with.
 */
package de.daldaro.core.mobile.datastore

import com.google.crypto.tink.StreamingAead
import com.google.crypto.tink.config.TinkConfig
import com.google.crypto.tink.integration.android.AndroidKeysetManager
import com.google.crypto.tink.streamingaead.StreamingAeadKeyTemplates
import de.daldaro.core.datastore.persistence.DatastoreEncryption
import de.daldaro.core.mobile.DaldaroInitContext
import okio.BufferedSink
import okio.BufferedSource
import okio.buffer
import okio.sink
import okio.source

internal class PlatformDatastoreEncryption(
    initContext: DaldaroInitContext,
    private val fileName: String,
) : DatastoreEncryption {
    private val streamingAead: StreamingAead

    init {
        TinkConfig.register()
        val builder =
            AndroidKeysetManager.Builder()
                .withKeyTemplate(StreamingAeadKeyTemplates.AES256_GCM_HKDF_4KB)
                .withSharedPref(initContext.androidContext, KEYSET_ALIAS, KEYSET_PREF_NAME)
                .withMasterKeyUri(KEYSTORE_PATH_URI + MASTER_KEY_ALIAS)
        // Keyset creation is serialized across instances
        val manager = synchronized(sLock) { builder.build() }

        streamingAead = manager.keysetHandle.getPrimitive(StreamingAead::class.java)
    }

    override fun decrypt(input: BufferedSource): BufferedSource {
        return streamingAead
            .newDecryptingStream(
                input.inputStream(),
                fileName.toByteArray(),
            )
            .source()
            .buffer()
    }

    /**
     * The returned sink must be closed for the ciphertext to be finished, since streaming AEAD
     * writes its last segment on close.
     */
    override fun encrypt(output: BufferedSink): BufferedSink {
        return streamingAead
            .newEncryptingStream(
                output.outputStream(),
                fileName.toByteArray(),
            )
            .sink()
            .buffer()
    }

    companion object {
        /**
         * Changing any of these names would make the keyset or master key that protect existing
         * files impossible to find.
         */
        private const val KEYSET_ALIAS: String = "__androidx_security_crypto_encrypted_file_keyset__"
        private const val KEYSET_PREF_NAME: String = "__androidx_security_crypto_encrypted_file_pref__"
        private const val KEYSTORE_PATH_URI = "android-keystore://"
        private const val MASTER_KEY_ALIAS = "_androidx_security_master_key_"

        private val sLock = Any()
    }
}
