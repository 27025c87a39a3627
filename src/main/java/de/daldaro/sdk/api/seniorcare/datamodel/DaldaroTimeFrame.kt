package de.daldaro.sdk.api.seniorcare.datamodel

import kotlinx.datetime.LocalTime
import kotlinx.datetime.serializers.LocalTimeIso8601Serializer
import kotlinx.serialization.Serializable

/**
 * LocalTimeIso8601Serializer encodes start as an ISO-8601 time string, such as "06:00".
 */
@Serializable
public data class DaldaroTimeFrame(
    val id: String,
    val name: String,
    @Serializable(LocalTimeIso8601Serializer::class)
    val start: LocalTime,
)
