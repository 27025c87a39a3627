/*
 * Creates a device activation request on a remote registration service, keeps its id, secret and
 * details as one JSON string in persistent config, and polls the service to move it between
 * pending, approved and denied. sendActivationRequest posts the request and stores a fresh PENDING
 * state that replaces any earlier one. update, serialized by a mutex, reads that stored state,
 * asks the service for its status using the id and secret as basic-auth credentials, and on
 * approval fetches an activation code and registers the device through the device manager. The
 * stored string is the shared state: state decodes it, and activationInformation exposes it
 * without the credentials. update does nothing until a request has been sent, or once the device
 * manager reports valid credentials.
 */
package de.daldaro.core.mobile.device.activationrequest

import de.daldaro.core.shared.CoreInfo
import de.daldaro.core.shared.config.PersistentConfig
import de.daldaro.core.shared.device.CoreDeviceManager
import de.daldaro.core.shared.deviceproperties.DevicePropertiesManager
import de.daldaro.core.shared.deviceproperties.industry
import de.daldaro.core.shared.deviceproperties.language
import de.daldaro.core.shared.deviceproperties.source
import de.daldaro.core.shared.util.HttpClientProvider
import de.daldaro.core.shared.util.applyJsonFeature
import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.request.accept
import io.ktor.client.request.basicAuth
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType
import kotlin.time.Clock
import kotlin.time.Instant
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/**
 * Config key for the JSON-encoded request state; the state flow and setActivationRequestState use
 * the same literal string, so all three must stay equal or reads and writes go to different
 * entries.
 */
private const val PERSISTENT_CONFIG_DEVICE_ACTIVATION_REQUEST_STATE_KEY = "de.daldaro.core.device.activationrequest.device-activation-request-state"

