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

class InspectionCatalogManagerImpl(
    private val fileSystem: FileSystem,
    basePath: Path,
    httpClient: HttpClientProvider,
    private val authenticationManager: AuthenticationManager,
    devicePropertiesManager: DevicePropertiesManager,
    coroutineScope: CoroutineScope,
) : InspectionCatalogManager {

    private val log: Logger = logger("InspectionCatalogManager")

    private val httpClient: HttpClientProvider =
        httpClient.config {
            // Requests may take up to 60 s in total, connecting up to 10 s, and at most 5 s may
            // pass without data on the socket.
            install(HttpTimeout) {
                requestTimeoutMillis = 60000
                connectTimeoutMillis = 10000
                socketTimeoutMillis = 5000
            }
        }
    /**
     * Catalog files may carry fields the model classes do not declare; they are skipped instead of
     * failing the decode.
     */
    private val jsonForCatalogsParsing = Json { ignoreUnknownKeys = true }

    private val catalogDir = basePath.resolve("inspection-catalogs")

    /**
     * Used as the placeholder failure before the first value arrives, so it can be told apart from
     * a real load error.
     */
    class InitialValueException(message: String) : RuntimeException(message)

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

    private val isUpdateRunning = MutableStateFlow(false)
    private val updateError = MutableStateFlow<Throwable?>(null)
    private val updateCatalogsMutex = Mutex()

    // True while a catalog listed in the metadata is missing on disk; re-checked every five seconds.
    private val isUpdateRequired: StateFlow<Boolean> =
        flow<Boolean> {
                // Null until the first emission, so the first value goes out without waiting.
                var lastEmission: TimeMark? = null
                // Re-evaluates every five seconds even when the metadata is unchanged, so a
                // catalog file appearing on disk clears the flag without a new metadata value.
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
                        // Marked after emit returns, so the one-second gap counts from when the
                        // collector finished with the previous value.
                        lastEmission = TimeSource.Monotonic.markNow()
                    }
            }
            .flowOn(Dispatchers.Default)
            .stateIn(coroutineScope, SharingStarted.Eagerly, false)

    /**
     * Every catalog file is read and decoded again on each metadata change; a missing file or
     * invalid JSON throws inside map and reaches the error-propagating state flow rather than
     * being caught here.
     */
    private val loadedCatalogs: Flow<LoadedInspectionCatalogs> =
        catalogsMetadata
            .map { metadata ->
                when (metadata) {
                    is DevicePropertyInspectionCatalogsMetadata.IndustryServices ->
                        LoadedInspectionCatalogs.IndustryServices(
                            defectCatalogs =
                                metadata.elevator.defectCatalogs.associate { catalogMetadata ->
                                    val catalogJson =
                                        fileSystem.read(catalogMetadata.downloadId.pathForCatalog()) {
                                            readUtf8()
                                        }
                                    // associate keeps the last catalog when two entries share a
                                    // downloadId.
                                    catalogMetadata.downloadId to
                                        jsonForCatalogsParsing.decodeFromString(
                                            InspectionCatalog.Defect.serializer(),
                                            catalogJson,
                                        )
                                },
                            noticeCatalogs =
                                metadata.elevator.noticeCatalogs.associate { catalogMetadata ->
                                    val catalogJson =
                                        fileSystem.read(catalogMetadata.downloadId.pathForCatalog()) {
                                            readUtf8()
                                        }
                                    catalogMetadata.downloadId to
                                        jsonForCatalogsParsing.decodeFromString(
                                            InspectionCatalog.Notice.serializer(),
                                            catalogJson,
                                        )
                                },
                        )
                    is DevicePropertyInspectionCatalogsMetadata.VehicleInspection ->
                        LoadedInspectionCatalogs.VehicleInspection(
                            defectCatalogs =
                                metadata.defectCatalogs.associate { catalogMetadata ->
                                    val catalogJson =
                                        fileSystem.read(catalogMetadata.downloadId.pathForCatalog()) {
                                            readUtf8()
                                        }
                                    catalogMetadata.downloadId to
                                        jsonForCatalogsParsing.decodeFromString(
                                            VehicleInspectionDefectCatalog.serializer(),
                                            catalogJson,
                                        )
                                },
                            noticeCatalogs =
                                metadata.noticeCatalogs.associate { catalogMetadata ->
                                    val catalogJson =
                                        fileSystem.read(catalogMetadata.downloadId.pathForCatalog()) {
                                            readUtf8()
                                        }
                                    catalogMetadata.downloadId to
                                        jsonForCatalogsParsing.decodeFromString(
                                            VehicleInspectionNoticeCatalog.serializer(),
                                            catalogJson,
                                        )
                                },
                        )
                }
            }
            .stateInWithErrorPropagationAndBackoff(
                coroutineScope,
                SharingStarted.Eagerly,
                Result.failure(InitialValueException("Inspection catalogs not yet loaded")),
                1.seconds,
                10.milliseconds,
            )

    private val status: Flow<UIStatus> =
        flow<UIStatus> {
                var lastStatusEmission: TimeMark? = null
                // combine emits only after every source has produced a value, so status stays
                // SettingUp until then.
                combine(
                        flow<Unit> {
                            var lastCatalogsEmission: TimeMark? = null
                            // Mapped to Unit, so the loaded catalogs only trigger a status
                            // recomputation and their contents are ignored.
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
                        when {
                            // A pending or running update takes precedence over a stored error, so
                            // an older error is hidden while catalogs are being fetched.
                            isCatalogUpdateRunning || isUpdateRequired ->
                                UIStatus.Online.UpdateInProgress
                            // The error is shown only when no update is running or required.
                            updateError != null ->
                                UIStatus.Error(
                                    noNetworkException =
                                        updateError is InspectionCatalogManager.NoNetworkException,
                                )
                            else -> UIStatus.Online.NoUpdateInProgress
                        }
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

    init {
        // Creates the catalog directory and any missing parents; an existing directory is not an
        // error.
        fileSystem.createDirectories(catalogDir)
    }

    private fun areLocalCatalogsUpToDate(
        catalogsMetadata: DevicePropertyInspectionCatalogsMetadata
    ): Boolean {
        // An empty list of ids makes the check pass, so no update is required.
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
            // Checks only that the file exists, not its contents; returns at the first missing
            // catalog.
            if (!fileSystem.exists((it.pathForCatalog()))) {
                return false
            }
        }

        return true
    }

}
