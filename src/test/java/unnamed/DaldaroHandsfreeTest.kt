package unnamed

import android.content.ComponentName
import android.content.Intent
import de.daldaro.core.mobile.speech.handsfree.HandsfreeService
import de.peltevia.vivendimobil.common.Global
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import de.peltevia.vivendimobil.data.classes.UserSetting
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Hands-free follows the user's setting when the assistant starts, and closing the app switches it off. */
class DaldaroHandsfreeTest : DaldaroAssistantTestBase() {

    @Test
    fun handsfreeOnFromTheSettingAndOffWhenTheAppCloses() {
        syncAndLogIn()
        AppServices.userSettingsWriter.saveIntSetting(1, UserSetting.UserSettingType.DaldaroHandsfreeEnable)
        // The framework's part of binding: the hands-free service created, its binder handed to whoever binds it.
        val app = RuntimeEnvironment.getApplication()
        val service = Robolectric.buildService(HandsfreeService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, HandsfreeService::class.java), service.onBind(Intent(app, HandsfreeService::class.java)))
        val assistant = startAssistant()
        assertTrue(runBlocking { assistant.speechManager.isHandsfreeActivated.first() })

        Global.speechAssistantManager.closeApp()
        assertFalse(runBlocking { assistant.speechManager.isHandsfreeActivated.first() })
    }
}
