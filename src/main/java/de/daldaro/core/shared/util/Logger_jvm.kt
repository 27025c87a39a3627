/*
 * Supplies Kermit's platform log writer, which becomes the initial baseLogWriter.
 */
package de.daldaro.core.shared.util

import co.touchlab.kermit.LogWriter
import co.touchlab.kermit.platformLogWriter

fun getLogWriter(): LogWriter {
    return platformLogWriter()
}
