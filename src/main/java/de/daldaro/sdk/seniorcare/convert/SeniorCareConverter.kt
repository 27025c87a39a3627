/*
 * Declares the conversion contract between the SDK's public API models and the core datamodel, and
 * the type aliases both sides need. Methods named with ToCore map SDK values into core types, and
 * those with ToApi or no suffix map core values out to the SDK. No parameter or return type is
 * nullable, so each call takes a present value and yields its counterpart. The aliases are
 * internal, so they are visible only inside this module.
 */
package de.daldaro.sdk.seniorcare.convert

import de.daldaro.core.mobile.seniorcare.sis.formai.SISFormConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.FixationTypeConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.FluidIntake
import de.daldaro.core.shared.forms.seniorcare.datamodel.MeasureConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.Positioning
import de.daldaro.core.shared.forms.seniorcare.datamodel.Resident
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormTypeIdentifier
import de.daldaro.core.shared.forms.seniorcare.datamodel.Vital
import de.daldaro.core.shared.forms.seniorcare.datamodel.WoundConfig
import de.daldaro.sdk.api.seniorcare.datamodel.SeniorCareForm
import de.daldaro.sdk.api.seniorcare.datamodel.DaldaroResident
import de.daldaro.sdk.api.seniorcare.datamodel.assessment.AssessmentFormCreationCommand
import de.daldaro.sdk.api.seniorcare.datamodel.formconfig.SeniorCareFormConfig
import de.daldaro.sdk.api.seniorcare.datamodel.measure.DaldaroMeasure
import de.daldaro.sdk.api.seniorcare.datamodel.sis.SisConfig
import de.daldaro.sdk.api.seniorcare.datamodel.sis.Status
import de.daldaro.sdk.api.seniorcare.datamodel.vital.VitalType

// typealiasing util for better naming
internal typealias DaldaroPositioning = de.daldaro.sdk.api.seniorcare.datamodel.positioning.Positioning
/**
 * Daldaro-prefixed aliases name SDK API types and Core-prefixed aliases name core datamodel types,
 * since both sides share simple names.
 */
internal typealias DaldaroFluidIntake = de.daldaro.sdk.api.seniorcare.datamodel.fluidintake.FluidIntake
internal typealias DaldaroFixationTypeConfig = de.daldaro.sdk.api.seniorcare.datamodel.fixation.FixationTypeConfig

internal typealias DaldaroVitalWarningModel = de.daldaro.sdk.api.seniorcare.datamodel.vital.VitalWarning
/**
 * Core and SDK vital types both use the simple names VitalWarning and VitalEntry, so each needs
 * its own alias.
 */
internal typealias CoreVitalWarning = de.daldaro.core.shared.forms.seniorcare.datamodel.VitalWarning
internal typealias CoreVitalEntry = de.daldaro.core.shared.forms.seniorcare.datamodel.VitalEntry
internal typealias DaldaroVitalEntryModel = de.daldaro.sdk.api.seniorcare.datamodel.vital.VitalEntry
internal typealias DaldaroWoundModel = de.daldaro.sdk.api.seniorcare.datamodel.wound.Wound
/**
 * Points to a type nested in AssessmentFormLogic, so the alias name differs from the simple name
 * of its target.
 */
internal typealias CoreAssessmentCreationCommandForm = de.daldaro.core.shared.forms.seniorcare.logic.AssessmentFormLogic.AssessmentFormCreationCommand

/**
 * Needed because the SDK SeniorCareFormConfig and SeniorCareForm are imported here by their simple
 * names.
 */
internal typealias CoreSeniorCareFormConfig = de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig
internal typealias CoreSeniorCareForm = de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm

/**
 * Only convertFormConfigToCore suspends; every other conversion runs synchronously.
 */
internal interface SeniorCareConverter {
    suspend fun convertFormConfigToCore(config: SeniorCareFormConfig): CoreSeniorCareFormConfig
    fun convertFormConfig(config: CoreSeniorCareFormConfig): SeniorCareFormConfig
    fun convertSisStatusToApi(status: SISFormConfig.SISEntry.Status): Status
    fun convertSisConfigToCore(config: SisConfig): SISFormConfig
    fun convertForm(form: CoreSeniorCareForm): SeniorCareForm
    fun convertAssessmentCreationCommandToCore(command: AssessmentFormCreationCommand): CoreAssessmentCreationCommandForm
    fun convertResidentToCore(resident: DaldaroResident): Resident
    /**
     * Maps a whole list in one call and uses a fully qualified SDK type, since the core identifier
     * holds the simple name.
     */
    fun convertFormTypeIdentifiers(ids: List<SeniorCareFormTypeIdentifier>): List<de.daldaro.sdk.api.seniorcare.datamodel.SeniorCareFormTypeIdentifier>
    fun convertPositioningToCore(positioning: DaldaroPositioning): Positioning
    fun convertFluidIntakeToCore(fluidIntake: DaldaroFluidIntake): FluidIntake
    fun convertVitalTypeToApi(vital: Vital): VitalType
    fun convertVitalEntryToCore(vitalEntry: DaldaroVitalEntryModel): CoreVitalEntry
    fun convertVitalWarningToCore(vitalWarning: DaldaroVitalWarningModel): CoreVitalWarning
    fun convertMeasureToCore(measure: DaldaroMeasure): MeasureConfig
    fun convertWoundToCore(wound: DaldaroWoundModel): WoundConfig
    fun convertFixationToCore(fixationTypeConfig: DaldaroFixationTypeConfig): FixationTypeConfig
}
