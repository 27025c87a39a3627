/*
 * Anonymizes a recording by transcribing it with a streaming ASR model, finding person mentions in
 * the transcript as word-token index ranges, and mapping those ranges to padded audio time spans.
 * In CUTTING mode each token range between mentions becomes its own recording. In MUTING mode a
 * single recording is returned in which the mention spans are silenced, and its labels carry JSON
 * describing the anonymized and transcribed spans. Time spans are turned into sample-index
 * RecordingSlices, which validate checks and materialize applies to the audio flow chunk by chunk.
 * The source audio flow is collected once for transcription and again each time a returned
 * recording's audio is collected, so it must support repeated collection.
 */
package de.daldaro.anonymization.recording

import de.daldaro.anonymization.AnonymizationConstants
import de.daldaro.anonymization.containsDoctorSalutation
import de.daldaro.anonymization.isFemaleSalutation
import de.daldaro.anonymization.isMaleSalutation
import de.daldaro.anonymization.matchesSalutation
import de.daldaro.anonymization.persondetection.RawPersonDetection
import de.daldaro.anonymization.recording.RecordingAnonymization.Mode
import de.daldaro.anonymization.recording.RecordingAnonymization.RecordingMetadata
import de.daldaro.modelinference.asr.stream.ASRModelStream
import de.daldaro.modelinference.asr.stream.factory.ASRModelStreamFactory
import de.daldaro.modelinference.asr.transcriber.ASRParams
import de.daldaro.tokenization.PreTokenizer
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlin.random.Random
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.DurationUnit
import de.daldaro.anonymization.SalutationConfig
import de.daldaro.anonymization.persondetection.HeuristicPersonDetection
import de.daldaro.anonymization.persondetection.InformedPersonDetection
import de.daldaro.anonymization.persondetection.MergedPersonDetection
import de.daldaro.anonymization.persondetection.ModelBasedSpokenTextPersonDetection
import de.daldaro.anonymization.persondetection.PersonDetection
import de.daldaro.modelinference.punctuation.Punctuation
import de.daldaro.modelinference.truecasing.TrueCasing
import de.daldaro.textprocessing.Language
import kotlinx.coroutines.flow.flow
import kotlin.math.roundToInt
import kotlin.time.toDuration

/**
 * Recording anonymization tailored towards the senior care use case.
 */
