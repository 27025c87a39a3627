/*
 * Keeps generic and name recordings on the device as database rows plus WAV files, and processes
 * and uploads them on request. New recordings are stored through writers created here.
 * uploadRecordings takes a snapshot of both tables under a mutex, then processes generic
 * recordings before name recordings, one at a time, so a failure skips only that recording. The
 * suppression flag gates uploads through runWhileTrueOrCancel unless the caller ignores it or too
 * many recordings are waiting. Two helper classes hand processing only the manager state it needs,
 * including registered filters.
 */
package de.daldaro.core.mobile.speech.recording

import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToList
import app.cash.sqldelight.coroutines.mapToOne
import de.daldaro.anonymization.recording.RecordingAnonymization
import de.daldaro.core.DaldaroCoreDatabase
import de.daldaro.core.mobile.speech.asr.ASRModelStreamFactoryProvider
import de.daldaro.core.mobile.speech.recording.RecordingMetadata.Companion.deserialized
import de.daldaro.core.mobile.speech.recording.upload.RecordingsUpload
import de.daldaro.core.mobile.speech.recording.upload.RecordingsUploadEndpoints
import de.daldaro.core.shared.analytics.Analytics
import de.daldaro.core.shared.anonymization.AnonymizationContextManager
import de.daldaro.core.shared.anonymization.ModelPersonDetectionProvider
import de.daldaro.core.shared.auth.AuthenticationManager
import de.daldaro.core.shared.device.DeviceManager
import de.daldaro.core.shared.device.metadata.DeviceMetadataManager
import de.daldaro.core.shared.deviceproperties.DevicePropertiesManager
import de.daldaro.core.shared.modelmanager.ModelManager
import de.daldaro.core.shared.util.HttpClientProvider
import de.daldaro.core.shared.util.logger
import de.daldaro.core.speech.recording.SerializedNameRecordingMetadata
import de.daldaro.core.speech.recording.SerializedRecordingMetadata
import kotlin.coroutines.cancellation.CancellationException
import kotlin.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import okio.FileSystem
import okio.Path

internal val logger = logger("DaldaroRecordingsManager")
/**
 * Compared against the combined count of generic and name recordings with a strict greater-than:
 * 300 generic plus 201 name recordings (501) override suppression, while exactly 500 do not.
 */
private const val RECORDINGS_PROCESSING_SUPPRESS_OVERRIDE_THRESHOLD = 500
private const val CHUNK_SIZE_FOR_READING_FILE = 4096

/**
 * On a tie b is returned, which equals a anyway.
 */
fun max(a: Duration, b: Duration): Duration = if (a > b) a else b

fun min(a: Duration, b: Duration): Duration = if (a < b) a else b

/**
 * Runs [block] only if this flow is currently true and cancels it as soon as the flow turns false.
 */
suspend fun <T> Flow<Boolean>.runWhileTrueOrCancel(block: suspend () -> T): T =
    coroutineScope {
        val processingScope = this
        // The check uses the flow's current first value, so a flow that is already false never
        // starts block, and the caller gets a WhileTrueOrCancelCancellationException instead.
        if (!this@runWhileTrueOrCancel.first()) {
            throw WhileTrueOrCancelCancellationException("state is false")
        }
        // The watcher runs beside block in the same scope and waits for the first false value;
        // cancelling processingScope cancels block at its next suspension point.
        val checkSuppressJob = launch {
            if (this@runWhileTrueOrCancel.firstOrNull { !it } != null) {
                processingScope.cancel(WhileTrueOrCancelCancellationException("state changed to false"))
            } else {
                // firstOrNull returns null only when the flow completes without ever emitting
                // false; the error then fails this child, and with it the whole scope.
                error("A state flow should never complete, make sure runWhileTrueOrCancel is called with a flow that never completes")
            }
        }
        try {
            block()
        } finally {
            // coroutineScope waits for all of its children, so without this cancel the watcher,
            // suspended on a never-ending flow, would keep the call from returning after block
            // finishes.
            checkSuppressJob.cancel()
        }
    }

