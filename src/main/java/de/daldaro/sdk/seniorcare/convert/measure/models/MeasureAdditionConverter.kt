/*
 * Turns each SDK measure addition into the core config form that MeasureConverter puts into
 * MeasureConfig.forms. Payloads other than assessment, wound and fixation are copied field by
 * field into the matching core form. The dosage plan, its entries and the group offerings are
 * rebuilt as core nested types, with list order kept. The three collaborators default to fresh
 * instances, so callers usually build this class with no arguments. toCore changes no state
 * between calls.
 */
package de.daldaro.sdk.seniorcare.convert.measure.models

import de.daldaro.core.shared.forms.seniorcare.datamodel.MeasureConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.MeasureConfig.MeasureConfigForm
import de.daldaro.core.shared.forms.seniorcare.datamodel.Vital
import de.daldaro.sdk.api.seniorcare.datamodel.measure.DaldaroMeasure
import de.daldaro.sdk.api.seniorcare.datamodel.measure.DaldaroMeasure.Addition
import de.daldaro.sdk.seniorcare.convert.assessment.AssessmentConverter
import de.daldaro.sdk.seniorcare.convert.fixation.FixationConverter
import de.daldaro.sdk.seniorcare.convert.wound.WoundConverter

/**
 * Maps the public SDK [DaldaroMeasure.Addition] to the *core* shared
 * [MeasureConfig.MeasureConfigForm].
 *
 * Each addition is forwarded to the matching core config-form sub-type; assessment, wound and
 * fixation payloads are converted by their dedicated converters.
 */
