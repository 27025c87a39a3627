/*
 * Builds one complete, fixed HospitalFormConfig out of literal values, with German display labels
 * and lowercase or hyphenated string keys as the stored identifiers. A few base slot configs come
 * first, then one config per form section, and `full` at the end gathers every section into the
 * final HospitalFormConfig. Object properties are initialized in declaration order when the object
 * is first accessed, so each section must be declared after the base configs it reads, and `full`
 * must stay last. Most sections pass the same baseDateTimeSlotConfig instance, so they all share
 * one timestamp setup.
 */
package de.daldaro.core.shared.forms.hospital.datamodel

import de.daldaro.textprocessing.MeasurementUnit
import de.daldaro.textprocessing.de.UnitDE
import kotlin.time.Duration

/**
 * Singleton holding the sections as properties. note, action and absence are private, so outside
 * code reaches them only through `full`, while every other section can also be read on its own.
 * Everything here is a `val` built once. If the config types are immutable, callers all see the
 * same values and cannot change them.
 */
object FakeHospitalFormConfig {

    /**
     * Shared by almost every section below, so any change here alters all of them at once. Both
     * range bounds are null, and the model does not fill the slot.
     */
    val baseDateTimeSlotConfig = DateTimeSlotConfig(
        range = DateTimeSlotConfig.Range(null, null),
        isModelFillingEnabled = false,
    )

    /**
     * Optional number slot with range 0.0 to 100.0. decimalPlaces and defaultValue are left out,
     * so the NumberSlotConfig constructor defaults apply. The sections below each build their own
     * NumberSlotConfig with a range suited to their measurement instead of copying this one.
     * Whether a value of exactly 0.0 or 100.0 passes depends on how NumberSlotConfig compares
     * against its bounds, not on anything set here.
     */
    val baseNumberSlotConfig = NumberSlotConfig(
        range = NumberSlotConfig.Range(from = 0.0, to = 100.0),
        isRequired = false,
    )

    /**
     * Optional single-choice dictionary with two entries. Map keys such as "option-1" are the
     * identifiers, and map values are the labels shown to users. With defaultValue null, nothing
     * is preselected. absence.statusOptions uses the same key strings in its own separate map, so
     * a stored "option-1" has to be read against the dictionary it came from.
     */
    val baseSingleDictionarySlotConfig = DictionarySlotConfig.Single(
        options = mapOf(
            "option-1" to "Option 1",
            "option-2" to "Option 2",
        ),
        defaultValue = null,
        isRequired = false,
    )

    /**
     * Unlike the Multi configs further down, this one passes minModelFilling explicitly. Those others
     * rely on the constructor default. No option is preselected.
     */
    val baseMultiDictionarySlotConfig = DictionarySlotConfig.Multi(
        options = mapOf(
            "option-1" to "Option 1",
            "option-2" to "Option 2",
            "option-3" to "Option 3",
        ),
        defaultValue = emptyList(),
        isRequired = false,
        minModelFilling = 0,
    )

    /**
     * area has its own slot and range and is not derived from length and width here. For example,
     * 50 cm × 50 cm would be 2500 cm², above the area maximum of 500, so changing one range does
     * not adjust the others. Length and width may be skipped, but depth and area may not.
     */
    val woundDevelopment = HospitalFormConfig.WoundDevelopment(
        length = NumberSlotConfig(
            range = NumberSlotConfig.Range(
                from = 0.0,
                to = 50.0,
            ),
            isRequired = false,
            decimalPlaces = 1,
        ),
        width = NumberSlotConfig(
            range = NumberSlotConfig.Range(
                from = 0.0,
                to = 50.0,
            ),
            isRequired = false,
            decimalPlaces = 1,
        ),
        depth = NumberSlotConfig(
            range = NumberSlotConfig.Range(
                from = 0.0,
                to = 20.0,
            ),
            isRequired = true,
            decimalPlaces = 1,
        ),
        area = NumberSlotConfig(
            range = NumberSlotConfig.Range(
                from = 0.0,
                to = 500.0,
            ),
            isRequired = true,
            decimalPlaces = 1,
        ),
        widthLengthUnit = MeasurementUnit("cm"),
        areaUnit = MeasurementUnit("cm²"),
        documentedAt = baseDateTimeSlotConfig,
        isPropertiesLlmFillingEnabled = false,
    )

