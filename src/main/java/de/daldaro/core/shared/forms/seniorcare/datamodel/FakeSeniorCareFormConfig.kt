package de.daldaro.core.shared.forms.seniorcare.datamodel

import de.daldaro.textprocessing.de.UnitDE
import kotlin.time.Duration

/**
 * Fake [SeniorCareFormConfig]s.
 */
object FakeSeniorCareFormConfig {

    /**
     * Shared by nearly every form here, with min, max and maxInclusive all null and dateOnly
     * false. A change to this value reaches every form that references it. measure builds its own
     * config instead.
     */
    val baseDateTimeSlotConfig = DateTimeSlotConfig(range = DateTimeSlotConfig.Range(min = null, max = null, maxInclusive = null), dateOnly = false)
    /**
     * Shared range of 0.0 to 100.0 for many unrelated slots, including wound sizes, systolic,
     * diastolic, blood sugar and temperature. A test systolic of 120 lies above this max.
     */
    val baseNumberSlotConfig = NumberSlotConfig(range = NumberSlotConfig.Range(min = 0.0, max = 100.0), decimalSeparator = true)
    /**
     * Empty options, no default id, not editable. Forms that reference this start with nothing to
     * choose from.
     */
    val baseSingleDictionarySlotConfig = DictionarySlotConfig.Single(options = emptyMap(), channelDefaultId = null, editableOptions = false)
    /**
     * Arguments are passed by position, so they bind in the order the Multi constructor declares
     * its parameters. Reordering those parameters would silently change this value.
     */
    val baseMultiDictionarySlotConfig = DictionarySlotConfig.Multi(emptyMap(), emptyList(), true, 0)

    /**
     * Length, width, depth and temperature all share the 0.0 to 100.0 base range. Lengths are in
     * cm and areas in cm2.
     */
    val woundDevelopment = SeniorCareFormConfig.WoundDevelopment(
        length = baseNumberSlotConfig,
        width = baseNumberSlotConfig,
        depth = baseNumberSlotConfig,
        temperature = baseNumberSlotConfig,
        lengthUnit = UnitDE.Distance.cm,
        areaUnit = UnitDE.Area.cm2,
        dateTime = baseDateTimeSlotConfig,
        addPhoto = false,
        addReportOnDown = false,
    )

    /**
     * The two custom properties differ only in id and requiresFollowUp, so a test gets one
     * property of each kind. The trailing null binds by position to whichever VivendiPain
     * parameter follows customProperties.
     */
    val pain = SeniorCareFormConfig.Pain(
        standaloneMatchingStrategy = SeniorCareFormConfig.StandaloneMatchingStrategy.NONE,
        config = SeniorCareFormConfig.Pain.Config.VivendiPain(
            instrument = SeniorCareFormConfig.Pain.Config.VivendiPain.Instrument.NRS(
                maxScore = 10.0,
            ),
            addPhoto = true,
            painDuration = baseMultiDictionarySlotConfig,
            painTrigger = baseMultiDictionarySlotConfig,
            customProperties = listOf(
                SeniorCareFormConfig.Pain.Config.VivendiPain.Property(
                    id = SeniorCareFormConfig.Pain.Config.VivendiPain.Property.PropertyId("a"),
                    title = "",
                    options = emptyMap(),
                    showInQuickActions = true,
                    requiresFollowUp = false,
                ),
                SeniorCareFormConfig.Pain.Config.VivendiPain.Property(
                    id = SeniorCareFormConfig.Pain.Config.VivendiPain.Property.PropertyId("b"),
                    title = "",
                    options = emptyMap(),
                    showInQuickActions = true,
                    requiresFollowUp = true,
                ),
            ),
            null,
        ),
    )

    /**
     * The type slot has no options and no default but is editable, so any entries would be added
     * at runtime.
     */
    val careReport = SeniorCareFormConfig.CareReport(
        type = DictionarySlotConfig.Single(mapOf(), null, true),
        addReportCheckbox = true,
        hideGeneratedText = true,
        hideTextSimplification = false,
        hideTextSummary = false,
        dateTime = baseDateTimeSlotConfig,
    )

