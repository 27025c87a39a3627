/*
 * Declares the contract for managing speech recordings: they are exposed as flows of a
 * serializable sealed type, and can be deleted, filtered, counted and uploaded. The two recording
 * kinds have separate delete and filter methods.
 */
package de.daldaro.core.mobile.speech.recording

import de.daldaro.core.shared.user.SpeakerId
import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

interface DaldaroRecordingsManager {
    /**
     * The SerialName values "generic" and "name" act as polymorphic type discriminators, so
     * renaming them stops previously encoded data from decoding.
     */
    @Serializable
    sealed class RecordingInfo {
        @Serializable
        @SerialName("generic")
        data class GenericRecording(
            val recordingId: String,
            val wavFilePath: String,
            val duration: Long,
            val transcription: String,
            val speakerId: SpeakerId,
            val recordedAt: String,
        ) : RecordingInfo()

        /**
         * Unlike GenericRecording, this kind carries no speaker or timestamp.
         */
        @Serializable
        @SerialName("name")
        data class NameRecording(
            val recordingId: String,
            val wavFilePath: String,
            val duration: Long,
            val transcription: String,
        ) : RecordingInfo()
    }

    suspend fun uploadRecordings(ignoreSuppression: Boolean)
    val recordings: Flow<List<RecordingInfo>>
    val recordingsCount: Flow<Long>
    suspend fun reset()
    fun deleteRecording(recordingId: String)
    fun deleteNameRecording(nameRecordingId: String)
    /**
     * Each filter is a suspend function judging one recording's metadata; name recordings use
     * addNameRecordingsFilter instead.
     */
    fun addRecordingsFilter(recordingsFilter: suspend (RecordingMetadata) -> RecordingsFilterResult)
    fun addNameRecordingsFilter(nameRecordingsFilter: suspend (NameRecordingMetadata) -> RecordingsFilterResult)
    fun setRecordingProcessingSuppressed(suppressed: Boolean)
}
