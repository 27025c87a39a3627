package de.daldaro.anonymization.recording

import de.daldaro.anonymization.SalutationConfig
import de.daldaro.anonymization.persondetection.HeuristicPersonDetection
import de.daldaro.modelinference.asr.stream.ASRModelStream
import de.daldaro.modelinference.asr.stream.factory.SimpleASRModelStreamFactory
import de.daldaro.modelinference.asr.transcriber.ASRParams
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import kotlin.random.Random
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import kotlin.time.Instant

/**
 * A care note is dictated and, before the recording leaves the device, cut into the parts without
 * the resident's name (CUTTING mode, as the SDK uses it), with the SDK's salutation-based name detection.
 */
class SeniorCareRecordingAnonymizationTest {
    /** Stands in for the ASR model: it hears word k from second k to second k + 1. */
    private class OneWordPerSecondStream(private val words: List<String>) : ASRModelStream {
        var fedSamples = 0
        override val partialResult: Flow<String> = emptyFlow()
        override suspend fun feedAudioContent(audioData: ShortArray) { fedSamples += audioData.size }
        override suspend fun getFinalMetadata() = ASRModelStream.Metadata(
            words.mapIndexed { k, word -> ASRModelStream.Metadata.WordToken(word, k.seconds, (k + 1).seconds) },
            emptyList(),
        )
        override suspend fun getFinalTranscription() = words.joinToString(" ")
    }

    private val sampleRate = 16000
    private val recordedAt = Instant.fromEpochSeconds(1_750_000_000)

    /** Word k is one second of the sample value k + 1, so every kept sample tells which word it belongs to. */
    private fun oneSecondOf(value: Int) = List(sampleRate) { value.toShort() }

    private fun dictation(words: List<String>) = RecordingAnonymization.Recording(
        audioFrames = flow { repeat(words.size) { k -> emit(ShortArray(sampleRate) { (k + 1).toShort() }) } },
        metadata = RecordingAnonymization.RecordingMetadata(
            "rec-1", words.size.seconds, words.joinToString(" "), recordedAt, emptyMap()),
    )

    private fun anonymization(stream: ASRModelStream) = SeniorCareRecordingAnonymization(
        SimpleASRModelStreamFactory { _, _ -> stream },
        HeuristicPersonDetection(1, SalutationConfig.german),
        RecordingAnonymization.Mode.CUTTING,
        padding = 0.milliseconds,
        random = Random(7),
    )

    @Test
    fun theNameIsCutOutOfTheRecording() = runBlocking {
        val words = listOf("heute", "hat", "Frau", "Müller", "gut", "gegessen")
        val stream = OneWordPerSecondStream(words)

        val result = anonymization(stream).anonymizeRecording(dictation(words), ASRParams(), sampleRate)

        assertEquals(words.size * sampleRate, stream.fedSamples)
        val parts = result.genericRecordings
        assertEquals(listOf("generic-recording-rec-1-0", "generic-recording-rec-1-4"), parts.map { it.metadata.id })
        assertEquals(listOf("heute hat", "gut gegessen"), parts.map { it.metadata.transcription })
        assertEquals(listOf(2.seconds, 2.seconds), parts.map { it.metadata.duration })
        assertEquals(listOf(recordedAt - 4.seconds, recordedAt), parts.map { it.metadata.recordedAt })
        assertEquals(listOf("0", "1"),
            parts.map { it.metadata.labels["recordings/device-recording-cutting-original-order-position"] })
        // "Frau" (3) and "Müller" (4) are gone; what is left is exactly the audio of the other words.
        val samples = parts.map { part -> part.audioFrames.toList().flatMap { it.asList() } }
        assertEquals(listOf(oneSecondOf(1) + oneSecondOf(2), oneSecondOf(5) + oneSecondOf(6)), samples)
        assertEquals(2, result.analytics["sumTokensWithNamesDropped"])
    }

    @Test
    fun twoNamesCloseTogetherAreMutedAsOneStretch() = runBlocking {
        // MUTING mode with 600 ms padding: the silences around "Frau Müller" and "Herr Schmidt" overlap.
        val words = listOf("heute", "Frau", "Müller", "und", "Herr", "Schmidt", "gegessen")
        val muting = SeniorCareRecordingAnonymization(
            SimpleASRModelStreamFactory { _, _ -> OneWordPerSecondStream(words) },
            HeuristicPersonDetection(1, SalutationConfig.german),
            RecordingAnonymization.Mode.MUTING,
            padding = 600.milliseconds,
            random = Random(7),
        )

        val result = muting.anonymizeRecording(dictation(words), ASRParams(), sampleRate)

        val samples = result.genericRecordings.single().audioFrames.toList().flatMap { it.asList() }
        assertEquals(words.size * sampleRate, samples.size)
        // Silence from the start of "Frau" (1 s) to the end of "Schmidt" (6 s); the edges stay audible.
        assertEquals(List(5 * sampleRate) { 0.toShort() }, samples.subList(sampleRate, 6 * sampleRate))
        assertEquals(oneSecondOf(1).take(sampleRate / 4), samples.take(sampleRate / 4))
        assertEquals(oneSecondOf(7).take(sampleRate / 4), samples.takeLast(sampleRate / 4))
    }

    @Test
    fun aNameRangeInsideAnotherLeavesNoNameTokenInTheParts() {
        // Name tokens 2..4 and, found a second time, 3..3 in a dictation of 7 words.
        assertEquals(listOf(0..1, 5..6), getRestRanges(listOf(2..4, 3..3), 7))
    }

    @Test
    fun aRecordingWithoutANameComesBackUnchanged() = runBlocking {
        val words = listOf("heute", "hat", "sie", "gut", "gegessen")
        val recording = dictation(words)

        val result = anonymization(OneWordPerSecondStream(words)).anonymizeRecording(recording, ASRParams(), sampleRate)

        assertSame(recording, result.genericRecordings.single())
        assertEquals(emptyMap<String, Any>(), result.analytics)
    }
}