    /**
     * Amount ranges from 0.0 to 1000.0 ml. The single channel option has the key "option-1".
     */
    val urination = SeniorCareFormConfig.Urination(
        amount = NumberSlotConfig(range = NumberSlotConfig.Range(min = 0.0, max = 1000.0), decimalSeparator = true),
        amountUnit = UnitDE.Volume.ml,
        channel = DictionarySlotConfig.Single(options = mapOf("option-1" to "Urin"), channelDefaultId = null, editableOptions = true),
        ostomyUsed = false,
        dateTime = baseDateTimeSlotConfig,
    )

    /**
     * Same 0.0 to 1000.0 ml amount range as urination. Channel and drinkType share the empty base
     * dictionary.
     */
    val fluidIntake = SeniorCareFormConfig.FluidIntake(
        amount = NumberSlotConfig(range = NumberSlotConfig.Range(min = 0.0, max = 1000.0), decimalSeparator = true),
        amountUnit = UnitDE.Volume.ml,
        channel = baseSingleDictionarySlotConfig,
        voluntaryIntake = false,
        drinkType = baseSingleDictionarySlotConfig,
        rateMeasurement = false,
        measureByDefault = true,
        cupsEnabled = false,
        dateTime = baseDateTimeSlotConfig,
    )

    /**
     * This is the nutrition variant that full uses.
     */
    val danNutrition = SeniorCareFormConfig.Nutrition(
        standaloneMatchingStrategy = SeniorCareFormConfig.StandaloneMatchingStrategy.NONE,
        config = SeniorCareFormConfig.Nutrition.Config.DanNutrition(
            competition = baseSingleDictionarySlotConfig,
        ),
    )

    /**
     * Not referenced by full, so it is available only directly.
     */
    val vivendiNutrition = SeniorCareFormConfig.Nutrition(
        standaloneMatchingStrategy = SeniorCareFormConfig.StandaloneMatchingStrategy.NONE,
        config = SeniorCareFormConfig.Nutrition.Config.VivendiNutrition(
            amount = baseNumberSlotConfig,
            mealSettings = baseSingleDictionarySlotConfig,
            aversion = baseSingleDictionarySlotConfig,
            addPhoto = false,
        ),
    )

    /**
     * Not referenced by full. preSelectedPlannedMeals is empty, so no meal starts selected.
     */
    val medifoxDanNutrition = SeniorCareFormConfig.Nutrition(
        standaloneMatchingStrategy = SeniorCareFormConfig.StandaloneMatchingStrategy.NONE,
        config = SeniorCareFormConfig.Nutrition.Config.MedifoxDanNutrition(
            mealTime = baseSingleDictionarySlotConfig,
            competition = baseSingleDictionarySlotConfig,
            fluidMlPerDay = baseNumberSlotConfig,
            energyKcalPerDay = baseNumberSlotConfig,
            energyUnit = SeniorCareFormConfig.Nutrition.Config.MedifoxDanNutrition.EnergyUnit.KCAL,
            dateTime = baseDateTimeSlotConfig,
            preSelectedPlannedMeals = mapOf(),
        ),
    )

    /**
     * positionDetail and positioningReason are null, leaving only the position slot configured.
     */
    val positioning = SeniorCareFormConfig.Positioning(
        position = baseSingleDictionarySlotConfig,
        positionDetail = null,
        positioningReason = null,
        fixationIntervened = false,
        dateTime = baseDateTimeSlotConfig,
    )

    /**
     * Systolic and diastolic both use the 0.0 to 100.0 base range, in mmHg.
     */
    val bloodPressure = SeniorCareFormConfig.BloodPressure(
        systolic = baseNumberSlotConfig,
        diastolic = baseNumberSlotConfig,
        unit = UnitDE.BloodPressure.mmHg,
        method = baseSingleDictionarySlotConfig,
        dateTime = baseDateTimeSlotConfig,
        addPrefilledValue = false,
        addToTimeline = true,
    )

    /**
     * Values use the 0.0 to 100.0 base range, in mg/dL.
     */
    val bloodSugar = SeniorCareFormConfig.BloodSugar(
        value = baseNumberSlotConfig,
        glucoseUnit = SeniorCareFormConfig.BloodSugar.GlucoseUnit.MG_DL,
        isStandardized = false,
        place = baseSingleDictionarySlotConfig,
        dateTime = baseDateTimeSlotConfig,
        addToTimeline = true,
    )

