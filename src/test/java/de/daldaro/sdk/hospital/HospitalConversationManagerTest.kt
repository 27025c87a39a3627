package de.daldaro.sdk.hospital

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import backend.DeviceRegistrationProxy
import de.daldaro.sdk.api.DaldaroSDK
import de.daldaro.sdk.api.DaldaroSDKIndustry
import de.daldaro.sdk.api.DaldaroSDKInitContext
import de.daldaro.sdk.api.hospital.HospitalConversationManager
import de.daldaro.sdk.device.startSdkBehindRegistrationService
import de.daldaro.sdk.device.stopRegistrationService
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import kotlin.time.Duration.Companion.minutes

/**
 * A hospital host starts the SDK for its industry, opens a conversation for the active patient and
 * discards it again; without an active patient no conversation opens.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HospitalConversationManagerTest {

    @Test
    fun conversationForTheActivePatient(): Unit = runBlocking {
        val app = ApplicationProvider.getApplicationContext<Application>()
        WorkManager.initialize(app, Configuration.Builder().build())
        val sdk = DaldaroSDK.init(DaldaroSDKInitContext(app), DaldaroSDKIndustry.HOSPITAL)
        val manager = sdk.hospital.hospitalConversationManager

        assertTrue(runCatching { manager.createConversation() }.isFailure)

        manager.setActivePatient(patient)
        manager.createConversation()

        val conversation = withTimeout(3.minutes) { manager.conversations.first { it.isNotEmpty() } }.single()
        assertEquals(patient.id, conversation.patientId)
        assertEquals(conversation.id, withTimeout(3.minutes) { manager.activeConversationId.first { it != null } })

        manager.discardConversation(conversation.id)
        withTimeout(3.minutes) { manager.conversations.first { it.isEmpty() } }
    }
}

private val patient = HospitalConversationManager.Patient(
    id = HospitalConversationManager.Patient.Id("p-7"),
    displayId = "7",
    displayName = "Anna Muster",
    data = HospitalConversationManager.Patient.Data.empty,
)

/**
 * The form AI of the host's active conversation discards it (through the callbacks the conversation gives its form
 * AI): the conversation is discarded, as the host's discardConversation does.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HospitalFormAIDiscardTest {
    private var service: DeviceRegistrationProxy? = null

    @After
    fun stop() = stopRegistrationService(service)

    @Test
    fun aDiscardFromTheFormAIDiscardsTheActiveConversation(): Unit = runBlocking {
        val (sdk, _) = startSdkBehindRegistrationService(DaldaroSDKIndustry.HOSPITAL).also { service = it.second }
        val manager = sdk.hospital.hospitalConversationManager
        manager.setActivePatient(patient)
        manager.createConversation()
        val active = withTimeout(3.minutes) { manager.activeConversationId.first { it != null } }!!

        val conversations = (sdk.hospital as HospitalImpl).hospitalConversationManager.conversationManager
        TransientFormAICallbacks(conversations, active.id, emptyFlow()).onDiscard()

        withTimeout(3.minutes) { manager.conversations.first { it.isEmpty() } }
    }
}
