/*
 * Declares how a host hands the SDK a DaldaroConfiguration and registers suspend callbacks for
 * validation messages and for data lookups keyed by String arguments. Each setter takes one
 * function and returns nothing. The interface holds no state itself, and apart from the SIS note
 * below it fixes no order of calls. Being suspend, each callback can suspend while it fetches its
 * answer.
 */
package de.daldaro.sdk.api.seniorcare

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

/**
 * Configuration manager for Daldaro SDK.
 */
interface DaldaroConfigurationManager {

    // -------------------------------
    // Core configuration
    // -------------------------------

    fun setConfiguration(configuration: DaldaroConfiguration)

    // -------------------------------
    // Validation callbacks
    // -------------------------------

    /**
     * Registers a callback for validation.
     */
    fun setValidationCallback(
        callback: suspend (DaldaroResult) -> String?,
    )

    /**
     * Registers a callback for validation on submit.
     */
    fun setValidationOnSubmitCallback(
        callback: suspend (DaldaroResult) -> String?,
    )

    // -------------------------------
    // Data accessors
    // -------------------------------

    fun setGetFormConfigForResidentAndFormTypes(
        callback: suspend (String, List<SeniorCareFormTypeIdentifier>) -> SeniorCareFormConfig?,
    )

    /**
     * Takes only the String, unlike the setter above that also receives form type identifiers; a
     * null result is allowed by the type.
     */
    fun setGetFormConfigForResidentCallback(
        callback: suspend (String) -> SeniorCareFormConfig?,
    )

    /**
     * The Double? type lets the callback answer null when it has no height; no unit is fixed here.
     */
    fun setGetBodyHeightForResidentCallback(
        callback: suspend (String) -> Double?,
    )

    /**
     * The list type is non-null, so a callback with nothing to report returns an empty list rather
     * than null.
     */
    fun setGetFixationTypeConfigsForResidentCallback(
        callback: suspend (String) -> List<FixationTypeConfig>,
    )

    /**
     * Same contract as the fixation callback: one String in, a non-null List of DaldaroMeasure
     * out.
     */
    fun setGetMeasuresForResidentCallback(
        callback: suspend (String) -> List<DaldaroMeasure>,
    )

    /**
     * Like the measures callback, it must answer a list, possibly empty.
     */
    fun setGetWoundsForResidentCallback(
        callback: suspend (String) -> List<Wound>,
    )

    // -------------------------------
    // Vitals
    // -------------------------------

    fun setGetVitalsOfTypeForResidentCallback(
        callback: suspend (String, VitalType) -> List<VitalEntry>,
    )

    /**
     * Takes the same arguments as the vitals callback above but answers at most one VitalWarning,
     * or null.
     */
    fun setGetVitalWarningOfTypeForResidentCallback(
        callback: suspend (String, VitalType) -> VitalWarning?,
    )

    // -------------------------------
    // Assessments and further resident data
    // -------------------------------

    fun setGetAssessmentsCallback(
        callback: suspend (String, List<String>) -> Map<String, AssessmentFormCreationCommand>,
    )

    /**
     * Nullable result, unlike the list-returning callbacks.
     */
    fun setGetFluidIntakeForResidentCallback(
        callback: suspend (String) -> FluidIntake?,
    )

    /**
     * The callback must answer a SisConfig; until one is set, reading the SIS config fails.
     */
    fun setGetSisConfigForResidentCallback(
        callback: suspend (String) -> SisConfig,
    )

    /**
     * Non-null List result, so an empty list is the way to answer nothing.
     */
    fun setGetPositioningsForResidentCallback(
        callback: suspend (String) -> List<Positioning>,
    )
}
