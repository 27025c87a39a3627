// Stand-in for the support-chat client io.intercom.android.sdk.Intercom of the Intercom Android SDK (intercom-sdk-base
// 17.4.7, served and kept for its other classes; the Kotlin compile writes this class over the AAR's one in
// target/classes): the chat is the vendor's hosted service, which is not rebuilt, and the build has no workspace for
// it. Here are the members the speech SDK's de.daldaro.core.mobile.intercom.Intercom calls; the client keeps on the
// device the workspace named at initialize, the logged-in user, the user's JWT and the theme. Without the service no
// conversations come in (the unread count stays 0), events go nowhere, and the messenger and composer have nothing to
// show: present and displayMessageComposer open nothing.
package io.intercom.android.sdk

import android.app.Application
import io.intercom.android.sdk.identity.Registration
import io.intercom.android.sdk.ui.theme.ThemeMode
import java.util.concurrent.CopyOnWriteArrayList

class Intercom private constructor(
    private val application: Application,
    private val apiKey: String,
    private val appId: String,
) {
    private var userId: String? = null
    private var userJwt: String? = null
    private var themeMode: ThemeMode = ThemeMode.SYSTEM
    private val unreadListeners = CopyOnWriteArrayList<UnreadConversationCountListener>()

    val unreadConversationCount: Int
        get() = 0

    fun addUnreadConversationCountListener(listener: UnreadConversationCountListener) {
        unreadListeners.add(listener)
    }

    fun removeUnreadConversationCountListener(listener: UnreadConversationCountListener) {
        unreadListeners.remove(listener)
    }

    /** A second user needs a logout first: the client answers error 3002 while a user is logged in. */
    fun loginIdentifiedUser(registration: Registration, intercomStatusCallback: IntercomStatusCallback) {
        if (userId != null) {
            intercomStatusCallback.onFailure(IntercomError(3002, "A user is already logged in"))
            return
        }
        userId = registration.userId
        intercomStatusCallback.onSuccess()
    }

    fun logout() {
        userId = null
        userJwt = null
    }

    fun updateUser(userAttributes: UserAttributes, intercomStatusCallback: IntercomStatusCallback) {
        intercomStatusCallback.onSuccess()
    }

    fun setUserJwt(jwt: String) {
        userJwt = jwt
    }

    fun setThemeMode(themeMode: ThemeMode) {
        this.themeMode = themeMode
    }

    fun logEvent(name: String, metaData: Map<String, *>) {
    }

    fun present(space: IntercomSpace) {
    }

    fun displayMessageComposer(initialMessage: String) {
    }

    companion object {
        private var instance: Intercom? = null

        @JvmStatic
        @Synchronized
        fun initialize(application: Application, apiKey: String, appId: String) {
            if (instance == null) {
                instance = Intercom(application, apiKey, appId)
            }
        }

        @JvmStatic
        @Synchronized
        fun client(): Intercom = instance
            ?: throw IllegalStateException("Intercom is not initialized: call Intercom.initialize() first")
    }
}
