/*
 * Stores the host app's configuration and its data-provider callbacks, each in its own
 * MutableStateFlow that starts with a default value. Every setter only replaces the current value
 * of one flow, and code elsewhere in the module reads these internal flows. A StateFlow keeps just
 * its latest value, so a later set call overrides an earlier one, and collectors see only the
 * newest callback. Most defaults answer an empty list or null; the SIS default throws, and the
 * assessments flow holds null until a callback is set. Both form-config setters write the same
 * flow, so whichever runs last wins.
 */
package de.daldaro.sdk.seniorcare

import de.daldaro.sdk.api.seniorcare.DaldaroConfiguration
import de.daldaro.sdk.api.seniorcare.DaldaroConfigurationManager
import de.daldaro.sdk.api.seniorcare.datamodel.SeniorCareFormTypeIdentifier
import de.daldaro.sdk.api.seniorcare.datamodel.DaldaroResult
import de.daldaro.sdk.api.seniorcare.datamodel.assessment.AssessmentFormCreationCommand
import de.daldaro.sdk.api.seniorcare.datamodel.fixation.FixationTypeConfig
import de.daldaro.sdk.api.seniorcare.datamodel.fluidintake.FluidIntake
import de.daldaro.sdk.api.seniorcare.datamodel.formconfig.SeniorCareFormConfig
import de.daldaro.sdk.api.seniorcare.datamodel.measure.DaldaroMeasure
import de.daldaro.sdk.api.seniorcare.datamodel.positioning.Positioning
import de.daldaro.sdk.api.seniorcare.datamodel.sis.SisConfig
import de.daldaro.sdk.api.seniorcare.datamodel.vital.VitalEntry
import de.daldaro.sdk.api.seniorcare.datamodel.vital.VitalType
import de.daldaro.sdk.api.seniorcare.datamodel.vital.VitalWarning
import de.daldaro.sdk.api.seniorcare.datamodel.wound.Wound
import kotlinx.coroutines.flow.MutableStateFlow

class DaldaroConfigurationManagerImpl : DaldaroConfigurationManager {

    /**
     * Starts from DaldaroConfiguration's no-argument constructor until setConfiguration replaces
     * it.
     */
    internal val configuration: MutableStateFlow<DaldaroConfiguration> =
        MutableStateFlow(DaldaroConfiguration())


    /**
     * Takes a resident id plus the requested form type identifiers; the default returns null for
     * any input.
     */
    internal val formConfigCallback: MutableStateFlow<(suspend (String, List<SeniorCareFormTypeIdentifier>) -> SeniorCareFormConfig?)> =
        MutableStateFlow { _, _ -> null }



    internal val measureCallback: MutableStateFlow<(suspend (String) -> List<DaldaroMeasure>)> =
        MutableStateFlow { _ -> emptyList() }



    internal val woundCallback: MutableStateFlow<(suspend (String) -> List<Wound>)> =
        MutableStateFlow { _ -> emptyList() }



    internal val vitalsCallback: MutableStateFlow<(suspend (String, VitalType) -> List<VitalEntry>)> =
        MutableStateFlow { _, _ -> emptyList() }



    internal val vitalWarningCallback: MutableStateFlow<(suspend (String, VitalType) -> VitalWarning?)> =
        MutableStateFlow { _, _ -> null }



    internal val positioningsCallback: MutableStateFlow<(suspend (String) -> List<Positioning>)> =
        MutableStateFlow { _ -> emptyList() }



    internal val fluidIntakeCallback: MutableStateFlow<(suspend (String) -> FluidIntake?)> =
        MutableStateFlow { _ -> null }



    internal val bodyHeightCallback: MutableStateFlow<(suspend (String) -> Double?)> =
        MutableStateFlow { _ -> null }



    internal val fixationTypeConfigsCallback: MutableStateFlow<suspend (String) -> List<FixationTypeConfig>> =
        MutableStateFlow { _ -> emptyList() }


    /**
     * The validation and on-submit validation callbacks live in separate flows, so setting one
     * leaves the other at its default of returning null.
     */
    internal val validationCallback: MutableStateFlow<suspend (DaldaroResult) -> String?> =
        MutableStateFlow { _ -> null }


