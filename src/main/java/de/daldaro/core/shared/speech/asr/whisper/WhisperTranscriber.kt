/*
 * Runs Whisper speech recognition on 16-bit PCM audio and turns the model's per-token timings into
 * word-level timestamps. Both public entry points borrow a model state through withState and hand
 * it to the private transcribe, which zero-pads the audio unless ACFT is configured, converts it
 * to normalized floats and calls the model under a file-level mutex. Inference time is traced,
 * sent to analytics and logged with a real-time factor. getMetadata reads token timings from the
 * same state afterwards, so transcribe must run first inside the same withState block.
 */
package de.daldaro.core.shared.speech.asr.whisper

import de.daldaro.core.shared.analytics.Analytics
import de.daldaro.core.shared.speech.SpeechConstants
import de.daldaro.core.shared.tracing.Tracer
import de.daldaro.core.shared.tracing.withSpan
import de.daldaro.core.shared.util.logger
import de.daldaro.modelinference.asr.samplesToDuration
import de.daldaro.modelinference.asr.stream.ASRModelStream
import de.daldaro.modelinference.asr.transcriber.ASRParams
import de.daldaro.modelinference.asr.transcriber.Transcriber
import de.daldaro.util.toNormalizedFloat
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlin.time.DurationUnit
import kotlin.time.TimeSource
import kotlin.time.TimedValue
import kotlin.math.pow
import kotlinx.coroutines.sync.Mutex