/**
 * Processes and uploads every given recording in turn. A recording whose processing fails stays
 * stored and is tried again on the next upload run.
 */
internal suspend fun processRecordings(
    recordings: List<SerializedRecordingMetadata>,
    manager: DaldaroRecordingsManagerImpl.GenericRecordingsManager,
) {
    // Recordings run in list order, one after another; a throwable from one is logged and the loop
    // moves on to the next.
    recordings.forEach { serializedRecording ->
        try {
            manager.processRecording(serializedRecording.deserialized())
        } catch (e: CancellationException) {
            throw e
        } catch (t: Throwable) {
            logger.e(t) { "Processing recording ${serializedRecording.id} failed" }
        }
    }
}

/**
 * Stores the generic and name recordings (metadata in the database, audio as WAV files in
 * [recordingsDirectory]) and uploads them. Uploading waits while recording processing is
 * suppressed, unless more than [RECORDINGS_PROCESSING_SUPPRESS_OVERRIDE_THRESHOLD] recordings are
 * waiting or the caller ignores the suppression.
 */
class DaldaroRecordingsManagerImpl(
    private val fileSystem: FileSystem,
    private val recordingsDirectory: Path,
    private val database: DaldaroCoreDatabase,
    private val devicePropertiesManager: DevicePropertiesManager,
    private val deviceManager: DeviceManager,
    private val deviceMetadataManager: DeviceMetadataManager,
    private val analytics: Analytics,
    authenticationManager: AuthenticationManager,
    httpClientProvider: HttpClientProvider,
    modelManager: ModelManager,
    asrModelStreamFactoryProvider: ASRModelStreamFactoryProvider,
    anonymizationContextManager: AnonymizationContextManager,
    modelPersonDetectionProvider: ModelPersonDetectionProvider,
    recordingsUploadEndpoints: RecordingsUploadEndpoints?,
) : DaldaroRecordingsManager, RecordingsCreationManager {
    /**
     * A single uploader is shared by both helper managers; the endpoints may be null and are
     * passed on unchanged.
     */
    private val recordingsUpload = RecordingsUpload(authenticationManager, httpClientProvider, recordingsUploadEndpoints)
    private val recordingNameAnonymization = SeniorCareRecordingNameAnonymization(
        modelManager = modelManager,
        asrModelStreamFactoryProvider = asrModelStreamFactoryProvider,
        devicePropertiesManager = devicePropertiesManager,
        anonymizationContextManager = anonymizationContextManager,
        modelPersonDetectionProvider = modelPersonDetectionProvider,
    )
    /**
     * Filters are only ever appended. The helper managers expose this list read-only, so
     * processing sees filters that are added while an upload is running.
     */
    private val recordingsFilters = MutableStateFlow<List<suspend (RecordingMetadata) -> RecordingsFilterResult>>(emptyList())
    private val nameRecordingsFilters = MutableStateFlow<List<suspend (NameRecordingMetadata) -> RecordingsFilterResult>>(emptyList())
    /**
     * Starts as false, so uploads are not suppressed until setRecordingProcessingSuppressed(true)
     * is called.
     */
    private val recordingProcessingSuppressed = MutableStateFlow(false)
    /**
     * Serialises uploadRecordings and reset, so reset cannot delete rows or files while an upload
     * is working through its snapshot.
     */
    private val uploadMutex = Mutex()

    /**
     * Both kinds of recording use this naming in the same directory: id "abc" becomes
     * recordingsDirectory/abc.wav, so a generic and a name recording with the same id share one
     * file.
     */
    private fun getWavFileFromRecordingId(recordingId: String): Path = recordingsDirectory.resolve("$recordingId.wav")

    private fun deleteStoredRecording(recordingId: String) {
        // The row goes first; okio's delete does not fail by default when the file is already
        // gone.
        database.serializedRecordingMetadataQueries.deleteById(recordingId)
        fileSystem.delete(getWavFileFromRecordingId(recordingId))
    }

    private fun deleteStoredNameRecording(recordingId: String) {
        database.serializedNameRecordingMetadataQueries.deleteById(recordingId)
        fileSystem.delete(getWavFileFromRecordingId(recordingId))
    }

    /**
     * What processing a generic recording needs from the manager.
     */
    class GenericRecordingsManager internal constructor(private val owner: DaldaroRecordingsManagerImpl) {
        /**
         * Each getter reads through to the owner on every access instead of copying the value.
         */
        val fileSystem: FileSystem get() = owner.fileSystem
        val deviceManager: DeviceManager get() = owner.deviceManager
        val analytics: Analytics get() = owner.analytics
        val recordingsUpload: RecordingsUpload get() = owner.recordingsUpload
        /**
         * This hands out the owner's MutableStateFlow typed as StateFlow, which keeps the filter
         * list read-only for processing.
         */
        val recordingsFilters: StateFlow<List<suspend (RecordingMetadata) -> RecordingsFilterResult>>
            get() = owner.recordingsFilters

        fun getWavFileFromRecordingId(recordingId: String): Path =
            owner.getWavFileFromRecordingId(recordingId)

        fun deleteRecording(recordingId: String) = owner.deleteStoredRecording(recordingId)

        suspend fun runAnonymization(
            recording: SeniorCareRecordingNameAnonymization.Recording,
        ): SeniorCareRecordingNameAnonymization.Result =
            owner.recordingNameAnonymization.anonymizeRecording(recording, RecordingAnonymization.Mode.CUTTING)
    }

    /**
     * What processing a name recording needs from the manager.
     */
    class NameRecordingsManager internal constructor(private val owner: DaldaroRecordingsManagerImpl) {
        val fileSystem: FileSystem get() = owner.fileSystem
        val analytics: Analytics get() = owner.analytics
        val recordingsUpload: RecordingsUpload get() = owner.recordingsUpload
        val nameRecordingsFilters: StateFlow<List<suspend (NameRecordingMetadata) -> RecordingsFilterResult>>
            get() = owner.nameRecordingsFilters

        fun getWavFileFromRecordingId(recordingId: String): Path =
            owner.getWavFileFromRecordingId(recordingId)

        fun deleteRecording(recordingId: String) = owner.deleteStoredNameRecording(recordingId)

        companion object {
            /**
             * Runs the name recording task on every given recording. A failing upload keeps the
             * recording for the next run.
             */
            suspend fun List<SerializedNameRecordingMetadata>.processRecordings(manager: NameRecordingsManager) {
                forEach { serializedRecording ->
                    try {
                        // Each recording gets its own scope, so coroutines started by the task
                        // finish before the next recording begins, and a failure in any of them
                        // surfaces as an exception in the catch below.
                        coroutineScope {
                            // with(NameRecordingMetadata) brings that companion's deserialized
                            // extension into scope for the serialized row.
                            NameRecordingTask(manager, with(NameRecordingMetadata) { serializedRecording.deserialized() })
                                .invoke(this)
                        }
                    } catch (e: CancellationException) {
                        throw e
                    } catch (t: Throwable) {
                        logger.e(t) { "Processing name recording ${serializedRecording.id} failed" }
                    }
                }
            }
        }
    }

    private val genericRecordingsManager = GenericRecordingsManager(this)
    private val nameRecordingsManager = NameRecordingsManager(this)

    /**
     * Each call returns a fresh writer that stores into the same directory and database this
     * manager reads from.
     */
    override fun createRecording(): RecordingsWriter.GenericRecordingsWriter =
        RecordingsWriter.GenericRecordingsWriter(
            fileSystem = fileSystem,
            dir = recordingsDirectory,
            devicePropertiesManager = devicePropertiesManager,
            database = database,
            deviceManager = deviceManager,
            deviceMetadataManager = deviceMetadataManager,
        )

    override fun createNameRecording(): RecordingsWriter.NameRecordingsWriter =
        RecordingsWriter.NameRecordingsWriter(
            fileSystem = fileSystem,
            dir = recordingsDirectory,
            devicePropertiesManager = devicePropertiesManager,
            database = database,
        )

    override suspend fun uploadRecordings(ignoreSuppression: Boolean) {
        uploadMutex.withLock {
            // Both lists are read once while the lock is held; recordings stored after this point
            // wait for the next call.
            val recordings = database.serializedRecordingMetadataQueries.selectAll().executeAsList()
            val nameRecordings = database.serializedNameRecordingMetadataQueries.selectAll().executeAsList()
            val upload: suspend () -> Unit = {
                processAndUploadRecordingsBlock(recordings, genericRecordingsManager)
                with(NameRecordingsManager) { nameRecordings.processRecordings(nameRecordingsManager) }
            }
            // Too many waiting recordings override the suppression, so storage does not fill up.
            if (ignoreSuppression || recordings.size + nameRecordings.size > RECORDINGS_PROCESSING_SUPPRESS_OVERRIDE_THRESHOLD) {
                upload()
                // Because withLock is inline, this return leaves uploadRecordings and releases the
                // lock.
                return
            }
            try {
                // Uploading runs only while processing is not suppressed, and is cancelled if
                // suppression switches on partway through.
                NegatedBooleanFlow(recordingProcessingSuppressed).runWhileTrueOrCancel(upload)
            } catch (e: WhileTrueOrCancelCancellationException) {
                // A suppressed or cancelled upload is only logged, so the caller returns normally
                // and the remaining recordings stay stored.
                logger.d { "Recording upload suppressed: ${e.message}" }
            }
        }
    }

    /**
     * combine emits only after both query flows have emitted, and emits again whenever either
     * table changes; generic entries come before name entries.
     */
    override val recordings: Flow<List<DaldaroRecordingsManager.RecordingInfo>> =
        combine(
            RecordingsFlow(
                database.serializedRecordingMetadataQueries.selectAll().asFlow().mapToList(Dispatchers.Default),
                genericRecordingsManager,
            ),
            NameRecordingsFlow(
                database.serializedNameRecordingMetadataQueries.selectAll().asFlow().mapToList(Dispatchers.Default),
                nameRecordingsManager,
            ),
        ) { genericRecordings, nameRecordings -> genericRecordings + nameRecordings }

    /**
     * Sum of both table counts, recomputed whenever either count query emits a new value.
     */
    override val recordingsCount: Flow<Long> =
        combine(
            database.serializedRecordingMetadataQueries.count().asFlow().mapToOne(Dispatchers.Default),
            database.serializedNameRecordingMetadataQueries.count().asFlow().mapToOne(Dispatchers.Default),
        ) { genericCount, nameCount -> genericCount + nameCount }

    override suspend fun reset() {
        uploadMutex.withLock {
            // The transaction clears both tables together before the files are removed.
            database.transaction {
                database.serializedRecordingMetadataQueries.deleteAll()
                database.serializedNameRecordingMetadataQueries.deleteAll()
            }
            // The whole recordings directory, WAV files included, is deleted.
            fileSystem.deleteRecursively(recordingsDirectory)
        }
    }

    override fun deleteRecording(recordingId: String) = deleteStoredRecording(recordingId)

    override fun deleteNameRecording(nameRecordingId: String) = deleteStoredNameRecording(nameRecordingId)

    override fun addRecordingsFilter(recordingsFilter: suspend (RecordingMetadata) -> RecordingsFilterResult) {
        // update changes the list atomically; duplicates are kept, and filters stay in the order
        // they were added.
        recordingsFilters.update { it + recordingsFilter }
    }

    override fun addNameRecordingsFilter(nameRecordingsFilter: suspend (NameRecordingMetadata) -> RecordingsFilterResult) {
        nameRecordingsFilters.update { it + nameRecordingsFilter }
    }

    override fun setRecordingProcessingSuppressed(suppressed: Boolean) {
        // Setting this to true while a suppressible upload is running cancels that upload; writing
        // the current value again emits nothing, because a StateFlow skips equal values.
        recordingProcessingSuppressed.value = suppressed
    }
}
