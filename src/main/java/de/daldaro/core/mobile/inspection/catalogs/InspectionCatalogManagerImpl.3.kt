package de.daldaro.core.mobile.inspection.catalogs

import co.touchlab.kermit.Logger
import de.daldaro.core.mobile.util.downloadEntireFile
import de.daldaro.core.shared.auth.AuthenticationManager
import de.daldaro.core.shared.inspection.catalogs.InspectionCatalogManager
import de.daldaro.core.shared.inspection.catalogs.InspectionCatalogManager.CatalogCollectionIdentifier
import de.daldaro.core.shared.inspection.catalogs.InspectionCatalogs
import de.daldaro.core.shared.systemcheck.CheckResult
import de.daldaro.core.shared.util.HttpClientProvider
import de.daldaro.core.shared.util.applyJsonFeature
import de.daldaro.core.shared.util.sha256OfFile
import de.daldaro.core.shared.util.withAccessToken
import de.daldaro.util.getFileSizeOrZero
import io.ktor.client.call.body
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.request.accept
import io.ktor.client.request.get
import io.ktor.http.ContentType
import io.ktor.http.URLBuilder
import io.ktor.http.appendPathSegments
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.datetime.LocalDate
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.okio.decodeFromBufferedSource
import okio.ByteString.Companion.decodeBase64
import okio.FileSystem
import okio.Path
import okio.buffer
import kotlin.collections.unsigned.contentEquals

class InspectionCatalogManagerImpl(
    private val fileSystem: FileSystem,
    private val authenticationManager: AuthenticationManager,
    private val log: Logger,
    private val catalogDir: Path,
    private val updateCatalogsMutex: Mutex,
) : InspectionCatalogManager {
    private val httpClient = HttpClientProvider {
        applyJsonFeature()

        install(HttpTimeout) {
            // Limits the whole request, not just the connect phase, to 20 seconds.
            requestTimeoutMillis = 20000L
        }
    }

    private val jsonForCatalogsParsing = Json {
        // Extra fields in catalog files are skipped instead of failing decoding.
        ignoreUnknownKeys = true
    }

    val isUpdateRequired: StateFlow<Boolean>

    private val loadedCatalogs: Flow<LoadedInspectionCatalogs>

    val status: Flow<UIStatus>

    class CatalogNotYetDownloadedException(message: String) : RuntimeException(message)

    /**
     * Downloads the catalog with the given [id] if either:
     *   - the size of the file on disk does not match the expected size
     *   - the sha256 checksum does not match
     */
    private suspend fun ensureCatalogIsDownloaded(id: String) {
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

        // Downloads when the size differs or the checksum differs. Because `||` short-circuits,
        // the checksum is only decoded when the sizes match. Then a checksum that is not valid
        // base64 throws IllegalStateException instead of triggering a download.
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

            return httpClient.getClient().downloadEntireFile(fileSystem, path, response.downloadUrl)
        }

        // File is already present and does not need to be re-downloaded
    }

    internal fun getCatalogsForCollectionIdentifier(
        catalogCollectionIdentifier: CatalogCollectionIdentifier,
    ): Flow<InspectionCatalogs> {
        // getValue throws NoSuchElementException when the identifier has no loaded collection.
        return loadedCatalogs.map { catalogs ->
            catalogs.catalogCollections.getValue(catalogCollectionIdentifier).catalogs
        }
    }

    private fun getInternalIdForDate(
        date: LocalDate,
    ): Flow<CatalogCollectionIdentifier> {
        return loadedCatalogs.map { catalogs ->
            val dateIsoString = date.toString()

            // Dates are compared as strings. This works because LocalDate.toString gives ISO
            // yyyy-MM-dd, whose text order matches date order for four-digit years. For example,
            // "2024-03-01" falls between "2024-01-01" and "2024-12-31". Both bounds are inclusive.
            // Throws NoSuchElementException when no version has a matching validity.
            catalogs.versions.firstNotNullOf { version ->
                version.value.validity
                    .firstNotNullOfOrNull { validity ->
                        if (
                            validity.validFrom <= dateIsoString &&
                            validity.validTo >= dateIsoString &&
                            validity.catalogCollectionIdentifier in catalogs.catalogCollections
                        ) {
                            validity.catalogCollectionIdentifier
                        } else {
                            null
                        }
                    }
            }
        }
    }

    @OptIn(ExperimentalSerializationApi::class)
    private inline fun <reified T> Path.loadCatalogFromDisk(): T {
        // A dedicated exception lets callers tell a missing file apart from a parse failure.
        if (!fileSystem.exists(this)) {
            throw CatalogNotYetDownloadedException("Catalog was not found at path $this. It was probably not yet downloaded or the download failed.")
        }

        val source = fileSystem.source(this).buffer()
        return jsonForCatalogsParsing.decodeFromBufferedSource<T>(source)
    }

    internal fun String.pathForCatalog(): Path {
        // For example, id "abc" maps to catalogDir/abc.json.
        return catalogDir.resolve("$this.json")
    }

    override suspend fun deleteCatalogs() {
        // Holding the same mutex used for catalog updates keeps deletion from interleaving with an
        // update.
        updateCatalogsMutex.withLock {
            fileSystem.deleteRecursively(catalogDir)
            // The directory is recreated empty so later downloads and the existence checks find a
            // valid folder.
            fileSystem.createDirectories(catalogDir)
        }
    }

    override fun getCatalogsForDate(date: LocalDate): Flow<InspectionCatalogs> {
        // flatMapLatest cancels the previous collection flow whenever the resolved identifier for
        // the date changes.
        return getInternalIdForDate(date).flatMapLatest { catalogCollectionIdentifier ->
            getCatalogsForCollectionIdentifier(catalogCollectionIdentifier)
        }
    }

    suspend fun systemCheck(): CheckResult =
        when (val status = this.status.first()) {
            is UIStatus.SetUp -> {
                CheckResult(
                    ok = when {
                        status.isUpdateRequired -> false
                        status.updateError != null -> false
                        status.loadingError != null -> false
                        else -> true
                    },
                    message = when {
                        status.isUpdateRequired -> "Update required"
                        status.updateError != null -> status.updateError.message
                        status.loadingError != null -> status.loadingError
                        status.isUpdating -> "Updating catalogs"
                        else -> "Catalogs are up to date"
                    },
                )
            }

            UIStatus.SettingUp -> {
                CheckResult(
                    ok = true,
                    message = "Setting up",
                )
            }
            is UIStatus.SetupError -> {
                CheckResult(
                    ok = false,
                    message = status.message,
                )
            }
        }
}