class WhisperTranscriber<T : Any>(
    private val whisperModel: WhisperModel<T>,
    private val acftConfig: WhisperACFTConfig,
    private val analytics: Analytics,
    private val tracer: Tracer,
    private val timingOffset: Duration = SpeechConstants.WHISPER_ANONYMIZATION_DEFAULT_TIMING_OFFSET,
    private val beamWidth: Long = 5,
) : Transcriber {
    private val logger = logger("WhisperTranscriber")
    /**
     * Static configs supply their own frame count, while None and ACFT use 1500, which gives a pad
     * target of 1500 × 0.02 × 16000 = 480,000 samples.
     */
    private val nAudioCtx = when (acftConfig) {
        is WhisperACFTConfig.Static -> acftConfig.staticAudioContext
        WhisperACFTConfig.None -> 1500
        WhisperACFTConfig.ACFT -> 1500
    }
    // Samples covered by the audio context: 20 ms per frame at 16 kHz
    private val padToThisNumberOfSamples = (nAudioCtx * 0.02f * 16000f).toInt()

    private suspend fun transcribe(
        whisperState: T,
        pcmAudio: ShortArray,
        asrParams: ASRParams,
    ): String {
        // Pad the audio to the full audio context unless ACFT is used
        val usePadding = acftConfig is WhisperACFTConfig.None ||
                acftConfig is WhisperACFTConfig.Static
        // maxOf never truncates long input: 100,000 samples under None become 480,000 floats,
        // while 600,000 samples stay 600,000.
        val samplesToProcess = if (usePadding) {
            maxOf(padToThisNumberOfSamples, pcmAudio.size)
        } else {
            pcmAudio.size
        }
        val audioFloats = FloatArray(samplesToProcess) {
            when {
                it < 0 -> 0.0f
                // Indices past the real audio are filled with silence, which is the padding
                // itself.
                it >= pcmAudio.size -> 0.0f
                else -> pcmAudio[it].toNormalizedFloat()
            }
        }

        // German is used whenever the params leave the language unset.
        val language = asrParams.language ?: "de"
        logger.d { "Transcribing ${pcmAudio.size} samples..." }
        val title = "WhisperTranscriber.transcribe"
        // The lock is top-level, so every instance, whatever its T, waits for any other inference
        // in progress; tracing and analytics also run while it is held.
        val (text, duration) = whisperModelTranscribeMutex.withLock {
            tracer.withSpan(
                title,
                {
                    setAttribute("language", language)
                    setAttribute("audioSamples", pcmAudio.size)
                    setAttribute("audioPaddedSamples", audioFloats.size)
                    setAttribute("beamWidth", beamWidth)
                },
            ) {
                // The mark is taken after the lock is acquired, so the measured time excludes
                // waiting on other transcriptions.
                val mark = TimeSource.Monotonic.markNow()
                val timedText = TimedValue(
                    whisperModel.transcribe(
                        whisperState,
                        audioFloats,
                        acftConfig is WhisperACFTConfig.ACFT,
                        language,
                        beamWidth,
                    ),
                    mark.elapsedNow(),
                )
                analytics.log(
                    "WHISPER_INFERENCE_DURATION",
                    emptyMap<String, Any>() + ("duration" to timedText.duration.toDouble(DurationUnit.MILLISECONDS)),
                    emptyMap<String, String>(),
                )
                timedText
            }
        }
        val audioDuration = pcmAudio.size.samplesToDuration()
        // Divides by the unpadded length, so padding raises the factor: 3 s of inference on 6 s of
        // speech gives 0.5.
        val realtimeFactor = duration / audioDuration
        val stats = WhisperRuntimeStats(
            audioDuration = audioDuration,
            audioDurationPadded = audioFloats.size.samplesToDuration(),
            inferenceDuration = duration,
            realTimeFactor = realtimeFactor.round(2),
        )
        logger.d { "Current transcription: \"$text\"" }
        logger.d { "Stats: " + Json.encodeToString(stats) }
        return text
    }

    override suspend fun getMetadata(
        pcmAudio: ShortArray,
        asrParams: ASRParams,
    ): ASRModelStream.Metadata {
        // The returned text is discarded; the call runs only so that whisperState holds token
        // timings for getTimingMetadata.
        return whisperModel.withState { whisperState ->
            transcribe(
                whisperState,
                pcmAudio,
                asrParams,
            )
            val timings = whisperModel.getTimingMetadata(whisperState)
            val audioDuration = pcmAudio.size.samplesToDuration()
            logger("WhisperStream").d {
                "Token timings: $timings"
            }
            // These control tokens carry no spoken text and are dropped before words are grouped.
            val ignore = listOf(
                "[_EOT_]",
                "[_SOT_]",
                "[_TRANSLATE_]",
                "[_TRANSCRIBE_]",
                "[_SOLM_]",
                "[_PREV_]",
                "[_NOSP_]",
                "[_NOT_]",
                "[_BEG_]",
            )

            // First map tokens to space-separated word tokens
            val wordTokens = timings.filter { it.text !in ignore }.fold(
                mutableListOf<ASRModelStream.Metadata.WordToken>(),
            ) { acc, tokenMetadata ->
                val last = acc.lastOrNull()
                // Each new word starts where the previous one ended, or at zero for the first, so
                // words are contiguous with no gaps.
                val accLastEndTime = last?.endTime ?: 0.seconds
                // A new word starts if the token starts with a space
                if (tokenMetadata.text.startsWith(" ") || last == null) {
                    // Clamping keeps each end no earlier than its start and no later than the
                    // audio: a token time of 7.2 s on 6 s of audio becomes 6 s.
                    acc.add(
                        ASRModelStream.Metadata.WordToken(
                            text = tokenMetadata.text.trim(),
                            startTime = accLastEndTime,
                            endTime = tokenMetadata.time.toDouble()
                                .seconds.coerceIn(accLastEndTime..audioDuration),
                        ),
                    )
                } else {
                    // Appending a subword moves the word's end to this token's time, clamped from
                    // the word's own start.
                    acc[acc.lastIndex] = last.copy(
                        text = last.text.trim() + tokenMetadata.text.trim(),
                        endTime = tokenMetadata.time.toDouble()
                            .seconds.coerceIn(last.startTime..audioDuration),
                    )
                }
                // The offset is added after clamping, so final times can exceed the audio duration
                // by timingOffset.
                acc
            }.map { wordToken ->
                wordToken.copy(
                    text = wordToken.text.trim(),
                    startTime = wordToken.startTime + timingOffset,
                    endTime = wordToken.endTime + timingOffset,
                )
            }
            logger.d { "Word timings: $wordTokens" }
            // Only word timings are filled; no encodings are produced here.
            ASRModelStream.Metadata(
                wordTokens = wordTokens,
                encodings = emptyList(),
            )
        }
    }

    override suspend fun getTranscription(
        pcmAudio: ShortArray,
        asrParams: ASRParams,
    ): String {
        return whisperModel.withState { whisperState ->
            transcribe(
                whisperState,
                pcmAudio,
                asrParams,
            )
        }
    }
}

private val whisperModelTranscribeMutex = Mutex()

/**
 * Scales, rounds to the nearest whole number (ties go to the even one) and scales back: 0.456 with
 * 2 decimals becomes 45.6, then 46.0, then 0.46.
 */
private fun Double.round(decimals: Int): Double {
    val multiplier = 10.0.pow(decimals)
    return kotlin.math.round(this * multiplier) / multiplier
}