    /**
     * Care report entries choose one category from four. The keys are only positional
     * ("category-1" to "category-4"), so the meaning lives in the labels alone. Reordering or
     * relabelling entries changes what a stored key means unless the stored data is migrated too.
     * The shift-transition and emergency flags, plus both documentedAt flags, are all enabled, and
     * the timestamp uses the shared base config.
     */
    val careReport = HospitalFormConfig.CareReport(
        categories = DictionarySlotConfig.Single(
            options = mapOf(
                "category-1" to "Pflegebericht",
                "category-2" to "Verhaltensbeschreibung",
                "category-3" to "Kontakt Angehörige",
                "category-4" to "Kontakt Arzt",
            ),
            defaultValue = null,
            isRequired = false,
        ),
        isImportantForShiftTransitionEnabled = true,
        isImportantForEmergencyEnabled = true,
        isDocumentedAtEnabled = true,
        isDocumentedAtInSubFormEnabled = true,
        documentedAt = baseDateTimeSlotConfig,
    )

    /**
     * The systolic and diastolic ranges are set separately and overlap between 50 and 200, so
     * nothing in this config requires systolic to be above diastolic. measurementType must be
     * answered even though both pressure values may be skipped.
     */
    val bloodPressure = HospitalFormConfig.BloodPressure(
        systolic = NumberSlotConfig(
            range = NumberSlotConfig.Range(
                from = 50.0,
                to = 300.0,
            ),
            isRequired = false,
        ),
        diastolic = NumberSlotConfig(
            range = NumberSlotConfig.Range(
                from = 20.0,
                to = 200.0,
            ),
            isRequired = false,
        ),
        bloodPressureUnit = MeasurementUnit("mmHg"),
        measurementType = DictionarySlotConfig.Single(
            options = mapOf(
                "sitzend" to "Sitzend",
                "liegend" to "Liegend",
                "stehend" to "Stehend",
            ),
            defaultValue = null,
            isRequired = true,
        ),
        documentedAt = baseDateTimeSlotConfig,
        isCommentEnabled = true,
        isImportantForShiftTransitionEnabled = true,
    )

    /**
     * Amount may be skipped, but mealType must be answered.
     */
    val fluidIntake = HospitalFormConfig.FluidIntake(
        amount = NumberSlotConfig(
            range = NumberSlotConfig.Range(
                from = 0.0,
                to = 2000.0,
            ),
            isRequired = false,
        ),
        fluidType = DictionarySlotConfig.Single(
            options = mapOf(
                "wasser" to "Wasser",
                "tee" to "Tee",
                "kaffee" to "Kaffee",
                "saft" to "Saft",
                "suppe" to "Suppe",
            ),
            defaultValue = null,
            isRequired = false,
        ),
        showOnRejected = false,
        mealType = DictionarySlotConfig.Single(
            options = mapOf(
                "fruehstueck" to "Frühstück",
                "mittagessen" to "Mittagessen",
                "abendessen" to "Abendessen",
                "zwischenmahlzeit" to "Zwischenmahlzeit",
            ),
            defaultValue = null,
            isRequired = true,
        ),
        isCommentEnabled = false,
        isDocumentedAtEnabled = true,
        isDocumentedAtInSubFormEnabled = false,
        documentedAt = baseDateTimeSlotConfig,
    )

