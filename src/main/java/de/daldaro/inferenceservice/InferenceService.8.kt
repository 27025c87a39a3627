package de.daldaro.inferenceservice

import de.daldaro.inferenceservice.models.ModelSelector
import de.daldaro.inferenceservice.models.search.SetDatabaseEntryRequestV1
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.accept
import io.ktor.client.request.parameter
import io.ktor.client.request.prepareGet
import io.ktor.client.request.preparePut
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType

// Search endpoints that list databases and entries and that set an entry, each sending a
// request with an access token and reading the response body.
class InferenceService(
    private val client: HttpClient,
) {
    suspend fun searchV1ListDatabaseEntries(database: kotlin.String, cursor: kotlin.String?): kotlin.collections.List<kotlin.String> {
        val localVariableInfixUrl = "/v1/search/text/databases/"
        val localVariableSuffixUrl = "/entries"
        // Builds the path around the database name, e.g. database "docs" gives
        // "/v1/search/text/databases/docs/entries".
        val localVariableUrl = localVariableInfixUrl + database + localVariableSuffixUrl
        val localVariableRequest = HttpRequestBuilder().apply {
            url(localVariableUrl)
            // A null cursor sends no "cursor" query parameter; any other value is sent as is.
            cursor?.apply { parameter("cursor", this) }
            accept(ContentType.Application.Json)
            withAccessToken()
        }
        val localVariableStatement = client.prepareGet(localVariableRequest)
        
        // The response body is read as a JSON list of strings.
        return localVariableStatement.execute().call.body<kotlin.collections.List<kotlin.String>>()
    }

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

    suspend fun searchV1SetEntry(database: kotlin.String, id: kotlin.String, setDatabaseEntryRequestV1: SetDatabaseEntryRequestV1, modelSelector: ModelSelector) {
        val localVariableInfixUrl = "/v1/search/text/databases/"
        val localVariableInfixUrl1 = "/entries/"
        // Database "docs" and id "42" give "/v1/search/text/databases/docs/entries/42".
        val localVariableUrl = localVariableInfixUrl + database + localVariableInfixUrl1 + id
        val localVariableRequest = HttpRequestBuilder().apply {
            method = HttpMethod.Put
            url(localVariableUrl)
            // The model selector is applied before the body and headers are set.
            addModelSelector(modelSelector)
            setBody(setDatabaseEntryRequestV1)
            contentType(ContentType.Application.Json)
            accept(ContentType.Application.Json)
            withAccessToken()
        }
        val localVariableStatement = client.preparePut(localVariableRequest)
        
        // The response body is read as Unit, so nothing from it is returned to the caller.
        return localVariableStatement.execute().call.body<Unit>()
    }

}