    /**
     * The Range arguments are positional, read as min 30.0 and max 210.0 per minute.
     * channelDefaultId "0" must stay a key of the correspondance options.
     */
    val pulse = SeniorCareFormConfig.Pulse(
        value = NumberSlotConfig(
            range = NumberSlotConfig.Range(
                30.0,
                210.0,
            ),
            decimalSeparator = true,
            defaultValue = null,
        ),
        valueUnit = UnitDE.Frequency.perMinute,
        arterialPerceptibilityLevel = null,
        arterialPerceptibilityMethod = null,
        correspondance = DictionarySlotConfig.Single(
            options = mapOf(
                "0" to "Keines",
                "1" to "Halsschlagader, gezählt",
            ),
            channelDefaultId = "0",
            editableOptions = true,
        ),
        regularity = true,
        dateTime = baseDateTimeSlotConfig,
        addToTimeline = true,
    )

    /**
     * The value uses the 0.0 to 100.0 base range, in Celsius.
     */
    val temperature = SeniorCareFormConfig.Temperature(
        value = baseNumberSlotConfig,
        valueUnit = UnitDE.Temperature.celsius,
        channel = baseSingleDictionarySlotConfig,
        measurementSystem = true,
        dateTime = baseDateTimeSlotConfig,
        addToTimeline = true,
    )

    /**
     * Height ranges from 50.0 to 250.0 cm, with no default value.
     */
    val bodyHeight = SeniorCareFormConfig.BodyHeight(
        value = NumberSlotConfig(
            range = NumberSlotConfig.Range(
                min = 50.0,
                max = 250.0,
            ),
            decimalSeparator = true,
            defaultValue = null,
        ),
        unit = SeniorCareFormConfig.BodyHeight.BodyHeightUnit.CM,
        shoulderHeightMethod = baseSingleDictionarySlotConfig,
        change = false,
        dateTime = baseDateTimeSlotConfig,
        addToTimeline = true,
    )

    /**
     * Weight ranges from 20.0 to 300.0 kg, with no default value.
     */
    val bodyWeight = SeniorCareFormConfig.BodyWeight(
        amount = NumberSlotConfig(
            range = NumberSlotConfig.Range(min = 20.0, max = 300.0),
            decimalSeparator = true,
            defaultValue = null,
        ),
        amountUnit = SeniorCareFormConfig.BodyWeight.BodyWeightUnit.KG,
        change = baseSingleDictionarySlotConfig,
        weightType = true,
        weightHeightSystem = false,
        dateTime = baseDateTimeSlotConfig,
        addToTimeline = true,
    )

    /**
     * Breathing ranges from 5.0 to 60.0 breaths per minute.
     */
    val breathingFrequency = SeniorCareFormConfig.BreathingFrequency(
        breathsPerMin = NumberSlotConfig(
            range = NumberSlotConfig.Range(min = 5.0, max = 60.0),
            decimalSeparator = true,
            defaultValue = null,
        ),
        breathsPerMinUnit = UnitDE.Frequency.perMinute,
        method = baseSingleDictionarySlotConfig,
        usesVentilationSupport = false,
        dateTime = baseDateTimeSlotConfig,
        addToTimeline = true,
    )

    /**
     * Oxygen saturation ranges from 50.0 to 100.0 percent.
     */
    val oxygenSaturation = SeniorCareFormConfig.OxygenSaturation(
        value = NumberSlotConfig(
            range = NumberSlotConfig.Range(min = 50.0, max = 100.0),
            decimalSeparator = true,
            defaultValue = null,
        ),
        valueUnit = UnitDE.Percentage.percent,
        spO2Method = baseSingleDictionarySlotConfig,
        usesOxygenTherapy = false,
        dateTime = baseDateTimeSlotConfig,
        addToTimeline = true,
    )

    /**
     * status is null, while photo, event and elements are all enabled.
     */
    val fixation = SeniorCareFormConfig.Fixation(
        addPhoto = true,
        addEvent = true,
        showElements = true,
        status = null,
        dateTime = baseDateTimeSlotConfig,
    )

