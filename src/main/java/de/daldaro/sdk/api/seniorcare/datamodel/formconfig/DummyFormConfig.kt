package de.daldaro.sdk.api.seniorcare.datamodel.formconfig

import de.daldaro.sdk.api.seniorcare.datamodel.DaldaroTimeFrame
import de.daldaro.sdk.api.seniorcare.datamodel.assessment.Assessment
import kotlinx.datetime.LocalTime
import unnamed.intentOptionPair
import kotlin.time.DurationUnit
import kotlin.time.toDuration

val dummyFormConfig =
    SeniorCareFormConfig(
        careReport = SeniorCareFormConfig.CareReport(
            tags = MultiDictionarySlotConfig(
                mapOf(
                    "1" to "Verhaltensbeschreibung",
                    "2" to "Sturzereignis",
                ),
                allowSave = false,
                default = emptyList(),
            ),
            documentedAt = DateTimeSlotConfig.defaultDocumentedAt,
        ),
        bloodPressure = SeniorCareFormConfig.BloodPressure(
            systolic = NumberSlotConfig(NumberSlotConfig.Range(5.0, 200.0), true),
            diastolic = NumberSlotConfig(NumberSlotConfig.Range(5.0, 200.0), true, null),
            unit = SeniorCareFormConfig.BloodPressure.BloodPressureUnit.MMHG,
            measurementMethod = DictionarySlotConfig(
                mapOf(
                    "0" to "Keines",
                    "1" to "Manschette",
                ),
                allowSave = true,
                default = "0",
            ),
            allowClassification = true,
            documentedAt = DateTimeSlotConfig.defaultDocumentedAt,
            supportsRest = true,
        ),
        fluidIntake = SeniorCareFormConfig.FluidIntake(
            fluid = NumberSlotConfig(NumberSlotConfig.Range(50.0, 2000.0), true, null),
            beverageType = DictionarySlotConfig(
                mapOf(
                    "1" to "Wasser",
                    "2" to "Kaffee",
                    "3" to "Saft",
                ),
                allowSave = false,
                default = null,
            ),
            calculateCalories = true,
            mealType = DictionarySlotConfig(
                mapOf(
                    "1" to "Frühstück",
                    "2" to "Zwischenmahlzeit",
                    "3" to "Mittagessen",
                    "4" to "Kaffee und Kuchen",
                    "5" to "Abendessen",
                    "6" to "Nachtmahlzeit",
                ),
                allowSave = false,
                default = null,
            ),
            isFluidMandatory = true,
            documentedAt = DateTimeSlotConfig.defaultDocumentedAt,
        ),
        woundDevelopment = SeniorCareFormConfig.WoundDevelopment(
            width = NumberSlotConfig(NumberSlotConfig.Range(0.0, 50.0), true, null),
            length = NumberSlotConfig(NumberSlotConfig.Range(0.0, 50.0), true, null),
            depth = NumberSlotConfig(NumberSlotConfig.Range(0.0, 40.0), true, null),
            area = NumberSlotConfig(NumberSlotConfig.Range(0.0, 2500.0), true, null),
            lengthWidthUnit = SeniorCareFormConfig.WoundDevelopment.LengthWidthUnit.CM,
            areaUnit = SeniorCareFormConfig.WoundDevelopment.AreaUnit.CM2,
        ),
        bloodSugar = SeniorCareFormConfig.BloodSugar(
            sugarLevel = NumberSlotConfig(NumberSlotConfig.Range(50.0, 250.0), true, null),
            bloodSugarUnit = SeniorCareFormConfig.BloodSugar.GlucoseUnit.MMOL_PER_LITER,
            measurementMethod = DictionarySlotConfig(
                mapOf(
                    "0" to "Keines",
                    "1" to "Blutabstrich",
                ),
                allowSave = true,
                default = "0",
            ),
            allowClassification = true,
            documentedAt = DateTimeSlotConfig.defaultDocumentedAt,
            supportsRest = true,
        ),
        temperature = SeniorCareFormConfig.Temperature(
            temperature = NumberSlotConfig(NumberSlotConfig.Range(34.0, 45.0), true, null),
            temperatureUnit = SeniorCareFormConfig.Temperature.TemperatureUnit.CELSIUS,
            measurementMethod = DictionarySlotConfig(
                mapOf(
                    "0" to "Keines",
                    "1" to "Stirn, gemessen",
                    "2" to "Thermometer, gemessen",
                ),
                allowSave = true,
                default = "0",
            ),
            allowClassification = true,
            documentedAt = DateTimeSlotConfig.defaultDocumentedAt,
            supportsRest = true,
        ),
        bodyHeight = SeniorCareFormConfig.BodyHeight(
            height = NumberSlotConfig(NumberSlotConfig.Range(1.3, 2.2), true, null),
            heightUnit = SeniorCareFormConfig.BodyHeight.BodyHeightUnit.M,
            measurementMethod = null,
            allowClassification = true,
            documentedAt = DateTimeSlotConfig.defaultDocumentedAt,
            supportsRest = true,
        ),
        bodyWeight = SeniorCareFormConfig.BodyWeight(
            weight = NumberSlotConfig(NumberSlotConfig.Range(40.0, 180.0), true, null),
            weightUnit = SeniorCareFormConfig.BodyWeight.BodyWeightUnit.KG,
            measurementMethod = DictionarySlotConfig(
                mapOf(
                    "0" to "Keines",
                    "1" to "Personenwaage",
                    "2" to "Rollstuhlwaage",
                ),
                allowSave = true,
                default = "0",
            ),
            allowBMI = true,
            allowClassification = true,
            documentedAt = DateTimeSlotConfig.defaultDocumentedAt,
            supportsRest = true,
        ),
        urination = SeniorCareFormConfig.Urination(
            quantity = NumberSlotConfig(NumberSlotConfig.Range(0.0, 3000.0), true, null),
            urinationType = DictionarySlotConfig(
                mapOf("1" to "Urin"),
                allowSave = true,
                default = null,
            ),
            allowClassification = true,
            documentedAt = DateTimeSlotConfig.defaultDocumentedAt,
        ),
        breathingFrequency = SeniorCareFormConfig.BreathingFrequency(
            frequency = NumberSlotConfig(NumberSlotConfig.Range(5.0, 100.0), true, null),
            breathingFrequencyUnit = SeniorCareFormConfig.BreathingFrequency.BreathingFrequencyUnit.BPM,
            measurementMethod = DictionarySlotConfig(
                mapOf("0" to "Gezählt"),
                allowSave = true,
                default = "0",
            ),
            allowClassification = true,
            documentedAt = DateTimeSlotConfig.defaultDocumentedAt,
            supportsRest = true,
        ),
        positioning = SeniorCareFormConfig.Positioning(
            position = DictionarySlotConfig(
                mapOf(
                    "1" to "Seite",
                    "2" to "Rücken",
                ),
                allowSave = true,
                default = null,
            ),
            intervention = DictionarySlotConfig(
                mapOf(
                    "1" to "Liege",
                    "2" to "Sitzkissen",
                ),
                allowSave = false,
                default = null,
            ),
            assistance = null,
            calculatePrecens = true,
            documentedAt = DateTimeSlotConfig.defaultDocumentedAt,
        ),
        hygiene = SeniorCareFormConfig.Hygiene(
            activities = DictionarySlotConfig(
                mapOf(
                    "1" to "Intimpflege",
                    "2" to "Stuhlgang",
                ),
                allowSave = true,
                default = null,
            ),
            documentedAt = DateTimeSlotConfig.defaultDocumentedAt,
        ),
        oxygenSaturation = SeniorCareFormConfig.OxygenSaturation(
            saturation = NumberSlotConfig(NumberSlotConfig.Range(50.0, 100.0), true, null),
            oxygenSaturationUnit = SeniorCareFormConfig.OxygenSaturation.OxygenSaturationUnit.PERCENT,
            measurementMethod = DictionarySlotConfig(
                options = emptyMap(), allowSave = false, default = null
            ),
            allowClassification = true,
            documentedAt = DateTimeSlotConfig.defaultDocumentedAt,
            supportsRest = true,
        ),
        incontinence = SeniorCareFormConfig.Incontinence(
            products = DictionarySlotConfig(
                mapOf(
                    "1" to "Molicare Gr. 1",
                    "2" to "Molicare Gr. 2",
                    "3" to "Molicare Gr. 3"
                ),
                allowSave = true,
                default = null,
            ),
            allowClassification = true,
        ),
        nutrition = SeniorCareFormConfig.Nutrition.Variant1(
            matchingStrategy = SeniorCareFormConfig.StandaloneMatchingStrategy.SUGGESTION,
            amountConfig = NumberSlotConfig(NumberSlotConfig.Range(0.0, 500.0), true, null),
            amountUnitConfig = DictionarySlotConfig(
                mapOf("1" to "Portion", "2" to "Stück"),
                allowSave = true,
                default = null,
            ),
            mealTypeConfig = DictionarySlotConfig(
                mapOf(
                    "1" to "Hauptmahlzeit",
                    "2" to "Zwischenmahlzeit",
                    "3" to "Getränk",
                ),
                allowSave = true,
                default = null,
            ),
        ),
        pain = SeniorCareFormConfig.Pain(
            matchingStrategy = SeniorCareFormConfig.StandaloneMatchingStrategy.SUGGESTION,
            location = MultiDictionarySlotConfig(
                options = mapOf(
                    "1" to "Kopf",
                    "2" to "Brust",
                    "3" to "Bauch",
                    "4" to "Beine",
                    "5" to "Füße",
                ),
                allowSave = true,
                default = emptyList(),
            ),
            side = MultiDictionarySlotConfig(
                options = mapOf(
                    "1" to "Oberseite",
                    "2" to "Unterseite",
                    "3" to "Seite",
                    "4" to "Vorderseite",
                    "5" to "Hinterseite",
                ),
                allowSave = true,
                default = emptyList(),
            ),
            extraProperties = emptyList(),
        ),
        pulse = SeniorCareFormConfig.Pulse(
            pulse = NumberSlotConfig(NumberSlotConfig.Range(30.0, 210.0), true, null),
            pulseUnit = SeniorCareFormConfig.Pulse.PulseUnit.BPM,
            pulseQuality = null,
            postures = null,
            measurementMethod = DictionarySlotConfig(
                mapOf(
                    "0" to "Keines",
                    "1" to "Halsschlagader, gezählt",
                ),
                allowSave = true,
                default = "0",
            ),
            allowClassification = true,
            documentedAt = DateTimeSlotConfig.defaultDocumentedAt,
            supportsRest = true,
        ),
        fixation = SeniorCareFormConfig.Fixation(
            bedrail = true,
            restraining = true,
        ),
        note = SeniorCareFormConfig.Note(
            allowSave = true,
            allowCamera = false,
        ),
        measure = SeniorCareFormConfig.Measure(
            timeframes = listOf(
                DaldaroTimeFrame("0", "nachts", LocalTime.parse("00:00")),
                DaldaroTimeFrame("1", "morgens", LocalTime.parse("06:30")),
                DaldaroTimeFrame("2", "vormittags", LocalTime.parse("10:00")),
                DaldaroTimeFrame("3", "mittags", LocalTime.parse("12:00")),
                DaldaroTimeFrame("4", "nachmittags", LocalTime.parse("14:00")),
                DaldaroTimeFrame("5", "abends", LocalTime.parse("18:00")),
                DaldaroTimeFrame("6", "zur Nacht", LocalTime.parse("21:00")),
            ),
        ),
        assessment = SeniorCareFormConfig.Assessment(
            assessments = listOf(
                Assessment(
                    eventId = "sturz",
                    title = "Sturz",
                    questionGroups = mapOf(
                        "group" to Assessment.QuestionGroup(
                            title = "Sturz",
                            content = mapOf(
                                "sturzhergang" to
                                    Assessment.QuestionGroup.Question.Text(
                                        title = "Beschreibung des Sturzhergangs",
                                        optional = true,
                                        defaultValue = "",
                                    ),
                                "zeugen" to
                                    Assessment.QuestionGroup.Question.Boolean(
                                        title = "Zeugen für Sturz",
                                        optional = true,
                                        defaultValue = false,
                                    ),
                                "zeugenAussage" to
                                    Assessment.QuestionGroup.Question.Text(
                                        title = "Aussage der Zeugen",
                                        optional = true,
                                        conditions = listOf(
                                            Assessment.Condition(
                                                questionId = "zeugen",
                                                expectedAnswer =
                                                    Assessment
                                                        .Answer
                                                        .Boolean(true),
                                            )
                                        ),
                                        defaultValue = "",
                                    ),
                                "schuhwerk" to
                                    Assessment.QuestionGroup.Question.Dictionary(
                                        title = "Getragenes Schuhwerk",
                                        optional = true,
                                        options = mapOf(
                                            "barfuss" to "Barfuß",
                                            "socken" to "Socken/Strümpfe",
                                            "hausschuhe" to "Hausschuhe",
                                            "feste_schuhe" to "Feste Schuhe",
                                            "orthopaedie" to
                                                "Orthopädische " +
                                                "Schuhe",
                                            "unbekannt" to "Unbekannt",
                                        ),
                                        defaultValue = null,
                                    ),
                                "verletzungen" to
                                    Assessment.QuestionGroup.Question.DictionaryMulti(
                                        title = "Verletzungen",
                                        optional = true,
                                        options = mapOf(
                                            "keine" to "Keine Verletzungen",
                                            "schmerzen" to "Schmerzen",
                                            "prellungen" to "Prellungen",
                                            "schürfwunden" to "Schürfwunden",
                                            "platzwunden" to "Platzwunden",
                                            "frakturen" to "Frakturen",
                                            "kopfverletzung" to
                                                "Kopfverletzung",
                                            "andere" to "Andere " +
                                                "Verletzungen",
                                        ),
                                        defaultValue = null,
                                    ),
                            ),
                        )
                    ),
                )
            )
        ),
        absence = SeniorCareFormConfig.Absence(
            date = DateTimeSlotConfig(
                range = DateTimeSlotConfig.Range(
                    min = 90.toDuration(DurationUnit.DAYS),
                    max = 90.toDuration(DurationUnit.DAYS),
                    step = null,
                )
            ),
            to = false,
            period = DateTimeSlotConfig(
                range = DateTimeSlotConfig.Range(
                    min = 90.toDuration(DurationUnit.DAYS),
                    max = 90.toDuration(DurationUnit.DAYS),
                    step = null,
                )
            ),
            reason = DictionarySlotConfig(
                options = mapOf(
                    "1" to "Urlaub",
                    "2" to "Krankenhausaufenthalt",
                    "3" to "Ausgeschieden",
                ),
                allowSave = true,
                default = null,
            ),
            allowSetReason = true,
            disableAllDay = true,
            documentedAt = DateTimeSlotConfig.defaultDocumentedAt,
        ),
        excretion = SeniorCareFormConfig.Excretion(
            excretionProducts = DictionarySlotConfig(
                options = mapOf(
                    "1" to "Molicare Gr. 1",
                    "2" to "Molicare Gr. 2",
                    "3" to "Molicare Gr. 3",
                ),
                allowSave = false,
                default = null,
            ),
            amountEstimate = DictionarySlotConfig(
                options = mapOf(
                    "1" to "Kein Urin (trocken)",
                    "2" to "Kleine Menge",
                    "3" to "Mittlere Menge",
                    "4" to "Große Menge",
                ),
                allowSave = false,
                default = null,
            ),
            amountExact = NumberSlotConfig(NumberSlotConfig.Range(0.0, 3000.0), true, null),
            documentedAt = DateTimeSlotConfig.defaultDocumentedAt,
        ),
        followUp = SeniorCareFormConfig.FollowUpAction(
            actions = mapOf(
                "2" to
                    listOf(
                        SeniorCareFormConfig.FollowUpAction.Action.Assessment(
                            eventId = "sturz"
                        ),
                    )
            ),
        ),
        simpleIntent = SeniorCareFormConfig.SimpleIntent(
            intents = mapOf(
                intentOptionPair(
                    title = "Starte Pflegevisite",
                    supportsAutomaticExecution = true,
                    allowSave = true,
                    selfManagement = "0"
                ),
                intentOptionPair(
                    title = "Starte Sitzung",
                    supportsAutomaticExecution = true,
                    allowSave = true,
                    selfManagement = "1"
                ),
                intentOptionPair(
                    title = "Erstelle Wundverlauf",
                    supportsAutomaticExecution = true,
                    allowSave = true,
                    selfManagement = "2"
                ),
                intentOptionPair(
                    title = "Erstelle Diagnose",
                    supportsAutomaticExecution = true,
                    allowSave = true,
                    selfManagement = "3"
                ),
                intentOptionPair(
                    title = "Erstelle Übergabebucheintrag",
                    supportsAutomaticExecution = true,
                    allowSave = true,
                    selfManagement = "4"
                ),
                intentOptionPair(
                    title = "Starte Anfahrt",
                    supportsAutomaticExecution = true,
                    allowSave = true,
                    selfManagement = "5"
                ),
                intentOptionPair(
                    title = "Starte Einsatz",
                    supportsAutomaticExecution = true,
                    allowSave = true,
                    selfManagement = "6"
                ),
                intentOptionPair(
                    title = "Beende Einsatz",
                    supportsAutomaticExecution = true,
                    allowSave = true,
                    selfManagement = "7"
                ),
                intentOptionPair(
                    title = "Unterbrich Einsatz",
                    supportsAutomaticExecution = true,
                    allowSave = true,
                    selfManagement = "8"
                ),
                intentOptionPair(
                    title = "Brich Einsatz ab",
                    supportsAutomaticExecution = true,
                    allowSave = true,
                    selfManagement = "9"
                ),
                intentOptionPair(
                    title = "Öffne Vitalwerte",
                    supportsAutomaticExecution = false,
                    allowSave = true,
                    selfManagement = "10"
                ),
                intentOptionPair(
                    title = "Öffne Pflegeberichte",
                    supportsAutomaticExecution = false,
                    allowSave = true,
                    selfManagement = "11"
                ),
                intentOptionPair(
                    title = "Öffne Notizen",
                    supportsAutomaticExecution = false,
                    allowSave = true,
                    selfManagement = "12"
                ),
                intentOptionPair(
                    title = "Öffne Bewegungen",
                    supportsAutomaticExecution = false,
                    allowSave = true,
                    selfManagement = "13"
                ),
                intentOptionPair(
                    title = "Öffne Wunden",
                    supportsAutomaticExecution = false,
                    allowSave = true,
                    selfManagement = "14"
                ),
                intentOptionPair(
                    title = "Öffne Maßnahmen",
                    supportsAutomaticExecution = false,
                    allowSave = true,
                    selfManagement = "15"
                ),
                intentOptionPair(
                    title = "Öffne Hygiene",
                    supportsAutomaticExecution = false,
                    allowSave = true,
                    selfManagement = "16"
                ),
                intentOptionPair(
                    title = "Öffne Medikation",
                    supportsAutomaticExecution = false,
                    allowSave = true,
                    selfManagement = "17"
                ),
                intentOptionPair(
                    title = "Öffne Bilanzierung",
                    supportsAutomaticExecution = false,
                    allowSave = true,
                    selfManagement = "18"
                ),
                intentOptionPair(
                    title = "Öffne SIS",
                    supportsAutomaticExecution = false,
                    allowSave = true,
                    selfManagement = "19"
                ),
                intentOptionPair(
                    title = "Öffne Profil",
                    supportsAutomaticExecution = true,
                    allowSave = true,
                    selfManagement = "20"
                ),
                intentOptionPair(
                    title = "Öffne Kontakte",
                    supportsAutomaticExecution = true,
                    allowSave = true,
                    selfManagement = "21"
                ),
            ),
        ),
    )

