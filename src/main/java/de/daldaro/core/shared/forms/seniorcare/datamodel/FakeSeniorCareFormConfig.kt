/*
 * Builds fixed sample configurations for the senior care forms and combines them into one complete
 * SeniorCareFormConfig named full. Four base slot configs at the top are passed by reference into
 * most of the per-form values, and full references those same form values again, so one instance
 * can sit in several forms at once. Data flows one way: base slot configs feed the form configs,
 * and the form configs plus a few built inline (note, action, assessment, absence) feed full.
 * Properties of a Kotlin object are initialized top to bottom, so each value has to be declared
 * below everything it references.
 */
package de.daldaro.core.shared.forms.seniorcare.datamodel

import de.daldaro.textprocessing.de.UnitDE
import kotlin.time.Duration

/**
 * Fake [SeniorCareFormConfig]s.
 */
object FakeSeniorCareFormConfig {

    /**
     * Shared by nearly every form here, with no past or future limit and no model filling. A change to this value reaches every form that references it. measure builds its own
     * config instead.
     */
    val baseDateTimeSlotConfig = DateTimeSlotConfig(range = DateTimeSlotConfig.Range(past = null, future = null), isModelFillingEnabled = false)
    /**
     * The numeric slot shared by the most forms: range 0.0 to 100.0, optional, one decimal place,
     * with defaultValue left to the constructor default. It feeds all four wound development
     * measures, the vivendi nutrition amount, both medifox dan energy contents, systolic and
     * diastolic blood pressure, glucose, temperature and the medifox dan excretion urination
     * amount. Changing the range or precision here moves the bounds of every one of those slots at
     * once. Forms that need other bounds, such as pulse, body height or body weight, build their
     * own NumberSlotConfig instead.
     */
    val baseNumberSlotConfig = NumberSlotConfig(range = NumberSlotConfig.Range(from = 0.0, to = 100.0), isRequired = false, decimalPlaces = 1)
    /**
     * Empty options, no default id, not required. Forms that reference this start with nothing to
     * choose from.
     */
    val baseSingleDictionarySlotConfig = DictionarySlotConfig.Single(options = emptyMap(), defaultValue = null, isRequired = false)
    /**
     * All four arguments are positional. The first two line up with the options map and the empty
     * list that woundCreation also passes by position, so this multi select starts with no options
     * and an empty second list. The trailing true and 0 bind to whatever parameters follow in
     * declaration order, so reordering the constructor's parameters would silently rebind them.
     * Pain uses this one instance for both bodyRegions and bodyLocations, so those two slots
     * always stay identical.
     */
    val baseMultiDictionarySlotConfig = DictionarySlotConfig.Multi(emptyMap(), emptyList(), true, 0)

    /**
     * Width, length, depth and area all share the 0.0 to 100.0 base range. Lengths are in
     * cm and areas in cm2.
     */
    val woundDevelopment = SeniorCareFormConfig.WoundDevelopment(
        width = baseNumberSlotConfig,
        length = baseNumberSlotConfig,
        depth = baseNumberSlotConfig,
        area = baseNumberSlotConfig,
        widthLengthUnit = UnitDE.Distance.cm,
        areaUnit = UnitDE.Area.cm2,
        documentedAt = baseDateTimeSlotConfig,
        isCommentRequired = false,
        isPropertiesLlmFillingEnabled = false,
    )

    /**
     * The two custom properties differ only in id and requiresFollowUp, so a test gets one
     * property of each kind. The trailing null binds by position to evaluationBy.
     */
    val pain = SeniorCareFormConfig.Pain(
        standaloneMatchingStrategy = SeniorCareFormConfig.StandaloneMatchingStrategy.NONE,
        config = SeniorCareFormConfig.Pain.Config.VivendiPain(
            instrument = SeniorCareFormConfig.Pain.Config.VivendiPain.Instrument.NRS(
                maxIntensity = 10.0,
            ),
            isLevelInMotionEnabled = true,
            bodyRegions = baseMultiDictionarySlotConfig,
            bodyLocations = baseMultiDictionarySlotConfig,
            properties = listOf(
                SeniorCareFormConfig.Pain.Config.VivendiPain.Property(
                    id = SeniorCareFormConfig.Pain.Config.VivendiPain.Property.PropertyId("a"),
                    name = "",
                    options = emptyMap(),
                    isRequired = true,
                    isMultiSelect = false,
                ),
                SeniorCareFormConfig.Pain.Config.VivendiPain.Property(
                    id = SeniorCareFormConfig.Pain.Config.VivendiPain.Property.PropertyId("b"),
                    name = "",
                    options = emptyMap(),
                    isRequired = true,
                    isMultiSelect = true,
                ),
            ),
            null,
        ),
    )