    /**
     * Every id in defecationSpecificOptions, bodyWashingSpecificOptions, groomingSpecificOptions,
     * vomitDefaultId and defaultEmptyId, plus the key of vomitCharacteristicsOptions, is also a
     * key of hygieneOption.options. Renaming a key there means renaming it in all of these too.
     */
    val hygiene = SeniorCareFormConfig.Hygiene(
        oneForm = true,
        hygieneOption = DictionarySlotConfig.Single(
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
            channelDefaultId = null,
            editableOptions = true,
        ),
        defecationSpecificOptions = listOf("hygiene-type-defecation-0", "hygiene-type-defecation-1"),
        bodyWashingSpecificOptions = listOf("hygiene-type-washing-0", "hygiene-type-washing-1"),
        groomingSpecificOptions = listOf("hygiene-type-grooming-0", "hygiene-type-grooming-1"),
        vomitDefaultId = "hygiene-type-vomiting",
        defaultEmptyId = "hygiene-type-chore",
        vomitCharacteristicsOptions = mapOf(
            "hygiene-type-vomiting" to mapOf(
                "hygiene-characteristic-blood" to "Blut",
                "hygiene-characteristic-liquid" to "Flüssig",
            ),
        ),
        pseudoOptionsEnabled = true,
        oneFormEnabled = true,
        addPhoto = false,
        dateTime = baseDateTimeSlotConfig,
    )

    /**
     * This is the only form with a bounded date range: min is Duration.ZERO, max is
     * Duration.INFINITE, and maxInclusive is null.
     */
    val measure = SeniorCareFormConfig.Measure(
        enabledCategoryIds = emptyList(),
        onDemand = false,
        linking = false,
        hideTextSimplification = false,
        hideTextSummary = true,
        dateTime = DateTimeSlotConfig(
            range = DateTimeSlotConfig.Range(
                min = Duration.ZERO,
                max = Duration.INFINITE,
                maxInclusive = null,
            ),
            dateOnly = false,
        ),
        hideGeneratedText = true,
    )

    /**
     * The option ids "option-1" to "option-3" repeat across typeOfExcretion and typeOfUrine. Each
     * Single has its own map, so the same id carries a different label in each slot.
     */
    val medifoxDanExcretion = SeniorCareFormConfig.MedifoxDanExcretion(
        typeOfExcretion = DictionarySlotConfig.Single(
            options = mapOf("option-1" to "Hartmann", "option-2" to "Tena", "option-3" to "MoliCare"),
            channelDefaultId = null,
            editableOptions = false,
        ),
        typeOfUrine = DictionarySlotConfig.Single(
            options = mapOf("option-1" to "Große Menge", "option-2" to "Mittlere Menge", "option-3" to "Kleine Menge", "option-4" to "Kein Urin (trocken)"),
            channelDefaultId = null,
            editableOptions = false,
        ),
        amount = baseNumberSlotConfig,
        dateTime = baseDateTimeSlotConfig,
        fillingStrategy = SeniorCareFormConfig.MedifoxDanExcretion.FillingStrategy.HOSTED,
    )

    /**
     * channelDefaultId is left out of resultType, and places passes only options and
     * editableOptions, so both take the constructor defaults.
     */
    val fingertest = SeniorCareFormConfig.Fingertest(
        addWho = false,
        resultType = DictionarySlotConfig.Single(
            options = mapOf(
                "result" to "Result",
            ),
            editableOptions = false,
        ),
        places = DictionarySlotConfig.Multi(
            options = mapOf(
                "region1" to "Region 1",
                "region2" to "Region 2",
            ),
            editableOptions = false,
        ),
        addToTimeline = true,
    )

