package de.daldaro.sdk.api.seniorcare

import kotlinx.serialization.Serializable

/**
 * With kotlinx.serialization, a property that has a default value is optional when decoding. Input
 * without a "forms" key therefore decodes to Forms(). Forms needs a serializer of its own for this
 * class to be serializable. With the default Json settings, a forms value equal to its default is
 * left out when encoding.
 */
@Serializable
public data class SeniorCareNamingConfig(
    val forms: Forms = Forms(),
) {
    public companion object {
        /**
         * Holds the value a no-argument constructor call produces. Because it is a val on the
         * companion, it is created once and the same instance is shared by every caller.
         */
        public val default: SeniorCareNamingConfig = SeniorCareNamingConfig()
    }

    // Maps the SDK naming config onto the core naming config; forms the SDK does not expose keep the core defaults.
    internal fun toCoreNamingConfig(): de.daldaro.core.shared.seniorcare.SeniorCareNamingConfig {
        val forms =
            de.daldaro.core.shared.seniorcare.SeniorCareNamingConfig.Forms(
                careReport =
                    de.daldaro.core.shared.seniorcare.SeniorCareNamingConfig.Forms.CareReport(
                        title = forms.careReport.title,
                        category = forms.careReport.category,
                        categories = forms.careReport.categories,
                        importantForShiftTransition = forms.careReport.isImportantForShiftTransition,
                        importantForEmergency = forms.careReport.isImportantForEmergency,
                        documentedAt = forms.careReport.documentedAt,
                    ),
                measure =
                    de.daldaro.core.shared.seniorcare.SeniorCareNamingConfig.Forms.Measure(
                        duration = forms.measure.duration,
                        deviationReport = forms.measure.deviationReport,
                        postponedTo = forms.measure.postponedTo,
                    ),
                note =
                    de.daldaro.core.shared.seniorcare.SeniorCareNamingConfig.Forms.Note(
                        title = forms.note.title,
                    ),
                fluidIntake =
                    de.daldaro.core.shared.seniorcare.SeniorCareNamingConfig.Forms.FluidIntake(
                        title = forms.fluidIntake.title,
                        amount = forms.fluidIntake.amount,
                        fluidType = forms.fluidIntake.fluidType,
                        mealType = forms.fluidIntake.mealType,
                        rejected = forms.fluidIntake.rejected,
                        comment = forms.fluidIntake.comment,
                        documentedAt = forms.fluidIntake.documentedAt,
                    ),
                urination =
                    de.daldaro.core.shared.seniorcare.SeniorCareNamingConfig.Forms.Urination(
                        title = forms.urination.title,
                        amount = forms.urination.amount,
                        fluidType = forms.urination.fluidType,
                        comment = forms.urination.comment,
                        documentedAt = forms.urination.documentedAt,
                    ),
                positioning =
                    de.daldaro.core.shared.seniorcare.SeniorCareNamingConfig.Forms.Positioning(
                        title = forms.positioning.title,
                        positioning = forms.positioning.positioning,
                        tool = forms.positioning.tool,
                        tools = forms.positioning.tools,
                        fingerTest = forms.positioning.fingerTest,
                        bodyRegions = forms.positioning.bodyRegions,
                        comment = forms.positioning.comment,
                        documentedAt = forms.positioning.documentedAt,
                    ),
                fingerTest =
                    de.daldaro.core.shared.seniorcare.SeniorCareNamingConfig.Forms.FingerTest(
                        title = forms.fingerTest.title,
                        result = forms.fingerTest.result,
                        bodyRegions = forms.fingerTest.bodyRegions,
                        comment = forms.fingerTest.comment,
                    ),
                absence =
                    de.daldaro.core.shared.seniorcare.SeniorCareNamingConfig.Forms.Absence(
                        title = forms.absence.title,
                        status = forms.absence.status,
                        startsAt = forms.absence.startsAt,
                        endsAt = forms.absence.endsAt,
                    ),
                groupOffering =
                    de.daldaro.core.shared.seniorcare.SeniorCareNamingConfig.Forms.GroupOffering(
                        title = forms.groupOffering.title,
                        offeringSelection = forms.groupOffering.offeringSelection,
                        participants = forms.groupOffering.participants,
                        groupReport = forms.groupOffering.groupReport,
                    ),
                woundDevelopment =
                    de.daldaro.core.shared.seniorcare.SeniorCareNamingConfig.Forms.WoundDevelopment(
                        title = forms.woundDevelopment.title,
                        dimensions = forms.woundDevelopment.dimensions,
                        width = forms.woundDevelopment.width,
                        length = forms.woundDevelopment.length,
                        depth = forms.woundDevelopment.depth,
                        area = forms.woundDevelopment.area,
                        photos = forms.woundDevelopment.photos,
                        properties = forms.woundDevelopment.properties,
                        comment = forms.woundDevelopment.comment,
                        documentedAt = forms.woundDevelopment.documentedAt,
                    ),
                danPain =
                    de.daldaro.core.shared.seniorcare.SeniorCareNamingConfig.default.forms.danPain,
                vivendiPain =
                    de.daldaro.core.shared.seniorcare.SeniorCareNamingConfig.Forms.VivendiPain(
                        title = forms.pain.title,
                        levelSection = forms.pain.levelSection,
                        levelAtRest = forms.pain.levelAtRest,
                        levelInMotion = forms.pain.levelInMotion,
                        localizationSection = forms.pain.localizationSection,
                        bodyRegions = forms.pain.bodyRegions,
                        bodyLocations = forms.pain.bodyLocations,
                        radiatesTo = forms.pain.radiatesTo,
                        properties = forms.pain.properties,
                        comment = forms.pain.comment,
                    ),
                fixation =
                    de.daldaro.core.shared.seniorcare.SeniorCareNamingConfig.Forms.Fixation(
                        title = forms.fixation.title,
                        fixationType = forms.fixation.fixationType,
                        actionType = forms.fixation.actionType,
                        actionTypeOptions =
                            de.daldaro.core.shared.seniorcare.SeniorCareNamingConfig.Forms.Fixation.ActionTypeOptions(
                                start = forms.fixation.actionTypeOptions.start,
                                check = forms.fixation.actionTypeOptions.check,
                                end = forms.fixation.actionTypeOptions.end,
                            ),
                        comment = forms.fixation.comment,
                        documentedAt = forms.fixation.documentedAt,
                    ),
                incontinence =
                    de.daldaro.core.shared.seniorcare.SeniorCareNamingConfig.Forms.Incontinence(
                        title = forms.incontinence.title,
                        product = forms.incontinence.product,
                        comment = forms.incontinence.comment,
                    ),
                danNutrition =
                    de.daldaro.core.shared.seniorcare.SeniorCareNamingConfig.default.forms.danNutrition,
                vivendiNutrition =
                    de.daldaro.core.shared.seniorcare.SeniorCareNamingConfig.Forms.VivendiNutrition(
                        title = forms.nutritionVariant1.title,
                        percentage = forms.nutritionVariant1.percentage,
                        amount = forms.nutritionVariant1.amount,
                        unit = forms.nutritionVariant1.unit,
                        nutritionType = forms.nutritionVariant1.nutritionType,
                        description = forms.nutritionVariant1.description,
                    ),
                medifoxDanNutrition =
                    de.daldaro.core.shared.seniorcare.SeniorCareNamingConfig.Forms.MedifoxDanNutrition(
                        title = forms.nutritionVariant2.title,
                        mealType = forms.nutritionVariant2.mealType,
                        amount = forms.nutritionVariant2.amount,
                        offeredEnergy = forms.nutritionVariant2.offeredEnergy,
                        consumedEnergy = forms.nutritionVariant2.consumedEnergy,
                        comment = forms.nutritionVariant2.comment,
                        documentedAt = forms.nutritionVariant2.documentedAt,
                    ),
                hygiene =
                    de.daldaro.core.shared.seniorcare.SeniorCareNamingConfig.Forms.Hygiene(
                        title = forms.hygiene.title,
                        hygieneType = forms.hygiene.hygieneType,
                        comment = forms.hygiene.comment,
                        documentedAt = forms.hygiene.documentedAt,
                    ),
                defecation =
                    de.daldaro.core.shared.seniorcare.SeniorCareNamingConfig.Forms.Defecation(
                        title = forms.defecation.title,
                    ),
                vomiting =
                    de.daldaro.core.shared.seniorcare.SeniorCareNamingConfig.Forms.Vomiting(
                        title = forms.vomiting.title,
                    ),
                washing =
                    de.daldaro.core.shared.seniorcare.SeniorCareNamingConfig.Forms.Washing(
                        title = forms.washing.title,
                    ),
                grooming =
                    de.daldaro.core.shared.seniorcare.SeniorCareNamingConfig.Forms.Grooming(
                        title = forms.grooming.title,
                    ),
                chore =
                    de.daldaro.core.shared.seniorcare.SeniorCareNamingConfig.Forms.Chore(
                        title = forms.chore.title,
                    ),
                bloodSugar =
                    de.daldaro.core.shared.seniorcare.SeniorCareNamingConfig.Forms.BloodSugar(
                        title = forms.bloodSugar.title,
                        glucose = forms.bloodSugar.glucose,
                        measurementType = forms.bloodSugar.measurementType,
                        comment = forms.bloodSugar.comment,
                        documentedAt = forms.bloodSugar.documentedAt,
                        importantForShiftTransition = forms.bloodSugar.isImportantForShiftTransition,
                    ),
                bloodPressure =
                    de.daldaro.core.shared.seniorcare.SeniorCareNamingConfig.Forms.BloodPressure(
                        title = forms.bloodPressure.title,
                        systolic = forms.bloodPressure.systolic,
                        diastolic = forms.bloodPressure.diastolic,
                        measurementType = forms.bloodPressure.measurementType,
                        comment = forms.bloodPressure.comment,
                        documentedAt = forms.bloodPressure.documentedAt,
                        importantForShiftTransition = forms.bloodPressure.isImportantForShiftTransition,
                    ),
                temperature =
                    de.daldaro.core.shared.seniorcare.SeniorCareNamingConfig.Forms.Temperature(
                        title = forms.temperature.title,
                        temperature = forms.temperature.temperature,
                        measurementType = forms.temperature.measurementType,
                        comment = forms.temperature.comment,
                        documentedAt = forms.temperature.documentedAt,
                        importantForShiftTransition = forms.temperature.isImportantForShiftTransition,
                    ),
                bodyWeight =
                    de.daldaro.core.shared.seniorcare.SeniorCareNamingConfig.Forms.BodyWeight(
                        title = forms.bodyWeight.title,
                        weight = forms.bodyWeight.weight,
                        bmi = forms.bodyWeight.bmi,
                        measurementType = forms.bodyWeight.measurementType,
                        comment = forms.bodyWeight.comment,
                        documentedAt = forms.bodyWeight.documentedAt,
                        importantForShiftTransition = forms.bodyWeight.isImportantForShiftTransition,
                    ),
                bodyHeight =
                    de.daldaro.core.shared.seniorcare.SeniorCareNamingConfig.Forms.BodyHeight(
                        title = forms.bodyHeight.title,
                        height = forms.bodyHeight.height,
                        measurementType = forms.bodyHeight.measurementType,
                        comment = forms.bodyHeight.comment,
                        documentedAt = forms.bodyHeight.documentedAt,
                        importantForShiftTransition = forms.bodyHeight.isImportantForShiftTransition,
                    ),
                breathingFrequency =
                    de.daldaro.core.shared.seniorcare.SeniorCareNamingConfig.Forms.BreathingFrequency(
                        title = forms.breathingFrequency.title,
                        frequency = forms.breathingFrequency.frequency,
                        measurementType = forms.breathingFrequency.measurementType,
                        comment = forms.breathingFrequency.comment,
                        documentedAt = forms.breathingFrequency.documentedAt,
                        importantForShiftTransition = forms.breathingFrequency.isImportantForShiftTransition,
                    ),
                oxygenSaturation =
                    de.daldaro.core.shared.seniorcare.SeniorCareNamingConfig.Forms.OxygenSaturation(
                        title = forms.oxygenSaturation.title,
                        saturation = forms.oxygenSaturation.saturation,
                        measurementType = forms.oxygenSaturation.measurementType,
                        comment = forms.oxygenSaturation.comment,
                        documentedAt = forms.oxygenSaturation.documentedAt,
                        importantForShiftTransition = forms.oxygenSaturation.isImportantForShiftTransition,
                    ),
                pulse =
                    de.daldaro.core.shared.seniorcare.SeniorCareNamingConfig.Forms.Pulse(
                        title = forms.pulse.title,
                        pulse = forms.pulse.pulse,
                        quality = forms.pulse.quality,
                        rhythm = forms.pulse.rhythm,
                        measurementType = forms.pulse.measurementType,
                        comment = forms.pulse.comment,
                        documentedAt = forms.pulse.documentedAt,
                        importantForShiftTransition = forms.pulse.isImportantForShiftTransition,
                    ),
            )

        // Only forms is passed, so any other parameter of the core constructor takes its default.
        // Each call builds new core objects and nothing is cached, so calling this repeatedly on
        // the same config yields separate instances.
        return de.daldaro.core.shared.seniorcare.SeniorCareNamingConfig(
            forms = forms,
        )
    }
}
