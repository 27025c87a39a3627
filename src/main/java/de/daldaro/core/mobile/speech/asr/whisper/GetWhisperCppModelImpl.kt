/*
 * Wraps a whisper.cpp context, with a shared semaphore, as a WhisperModelImpl that converts native
 * token metadata into the shared text-and-time form.
 */
package de.daldaro.core.mobile.speech.asr.whisper

import com.whispercpp.TokenMetadata
import com.whispercpp.WhisperContext
import com.whispercpp.WhisperState

import de.daldaro.core.shared.speech.asr.whisper.WhisperModel

import kotlinx.coroutines.sync.Semaphore

internal fun WhisperContext.getWhisperCppModelImpl(semaphore: Semaphore): WhisperModelImpl<WhisperState, TokenMetadata> = WhisperModelImpl(
    WhisperCppContextWrapper(this),
    { metadata -> WhisperModel.TokenMetadata(metadata.text, metadata.time) },
    semaphore
)