    /**
     * Urine amount may be skipped and may go up to 5000.0, but fluidType must be picked. Its key
     * "katheter" also appears in incontinence.product. These are two separate maps, so a value
     * chosen in one says nothing about the other. Comments are disabled for this section.
     */
    val urination = HospitalFormConfig.Urination(
        amount = NumberSlotConfig(
            range = NumberSlotConfig.Range(
                from = 0.0,
                to = 5000.0,
            ),
            isRequired = false,
        ),
        fluidType = DictionarySlotConfig.Single(
            options = mapOf(
                "urin" to "Urin",
                "blut-im-urin" to "Blut im Urin",
                "katheter" to "Katheter",
            ),
            defaultValue = null,
            isRequired = true,
        ),
        isCommentEnabled = false,
        documentedAt = baseDateTimeSlotConfig,
    )

    /**
     * Vomiting records only an amount and a timestamp. The amount is required, yet its range
     * starts at 0.0, so entering zero is still allowed. Unlike fluidIntake or bloodPressure, no
     * unit is configured here.
     */
    val vomiting = HospitalFormConfig.Vomiting(
        amount = NumberSlotConfig(
            range = NumberSlotConfig.Range(
                from = 0.0,
                to = 5000.0,
            ),
            isRequired = true,
        ),
        documentedAt = baseDateTimeSlotConfig,
    )

    /**
     * minModelFilling is omitted here, so the Multi constructor default applies. The consistency
     * options are keyed independently of the hygiene characteristic keys, even where the labels
     * match ("Hart", "Weich").
     */
    val defecation = HospitalFormConfig.Defecation(
        amount = NumberSlotConfig(
            range = NumberSlotConfig.Range(
                from = 0.0,
                to = 2000.0,
            ),
            isRequired = true,
        ),
        categories = DictionarySlotConfig.Multi(
            options = mapOf(
                "hart" to "Hart",
                "weich" to "Weich",
                "fluessig" to "Flüssig",
            ),
            defaultValue = emptyList(),
            isRequired = true,
        ),
        documentedAt = baseDateTimeSlotConfig,
    )

    /**
     * Same shape and limits as vomiting: a required amount from 0.0 to 5000.0 plus the shared
     * timestamp config. The two sections do not share a NumberSlotConfig instance, so changing one
     * range leaves the other as it is.
     */
    val bloodLoss = HospitalFormConfig.BloodLoss(
        amount = NumberSlotConfig(
            range = NumberSlotConfig.Range(
                from = 0.0,
                to = 5000.0,
            ),
            isRequired = true,
        ),
        documentedAt = baseDateTimeSlotConfig,
    )

    /**
     * The glucose range 20 to 600 is meant in mg/dL because glucoseUnit is MG_DL. Switching to a
     * mmol/L unit would need a much lower range, roughly 1.1 to 33.3 using the usual factor of
     * about 18. Otherwise typical readings such as 5.5 would fall below the lower bound of 20. The
     * glucose value itself is optional, but the measurement context (fasting, after a meal,
     * random) must be chosen.
     */
    val bloodSugar = HospitalFormConfig.BloodSugar(
        glucose = NumberSlotConfig(
            range = NumberSlotConfig.Range(
                from = 20.0,
                to = 600.0,
            ),
            isRequired = false,
        ),
        glucoseUnit = HospitalFormConfig.BloodSugar.GlucoseUnit.MG_DL,
        isCommentEnabled = true,
        measurementType = DictionarySlotConfig.Single(
            options = mapOf(
                "nuechtern" to "Nüchtern",
                "postprandial" to "Postprandial",
                "gelegenheit" to "Gelegenheit",
            ),
            defaultValue = null,
            isRequired = true,
        ),
        documentedAt = baseDateTimeSlotConfig,
        isImportantForShiftTransitionEnabled = true,
    )

