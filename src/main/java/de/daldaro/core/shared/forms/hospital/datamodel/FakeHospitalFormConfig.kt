package de.daldaro.core.shared.forms.hospital.datamodel

import de.daldaro.textprocessing.MeasurementUnit
import de.daldaro.textprocessing.de.UnitDE
import kotlin.time.Duration

object FakeHospitalFormConfig {

    /**
     * Shared by almost every section below, so any change here alters all of them at once. All
     * three range bounds are null, and the slot cannot be skipped.
     */
    val baseDateTimeSlotConfig = DateTimeSlotConfig(
        range = DateTimeSlotConfig.Range(null, null, null),
        canBeSkipped = false,
    )

    /**
     * Generic number slot with a range of 0 to 100 that may be skipped.
     */
    val baseNumberSlotConfig = NumberSlotConfig(
        range = NumberSlotConfig.Range(min = 0.0, max = 100.0),
        canBeSkipped = true,
    )

    /**
     * Two options, with no default preselected.
     */
    val baseSingleDictionarySlotConfig = DictionarySlotConfig.Single(
        options = mapOf(
            "option-1" to "Option 1",
            "option-2" to "Option 2",
        ),
        defaultOption = null,
        canBeSkipped = true,
    )

    /**
     * Unlike the Multi configs further down, this one passes maxOptions explicitly. Those others
     * rely on the constructor default. No option is preselected.
     */
    val baseMultiDictionarySlotConfig = DictionarySlotConfig.Multi(
        options = mapOf(
            "option-1" to "Option 1",
            "option-2" to "Option 2",
            "option-3" to "Option 3",
        ),
        defaultOptions = emptyList(),
        canBeSkipped = true,
        maxOptions = 0,
    )

    /**
     * size has its own slot and range and is not derived from length and width here. For example,
     * 50 cm × 50 cm would be 2500 cm², above the size maximum of 500, so changing one range does
     * not adjust the others. Length and width may be skipped, but depth and size may not.
     */
    val woundDevelopment = HospitalFormConfig.WoundDevelopment(
        length = NumberSlotConfig(
            range = NumberSlotConfig.Range(
                min = 0.0,
                max = 50.0,
            ),
            canBeSkipped = true,
            displayDecimalPlaces = 1,
        ),
        width = NumberSlotConfig(
            range = NumberSlotConfig.Range(
                min = 0.0,
                max = 50.0,
            ),
            canBeSkipped = true,
            displayDecimalPlaces = 1,
        ),
        depth = NumberSlotConfig(
            range = NumberSlotConfig.Range(
                min = 0.0,
                max = 20.0,
            ),
            canBeSkipped = false,
            displayDecimalPlaces = 1,
        ),
        size = NumberSlotConfig(
            range = NumberSlotConfig.Range(
                min = 0.0,
                max = 500.0,
            ),
            canBeSkipped = false,
            displayDecimalPlaces = 1,
        ),
        lengthUnit = MeasurementUnit("cm"),
        sizeUnit = MeasurementUnit("cm²"),
        dateTime = baseDateTimeSlotConfig,
        canBeSkipped = false,
        woundType = null,
    )

    /**
     * The map keys are identifiers and the German strings are display labels. Relabelling is safe;
     * renaming a key changes the stored value.
     */
    val careReport = HospitalFormConfig.CareReport(
        category = DictionarySlotConfig.Single(
            options = mapOf(
                "category-1" to "Pflegebericht",
                "category-2" to "Verhaltensbeschreibung",
                "category-3" to "Kontakt Angehörige",
                "category-4" to "Kontakt Arzt",
            ),
            defaultOption = null,
            canBeSkipped = true,
        ),
        condition = true,
        performedCarePlanSections = true,
        maxTranscriptionLength = true,
        enableSpaceTriggered = true,
        dateTime = baseDateTimeSlotConfig,
    )

