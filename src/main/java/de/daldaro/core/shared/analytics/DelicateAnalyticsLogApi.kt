package de.daldaro.core.shared.analytics

/**
 * This API is being serialized as the values are directly send to the server.
 * As we don't want to send any user data, we have to be careful what we send to the server.
 * Only non-personal data should be sent via this API.
 */
@RequiresOptIn(
    "This API is being serialized as the values are directly send to the server. As we don't want to send any user data, we have to be careful what we send to the server.",
    RequiresOptIn.Level.WARNING,
)
/**
 * Callers who have not opted in get a compiler warning, not an error.
 */
public annotation class DelicateAnalyticsLogApi