    /**
     * Temperature is limited to 34.0 to 42.0 °C with one decimal place, so a reading like 37.5 is
     * kept as entered. The bounds assume Celsius, and a Fahrenheit unit would need its own range.
     * The measurement site must be answered even though the temperature value may be left empty.
     */
    val temperature = HospitalFormConfig.Temperature(
        temperature = NumberSlotConfig(
            range = NumberSlotConfig.Range(
                from = 34.0,
                to = 42.0,
            ),
            isRequired = false,
            decimalPlaces = 1,
        ),
        temperatureUnit = UnitDE.Temperature.celsius,
        measurementType = DictionarySlotConfig.Single(
            options = mapOf(
                "axillar" to "Axillär",
                "oral" to "Oral",
                "rektal" to "Rektal",
                "aurikulaer" to "Aurikulär",
            ),
            defaultValue = null,
            isRequired = true,
        ),
        isCommentEnabled = true,
        documentedAt = baseDateTimeSlotConfig,
        isImportantForShiftTransitionEnabled = true,
    )

    /**
     * defaultValue is passed as null explicitly rather than left to its default. All three
     * dictionaries are mandatory, while the pulse value itself may be skipped.
     */
    val pulse = HospitalFormConfig.Pulse(
        pulse = NumberSlotConfig(
            range = NumberSlotConfig.Range(
                from = 30.0,
                to = 210.0,
            ),
            isRequired = false,
            defaultValue = null,
        ),
        pulseUnit = UnitDE.Frequency.perMinute,
        quality = DictionarySlotConfig.Single(
            options = mapOf(
                "kraeftig" to "Kräftig",
                "schwach" to "Schwach",
                "fadenfoermig" to "Fadenförmig",
            ),
            defaultValue = null,
            isRequired = true,
        ),
        rhythm = DictionarySlotConfig.Single(
            options = mapOf(
                "regelmaessig" to "Regelmäßig",
                "unregelmaessig" to "Unregelmäßig",
            ),
            defaultValue = null,
            isRequired = true,
        ),
        measurementType = DictionarySlotConfig.Single(
            options = mapOf(
                "manuell" to "Manuell",
                "pulsoximeter" to "Pulsoximeter",
                "monitor" to "Monitor",
            ),
            defaultValue = null,
            isRequired = true,
        ),
        isCommentEnabled = true,
        documentedAt = baseDateTimeSlotConfig,
        isImportantForShiftTransitionEnabled = true,
    )

    /**
     * The range 50–250 is paired with unit CM, so switching bodyHeightUnit would need a matching
     * range.
     */
    val bodyHeight = HospitalFormConfig.BodyHeight(
        bodyHeight = NumberSlotConfig(
            range = NumberSlotConfig.Range(
                from = 50.0,
                to = 250.0,
            ),
            isRequired = false,
        ),
        bodyHeightUnit = HospitalFormConfig.BodyHeight.BodyHeightUnit.CM,
        measurementType = null,
        isCommentEnabled = false,
        documentedAt = baseDateTimeSlotConfig,
        isImportantForShiftTransitionEnabled = false,
    )

    /**
     * Weight is in kg from 20.0 to 300.0 with one decimal. isBMIEnabled is true, but height comes
     * from the separate bodyHeight section in centimetres, and nothing in this object combines the
     * two. The standard BMI uses metres, so for example 70 kg at 175 cm gives 70 / 1.75² ≈ 22.9.
     * measurementType is null, so no measurement method is asked for.
     */
    val bodyWeight = HospitalFormConfig.BodyWeight(
        bodyWeight = NumberSlotConfig(
            range = NumberSlotConfig.Range(
                from = 20.0,
                to = 300.0,
            ),
            isRequired = false,
            decimalPlaces = 1,
        ),
        bodyWeightUnit = MeasurementUnit("kg"),
        measurementType = null,
        isBMIEnabled = true,
        isCommentEnabled = false,
        documentedAt = baseDateTimeSlotConfig,
        isImportantForShiftTransitionEnabled = true,
    )

    /**
     * Unlike the other vital signs, isImportantForShiftTransitionEnabled is false here.
     */
    val breathingFrequency = HospitalFormConfig.BreathingFrequency(
        breathingFrequency = NumberSlotConfig(
            range = NumberSlotConfig.Range(
                from = 5.0,
                to = 60.0,
            ),
            isRequired = false,
        ),
        breathingFrequencyUnit = UnitDE.Frequency.perMinute,
        measurementType = null,
        isCommentEnabled = false,
        documentedAt = baseDateTimeSlotConfig,
        isImportantForShiftTransitionEnabled = false,
    )