    internal val validationOnSubmitCallback: MutableStateFlow<suspend (DaldaroResult) -> String?> =
        MutableStateFlow { _ -> null }


    /**
     * Unlike the other callbacks, this default has no empty fallback: calling it before a callback
     * is set throws IllegalStateException through error().
     */
    internal val getSisConfigForResident: MutableStateFlow<suspend (residentId: String) -> SisConfig> =
        MutableStateFlow { _ -> error("getSisConfigForResident not set") }


    /**
     * The flow itself is nullable, so null means no assessments provider has been registered, and
     * readers must check for null before calling it.
     */
    internal val getAssessmentsCallback: MutableStateFlow<(suspend (residentId: String, assessmentTypes: List<String>) -> Map<String, AssessmentFormCreationCommand>)?> =
        MutableStateFlow(null)



    override fun setConfiguration(configuration: DaldaroConfiguration) {
        // The new value replaces the previous one. StateFlow compares values with equals, so
        // setting a configuration equal to the current one emits nothing to collectors.
        this.configuration.value = configuration
    }

    /**
     * The two-argument lambda stored here discards the identifiers and calls the one-argument
     * callback, so readers can always call formConfigCallback the same way.
     */
    override fun setGetFormConfigForResidentCallback(
        callback: suspend (residentId: String) -> SeniorCareFormConfig?
    ) {
        // The requested form types are ignored by this single-argument callback.
        formConfigCallback.value = { residentId, _ -> callback(residentId) }
    }

    override fun setGetFormConfigForResidentAndFormTypes(
        callback: suspend (residentId: String, identifiers: List<SeniorCareFormTypeIdentifier>) -> SeniorCareFormConfig?
    ) {
        // Writes the same flow as setGetFormConfigForResidentCallback, replacing any
        // single-argument callback set earlier, and the reverse holds too.
        formConfigCallback.value = callback
    }

    override fun setGetWoundsForResidentCallback(callback: suspend (residentId: String) -> List<Wound>) {
        woundCallback.value = callback
    }

    override fun setGetPositioningsForResidentCallback(callback: suspend (residentId: String) -> List<Positioning>) {
        positioningsCallback.value = callback
    }

    override fun setGetMeasuresForResidentCallback(callback: suspend (residentId: String) -> List<DaldaroMeasure>) {
        measureCallback.value = callback
    }

    override fun setGetVitalsOfTypeForResidentCallback(callback: suspend (residentId: String, vitalType: VitalType) -> List<VitalEntry>) {
        vitalsCallback.value = callback
    }

    /**
     * The vital warning, fluid intake and body height callbacks may answer null.
     */
    override fun setGetVitalWarningOfTypeForResidentCallback(callback: suspend (residentId: String, vitalType: VitalType) -> VitalWarning?) {
        vitalWarningCallback.value = callback
    }

    override fun setGetFluidIntakeForResidentCallback(callback: suspend (residentId: String) -> FluidIntake?) {
        fluidIntakeCallback.value = callback
    }

    override fun setGetBodyHeightForResidentCallback(callback: suspend (residentId: String) -> Double?) {
        bodyHeightCallback.value = callback
    }

    override fun setGetFixationTypeConfigsForResidentCallback(callback: suspend (residentId: String) -> List<FixationTypeConfig>) {
        fixationTypeConfigsCallback.value = callback
    }

    override fun setValidationCallback(callback: suspend (DaldaroResult) -> String?) {
        validationCallback.value = callback
    }

    override fun setValidationOnSubmitCallback(callback: suspend (DaldaroResult) -> String?) {
        validationOnSubmitCallback.value = callback
    }

    override fun setGetSisConfigForResidentCallback(callback: suspend (residentId: String) -> SisConfig) {
        getSisConfigForResident.value = callback
    }

    override fun setGetAssessmentsCallback(callback: suspend (residentId: String, assessmentTypes: List<String>) -> Map<String, AssessmentFormCreationCommand>) {
        // After this call the nullable assessments flow holds a lambda, so a reader's null check
        // passes from then on.
        getAssessmentsCallback.value = callback
    }

}