class SeniorCareRecordingAnonymization(
    val asrModelStreamFactory: ASRModelStreamFactory,
    val personDetection: RawPersonDetection,
    val mode: RecordingAnonymization.Mode,
    val padding: Duration = AnonymizationConstants.cuttingDefaultPadding,
    val random: Random = Random
) : RecordingAnonymization {
  /**
   * Inclusive word-token index range, plus extra time added before its first token and after its
   * last token when it is mapped to audio.
   */
  private data class AudioTokenRange(
      val tokenIndexRange: IntRange,
      val paddingStart: Duration,
      val paddingEnd: Duration
  )

  /**
   * One entry of the muting label; start and end are seconds from the beginning of the recording.
   */
  @Serializable
  private data class RecordingSpan(
      val start: Double,
      val end: Double,
      val content: Content,
  ) {
    /**
     * Serialized polymorphically; the SerialName values "anonymized" and "transcribed" identify
     * the subtype in the JSON.
     */
    @Serializable
    sealed class Content {
      @Serializable
      @SerialName("anonymized")
      data class Anonymized(val tokens: List<Token>) : Content() {
        /**
         * tokenId is shared by every token with the same text within one recording, so repeated
         * names can be matched without revealing them.
         */
        @Serializable data class Token(val `class`: String, val tokenId: String)
      }

      @Serializable @SerialName("transcribed") data class Transcribed(val transcription: String) : Content()
    }
  }

  /**
   * Returns the first token's start minus paddingStart and the last token's end plus paddingEnd,
   * both clamped to [0, totalDuration]. For example, tokens spanning 1.2 s to 2.0 s with 0.3 s
   * padding give 0.9 s to 2.3 s, and the end becomes 2.1 s if the recording is only 2.1 s long.
   */
  private fun getAudioRangeForTokenRange(
      audioTokenRange: AudioTokenRange,
      speechWordTokens: List<ASRModelStream.Metadata.WordToken>,
      totalDuration: Duration
  ): Pair<Duration, Duration> {
    // Both ends of the range must be valid indices into speechWordTokens, or the lookup throws.
    val firstToken = speechWordTokens[audioTokenRange.tokenIndexRange.first]
    val lastToken = speechWordTokens[audioTokenRange.tokenIndexRange.last]

    val startTime =
        (firstToken.startTime - audioTokenRange.paddingStart).coerceIn(
            0.milliseconds, totalDuration)
    val endTime =
        (lastToken.endTime + audioTokenRange.paddingEnd).coerceIn(0.milliseconds, totalDuration)

    return startTime to endTime
  }

  /**
   * Builds one cut-out part covering the padded audio of the token range, or returns null when
   * clamping leaves no time between start and end.
   */
  private fun getRecordingPartFromAudioTokenRange(
      audioFrames: Flow<ShortArray>,
      metadata: RecordingMetadata,
      audioTokenRange: AudioTokenRange,
      speechWordTokens: List<ASRModelStream.Metadata.WordToken>,
      recordingPartPrefix: String,
      extraLabels: Map<String, String>,
      sampleRate: Int
  ): RecordingAnonymization.Recording? {
    // The part id uses the index of its first token, not its position among the parts.
    val genericRecordingId = audioTokenRange.tokenIndexRange.first
    val (startTime, endTime) =
        getAudioRangeForTokenRange(audioTokenRange, speechWordTokens, metadata.duration)

    // Clamping can collapse the span, for example when both ends are pushed to totalDuration.
    if (startTime >= endTime) {
      return null
    }

    // recordedAt is treated as the end time of the original recording. For a 30 s recording, a
    // part ending at 12 s gets the original recordedAt minus 18 s.
    return RecordingAnonymization.Recording(
        metadata =
            metadata.copy(
                id = "$recordingPartPrefix-${metadata.id}-$genericRecordingId",
                duration = endTime - startTime,
                transcription =
                    PreTokenizer.decode(
                        audioTokenRange.tokenIndexRange.map { speechWordTokens[it].text }),
                recordedAt = metadata.recordedAt - metadata.duration + endTime,
                labels =
                    metadata.labels +
                        mapOf(
                            "recordings/device-recording-cutting-applied" to "true",
                            "recordings/device-recording-cutting/start" to Json.encodeToString(startTime),
                            "recordings/device-recording-cutting/end" to Json.encodeToString(endTime),
                        ) +
                        extraLabels,
            ),
        audioFrames =
            audioFrames.materialize(
                listOf(
                    RecordingSlice(
                        startFrameInclusive = startTime.numSamples(sampleRate),
                        endFrameExclusive = endTime.numSamples(sampleRate),
                        muted = false,
                    )),
                sampleRate = sampleRate),
    )
  }

  /**
   * For a list of name token ranges with their audio spans, return a list of [RecordingSpan]s that
   * cover the whole recording, i.e. anonymized spans (for the name tokens) alternating with
   * transcribed spans (for the other words).
   */
  private fun getRecordingSpans(
      nameTokenRangesAndSpans: List<Pair<IntRange, Pair<Duration, Duration>>>,
      speechWordTokens: List<ASRModelStream.Metadata.WordToken>,
      totalDuration: Duration
  ): List<RecordingSpan> {
    // Spans are walked in time order, so the cursor only moves forward.
    val sortedNameTokenRangesAndSpans = nameTokenRangesAndSpans.sortedBy { (_, span) -> span.first }

    val spans = mutableListOf<RecordingSpan>()
    // Maps token text to an id assigned in order of first appearance. Texts A, B, A get ids "0",
    // "1", "0".
    val anonymizedTokens = mutableMapOf<String, String>()
    var cursor = Duration.ZERO
    // Index of the first word token not yet placed in any span; cursor is the time at which the
    // last added span ended.
    var tokenIndexOffset = 0

    for ((nameTokenRange, nameSpan) in sortedNameTokenRangesAndSpans) {
      // A transcribed span is added only when there is a time gap before the name. If the name
      // starts at or before the cursor, no transcribed span is added for the tokens in between.
      if (nameSpan.first > cursor) {
        spans.add(
            RecordingSpan(
                start = cursor.toDouble(DurationUnit.SECONDS),
                end = nameSpan.first.toDouble(DurationUnit.SECONDS),
                content =
                    RecordingSpan.Content.Transcribed(
                        transcription =
                            PreTokenizer
                                .decode(
                                    speechWordTokens
                                        .slice(tokenIndexOffset until nameTokenRange.first)
                                        .map { it.text }))))
      }

      val nameTokens = speechWordTokens.slice(nameTokenRange)
      // the gender of a name is taken from a salutation at the start of the range
      val isMaleName = nameTokens.firstOrNull()?.text?.let { it.isMaleSalutation() } == true
      val isFemaleName = nameTokens.firstOrNull()?.text?.let { it.isFemaleSalutation() } == true
      val anonymizedContent =
          RecordingSpan.Content.Anonymized(
              tokens =
                  nameTokens.map { token ->
                    val tokenId = anonymizedTokens.getOrPut(token.text) { anonymizedTokens.size.toString() }

                    RecordingSpan.Content.Anonymized.Token(
                        `class` = when {
                          // Order matters: salutation tokens keep their own class even inside a
                          // gendered name, and the gender classes apply only to the remaining
                          // tokens.
                          token.text.matchesSalutation() -> "salutation"
                          token.text.containsDoctorSalutation() -> "doctor-salutation"
                          !isFemaleName && !isMaleName -> "name"
                          isFemaleName -> "female-name"
                          else -> "male-name"
                        },
                        tokenId = tokenId)
                  })
      spans.add(
          RecordingSpan(
              start = nameSpan.first.toDouble(DurationUnit.SECONDS),
              end = nameSpan.second.toDouble(DurationUnit.SECONDS),
              content = anonymizedContent))
      // Advance past the name both in time and in token index, so the next transcribed span starts
      // after it.
      cursor = nameSpan.second
      tokenIndexOffset = nameTokenRange.last + 1
    }

    // The trailing span holds every token after the last name. With no names at all, the whole
    // transcript becomes one span from 0 to totalDuration.
    if (cursor < totalDuration) {
      spans.add(
          RecordingSpan(
              start = cursor.toDouble(DurationUnit.SECONDS),
              end = totalDuration.toDouble(DurationUnit.SECONDS),
              content =
                  RecordingSpan.Content.Transcribed(
                      transcription =
                          PreTokenizer
                              .decode(
                                  speechWordTokens
                                      .slice(tokenIndexOffset until speechWordTokens.size)
                                      .map { it.text }))))
    }

    return spans
  }

  /**
   * Given a recording with audio, metadata, an ASR result and a collection of token ranges in which
   * names have been detected, return a muted version of the recording where the token ranges with
   * names contain silence
   *
   * @param audioFrames the audio frames of the recording
   * @param metadata the RecordingMetadata associated with the recording
   * @param nameAudioTokenRanges a collection of audio token ranges that have been found to contain
   *   names
   * @param speechWordTokens the tokens of the speech recognition result
   * @param sampleRate the sampling rate of the signal in audioFrames
   */
  private fun getRecordingWithMutedRanges(
      audioFrames: Flow<ShortArray>,
      metadata: RecordingMetadata,
      nameAudioTokenRanges: List<AudioTokenRange>,
      speechWordTokens: List<ASRModelStream.Metadata.WordToken>,
      sampleRate: Int
  ): RecordingAnonymization.Recording {
    // Each name range becomes a clamped, padded time span in the same order as
    // nameAudioTokenRanges, so the zip below pairs each range with its own span.
    val nameSpans =
        nameAudioTokenRanges.map { audioTokenRange ->
          getAudioRangeForTokenRange(audioTokenRange, speechWordTokens, metadata.duration)
        }

    // The spans are built only for the transcription and the muting label; the audio is muted from
    // nameSpans directly.
    val recordingSpans =
        getRecordingSpans(
            nameTokenRangesAndSpans =
                nameAudioTokenRanges.zip(nameSpans) { audioTokenRange, nameSpan ->
                  audioTokenRange.tokenIndexRange to nameSpan
                },
            speechWordTokens = speechWordTokens,
            totalDuration = metadata.duration)

    // The new transcription joins only the transcribed spans with single spaces, so name tokens
    // are left out and empty gaps add no extra spaces.
    return RecordingAnonymization.Recording(
        metadata =
            metadata.copy(
                transcription =
                    recordingSpans
                        .map { it.content }
                        .filterIsInstance<RecordingSpan.Content.Transcribed>()
                        .filter { it.transcription.isNotBlank() }
                        .joinToString(" ") { it.transcription },
                labels =
                    metadata.labels +
                        mapOf(
                            "recordings/device-recording-muting-applied" to "true",
                            "recordings/device-recording-muting/spans" to
                                Json.encodeToString(recordingSpans))),
        audioFrames =
            audioFrames.materialize(
                (
                        nameSpans.map { (start, end) ->
                          RecordingSlice(
                              startFrameInclusive = start.numSamples(sampleRate),
                              endFrameExclusive = end.numSamples(sampleRate),
                              muted = true)
                        }.mergeOverlapping()).interleave(
                    totalRecordingDuration = metadata.duration,
                    sampleRate = sampleRate),
                sampleRate = sampleRate),
    )
  }

  /**
   * Transcribes the audio, clamps token times, detects names, and then cuts or mutes according to
   * mode. Analytics are returned only when at least one name was found.
   */
  override suspend fun anonymizeRecording(
      recording: RecordingAnonymization.Recording,
      asrParams: ASRParams,
      sampleRate: Int
  ): RecordingAnonymization.Result = coroutineScope {
    // transcribe to word tokens with offset times
    val asrResult =
        asrModelStreamFactory.createStream(coroutineScope = this, asrParams = asrParams).run {
          // The whole audio is fed before the final metadata is requested, so the word tokens
          // cover the complete recording.
          recording.audioFrames.collect { feedAudioContent(it) }
          getFinalMetadata()
        }

    // clamp the token times to the recording duration
    val speechWordTokens =
        asrResult
            .copy(
                wordTokens =
                    asrResult.wordTokens.mapIndexed { index, token ->
                      val coercedStartTime =
                          if (index == 0) {
                            // The first token is forced to start at 0 and the last to end at the
                            // full duration, so the token times cover the recording from edge to
                            // edge.
                            0.milliseconds
                          } else {
                            token.startTime.coerceIn(0.milliseconds, recording.metadata.duration)
                          }
                      val coercedEndTime =
                          if (index == asrResult.wordTokens.lastIndex) {
                            recording.metadata.duration
                          } else {
                            token.endTime.coerceIn(0.milliseconds, recording.metadata.duration)
                          }

                      token.copy(startTime = coercedStartTime, endTime = coercedEndTime)
                    })
            .wordTokens

    // extract the token ranges with names
    val personDetectionResult =
        personDetection
            .findRawPersonMentionsWithoutDoctors(PreTokenizer.decode(speechWordTokens.map { it.text }))
            .map { it.focusPoint }

    // Without any detected mention, the original recording is returned unchanged as the only
    // generic recording.
    if (personDetectionResult.isEmpty()) {
      return@coroutineScope RecordingAnonymization.Result(
          genericRecordings = listOf(recording),
      )
    }

    val genericRecordings =
        when (mode) {
          Mode.CUTTING -> {
            // The parts are the token ranges between mentions. For mentions at 2..3 and 6..6 in 9
            // tokens, the parts are 0..1, 4..5 and 7..8.
            val restIndexRanges = getRestRanges(personDetectionResult, speechWordTokens.size)

            restIndexRanges
                .withIndex()
                .mapNotNull { (genericRecordingId, nameTokenIndexRange) ->
                  val rangePadding =
                      AudioTokenRange(
                          tokenIndexRange = nameTokenIndexRange,
                          paddingStart = if (genericRecordingId == 0) 0.milliseconds else padding,
                          paddingEnd =
                              if (nameTokenIndexRange.last == speechWordTokens.lastIndex) {
                                // No trailing padding for a part that reaches the last token,
                                // since that token already ends at the recording's end.
                                0.milliseconds
                              } else {
                                padding
                              })
                  // A part dropped as null still uses up its position number, so the
                  // original-order-position labels can have gaps.
                  getRecordingPartFromAudioTokenRange(
                      audioFrames = recording.audioFrames,
                      metadata = recording.metadata,
                      audioTokenRange = rangePadding,
                      speechWordTokens = speechWordTokens,
                      recordingPartPrefix = "generic-recording",
                      extraLabels =
                          mapOf(
                              "recordings/device-recording-cutting-original-order-position" to
                                  genericRecordingId.toString()),
                      sampleRate = sampleRate)
                }
          }

          Mode.MUTING -> {
            // Each side of each mention gets padding shifted by an independent random amount
            // within plus or minus mutingDefaultRandomVariance, truncated to whole milliseconds.
            // With a padding of 200 ms and a variance of 100 ms, a draw of 0.37 gives 237 ms.
            val recordingWithNamesReplacedByNoise =
                listOf(
                    getRecordingWithMutedRanges(
                        audioFrames = recording.audioFrames,
                        metadata = recording.metadata,
                        nameAudioTokenRanges =
                            personDetectionResult.map { tokenIndexRange ->
                              AudioTokenRange(
                                  tokenIndexRange = tokenIndexRange,
                                  paddingStart =
                                      padding +
                                          random.nextDouble(-1.0, 1.0)
                                              .times(
                                                  AnonymizationConstants.mutingDefaultRandomVariance
                                                      .inWholeMilliseconds)
                                              .toLong()
                                              .milliseconds,
                                  paddingEnd =
                                      padding +
                                          random.nextDouble(-1.0, 1.0)
                                              .times(
                                                  AnonymizationConstants.mutingDefaultRandomVariance
                                                      .inWholeMilliseconds)
                                              .toLong()
                                              .milliseconds)
                            },
                        speechWordTokens = speechWordTokens,
                        sampleRate = sampleRate))
            recordingWithNamesReplacedByNoise
          }
        }
    // sumTokensWithNamesDropped adds the token count of each mention range.
    RecordingAnonymization.Result(
        genericRecordings = genericRecordings,
        analytics =
            mapOf(
                "numTokens" to speechWordTokens.size,
                "numNameTokenRangesWithNamesDropped" to personDetectionResult.size,
                "sumTokensWithNamesDropped" to
                    personDetectionResult.fold(0) { acc, intRange -> acc + intRange.count() },
                "numGenericRecordings" to genericRecordings.size))
  }
}