    /**
     * Saturation is given in percent from 50 to 100, so the upper bound matches the largest
     * possible percentage. As in bodyHeight, bodyWeight and breathingFrequency, measurementType is
     * null, so this section has no method dictionary. Its shift-transition flag is enabled, unlike
     * breathingFrequency's.
     */
    val oxygenSaturation = HospitalFormConfig.OxygenSaturation(
        oxygenSaturation = NumberSlotConfig(
            range = NumberSlotConfig.Range(
                from = 50.0,
                to = 100.0,
            ),
            isRequired = false,
        ),
        oxygenSaturationUnit = MeasurementUnit("%"),
        measurementType = null,
        isCommentEnabled = false,
        documentedAt = baseDateTimeSlotConfig,
        isImportantForShiftTransitionEnabled = true,
    )

    /**
     * Fixation passes no slot configs except documentedAt. It is controlled only by flags:
     * standalone matching, comments and the action-type option check are all enabled.
     * defaultActionType is null, so no action type is preselected.
     */
    val fixation = HospitalFormConfig.Fixation(
        isStandaloneMatchingEnabled = true,
        isCommentEnabled = true,
        isActionTypeOptionCheckEnabled = true,
        defaultActionType = null,
        documentedAt = baseDateTimeSlotConfig,
    )

