package de.daldaro.core.mobile.intercom

import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi
import kotlin.time.Instant
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull

/**
 * Reads the `exp` claim (seconds since the epoch) from the payload of a JWT; null when the token has
 * no readable expiry.
 */
@OptIn(ExperimentalEncodingApi::class)
internal fun getExpirationFromJwt(jwt: String): Instant? = runCatching {
    val payload = jwt.split('.')[1]
    val json = Base64.UrlSafe.withPadding(Base64.PaddingOption.ABSENT_OPTIONAL).decode(payload).decodeToString()
    Json.parseToJsonElement(json).jsonObject["exp"]?.jsonPrimitive?.longOrNull?.let { Instant.fromEpochSeconds(it) }
}.getOrNull()