/**
 * Sorts the slices by start and merges each one that begins before the previous merged end; the
 * merged slice keeps the earlier slice's muted flag. [100,300) and [250,400) become [100,400),
 * while [100,300) and [300,400) stay separate because they only touch.
 */
private fun List<RecordingSlice>.mergeOverlapping(): List<RecordingSlice> {
    val merged = mutableListOf<RecordingSlice>()
    for (slice in sortedBy { it.startFrameInclusive }) {
        val last = merged.lastOrNull()
        if (last != null && slice.startFrameInclusive < last.endFrameExclusive) {
            merged[merged.lastIndex] = RecordingSlice(
                startFrameInclusive = last.startFrameInclusive,
                endFrameExclusive = maxOf(last.endFrameExclusive, slice.endFrameExclusive),
                muted = last.muted)
        } else {
            merged.add(slice)
        }
    }
    return merged
}

/**
 * Converts both times to sample indices by dividing by the duration of one sample and rounding,
 * then clamps them to the array. At 16000 Hz, 0.5 s maps to index 8000.
 */
fun ShortArray.cutRawAudio(
    start: Duration,
    end: Duration,
    sampleRate: Int,
): ShortArray {
    val sampleDuration = (1.0 / sampleRate).toDuration(DurationUnit.SECONDS)
    val from = (start / sampleDuration).roundToInt()
    val to = (end / sampleDuration).roundToInt()
    // If end maps before start, the range is empty and an empty array is returned.
    return sliceArray(from.coerceIn(0, size) until to.coerceIn(0, size))
}

