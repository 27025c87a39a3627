/*
 * Exposes audio inputs as a flow, so collectors observe each AudioInput supplied.
 */
package de.daldaro.core.mobile.speech.recording

import kotlinx.coroutines.flow.Flow

interface AudioInputManager {
    val audioInput: Flow<AudioInput>
}
