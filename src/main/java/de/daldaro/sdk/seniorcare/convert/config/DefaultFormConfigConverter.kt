/*
 * Converts senior-care form configuration between the public SDK model and the core model, in both
 * directions. toCore sends each SDK section through a per-section converter (slot, vital, simple,
 * nutrition/pain, action, assessment, time frame), builds several sections inline, and mixes in
 * values from the device-properties manager and the grammar-correction feature manager. toSdk maps
 * a smaller set of core sections back. By default the vital, simple and nutritionPain converters
 * all share the one slot converter made at construction. Device properties and the grammar flag
 * are read again on every toCore call, so a change to them affects the next conversion.
 */
package de.daldaro.sdk.seniorcare.convert.config

import de.daldaro.core.shared.deviceproperties.DevicePropertiesManager
import de.daldaro.core.shared.deviceproperties.getBooleanDeviceProperty
import de.daldaro.core.shared.deviceproperties.getStringDevicePropertyOrNull
import de.daldaro.core.shared.forms.grammarcorrection.GrammarCorrectionFeatureManager
import de.daldaro.core.shared.forms.seniorcare.datamodel.AssessmentConfig
import de.daldaro.sdk.api.seniorcare.datamodel.formconfig.SeniorCareFormConfig
import de.daldaro.sdk.seniorcare.MedifoxDanExcretionFormFillingStrategyDeviceProperty
import de.daldaro.sdk.seniorcare.convert.assessment.AssessmentConverter
import de.daldaro.sdk.seniorcare.convert.config.models.ActionConfigConverter
import de.daldaro.sdk.seniorcare.convert.config.models.NutritionPainConfigConverter
import de.daldaro.sdk.seniorcare.convert.config.models.SimpleConfigConverter
import de.daldaro.sdk.seniorcare.convert.config.models.SlotConfigConverter
import de.daldaro.sdk.seniorcare.convert.config.models.VitalConfigConverter
import de.daldaro.sdk.seniorcare.convert.timeframe.TimeFrameConverter
import kotlinx.serialization.json.Json
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig as CoreSeniorCareFormConfig

/**
 * Kotlin evaluates default arguments in parameter order, so the default slot converter exists
 * before vital, simple and nutritionPain are built and is handed to each of them. A caller who
 * passes its own slot therefore also changes what those three defaults receive, unless it passes
 * them explicitly as well.
 */