    /**
     * The systolic and diastolic ranges are set separately and overlap between 50 and 200, so
     * nothing in this config requires systolic to be above diastolic. bodyPosture must be answered
     * even though both pressure values may be skipped.
     */
    val bloodPressure = HospitalFormConfig.BloodPressure(
        systolicPressure = NumberSlotConfig(
            range = NumberSlotConfig.Range(
                min = 50.0,
                max = 300.0,
            ),
            canBeSkipped = true,
        ),
        diastolicPressure = NumberSlotConfig(
            range = NumberSlotConfig.Range(
                min = 20.0,
                max = 200.0,
            ),
            canBeSkipped = true,
        ),
        measurementUnit = MeasurementUnit("mmHg"),
        bodyPosture = DictionarySlotConfig.Single(
            options = mapOf(
                "sitzend" to "Sitzend",
                "liegend" to "Liegend",
                "stehend" to "Stehend",
            ),
            defaultOption = null,
            canBeSkipped = false,
        ),
        dateTime = baseDateTimeSlotConfig,
        canBeSkipped = true,
        ignoreUnitConversionMismatch = true,
        referenceRange = null,
    )

    /**
     * Volume may be skipped, but mealType must be answered.
     */
    val fluidIntake = HospitalFormConfig.FluidIntake(
        volume = NumberSlotConfig(
            range = NumberSlotConfig.Range(
                min = 0.0,
                max = 2000.0,
            ),
            canBeSkipped = true,
        ),
        fluidType = DictionarySlotConfig.Single(
            options = mapOf(
                "wasser" to "Wasser",
                "tee" to "Tee",
                "kaffee" to "Kaffee",
                "saft" to "Saft",
                "suppe" to "Suppe",
            ),
            defaultOption = null,
            canBeSkipped = true,
        ),
        ptt = false,
        mealType = DictionarySlotConfig.Single(
            options = mapOf(
                "fruehstueck" to "Frühstück",
                "mittagessen" to "Mittagessen",
                "abendessen" to "Abendessen",
                "zwischenmahlzeit" to "Zwischenmahlzeit",
            ),
            defaultOption = null,
            canBeSkipped = false,
        ),
        eaten = false,
        willTrigger = true,
        rejectVolume = false,
        dateTime = baseDateTimeSlotConfig,
    )

    /**
     * The key "katheter" also appears in incontinence. Keys are scoped to their own dictionary, so
     * the two do not collide.
     */
    val urination = HospitalFormConfig.Urination(
        volume = NumberSlotConfig(
            range = NumberSlotConfig.Range(
                min = 0.0,
                max = 5000.0,
            ),
            canBeSkipped = true,
        ),
        naturalUrination = DictionarySlotConfig.Single(
            options = mapOf(
                "urin" to "Urin",
                "blut-im-urin" to "Blut im Urin",
                "katheter" to "Katheter",
            ),
            defaultOption = null,
            canBeSkipped = false,
        ),
        ptt = false,
        dateTime = baseDateTimeSlotConfig,
    )

    val vomiting = HospitalFormConfig.Vomiting(
        volume = NumberSlotConfig(
            range = NumberSlotConfig.Range(
                min = 0.0,
                max = 5000.0,
            ),
            canBeSkipped = false,
        ),
        dateTime = baseDateTimeSlotConfig,
    )

    /**
     * maxOptions is omitted here, so the Multi constructor default applies. The consistency
     * options are keyed independently of the hygiene characteristic keys, even where the labels
     * match ("Hart", "Weich").
     */
    val defecation = HospitalFormConfig.Defecation(
        volume = NumberSlotConfig(
            range = NumberSlotConfig.Range(
                min = 0.0,
                max = 2000.0,
            ),
            canBeSkipped = false,
        ),
        naturalDefecation = DictionarySlotConfig.Multi(
            options = mapOf(
                "hart" to "Hart",
                "weich" to "Weich",
                "fluessig" to "Flüssig",
            ),
            defaultOptions = emptyList(),
            canBeSkipped = false,
        ),
        dateTime = baseDateTimeSlotConfig,
    )

