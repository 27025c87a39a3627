package de.daldaro.core.serialversioning.websocket

import de.daldaro.core.serialversioning.SupportedVersions
import de.daldaro.core.serialversioning.getHighestCommonVersion
import de.daldaro.core.serialversioning.exception.InvalidFrameException

import io.ktor.websocket.WebSocketSession

import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json

/**
 * Negotiates the version of the WebSocket connection and returns the highest common version.
 *
 * Both sides need to send their supported versions as a [DataPackage.SupportedVersion] message.
 *
 * @param localVersions The locally supported versions.
 * @param sendDiscriminator If true (default), the version message is sent as a [DataPackage],
 *   otherwise as a [DataPackage.SupportedVersion].
 *   Ideally this value should match the value used in the other side since it expects to receive that format.
 *   If it doesn't, it will handle both by checking if the first message could be read as a [DataPackage]
 *   or a [DataPackage.SupportedVersion].
 */
public suspend fun WebSocketSession.negotiateVersion(
    localVersions: SupportedVersions,
    sendDiscriminator: Boolean = true,
): Int {
    if (sendDiscriminator) {
        // The explicit DataPackage type argument makes the encoder write the polymorphic
        // discriminator; the else branch encodes the concrete subtype without it.
        outgoing.send(
            Json.encodeToTextFrame<DataPackage>(
                DataPackage.SupportedVersion(localVersions.max),
            ),
        )
    } else {
        // Only the local maximum is sent, so a peer running this code takes the minimum as 0.
        outgoing.send(
            Json.encodeToTextFrame(DataPackage.SupportedVersion(localVersions.max)),
        )
    }
    // Only the first incoming frame is read; any other message arriving first fails negotiation.
    val message = incoming.receive()
    val remoteSupportedVersions = try {
        try {
            val dp: DataPackage = Json.decodeFromFrame(message)
            when (dp) {
                is DataPackage.SupportedVersions -> SupportedVersions(dp.min, dp.max)
                is DataPackage.SupportedVersion -> SupportedVersions(0, dp.version)
                else -> throw InvalidFrameException("Expected version negotiation message, got $dp")
            }
        } catch (e: SerializationException) {
            // Fallback for peers that send the version without a discriminator; if this also
            // fails, the outer catch wraps the error.
            val version: DataPackage.SupportedVersion = Json.decodeFromFrame(message)
            SupportedVersions(0, version.version)
        }
    } catch (e: Throwable) {
        // An InvalidFrameException for an unexpected package type is rethrown unchanged; every
        // other failure gets wrapped.
        throw if (e is InvalidFrameException) {
            e
        } else {
            InvalidFrameException("Could not get remote supported versions", e)
        }
    }

    return getHighestCommonVersion(remoteSupportedVersions, localVersions)
}
