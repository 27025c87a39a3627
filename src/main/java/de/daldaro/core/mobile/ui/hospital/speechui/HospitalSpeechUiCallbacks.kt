/*
 * Declares suspending lookups that the hospital speech UI calls with a patient id to read recorded
 * care data. Each returns either a list or a nullable single value, and implementations decide
 * where the data comes from.
 */
package de.daldaro.core.mobile.ui.hospital.speechui

import de.daldaro.core.shared.forms.hospital.datamodel.FixationTypeConfig
import de.daldaro.core.shared.forms.hospital.datamodel.FluidIntake
import de.daldaro.core.shared.forms.hospital.datamodel.Positioning
import de.daldaro.core.shared.forms.hospital.datamodel.TypesafeVitalAccessor
import de.daldaro.core.shared.forms.hospital.datamodel.Vital
import de.daldaro.core.shared.forms.hospital.datamodel.VitalEntry
import de.daldaro.core.shared.forms.hospital.datamodel.VitalValue
import de.daldaro.core.shared.forms.hospital.datamodel.VitalWarning

interface HospitalSpeechUiCallbacks {
    /**
     * The type parameter named Vital shadows the imported Vital type: here it is whichever
     * VitalValue subtype the accessor carries, yet the result is a plain VitalEntry list.
     */
    suspend fun <Vital : VitalValue> getVitalForPatient(
        patientId: String,
        vitalType: TypesafeVitalAccessor<Vital>,
    ): List<VitalEntry>

    suspend fun getBodyHeightForPatient(patientId: String): Double?

    suspend fun getPositioningsForPatient(patientId: String): List<Positioning>

    suspend fun getFluidIntakeForPatient(patientId: String): FluidIntake?

    suspend fun getMatchableFixationForPatient(patientId: String): List<FixationTypeConfig>

    /**
     * Here Vital is the imported type, not the type parameter of getVitalForPatient.
     */
    suspend fun getVitalWarningOfTypeForPatient(
        patientId: String,
        type: Vital,
    ): VitalWarning?
}
