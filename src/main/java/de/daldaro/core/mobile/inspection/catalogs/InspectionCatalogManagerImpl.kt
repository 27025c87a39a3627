/*
 * Keeps a local directory of inspection-catalog JSON files in step with catalog metadata read from
 * a device property, and exposes their state as flows. The metadata flow feeds isUpdateRequired,
 * which checks that each listed file exists on disk. It also feeds the loaded-catalogs flow, which
 * the date and identifier lookups read from, and updateCatalogs, which deletes unlisted files and
 * downloads listed ones after a size and checksum comparison. updateCatalogs and deleteCatalogs
 * share one mutex. updateCatalogs publishes its progress and last failure through two state flows,
 * which are combined with the others into the throttled status flow. systemCheck reduces the
 * current status to a pass/fail result.
 */
package de.daldaro.core.mobile.inspection.catalogs

import co.touchlab.kermit.Logger
import de.daldaro.core.shared.auth.AuthenticationManager
import de.daldaro.core.shared.deviceproperties.DevicePropertiesManager
import de.daldaro.core.shared.deviceproperties.getJsonParsedDevicePropertyAsFlow
import de.daldaro.core.shared.inspection.catalogs.InspectionCatalogManager
import de.daldaro.core.shared.util.HttpClientProvider
import de.daldaro.core.shared.util.intervalFlow
import de.daldaro.core.shared.util.logger
import de.daldaro.core.shared.util.stateInWithErrorPropagationAndBackoff
import io.ktor.client.plugins.HttpTimeout
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import kotlin.time.TimeMark
import kotlin.time.TimeSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.sync.Mutex
import kotlinx.serialization.json.Json
import okio.FileSystem
import okio.Path
import de.daldaro.core.mobile.util.downloadEntireFile
import de.daldaro.core.shared.inspection.catalogs.InspectionCatalogManager.CatalogCollectionIdentifier
import de.daldaro.core.shared.inspection.catalogs.InspectionCatalogs
import de.daldaro.core.shared.systemcheck.CheckResult
import de.daldaro.core.shared.util.applyJsonFeature
import de.daldaro.core.shared.util.sha256OfFile
import de.daldaro.core.shared.util.withAccessToken
import de.daldaro.util.getFileSizeOrZero
import io.ktor.client.call.body
import io.ktor.client.request.accept
import io.ktor.client.request.get
import io.ktor.http.ContentType
import io.ktor.http.URLBuilder
import io.ktor.http.appendPathSegments
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.sync.withLock
import kotlinx.datetime.LocalDate
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.okio.decodeFromBufferedSource
import okio.ByteString.Companion.decodeBase64
import okio.buffer
import kotlin.collections.contentEquals
import de.daldaro.core.shared.util.allMessages
import de.daldaro.core.shared.util.withContext
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Transient
import de.daldaro.core.shared.util.RetryableRuntimeException
import kotlinx.datetime.serializers.LocalDateIso8601Serializer
import kotlinx.serialization.KSerializer
import de.daldaro.core.shared.forms.inspection.datamodel.industryserviceinspection.ElevatorDefectCatalog
import de.daldaro.core.shared.forms.inspection.datamodel.industryserviceinspection.ElevatorNoticeCatalog
import de.daldaro.core.shared.forms.inspection.datamodel.vehicleinspection.VehicleInspectionDefectCatalog
import de.daldaro.core.shared.forms.inspection.datamodel.vehicleinspection.VehicleInspectionNoticeCatalog

private const val endpointServiceUrl = "https://endpoint.ml.api.example"