internal class MeasureAdditionConverter(
    private val assessment: AssessmentConverter = AssessmentConverter(),
    private val wound: WoundConverter = WoundConverter(),
    private val fixation: FixationConverter = FixationConverter(),
) {
    /**
     * Exhaustive over Addition with no fallback, so a new SDK addition fails to compile until it
     * is mapped here. Data-free additions map to singleton forms. FluidIntake and Urination
     * amounts are passed on as milliliters. The incontinence product is passed on as is.
     * Nutrition variant 1 becomes the Vivendi form and variant 2 the MediFox DAN form.
     * ExcretionAddition becomes the data-free MediFox DAN excretion form. The dosage plan's unit
     * is passed on as is.
     */
    fun toCore(addition: Addition): MeasureConfigForm =
        when (addition) {
            // Additions without data are compared by equality rather than by type and return an
            // existing form object. Additions that carry data use is-checks, which smart-cast them
            // so their fields can be read, and each of those builds a new form instance.
            Addition.CareReportAddition -> MeasureConfigForm.CareReportMeasureConfigForm
            is Addition.AssessmentAddition -> MeasureConfigForm.AssessmentMeasureConfigForm(
                assessment.toCore(addition.assessment),
            )
            // The vital-sign additions from here down carry no values, so nothing from the
            // addition reaches the core form.
            Addition.BloodPressureAddition -> MeasureConfigForm.BloodPressureMeasureConfigForm
            Addition.BloodSugarAddition -> MeasureConfigForm.BloodSugarMeasureConfigForm
            Addition.BodyHeightAddition -> MeasureConfigForm.BodyHeightMeasureConfigForm
            Addition.BodyWeightAddition -> MeasureConfigForm.BodyWeightMeasureConfigForm
            Addition.BreathingFrequencyAddition -> MeasureConfigForm.BreathingFrequencyMeasureConfigForm
            is Addition.FixationAddition -> MeasureConfigForm.FixationMeasureConfigForm(
                fixationTypeId = addition.fixationTypeId,
                actionType = fixation.toCore(addition.actionType),
            )
            is Addition.FluidIntakeAddition -> MeasureConfigForm.FluidIntakeMeasureConfigForm(
                amount = addition.amount,
                fluidType = addition.fluidType,
            )
            is Addition.HygieneAddition -> MeasureConfigForm.HygieneMeasureConfigForm(
                category = addition.category,
            )
            is Addition.IncontinenceAddition -> MeasureConfigForm.IncontinenceMeasureConfigForm(
                product = addition.product,
            )
            is Addition.MedicamentAddition -> MeasureConfigForm.MedicamentMeasureConfigForm(
                dosagePlan = MeasureConfigForm.MedicamentMeasureConfigForm.DosagePlan(
                    addition.dosagePlan.residentId,
                    addition.dosagePlan.medicamentName,
                    addition.dosagePlan.medicationUnit,
                    when (addition.dosagePlan.vitalType) {
                        // This when is an argument expression and has a single branch, so
                        // BLOOD_SUGAR covers every VitalType constant. Adding another SDK vital
                        // type stops compilation until it is mapped here. The dosage plan and
                        // entries that follow are built by position, so the order of arguments
                        // must match the core constructors.
                        Addition.MedicamentAddition.DosagePlan.VitalType.BLOOD_SUGAR -> Vital.BLOOD_SUGAR
                    },
                    addition.dosagePlan.entries.map { entry ->
                        MeasureConfigForm.MedicamentMeasureConfigForm.DosagePlan.Entry(
                            entry.id,
                            entry.above,
                            entry.belowOrEqual,
                            entry.amount,
                            entry.timeFrameId,
                        )
                    },
                ),
                timeFrameId = addition.timeFrameId,
            )
            // Oxygen saturation, pulse and temperature follow the same pattern as the vitals
            // above: a fixed core form with no data copied.
            Addition.OxygenSaturationAddition -> MeasureConfigForm.OxygenSaturationMeasureConfigForm
            // Pain always maps to VivendiPainMeasureConfigForm, so here the form is fixed rather
            // than picked by data. Nutrition, by contrast, picks its form by variant.
            Addition.PainAddition -> MeasureConfigForm.VivendiPainMeasureConfigForm
            is Addition.PositioningAddition -> MeasureConfigForm.PositioningMeasureConfigForm(
                positioningType = addition.positioningType,
            )
            Addition.PulseAddition -> MeasureConfigForm.PulseMeasureConfigForm
            // TemperatureMeasureConfigForm is the last data-free mapping before the additions that
            // carry data again.
            Addition.TemperatureAddition -> MeasureConfigForm.TemperatureMeasureConfigForm
            is Addition.UrinationAddition -> MeasureConfigForm.UrinationMeasureConfigForm(
                amount = addition.amount,
                fluidType = addition.fluidType,
            )
            is Addition.NutritionAdditionVariant1 ->
                MeasureConfigForm.VivendiNutritionMeasureConfigForm(
                    nutritionType = addition.nutritionType,
                    unit = addition.unit,
                    amount = addition.amount,
                    description = addition.description,
                )
            is Addition.NutritionAdditionVariant2 ->
                MeasureConfigForm.MedifoxDanNutritionMeasureConfigForm(
                    mealType = addition.mealType,
                    offeredEnergyContent = addition.offeredEnergyContent,
                )
            is Addition.WoundAddition -> MeasureConfigForm.WoundMeasureConfigForm(
                wound = wound.toCore(addition.wound),
            )
            is Addition.GroupOffering -> MeasureConfigForm.GroupOfferingConfigForm(
                participantIds = addition.participantIds,
                offerings = addition.offerings.map { offering ->
                    MeasureConfigForm.GroupOfferingConfigForm.Offering(
                        id = offering.id,
                        name = offering.name,
                    )
                },
                isGroupCareReportRequired = addition.isGroupCareReportRequired,
                isCommentForNotAttendingRequired = addition.isCommentForNotAttendingRequired,
                isCommentForAdditionalRequired = addition.isCommentForAdditionalRequired,
            )
            is Addition.ExcretionAddition -> MeasureConfigForm.MedifoxDanExcretionMeasureConfigForm
        }
}
