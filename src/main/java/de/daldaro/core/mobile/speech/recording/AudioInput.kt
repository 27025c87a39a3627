/*
 * Contract for a source of 16-bit sample chunks that can be released.
 */
package de.daldaro.core.mobile.speech.recording

import kotlinx.coroutines.flow.Flow

interface AudioInput {
    public fun record(): Flow<ShortArray>
    public fun free()
}
