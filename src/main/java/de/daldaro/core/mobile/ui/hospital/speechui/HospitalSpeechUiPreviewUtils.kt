/*
 * Lets speech UI composables run without a real patient. A callbacks object gives fixed answers,
 * and a composable wraps content so that it reads a FakeHospitalSpeechUiContext built from a flag.
 */
package de.daldaro.core.mobile.ui.hospital.speechui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import de.daldaro.core.mobile.ui.seniorcare.speechui.LocalSeniorCareSpeechUiContext
import de.daldaro.core.shared.forms.hospital.datamodel.FixationTypeConfig
import de.daldaro.core.shared.forms.hospital.datamodel.FluidIntake
import de.daldaro.core.shared.forms.hospital.datamodel.Positioning
import de.daldaro.core.shared.forms.hospital.datamodel.TypesafeVitalAccessor
import de.daldaro.core.shared.forms.hospital.datamodel.Vital
import de.daldaro.core.shared.forms.hospital.datamodel.VitalEntry
import de.daldaro.core.shared.forms.hospital.datamodel.VitalValue
import de.daldaro.core.shared.forms.hospital.datamodel.VitalWarning

/**
 * Every lookup ignores its patient id and returns an empty list or null, except body height, so
 * callers see a patient whose height is known and nothing else recorded.
 */
val fakeHospitalSpeechUICallbacks =
    object : HospitalSpeechUiCallbacks {
        override suspend fun <Vital : VitalValue> getVitalForPatient(
            patientId: String,
            vitalType: TypesafeVitalAccessor<Vital>,
        ): List<VitalEntry> = emptyList()

        // The return type is inferred as Double, which still satisfies the Double? declared by the
        // interface.
        override suspend fun getBodyHeightForPatient(patientId: String) = 175.0

        override suspend fun getPositioningsForPatient(patientId: String): List<Positioning> = emptyList()

        override suspend fun getFluidIntakeForPatient(patientId: String): FluidIntake? = null

        override suspend fun getMatchableFixationForPatient(patientId: String): List<FixationTypeConfig> = emptyList()

        override suspend fun getVitalWarningOfTypeForPatient(
            patientId: String,
            type: Vital,
        ): VitalWarning? = null
    }

/**
 * The flag defaults to true and is passed unchanged to the fake context.
 */
@Composable
fun DummyHospitalSpeechUiContextCompositionLocalProvider(
    flag: Boolean = true,
    content: @Composable () -> Unit,
) {
    // Binds the senior-care composition local LocalSeniorCareSpeechUiContext to the fake hospital
    // context, so only content composed inside this block reads it.
    CompositionLocalProvider(
        LocalSeniorCareSpeechUiContext provides FakeHospitalSpeechUiContext(flag),
    ) {
        content()
    }
}