class ActivationRequestManager(
    private val devicePropertiesManager: DevicePropertiesManager,
    private val deviceManager: CoreDeviceManager,
    private val persistentConfig: PersistentConfig,
    httpClientProvider: HttpClientProvider,
    private val clock: Clock,
) {

    /**
     * Relative request paths such as "/v1/device/device-activation-request" resolve against this
     * default URL, and the JSON feature handles encoding and decoding of the DTO bodies.
     */
    private val httpClient = httpClientProvider.config {
        defaultRequest {
            url("https://device-registration.api.example")
        }
        applyJsonFeature()
    }

    /**
     * Serializes update, so two concurrent calls cannot both read the same stored state, both
     * request an activation code and both register the device.
     */
    private val updateMutex = Mutex()

    /**
     * Emits null while nothing is stored; a stored string that is not valid JSON for
     * DeviceActivationState makes decodeFromString throw inside the collector.
     */
    private val state: Flow<DeviceActivationState?> =
        persistentConfig.getConfigAsFlow("de.daldaro.core.device.activationrequest.device-activation-request-state")
            .map { value ->
                value?.let { Json.decodeFromString<DeviceActivationState>(it) }
            }

    /** Information from current device activation state. */
    val activationInformation: Flow<DeviceActivationInformation?> = state.map { current ->
        current?.let {
            // Builds the public view by copying everything but id and secret, so the basic-auth
            // credentials never leave this class through this flow.
            DeviceActivationInformation(
                userName = it.userName,
                userEmail = it.userEmail,
                metadata = it.metadata,
                createdAt = it.createdAt,
                refreshedAt = it.refreshedAt,
                userEmailVerifiedAt = it.userEmailVerifiedAt,
                status = when (it.status) {
                    DeviceActivationState.Status.PENDING -> DeviceActivationInformation.Status.PENDING
                    DeviceActivationState.Status.APPROVED -> DeviceActivationInformation.Status.APPROVED
                    DeviceActivationState.Status.DENIED -> DeviceActivationInformation.Status.DENIED
                },
            )
        }
    }

    /**
     * Body of the create call; metadata here already includes the automatically added device keys.
     */
    @Serializable
    private data class CreateDeviceActivationRequestDto(
        val userName: String,
        val userEmail: String,
        val metadata: Map<String, String>,
    )

    /**
     * The returned id and secret are stored and later sent as basic-auth username and password for
     * every status and code call.
     */
    @Serializable
    private data class CreateDeviceActivationRequestResponseDto(
        val id: String,
        val secret: String,
    )

    /**
     * Server-side view of the request; update copies only userEmailVerifiedAt and status from it
     * into the stored state.
     */
    @Serializable
    private data class DeviceActivationRequestDeviceDto(
        val id: String,
        val userName: String,
        val userEmail: String,
        val metadata: Map<String, String>,
        val userEmailVerifiedAt: Instant?,
        val status: Status,
    ) {
        @Serializable
        enum class Status {
            PENDING,
            APPROVED,
            DENIED,
        }
    }

    /**
     * Pair passed to deviceManager.register once the request is approved.
     */
    @Serializable
    private data class DeviceActivationCodeResponseDto(
        val deviceId: String,
        val activationCode: String,
    )

    /** Information that is publicly available on a device activation request. */
    @Serializable
    data class DeviceActivationInformation(
        /** Name of the creator of the device activation request. */
        val userName: String,
        /** E-mail of the creator of the device activation request. */
        val userEmail: String,
        /** Metadata from the device activation request. */
        val metadata: Map<String, String>,
        /** Date and time (UTC) of when the device activation request was created. */
        val createdAt: Instant,
        /** Date and time (UTC) of when the device activation request was refreshed the last time. */
        val refreshedAt: Instant,
        /** Date and time (UTC) of when the device activation request's e-mail was verified. */
        val userEmailVerifiedAt: Instant?,
        val status: Status,
    ) {
        @Serializable
        enum class Status {
            PENDING,
            APPROVED,
            DENIED,
        }
    }

    /** State of a device activation request. */
    @Serializable
    internal data class DeviceActivationState(
        val id: String,
        val secret: String,
        val userName: String,
        val userEmail: String,
        val metadata: Map<String, String>,
        val createdAt: Instant,
        val refreshedAt: Instant,
        val userEmailVerifiedAt: Instant?,
        val status: Status,
    ) {
        @Serializable
        enum class Status {
            PENDING,
            APPROVED,
            DENIED,
        }
    }

    /**
     * Every key shares the namespace prefix, so AREA is
     * "device-management.daldaro.de/device-activation-request/metadata/area".
     */
    object MetadataKey {
        private const val NAMESPACE = "device-management.daldaro.de/device-activation-request/metadata"

        const val AREA = "$NAMESPACE/area"

        const val COMMENT = "$NAMESPACE/comment"

        const val DEVICE_ROLE = "$NAMESPACE/device-role"

        const val INDUSTRY = "$NAMESPACE/industry"

        const val LANGUAGE = "$NAMESPACE/language"

        const val ORGANIZATION = "$NAMESPACE/organization"

        const val PLATFORM = "$NAMESPACE/platform"

        const val SOURCE = "$NAMESPACE/source"
    }

    /**
     * Returns null when the service answers 401, which update treats as a denied request; a
     * ClientRequestException with any other status is rethrown to the caller.
     */
    private suspend fun getActivationRequest(id: String, secret: String): DeviceActivationRequestDeviceDto? {
        return try {
            httpClient.getClient().get("/v1/device/device-activation-request") {
                basicAuth(id, secret)
                accept(ContentType.Application.Json)
            }.body<DeviceActivationRequestDeviceDto>()
        } catch (exception: ClientRequestException) {
            when (exception.response.status) {
                HttpStatusCode.Unauthorized -> null
                else -> throw exception
            }
        }
    }

    /**
     * Returns null on 404, which update turns into DENIED even though the request itself was
     * approved; a ClientRequestException with any other status is rethrown.
     */
    private suspend fun requestActivationCode(id: String, secret: String): DeviceActivationCodeResponseDto? {
        return try {
            httpClient.getClient().post("/v1/device/device-activation-request/request-activation-code") {
                basicAuth(id, secret)
                accept(ContentType.Text.Plain)
            }.body()
        } catch (exception: ClientRequestException) {
            when (exception.response.status) {
                HttpStatusCode.NotFound -> null
                else -> throw exception
            }
        }
    }

    /**
     * Overwrites the whole stored state, so one request exists at a time and the previous id and
     * secret are lost.
     */
    private suspend fun setActivationRequestState(state: DeviceActivationState) {
        persistentConfig.setConfig(
            "de.daldaro.core.device.activationrequest.device-activation-request-state",
            Json.encodeToString(state),
        )
    }

    /**
     * Sends a device activation request including information such as user-provided contact information and metadata
     * about the device. Currently, there is only one device activation request at a time. When triggering a new
     * request, the old one is overwritten.
     *
     * @param userName Name of the user that creates the device activation request.
     * @param userEmail E-mail of the user that creates the device activation request.
     * @param metadata Metadata of the request including information about the device that was collected
     * automatically and additional metadata that was manually requested from the user. See [MetadataKey] for a list of
     * known metadata keys.
     */
    suspend fun sendActivationRequest(userName: String, userEmail: String, metadata: Map<String, String>) {
        // In metadata + mapOf(...) the right-hand entries win on equal keys, so a caller-supplied
        // SOURCE, INDUSTRY, LANGUAGE or PLATFORM value is replaced by the device value before
        // sending.
        val response = httpClient.getClient().post("/v1/device/device-activation-request") {
            contentType(ContentType.Application.Json)
            accept(ContentType.Application.Json)

            setBody(
                CreateDeviceActivationRequestDto(
                    userName = userName,
                    userEmail = userEmail,
                    metadata = metadata + mapOf(
                        MetadataKey.SOURCE to devicePropertiesManager.source,
                        MetadataKey.INDUSTRY to devicePropertiesManager.industry,
                        MetadataKey.LANGUAGE to devicePropertiesManager.language,
                        MetadataKey.PLATFORM to CoreInfo.kotlinPlatform,
                    ),
                ),
            )
        }.body<CreateDeviceActivationRequestResponseDto>()

        // The stored metadata is only the caller's map, without the four added keys. createdAt and
        // refreshedAt come from two separate clock.now() calls and may differ slightly.
        val state = DeviceActivationState(
            id = response.id,
            secret = response.secret,
            userName = userName,
            userEmail = userEmail,
            metadata = metadata,
            createdAt = clock.now(),
            refreshedAt = clock.now(),
            userEmailVerifiedAt = null,
            status = DeviceActivationState.Status.PENDING,
        )

        // Runs only after the post returns a decoded response, so a failed call leaves any earlier
        // stored state unchanged.
        setActivationRequestState(state = state)
    }

    /** Determines the current state of the device activation request (pending, approved, denied). */
    suspend fun update() {
        updateMutex.withLock {
            // Once the device has valid credentials, polling stops and the stored state is no
            // longer refreshed.
            if (deviceManager.areCredentialsValid.first()) return

            // Nothing was sent yet, so there is nothing to poll.
            val state = this.state.first() ?: return
            val activationRequest = getActivationRequest(id = state.id, secret = state.secret)

            // Rejected credentials mark the request DENIED while keeping its earlier
            // userEmailVerifiedAt value.
            if (activationRequest == null) {
                setActivationRequestState(
                    state.copy(
                        refreshedAt = clock.now(),
                        status = DeviceActivationState.Status.DENIED,
                    ),
                )

                return
            }

            // An activation code is requested only for approved requests; for PENDING or DENIED it
            // stays null and no registration happens.
            val activationCodeResponse =
                if (activationRequest.status == DeviceActivationRequestDeviceDto.Status.APPROVED) {
                    requestActivationCode(state.id, state.secret)
                } else null

            // For example, server APPROVED with a 404 on the code call gives a null code response
            // and so stores DENIED rather than APPROVED.
            val newStatus = when (activationRequest.status) {
                DeviceActivationRequestDeviceDto.Status.PENDING -> DeviceActivationState.Status.PENDING
                DeviceActivationRequestDeviceDto.Status.APPROVED ->
                    if (activationCodeResponse != null) DeviceActivationState.Status.APPROVED
                    else DeviceActivationState.Status.DENIED
                DeviceActivationRequestDeviceDto.Status.DENIED -> DeviceActivationState.Status.DENIED
            }

            // The new state is written before registration, so if register throws, the stored
            // status already reflects the server's answer.
            setActivationRequestState(
                state.copy(
                    refreshedAt = clock.now(),
                    userEmailVerifiedAt = activationRequest.userEmailVerifiedAt,
                    status = newStatus,
                ),
            )

            // The device is registered only when a code was actually received, that is, only when
            // the status just stored is APPROVED.
            if (activationCodeResponse != null) {
                deviceManager.register(
                    activationCodeResponse.deviceId,
                    activationCodeResponse.activationCode,
                )
            }
        }
    }
}
