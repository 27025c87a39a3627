package de.daldaro.anonymization.recording

import de.daldaro.anonymization.SalutationConfig
import de.daldaro.anonymization.containsDoctorSalutation
import de.daldaro.anonymization.persondetection.HeuristicPersonDetection
import de.daldaro.anonymization.persondetection.InformedPersonDetection
import de.daldaro.anonymization.persondetection.MergedPersonDetection
import de.daldaro.anonymization.persondetection.ModelBasedSpokenTextPersonDetection
import de.daldaro.anonymization.persondetection.PersonDetection
import de.daldaro.anonymization.persondetection.RawPersonDetection
import de.daldaro.modelinference.punctuation.Punctuation
import de.daldaro.modelinference.truecasing.TrueCasing
import de.daldaro.textprocessing.Language
import de.daldaro.tokenization.PreTokenizer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlin.math.roundToInt
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

fun ShortArray.cutRawAudio(
    start: Duration,
    end: Duration,
    sampleRate: Int,
): ShortArray {
    // Durations map to rounded sample indices: at 16000 Hz, 1.5 s gives 24000. Indices are clamped
    // to the array, and an inverted range yields an empty result.
    val sampleDuration = (1.0 / sampleRate).toDuration(DurationUnit.SECONDS)
    val from = (start / sampleDuration).roundToInt()
    val to = (end / sampleDuration).roundToInt()
    return sliceArray(from.coerceIn(0, size) until to.coerceIn(0, size))
}

suspend fun RawPersonDetection.findRawPersonMentionsWithoutDoctors(text: String): List<PersonDetection.RawPersonMention> {
    val tokenized = PreTokenizer.encode(text)
    return findRawPersonMentions(text).filterNot {
        // focusPoint is an inclusive token range, hence +1 for subList's exclusive end.
        PreTokenizer.decode(tokenized.subList(it.focusPoint.first, it.focusPoint.last + 1)).containsDoctorSalutation()
    }
}

fun getPersonDetectionForRecordingAnonymization(
    persons: List<InformedPersonDetection.Person>,
    trueCasingModel: TrueCasing,
    punctuationModel: Punctuation,
    personDetection: PersonDetection,
    language: Language
): PersonDetection {
    return MergedPersonDetection(listOf(
        HeuristicPersonDetection(
            minFamilyNameTokenCount = 2,
            salutationConfig = SalutationConfig.german,
        ),
        InformedPersonDetection(
            persons = persons,
            salutationConfig = SalutationConfig.german,
        ),
        ModelBasedSpokenTextPersonDetection(
            trueCasingModel = trueCasingModel,
            punctuationModel = punctuationModel,
            personDetection = personDetection as RawPersonDetection,
            language = language,
        ),
    ))
}

/**
 * Returns the gaps between the given ranges within 0 until length, in order. For example, ranges
 * 2..3 and 6..7 with length 10 give 0..1, 4..5 and 8..9. No ranges gives the whole span.
 */
fun getRestRanges(ranges: List<IntRange>, length: Int): List<IntRange> {
    val sorted = ranges.sortedBy { it.first }
    if (sorted.isNotEmpty() && sorted.last().last > length) {
        throw IllegalArgumentException("Ranges are out of bounds")
    }
    val ret = mutableListOf<IntRange>()
    var start = 0
    for (r in sorted) {
        if (r.first > start) {
            ret.add(start until r.first)
        }
        start = r.last + 1
    }
    if (start < length) {
        ret.add(start until length)
    }
    return ret
}

/**
 * Fills every gap with an unmuted slice, so the result covers the whole recording in order. The
 * input must be all muted.
 */
fun List<RecordingSlice>.interleave(
    totalRecordingDuration: Duration,
    sampleRate: Int,
): List<RecordingSlice> {
    validate(totalRecordingDuration, requireAllMuted = true, sampleRate = sampleRate)
    val numSamples = totalRecordingDuration.numSamples(sampleRate)
    val sourceRanges = map { it.startFrameInclusive until it.endFrameExclusive }
    val restRanges = getRestRanges(sourceRanges, numSamples)
    // IntRange.last is inclusive, so +1 gives the exclusive end frame.
    val restSlices = restRanges.map { RecordingSlice(it.first, it.last + 1, false) }
    return (this + restSlices).sortedBy { it.startFrameInclusive }
}

/**
 * Slices are sorted, non-overlapping absolute frame ranges. Only frames inside a slice are
 * emitted: gap frames are dropped and muted slices become zeros of the same length. With no
 * slices, the source flow is never collected.
 */
