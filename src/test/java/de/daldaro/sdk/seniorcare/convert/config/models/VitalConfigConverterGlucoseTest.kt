package de.daldaro.sdk.seniorcare.convert.config.models

import android.app.Application
import de.daldaro.sdk.api.seniorcare.datamodel.formconfig.NumberSlotConfig
import de.daldaro.sdk.api.seniorcare.datamodel.formconfig.SeniorCareFormConfig
import de.daldaro.textprocessing.Language
import de.daldaro.textprocessing.UnitConfig
import de.daldaro.textprocessing.de.UnitDE
import de.daldaro.textprocessing.parseUnitNumber
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A blood sugar config in mmol/l, as the app makes it for that unit, converted to core: a spoken 5,5 mmol/l is read
 * with the glucose slot's decimal places and keeps its fraction.
 * The German number reading uses the platform's regular expressions, hence the Android runtime.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VitalConfigConverterGlucoseTest {
    @Test
    fun aMmolPerLiterReadingKeepsItsFraction() {
        val config = SeniorCareFormConfig.BloodSugar(
            NumberSlotConfig(NumberSlotConfig.Range(0.5, 40.0), true, null),
            SeniorCareFormConfig.BloodSugar.GlucoseUnit.MMOL_PER_LITER, null, true,
        )
        val glucose = VitalConfigConverter().toCore(config).glucose
        val unit = UnitConfig(UnitConfig.UnitType.CONCENTRATION, UnitDE.Concentration.mmoll)
        assertEquals(5.5, parseUnitNumber("5,5 mmol/l", unit, glucose.decimalPlaces, Language.DE))
    }
}
