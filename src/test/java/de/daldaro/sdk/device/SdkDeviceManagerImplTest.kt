package de.daldaro.sdk.device

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import backend.DeviceRegistrationProxy
import de.daldaro.core.shared.device.odm.models.DeviceDto
import io.ktor.client.plugins.ClientRequestException
import de.daldaro.sdk.api.AppConfig
import de.daldaro.sdk.api.DaldaroSDK
import de.daldaro.sdk.api.DaldaroSDKIndustry
import de.daldaro.sdk.api.DaldaroSDKInitContext
import de.daldaro.sdk.api.device.DeviceManager
import de.daldaro.sdk.api.user.User
import java.io.File
import java.security.KeyStore
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.Json
import okhttp3.tls.HandshakeCertificates
import okhttp3.tls.HeldCertificate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Starts the registration service (activation code ACT-1001) behind the host's HTTPS proxy, trusted by the device, and
 * the SDK pointed at it; with a [user], the device is registered (device-1001) and the user set.
 */
fun startSdkBehindRegistrationService(
    industry: DaldaroSDKIndustry = DaldaroSDKIndustry.SENIOR_CARE,
    user: User? = null,
): Pair<DaldaroSDK, DeviceRegistrationProxy> {
    val proxy = startRegistrationService()

    val app = ApplicationProvider.getApplicationContext<Application>()
    WorkManager.initialize(app, Configuration.Builder().build())
    val sdk = DaldaroSDK.init(
        DaldaroSDKInitContext(app),
        industry,
        MutableStateFlow(AppConfig(httpsProxy = "http://127.0.0.1:${proxy.port}")),
    )
    if (user != null) {
        runBlocking { sdk.deviceManager.register("device-1001", "ACT-1001") }
        sdk.setUser(user)
    }
    return sdk to proxy
}

/**
 * Starts the registration service (activation code ACT-1001) as an HTTPS proxy whose certificate the device trusts;
 * the certificate names the devices' token host, the device-flow sign-in host and the device-management host too,
 * which the proxy also answers.
 */
fun startRegistrationService(): DeviceRegistrationProxy {
    val certificate = HeldCertificate.Builder()
        .addSubjectAlternativeName("device-registration.api.example")
        .addSubjectAlternativeName(DeviceRegistrationProxy.AUTH_HOST)
        .addSubjectAlternativeName(DeviceRegistrationProxy.DEVICE_AUTH_HOST)
        .addSubjectAlternativeName(DeviceRegistrationProxy.MANAGEMENT_HOST)
        .build()
    val trustStore = File.createTempFile("trust", ".p12").apply { deleteOnExit() }
    KeyStore.getInstance("PKCS12").apply {
        load(null, null)
        setCertificateEntry("device-registration", certificate.certificate)
        trustStore.outputStream().use { store(it, "changeit".toCharArray()) }
    }
    System.setProperty("javax.net.ssl.trustStore", trustStore.path)
    System.setProperty("javax.net.ssl.trustStorePassword", "changeit")
    System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
    val tls = HandshakeCertificates.Builder().heldCertificate(certificate).build().sslContext()
    return DeviceRegistrationProxy(0, tls, "ACT-1001")
}

fun stopRegistrationService(service: DeviceRegistrationProxy?) {
    service?.close()
    listOf("javax.net.ssl.trustStore", "javax.net.ssl.trustStorePassword", "javax.net.ssl.trustStoreType").forEach(System::clearProperty)
}

/** A host activates the device with its id and activation code against the registration service. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SdkDeviceManagerImplTest {
    private var service: DeviceRegistrationProxy? = null

    @After
    fun stop() = stopRegistrationService(service)

    @Test
    fun registerWithTheActivationCodeRegistersTheDevice() = runBlocking {
        val (sdk, proxy) = startSdkBehindRegistrationService().also { service = it.second }
        val devices = sdk.deviceManager
        assertFalse(devices.isRegistered.first())

        withTimeout(60_000) { devices.register("device-1001", "ACT-1001") }

        assertEquals(listOf("device-1001"), proxy.registered)
        assertTrue(devices.isRegistered.first())
        assertEquals("device-1001", devices.deviceId.first())

        // the device-management service's device may hold a property without a value
        val odmDevice = Json.decodeFromString<DeviceDto>(
            """{"id":"device-1001","role":"device","labels":{},"lastSeenAt":null,"metadata":{},"organizationConfigurations":[],"properties":{"note":null}}""",
        ).toDomain()
        assertEquals(mapOf("note" to null), odmDevice.properties)
    }
}

/** The service refuses an activation code that is not the device's; the device stays unregistered. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SdkDeviceManagerWrongCodeTest {
    private var service: DeviceRegistrationProxy? = null

    @After
    fun stop() = stopRegistrationService(service)

    @Test
    fun aWrongActivationCodeIsRefused() = runBlocking {
        val (sdk, proxy) = startSdkBehindRegistrationService().also { service = it.second }
        val devices = sdk.deviceManager

        val refused = runCatching { withTimeout(20_000) { devices.register("device-1001", "ACT-9999") } }

        assertTrue(refused.toString(), refused.exceptionOrNull() is ClientRequestException)
        assertFalse(devices.isRegistered.first())
        assertEquals(emptyList<String>(), proxy.registered)
    }
}

/**
 * A host lets the device register itself: it shows the user code of the sign-in's browser step, the user approves
 * it there, and the device is created and activated.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SdkDeviceSelfRegistrationTest {
    private var service: DeviceRegistrationProxy? = null

    @After
    fun stop() = stopRegistrationService(service)

    @Test
    fun theUserApprovesTheCodeInTheBrowserAndTheDeviceIsRegistered() = runBlocking {
        val (sdk, proxy) = startSdkBehindRegistrationService().also { service = it.second }
        val devices = sdk.deviceManager
        val shown = mutableListOf<DeviceManager.BrowserFlow>()

        withTimeout(60_000) {
            devices.selfRegistration { browserFlow ->
                shown += browserFlow
                delay(1_500) // the user opens the page and types the code; meanwhile the SDK's polls are pending
                proxy.approve(browserFlow.userCode)
            }
        }

        assertEquals(listOf(DeviceManager.BrowserFlow("USER-1", "https://login.example/activate",
            "https://login.example/activate?user_code=USER-1")), shown)
        assertEquals("user-USER-1", proxy.accessTokens.first())
        assertEquals(listOf("device-2001"), proxy.registered)
        assertTrue(devices.isRegistered.first())
        assertEquals("device-2001", devices.deviceId.first())
    }
}
