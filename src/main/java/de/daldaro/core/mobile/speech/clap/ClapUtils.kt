/*
 * CLAP helpers: the conversion from a duration to an encoder frame offset, salutation word lists,
 * limits for safeguards, batches and similarity, and the event names used for analytics timings.
 */
package de.daldaro.core.mobile.speech.clap

import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

// Offset in encoder frames: whole milliseconds / 10 ms / 4
fun Duration.computeEncoderFrameOffset(): Long {
    val sfx = 10.milliseconds
    val ssF = 4.0
    // The division runs in Double and toLong truncates toward zero, so 1000 ms gives 1000 / 10 / 4
    // = 25 frames and 45 ms gives 1.125, which becomes 1.
    return (this.inWholeMilliseconds / sfx.inWholeMilliseconds.toDouble() / ssF).toLong()
}

val CLAP_SALUTATIONS = listOf("herr", "frau")

// Configuration constants
val CLAP_SALUTATIONS_SUFFIX_BLACKLIST = listOf("doktor", "doktorin")
const val CLAP_SAFEGUARD_HERR_FRAU_ONLY = true
const val CLAP_SAFEGUARD_MAX_TOKENS = 4
const val CLAP_INFERENCE_SIMILARITY_MAX_BATCH_SIZE = 4096
const val CLAP_SIMILARITY_NORMALIZED_MIN_RESIDENTS = 5
const val CLAP_SIMILARITY_TOP1_THRESHOLD = 0.5f
const val CLAP_RETURNED_RESIDENTS_TOP_N = 3

// Analytics constants
const val CLAP_ANALYTICS_TEXT_ENCODER_DURATION = "CLAP_INFERENCE_TEXT_ENCODER_DURATION"
const val CLAP_ANALYTICS_AGGREGATE_AUDIO_ENCODINGS_DURATION =
    "CLAP_INFERENCE_AGGREGATE_AUDIO_ENCODINGS_DURATION"
const val CLAP_ANALYTICS_AUDIO_ENCODE_DURATION = "CLAP_INFERENCE_AUDIO_ENCODE_DURATION"
const val CLAP_ANALYTICS_SIMILARITY_DURATION = "CLAP_INFERENCE_SIMILARITY_DURATION"
const val CLAP_ANALYTICS_FINALIZE = "CLAP_FINALIZE"
const val CLAP_ANALYTICS_FINALIZE_SINGLE = "CLAP_FINALIZE_SINGLE"