    /**
     * The category slot has no options and no default but is required, so any entries would be added
     * at runtime.
     */
    val careReport = SeniorCareFormConfig.CareReport(
        categories = DictionarySlotConfig.Single(mapOf(), null, true),
        isImportantForShiftTransitionEnabled = true,
        isImportantForEmergencyEnabled = true,
        isDocumentedAtEnabled = true,
        isDocumentedAtInSubFormEnabled = false,
        documentedAt = baseDateTimeSlotConfig,
    )

    /**
     * Amount ranges from 0.0 to 1000.0 ml. The single fluid type option has the key "option-1".
     */
    val urination = SeniorCareFormConfig.Urination(
        amount = NumberSlotConfig(range = NumberSlotConfig.Range(from = 0.0, to = 1000.0), isRequired = false, decimalPlaces = 1),
        amountUnit = UnitDE.Volume.ml,
        fluidType = DictionarySlotConfig.Single(options = mapOf("option-1" to "Urin"), defaultValue = null, isRequired = true),
        isCommentEnabled = false,
        documentedAt = baseDateTimeSlotConfig,
    )

    /**
     * Same 0.0 to 1000.0 ml amount range as urination. Fluid type and meal type share the empty base
     * dictionary.
     */
    val fluidIntake = SeniorCareFormConfig.FluidIntake(
        amount = NumberSlotConfig(range = NumberSlotConfig.Range(from = 0.0, to = 1000.0), isRequired = false, decimalPlaces = 1),
        amountUnit = UnitDE.Volume.ml,
        fluidType = baseSingleDictionarySlotConfig,
        showOnRejected = false,
        mealType = baseSingleDictionarySlotConfig,
        isCommentEnabled = false,
        isDocumentedAtEnabled = true,
        isDocumentedAtInSubFormEnabled = true,
        documentedAt = baseDateTimeSlotConfig,
    )

    /**
     * This is the nutrition variant that full plugs in. Its only slot, amount, is the empty base
     * single dictionary, so the amount choice offers nothing to pick until options are supplied
     * elsewhere. Swapping full's nutrition for vivendiNutrition or medifoxDanNutrition changes
     * which config subtype consumers of full receive.
     */
    val danNutrition = SeniorCareFormConfig.Nutrition(
        standaloneMatchingStrategy = SeniorCareFormConfig.StandaloneMatchingStrategy.NONE,
        config = SeniorCareFormConfig.Nutrition.Config.DanNutrition(
            amount = baseSingleDictionarySlotConfig,
        ),
    )

    /**
     * Unlike danNutrition, amount here is numeric, taking the shared 0.0 to 100.0 range with one
     * decimal place, while unit and nutritionType both reuse the empty base single dictionary.
     * isDescriptionFullText is false. No other value in this object references this one, so it is
     * reachable only directly.
     */
    val vivendiNutrition = SeniorCareFormConfig.Nutrition(
        standaloneMatchingStrategy = SeniorCareFormConfig.StandaloneMatchingStrategy.NONE,
        config = SeniorCareFormConfig.Nutrition.Config.VivendiNutrition(
            amount = baseNumberSlotConfig,
            unit = baseSingleDictionarySlotConfig,
            nutritionType = baseSingleDictionarySlotConfig,
            isDescriptionFullText = false,
        ),
    )

    /**
     * Not referenced by full. plannedMeals is empty, so no meal starts selected.
     */
    val medifoxDanNutrition = SeniorCareFormConfig.Nutrition(
        standaloneMatchingStrategy = SeniorCareFormConfig.StandaloneMatchingStrategy.NONE,
        config = SeniorCareFormConfig.Nutrition.Config.MedifoxDanNutrition(
            amount = baseSingleDictionarySlotConfig,
            mealType = baseSingleDictionarySlotConfig,
            offeredEnergyContent = baseNumberSlotConfig,
            consumedEnergyContent = baseNumberSlotConfig,
            energyUnit = SeniorCareFormConfig.Nutrition.Config.MedifoxDanNutrition.EnergyUnit.KCAL,
            documentedAt = baseDateTimeSlotConfig,
            plannedMeals = mapOf(),
        ),
    )

