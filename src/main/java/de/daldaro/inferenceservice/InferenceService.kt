/*
 * Wraps a Ktor HttpClient so that each public suspend method makes one call to a fixed path of an
 * inference HTTP API and returns the decoded result. All methods share one configured client,
 * built once from the supplied client, base URL and a plugin that adds a use-case header. Each
 * method builds its request from the same private helpers: a JSON-encoded model selector as a
 * query parameter, an optional cache-disable header and a bearer token fetched fresh per call.
 * Bodies are sent either as JSON through content negotiation or as raw bytes, plain text or
 * multipart. A few methods also read model name, model version and cache flag from response
 * headers into a WithCacheResponse. The file-wide opt-in covers Ktor members marked as internal
 * API, such as the direct assignment of body and bodyType used below.
 */
@file:OptIn(io.ktor.utils.io.InternalAPI::class)

package de.daldaro.inferenceservice

import de.daldaro.inferenceservice.models.ModelSelector
import de.daldaro.inferenceservice.models.agent.AgentExecuteRequestV1
import de.daldaro.inferenceservice.models.agent.AgentExecuteResponseV1
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.api.createClientPlugin
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.accept
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.preparePost
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.contentType
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import de.daldaro.inferenceservice.models.multipartupload.InferenceAssetsUploadFinishResponseV1
import de.daldaro.inferenceservice.models.multipartupload.InferenceAssetsUploadStartResponseV1
import de.daldaro.inferenceservice.models.multipartupload.InferenceAssetsUploadUploadChunkResponseV1
import io.ktor.http.HttpMethod
import de.daldaro.inferenceservice.models.llm.LLMGrammarCorrectionRequestV1
import de.daldaro.inferenceservice.models.llm.LLMGrammarCorrectionRequestV2
import de.daldaro.inferenceservice.models.llm.LLMGrammarCorrectionResponseV1
import io.ktor.client.request.request
import de.daldaro.inferenceservice.models.llm.LLMFormFillingRequestV1
import de.daldaro.inferenceservice.models.llm.LLMFormFillingResponseV1
import de.daldaro.inferenceservice.models.llm.LLMMessageRequestV3
import de.daldaro.inferenceservice.models.llm.LLMResponseV1
import io.ktor.http.content.NullBody
import io.ktor.util.reflect.typeInfo
import de.daldaro.inferenceservice.models.llm.LLMMessageRequestV4
import de.daldaro.inferenceservice.models.llm.LLMPromptTaskRequestV1
import de.daldaro.inferenceservice.models.llm.LLMResponseV4
import de.daldaro.inferenceservice.models.punctuation.PunctuationRequestV1
import de.daldaro.inferenceservice.models.punctuation.PunctuationResponseV1
import de.daldaro.inferenceservice.models.qa.QARequestV1
import de.daldaro.inferenceservice.models.qa.QARequestV2
import de.daldaro.inferenceservice.models.qa.QAResponseV1
import de.daldaro.inferenceservice.models.qa.QAResponseV2
import de.daldaro.inferenceservice.models.search.CreateDatabaseRequestV1
import io.ktor.client.request.delete
import de.daldaro.inferenceservice.models.search.SetDatabaseEntryRequestV1
import io.ktor.client.request.prepareGet
import io.ktor.client.request.preparePut
import de.daldaro.inferenceservice.models.similarity.SimilarityChooseBooleanRequest
import de.daldaro.inferenceservice.models.similarity.SimilarityChooseBooleanResponse
import io.ktor.client.request.get
import de.daldaro.inferenceservice.models.similarity.SimilarityChooseMultipleRequest
import de.daldaro.inferenceservice.models.similarity.SimilarityChooseMultipleResponse
import de.daldaro.inferenceservice.models.similarity.SimilarityChooseOneRequest
import de.daldaro.inferenceservice.models.similarity.SimilarityChooseOneResponse
import de.daldaro.inferenceservice.models.similarity.SimilarityScoresHugeDictionaryResponse
import de.daldaro.inferenceservice.models.similarity.SimilarityScoresHugeDictionaryV2Request
import de.daldaro.inferenceservice.models.similarity.SimilarityScoresRequest
import de.daldaro.inferenceservice.models.similarity.SimilarityScoresResponse
import de.daldaro.inferenceservice.models.topics.ScoresRequestV1
import de.daldaro.inferenceservice.models.topics.ScoresResponseV1
import de.daldaro.textprocessing.Language
import io.ktor.client.statement.bodyAsText
import de.daldaro.inferenceservice.models.topics.TopicsRequestV1
import de.daldaro.inferenceservice.models.topics.TopicsResponseV1
import de.daldaro.inferenceservice.models.transcriber.ASRMode
import de.daldaro.inferenceservice.models.transcriber.AudioFormat
import de.daldaro.inferenceservice.models.transcriber.TranscriberResponseV1
import de.daldaro.inferenceservice.models.truecasing.TruecasingRequestV1
import de.daldaro.inferenceservice.models.truecasing.TruecasingResponseV1
import de.daldaro.modelinference.asr.transcriber.ASRParams
import io.ktor.client.request.forms.formData
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.http.Headers
import kotlinx.serialization.builtins.ListSerializer

