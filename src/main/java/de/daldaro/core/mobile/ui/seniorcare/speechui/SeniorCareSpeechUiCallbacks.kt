package de.daldaro.core.mobile.ui.seniorcare.speechui

import de.daldaro.core.shared.forms.seniorcare.datamodel.CareGiver
import de.daldaro.core.shared.forms.seniorcare.datamodel.FixationTypeConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.FluidIntake
import de.daldaro.core.shared.forms.seniorcare.datamodel.Positioning
import de.daldaro.core.shared.forms.seniorcare.datamodel.TypesafeVitalAccessor
import de.daldaro.core.shared.forms.seniorcare.datamodel.Vital
import de.daldaro.core.shared.forms.seniorcare.datamodel.VitalEntry
import de.daldaro.core.shared.forms.seniorcare.datamodel.VitalValue
import de.daldaro.core.shared.forms.seniorcare.datamodel.VitalWarning

/**
 * Callbacks needed when processing speech.
 */
interface SeniorCareSpeechUiCallbacks {
    /**
     * Get vitals for a resident of a specific type.
     */
    suspend fun <Vital : VitalValue> getVitalForResident(
        residentId: String,
        vitalType: TypesafeVitalAccessor<Vital>,
    ): List<VitalEntry>

    /**
     * Get vital warning value of a specific type for a resident.
     */
    suspend fun getVitalWarningOfTypeForResident(
        residentId: String,
        type: Vital,
    ): VitalWarning?

    /**
     * Get care givers for a resident.
     */
    suspend fun getCareGiversForResident(residentId: String): List<CareGiver>

    /**
     * Get body height value for a resident.
     */
    suspend fun getBodyHeightForResident(residentId: String): Double?

    /**
     * Get fluid intake for a resident.
     */
    suspend fun getFluidIntakeForResident(residentId: String): FluidIntake?

    /**
     * Get positionings for a resident.
     */
    suspend fun getPositioningsForResident(residentId: String): List<Positioning>

    /**
     * Get matchable fixation types for a resident.
     */
    suspend fun getMatchableFixationForResident(residentId: String): List<FixationTypeConfig>?
}
