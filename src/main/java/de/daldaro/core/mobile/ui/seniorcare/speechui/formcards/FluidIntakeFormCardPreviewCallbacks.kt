package de.daldaro.core.mobile.ui.seniorcare.speechui.formcards

import de.daldaro.core.mobile.ui.seniorcare.speechui.SeniorCareSpeechUiCallbacks
import de.daldaro.core.shared.forms.seniorcare.datamodel.CareGiver
import de.daldaro.core.shared.forms.seniorcare.datamodel.FixationTypeConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.FluidIntake
import de.daldaro.core.shared.forms.seniorcare.datamodel.Positioning
import de.daldaro.core.shared.forms.seniorcare.datamodel.TypesafeVitalAccessor
import de.daldaro.core.shared.forms.seniorcare.datamodel.Vital
import de.daldaro.core.shared.forms.seniorcare.datamodel.VitalEntry
import de.daldaro.core.shared.forms.seniorcare.datamodel.VitalValue
import de.daldaro.core.shared.forms.seniorcare.datamodel.VitalWarning

private class FluidIntakeFormCardPreviewCallbacks : SeniorCareSpeechUiCallbacks {
    override suspend fun getFluidIntakeForResident(residentId: String): FluidIntake {
        // The same fluid intake is returned for every resident.
        return FluidIntake(1000, null, 250)
    }

    /**
     * The type parameter named Vital shadows the imported Vital inside this function only, and the
     * result is empty for every vital type.
     */
    override suspend fun <Vital : VitalValue> getVitalForResident(
        residentId: String,
        vitalType: TypesafeVitalAccessor<Vital>
    ): List<VitalEntry> {
        return emptyList()
    }

    override suspend fun getVitalWarningOfTypeForResident(
        residentId: String,
        type: Vital
    ): VitalWarning? {
        // With null here no warning is reported for any vital type.
        return null
    }

    /**
     * No body height is available for any resident.
     */
    override suspend fun getBodyHeightForResident(residentId: String): Double? {
        return null
    }

    override suspend fun getCareGiversForResident(residentId: String): List<CareGiver> {
        return emptyList()
    }

    override suspend fun getMatchableFixationForResident(residentId: String): List<FixationTypeConfig> {
        return emptyList()
    }

    override suspend fun getPositioningsForResident(residentId: String): List<Positioning> {
        return emptyList()
    }
}