    /**
     * tools and fingerTest are null, leaving only the positioning slot configured.
     */
    val positioning = SeniorCareFormConfig.Positioning(
        positioning = baseSingleDictionarySlotConfig,
        tools = null,
        fingerTest = null,
        isCommentEnabled = false,
        documentedAt = baseDateTimeSlotConfig,
    )

    /**
     * Systolic and diastolic are the very same baseNumberSlotConfig instance, so they always share
     * one range (0.0 to 100.0) and one precision; giving them different bounds means giving at
     * least one of them its own NumberSlotConfig. The unit is fixed to mmHg and the measurement
     * type list is the empty base dictionary.
     */
    val bloodPressure = SeniorCareFormConfig.BloodPressure(
        systolic = baseNumberSlotConfig,
        diastolic = baseNumberSlotConfig,
        bloodPressureUnit = UnitDE.BloodPressure.mmHg,
        measurementType = baseSingleDictionarySlotConfig,
        documentedAt = baseDateTimeSlotConfig,
        isCommentEnabled = false,
        isImportantForShiftTransitionEnabled = true,
    )

    /**
     * Glucose reuses the shared 0.0 to 100.0 number slot and is reported in MG_DL. Measurement
     * type is the empty base dictionary, and, as with the other vital sign forms here, it is
     * flagged as important for shift transition.
     */
    val bloodSugar = SeniorCareFormConfig.BloodSugar(
        glucose = baseNumberSlotConfig,
        glucoseUnit = SeniorCareFormConfig.BloodSugar.GlucoseUnit.MG_DL,
        isCommentEnabled = false,
        measurementType = baseSingleDictionarySlotConfig,
        documentedAt = baseDateTimeSlotConfig,
        isImportantForShiftTransitionEnabled = true,
    )

    /**
     * The Range arguments are positional, read as from 30.0 and to 210.0 per minute.
     * The default "0" must stay a key of the measurement type options.
     */
    val pulse = SeniorCareFormConfig.Pulse(
        pulse = NumberSlotConfig(
            range = NumberSlotConfig.Range(
                30.0,
                210.0,
            ),
            isRequired = false,
            defaultValue = null,
        ),
        pulseUnit = UnitDE.Frequency.perMinute,
        quality = null,
        rhythm = null,
        measurementType = DictionarySlotConfig.Single(
            options = mapOf(
                "0" to "Keines",
                "1" to "Halsschlagader, gezählt",
            ),
            defaultValue = "0",
            isRequired = true,
        ),
        isCommentEnabled = true,
        documentedAt = baseDateTimeSlotConfig,
        isImportantForShiftTransitionEnabled = true,
    )

    /**
     * Temperature is in celsius over the shared 0.0 to 100.0 range with one decimal place. Here
     * comments are enabled, which is otherwise true among the vital sign forms only for pulse.
     */
    val temperature = SeniorCareFormConfig.Temperature(
        temperature = baseNumberSlotConfig,
        temperatureUnit = UnitDE.Temperature.celsius,
        measurementType = baseSingleDictionarySlotConfig,
        isCommentEnabled = true,
        documentedAt = baseDateTimeSlotConfig,
        isImportantForShiftTransitionEnabled = true,
    )

    /**
     * Height has its own range, 50.0 to 250.0, in CM. decimalPlaces is not passed, so it falls
     * back to the NumberSlotConfig constructor default, while bodyWeight sets it to 1 explicitly.
     * This instance is not shared, so editing it touches only body height.
     */
    val bodyHeight = SeniorCareFormConfig.BodyHeight(
        bodyHeight = NumberSlotConfig(
            range = NumberSlotConfig.Range(
                from = 50.0,
                to = 250.0,
            ),
            isRequired = false,
            defaultValue = null,
        ),
        bodyHeightUnit = SeniorCareFormConfig.BodyHeight.BodyHeightUnit.CM,
        measurementType = baseSingleDictionarySlotConfig,
        isCommentEnabled = false,
        documentedAt = baseDateTimeSlotConfig,
        isImportantForShiftTransitionEnabled = true,
    )