    val bloodLoss = HospitalFormConfig.BloodLoss(
        volume = NumberSlotConfig(
            range = NumberSlotConfig.Range(
                min = 0.0,
                max = 5000.0,
            ),
            canBeSkipped = false,
        ),
        dateTime = baseDateTimeSlotConfig,
    )

    /**
     * The range 20–600 sits next to unit MG_DL. If the unit changes, the range has to be rescaled
     * with it.
     */
    val bloodSugar = HospitalFormConfig.BloodSugar(
        value = NumberSlotConfig(
            range = NumberSlotConfig.Range(
                min = 20.0,
                max = 600.0,
            ),
            canBeSkipped = true,
        ),
        unit = HospitalFormConfig.BloodSugar.GlucoseUnit.MG_DL,
        canBeSkipped = true,
        measurementType = DictionarySlotConfig.Single(
            options = mapOf(
                "nuechtern" to "Nüchtern",
                "postprandial" to "Postprandial",
                "gelegenheit" to "Gelegenheit",
            ),
            defaultOption = null,
            canBeSkipped = false,
        ),
        dateTime = baseDateTimeSlotConfig,
        ignoreUnitConversionMismatch = true,
    )

    /**
     * One decimal place matches the 34–42 °C range, so for example 37.5 is shown as entered.
     */
    val temperature = HospitalFormConfig.Temperature(
        value = NumberSlotConfig(
            range = NumberSlotConfig.Range(
                min = 34.0,
                max = 42.0,
            ),
            canBeSkipped = true,
            displayDecimalPlaces = 1,
        ),
        measurementUnit = UnitDE.Temperature.celsius,
        measurementType = DictionarySlotConfig.Single(
            options = mapOf(
                "axillar" to "Axillär",
                "oral" to "Oral",
                "rektal" to "Rektal",
                "aurikulaer" to "Aurikulär",
            ),
            defaultOption = null,
            canBeSkipped = false,
        ),
        canBeSkipped = true,
        dateTime = baseDateTimeSlotConfig,
        ignoreUnitConversionMismatch = true,
        referenceRange = null,
    )

    /**
     * stepSize is passed as null explicitly rather than left to its default. All three
     * dictionaries are mandatory, while the pulse value itself may be skipped.
     */
    val pulse = HospitalFormConfig.Pulse(
        value = NumberSlotConfig(
            range = NumberSlotConfig.Range(
                min = 30.0,
                max = 210.0,
            ),
            canBeSkipped = true,
            stepSize = null,
        ),
        unit = UnitDE.Frequency.perMinute,
        strength = DictionarySlotConfig.Single(
            options = mapOf(
                "kraeftig" to "Kräftig",
                "schwach" to "Schwach",
                "fadenfoermig" to "Fadenförmig",
            ),
            defaultOption = null,
            canBeSkipped = false,
        ),
        rhythm = DictionarySlotConfig.Single(
            options = mapOf(
                "regelmaessig" to "Regelmäßig",
                "unregelmaessig" to "Unregelmäßig",
            ),
            defaultOption = null,
            canBeSkipped = false,
        ),
        measurementType = DictionarySlotConfig.Single(
            options = mapOf(
                "manuell" to "Manuell",
                "pulsoximeter" to "Pulsoximeter",
                "monitor" to "Monitor",
            ),
            defaultOption = null,
            canBeSkipped = false,
        ),
        canBeSkipped = true,
        dateTime = baseDateTimeSlotConfig,
        ignoreUnitConversionMismatch = true,
        referenceRange = null,
    )

    /**
     * The range 50–250 is paired with unit CM, so switching heightUnit would need a matching
     * range.
     */
    val bodyHeight = HospitalFormConfig.BodyHeight(
        height = NumberSlotConfig(
            range = NumberSlotConfig.Range(
                min = 50.0,
                max = 250.0,
            ),
            canBeSkipped = true,
        ),
        heightUnit = HospitalFormConfig.BodyHeight.BodyHeightUnit.CM,
        measurementType = null,
        canBeSkipped = false,
        dateTime = baseDateTimeSlotConfig,
        triggerMappingNodeDetection = false,
    )