fun Flow<ShortArray>.materialize(selectedSlices: List<RecordingSlice>, sampleRate: Int): Flow<ShortArray> = flow {
    if (selectedSlices.isEmpty()) {
        return@flow
    }
    selectedSlices.validate(sampleRate = sampleRate)
    val buffer = ArrayList<ShortArray>()
    var currentSliceId = 0
    val slicesSize = selectedSlices.size
    // Absolute frame index of the first frame still held in the buffer.
    var sampleIndex = 0
    collect { chunk ->
        buffer.add(chunk)
        while (currentSliceId < slicesSize) {
            val currentSlice = selectedSlices[currentSliceId]
            val sliceStartInclusive = currentSlice.startFrameInclusive
            val sliceEndExclusive = currentSlice.endFrameExclusive
            // Wait for more chunks until the buffer reaches this slice's exclusive end.
            if (buffer.numFrames() + sampleIndex < sliceEndExclusive) {
                break
            }
            val start = (sliceStartInclusive - sampleIndex).coerceAtLeast(0)
            val end = (sliceEndExclusive - sampleIndex).coerceAtMost(buffer.numFrames())
            if (start >= buffer.numFrames()) {
                currentSliceId++
                continue
            }
            val audioBytes = buffer.getFrames(start, end).let {
                if (currentSlice.muted) {
                    ShortArray(it.size)
                } else {
                    it
                }
            }
            emit(audioBytes)
            // This also drops any gap frames before the slice start, so the next slice is measured
            // from the new sampleIndex.
            buffer.removeFrames(0, end)
            sampleIndex += end
            currentSliceId += 1
        }
    }
    // Flush the remaining buffered audio for slices that end beyond the source flow
    while (currentSliceId < slicesSize) {
        val currentSlice = selectedSlices[currentSliceId]
        val sliceStartInclusive = currentSlice.startFrameInclusive
        val sliceEndExclusive = currentSlice.endFrameExclusive
        if (sampleIndex >= sliceEndExclusive) {
            currentSliceId++
            continue
        }
        if (buffer.numFrames() + sampleIndex >= sliceEndExclusive) {
            break
        }
        val start = (sliceStartInclusive - sampleIndex).coerceAtLeast(0)
        val restSize = buffer.numFrames() - start
        if (restSize > 0) {
            val audioBytes = buffer.getFrames(start, buffer.numFrames()).let {
                if (currentSlice.muted) {
                    ShortArray(it.size)
                } else {
                    it
                }
            }
            emit(audioBytes)
        }
        sampleIndex += buffer.size
        buffer.clear()
        currentSliceId += 1
    }
}

fun ShortArray.muteRawAudioInplace(
    start: Duration,
    end: Duration,
    sampleRate: Int,
) {
    val sampleDuration = (1.0 / sampleRate).toDuration(DurationUnit.SECONDS)
    val from = (start / sampleDuration).roundToInt()
    val to = (end / sampleDuration).roundToInt()
    // Zeros samples in place; toIndex is exclusive.
    fill(0, from.coerceIn(0, size), to.coerceIn(0, size))
}

/**
 * At 16000 Hz, 2.5 s gives 40000 samples.
 */
private fun Duration.numSamples(sampleRate: Int) = (seconds() * sampleRate).roundToInt()

private fun Duration.seconds(): Double = toDouble(DurationUnit.SECONDS)

/**
 * sampleRate only affects the total-duration check.
 */
fun List<RecordingSlice>.validate(
    totalRecordingDuration: Duration? = null,
    requireAllMuted: Boolean = false,
    sampleRate: Int = 16000,
) {
    forEach { slice ->
        if (slice.startFrameInclusive < 0) {
            throw IllegalStateException("RecordingSlices startInclusive must be >= 0")
        }
    }
    totalRecordingDuration?.let { recordingDuration ->
        forEach { slice ->
            if (slice.endFrameExclusive > recordingDuration.numSamples(sampleRate)) {
                throw IllegalStateException("RecordingSlices endExclusive must be <= totalRecordingDuration")
            }
        }
    }
    if (requireAllMuted) {
        forEach { slice ->
            if (!slice.muted) {
                throw IllegalStateException("RecordingSlices must be all muted")
            }
        }
    }
    if (this != sortedBy { it.startFrameInclusive }) {
        throw IllegalStateException("RecordingSlices must be sorted by startInclusive")
    }
    forEach { slice ->
        if (slice.startFrameInclusive >= slice.endFrameExclusive) {
            throw IllegalStateException("RecordingSlices must have startInclusive < endExclusive")
        }
    }
    // Touching slices pass because ends are exclusive.
    var lastEndExclusive = 0
    forEach { slice ->
        if (slice.startFrameInclusive < lastEndExclusive) {
            throw IllegalStateException("RecordingSlices must not overlap ($this)")
        }
        lastEndExclusive = slice.endFrameExclusive
    }
}
