package de.daldaro.core.mobile.intercom

import de.daldaro.core.mobile.DaldaroInitContext
import de.daldaro.core.mobile.ui.utils.SystemTheme
import de.daldaro.core.shared.deviceproperties.DevicePropertiesManager
import de.daldaro.core.shared.deviceproperties.getStringDeviceProperty
import io.intercom.android.sdk.Company
import io.intercom.android.sdk.Intercom as IntercomModule
import io.intercom.android.sdk.IntercomError
import io.intercom.android.sdk.IntercomSpace as IntercomSpaceModule
import io.intercom.android.sdk.IntercomStatusCallback
import io.intercom.android.sdk.UnreadConversationCountListener
import io.intercom.android.sdk.UserAttributes
import io.intercom.android.sdk.identity.Registration
import io.intercom.android.sdk.ui.theme.ThemeMode
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Wraps the Intercom SDK client, turning its callback APIs into suspend functions and a Flow.
 */
internal class Intercom(
    private val context: DaldaroInitContext,
    private val devicePropertiesManager: DevicePropertiesManager
) {

    private fun intercomClient() = IntercomModule.client()

    // Maps Intercom SDK error codes to exceptions; a connectivity failure ("[HTTP -1]") is not treated as an error
    private fun IntercomError.toException(action: String): Exception? = when (errorCode) {
        3002 ->
            IntercomUserAlreadyLoggedInException()

        1001 ->
            if (errorMessage.contains("[HTTP -1]")) null else IntercomHttpErrorException(errorMessage)

        in 0..599 -> IntercomHttpErrorException(errorMessage)

        else -> RuntimeException("Intercom $action failed: $this")
    }

    suspend fun displayMessageComposer(initialMessage: String) =
        withContext(Dispatchers.IO) {
            intercomClient().displayMessageComposer(initialMessage)
        }

    /**
     * This must run before any other member, since each of them goes through the SDK client.
     */
    fun initialize() {
        val apiKey = devicePropertiesManager.getStringDeviceProperty(
            "INTERCOM_ANDROID_API_KEY",
            "YOUR_INTERCOM_ANDROID_API_KEY"
        )
        val appId = devicePropertiesManager.getStringDeviceProperty(
            "INTERCOM_ANDROID_APP_ID",
            "YOUR_INTERCOM_APP_ID"
        )
        IntercomModule.initialize(context.application, apiKey, appId)
    }

    val unreadConversationCount: Flow<Int> = callbackFlow {
        val intercom = intercomClient()

        val listener =
            UnreadConversationCountListener { count -> trySend(count) }
        intercom.addUnreadConversationCountListener(listener)
        // The current count is sent only after the listener is registered, so a change made in
        // between still reaches the flow, and each collector gets a value at once.
        send(intercom.unreadConversationCount)
        awaitClose {
            // Removing the listener when collection ends stops the SDK from calling into a closed
            // flow.
            intercom.removeUnreadConversationCountListener(listener)
        }
    }

    suspend fun logEvent(eventName: String, metadata: Map<String, Any>) {
        intercomClient().logEvent(eventName, metadata)
    }

    suspend fun login(userId: String) =
        suspendCoroutine {
            val intercom = intercomClient()
            val registration = Registration().withUserId(userId)
            val status = object : IntercomStatusCallback {
                override fun onSuccess() = it.resume(Unit)
                override fun onFailure(intercomError: IntercomError) {
                    when (val e = intercomError.toException("login")) {
                        // A null mapping means a connectivity failure, so login returns as if it
                        // had succeeded instead of throwing.
                        null -> it.resume(Unit)
                        else -> it.resumeWithException(e)
                    }
                }
            }
            intercom.loginIdentifiedUser(registration, status)
        }

    suspend fun logout() = intercomClient().logout()

    suspend fun present(space: IntercomSpace) = withContext(Dispatchers.IO) {
        val intercom = intercomClient()
        val intercomSpace = when (space) {
            IntercomSpace.Home -> IntercomSpaceModule.Home
            IntercomSpace.Messages -> IntercomSpaceModule.Messages
            IntercomSpace.HelpCenter -> IntercomSpaceModule.HelpCenter
            IntercomSpace.Tickets -> IntercomSpaceModule.Tickets
        }
        intercom.present(intercomSpace)
    }

    fun setThemeMode(mode: SystemTheme) {
        val intercom = IntercomModule.client()
        val themeMode = when (mode) {
            SystemTheme.LIGHT -> ThemeMode.LIGHT
            SystemTheme.DARK -> ThemeMode.DARK
        }
        intercom.setThemeMode(themeMode)
    }

    fun setUserJwt(jwt: String) = intercomClient().setUserJwt(jwt)

    suspend fun updateUser(
        name: String,
        customAttributes: Map<String, Any>,
        company: String? = null,
        email: String? = null
    ) =
        suspendCoroutine {
            val intercom = intercomClient()
            val userAttributes = UserAttributes.Builder().also { builder ->
                builder.withName(name)
                builder.withCustomAttributes(customAttributes)
                // Only the company ID is sent. A null company or email skips its builder call, so
                // that attribute is left out of the update.
                company?.let { c -> builder.withCompany(Company.Builder().withCompanyId(c).build()) }
                email?.let { builder.withEmail(it) }
            }.build()
            val status = object : IntercomStatusCallback {
                override fun onSuccess() = it.resume(Unit)
                override fun onFailure(intercomError: IntercomError) {
                    when (val e = intercomError.toException("updateUser")) {
                        // As in login, a connectivity failure completes without an exception.
                        null -> it.resume(Unit)
                        else -> it.resumeWithException(e)
                    }
                }
            }
            intercom.updateUser(userAttributes, status)
        }
}