    /**
     * Weight has its own range, 20.0 to 300.0 in KG with one decimal place, and no default value.
     * isBMIEnabled is set here and on no other form in this object. Measurement type is the empty
     * base dictionary.
     */
    val bodyWeight = SeniorCareFormConfig.BodyWeight(
        bodyWeight = NumberSlotConfig(
            range = NumberSlotConfig.Range(from = 20.0, to = 300.0),
            isRequired = false,
            decimalPlaces = 1,
            defaultValue = null,
        ),
        bodyWeightUnit = SeniorCareFormConfig.BodyWeight.BodyWeightUnit.KG,
        measurementType = baseSingleDictionarySlotConfig,
        isBMIEnabled = true,
        isCommentEnabled = false,
        documentedAt = baseDateTimeSlotConfig,
        isImportantForShiftTransitionEnabled = true,
    )

    /**
     * Breathing frequency has its own range, 5.0 to 60.0, using the same perMinute unit as pulse.
     * decimalPlaces is left to the constructor default, like bodyHeight and oxygenSaturation.
     */
    val breathingFrequency = SeniorCareFormConfig.BreathingFrequency(
        breathingFrequency = NumberSlotConfig(
            range = NumberSlotConfig.Range(from = 5.0, to = 60.0),
            isRequired = false,
            defaultValue = null,
        ),
        breathingFrequencyUnit = UnitDE.Frequency.perMinute,
        measurementType = baseSingleDictionarySlotConfig,
        isCommentEnabled = false,
        documentedAt = baseDateTimeSlotConfig,
        isImportantForShiftTransitionEnabled = true,
    )

    /**
     * The range, 50.0 to 100.0 percent, has the same upper bound as baseNumberSlotConfig but is a
     * separate instance, so a change to the base range does not move it. decimalPlaces and the
     * default are not shared with the base either.
     */
    val oxygenSaturation = SeniorCareFormConfig.OxygenSaturation(
        oxygenSaturation = NumberSlotConfig(
            range = NumberSlotConfig.Range(from = 50.0, to = 100.0),
            isRequired = false,
            defaultValue = null,
        ),
        oxygenSaturationUnit = UnitDE.Percentage.percent,
        measurementType = baseSingleDictionarySlotConfig,
        isCommentEnabled = false,
        documentedAt = baseDateTimeSlotConfig,
        isImportantForShiftTransitionEnabled = true,
    )

    /**
     * Fixation configures no value slots, only flags and documentedAt. Standalone matching,
     * comments and the action type option check are all on, and defaultActionType is null, so no
     * action type is set by default.
     */
    val fixation = SeniorCareFormConfig.Fixation(
        isStandaloneMatchingEnabled = true,
        isCommentEnabled = true,
        isActionTypeOptionCheckEnabled = true,
        defaultActionType = null,
        documentedAt = baseDateTimeSlotConfig,
    )

    /**
     * Every id in defecationTypes, washingTypes, groomingTypes, vomitingType and choreType, plus
     * the key of characteristics, is also a key of hygieneType.options. Renaming a key there means renaming it in all of these too.
     */
    val hygiene = SeniorCareFormConfig.Hygiene(
        isFineGrainedHygieneEnabled = true,
        hygieneType = DictionarySlotConfig.Single(
            options = mapOf(
                "hygiene-type-vomiting" to "Erbrechen",
                "hygiene-type-defecation-0" to "Stuhlgang",
                "hygiene-type-defecation-1" to "Durchfall",
                "hygiene-type-washing-0" to "Waschen",
                "hygiene-type-washing-1" to "Duschen",
                "hygiene-type-grooming-0" to "Kämmen",
                "hygiene-type-grooming-1" to "Frisieren",
                "hygiene-type-chore" to "Zimmer auf",
            ),
            defaultValue = null,
            isRequired = true,
        ),
        vomitingType = "hygiene-type-vomiting",
        defecationTypes = listOf("hygiene-type-defecation-0", "hygiene-type-defecation-1"),
        washingTypes = listOf("hygiene-type-washing-0", "hygiene-type-washing-1"),
        groomingTypes = listOf("hygiene-type-grooming-0", "hygiene-type-grooming-1"),
        choreType = "hygiene-type-chore",
        characteristics = mapOf(
            "hygiene-type-vomiting" to mapOf(
                "hygiene-characteristic-blood" to "Blut",
                "hygiene-characteristic-liquid" to "Flüssig",
            ),
        ),
        isCommentEnabled = true,
        isDocumentedAtEnabled = true,
        isDocumentedAtInSubFormEnabled = false,
        documentedAt = baseDateTimeSlotConfig,
    )

