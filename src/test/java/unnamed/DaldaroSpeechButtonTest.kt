package unnamed

import android.os.Looper
import de.daldaro.sdk.api.seniorcare.SeniorCareSpeechButtonUI
import de.daldaro.sdk.api.seniorcare.datamodel.DaldaroResidentGender
import de.daldaro.sdk.seniorcare.DaldaroConfigurationManagerImpl
import de.peltevia.vivendimobil.common.Global
import de.peltevia.vivendimobil.data.classes.Klient
import de.peltevia.vivendimobil.gui.KlientDashboard
import de.peltevia.vivendimobil.gui.MasterSyncTestBase
import de.peltevia.vivendimobil5.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The speech button on the client dashboard, on the shipped seed: opened from the main screen's client list with the
 * assistant started and switched from Viva (the shipped seed gives its right too) to Daldaro with the assistant's switch
 * button, the dashboard shows the SDK's speech button and names its client to the SDK as the selected
 * resident, with the seed's salutation and gender (the list shows no button); the button hides with the screen's speed
 * dial, and the recreated dashboard has its one speech fragment back.
 */
class DaldaroSpeechButtonTest : DaldaroAssistantTestBase() {

    @Test
    fun theClientDashboardShowsTheSpeechButtonForItsClient() {
        syncAndLogIn()
        val assistant = startAssistant()
        val list = openClientList()
        val dashboard = openClientDashboardOnTop(list, "Albers")
        // with Viva given too the assistant opens with Viva; its switch button turns to Daldaro's speech button
        val speech = dashboard.supportFragmentManager.findFragmentByTag(dashboard.getString(R.string.speech_assistant_fragment_tag)) as SpeechAssistantFragment
        MasterSyncTestBase.sized(speech.switchButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val button = dashboard.supportFragmentManager.findFragmentByTag(dashboard.getString(R.string.daldaro_fragment_tag))
        assertTrue("the speech button is shown", button is SeniorCareSpeechButtonUI && button.requireView().isShown)
        assertSame(dashboard, assistant.hostActivity)
        val configuration = assistant.speechManager.configurationManager as DaldaroConfigurationManagerImpl
        assertEquals(AppServices.klientRepo.getLocalId(101).toString(), configuration.configuration.value.selectedResidentId)
        // the residents it hands the SDK carry the seed's salutation and gender
        val albers = configuration.configuration.value.residents.single { it.lastName == "Albers" }
        assertEquals("Frau" to DaldaroResidentGender.FEMALE, albers.salutation to albers.gender)
        assertNull("no speech button on the client list",
            list.supportFragmentManager.findFragmentByTag(list.getString(R.string.speech_assistant_fragment_tag)))

        // The screen hides its speed dial and with it the speech button (SpeedDialHost).
        dashboard.updateVisibility(false, Global.speechAssistantManager, dashboard)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse("the speech button is hidden", button!!.requireView().isShown)

        // Recreated (the device turned), the dashboard has its one speech fragment back with the client it saved.
        val recreated = Robolectric.buildActivity(KlientDashboard::class.java, lastStarted).setup().recreate().get()
        shadowOf(Looper.getMainLooper()).idle()
        val fragments = recreated.supportFragmentManager.fragments.filterIsInstance<SpeechAssistantFragment>()
        assertEquals("Albers", (fragments.single().klientSupplier.get() as Klient).Name)
    }
}
