package de.daldaro.core.datastore.persistence

import okio.BufferedSink
import okio.BufferedSource

/**
 * Interface defining encryption and decryption methods for binary data streams.
 * Provides standard transformation operations for encrypting and decrypting data sources
 * and sinks.
 */
public interface DatastoreEncryption {

    /**
     * Encrypts the provided output data sink, applying a transformation to prepare the data for secure storage or transmission.
     *
     * @param output The output data sink to be encrypted.
     * @return A buffered sink with the encrypted data.
     */
    public fun encrypt(output: BufferedSink): BufferedSink

    /**
     * Decrypts the provided input data source by applying a transformation to retrieve the original data.
     *
     * @param input The input data source to be decrypted.
     * @return A buffered source containing the decrypted data.
     */
    public fun decrypt(input: BufferedSource): BufferedSource
}