    /**
     * One decimal place allows values such as 72.5 kg within 20–300.
     */
    val bodyWeight = HospitalFormConfig.BodyWeight(
        value = NumberSlotConfig(
            range = NumberSlotConfig.Range(
                min = 20.0,
                max = 300.0,
            ),
            canBeSkipped = true,
            displayDecimalPlaces = 1,
        ),
        unit = MeasurementUnit("kg"),
        measurementType = null,
        canBeSkipped = true,
        triggerQuestions = false,
        dateTime = baseDateTimeSlotConfig,
        ignoreUnitConversionMismatch = true,
        referenceRange = null,
    )

    /**
     * Unlike the other vital signs, ignoreUnitConversionMismatch is false here.
     */
    val breathingFrequency = HospitalFormConfig.BreathingFrequency(
        value = NumberSlotConfig(
            range = NumberSlotConfig.Range(
                min = 5.0,
                max = 60.0,
            ),
            canBeSkipped = true,
        ),
        unit = UnitDE.Frequency.perMinute,
        measurementType = null,
        canBeSkipped = false,
        dateTime = baseDateTimeSlotConfig,
        ignoreUnitConversionMismatch = false,
        referenceRange = null,
    )

    /**
     * The range tops out at 100 to match the "%" unit.
     */
    val oxygenSaturation = HospitalFormConfig.OxygenSaturation(
        value = NumberSlotConfig(
            range = NumberSlotConfig.Range(
                min = 50.0,
                max = 100.0,
            ),
            canBeSkipped = true,
        ),
        unit = MeasurementUnit("%"),
        measurementType = null,
        canBeSkipped = false,
        dateTime = baseDateTimeSlotConfig,
        ignoreUnitConversionMismatch = true,
        referenceRange = null,
    )

    val fixation = HospitalFormConfig.Fixation(
        patient = true,
        fixationVest = true,
        fixationMittens = true,
        categoryLabel = null,
        dateTime = baseDateTimeSlotConfig,
    )

