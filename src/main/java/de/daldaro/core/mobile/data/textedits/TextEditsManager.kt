/*
 * Stores text edits in the local database and uploads them in batches. create filters the entries,
 * adds device properties, organization, device id and metadata, and inserts them, while count
 * exposes the live row count. upload holds a mutex, reads all rows and turns each into a
 * TextEditPostDto whose labels come from stored JSON. It runs the List.anonymize extension on each
 * batch, posts the batch as JSON with an access token, and then deletes the rows it sent.
 * anonymize replaces the original and edited texts with decoded anonymized text and adds labels
 * that describe the replacements.
 */
package de.daldaro.core.mobile.data.textedits

import de.daldaro.anonymization.textanonymizer.TextAnonymizer
import de.daldaro.anonymization.textanonymizer.toLabels
import de.daldaro.core.textedits.TextEdit
import de.daldaro.tokenization.PreTokenizer
import kotlinx.serialization.json.Json
import kotlin.random.Random
import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToOne
import de.daldaro.core.DaldaroCoreDatabase
import de.daldaro.core.shared.anonymization.AnonymizationContextManager
import de.daldaro.core.shared.anonymization.ModelPersonDetectionProvider
import de.daldaro.core.shared.anonymization.getTextAnonymizer
import de.daldaro.core.shared.auth.AuthenticationManager
import de.daldaro.core.shared.device.DeviceManager
import de.daldaro.core.shared.device.metadata.DeviceMetadataManager
import de.daldaro.core.shared.deviceproperties.DevicePropertiesManager
import de.daldaro.core.shared.deviceproperties.industry
import de.daldaro.core.shared.deviceproperties.language
import de.daldaro.core.shared.deviceproperties.source
import de.daldaro.core.shared.util.HttpClientProvider
import de.daldaro.core.shared.util.applyJsonFeature
import de.daldaro.core.shared.util.logger
import de.daldaro.core.shared.util.withAccessToken
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.URLBuilder
import io.ktor.http.appendPathSegments
import io.ktor.http.contentType
import io.ktor.http.takeFrom
import kotlin.time.Clock
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

private const val NLP_SERVICE_URL = "https://nlp.ml.api.example"

public suspend fun List<TextEditPostDto>.anonymize(
    textAnonymizer: TextAnonymizer,
): List<TextEditPostDto> {
    val seed = Random.nextLong()
    // Each list is anonymized in one call and the results are read back by index, so the
    // anonymizer must return one result per input, in the same order.
    val originalResults = textAnonymizer.anonymize(map { it.originalText })
    val editedResults = textAnonymizer.anonymize(map { it.editedText })

    return mapIndexed { i, edit ->
        val originalResult = originalResults[i]
        val editedResult = editedResults[i]
        // When neither text had a replacement, the entry is returned unchanged and its texts are
        // never run through PreTokenizer.decode.
        if (originalResult.replacements.isEmpty() && editedResult.replacements.isEmpty()) {
            edit
        } else {
            // Labels are built only for a side that had replacements; the other side adds an empty
            // map.
            val originalLabels =
                originalResult.takeIf { it.replacements.isNotEmpty() }
                    ?.toLabels("raw-text-edits/anonymized-tokens-original", "raw-text-edits/anonymized-ranges-original")
                    ?: emptyMap()
            val editedLabels =
                editedResult.takeIf { it.replacements.isNotEmpty() }
                    ?.toLabels("raw-text-edits/anonymized-tokens-edited", "raw-text-edits/anonymized-ranges-edited")
                    ?: emptyMap()
            // In the map sum, later maps win on equal keys, so edited-text labels override
            // original-text labels, which in turn override the stored labels.
            edit.copy(
                originalText = PreTokenizer.decode(originalResult.anonymizedText),
                editedText = PreTokenizer.decode(editedResult.anonymizedText),
                labels = edit.labels + originalLabels + editedLabels,
            )
        }
    }
}

/**
 * Stored labels are a JSON object string; decoding throws if it is not a string-to-string map, and
 * that aborts the running upload.
 */
