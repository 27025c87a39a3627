package de.daldaro.sdk.api.seniorcare.datamodel.formconfig

import de.daldaro.sdk.api.seniorcare.DaldaroConfiguration
import de.daldaro.sdk.api.seniorcare.datamodel.formconfig.SeniorCareFormConfig.BloodSugar.GlucoseUnit
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The default configuration's blood sugar range takes a normal reading of 5.5 mmol/l (99 mg/dl, 0.99 g/l) written in
 * its configured glucose unit.
 */
class DummyFormConfigBloodSugarTest {
    @Test
    fun aNormalReadingInTheConfiguredUnitIsInRange() {
        val bloodSugar = DaldaroConfiguration().formConfig.bloodSugar!!
        val normal = when (bloodSugar.glucoseUnit) {
            GlucoseUnit.MMOL_PER_LITER -> 5.5
            GlucoseUnit.MG_PER_DL -> 99.0
            GlucoseUnit.G_PER_L -> 0.99
        }
        val range = bloodSugar.glucose.range
        assertTrue("$normal ${bloodSugar.glucoseUnit} in ${range.from}..${range.to}", normal in range.from..range.to)
    }
}