    /**
     * This is the only form with a bounded date range: past is Duration.ZERO and future is
     * Duration.INFINITE.
     */
    val measure = SeniorCareFormConfig.Measure(
        timeFrames = emptyList(),
        isMeasureSpeechGuardEnabled = false,
        isAsNeededMedicationGuardEnabled = false,
        isMeasureActionModelFillingEnabled = false,
        isPostponementRemarkEnabled = true,
        postponementDateTime = DateTimeSlotConfig(
            range = DateTimeSlotConfig.Range(
                past = Duration.ZERO,
                future = Duration.INFINITE,
            ),
            isModelFillingEnabled = false,
        ),
        areMeasureDurationsEnabled = true,
    )

    /**
     * The option ids "option-1" to "option-3" repeat across incontinenceProduct and incontinencePadCondition. Each
     * Single has its own map, so the same id carries a different label in each slot.
     */
    val medifoxDanExcretion = SeniorCareFormConfig.MedifoxDanExcretion(
        incontinenceProduct = DictionarySlotConfig.Single(
            options = mapOf("option-1" to "Hartmann", "option-2" to "Tena", "option-3" to "MoliCare"),
            defaultValue = null,
            isRequired = false,
        ),
        incontinencePadCondition = DictionarySlotConfig.Single(
            options = mapOf("option-1" to "Große Menge", "option-2" to "Mittlere Menge", "option-3" to "Kleine Menge", "option-4" to "Kein Urin (trocken)"),
            defaultValue = null,
            isRequired = false,
        ),
        urinationAmount = baseNumberSlotConfig,
        documentedAt = baseDateTimeSlotConfig,
        fillingStrategy = SeniorCareFormConfig.MedifoxDanExcretion.FillingStrategy.HOSTED,
    )

    /**
     * resultOptions and bodyRegions pass only options and isRequired, so their defaults take the
     * constructor defaults.
     */
    val fingertest = SeniorCareFormConfig.Fingertest(
        isStandaloneMatchingEnabled = false,
        bodyRegions = DictionarySlotConfig.Multi(
            options = mapOf(
                "region1" to "Region 1",
                "region2" to "Region 2",
            ),
            isRequired = true,
        ),
        resultOptions = DictionarySlotConfig.Single(
            options = mapOf(
                "result" to "Result",
            ),
            isRequired = true,
        ),
        isCommentEnabled = true,
    )

    /**
     * properties is keyed by WoundTypeId("type-1"), which matches a key of woundType.options.
     * Only that type has extra properties. "location-1" appears in both acquiredInLocation and
     * locations, but the two maps are separate and give it different labels.
     */
    val woundCreation = SeniorCareFormConfig.WoundCreation(
        woundType = DictionarySlotConfig.Single(
            options = mapOf(
                "type-1" to "Dekubitus",
                "type-2" to "Ulcus cruris",
                "type-3" to "Diabetisches Fußsyndrom",
            ),
            defaultValue = null,
            isRequired = true,
        ),
        acquiredInLocation = DictionarySlotConfig.Single(
            options = mapOf("location-1" to "Wohnbereich A", "location-2" to "Wohnbereich B"),
            defaultValue = null,
            isRequired = false,
        ),
        influencingFactors = DictionarySlotConfig.Multi(
            mapOf("factor-1" to "Diabetes", "factor-2" to "Durchblutungsstörung", "factor-3" to "Bewegungsmangel"),
            emptyList(),
            isRequired = false,
        ),
        limitations = DictionarySlotConfig.Multi(
            mapOf("limitation-1" to "Mobilitätseinschränkung", "limitation-2" to "Kognitive Einschränkung"),
            emptyList(),
            isRequired = false,
        ),
        locations = DictionarySlotConfig.Multi(
            mapOf("location-1" to "Kopf", "location-2" to "Arm", "location-3" to "Rücken"),
            emptyList(),
            isRequired = true,
        ),
        properties = mapOf(WoundTypeId("type-1") to listOf(WoundConfig.WoundProperty(WoundConfig.WoundProperty.Id("wundumgebung"), "Wundumgebung", mapOf("property-1" to "Rötung", "property-2" to "Mazeration", "property-3" to "unauffällig"), true))),
    )