fun TextEdit.toDto() = TextEditPostDto(
    originalText = originalText,
    editedText = editedText,
    language = language,
    industry = industry,
    source = source,
    organization = organization,
    labels = Json.decodeFromString<Map<String, String>>(labels),
)

class TextEditsManager(
    private val devicePropertiesManager: DevicePropertiesManager,
    private val deviceManager: DeviceManager,
    private val authenticationManager: AuthenticationManager,
    httpClient: HttpClientProvider,
    private val database: DaldaroCoreDatabase,
    private val modelPersonDetectionProvider: ModelPersonDetectionProvider,
    private val anonymizationContextManager: AnonymizationContextManager,
    private val deviceMetadataManager: DeviceMetadataManager,
    private val clock: Clock,
) {
    private val logger = logger("TextEditsManager")

    private val httpClient = httpClient.config {
        applyJsonFeature()
    }

    // Held for the whole upload, so concurrent upload calls run one after another instead of
    // sending the same rows at once.
    private val mutex = Mutex()
    // Maximum number of rows anonymized and posted per request.
    private val uploadBatchSize = 100

    // Re-emits the row count whenever the query result changes, mapped on Dispatchers.Default.
    val count: Flow<Long> = database.textEditQueries.count().asFlow().mapToOne(Dispatchers.Default)

    suspend fun create(entries: List<TextEditData>) {
        val organization = deviceManager.getOrganization()
        val deviceId = deviceManager.getDeviceId()

        // Entries whose edited text is empty or whitespace only are dropped before insertion; each
        // kept entry fetches device metadata on its own.
        val textEdits = entries.filter { !it.editedText.isBlank() }.map {
            it.toDatabaseEntry(
                devicePropertiesManager.language,
                devicePropertiesManager.industry,
                devicePropertiesManager.source,
                organization,
                deviceId,
                deviceMetadataManager.getMetadata(),
                clock,
            )
        }
        textEdits.forEach {
            database.textEditQueries.insert(it)
        }
        // The logged number counts only the entries left after filtering, so it can be smaller
        // than entries.size.
        logger.i("Created ${textEdits.size} text edit entries")
    }

    fun deleteAll() {
        database.textEditQueries.deleteAll()
    }

    fun reset() {
        deleteAll()
    }

    suspend fun upload() = mutex.withLock {
        logger.i("Started text edits upload process")
        val textAnonymizer = getTextAnonymizer(
            modelPersonDetectionProvider = modelPersonDetectionProvider,
            devicePropertiesManager = devicePropertiesManager,
            anonymizationContextManager = anonymizationContextManager,
        )

        val url = URLBuilder("https://nlp.ml.api.vendor.example")
            .appendPathSegments("v1", "text", "upload-text-edits")
            .build()

        // All rows are read once up front, so rows created during the upload wait for the next
        // run; for example, 250 rows give chunks of 100, 100 and 50, each anonymized and posted
        // separately.
        database.textEditQueries
            .selectAll()
            .executeAsList()
            .chunked(uploadBatchSize) // use chunked to batch api requests
            .forEach { textEdits ->
                val dtoList =
                    textEdits.map { databaseEntry -> databaseEntry.toDto() }

                val anonymizedTextEdits = dtoList.anonymize(textAnonymizer)

                // If the request or the body read throws, the loop stops: chunks already sent are
                // deleted, while this chunk and later ones stay stored for the next run.
                httpClient.getClient().post {
                    method = HttpMethod.Post
                    this.url.takeFrom(url)
                    withAccessToken(authenticationManager)
                    contentType(ContentType.Application.Json)
                    setBody(anonymizedTextEdits)
                }.body<Unit>()
                logger.i("Uploaded chunk of ${textEdits.size} text edits")
                // Rows are deleted by id only after their chunk has been posted.
                textEdits.forEach { textEdit ->
                    database.textEditQueries
                        .deleteById(textEdit.id)
                }
            }
    }
}