/**
 * Drops mentions whose tokens, decoded back to text, contain a doctor salutation. focusPoint is an
 * inclusive index range into PreTokenizer.encode(text).
 */
suspend fun RawPersonDetection.findRawPersonMentionsWithoutDoctors(text: String): List<PersonDetection.RawPersonMention> {
    val tokenized = PreTokenizer.encode(text)
    return findRawPersonMentions(text).filterNot {
        // The returned focus points are later used as indices into the ASR word tokens, which
        // relies on re-encoding the decoded transcript giving the same token positions.
        PreTokenizer.decode(tokenized.subList(it.focusPoint.first, it.focusPoint.last + 1)).containsDoctorSalutation()
    }
}

/**
 * Combines three detectors: one taking the two tokens after a salutation, one matching the given
 * persons, and one model-based detector that restores casing and punctuation first. The
 * salutation-based detectors always use the German salutation config, whatever language is passed.
 */
fun getPersonDetectionForRecordingAnonymization(
    persons: List<InformedPersonDetection.Person>,
    trueCasingModel: TrueCasing,
    punctuationModel: Punctuation,
    personDetection: PersonDetection,
    language: Language
): PersonDetection {
    // personDetection must also be a RawPersonDetection; otherwise the cast throws
    // ClassCastException.
    return MergedPersonDetection(listOf(
        HeuristicPersonDetection(
            numberOfTokensAfterSalutation = 2,
            salutationConfig = SalutationConfig.german,
        ),
        InformedPersonDetection(
            persons = persons,
            salutationConfig = SalutationConfig.german,
        ),
        ModelBasedSpokenTextPersonDetection(
            trueCasing = trueCasingModel,
            punctuation = punctuationModel,
            personDetection = personDetection as RawPersonDetection,
            language = language,
        ),
    ))
}

