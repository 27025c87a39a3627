/*
 * Passes sinks and sources through unchanged, so data is written and read without any encryption.
 */
package de.daldaro.core.datastore.persistence

import okio.BufferedSink
import okio.BufferedSource

internal class NoopDatastoreEncryption : DatastoreEncryption {
    override fun encrypt(output: BufferedSink): BufferedSink = output
    override fun decrypt(input: BufferedSource): BufferedSource = input
}
