package de.daldaro.core.mobile.generated.resources

import android.app.Application
import kotlinx.coroutines.runBlocking
import org.jetbrains.compose.resources.getString
import org.jetbrains.compose.resources.getStringArray
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Locale

/** The speech assistant's texts come from its resource files in German, or in the device's English or French. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SdkTextsTest {
    private val deviceLocale = Locale.getDefault()

    @After
    fun restoreLocale() = Locale.setDefault(deviceLocale)

    private fun texts(language: String): List<String> = runBlocking {
        Locale.setDefault(Locale(language))
        listOf(
            getString(Res.string.common_cancel),
            getString(Res.string.auth_screen_pin_rate_limited, "1:23"),
            getStringArray(Res.array.speech_ui_report_error_senior_care_presets).first(),
        )
    }

    @Test
    fun textsFollowTheDeviceLanguage() {
        assertEquals(listOf("Abbrechen", "Zu viele falsche Versuche. Bitte warten Sie noch 1:23.", "Falscher Bewohner erkannt"), texts("de"))
        assertEquals("Cancel", texts("en")[0])
        assertEquals("Annuler", texts("fr")[0])
    }
}
