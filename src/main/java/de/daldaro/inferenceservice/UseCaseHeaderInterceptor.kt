/*
 * Ktor client request hook that copies the use case from the running coroutine's UseCaseContext
 * into the USE_CASE_HEADER request header. It reads the same element that withUseCase installs.
 */
package de.daldaro.inferenceservice

import io.ktor.client.plugins.api.OnRequestContext
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import kotlin.coroutines.coroutineContext

internal suspend fun OnRequestContext.interceptUseCaseHeader(
    builder: HttpRequestBuilder,
    content: Any,
) {
    val useCase = coroutineContext[UseCaseContext]?.useCase
    // Requests made outside withUseCase have no UseCaseContext, so they are sent without the
    // header.
    if (useCase != null) {
        builder.header(USE_CASE_HEADER, useCase)
    }
}