/**
 * Builds a second configuration that differs from dummyFormConfig only in its nutrition section,
 * which switches from Nutrition.Variant1 to Nutrition.Variant2. Because copy is shallow, every
 * other section of the result is the same instance as in dummyFormConfig, not a duplicate, so both
 * configurations always agree on everything except nutrition. Kotlin initializes the top-level
 * properties of one file in declaration order, so this declaration must stay below
 * dummyFormConfig; moved above it, copy would run while dummyFormConfig is still uninitialized.
 * The Variant2 meal types repeat, key for key and label for label, the six entries of
 * fluidIntake.mealType ("1" Frühstück through "6" Nachtmahlzeit), but as a separate map, so
 * editing one does not change the other. Both extracted amounts accept 0.0 to 5000.0, and energy
 * is given in KCAL.
 */
val alternateFormConfig =
    dummyFormConfig.copy(
        // changed values
        nutrition = SeniorCareFormConfig.Nutrition.Variant2(
            matchingStrategy = SeniorCareFormConfig.StandaloneMatchingStrategy.SUGGESTION,
            mealType = DictionarySlotConfig(
                mapOf(
                    "1" to "Frühstück",
                    "2" to "Zwischenmahlzeit",
                    "3" to "Mittagessen",
                    "4" to "Kaffee und Kuchen",
                    "5" to "Abendessen",
                    "6" to "Nachtmahlzeit",
                ),
                allowSave = false,
                default = null,
            ),
            extractedEnergy = NumberSlotConfig(NumberSlotConfig.Range(0.0, 5000.0), true, null),
            extractedFluid = NumberSlotConfig(NumberSlotConfig.Range(0.0, 5000.0), true, null),
            energyUnit = SeniorCareFormConfig.Nutrition.Variant2.EnergyUnit.KCAL,
            documentedAt = DateTimeSlotConfig.defaultDocumentedAt,
        ),
    )
