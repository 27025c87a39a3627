package de.daldaro.sdk.binding.flutter

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import de.daldaro.sdk.DaldaroSDKImpl
import de.daldaro.sdk.api.DaldaroSDK
import de.daldaro.sdk.api.DaldaroSDKIndustry
import de.daldaro.sdk.api.DaldaroSDKInitContext
import de.daldaro.sdk.api.user.User
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodChannel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A Flutter host reaches the SDK through the plugin's channels on its engine's messenger. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DaldaroFlutterPluginTest {

    /** The host's end of the engine's messenger: channels register their handlers, the host sends to them. */
    private class HostMessenger : BinaryMessenger {
        private val handlers = mutableMapOf<String, BinaryMessenger.BinaryMessageHandler>()

        override fun setMessageHandler(channel: String, handler: BinaryMessenger.BinaryMessageHandler?) {
            if (handler == null) handlers.remove(channel) else handlers[channel] = handler
        }

        override fun send(channel: String, message: Any?, callback: BinaryMessenger.BinaryReply?) {
            val handler = handlers[channel]
            if (handler == null) callback?.reply(null) else handler.onMessage(message) { callback?.reply(it) }
        }
    }

    private fun collect(replies: MutableList<Any?>) = object : MethodChannel.Result {
        override fun success(result: Any?) { replies += result }
        override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) { replies += "error $errorCode" }
        override fun notImplemented() { replies += "not implemented" }
    }

    @Test
    fun theHostSetsTheUserThroughTheSdkChannel() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The host app starts WorkManager itself (its manifest turns the automatic start off).
        WorkManager.initialize(app, Configuration.Builder().build())
        DaldaroSDK.init(DaldaroSDKInitContext(app), DaldaroSDKIndustry.SENIOR_CARE)
        val messenger = HostMessenger()
        DaldaroFlutterPlugin().onAttachedToEngine(FlutterPlugin.FlutterPluginBinding(app, messenger))

        val replies = mutableListOf<Any?>()
        val channel = MethodChannel(messenger, "DaldaroSDK")
        channel.invokeMethod("DaldaroSDK_setUser", listOf("""{"id":"u-7","firstName":"Anna"}"""), collect(replies))
        channel.invokeMethod("DaldaroSDK_unknown", null, collect(replies))

        assertEquals(listOf(null, "not implemented"), replies)
        assertEquals(User(id = "u-7", firstName = "Anna"), (DaldaroSDK.getInstance() as DaldaroSDKImpl).userManager.user.value)
    }
}