    /**
     * The trigger fields and the keys of typesOfHygieneCharacteristics refer to option keys of
     * typeOfHygiene by their exact string. Renaming an option key means updating every matching
     * trigger and characteristic entry too. Only the vomiting type and "hygiene-type-defecation-0"
     * have characteristics; "hygiene-type-defecation-1" has none, although it is a defecation
     * trigger.
     */
    val hygiene = HospitalFormConfig.Hygiene(
        history = true,
        typeOfHygiene = DictionarySlotConfig.Single(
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
            defaultOption = null,
            canBeSkipped = true,
        ),
        triggerVomiting = "hygiene-type-vomiting",
        triggerDefecation = listOf("hygiene-type-defecation-0", "hygiene-type-defecation-1"),
        triggerWashing = listOf("hygiene-type-washing-0", "hygiene-type-washing-1"),
        triggerGrooming = listOf("hygiene-type-grooming-0", "hygiene-type-grooming-1"),
        triggerChore = "hygiene-type-chore",
        typesOfHygieneCharacteristics = mapOf(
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
        positioning = true,
        fixation = true,
        typeOfHygieneByVoice = false,
        dateTime = baseDateTimeSlotConfig,
    )

    val incontinence = HospitalFormConfig.Incontinence(
        incontinenceProduct = DictionarySlotConfig.Single(
            options = mapOf(
                "vorlage" to "Vorlage",
                "windelhose" to "Windelhose",
                "kondomurinal" to "Kondomurinal",
                "katheter" to "Katheter",
            ),
            defaultOption = null,
            canBeSkipped = true,
        ),
        whenBroken = true,
    )

    /**
     * The nested FingerTest is separate from the top-level fingertest below. Its redSite lists
     * three sites, while the top-level one lists five, so edits to one are not reflected in the
     * other.
     */
    val positioning = HospitalFormConfig.Positioning(
        bodyPostures = DictionarySlotConfig.Single(
            options = mapOf(
                "rueckenlage" to "Rückenlage",
                "seitenlage-links" to "Seitenlage links",
                "seitenlage-rechts" to "Seitenlage rechts",
                "bauchlage" to "Bauchlage",
                "oberkoerper-hochlagerung" to "Oberkörperhochlagerung",
            ),
            defaultOption = null,
            canBeSkipped = true,
        ),
        positioningAids = DictionarySlotConfig.Single(
            options = mapOf(
                "kissen" to "Kissen",
                "lagerungskeil" to "Lagerungskeil",
                "schaumstoffmatratze" to "Schaumstoffmatratze",
            ),
            defaultOption = null,
            canBeSkipped = false,
        ),
        fingerTest = HospitalFormConfig.Positioning.FingerTest(
            result = DictionarySlotConfig.Single(
                options = mapOf(
                    "wegdrueckbar" to "Wegdrückbar",
                    "nicht-wegdrueckbar" to "Nicht wegdrückbar",
                ),
                defaultOption = null,
                canBeSkipped = false,
            ),
            redSite = DictionarySlotConfig.Multi(
                options = mapOf(
                    "sakral" to "Sakral",
                    "ferse-links" to "Ferse links",
                    "ferse-rechts" to "Ferse rechts",
                ),
                canBeSkipped = false,
            ),
        ),
        canBeSkipped = true,
        dateTime = baseDateTimeSlotConfig,
    )

    /**
     * This is the only section with its own date-time config instead of baseDateTimeSlotConfig.
     * Its first two bounds are Duration.ZERO and Duration.INFINITE rather than null, so changing
     * the shared base config does not affect it.
     */
    val measure = HospitalFormConfig.Measure(
        triggerImmediateReaction = false,
        requiredPatientDetection = false,
        canBeSkipped = false,
        triggeredByAudio = true,
        dateTime = DateTimeSlotConfig(
            range = DateTimeSlotConfig.Range(Duration.ZERO, Duration.INFINITE, null),
            canBeSkipped = false,
        ),
    )

    /**
     * redSite and result leave out defaultOption and defaultOptions, so constructor defaults
     * apply, unlike most dictionaries in this object.
     */
    val fingertest = HospitalFormConfig.Fingertest(
        triggerQuestions = true,
        redSite = DictionarySlotConfig.Multi(
            options = mapOf(
                "sakral" to "Sakral",
                "ferse-links" to "Ferse links",
                "ferse-rechts" to "Ferse rechts",
                "schulterblatt" to "Schulterblatt",
                "hinterkopf" to "Hinterkopf",
            ),
            canBeSkipped = false,
        ),
        result = DictionarySlotConfig.Single(
            options = mapOf(
                "wegdrueckbar" to "Wegdrückbar",
                "nicht-wegdrueckbar" to "Nicht wegdrückbar",
            ),
            canBeSkipped = false,
        ),
        canBeSkipped = true,
    )

    /**
     * Answer keys are the strings "1" to "4", not numbers. mapOf keeps insertion order, so
     * iterating sections, questions or options yields them in the order written here. Both
     * assessments have a null timeoutDuration.
     */
    val assessment = HospitalFormConfig.Assessment(
        completed = true,
        assessments = listOf(
            AssessmentConfig(
                id = AssessmentConfig.Id("braden"),
                title = "Braden-Skala",
                sections = mapOf(
                    AssessmentConfig.GroupId("sensorik") to AssessmentConfig.AssessmentConfigGroup(
                        title = "Sensorisches Empfindungsvermögen",
                        questions = mapOf(
                            AssessmentConfig.QuestionId("sensorik-frage") to AssessmentConfig.AssessmentConfigQuestion.Dictionary(
                                questionText = "Sensorisches Empfindungsvermögen",
                                mandatory = true,
                                answerOptions = mapOf(
                                    "1" to "Fehlt völlig",
                                    "2" to "Stark eingeschränkt",
                                    "3" to "Leicht eingeschränkt",
                                    "4" to "Vorhanden",
                                ),
                            ),
                        ),
                    ),
                    AssessmentConfig.GroupId("feuchtigkeit") to AssessmentConfig.AssessmentConfigGroup(
                        title = "Feuchtigkeit",
                        questions = mapOf(
                            AssessmentConfig.QuestionId("feuchtigkeit-frage") to AssessmentConfig.AssessmentConfigQuestion.Dictionary(
                                questionText = "Feuchtigkeit der Haut",
                                mandatory = true,
                                answerOptions = mapOf(
                                    "1" to "Ständig feucht",
                                    "2" to "Oft feucht",
                                    "3" to "Gelegentlich feucht",
                                    "4" to "Selten feucht",
                                ),
                            ),
                        ),
                    ),
                ),
                type = AssessmentConfig.AssessmentType.CARE_ASSESSMENT,
                timeoutDuration = null,
            ),
            AssessmentConfig(
                id = AssessmentConfig.Id("schmerzskala"),
                title = "Schmerzskala (NRS)",
                sections = mapOf(
                    AssessmentConfig.GroupId("schmerz") to AssessmentConfig.AssessmentConfigGroup(
                        title = "Schmerzintensität",
                        questions = mapOf(
                            AssessmentConfig.QuestionId("nrs-wert") to AssessmentConfig.AssessmentConfigQuestion.Number(
                                questionText = "NRS-Wert",
                                mandatory = true,
                                range = AssessmentConfig.AssessmentConfigQuestion.Number.Range(
                                    min = 0.0,
                                    max = 10.0,
                                ),
                            ),
                        ),
                    ),
                ),
                type = AssessmentConfig.AssessmentType.GENERIC,
                timeoutDuration = null,
            ),
        ),
        contextual = true,
        selectedAssessment = null,
    )

    /**
     * note, action and absence are private. Outside this object they are reachable only through
     * full.
     */
    private val note = HospitalFormConfig.Note(
        triggeredByAudio = true,
        triggerImmediateReaction = false,
    )

    /**
     * The two intents differ only in requiredPatientDetection. Both set triggerImmediateReaction,
     * and their map keys are the identifiers, while text is the displayed label.
     */
    private val action = HospitalFormConfig.Action(
        simpleIntent = HospitalFormConfig.Action.SimpleIntent(
            triggeredByAudio = true,
            intents = mapOf(
                "intent-patient-required" to HospitalFormConfig.Action.SimpleIntent.SimpleIntentOption(
                    text = "Klingel beantworten",
                    requiredPatientDetection = true,
                    triggerImmediateReaction = true,
                ),
                "intent-no-patient-required" to HospitalFormConfig.Action.SimpleIntent.SimpleIntentOption(
                    text = "Visite begleiten",
                    requiredPatientDetection = false,
                    triggerImmediateReaction = true,
                ),
            ),
        ),
    )

    /**
     * The absence option keys reuse the strings "option-1" and so on from the base dictionaries,
     * but each map is separate, so equal keys carry different labels. dateTime, dateTime2 and
     * dateTime3 all share the same base config instance.
     */
    private val absence = HospitalFormConfig.Absence(
        dateTime = baseDateTimeSlotConfig,
        typesOfAbsence = DictionarySlotConfig.Single(
            options = mapOf(
                "option-1" to "Aktiv",
                "option-2" to "Urlaub",
                "option-3" to "Krankheit",
                "option-4" to "Reha",
            ),
            defaultOption = null,
            canBeSkipped = true,
        ),
        canBeSkipped = false,
        dateTime2 = baseDateTimeSlotConfig,
        triggerChore = true,
        triggerSchedule = true,
        dateTime3 = baseDateTimeSlotConfig,
    )

    /**
     * Every section is filled except medication, which is the only one left null.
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
        medication = null,
        defecation = defecation,
        vomiting = vomiting,
        bloodLoss = bloodLoss,
    )
}
