/*
 * Converts senior-care models between the SDK API types and the core datamodel by handing each
 * call to a specialised converter, with no state of its own. Only formConfigConverter must be
 * supplied; every other converter defaults to a new instance. The default measureConverter is
 * built from the same assessment, wound and fixation converters this class uses directly, so
 * replacing one of those also changes how measures are converted unless measureConverter is passed
 * too.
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
import de.daldaro.sdk.seniorcare.convert.assessment.AssessmentConverter
import de.daldaro.sdk.seniorcare.convert.config.FormConfigConverter
import de.daldaro.sdk.seniorcare.convert.fixation.FixationConverter
import de.daldaro.sdk.seniorcare.convert.form.FormResultConverter
import de.daldaro.sdk.seniorcare.convert.identifier.FormTypeIdentifierConverter
import de.daldaro.sdk.seniorcare.convert.measure.MeasureConverter
import de.daldaro.sdk.seniorcare.convert.measure.models.MeasureAdditionConverter
import de.daldaro.sdk.seniorcare.convert.resident.ResidentConverter
import de.daldaro.sdk.seniorcare.convert.sis.SisConverter
import de.daldaro.sdk.seniorcare.convert.vital.VitalConverter
import de.daldaro.sdk.seniorcare.convert.wound.WoundConverter

/**
 * Parameter order matters: the measureConverter default refers to assessmentConverter,
 * woundConverter and fixationConverter, so those must stay declared before it.
 */
internal class DefaultSeniorCareConverter(
    private val formConfigConverter: FormConfigConverter,
    private val formResultConverter: FormResultConverter = FormResultConverter(),
    private val formTypeIdentifierConverter: FormTypeIdentifierConverter = FormTypeIdentifierConverter(),
    private val residentConverter: ResidentConverter = ResidentConverter(),
    private val sisConverter: SisConverter = SisConverter(),
    private val vitalConverter: VitalConverter = VitalConverter(),
    private val assessmentConverter: AssessmentConverter = AssessmentConverter(),
    private val woundConverter: WoundConverter = WoundConverter(),
    private val fixationConverter: FixationConverter = FixationConverter(),
    private val measureConverter: MeasureConverter = MeasureConverter(
        MeasureAdditionConverter(
            assessmentConverter,
            woundConverter,
            fixationConverter,
        ),
    ),
) : SeniorCareConverter {
    /**
     * The only suspending conversion, so callers must run it inside a coroutine; it shares
     * formConfigConverter with the opposite direction below.
     */
    override suspend fun convertFormConfigToCore(config: SeniorCareFormConfig): CoreSeniorCareFormConfig =
        formConfigConverter.toCore(config)

    /**
     * The core-to-SDK direction of the same form config mapping, so changes to one side of
     * formConfigConverter usually need a matching change here.
     */
    override fun convertFormConfig(config: CoreSeniorCareFormConfig): SeniorCareFormConfig =
        formConfigConverter.toSdk(config)

    /**
     * SIS status goes from core to API while SIS config goes the other way, and both use
     * sisConverter.
     */
    override fun convertSisStatusToApi(status: SISFormConfig.SISEntry.Status): Status =
        sisConverter.convertStatusToApi(status)

    override fun convertSisConfigToCore(config: SisConfig): SISFormConfig =
        sisConverter.convertConfigToCore(config)

    /**
     * Finished forms are only converted from core to SDK; nothing here maps them back.
     */
    override fun convertForm(form: CoreSeniorCareForm): SeniorCareForm =
        formResultConverter.convert(form)

    override fun convertAssessmentCreationCommandToCore(command: AssessmentFormCreationCommand): CoreAssessmentCreationCommandForm = assessmentConverter.toCore(command)

    override fun convertResidentToCore(resident: DaldaroResident): Resident = residentConverter.toCore(resident)

    /**
     * The return type is fully qualified because the core SeniorCareFormTypeIdentifier is imported
     * under the same simple name.
     */
    override fun convertFormTypeIdentifiers(
        ids: List<SeniorCareFormTypeIdentifier>,
    ): List<de.daldaro.sdk.api.seniorcare.datamodel.SeniorCareFormTypeIdentifier> = formTypeIdentifierConverter.convert(ids)

    /**
     * vitalConverter has several toCore overloads; the argument's static type picks which one runs
     * here and in the next two core conversions.
     */
    override fun convertPositioningToCore(positioning: DaldaroPositioning): Positioning =
        vitalConverter.toCore(positioning)

    override fun convertFluidIntakeToCore(fluidIntake: DaldaroFluidIntake): FluidIntake =
        vitalConverter.toCore(fluidIntake)

    /**
     * The one vital conversion toward the API, using toApi rather than a toCore overload.
     */
    override fun convertVitalTypeToApi(vital: Vital): VitalType =
        vitalConverter.toApi(vital)

    override fun convertVitalEntryToCore(vitalEntry: DaldaroVitalEntryModel): CoreVitalEntry =
        vitalConverter.toCore(vitalEntry)

    override fun convertVitalWarningToCore(vitalWarning: DaldaroVitalWarningModel): CoreVitalWarning =
        vitalConverter.toCore(vitalWarning)

    /**
     * By default measureConverter reuses the wound and fixation converters used below, so measure
     * additions and standalone wounds or fixations convert the same way.
     */
    override fun convertMeasureToCore(measure: DaldaroMeasure): MeasureConfig =
        measureConverter.toCore(measure)

    override fun convertWoundToCore(wound: DaldaroWoundModel): WoundConfig =
        woundConverter.toCore(wound)

    override fun convertFixationToCore(fixationTypeConfig: DaldaroFixationTypeConfig): FixationTypeConfig =
        fixationConverter.toCore(fixationTypeConfig)
}
