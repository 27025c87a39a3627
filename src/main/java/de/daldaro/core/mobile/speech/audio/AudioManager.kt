/*
 * Supplies the speech stack with its audio input as a flow, and lets the end-to-end test manager
 * choose between a mocked input and one recorded on Android.
 */
package de.daldaro.core.mobile.speech.audio

import de.daldaro.core.mobile.DaldaroInitContext
import de.daldaro.core.mobile.speech.recording.AudioInput
import de.daldaro.core.mobile.speech.recording.AudioInputAndroid
import de.daldaro.core.mobile.speech.recording.AudioInputManager
import de.daldaro.core.mobile.speech.recording.audioInputOrMock
import de.daldaro.core.mobile.util.E2ETestManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class AudioManager(
    private val daldaroInitContext: DaldaroInitContext,
    e2eTestManager: E2ETestManager,
    coroutineScope: CoroutineScope,
) : AudioInputManager {
    /**
     * The Android input is passed as a lambda, so it is built only if audioInputOrMock calls it.
     */
    override val audioInput: Flow<AudioInput> =
        audioInputOrMock(
            e2eTestManager,
            { AudioInputAndroid(daldaroInitContext) },
        )
}
