/*
 * Holds two loaded whisper.cpp contexts, one for transcription and one for timings.
 */
package de.daldaro.core.mobile.speech.asr.whisper

import com.whispercpp.WhisperContext

data class WhisperLoadedModels(val forTranscription: WhisperContext, val forTimings: WhisperContext)