/**
 * Returns the parts of 0 until length not covered by any range, in ascending order. Overlapping
 * and nested ranges are handled, and an empty input yields the whole span when length is positive.
 */
fun getRestRanges(ranges: List<IntRange>, length: Int): List<IntRange> {
    val sorted = ranges.sortedBy { it.first }
    // Only the range with the greatest start is checked, and its last index may equal length.
    if (sorted.isNotEmpty() && sorted.last().last > length) {
        throw IllegalArgumentException("Ranges are out of bounds")
    }
    val ret = mutableListOf<IntRange>()
    var start = 0
    for (r in sorted) {
        if (r.first > start) {
            ret.add(start until r.first)
        }
        // maxOf keeps start from moving backwards when a range lies inside an earlier one.
        start = maxOf(start, r.last + 1)
    }
    if (start < length) {
        ret.add(start until length)
    }
    return ret
}

/**
 * Fills the gaps between muted slices with unmuted slices, so the result covers every sample from
 * 0 to the recording length in order. At 16000 Hz and 1 s, a muted [4000,8000) yields unmuted
 * [0,4000), the muted slice, and unmuted [8000,16000).
 */
fun List<RecordingSlice>.interleave(
    totalRecordingDuration: Duration,
    sampleRate: Int,
): List<RecordingSlice> {
    // The input must already be sorted, non-overlapping and all muted, which is why muting merges
    // overlapping slices first.
    validate(totalRecordingDuration, requireAllMuted = true, sampleRate = sampleRate)
    val numSamples = totalRecordingDuration.numSamples(sampleRate)
    val sourceRanges = map { it.startFrameInclusive until it.endFrameExclusive }
    val restRanges = getRestRanges(sourceRanges, numSamples)
    // Gap ranges are inclusive, so their exclusive end is last + 1.
    val restSlices = restRanges.map { RecordingSlice(it.first, it.last + 1, false) }
    return (this + restSlices).sortedBy { it.startFrameInclusive }
}

