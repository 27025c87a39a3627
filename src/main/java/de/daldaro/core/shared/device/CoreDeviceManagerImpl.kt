package de.daldaro.core.shared.device

import de.daldaro.core.shared.auth.PasswordRealmAccessTokenProvider
import de.daldaro.core.shared.config.PersistentConfig
import de.daldaro.core.shared.systemcheck.CheckResult
import de.daldaro.core.shared.util.HttpClientProvider
import de.daldaro.core.shared.util.RetryableTimeoutException
import de.daldaro.core.shared.util.applyJsonFeature
import io.ktor.client.call.body
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.plugins.timeout
import io.ktor.client.request.accept
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.contentType
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

internal class CoreDeviceManagerImpl(
    private val persistentConfig: PersistentConfig,
    httpClientProvider: HttpClientProvider,
    oAuthClientId: String,
    scopes: List<String>,
    coroutineScope: CoroutineScope,
) : CoreDeviceManager {
    /**
     * areCredentialsValid defaults to true, so stored entries without that field decode as valid.
     */
    @Serializable
    data class DeviceRegistrationInfo(
        val deviceId: String,
        val deviceSecret: String,
        val organization: String,
        val areCredentialsValid: Boolean = true,
    )

    @Serializable
    data class RegisterDeviceResponseDto(
        val id: String,
        val organization: String,
        val secret: String,
    )

    @Serializable
    internal data class DeviceRegistrationServiceVersionDto(val name: String, val version: String)

    private val httpClient = httpClientProvider.config {
        defaultRequest {
            url("https://device-registration.api.example")
        }
        applyJsonFeature()
    }
    private val json = Json {
        // ignoreUnknownKeys lets stored or returned JSON with extra fields still decode.
        // encodeDefaults writes areCredentialsValid even when it is true.
        ignoreUnknownKeys = true
        encodeDefaults = true
    }

    private val mutex = Mutex()

    private val deviceRegistrationInfo: Flow<DeviceRegistrationInfo?> =
        persistentConfig.getConfigAsFlow("de.daldaro.core.device.registration-info")
            .map {
                // A missing config value means the device is not registered. Malformed JSON throws
                // inside the flow.
                it?.run { json.decodeFromString<DeviceRegistrationInfo>(it) }
            }

    private val tokenProvider: Flow<PasswordRealmAccessTokenProvider?> =
        deviceRegistrationInfo
            .map { it?.run { getDeviceEmail(deviceId) to deviceSecret } }
            .distinctUntilChanged()
            .map {
                if (it != null) {
                    // Credentials are (device e-mail, device secret) for the "Devices" realm
                    PasswordRealmAccessTokenProvider(
                        httpClient = httpClientProvider,
                        clientId = oAuthClientId,
                        realm = "Devices",
                        username = it.first,
                        password = it.second,
                        scopes = scopes,
                        audience = "api.service.example/v1",
                    )
                } else {
                    null
                }
            }

    /**
     * Started eagerly so every getAccessToken call shares one provider instance. It holds null
     * until the first emission, hence filterNotNull below.
     */
    internal val sharedTokenProvider =
        tokenProvider
            .stateIn(
                scope = coroutineScope,
                started = SharingStarted.Eagerly,
                initialValue = null,
            )

    override val deviceId: Flow<String?> =
        deviceRegistrationInfo.map { it?.deviceId }

    override val organization: Flow<String?> =
        deviceRegistrationInfo.map { it?.organization }

    override fun isDeviceRegistered(): Flow<Boolean> =
        deviceRegistrationInfo.map { it != null }

    /**
     * With no registration stored, this reports false.
     */
    override val areCredentialsValid: Flow<Boolean> =
        deviceRegistrationInfo.map { it?.areCredentialsValid ?: false }

    /**
     * Check if the internally stored credentials are valid.
     *
     * If they are rejected, they are marked as invalid and
     * [DeviceNotRegisteredAnymoreException] is thrown.
     */
    private suspend fun verifyDeviceRegistration() = mutex.withLock {
        val info = deviceRegistrationInfo.first() ?: return@withLock
        // Reads the unshared flow, so this is a new provider rather than the one that just failed.
        val tokenProvider = tokenProvider.first() ?: return@withLock
        // Already marked invalid, so there is nothing to recheck or rewrite.
        if (!info.areCredentialsValid) return@withLock

        try {
            tokenProvider.getAccessToken()
        } catch (e: PasswordRealmAccessTokenProvider.InvalidCredentialsException) {
            persistentConfig.setConfig(
                "de.daldaro.core.device.registration-info",
                Json.encodeToString(info.copy(areCredentialsValid = false))
            )
            throw DeviceNotRegisteredAnymoreException()
        }
    }

    override suspend fun connectivityCheck(): CheckResult {
        val response = httpClient.getClient().get {
            url("/version")
        }.body<DeviceRegistrationServiceVersionDto>()

        return CheckResult(
            status = true,
            message = "Device registration service version: ${response.version}"
        )
    }

    override suspend fun getAccessToken(): String {
        // Checked before validity so a missing registration never reports as revoked.
        if (!isDeviceRegistered().first()) {
            throw DeviceNotRegisteredException()
        }

        if (!areCredentialsValid.first()) {
            throw DeviceNotRegisteredAnymoreException()
        }

        try {
            val timeout = 10.seconds
            val tokenProvider = try {
                withTimeout(timeout) {
                    sharedTokenProvider.filterNotNull().first()
                }
            } catch (e: TimeoutCancellationException) {
                throw RetryableTimeoutException("Timeout after $timeout")
            }

            return tokenProvider.getAccessToken()
        } catch (e: PasswordRealmAccessTokenProvider.InvalidCredentialsException) {
            // Re-checks with a freshly built provider; if the credentials are rejected again, they
            // are marked invalid and DeviceNotRegisteredAnymoreException replaces e. Otherwise the
            // original exception is rethrown.
            verifyDeviceRegistration()
            throw e
        }
    }

    @Serializable
    internal data class DeviceRegistrationDto(
        val deviceId: String,
        val activationCode: String,
    )

    override suspend fun register(
        deviceId: String,
        activationCode: String,
    ) {
        mutex.withLock {
            val response = httpClient.getClient().post {
                url("/v1/device/register")
                contentType(ContentType.Application.Json)
                accept(ContentType.Application.Json)
                setBody(
                    DeviceRegistrationDto(
                        deviceId = deviceId,
                        activationCode = activationCode
                    )
                )
                timeout {
                    requestTimeoutMillis = 10000L
                }
            }.body<RegisterDeviceResponseDto>()

            // Saving emits through deviceRegistrationInfo, which rebuilds the token provider with
            // the new secret.
            persistentConfig.setConfig(
                "de.daldaro.core.device.registration-info",
                json.encodeToString(
                    DeviceRegistrationInfo(
                        deviceId = response.id,
                        deviceSecret = response.secret,
                        organization = response.organization,
                        areCredentialsValid = true
                    )
                )
            )
        }
    }
}