    /**
     * The type fields and the keys of characteristics refer to option keys of
     * hygieneType by their exact string. Renaming an option key means updating every matching
     * type and characteristic entry too. Only the vomiting type and "hygiene-type-defecation-0"
     * have characteristics; "hygiene-type-defecation-1" has none, although it is a defecation
     * trigger.
     */
    val hygiene = HospitalFormConfig.Hygiene(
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
            isRequired = false,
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
            "hygiene-type-defecation-0" to mapOf(
                "hygiene-characteristic-normal" to "Normal",
                "hygiene-characteristic-hard" to "Hart",
                "hygiene-characteristic-soft" to "Weich",
            ),
        ),
        isCommentEnabled = true,
        isDocumentedAtEnabled = true,
        isDocumentedAtInSubFormEnabled = false,
        documentedAt = baseDateTimeSlotConfig,
    )

    /**
     * Incontinence holds only an optional product choice and a comment flag. Unlike most sections,
     * it passes no documentedAt, so it does not take the shared timestamp config.
     */
    val incontinence = HospitalFormConfig.Incontinence(
        product = DictionarySlotConfig.Single(
            options = mapOf(
                "vorlage" to "Vorlage",
                "windelhose" to "Windelhose",
                "kondomurinal" to "Kondomurinal",
                "katheter" to "Katheter",
            ),
            defaultValue = null,
            isRequired = false,
        ),
        isCommentEnabled = true,
    )

    /**
     * The nested FingerTest is separate from the top-level fingertest below. Its bodyRegions lists
     * three sites, while the top-level one lists five, so edits to one are not reflected in the
     * other.
     */
    val positioning = HospitalFormConfig.Positioning(
        positioning = DictionarySlotConfig.Single(
            options = mapOf(
                "rueckenlage" to "Rückenlage",
                "seitenlage-links" to "Seitenlage links",
                "seitenlage-rechts" to "Seitenlage rechts",
                "bauchlage" to "Bauchlage",
                "oberkoerper-hochlagerung" to "Oberkörperhochlagerung",
            ),
            defaultValue = null,
            isRequired = false,
        ),
        tools = DictionarySlotConfig.Single(
            options = mapOf(
                "kissen" to "Kissen",
                "lagerungskeil" to "Lagerungskeil",
                "schaumstoffmatratze" to "Schaumstoffmatratze",
            ),
            defaultValue = null,
            isRequired = true,
        ),
        fingerTest = HospitalFormConfig.Positioning.FingerTest(
            fingerTest = DictionarySlotConfig.Single(
                options = mapOf(
                    "wegdrueckbar" to "Wegdrückbar",
                    "nicht-wegdrueckbar" to "Nicht wegdrückbar",
                ),
                defaultValue = null,
                isRequired = true,
            ),
            bodyRegions = DictionarySlotConfig.Multi(
                options = mapOf(
                    "sakral" to "Sakral",
                    "ferse-links" to "Ferse links",
                    "ferse-rechts" to "Ferse rechts",
                ),
                isRequired = true,
            ),
        ),
        isCommentEnabled = true,
        documentedAt = baseDateTimeSlotConfig,
    )

    /**
     * Measure turns off the speech guard, the as-needed medication guard and model filling of
     * measure actions, and keeps only the postponement care report. postponementDateTime gets its
     * own range instead of the shared base. Its bounds are Durations, Duration.ZERO to
     * Duration.INFINITE. INFINITE is greater than every finite Duration, so the upper bound never
     * cuts off a finite postponement, while the lower bound ZERO rules out negative ones. The
     * model does not fill this slot either.
     */
    val measure = HospitalFormConfig.Measure(
        isMeasureSpeechGuardEnabled = false,
        isAsNeededMedicationGuardEnabled = false,
        isMeasureActionModelFillingEnabled = false,
        isPostponementCareReportEnabled = true,
        postponementDateTime = DateTimeSlotConfig(
            range = DateTimeSlotConfig.Range(Duration.ZERO, Duration.INFINITE),
            isModelFillingEnabled = false,
        ),
    )

    /**
     * bodyRegions and resultOptions leave out defaultValue, so constructor defaults
     * apply, unlike most dictionaries in this object.
     */
    val fingertest = HospitalFormConfig.Fingertest(
        isStandaloneMatchingEnabled = true,
        bodyRegions = DictionarySlotConfig.Multi(
            options = mapOf(
                "sakral" to "Sakral",
                "ferse-links" to "Ferse links",
                "ferse-rechts" to "Ferse rechts",
                "schulterblatt" to "Schulterblatt",
                "hinterkopf" to "Hinterkopf",
            ),
            isRequired = true,
        ),
        resultOptions = DictionarySlotConfig.Single(
            options = mapOf(
                "wegdrueckbar" to "Wegdrückbar",
                "nicht-wegdrueckbar" to "Nicht wegdrückbar",
            ),
            isRequired = true,
        ),
        isCommentEnabled = true,
    )

    /**
     * Answer keys are the strings "1" to "4", not numbers. mapOf keeps insertion order, so
     * iterating groups, questions or options yields them in the order written here.
     */
    val assessment = HospitalFormConfig.Assessment(
        isStandaloneMatchingEnabled = true,
        assessmentConfigs = listOf(
            AssessmentConfig(
                id = AssessmentConfig.Id("braden"),
                name = "Braden-Skala",
                groups = mapOf(
                    AssessmentConfig.GroupId("sensorik") to AssessmentConfig.AssessmentConfigGroup(
                        name = "Sensorisches Empfindungsvermögen",
                        questions = mapOf(
                            AssessmentConfig.QuestionId("sensorik-frage") to AssessmentConfig.AssessmentConfigQuestion.Dictionary(
                                name = "Sensorisches Empfindungsvermögen",
                                isRequired = true,
                                options = mapOf(
                                    "1" to "Fehlt völlig",
                                    "2" to "Stark eingeschränkt",
                                    "3" to "Leicht eingeschränkt",
                                    "4" to "Vorhanden",
                                ),
                            ),
                        ),
                    ),
                    AssessmentConfig.GroupId("feuchtigkeit") to AssessmentConfig.AssessmentConfigGroup(
                        name = "Feuchtigkeit",
                        questions = mapOf(
                            AssessmentConfig.QuestionId("feuchtigkeit-frage") to AssessmentConfig.AssessmentConfigQuestion.Dictionary(
                                name = "Feuchtigkeit der Haut",
                                isRequired = true,
                                options = mapOf(
                                    "1" to "Ständig feucht",
                                    "2" to "Oft feucht",
                                    "3" to "Gelegentlich feucht",
                                    "4" to "Selten feucht",
                                ),
                            ),
                        ),
                    ),
                ),
                assessmentType = AssessmentConfig.AssessmentType.CARE_ASSESSMENT,
            ),
            AssessmentConfig(
                id = AssessmentConfig.Id("schmerzskala"),
                name = "Schmerzskala (NRS)",
                groups = mapOf(
                    AssessmentConfig.GroupId("schmerz") to AssessmentConfig.AssessmentConfigGroup(
                        name = "Schmerzintensität",
                        questions = mapOf(
                            AssessmentConfig.QuestionId("nrs-wert") to AssessmentConfig.AssessmentConfigQuestion.Number(
                                name = "NRS-Wert",
                                isRequired = true,
                                range = AssessmentConfig.AssessmentConfigQuestion.Number.Range(
                                    from = 0.0,
                                    to = 10.0,
                                ),
                            ),
                        ),
                    ),
                ),
                assessmentType = AssessmentConfig.AssessmentType.GENERIC,
            ),
        ),
        isCompleteAssessmentEnabled = true,
        painReplacementAssessmentId = null,
    )

    /**
     * Notes are enabled and do not need a patient attached. Like action and absence, this section
     * is private and is exposed only through `full`.
     */
    private val note = HospitalFormConfig.Note(
        isEnabled = true,
        isPatientRequired = false,
    )

    /**
     * The two intents differ only in isPatientRequired. Both set isAutoSubmittable,
     * and their map keys are the identifiers, while intent is the displayed label.
     */
    private val action = HospitalFormConfig.Action(
        simpleIntent = HospitalFormConfig.Action.SimpleIntent(
            isEnabled = true,
            intentOptions = mapOf(
                "intent-patient-required" to HospitalFormConfig.Action.SimpleIntent.SimpleIntentOption(
                    intent = "Klingel beantworten",
                    isPatientRequired = true,
                    isAutoSubmittable = true,
                ),
                "intent-no-patient-required" to HospitalFormConfig.Action.SimpleIntent.SimpleIntentOption(
                    intent = "Visite begleiten",
                    isPatientRequired = false,
                    isAutoSubmittable = true,
                ),
            ),
        ),
    )

    /**
     * The absence option keys reuse the strings "option-1" and so on from the base dictionaries,
     * but each map is separate, so equal keys carry different labels. startsAt, endsAt and
     * documentedAt all share the same base config instance.
     */
    private val absence = HospitalFormConfig.Absence(
        startsAt = baseDateTimeSlotConfig,
        statusOptions = DictionarySlotConfig.Single(
            options = mapOf(
                "option-1" to "Aktiv",
                "option-2" to "Urlaub",
                "option-3" to "Krankheit",
                "option-4" to "Reha",
            ),
            defaultValue = null,
            isRequired = false,
        ),
        isEndsAtRequired = false,
        endsAt = baseDateTimeSlotConfig,
        isLocationEnabled = true,
        isCommentEnabled = true,
        documentedAt = baseDateTimeSlotConfig,
    )

    /**
     * Every section is filled except followUpAction, which is the only one left null.
     */
    val full = HospitalFormConfig(
        careReport = careReport,
        bloodPressure = bloodPressure,
        fluidIntake = fluidIntake,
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
        incontinence = incontinence,
        fingertest = fingertest,
        pulse = pulse,
        fixation = fixation,
        note = note,
        measure = measure,
        action = action,
        assessment = assessment,
        absence = absence,
        followUpAction = null,
        defecation = defecation,
        vomiting = vomiting,
        bloodLoss = bloodLoss,
    )
}