/**
 * Service to interact with the Inference API.
 *
 * @property getAccessToken A suspend function that retrieves the access token.
 */
public class InferenceService(
    httpClient: HttpClient,
    private val getAccessToken: suspend () -> String?,
    url: String,
) {
    /**
     * Built once per service instance with config, which gives a new client that copies the given
     * client's setup and adds the blocks below. Every endpoint method sends through this field,
     * never through the constructor parameter, so all of them get JSON handling, the base URL and
     * the use-case header.
     */
    private val client =
        httpClient.config {
            // JSON content negotiation is what lets setBody(request) serialize the request models
            // and body<T>() decode the response models. Without it, object bodies could not be
            // sent and typed bodies could not be read.
            install(ContentNegotiation) {
                json()
            }

            // Supplies the base URL, so the endpoint methods only set paths such as
            // "/v1/models/qa/version/1/predict".
            defaultRequest {
                url(url)
            }

            // Runs on every outgoing request. The header is added only when currentUseCaseOrNull()
            // returns a non-null value; otherwise the request goes out without it.
            install(createClientPlugin("DaldaroUseCaseHeader") {
                onRequest { request, _ ->
                    currentUseCaseOrNull()?.let {
                        request.header("x-daldaro-use-case", it)
                    }
                }
            })
        }
    /**
     * Writes the selector as JSON under keyName. Ktor's parameter() skips null values, so a null
     * selector adds no query parameter at all. The text-processing methods call this twice with
     * different key names to send one selector under two parameters.
     */
    private fun HttpRequestBuilder.addModelSelector(
        modelSelector: ModelSelector?,
        keyName: String = "modelSelector",
    ) {
        url {
            // The model selector is passed as a JSON-encoded query parameter.
            parameter(keyName, modelSelector?.let { Json.encodeToString(it) })
        }
    }
    /**
     * Only a true flag adds the header. False sends nothing, so the server's default caching
     * applies.
     */
    private fun HttpRequestBuilder.disableCache(disable: Boolean) {
        if (disable) {
            header("x-disable-cache", "true")
        }
    }
    /**
     * Reads three headers and then decodes the body as T. A missing x-model-name, x-model-version
     * or x-from-cache header makes the !! throw before the body is read. String.toBoolean() is
     * true only for "true" in any case, so "TRUE" gives true and "yes" or "1" give false.
     */
    private suspend inline fun <reified T> HttpResponse.toWithCacheResponse(): WithCacheResponse<T> {
        return WithCacheResponse(
            modelName = headers["x-model-name"]!!,
            modelVersion = headers["x-model-version"]!!,
            fromCache = headers["x-from-cache"]?.toBoolean()!!,
            value = body<T>(),
        )
    }
    /**
     * Calls the token supplier on every request rather than caching the token, so each call uses
     * whatever token the supplier returns at that moment. Because the supplier suspends, this
     * helper is suspend too and can only be used from the suspend endpoint methods.
     */
    private suspend fun HttpRequestBuilder.withAccessToken() = header(HttpHeaders.Authorization, "Bearer ${getAccessToken()}")
    // endpoints
    @Suppress("KDocUnresolvedReference")
    /**
     * Executes the Agent inference request.
     * @param modelSelector The [ModelSelector] to select a specific model.
     */
    public suspend fun agentV1Execute(
        request: AgentExecuteRequestV1,
        modelSelector: ModelSelector,
    ): AgentExecuteResponseV1 =
        client
            .post {
                // A relative path; the client's defaultRequest resolves it against the base URL.
                url("/v1/models/agent/version/1/execute")
                addModelSelector(modelSelector)
                // The request object is serialized to JSON by the content negotiation plugin,
                // matching the Content-Type set below.
                setBody(request)

                contentType(ContentType.Application.Json)
                accept(ContentType.Application.Json)
                withAccessToken()
            }.body()
    /**
     * Builds the request separately, prepares it as a statement and then runs it. execute()
     * without a block reads the whole response body into memory before it returns, which is why
     * call.body() can still decode it afterwards.
     */
    public suspend fun inferenceAssetsUploadV1Finish(
        assetId: String,
    ): InferenceAssetsUploadFinishResponseV1 {
        val request = HttpRequestBuilder().apply {
            method = HttpMethod.Post
            url("/v1/inference-assets-upload/version/1/finish")
            // The asset id goes in the query string. The request declares JSON but sets no body.
            parameter("assetId", assetId)
            contentType(ContentType.Application.Json)
            accept(ContentType.Application.Json)
            withAccessToken()
        }

        val response = client.preparePost(request).execute()

        return response.call.body()
    }

    
    /**
     * Takes no arguments; the response model carries whatever the server returns for a new upload.
     */
    public suspend fun inferenceAssetsUploadV1Start(
        
    ): InferenceAssetsUploadStartResponseV1 {
        val request = HttpRequestBuilder().apply {
            method = HttpMethod.Post
            url("/v1/inference-assets-upload/version/1/start")
            contentType(ContentType.Application.Json)
            accept(ContentType.Application.Json)
            withAccessToken()
        }

        val response = client.preparePost(request).execute()

        return response.call.body()
    }

    
    public suspend fun inferenceAssetsUploadV1UploadChunk(
        assetId: String,
        chunkIndex: Long,
        payload: ByteArray,
    ): InferenceAssetsUploadUploadChunkResponseV1 {
        // The chunk is sent as raw bytes; assetId and chunkIndex identify it through query
        // parameters.
        val request = HttpRequestBuilder().apply {
            method = HttpMethod.Post
            url("/v1/inference-assets-upload/version/1/upload-chunk")
            parameter("assetId", assetId)
            parameter("chunkIndex", chunkIndex)
            // A ByteArray body is written as-is and never goes through JSON serialization, so the
            // Content-Type is octet-stream.
            setBody(payload)
            contentType(ContentType.Application.OctetStream)
            accept(ContentType.Application.Json)
            withAccessToken()
        }

        val response = client.preparePost(request).execute()

        return response.call.body()
    }

    
    /**
     * Sends a prebuilt builder through client.request, which uses the method set in the builder,
     * here POST.
     */
    suspend fun llmV1PredictGrammarCorrection(
        request: LLMGrammarCorrectionRequestV1,
        modelSelector: ModelSelector
    ): LLMGrammarCorrectionResponseV1 {
        val builder = HttpRequestBuilder().apply {
            method = HttpMethod.Post
            url("/v1/models/llm/version/1/predict-grammar-correction")
            addModelSelector(modelSelector)
            setBody(request)
            contentType(ContentType.Application.Json)
            accept(ContentType.Application.Json)
            withAccessToken()
        }

        val response = client.request(builder)

        return response.body<LLMGrammarCorrectionResponseV1>()
    }
    /**
     * Same flow as the v1 grammar call with an extra cache switch, but the result is wrapped with
     * the model metadata and cache flag taken from response headers.
     */
    suspend fun llmV1PredictGrammarCorrectionV2(
        request: LLMGrammarCorrectionRequestV2,
        modelSelector: ModelSelector,
        disableCache: Boolean
    ): WithCacheResponse<LLMGrammarCorrectionResponseV1> {
        val builder = HttpRequestBuilder().apply {
            method = HttpMethod.Post
            url("/v1/models/llm/version/1/predict-grammar-correction-v2")
            addModelSelector(modelSelector)
            disableCache(disableCache)
            setBody(request)
            contentType(ContentType.Application.Json)
            accept(ContentType.Application.Json)
            withAccessToken()
        }

        val response = client.request(builder)

        // Model metadata and cache flag are read from the headers before the body is consumed
        val modelName = response.headers["x-model-name"]!!
        val modelVersion = response.headers["x-model-version"]!!
        // A missing x-from-cache header throws on the !!. Any value other than "true", ignoring
        // case, becomes false.
        val fromCache = response.headers["x-from-cache"]!!.toBoolean()

        return WithCacheResponse(
            modelName = modelName,
            modelVersion = modelVersion,
            fromCache = fromCache,
            value = response.body<LLMGrammarCorrectionResponseV1>()
        )
    }
    /**
     * Pairs a decoded response with the metadata the server reports in headers: which model name
     * and version answered and whether the answer came from its cache. It is a plain class, so it
     * has no generated equals, hashCode or toString.
     */
    class WithCacheResponse<T>(
        val modelName: String,
        val modelVersion: String,
        val fromCache: Boolean,
        val value: T
    )
    // ========================================================
    // region LLM
    // ========================================================

    suspend fun llmV1PredictLlmFormFillingV1(
        request: LLMFormFillingRequestV1?,
        modelSelector: ModelSelector,
        disableCache: Boolean,
    ): LLMFormFillingResponseV1 {
        /**
         * A null request is allowed. It is sent as NullBody with the request type, so content
         * negotiation still picks the serializer for LLMFormFillingRequestV1.
         */
        val localVariableHttpClient = client
        val localVariableResponse = localVariableHttpClient.post("/v1/models/llm/version/1/predict-llm-form-filling-v1") {
            addModelSelector(modelSelector)
            disableCache(disableCache)
            if (request == null) {
                // NullBody marks an absent body. Passing typeInfo keeps the declared type known
                // even though there is no value to inspect.
                setBody(NullBody, typeInfo<LLMFormFillingRequestV1>())
            } else {
                setBody(request, typeInfo<LLMFormFillingRequestV1>())
            }
            contentType(ContentType.Application.Json)
            accept(ContentType.Application.Json)
            withAccessToken()
        }
        /**
         * bodyNullable decodes with the given type info. If the decoded value is null, the cast to
         * the non-null type throws instead of returning.
         */
        return localVariableResponse.call.bodyNullable(typeInfo<LLMFormFillingResponseV1>()) as LLMFormFillingResponseV1
    }
    suspend fun llmV1PredictMessageV3(
        request: LLMMessageRequestV3?,
        modelSelector: ModelSelector,
        disableCache: Boolean,
    ): LLMResponseV1 {
        val localVariableHttpClient = client
        // Same nullable-request pattern as form filling, posted to the v3 message endpoint and
        // decoded as LLMResponseV1.
        val localVariableResponse = localVariableHttpClient.post("/v1/models/llm/version/1/predict-message-v3") {
            addModelSelector(modelSelector)
            disableCache(disableCache)
            if (request == null) {
                setBody(NullBody, typeInfo<LLMMessageRequestV3>())
            } else {
                setBody(request, typeInfo<LLMMessageRequestV3>())
            }
            contentType(ContentType.Application.Json)
            accept(ContentType.Application.Json)
            withAccessToken()
        }
        return localVariableResponse.call.bodyNullable(typeInfo<LLMResponseV1>()) as LLMResponseV1
    }
    /**
     * Predict a LLMMessageRequestV4.
     *
     * @param request Input data for a large language model request.
     * @param modelSelector Selects which version of a model to use.
     * @param disableCache If {@code true} the request is sent with caching disabled.
     * @return LLMResponseV4
     */
    suspend fun llmV1PredictMessageV4(
        request: LLMMessageRequestV4?,
        modelSelector: ModelSelector? = null,
        disableCache: Boolean = false,
    ): LLMResponseV4 {
        // Defaults let callers omit both the selector and the cache flag. A null selector adds no
        // query parameter, and false adds no cache header.
        val url = "/v1/models/llm/version/1/predict-message-v4"

        val _request = HttpRequestBuilder()
        _request.method = HttpMethod.Post
        _request.url(url)

        _request.addModelSelector(modelSelector)
        _request.disableCache(disableCache)

        if(request == null) {
            // Assigns body and bodyType directly instead of calling setBody. These are the
            // internal-API members that the file-level opt-in allows.
            _request.body = NullBody
            _request.bodyType = typeInfo<LLMMessageRequestV4>()
        } else {
            _request.body = request
            _request.bodyType = typeInfo<LLMMessageRequestV4>()

        }
        _request.contentType(ContentType.Application.Json)
        _request.accept(ContentType.Application.Json)

        _request.withAccessToken()

        // post(builder) sends the builder that was filled above. The response is decoded as
        // LLMResponseV4 through the inferred type.
        return client.post(_request).body()
    }
    /**
     * Predict a LLMPromptTaskRequestV1.
     *
     * @param request Input data for a large language model request.
     * @param modelSelector Selects which version of a model to use.
     * @param disableCache If {@code true} the request is sent with caching disabled.
     * @return LLMResponseV1
     */
    suspend fun llmV1PredictPromptTask(
        request: LLMPromptTaskRequestV1?,
        modelSelector: ModelSelector? = null,
        disableCache: Boolean = false,
    ): LLMResponseV1 {
        // The path is fixed here; the response is decoded as LLMResponseV1.
        val url = "/v1/models/llm/version/1/predict-prompt-task-v2"

        val _request = HttpRequestBuilder()
        _request.method = HttpMethod.Post
        _request.url(url)

        _request.addModelSelector(modelSelector)
        _request.disableCache(disableCache)

        // The null branch and the non-null branch both set the same bodyType; they differ only in
        // the body value.
        if(request == null) {
            _request.body = NullBody
            _request.bodyType = typeInfo<LLMPromptTaskRequestV1>()
        } else {
            _request.body = request
            _request.bodyType = typeInfo<LLMPromptTaskRequestV1>()

        }
        _request.contentType(ContentType.Application.Json)
        _request.accept(ContentType.Application.Json)

        _request.withAccessToken()

        return client.post(_request).body()
    }
    /**
     * The selector is required here, unlike the v4 LLM call, but the request itself may be null.
     */
    suspend fun punctuationV1Predict(
        request: PunctuationRequestV1?,
        modelSelector: ModelSelector
    ): PunctuationResponseV1 {
        val httpResponse: HttpResponse = client.post("/v1/models/punctuation/version/1/predict") {
            addModelSelector(modelSelector)

            // A missing request is sent as an empty body, still typed as the request class
            when {
                request == null -> {
                    body = NullBody
                    bodyType = typeInfo<PunctuationRequestV1>()
                }
                else -> {
                    body = request
                    bodyType = typeInfo<PunctuationRequestV1>()
                }
            }

            contentType(ContentType.Application.Json)
            accept(ContentType.Application.Json)
            withAccessToken()
        }

        // Decodes from the call, which reads the same body as response.body() would.
        return httpResponse.call.body()
    }
    /**
     * Follows the punctuation pattern. A null request still carries QARequestV1 as its body type.
     */
    suspend fun qaV1Predict(
        qaRequestV1: QARequestV1?,
        modelSelector: ModelSelector
    ): QAResponseV1 {
        val httpResponse: HttpResponse = client.post("/v1/models/qa/version/1/predict") {
            addModelSelector(modelSelector)

            when {
                qaRequestV1 == null -> {
                    body = NullBody
                    bodyType = typeInfo<QARequestV1>()
                }
                else -> {
                    body = qaRequestV1
                    bodyType = typeInfo<QARequestV1>()
                }
            }

            contentType(ContentType.Application.Json)
            accept(ContentType.Application.Json)
            withAccessToken()
        }

        return httpResponse.call.body()
    }
    /**
     * Version 2 of QA. It uses its own request and response models and the version/2 path.
     */
    suspend fun qaV2Predict(
        qaRequestV2: QARequestV2?,
        modelSelector: ModelSelector
    ): QAResponseV2 {
        val httpResponse: HttpResponse = client.post("/v1/models/qa/version/2/predict") {
            addModelSelector(modelSelector)

            when {
                qaRequestV2 == null -> {
                    body = NullBody
                    bodyType = typeInfo<QARequestV2>()
                }
                else -> {
                    body = qaRequestV2
                    bodyType = typeInfo<QARequestV2>()
                }
            }

            contentType(ContentType.Application.Json)
            accept(ContentType.Application.Json)
            withAccessToken()
        }

        return httpResponse.call.body()
    }
    /**
     * Returns nothing; body<Unit>() reads the response, so the call only completes once the server
     * has answered.
     */
    suspend fun searchV1CreateDatabase(request: CreateDatabaseRequestV1) {
        client.post {
            url("/v1/search/text/databases")
            setBody(request)
            contentType(ContentType.Application.Json)
            accept(ContentType.Application.Json)
            withAccessToken()
        }.body<Unit>()
    }
    /**
     * The database name becomes a path segment. Only the token is sent; there is no body or
     * content type.
     */
    suspend fun searchV1DeleteDatabase(database: String) {
        client.delete {
            url("/v1/search/text/databases/$database")
            withAccessToken()
        }.body<Unit>()
    }
    /**
     * Both the database name and the entry id are path segments.
     */
    suspend fun searchV1DeleteEntry(database: String, id: String) {
        client.delete {
            url("/v1/search/text/databases/$database/entries/$id")
            withAccessToken()
        }.body<Unit>()
    }
    /**
     * No method is set on the builder, but prepareGet sends it as GET. The reply is decoded as a
     * JSON array of strings.
     */
    suspend fun searchV1ListDatabaseEntries(database: kotlin.String, cursor: kotlin.String?): kotlin.collections.List<kotlin.String> {
        val localVariableInfixUrl = "/v1/search/text/databases/"
        val localVariableSuffixUrl = "/entries"
        val localVariableUrl = localVariableInfixUrl + database + localVariableSuffixUrl
        val localVariableRequest = HttpRequestBuilder().apply {
            url(localVariableUrl)
            // Inside apply, this is the non-null cursor, so the parameter is added only when a
            // cursor was given; without one, the request has no cursor.
            cursor?.apply { parameter("cursor", this) }
            accept(ContentType.Application.Json)
            withAccessToken()
        }
        val localVariableStatement = client.prepareGet(localVariableRequest)
        
        return localVariableStatement.execute().call.body<kotlin.collections.List<kotlin.String>>()
    }
    /**
     * Lists the databases as a JSON array of strings, with no parameters beyond the token.
     */
    suspend fun searchV1ListDatabases(): kotlin.collections.List<kotlin.String> {
        val localVariableUrl = "/v1/search/text/databases"
        val localVariableRequest = HttpRequestBuilder().apply {
            url(localVariableUrl)
            accept(ContentType.Application.Json)
            withAccessToken()
        }
        val localVariableStatement = client.prepareGet(localVariableRequest)
        
        return localVariableStatement.execute().call.body<kotlin.collections.List<kotlin.String>>()
    }
    /**
     * Uses PUT on the entry's path, so the database and id pick the entry and the JSON body
     * carries its content. The selector travels as a query parameter.
     */
    suspend fun searchV1SetEntry(database: kotlin.String, id: kotlin.String, setDatabaseEntryRequestV1: SetDatabaseEntryRequestV1, modelSelector: ModelSelector) {
        val localVariableInfixUrl = "/v1/search/text/databases/"
        val localVariableInfixUrl1 = "/entries/"
        val localVariableUrl = localVariableInfixUrl + database + localVariableInfixUrl1 + id
        val localVariableRequest = HttpRequestBuilder().apply {
            method = HttpMethod.Put
            url(localVariableUrl)
            addModelSelector(modelSelector)
            setBody(setDatabaseEntryRequestV1)
            contentType(ContentType.Application.Json)
            accept(ContentType.Application.Json)
            withAccessToken()
        }
        // preparePut fixes the method as PUT as well. The Unit body read only waits for the reply.
        val localVariableStatement = client.preparePut(localVariableRequest)
        
        return localVariableStatement.execute().call.body<Unit>()
    }
    /**
     * Starts a search by text
     *
     * @param database the database to perform the search in
     * @param limit How many results to return
     */
    public suspend fun searchV1search(
        database: String,
        text: String,
        limit: Long,
        modelSelector: ModelSelector,
    ): List<String> {
        // GET, so every input travels in the URL. For example, limit 10 is sent as "limit=10" next
        // to the text and selector parameters.
        val response = client.get {
            url("/v1/search/text/databases/${database}/search")
            addModelSelector(modelSelector)
            parameter("text", text)
            parameter("limit", limit)
            accept(ContentType.Application.Json)
            withAccessToken()
        }

        return response.body<List<String>>()
    }
    /**
     * Posts the request to the boolean similarity model
     *
     * @param request the request body, sent as JSON
     */
    public suspend fun similarityV1ChooseBoolean(
        request: SimilarityChooseBooleanRequest?,
        modelSelector: ModelSelector,
    ): SimilarityChooseBooleanResponse {
        // Takes a nullable request and passes it straight to setBody, unlike the LLM methods,
        // which switch to NullBody explicitly.
        val response = client.post {
            method = HttpMethod.Post
            url("/v1/models/similarity/version/1/choose-boolean")
            addModelSelector(modelSelector)
            setBody(request)
            contentType(ContentType.Application.Json)
            accept(ContentType.Application.Json)
            withAccessToken()
        }

        return response.body<SimilarityChooseBooleanResponse>()
    }
    /**
     * Builds the request first, then sends it with post(builder). The selector here is non-null,
     * so the parameter is always added.
     */
    suspend fun similarityV1ChooseOne(
        request: SimilarityChooseOneRequest,
        modelSelector: ModelSelector,
    ): SimilarityChooseOneResponse {
        val localVariableClient = client
        val localVariableBuilder = HttpRequestBuilder().apply {
            this.method = HttpMethod.Post
            url("/v1/models/similarity/version/1/choose-one")

            addModelSelector(modelSelector
            )

            setBody(request)

            contentType(ContentType.Application.Json)
            accept(ContentType.Application.Json)
            withAccessToken()
        }
        val localVariableResponse =
            localVariableClient.post(localVariableBuilder)
        return localVariableResponse.body<SimilarityChooseOneResponse>()
    }
    /**
     * Same flow as choose-one against the choose-multiple path, decoded into its own response
     * model.
     */
    suspend fun similarityV1ChooseMultiple(
        request: SimilarityChooseMultipleRequest,
        modelSelector: ModelSelector,
    ): SimilarityChooseMultipleResponse {
        val localVariableClient = client
        val localVariableBuilder = HttpRequestBuilder().apply {
            this.method = HttpMethod.Post
            url("/v1/models/similarity/version/1/choose-multiple")

            addModelSelector(modelSelector
            )

            setBody(request)

            contentType(ContentType.Application.Json)
            accept(ContentType.Application.Json)
            withAccessToken()
        }
        val localVariableResponse =
            localVariableClient.post(localVariableBuilder)
        return localVariableResponse.body<SimilarityChooseMultipleResponse>()
    }
    @Suppress("UNCHECKED_CAST")
    public suspend fun similarityV1SimilarityScores(
        request: SimilarityScoresRequest,
        modelSelector: ModelSelector?
    ): SimilarityScoresResponse {
        val localVariableClient = this.client
        // The request lambda sets the method itself, because request() does not imply POST.
        val localVariableResponse = localVariableClient.request {
            method = io.ktor.http.HttpMethod.Post
            val localVariableUrlString =
                "/v1/models/similarity/version/1/similarity-scores"
            url(localVariableUrlString)
            addModelSelector(modelSelector)
            setBody(request)
            contentType(ContentType.Application.Json)
            accept(ContentType.Application.Json)
            withAccessToken()
        }
        // A null decoded body makes the cast throw rather than return null.
        return localVariableResponse.call.bodyNullable(typeInfo<SimilarityScoresResponse>()) as SimilarityScoresResponse
    }
    /**
     * Same flow as similarityV1SimilarityScores, aimed at the huge-dictionary v2 path. The
     * selector is nullable, so it can be left out of the URL.
     */
    @Suppress("UNCHECKED_CAST")
    public suspend fun similarityV1SimilarityScoresHugeDictionary(
        request: SimilarityScoresHugeDictionaryV2Request,
        modelSelector: ModelSelector?
    ): SimilarityScoresHugeDictionaryResponse {
        val localVariableClient = this.client
        val localVariableResponse = localVariableClient.request {
            method = io.ktor.http.HttpMethod.Post
            val localVariableUrlString =
                "/v1/models/similarity/version/1/similarity-scores-huge-dictionary-v2"
            url(localVariableUrlString)
            addModelSelector(modelSelector)
            setBody(request)
            contentType(ContentType.Application.Json)
            accept(ContentType.Application.Json)
            withAccessToken()
        }
        return localVariableResponse.call.bodyNullable(typeInfo<SimilarityScoresHugeDictionaryResponse>()) as SimilarityScoresHugeDictionaryResponse
    }
    @Deprecated(message = "Use textProcessingV2FinalResultPipeline instead",
        replaceWith = ReplaceWith(expression =
                "textProcessingV2FinalResultPipeline(context, language, modelSelector, disableCache)",
            imports = arrayOf()))
    /**
     * Plain text in, plain text out: the context string is the body, and the response is returned
     * as text without JSON decoding.
     */
    public suspend fun textProcessingFinalResultPipeline(
        context: String?,
        modelSelector: ModelSelector,
        disableCache: Boolean,
    ): String {
        val requestBuilder = HttpRequestBuilder().apply {
            method = HttpMethod.Post
            url("/v1/text-processing/final-result-pipeline")
            // The same selector is encoded twice, so the truecasingModelSelector and
            // punctuationModelSelector query parameters carry identical JSON.
            addModelSelector(modelSelector, keyName =
                    "truecasingModelSelector")
            addModelSelector(modelSelector, keyName =
                    "punctuationModelSelector")
            disableCache(disableCache)
        }
        requestBuilder.setBody(context)
        requestBuilder.contentType(ContentType.Text.Plain)
        requestBuilder.accept(ContentType.Text.Plain)
        requestBuilder.withAccessToken()
        val statement =
                client.preparePost(requestBuilder)
        // bodyAsText() returns the raw response text.
        return statement.execute().bodyAsText()
    }
    /**
     * Same pipeline as the deprecated method on the v2 path, with an added language query
     * parameter.
     */
    public suspend fun textProcessingV2FinalResultPipeline(
        context: String?,
        language: Language,
        modelSelector: ModelSelector,
        disableCache: Boolean,
    ): String {
        val requestBuilder = HttpRequestBuilder().apply {
            method = HttpMethod.Post
            url("/v2/text-processing/final-result-pipeline")
            // The language's name is lowercased for the query string, so a name "DE" would be sent
            // as "language=de".
            parameter("language", language.name.lowercase())
            addModelSelector(modelSelector, keyName =
                    "truecasingModelSelector")
            addModelSelector(modelSelector, keyName =
                    "punctuationModelSelector")
            disableCache(disableCache)
        }
        requestBuilder.setBody(context)
        requestBuilder.contentType(ContentType.Text.Plain)
        requestBuilder.accept(ContentType.Text.Plain)
        requestBuilder.withAccessToken()
        val statement =
                client.preparePost(requestBuilder)
        return statement.execute().bodyAsText()
    }
    /**
     * Sets the path and selector inside apply, then the body, headers and token afterwards on the
     * same builder. The result is the same as setting them all at once.
     */
    public suspend fun topicsV1Scores(request: ScoresRequestV1?, modelSelector: ModelSelector):
            ScoresResponseV1 {
        val requestBuilder = HttpRequestBuilder().apply {
            method = HttpMethod.Post
            url("/v1/models/topics/version/1/scores")
            addModelSelector(modelSelector)
        }
        requestBuilder.setBody(request)
        requestBuilder.contentType(ContentType.Application.Json)
        requestBuilder.accept(ContentType.Application.Json)
        requestBuilder.withAccessToken()
        val statement =
                client.preparePost(requestBuilder)
        // execute() buffers the body, which is then decoded as ScoresResponseV1.
        return statement.execute().body<ScoresResponseV1>()
    }
    /**
     * Extract topics.
     *
     * @return Response to a successful topics request.
     */
    public suspend fun topicsV1Topics(request: TopicsRequestV1?, modelSelector: ModelSelector?): TopicsResponseV1 {
        // The path is passed straight to post. The selector is nullable and is left out of the URL
        // when null.
        val response: HttpResponse = client.post("/v1/models/topics/version/1/topics") {
            addModelSelector(modelSelector)
            setBody(request)
            contentType(ContentType.Application.Json)
            accept(ContentType.Application.Json)
            this.withAccessToken()
        }
        return response.body() as TopicsResponseV1
    }
    /**
     * Transcribe audio to text.
     *
     * @return The response containing the transcription.
     */
    public suspend fun transcriberTranscribeV1WithCacheResponse(
        audioData: ByteArray?,
        audioFormat: AudioFormat?,
        modelSelector: ModelSelector?,
        asrMode: ASRMode?,
        language: String?,
        disableCache: Boolean
    ): WithCacheResponse<TranscriberResponseV1> {
        // Audio bytes are sent as an octet-stream body. Format, language and ASR mode go in the
        // query string in their toString() form, and any of them that is null is left out.
        val response: HttpResponse = client.post("/v1/models/transcriber/version/1/transcribe") {
            addModelSelector(modelSelector)
            disableCache(disableCache)
            parameter("audioFormat", audioFormat)
            parameter("language", language)
            parameter("asrMode", asrMode)
            setBody(audioData)
            contentType(ContentType.Application.OctetStream)
            accept(ContentType.Application.Json)
            this.withAccessToken()
        }
        // Any missing metadata header throws through the !!. Only "true", ignoring case, in
        // x-from-cache gives fromCache true.
        return WithCacheResponse<TranscriberResponseV1>(
            modelName=response.headers["x-model-name"]!!,
            modelVersion=response.headers["x-model-version"]!!,
            fromCache=response.headers["x-from-cache"]!!.toBoolean(),
            value=response.body() as TranscriberResponseV1
        )
    }
    /**
     * Sends audio and named entities together as multipart form data. Unlike v1, every input
     * except language is non-null, and disableCache defaults to false.
     */
    suspend fun transcriberTranscribeV2WithCacheResponse(
        audioData: ByteArray,
        audioFormat: AudioFormat,
        modelSelector: ModelSelector,
        asrMode: ASRMode,
        language: String?,
        namedEntities: List<ASRParams.NamedEntity>,
        disableCache: Boolean = false,
    ): WithCacheResponse<TranscriberResponseV1> {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.Post
        builder.url("/v1/models/transcriber/version/1/transcribe-v2")
        builder.addModelSelector(modelSelector)
        builder.disableCache(disableCache)
        builder.parameter("audioFormat", audioFormat)
        builder.parameter("language", language)
        builder.parameter("asrMode", asrMode)
        builder.setBody(
          MultiPartFormDataContent(
            formData {
              // The named-entity list is encoded as a JSON array string in a plain form field; an
              // empty list becomes "[]".
              append(
                "namedEntities",
                Json.encodeToString(
                  ListSerializer(ASRParams.NamedEntity.serializer()),
                  namedEntities,
                ),
              )
              // The audio part gets a fixed file name and an octet-stream type, whatever
              // audioFormat says. The actual format is told to the server only through the query
              // parameter.
              append(
                "audioData",
                audioData,
                Headers.build {
                  append(HttpHeaders.ContentDisposition, "filename=audio.wav")
                  append(HttpHeaders.ContentType, ContentType.Application.OctetStream.toString())
                },
              )
            },
          ),
        )
        // No contentType is set here, because MultiPartFormDataContent supplies its own multipart
        // content type with the boundary.
        builder.accept(ContentType.Application.Json)
        builder.withAccessToken()
        val response = client.post(builder)
        // The arguments are positional, so their order must stay model name, model version, cache
        // flag, body.
        return WithCacheResponse(
          response.headers["x-model-name"]!!,
          response.headers["x-model-version"]!!,
          response.headers["x-from-cache"]!!.toBoolean(),
          response.call.bodyNullable(io.ktor.util.reflect.typeInfo<TranscriberResponseV1>()) as TranscriberResponseV1,
        )
    }
    /**
    *     Truecasing inference.
    *     Returns a [TruecasingResponseV1].
    */
    suspend fun truecasingV1Predict(request: TruecasingRequestV1, modelSelector: ModelSelector): TruecasingResponseV1 {
        // Builds the request step by step on one builder, then posts it. The selector is required
        // and always sent.
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.Post
        builder.url("/v1/models/truecasing/version/1/predict")
        builder.addModelSelector(modelSelector)
        builder.setBody(request)
        builder.contentType(ContentType.Application.Json)
        builder.accept(ContentType.Application.Json)
        builder.withAccessToken()
        val response = client.post(builder)
        // The decoded value is cast to the non-null type, so a null body throws.
        return response.call.bodyNullable(io.ktor.util.reflect.typeInfo<TruecasingResponseV1>()) as TruecasingResponseV1
    }
}
