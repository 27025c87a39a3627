/*
 * Pairs one serialize and one deserialize function for a domain type, and jsonSerializer chains
 * domain to DTO to JsonElement and back through the shared json instance.
 */
package de.daldaro.core.serialversioning

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.decodeFromJsonElement
import kotlinx.serialization.json.encodeToJsonElement

public class DomainSerializer<Serial, DomainModel>(
    public val serialize: (DomainModel) -> Serial,
    public val deserialize: (Serial) -> DomainModel,
)

/**
 * Decoding skips JSON keys the DTO lacks, and encoding writes properties even when they hold
 * default values.
 */
public val json: Json = Json {
    ignoreUnknownKeys = true
    encodeDefaults = true
}

public inline fun <reified Dto : Any, DomainModel : Any> jsonSerializer(
    domainToDto: Mapper<DomainModel, Dto>,
    dtoToDomain: Mapper<Dto, DomainModel>,
): DomainSerializer<JsonElement, DomainModel> = DomainSerializer(
    serialize = { json.encodeToJsonElement(domainToDto.map(it)) },
    deserialize = { dtoToDomain.map(json.decodeFromJsonElement(it)) },
)
