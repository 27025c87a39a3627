package de.daldaro.sdk

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import de.daldaro.core.mobile.DaldaroCore
import de.daldaro.sdk.api.DaldaroSDK
import de.daldaro.sdk.api.DaldaroSDKIndustry
import de.daldaro.sdk.api.DaldaroSDKInitContext
import de.daldaro.sdk.api.user.User
import kotlinx.coroutines.runBlocking
import okio.Path.Companion.toPath
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A host starts the SDK once, sets and clears its user, sends the device heartbeat, and resets every local store. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DaldaroSDKLifecycleTest {

    @Test
    fun initSetUserAndReset() = runBlocking {
        val app = ApplicationProvider.getApplicationContext<Application>()
        WorkManager.initialize(app, Configuration.Builder().build())
        val sdk = DaldaroSDK.init(DaldaroSDKInitContext(app), DaldaroSDKIndustry.SENIOR_CARE)
        assertSame(sdk, DaldaroSDK.getInstance())
        assertTrue(runCatching { DaldaroSDK.init(DaldaroSDKInitContext(app), DaldaroSDKIndustry.SENIOR_CARE) }.isFailure)

        val users = (sdk as DaldaroSDKImpl).userManager.user
        sdk.setUser(User(id = "u-1", firstName = "Anna"))
        assertEquals("u-1", users.value?.id)
        sdk.setUser(null)
        assertNull(users.value)

        val core = DaldaroCore.instance
        // the device heartbeat carries the SDK's properties (with none, its log is refused)
        core.analyticsDeviceHeartbeat.heartbeat()
        sdk.setUser(User(id = "u-2", firstName = "Ben"))
        core.persistentConfig.setConfig("host.setting", "on")
        val file = core.basePath / "recording.txt".toPath()
        core.fileSystem.createDirectories(core.basePath)
        core.fileSystem.write(file) { writeUtf8("kept until reset") }

        sdk.reset()
        assertNull(users.value)
        assertNull(core.persistentConfig.getConfig("host.setting"))
        assertFalse(core.fileSystem.exists(file))
    }
}
