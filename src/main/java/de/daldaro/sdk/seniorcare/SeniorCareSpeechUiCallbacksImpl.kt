/*
 * Serves the speech UI's requests for resident data by calling the host's callbacks stored in the
 * configuration manager and turning their results into core data-model types with the converter.
 * Each suspend method reads the current callback from its holder when called, passes the resident
 * id, and converts what comes back. The vital queries also convert the requested core vital type
 * into its API form before calling out. A null from a callback is returned as null without
 * conversion.
 */
package de.daldaro.sdk.seniorcare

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
import de.daldaro.sdk.seniorcare.convert.SeniorCareConverter

internal class SeniorCareSpeechUiCallbacksImpl(
    private val configurationManager: DaldaroConfigurationManagerImpl,
    private val converter: SeniorCareConverter,
) : SeniorCareSpeechUiCallbacks {
    override suspend fun getBodyHeightForResident(residentId: String): Double? {
        return configurationManager.bodyHeightCallback.value(residentId)
    }

    override suspend fun getCareGiversForResident(residentId: String): List<CareGiver> {
        // Returns an empty list for every resident; no configuration callback is consulted here.
        return emptyList()
    }

    override suspend fun getFluidIntakeForResident(residentId: String): FluidIntake? {
        // The callback is taken from its holder on every call rather than cached in this class; a
        // null intake skips conversion and stays null.
        return (configurationManager.fluidIntakeCallback.value)(residentId)?.let {
            converter.convertFluidIntakeToCore(it)
        }
    }

    override suspend fun getMatchableFixationForResident(residentId: String): List<FixationTypeConfig> {
        // Each API fixation config is mapped one-to-one, so an empty callback result yields an
        // empty list.
        return configurationManager.fixationTypeConfigsCallback.value(residentId).map {
            converter.convertFixationToCore(it)
        }
    }

    override suspend fun getPositioningsForResident(residentId: String): List<Positioning> {
        return configurationManager.positioningsCallback.value(residentId).map {
            converter.convertPositioningToCore(it)
        }
    }

    override suspend fun <T : VitalValue> getVitalForResident(
        residentId: String,
        vitalType: TypesafeVitalAccessor<T>,
    ): List<VitalEntry> {
        val vitalsCallback = configurationManager.vitalsCallback.value
        // The accessor's enum is mapped to the API vital type, so the host callback receives its
        // own model; each returned entry is then converted back to core.
        val vitalTypeConfig = converter.convertVitalTypeToApi(vitalType.vitalEnum)
        return vitalsCallback(residentId, vitalTypeConfig).map {
            converter.convertVitalEntryToCore(it)
        }
    }

    override suspend fun getVitalWarningOfTypeForResident(
        residentId: String,
        type: Vital,
    ): VitalWarning? {
        val vitalWarningCallback = configurationManager.vitalWarningCallback.value
        // Same type conversion as for vital entries; a null warning is passed through unconverted.
        val typeConfig = converter.convertVitalTypeToApi(type)
        return vitalWarningCallback(residentId, typeConfig)?.let {
            converter.convertVitalWarningToCore(it)
        }
    }
}
