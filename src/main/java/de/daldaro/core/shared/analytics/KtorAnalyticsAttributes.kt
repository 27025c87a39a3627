/*
 * Supplies the Ktor attribute key under which extra analytics values are stored as a map.
 */
package de.daldaro.core.shared.analytics

import io.ktor.util.AttributeKey
import io.ktor.util.reflect.TypeInfo
import kotlin.reflect.typeOf

/**
 * This object can be used to access Ktor attributes for Analytics
 */
internal object KtorAnalyticsAttributes {
    val extraValues: AttributeKey<Map<String, KtorAnalyticsValue>> =
        AttributeKey(
            "daldaro.analytics.extraValues", TypeInfo(
                type = Map::class,
                kotlinType = try {
                    // If typeOf throws, the key is still created, carrying only the Map class as
                    // its type.
                    typeOf<Map<String, KtorAnalyticsValue>>()
                } catch (_: Throwable) {
                    null
                },
            )
        )
}
