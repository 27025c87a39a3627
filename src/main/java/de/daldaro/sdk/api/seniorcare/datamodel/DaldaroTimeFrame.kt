package de.daldaro.sdk.api.seniorcare.datamodel

import kotlinx.datetime.LocalTime
import kotlinx.datetime.serializers.LocalTimeSerializer
import kotlinx.serialization.Serializable

/**
 * LocalTimeSerializer encodes start as an ISO-8601 time string, such as "06:00".
 */
@Serializable
public data class DaldaroTimeFrame(
    val id: String,
    val name: String,
    @Serializable(LocalTimeSerializer::class)
    val start: LocalTime,
)
