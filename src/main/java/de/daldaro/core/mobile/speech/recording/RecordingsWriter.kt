/*
 * Records one audio clip as raw PCM in a directory, then turns it into a WAV file and stores its
 * metadata in the database. The base class creates the directory, opens an output stream on
 * "<recordingId>.pcm", and takes samples either as shorts or as raw bytes. Each nested writer adds
 * a finish step that converts PCM to WAV, deletes the PCM file, reads the WAV duration and inserts
 * serialized metadata. The recordingId names both files and is also the metadata id.
 */
package de.daldaro.core.mobile.speech.recording

import de.daldaro.audio.AudioFileFormatHelper
import de.daldaro.core.DaldaroCoreDatabase
import de.daldaro.core.mobile.data.commonDeviceMetadataLabels
import de.daldaro.core.shared.device.DeviceManager
import de.daldaro.core.shared.device.metadata.DeviceMetadataManager
import de.daldaro.core.shared.deviceproperties.DevicePropertiesManager
import de.daldaro.core.shared.deviceproperties.industry
import de.daldaro.core.shared.deviceproperties.language
import de.daldaro.core.shared.deviceproperties.source
import de.daldaro.core.shared.user.SpeakerId
import de.daldaro.core.shared.util.uuid
import de.daldaro.util.MPOutputStream
import kotlin.time.Clock
import okio.FileSystem
import okio.Path

/**
 * The constructor is private, so only the nested writers below can extend this class.
 */
abstract class RecordingsWriter private constructor(private val fileSystem: FileSystem, recordingId: String, dir: Path) : AutoCloseable {
    private val pcmFilePath: Path
    private val wavFilePath: Path
    val audioOutput: MPOutputStream

    init {
        if (!fileSystem.exists(dir)) {
            fileSystem.createDirectories(dir)
        }
        // Both file names come from recordingId, so two writers with the same id and directory
        // would use the same files.
        pcmFilePath = dir.resolve("$recordingId.pcm")
        wavFilePath = dir.resolve("$recordingId.wav")
        // The stream is opened at construction and is closed only in close, so callers must close
        // every writer they create.
        audioOutput = MPOutputStream(fileSystem, pcmFilePath)
    }

    override fun close() {
        audioOutput.close()
    }

    /**
     * After conversion the PCM file is deleted, and only the WAV path is returned.
     */
    fun convertPcmFileToWav(): Path {
        with(AudioFileFormatHelper) { fileSystem.rawToWave(pcmFilePath, wavFilePath) }
        fileSystem.delete(pcmFilePath)
        return wavFilePath
    }

    @Suppress("unused")
    fun discard() {
        fileSystem.delete(pcmFilePath)
        fileSystem.delete(wavFilePath)
    }

    /**
     * Each 16-bit sample is written as two bytes, low byte first: 0x1234 becomes 0x34 followed by
     * 0x12.
     */
    fun write(audioData: ShortArray) {
        for (sample in audioData) {
            audioOutput.writeShortLittleEndian(sample)
        }
    }

    /**
     * The bytes are appended as they are, with no reordering, unlike the ShortArray overload.
     */
    fun write(pcmAudioData: ByteArray) {
        audioOutput.write(pcmAudioData)
    }

    class NameRecordingsWriter(
        private val fileSystem: FileSystem,
        dir: Path,
        private val devicePropertiesManager: DevicePropertiesManager,
        private val database: DaldaroCoreDatabase,
        private val recordingId: String = uuid()
    ) : RecordingsWriter(fileSystem, recordingId, dir) {
        /**
         * Records no organization, speaker, device labels or timestamp, unlike the generic writer.
         */
        fun finish(
            transcription: String,
            sourceSuffix: String = "",
            labels: Map<String, String> = emptyMap(),
        ) {
            val wavFilePath = convertPcmFileToWav()
            val language = devicePropertiesManager.language
            val industry = devicePropertiesManager.industry
            // The suffix is appended directly: a source "app" with suffix "-x" gives "app-x", and
            // the empty default leaves the source unchanged.
            val source = devicePropertiesManager.source + sourceSuffix
            val duration = with(AudioFileFormatHelper) { fileSystem.getWavFileDuration(wavFilePath) }

            val recording = NameRecordingMetadata(
                id = recordingId,
                language = language,
                industry = industry,
                source = source,
                duration = duration,
                transcription = transcription,
                labels = labels
            )
            database.serializedNameRecordingMetadataQueries.insert(recording.serialized())
        }
    }

    class GenericRecordingsWriter(
        private val fileSystem: FileSystem,
        dir: Path,
        private val devicePropertiesManager: DevicePropertiesManager,
        private val database: DaldaroCoreDatabase,
        private val deviceManager: DeviceManager,
        private val recordingId: String = uuid(),
        private val deviceMetadataManager: DeviceMetadataManager
    ) :
        RecordingsWriter(fileSystem, recordingId, dir) {
        /**
         * This is a suspend function, and its metadata also carries organization, speaker, device
         * labels and a timestamp.
         */
        suspend fun finish(
            speakerId: String,
            transcription: String,
            sourceSuffix: String = "",
            labels: Map<String, String> = emptyMap(),
        ) {
            val wavFilePath = convertPcmFileToWav()
            val language = devicePropertiesManager.language
            val industry = devicePropertiesManager.industry
            val source = devicePropertiesManager.source + sourceSuffix
            val organization = deviceManager.getOrganization()
            val duration = with(AudioFileFormatHelper) { fileSystem.getWavFileDuration(wavFilePath) }
            // The time is taken after conversion, so it marks when finish ran rather than when
            // audio was first written.
            val creationDate = Clock.System.now()
            val deviceId = deviceManager.getDeviceId()

            // With Map plus, the right side wins on duplicate keys. Common device labels override
            // caller labels, and the device metadata added next overrides both.
            var metadata = labels + commonDeviceMetadataLabels(deviceId)
            metadata += this.deviceMetadataManager.getMetadata()

            val recording = RecordingMetadata(
                id = recordingId,
                language = language,
                industry = industry,
                organization = organization,
                source = source,
                speakerId = SpeakerId(speakerId),
                duration = duration,
                transcription = transcription,
                recordedAt = creationDate,
                labels = metadata
            )
            database.serializedRecordingMetadataQueries.insert(recording.serialized())
        }
    }
}
