/*
 * Holds cursor-paging settings, with a limit that must be positive, and writes them as request
 * query parameters. The cursor is sent only when present, and the direction is sent in lowercase,
 * e.g. "backward".
 */
package de.daldaro.core.shared.util

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter

/**
 * @property limit limit of items to fetch
 */
data class Pagination(
    val cursor: String? = null,
    val cursorDirection: CursorDirection = CursorDirection.FORWARD,
    val limit: Int = 50,
) {
    init {
        require(limit > 0) { "Limit must be greater than 0" }
    }

    enum class CursorDirection {
        FORWARD,
        BACKWARD,
    }
}

fun HttpRequestBuilder.applyPagination(pagination: Pagination) {
    if (pagination.cursor != null) {
        parameter("cursor", pagination.cursor)
    }

    parameter("cursorDirection", pagination.cursorDirection.name.lowercase())
    parameter("limit", pagination.limit)
}
