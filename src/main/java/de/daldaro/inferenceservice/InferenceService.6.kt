package de.daldaro.inferenceservice

import de.daldaro.inferenceservice.models.ModelSelector
import de.daldaro.inferenceservice.models.punctuation.PunctuationRequestV1
import de.daldaro.inferenceservice.models.punctuation.PunctuationResponseV1
import de.daldaro.inferenceservice.models.qa.QARequestV1
import de.daldaro.inferenceservice.models.qa.QARequestV2
import de.daldaro.inferenceservice.models.qa.QAResponseV1
import de.daldaro.inferenceservice.models.qa.QAResponseV2

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.accept
import io.ktor.client.request.post
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.content.NullBody
import io.ktor.util.reflect.typeInfo

/**
 * Thin client for the inference endpoints. Each call posts JSON to one model version and decodes
 * the JSON reply into that model's response type.
 */
class InferenceService(
    private val client: HttpClient,
) {

    suspend fun punctuationV1Predict(
        request: PunctuationRequestV1?,
        modelSelector: ModelSelector
    ): PunctuationResponseV1 {
        // The path is relative, so the client's default request must supply the host.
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

        // The JSON reply is decoded into the declared return type, and this throws if the body
        // can't be read as that type.
        return httpResponse.call.body()
    }

    suspend fun qaV1Predict(
        qaRequestV1: QARequestV1?,
        modelSelector: ModelSelector
    ): QAResponseV1 {
        val httpResponse: HttpResponse = client.post("/v1/models/qa/version/1/predict") {
            addModelSelector(modelSelector)

            when {
                // A null request gets the same empty, still-typed body as in punctuationV1Predict.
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

    suspend fun qaV2Predict(
        qaRequestV2: QARequestV2?,
        modelSelector: ModelSelector
    ): QAResponseV2 {
        // The leading v1 is the route prefix shared by all three calls. The model version is the
        // segment after "version", here 2.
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

}