class InspectionCatalogManagerImpl(
    internal val fileSystem: FileSystem,
    basePath: Path,
    httpClient: HttpClientProvider,
    private val authenticationManager: AuthenticationManager,
    devicePropertiesManager: DevicePropertiesManager,
    coroutineScope: CoroutineScope,
) : InspectionCatalogManager {

    private val log: Logger = logger("InspectionCatalogManager")

    /**
     * Ktor HttpTimeout limits: 60 s for a whole request, 10 s to connect, and 5 s of inactivity
     * between data packets. Large catalog downloads must therefore finish within the 60 s request
     * limit.
     */
    private val httpClient: HttpClientProvider =
        httpClient.config {
            install(HttpTimeout) {
                requestTimeoutMillis = 60000
                connectTimeoutMillis = 10000
                socketTimeoutMillis = 5000
            }
        }
    /**
     * Unknown keys in catalog JSON are skipped instead of failing the parse, so extra server
     * fields do not break loading.
     */
    internal val jsonForCatalogsParsing = Json { ignoreUnknownKeys = true }

    /**
     * Each catalog is stored here as "<downloadId>.json", as built by pathForCatalog.
     */
    private val catalogDir = basePath.resolve("inspection-catalogs")

    /**
     * Used only as the initial failure value of the state flows below, so consumers can tell
     * "nothing loaded yet" apart from a real error.
     */
    class InitialValueException(message: String) : RuntimeException(message)

    /**
     * A missing (null) property value fails checkNotNull with IllegalStateException instead of
     * emitting. Sharing starts eagerly, so the property is read as soon as the manager is
     * constructed.
     */
    private val catalogsMetadata: Flow<DevicePropertyInspectionCatalogsMetadata> =
        devicePropertiesManager
            .getJsonParsedDevicePropertyAsFlow<DevicePropertyInspectionCatalogsMetadata>(
                "INSPECTION_CATALOG_METADATA",
            )
            .map { metadata -> checkNotNull(metadata) }
            .stateInWithErrorPropagationAndBackoff(
                coroutineScope,
                SharingStarted.Eagerly,
                Result.failure(InitialValueException("Inspection catalogs metadata not yet loaded")),
            )

    /**
     * True only while updateCatalogs runs; reset in its finally block even when it fails.
     */
    private val isUpdateRunning = MutableStateFlow(false)
    /**
     * Holds the wrapped failure of the last updateCatalogs call; set back to null after a
     * successful run.
     */
    private val updateError = MutableStateFlow<Throwable?>(null)
    /**
     * Serializes updateCatalogs and deleteCatalogs, so a delete never removes files in the middle
     * of a download pass.
     */
    private val updateCatalogsMutex = Mutex()

    // True while a catalog listed in the metadata is missing on disk; re-checked every five seconds.
    internal val isUpdateRequired: StateFlow<Boolean> =
        flow<Boolean> {
                // Null until the first emission, so the first value passes straight through. Later
                // values wait until a second has passed since the previous one. Example: results
                // at 0 ms and 300 ms are emitted at 0 ms and about 1000 ms.
                var lastEmission: TimeMark? = null
                // combine re-evaluates when the metadata changes or the five-second tick fires;
                // the tick value is ignored. A catalog file removed outside this class is
                // therefore noticed on the next tick.
                combine(catalogsMetadata, intervalFlow(5.seconds)) { catalogsMetadataResult, _ ->
                        !areLocalCatalogsUpToDate(catalogsMetadataResult)
                    }
                    .collect { isUpdateRequired ->
                        // Keep emissions at least a second apart, checking every 10 ms
                        lastEmission?.let { mark ->
                            while (mark.elapsedNow() < 1.seconds) {
                                delay(10.milliseconds)
                            }
                        }
                        emit(isUpdateRequired)
                        lastEmission = TimeSource.Monotonic.markNow()
                    }
            }
            .flowOn(Dispatchers.Default)
            .stateIn(coroutineScope, SharingStarted.Eagerly, false)

    /**
     * Catalog contents are produced by CatalogsFlow from the metadata and this manager. Until the
     * first load completes, the shared value is a failure carrying InitialValueException.
     */
    private val loadedCatalogs: Flow<LoadedInspectionCatalogs> =
        CatalogsFlow(catalogsMetadata, this)
            .stateInWithErrorPropagationAndBackoff(
                coroutineScope,
                SharingStarted.Eagerly,
                Result.failure(InitialValueException("Inspection catalogs not yet loaded")),
                1.seconds,
                10.milliseconds,
            )

    /**
     * Only the fact that a new catalogs value arrived reaches the status, not its content. Because
     * combine waits for every input to emit once, no SetUp is built before the catalogs and
     * metadata have each produced a value. Until then the state stays SettingUp.
     */
    val status: Flow<UIStatus> =
        flow<UIStatus> {
                // A second one-second throttle on the final status, so bursts of changes from the
                // five inputs reach subscribers spaced at least a second apart.
                var lastStatusEmission: TimeMark? = null
                combine(
                        flow<Unit> {
                            var lastCatalogsEmission: TimeMark? = null
                            // Catalog values are reduced to Unit and spaced a second apart, so a
                            // rapid series of reloads produces at most one status recomputation
                            // per second.
                            loadedCatalogs
                                .map { Unit }
                                .collect { loaded ->
                                    lastCatalogsEmission?.let { mark ->
                                        while (mark.elapsedNow() < 1.seconds) {
                                            delay(10.milliseconds)
                                        }
                                    }
                                    emit(loaded)
                                    lastCatalogsEmission = TimeSource.Monotonic.markNow()
                                }
                        },
                        catalogsMetadata,
                        isUpdateRunning,
                        isUpdateRequired,
                        updateError,
                    ) { _, _, isCatalogUpdateRunning, isUpdateRequired, updateError ->
                        // A failure to load the stored catalogs ends this flow and is turned into
                        // SettingUp or SetupError by the backoff below.
                        UIStatus.SetUp(
                            isUpdateRequired = isUpdateRequired,
                            isUpdating = isCatalogUpdateRunning,
                            loadingError = null,
                            updateError = updateError,
                        )
                    }
                    .let { setUpStatus ->
                        flow<UIStatus> { UIStatusBackoffEmitter(10.milliseconds, setUpStatus, 1.seconds, TimeSource.Monotonic).invoke(this) }
                    }
                    .collect { uiStatus ->
                        lastStatusEmission?.let { mark ->
                            while (mark.elapsedNow() < 1.seconds) {
                                delay(10.milliseconds)
                            }
                        }
                        emit(uiStatus)
                        lastStatusEmission = TimeSource.Monotonic.markNow()
                    }
            }
            .stateIn(coroutineScope, SharingStarted.Eagerly, UIStatus.SettingUp)

    /**
     * The directory must exist before updateCatalogs lists it; deleteCatalogs recreates it for the
     * same reason.
     */
    init {
        fileSystem.createDirectories(catalogDir)
    }

    /**
     * Checks only that each file exists, not its size or checksum. Empty catalog lists give true.
     * Example: ids ["a", "b"] with b.json missing returns false at "b".
     */
    private fun areLocalCatalogsUpToDate(
        catalogsMetadata: DevicePropertyInspectionCatalogsMetadata
    ): Boolean {
        val ids =
            when (catalogsMetadata) {
                is DevicePropertyInspectionCatalogsMetadata.VehicleInspection ->
                    catalogsMetadata.defectCatalogs.map { it.downloadId } +
                        catalogsMetadata.noticeCatalogs.map { it.downloadId }
                is DevicePropertyInspectionCatalogsMetadata.IndustryServices ->
                    catalogsMetadata.elevator.defectCatalogs.map { it.downloadId } +
                        catalogsMetadata.elevator.noticeCatalogs.map { it.downloadId }
            }

        ids.forEach {
            if (!fileSystem.exists((it.pathForCatalog()))) {
                return false
            }
        }

        return true
    }

    /**
     * buildUiStatus maps this exception to a SetUp status with isUpdateRequired set to true.
     */
    class CatalogNotYetDownloadedException(message: String) : RuntimeException(message)

    /**
     * Downloads the catalog with the given [id] if either:
     *   - the size of the file on disk does not match the expected size
     *   - the sha256 checksum does not match
     */
    private suspend fun ensureCatalogIsDownloaded(id: String) {
        /**
         * The catalog id is sent as a path segment under v2/tic-catalogs. The reply gives the
         * download URL, the expected size and a base64 checksum.
         */
        val path = id.pathForCatalog()
        val client = httpClient.getClient()

        val response =
            client.get(
                URLBuilder("https://endpoint.ml.api.example")
                    .appendPathSegments("v2", "tic-catalogs", id)
                    .build(),
            ) {
                accept(ContentType.Application.Json)
                withAccessToken(authenticationManager)
            }
                .body<CatalogResponse>()

        /**
         * Evaluated left to right with short-circuiting. A size mismatch downloads without looking
         * at the checksum. Equal sizes decode the checksum: invalid base64 fails check with
         * "Invalid checksum received", and a hash that differs from the local file's SHA-256 also
         * triggers a download. Example: server and file both 2048 bytes with equal hashes, so
         * nothing is fetched.
         */
        if (
            // If the file size wasn't changed, no need to download it again.
            fileSystem.getFileSizeOrZero(path) != response.sizeInBytes ||
            // ...unless the checksum doesn't match
            response.checkSum
                .decodeBase64()
                ?.toByteArray()
                ?.asUByteArray()
                ?.contentEquals(fileSystem.sha256OfFile(path))
                .also { check(it != null) { "Invalid checksum received" } } != true
        ) {
            log.i { "Downloading catalog with ID $id" }

            // Writes the file from the response's download URL to the same path the size and hash
            // were checked against.
            return httpClient.getClient().downloadEntireFile(fileSystem, path, response.downloadUrl)
        }

        // File is already present and does not need to be re-downloaded
    }

    internal fun getCatalogsForCollectionIdentifier(
        catalogCollectionIdentifier: CatalogCollectionIdentifier,
    ): Flow<InspectionCatalogs> {
        // Selects from the shared loadedCatalogs flow, so every caller reads the same loaded data
        // instead of reparsing the files.
        return CatalogsForIdentifierFlow(loadedCatalogs, catalogCollectionIdentifier)
    }

    private fun getInternalIdForDate(
        date: LocalDate,
    ): Flow<CatalogCollectionIdentifier> {
        return InternalIdForDateMapFlow(loadedCatalogs, date)
    }

    @OptIn(ExperimentalSerializationApi::class)
    private inline fun <reified T> Path.loadCatalogFromDisk(): T {
        if (!fileSystem.exists(this)) {
            throw CatalogNotYetDownloadedException("Catalog was not found at path $this. It was probably not yet downloaded or the download failed.")
        }

        val source = fileSystem.source(this).buffer()
        try {
            return jsonForCatalogsParsing.decodeFromBufferedSource<T>(source)
        } finally {
            source.close()
        }
    }

    /**
     * Example: "abc" resolves to catalogDir/abc.json. updateCatalogs reverses this with
     * removeSuffix(".json") to recover ids from file names.
     */
    internal fun String.pathForCatalog(): Path {
        return catalogDir.resolve("$this.json")
    }

    override suspend fun deleteCatalogs() {
        // Holding the update mutex means a running update finishes before the directory is wiped.
        updateCatalogsMutex.withLock {
            fileSystem.deleteRecursively(catalogDir)
            fileSystem.createDirectories(catalogDir)
        }
    }

    override fun getCatalogsForDate(date: LocalDate): Flow<InspectionCatalogs> {
        // flatMapLatest cancels the previous catalog flow whenever the identifier for the date
        // changes, so only catalogs for the current identifier are emitted.
        return getInternalIdForDate(date).flatMapLatest { catalogCollectionIdentifier ->
            getCatalogsForCollectionIdentifier(catalogCollectionIdentifier)
        }
    }

    /**
     * status is a StateFlow, so first() returns the current value at once. Any error or a required
     * update fails the check, while an update in progress still passes. For the message,
     * isUpdateRequired takes precedence over both errors. Example: SetUp(false, true, null, null)
     * gives status true with "Updating catalogs".
     */
    suspend fun systemCheck(): CheckResult =
        when (val status = this.status.first()) {
            is UIStatus.SetUp -> {
                CheckResult(
                    status = when {
                        status.isUpdateRequired -> false
                        status.updateError != null -> false
                        status.loadingError != null -> false
                        else -> true
                    },
                    message = when {
                        status.isUpdateRequired -> "Update required"
                        status.updateError != null -> status.updateError.allMessages()
                        status.loadingError != null -> status.loadingError
                        status.isUpdating -> "Updating catalogs"
                        else -> "Catalogs are up to date"
                    },
                )
            }

            // Setup still in progress counts as passing.
            UIStatus.SettingUp -> {
                CheckResult(
                    status = true,
                    message = "Setting up",
                )
            }
            is UIStatus.SetupError -> {
                CheckResult(
                    status = false,
                    message = status.message,
                )
            }
        }

    /**
     * The subclass is chosen during decoding by its serial name, "vehicle-inspection" or
     * "industry-services". This is the shape expected in the INSPECTION_CATALOG_METADATA property.
     */
    @Serializable
    sealed class DevicePropertyInspectionCatalogsMetadata {
        /**
         * One vehicle-inspection catalog: its id, the id its file is downloaded under, the date
         * from which it applies and the catalog versions it carries.
         */
        @Serializable
        data class CatalogMetadata<V>(
            val id: String,
            val downloadId: String,
            @Serializable(with = LocalDateIso8601Serializer::class)
            val startDate: LocalDate,
            val catalogVersions: V,
        )

        /**
         * One elevator catalog: its id, the id its file is downloaded under and the date from
         * which it applies.
         */
        @Serializable
        data class ElevatorCatalogMetadata(
            val id: String,
            val downloadId: String,
            @Serializable(with = LocalDateIso8601Serializer::class)
            val startDate: LocalDate,
        )

        /**
         * Each entry's downloadId names the file fetched and stored for it.
         */
        @Serializable
        @SerialName("vehicle-inspection")
        data class VehicleInspection(
            val defectCatalogs: List<CatalogMetadata<InspectionCatalogs.VehicleInspection.DefectCatalogVersions>>,
            val noticeCatalogs: List<CatalogMetadata<InspectionCatalogs.VehicleInspection.NoticeCatalogVersions>>,
        ) : DevicePropertyInspectionCatalogsMetadata()

        @Serializable
        @SerialName("industry-services")
        data class IndustryServices(
            val elevator: Elevator,
        ) : DevicePropertyInspectionCatalogsMetadata() {
            @Serializable
            data class Elevator(
                val defectCatalogs: List<ElevatorCatalogMetadata>,
                val noticeCatalogs: List<ElevatorCatalogMetadata>,
            )
        }
    }

    /**
     * checkSum is compared, after base64 decoding, with the SHA-256 of the local file, and
     * sizeInBytes with its length.
     */
    @Serializable
    data class CatalogResponse(
        val downloadUrl: String,
        val sizeInBytes: Long,
        val checkSum: String,
    )

    /**
     * Steps run in a fixed order. The current metadata is read first, and ids are deduplicated so
     * a catalog listed twice is fetched once. Stored files the metadata no longer lists are
     * deleted, then each listed catalog is checked and downloaded in turn. Any exception is
     * wrapped, stored in updateError and rethrown to the caller.
     */
    override suspend fun updateCatalogs() = updateCatalogsMutex.withLock {
        try {
            isUpdateRunning.value = true

            val metadata = catalogsMetadata.first()

            val requiredIds = when (metadata) {
                is DevicePropertyInspectionCatalogsMetadata.VehicleInspection -> {
                    metadata.defectCatalogs.map { it.downloadId } +
                            metadata.noticeCatalogs.map { it.downloadId }
                }
                is DevicePropertyInspectionCatalogsMetadata.IndustryServices -> {
                    metadata.elevator.defectCatalogs.map { it.downloadId } +
                            metadata.elevator.noticeCatalogs.map { it.downloadId }
                }
            }.toSet()

            // Example: files a.json and old.json with required ids {a, b} deletes old.json, checks
            // a, and downloads b.
            val existingFileIds = fileSystem.list(catalogDir).map { it.name.removeSuffix(".json") }

            val downloadableFilesIds = requiredIds

            // Remove stored catalogs that the metadata no longer references
            (existingFileIds - downloadableFilesIds).forEach {
                fileSystem.delete(it.pathForCatalog())
            }

            // Downloads run one after another; the first failure leaves the remaining ids
            // unchecked for this run.
            downloadableFilesIds.forEach { catalogId ->
                ensureCatalogIsDownloaded(catalogId)
            }

            updateError.value = null
        } catch (e: Exception) {
            val error = e.withContext("Failed to update catalogs")
            updateError.value = error
            throw error
        } finally {
            isUpdateRunning.value = false
        }
    }

    /**
     * Container for loaded inspection catalogs.
     *
     * This contains a structure for each category (Vehicle Inspection, Industry Services).
     */
    @Serializable
    internal sealed class LoadedInspectionCatalogs {
        /**
         * The vehicle-inspection catalogs with their metadata, the catalogs keyed by id.
         */
        @Serializable
        @SerialName("vehicle-inspection")
        data class VehicleInspection(
            val defectCatalogMetadata: List<DevicePropertyInspectionCatalogsMetadata.CatalogMetadata<InspectionCatalogs.VehicleInspection.DefectCatalogVersions>>,
            val defectCatalogs: Map<String, VehicleInspectionDefectCatalog>,
            val noticeCatalogMetadata: List<DevicePropertyInspectionCatalogsMetadata.CatalogMetadata<InspectionCatalogs.VehicleInspection.NoticeCatalogVersions>>,
            val noticeCatalogs: Map<String, VehicleInspectionNoticeCatalog>,
        ) : LoadedInspectionCatalogs()

        /**
         * Container for all industry services catalogs.
         */
        @Serializable
        @SerialName("industry-services")
        data class IndustryServices(
            val elevator: Elevator,
        ) : LoadedInspectionCatalogs() {
            /**
             * The elevator catalogs with their metadata, the catalogs keyed by id.
             */
            @Serializable
            data class Elevator(
                val defectCatalogMetadata: List<DevicePropertyInspectionCatalogsMetadata.ElevatorCatalogMetadata>,
                val defectCatalogs: Map<String, ElevatorDefectCatalog>,
                val noticeCatalogMetadata: List<DevicePropertyInspectionCatalogsMetadata.ElevatorCatalogMetadata>,
                val noticeCatalogs: Map<String, ElevatorNoticeCatalog>,
            )

            /**
             * Equality depends only on the elevator catalogs; null and any other type compare
             * unequal.
             */
            override fun equals(other: Any?): Boolean {
                return when (other) {
                    null -> false
                    !is IndustryServices -> false
                    else ->
                        elevator == other.elevator
                }
            }

            /**
             * Matches equals by hashing the same single field.
             */
            override fun hashCode(): Int {
                return elevator.hashCode()
            }
        }
    }

    /**
     * Exception thrown when inspection catalog properties are not configured in Device Properties.
     */
    internal class InspectionCatalogMetadataDevicePropertiesNotSetException :
        RetryableRuntimeException("Inspection catalogs metadata not configured via Device Properties")

    @Serializable
    sealed class UIStatus {
        /**
         * Serialized as "SETTING_UP".
         */
        @Serializable
        @SerialName("SETTING_UP")
        object SettingUp : UIStatus()

        /**
         * The catalogs are set up; [loadingError] tells why the stored ones cannot be used, [updateError]
         * why the last update failed.
         */
        @Serializable
        data class SetUp(
            val isUpdateRequired: Boolean,
            val isUpdating: Boolean,
            val loadingError: String?,
            @Transient val updateError: Throwable? = null,
        ) : UIStatus()

        /**
         * Carries only the message text that systemCheck reports as a failing result.
         */
        @Serializable
        data class SetupError(
            val message: String,
        ) : UIStatus()
    }
}