/**
 * Emits the audio of each selected slice in order, with muted slices replaced by zeros of the same
 * length; samples outside every slice are dropped. The source is collected lazily, once per
 * collection of the returned flow.
 */
fun Flow<ShortArray>.materialize(selectedSlices: List<RecordingSlice>, sampleRate: Int): Flow<ShortArray> = flow {
    // With no slices the source is not collected at all and nothing is emitted.
    if (selectedSlices.isEmpty()) {
        return@flow
    }
    selectedSlices.validate(sampleRate = sampleRate)
    val buffer = ArrayList<ShortArray>()
    var currentSliceId = 0
    val slicesSize = selectedSlices.size
    var sampleIndex = 0
    collect { chunk ->
        buffer.add(chunk)
        // sampleIndex is the absolute sample index of the first buffered frame. A slice is emitted
        // only once its end has been buffered, so a slice can span several chunks.
        while (currentSliceId < slicesSize) {
            val currentSlice = selectedSlices[currentSliceId]
            val sliceStartInclusive = currentSlice.startFrameInclusive
            val sliceEndExclusive = currentSlice.endFrameExclusive
            if (buffer.numFrames() + sampleIndex < sliceEndExclusive) {
                break
            }
            // Slice bounds are made relative to the buffer; a start already consumed is clamped to
            // 0.
            val start = (sliceStartInclusive - sampleIndex).coerceAtLeast(0)
            val end = (sliceEndExclusive - sampleIndex).coerceAtMost(buffer.numFrames())
            // Reached only when the slice's relative start is at or after its end, so nothing is
            // emitted for it.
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
            // Frames up to the slice end are discarded, including any gap before the slice start,
            // and the buffer origin moves forward by the same amount.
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
        // Slices that end before the consumed position are skipped.
        if (sampleIndex >= sliceEndExclusive) {
            currentSliceId++
            continue
        }
        // Stops if the buffer already reaches past this slice's end.
        if (buffer.numFrames() + sampleIndex >= sliceEndExclusive) {
            break
        }
        // A slice ending beyond the source audio gets whatever buffered audio remains from its
        // start, so the last emitted chunk may be shorter than the slice.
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
        // The buffer is emptied here, so any later slices emit no audio.
        buffer.clear()
        currentSliceId += 1
    }
}

/**
 * Zeroes the samples between the two times in place, using the same rounding and clamping as
 * cutRawAudio.
 */
fun ShortArray.muteRawAudioInplace(
    start: Duration,
    end: Duration,
    sampleRate: Int,
) {
    val sampleDuration = (1.0 / sampleRate).toDuration(DurationUnit.SECONDS)
    val from = (start / sampleDuration).roundToInt()
    val to = (end / sampleDuration).roundToInt()
    fill(0, from.coerceIn(0, size), to.coerceIn(0, size))
}

/**
 * Rounds seconds times rate to a sample count; 1.5 s at 16000 Hz gives 24000.
 */
internal fun Duration.numSamples(sampleRate: Int) = (seconds() * sampleRate).roundToInt()

private fun Duration.seconds(): Double = toDouble(DurationUnit.SECONDS)

/**
 * Throws IllegalStateException at the first broken rule. sampleRate is used only for the end-bound
 * check against totalRecordingDuration.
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
    // The comparison uses a sorted copy; sortedBy is stable, so slices with equal starts in any
    // order pass this check.
    if (this != sortedBy { it.startFrameInclusive }) {
        throw IllegalStateException("RecordingSlices must be sorted by startInclusive")
    }
    forEach { slice ->
        if (slice.startFrameInclusive >= slice.endFrameExclusive) {
            throw IllegalStateException("RecordingSlices must have startInclusive < endExclusive")
        }
    }
    // Slices may touch end to start but must not overlap. Together with the checks above, this is
    // the form that materialize and interleave expect.
    var lastEndExclusive = 0
    forEach { slice ->
        if (slice.startFrameInclusive < lastEndExclusive) {
            throw IllegalStateException("RecordingSlices must not overlap ($this)")
        }
        lastEndExclusive = slice.endFrameExclusive
    }
}