    /**
     * Options are keyed "0" to "9" with no default, so no performance level is
     * preselected.
     */
    val adlGG = SeniorCareFormConfig.AdlGG(
        performance = DictionarySlotConfig.Single(
            options = mapOf(
                "0" to "Independent",
                "1" to "Setup or clean-up assistance",
                "2" to "Supervision or touching assistance",
                "3" to "Partial/moderate assistance (helper does less than half the effort)",
                "4" to "Substantial/maximal assistance (helper does more than half the effort)",
                "5" to "Dependent (helper does all the effort, or 2+ helpers required)",
                "6" to "Resident refused",
                "7" to "Not applicable (did not do this prior to current illness/exacerbation/injury)",
                "8" to "Not attempted due to environmental limitations",
                "9" to "Not attempted due to medical condition or safety concerns",
            ),
            defaultValue = null,
            isRequired = true,
        ),
        documentedAt = baseDateTimeSlotConfig,
    )

    /**
     * Every form is filled in except incontinence, followUpAction, measurePlanning and
     * focusedCharting, which stay null. Nutrition uses danNutrition, so vivendiNutrition and medifoxDanNutrition are
     * reachable only by referencing them directly. All ten adlGGForms entries share the one adlGG
     * instance, so editing adlGG changes every activity at once.
     */
    val full = SeniorCareFormConfig(
        careReport = careReport,
        bloodPressure = bloodPressure,
        fluidIntake = fluidIntake,
        woundCreation = woundCreation,
        woundDevelopment = woundDevelopment,
        bloodSugar = bloodSugar,
        temperature = temperature,
        bodyHeight = bodyHeight,
        bodyWeight = bodyWeight,
        urination = urination,
        breathingFrequency = breathingFrequency,
        positioning = positioning,
        hygiene = hygiene,
        oxygenSaturation = oxygenSaturation,
        incontinence = null,
        nutrition = danNutrition,
        pain = pain,
        fingertest = fingertest,
        pulse = pulse,
        fixation = fixation,
        note = SeniorCareFormConfig.Note(
            isEnabled = true,
            isResidentRequired = false,
            isPublicNotesEnabled = false,
        ),
        measure = measure,
        action = SeniorCareFormConfig.Action(
            simpleIntent = SeniorCareFormConfig.Action.SimpleIntent(
                isEnabled = true,
                intentOptions = mapOf(
                    "intent-resident-required" to
                        SeniorCareFormConfig.Action.SimpleIntent.SimpleIntentOption(
                            intent = "Intent 1",
                            isResidentRequired = true,
                            isAutoSubmittable = true,
                        ),
                    "intent-no-resident-required" to
                        SeniorCareFormConfig.Action.SimpleIntent.SimpleIntentOption(
                            intent = "Intent 2",
                            isResidentRequired = false,
                            isAutoSubmittable = false,
                        ),
                ),
            ),
        ),
        assessment = SeniorCareFormConfig.Assessment(
            isStandaloneMatchingEnabled = true,
            assessmentConfigs = emptyList(),
            isCompleteAssessmentEnabled = true,
        ),
        absence = SeniorCareFormConfig.Absence(
            startsAt = baseDateTimeSlotConfig,
            isEndsAtRequired = false,
            endsAt = baseDateTimeSlotConfig,
            statusOptions = DictionarySlotConfig.Single(
                options = mapOf(
                    "option-1" to "Aktiv",
                    "option-2" to "Urlaub",
                    "option-3" to "Krankheit",
                ),
                defaultValue = null,
                isRequired = true,
            ),
            isLocationEnabled = true,
            isCommentEnabled = true,
            documentedAt = baseDateTimeSlotConfig,
        ),
        medifoxDanExcretion = medifoxDanExcretion,
        followUpAction = null,
        measurePlanning = null,
        adlGGForms = SeniorCareFormConfig.AdlGGForms(
            eating = adlGG,
            oralHygiene = adlGG,
            toiletingHygiene = adlGG,
            sitToLying = adlGG,
            lyingToSitting = adlGG,
            sitToStand = adlGG,
            transferToChair = adlGG,
            toiletTransfer = adlGG,
            walk50ft = adlGG,
            walk150ft = adlGG,
        ),
    )
}