    /**
     * woundProperties is keyed by WoundTypeId("type-1"), which matches a key of woundType.options.
     * Only that type has extra properties. "location-1" appears in both woundLocation and
     * generalLocation, but the two maps are separate and give it different labels.
     */
    val woundCreation = SeniorCareFormConfig.WoundCreation(
        woundType = DictionarySlotConfig.Single(
            options = mapOf(
                "type-1" to "Dekubitus",
                "type-2" to "Ulcus cruris",
                "type-3" to "Diabetisches Fußsyndrom",
            ),
            channelDefaultId = null,
            editableOptions = true,
        ),
        woundLocation = DictionarySlotConfig.Single(
            options = mapOf("location-1" to "Wohnbereich A", "location-2" to "Wohnbereich B"),
            channelDefaultId = null,
            editableOptions = false,
        ),
        riskFactors = DictionarySlotConfig.Multi(
            mapOf("factor-1" to "Diabetes", "factor-2" to "Durchblutungsstörung", "factor-3" to "Bewegungsmangel"),
            emptyList(),
            editableOptions = false,
        ),
        caregiverAttributes = DictionarySlotConfig.Multi(
            mapOf("limitation-1" to "Mobilitätseinschränkung", "limitation-2" to "Kognitive Einschränkung"),
            emptyList(),
            editableOptions = false,
        ),
        generalLocation = DictionarySlotConfig.Multi(
            mapOf("location-1" to "Kopf", "location-2" to "Arm", "location-3" to "Rücken"),
            emptyList(),
            editableOptions = true,
        ),
        woundProperties = mapOf(WoundTypeId("type-1") to listOf(WoundConfig.WoundProperty(WoundConfig.WoundProperty.Id("wundumgebung"), "Wundumgebung", mapOf("property-1" to "Rötung", "property-2" to "Mazeration", "property-3" to "unauffällig"), true))),
    )

    /**
     * Options are keyed "0" to "9" with no channel default, so no performance level is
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
            channelDefaultId = null,
            editableOptions = true,
        ),
        dateTime = baseDateTimeSlotConfig,
    )

    /**
     * Every form is filled in except bowelMovement, absenceCancel and permanentDischarge, which
     * stay null. Nutrition uses danNutrition, so vivendiNutrition and medifoxDanNutrition are
     * reachable only by referencing them directly. All ten adlsReduced entries share the one adlGG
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
        bowelMovement = null,
        nutrition = danNutrition,
        pain = pain,
        fingertest = fingertest,
        pulse = pulse,
        fixation = fixation,
        note = SeniorCareFormConfig.Note(
            createdByRemark = true,
            showReportInfoNarrative = false,
            showProtocolInfoNarrative = false,
        ),
        measure = measure,
        action = SeniorCareFormConfig.Action(
            simpleIntent = SeniorCareFormConfig.Action.SimpleIntent(
                enabled = true,
                predefinedIntents = mapOf(
                    "intent-resident-required" to
                        SeniorCareFormConfig.Action.SimpleIntent.SimpleIntentOption(
                            title = "Intent 1",
                            asCopy = true,
                            residentRequired = true,
                        ),
                    "intent-no-resident-required" to
                        SeniorCareFormConfig.Action.SimpleIntent.SimpleIntentOption(
                            title = "Intent 2",
                            asCopy = false,
                            residentRequired = true,
                        ),
                ),
            ),
        ),
        assessment = SeniorCareFormConfig.Assessment(
            addToTimeline = true,
            stateOfHealth = emptyList(),
            aiSummaryEnabled = true,
            enableCardVisibility = false,
        ),
        absence = SeniorCareFormConfig.Absence(
            startDate = baseDateTimeSlotConfig,
            showEndDate = false,
            endDate = baseDateTimeSlotConfig,
            reason = DictionarySlotConfig.Single(
                options = mapOf(
                    "option-1" to "Aktiv",
                    "option-2" to "Urlaub",
                    "option-3" to "Krankheit",
                ),
                channelDefaultId = null,
                editableOptions = true,
            ),
            addLabel = true,
            addEvent = true,
            dateTime = baseDateTimeSlotConfig,
        ),
        medifoxDanExcretion = medifoxDanExcretion,
        absenceCancel = null,
        permanentDischarge = null,
        adlsReduced = SeniorCareFormConfig.AdlGGForms(
            adlGGEating = adlGG,
            adlGGTransferring = adlGG,
            adlGGToiletUse = adlGG,
            adlGGPersonalHygiene = adlGG,
            adlGGBathing = adlGG,
            adlGGLowerBodyDressing = adlGG,
            adlGGUpperBodyDressing = adlGG,
            adlGGMobilityInRoom = adlGG,
            adlGGMobilityOutside = adlGG,
            adlGGStairs = adlGG,
        ),
    )
}
