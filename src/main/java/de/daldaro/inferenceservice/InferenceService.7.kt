package de.daldaro.inferenceservice

import de.daldaro.inferenceservice.models.search.CreateDatabaseRequestV1
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.accept
import io.ktor.client.request.delete
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.contentType

class InferenceService {
    private val client: HttpClient

    suspend fun searchV1CreateDatabase(request: CreateDatabaseRequestV1) {
        client.post {
            // The path is relative, so the client has to supply the host.
            url("/v1/search/text/databases")
            setBody(request)
            // Declaring JSON here is what lets content negotiation serialize request. Without a
            // content type the body is not converted.
            contentType(ContentType.Application.Json)
            accept(ContentType.Application.Json)
            withAccessToken()
        }.body<Unit>()
    }

    suspend fun searchV1DeleteDatabase(database: String) {
        client.delete {
            url("/v1/search/text/databases/$database")
            withAccessToken()
        }.body<Unit>()
    }

    /**
     * Removes only the entry with this id and leaves the database itself in place.
     */
    suspend fun searchV1DeleteEntry(database: String, id: String) {
        client.delete {
            url("/v1/search/text/databases/$database/entries/$id")
            withAccessToken()
        }.body<Unit>()
    }
}