internal class DefaultFormConfigConverter(
    private val deviceProperties: DevicePropertiesManager,
    private val grammarCorrection: GrammarCorrectionFeatureManager,
    private val slot: SlotConfigConverter = SlotConfigConverter(),
    private val vital: VitalConfigConverter = VitalConfigConverter(slot),
    private val simple: SimpleConfigConverter = SimpleConfigConverter(slot),
    private val nutritionPain: NutritionPainConfigConverter = NutritionPainConfigConverter(slot),
    private val action: ActionConfigConverter = ActionConfigConverter(),
    private val assessment: AssessmentConverter = AssessmentConverter(),
    private val timeFrame: TimeFrameConverter = TimeFrameConverter(),
) : FormConfigConverter {
    /**
     * Read on each call, with false when the property is absent. The result reaches
     * Assessment.useLlmForFilling only when the SDK config has an assessment section.
     */
    private fun useLlmForAssessmentFormFilling(): Boolean =
        deviceProperties.getBooleanDeviceProperty(
            "LLM_ASSESSMENT_FORM_FILLING_ENABLED",
            defaultValue = false,
        )

    /**
     * A section that is null in the SDK config stays null in core. careReport, note and action are
     * always built. The measure guards and note.isPublicNotesEnabled are fixed here, not taken
     * from the SDK config.
     */
    override suspend fun toCore(
        sdkConfig: SeniorCareFormConfig,
    ): CoreSeniorCareFormConfig {
        // Decided once per call and used only for the care report: an enabled feature gives
        // REMOTE_V2, otherwise DISABLED.
        val grammarCorrectionStrategy = if (grammarCorrection.isGrammarCorrectionEnabled()) {
            CoreSeniorCareFormConfig.CareReport.GrammarCorrectionStrategy.REMOTE_V2
        } else {
            CoreSeniorCareFormConfig.CareReport.GrammarCorrectionStrategy.DISABLED
        }
        // Computed even when sdkConfig.measure is null, but only the measure section uses it. The
        // property defaults to false, so a device without it gets SIMILARITY.
        val measureMatchingStrategy = if (deviceProperties.getBooleanDeviceProperty(
                "SDK_SENIOR_CARE_MEASURE_SPEECH_USE_CONTEXTUAL_CLASSIFIER",
                defaultValue = false,
            )
        ) {
            CoreSeniorCareFormConfig.Measure.MeasureMatchingStrategy.CONTEXTUAL_CLASSIFIER
        } else {
            CoreSeniorCareFormConfig.Measure.MeasureMatchingStrategy.SIMILARITY
        }
        // The measure, assessment, excretion and follow-up sections are built inline here instead
        // of through a sub-converter. Each measure time frame is converted one by one, in list
        // order. In the excretion section the urination amount slot is converted with zero decimal
        // places, while its other slots use the slot converter's default. The SDK's excretion
        // field feeds the core medifoxDanExcretion field.
        return CoreSeniorCareFormConfig(
            careReport = simple.toCore(
                sdkConfigCareReport = sdkConfig.careReport,
                grammarCorrectionStrategy = grammarCorrectionStrategy,
            ),
            bloodPressure = sdkConfig.bloodPressure?.let { vital.toCore(it) },
            fluidIntake = sdkConfig.fluidIntake?.let { simple.toCore(it) },
            // Always left unset
            woundCreation = null,
            woundDevelopment = sdkConfig.woundDevelopment?.let { simple.toCore(it) },
            bloodSugar = sdkConfig.bloodSugar?.let { vital.toCore(it) },
            temperature = sdkConfig.temperature?.let { vital.toCore(it) },
            bodyHeight = sdkConfig.bodyHeight?.let { vital.toCore(it) },
            bodyWeight = sdkConfig.bodyWeight?.let { vital.toCore(it) },
            urination = sdkConfig.urination?.let { simple.toCore(it) },
            breathingFrequency = sdkConfig.breathingFrequency?.let { vital.toCore(it) },
            positioning = sdkConfig.positioning?.let { simple.toCore(it) },
            hygiene = sdkConfig.hygiene?.let { simple.toCore(it) },
            oxygenSaturation = sdkConfig.oxygenSaturation?.let { vital.toCore(it) },
            incontinence = sdkConfig.incontinence?.let { simple.toCore(it) },
            nutrition = sdkConfig.nutrition?.let { nutritionPain.toCore(it) },
            pain = sdkConfig.pain?.let { nutritionPain.toCore(it) },
            // Always left unset
            fingertest = null,
            pulse = sdkConfig.pulse?.let { vital.toCore(it) },
            fixation = sdkConfig.fixation?.let { simple.toCore(it) },
            note = CoreSeniorCareFormConfig.Note(
                isEnabled = sdkConfig.note.isEnabled,
                isResidentRequired = sdkConfig.note.isResidentRequired,
                isPublicNotesEnabled = false,
            ),
            measure = sdkConfig.measure?.let { measure ->
                CoreSeniorCareFormConfig.Measure(
                    timeFrames = measure.timeFrames.map { timeFrameConfig ->
                        timeFrame.toCore(timeFrameConfig)
                    },
                    measureMatchingStrategy = measureMatchingStrategy,
                    isMeasureSpeechGuardEnabled = false,
                    isAsNeededMedicationGuardEnabled = false,
                    isMeasureActionModelFillingEnabled = false,
                    isPostponementRemarkEnabled = measure.isPostponementCareReportEnabled,
                    postponementDateTime = slot.toCore(measure.postponementDateTime),
                    areMeasureDurationsEnabled = false,
                )
            },
            action = action.toCore(sdkConfig.simpleIntent),
            assessment = sdkConfig.assessment?.let { assessmentConfig ->
                CoreSeniorCareFormConfig.Assessment(
                    isStandaloneMatchingEnabled = true,
                    assessmentConfigs = assessmentConfig.assessments.map { assessment.toCore(it) },
                    isCompleteAssessmentEnabled = false,
                    useLlmForFilling = useLlmForAssessmentFormFilling(),
                )
            },
            absence = sdkConfig.absence?.let { simple.toCore(it) },
            medifoxDanExcretion = sdkConfig.excretion?.let { config ->
                CoreSeniorCareFormConfig.MedifoxDanExcretion(
                    incontinenceProduct = slot.toCore(config.incontinenceProduct),
                    incontinencePadCondition = slot.toCore(config.incontinencePadCondition),
                    urinationAmount = slot.toCore(config.urinationAmount, decimalPlaces = 0),
                    documentedAt = slot.toCore(config.documentedAt),
                    fillingStrategy = deviceProperties.getStringDevicePropertyOrNull(
                        "MEDIFOX_DAN_EXCRETION_FORM_FILLING_STRATEGY",
                    ).let { value ->
                        if (value != null) {
                            // The filling strategy is stored as a JSON string in a device property
                            // and decoded into the SDK enum. The decoded value, or the fallback,
                            // is then mapped to the core strategy by toCoreFillingStrategy.
                            try {
                                // If decoding throws, the catch below replaces the result, so a
                                // malformed property never stops the whole conversion.
                                Json.decodeFromString(
                                    MedifoxDanExcretionFormFillingStrategyDeviceProperty.serializer(),
                                    value,
                                )
                            } catch (_: Exception) {
                                // Any exception from decoding, for example a value the serializer
                                // does not recognise, ends up as HOSTED.
                                MedifoxDanExcretionFormFillingStrategyDeviceProperty.HOSTED
                            }
                        } else {
                            // A device without the property gets the same HOSTED strategy as one
                            // holding an undecodable value.
                            MedifoxDanExcretionFormFillingStrategyDeviceProperty.HOSTED
                        }
                    }.toCoreFillingStrategy(),
                )
            },
            followUpAction = sdkConfig.followUpAction?.let { config ->
                CoreSeniorCareFormConfig.FollowUpAction(
                    careReportActions = config.careReportActions.mapValues { (_, actions) ->
                        actions.map { action ->
                            when (action) {
                                is SeniorCareFormConfig.FollowUpAction.Action.Assessment -> {
                                    // The when has a single branch, so each SDK follow-up action
                                    // becomes a core assessment action whose id wraps
                                    // assessmentConfigId in AssessmentConfig.Id. mapValues keeps
                                    // every care-report key unchanged, and map keeps the order of
                                    // actions within each list.
                                    CoreSeniorCareFormConfig.FollowUpAction.Action.Assessment(
                                        assessmentId = AssessmentConfig.Id(action.assessmentConfigId),
                                    )
                                }
                            }
                        }
                    },
                )
            },
            // Always left unset
            measurePlanning = null,
            adlGGForms = null,
        )
    }

    /**
     * Maps back only the care report and the sections handled by the simple, vital and
     * nutritionPain converters. Note, measure, simpleIntent/action, assessment, excretion and
     * followUpAction are not passed, so those parts of a core config do not carry over into the
     * result. A section that is null in core stays null in the SDK. Unlike toCore, this function
     * is not suspend and reads no device properties.
     */
    override fun toSdk(
        coreConfig: CoreSeniorCareFormConfig,
    ): SeniorCareFormConfig = SeniorCareFormConfig(
        careReport = simple.toSdk(coreConfig.careReport),
        bloodPressure = coreConfig.bloodPressure?.let { vital.toSdk(it) },
        fluidIntake = coreConfig.fluidIntake?.let { simple.toSdk(it) },
        woundDevelopment = coreConfig.woundDevelopment?.let { simple.toSdk(it) },
        bloodSugar = coreConfig.bloodSugar?.let { vital.toSdk(it) },
        temperature = coreConfig.temperature?.let { vital.toSdk(it) },
        bodyHeight = coreConfig.bodyHeight?.let { vital.toSdk(it) },
        bodyWeight = coreConfig.bodyWeight?.let { vital.toSdk(it) },
        urination = coreConfig.urination?.let { simple.toSdk(it) },
        breathingFrequency = coreConfig.breathingFrequency?.let { vital.toSdk(it) },
        positioning = coreConfig.positioning?.let { simple.toSdk(it) },
        hygiene = coreConfig.hygiene?.let { simple.toSdk(it) },
        oxygenSaturation = coreConfig.oxygenSaturation?.let { vital.toSdk(it) },
        incontinence = coreConfig.incontinence?.let { simple.toSdk(it) },
        nutrition = coreConfig.nutrition?.let { nutritionPain.toSdk(it) },
        pain = coreConfig.pain?.let { nutritionPain.toSdk(it) },
        pulse = coreConfig.pulse?.let { vital.toSdk(it) },
        fixation = coreConfig.fixation?.let { simple.toSdk(it) },
        absence = coreConfig.absence?.let { simple.toSdk(it) },
    )
}
