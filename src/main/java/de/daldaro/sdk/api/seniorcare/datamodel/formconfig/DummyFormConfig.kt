/*
 * Builds two fixed SeniorCareFormConfig values as top-level properties: a full sample covering
 * every form section, and a second one derived from it that differs only in its nutrition section.
 * Each section is built from small slot configs: number ranges, dictionaries that map string keys
 * to German labels, multi-select dictionaries and date-time ranges. Several sections refer to each
 * other only by string keys. The follow-up action key "2" is the same key the care report
 * categories use, its "sturz" target equals the id of the only assessment, and the "zeugenAussage"
 * condition names the question id "zeugen", so renaming one side silently breaks the link.
 * Top-level initializers in one file run in textual order, so alternateFormConfig must stay below
 * dummyFormConfig, which it reads.
 */
package de.daldaro.sdk.api.seniorcare.datamodel.formconfig

import de.daldaro.sdk.api.seniorcare.datamodel.DaldaroTimeFrame
import de.daldaro.sdk.api.seniorcare.datamodel.assessment.Assessment
import kotlinx.datetime.LocalTime
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Most dictionary slots marked required that have a measurement type use defaultValue "0", and "0"
 * is always a key present in that same map, for example "0" to "Keines" for blood pressure.
 * Urination and positioning are required but default to null, the oxygen saturation measurement
 * type has an empty option map, and body height measurement type, finger test, pulse quality and
 * pulse rhythm are passed as null. Measure time frames have ids "0" to "6" with start times rising
 * from 00:00 to 21:00. Absence start and end both allow 90 days into the past and 90 days into the
 * future. In the intent options, keys "0"–"9", "20" and "21" require a resident, "10"–"19" do not,
 * and every option is auto-submittable.
 */
val dummyFormConfig =
    SeniorCareFormConfig(
        careReport = SeniorCareFormConfig.CareReport(
            categories = MultiDictionarySlotConfig(
                mapOf(
                    "1" to "Verhaltensbeschreibung",
                    "2" to "Sturzereignis",
                ),
                isRequired = false,
                defaultValue = emptyList(),
            ),
            documentedAt = DateTimeSlotConfig.defaultDocumentedAt,
        ),
        bloodPressure = SeniorCareFormConfig.BloodPressure(
            systolic = NumberSlotConfig(NumberSlotConfig.Range(5.0, 200.0), true),
            diastolic = NumberSlotConfig(NumberSlotConfig.Range(5.0, 200.0), true, null),
            bloodPressureUnit = SeniorCareFormConfig.BloodPressure.BloodPressureUnit.MMHG,
            measurementType = DictionarySlotConfig(
                mapOf(
                    "0" to "Keines",
                    "1" to "Manschette",
                ),
                isRequired = true,
                defaultValue = "0",
            ),
            isCommentEnabled = true,
            documentedAt = DateTimeSlotConfig.defaultDocumentedAt,
            isImportantForShiftTransitionEnabled = true,
        ),
        fluidIntake = SeniorCareFormConfig.FluidIntake(
            amount = NumberSlotConfig(NumberSlotConfig.Range(50.0, 2000.0), true, null),
            fluidType = DictionarySlotConfig(
                mapOf(
                    "1" to "Wasser",
                    "2" to "Kaffee",
                    "3" to "Saft",
                ),
                isRequired = false,
                defaultValue = null,
            ),
            showOnRejected = true,
            mealType = DictionarySlotConfig(
                mapOf(
                    "1" to "Frühstück",
                    "2" to "Zwischenmahlzeit",
                    "3" to "Mittagessen",
                    "4" to "Kaffee und Kuchen",
                    "5" to "Abendessen",
                    "6" to "Nachtmahlzeit",
                ),
                isRequired = false,
                defaultValue = null,
            ),
            isCommentEnabled = true,
            documentedAt = DateTimeSlotConfig.defaultDocumentedAt,
        ),
        woundDevelopment = SeniorCareFormConfig.WoundDevelopment(
            width = NumberSlotConfig(NumberSlotConfig.Range(0.0, 50.0), true, null),
            length = NumberSlotConfig(NumberSlotConfig.Range(0.0, 50.0), true, null),
            depth = NumberSlotConfig(NumberSlotConfig.Range(0.0, 40.0), true, null),
            area = NumberSlotConfig(NumberSlotConfig.Range(0.0, 2500.0), true, null),
            widthLengthUnit = SeniorCareFormConfig.WoundDevelopment.LengthWidthUnit.CM,
            areaUnit = SeniorCareFormConfig.WoundDevelopment.AreaUnit.CM2,
        ),
        bloodSugar = SeniorCareFormConfig.BloodSugar(
            glucose = NumberSlotConfig(NumberSlotConfig.Range(50.0, 250.0), true, null),
            glucoseUnit = SeniorCareFormConfig.BloodSugar.GlucoseUnit.MG_PER_DL,
            measurementType = DictionarySlotConfig(
                mapOf(
                    "0" to "Keines",
                    "1" to "Blutabstrich",
                ),
                isRequired = true,
                defaultValue = "0",
            ),
            isCommentEnabled = true,
            documentedAt = DateTimeSlotConfig.defaultDocumentedAt,
            isImportantForShiftTransitionEnabled = true,
        ),
        temperature = SeniorCareFormConfig.Temperature(
            temperature = NumberSlotConfig(NumberSlotConfig.Range(34.0, 45.0), true, null),
            temperatureUnit = SeniorCareFormConfig.Temperature.TemperatureUnit.CELSIUS,
            measurementType = DictionarySlotConfig(
                mapOf(
                    "0" to "Keines",
                    "1" to "Stirn, gemessen",
                    "2" to "Thermometer, gemessen",
                ),
                isRequired = true,
                defaultValue = "0",
            ),
            isCommentEnabled = true,
            documentedAt = DateTimeSlotConfig.defaultDocumentedAt,
            isImportantForShiftTransitionEnabled = true,
        ),
        bodyHeight = SeniorCareFormConfig.BodyHeight(
            bodyHeight = NumberSlotConfig(NumberSlotConfig.Range(1.3, 2.2), true, null),
            bodyHeightUnit = SeniorCareFormConfig.BodyHeight.BodyHeightUnit.M,
            measurementType = null,
            isCommentEnabled = true,
            documentedAt = DateTimeSlotConfig.defaultDocumentedAt,
            isImportantForShiftTransitionEnabled = true,
        ),
        bodyWeight = SeniorCareFormConfig.BodyWeight(
            bodyWeight = NumberSlotConfig(NumberSlotConfig.Range(40.0, 180.0), true, null),
            bodyWeightUnit = SeniorCareFormConfig.BodyWeight.BodyWeightUnit.KG,
            measurementType = DictionarySlotConfig(
                mapOf(
                    "0" to "Keines",
                    "1" to "Personenwaage",
                    "2" to "Rollstuhlwaage",
                ),
                isRequired = true,
                defaultValue = "0",
            ),
            isBMIEnabled = true,
            isCommentEnabled = true,
            documentedAt = DateTimeSlotConfig.defaultDocumentedAt,
            isImportantForShiftTransitionEnabled = true,
        ),
        urination = SeniorCareFormConfig.Urination(
            amount = NumberSlotConfig(NumberSlotConfig.Range(0.0, 3000.0), true, null),
            fluidType = DictionarySlotConfig(
                mapOf("1" to "Urin"),
                isRequired = true,
                defaultValue = null,
            ),
            isCommentEnabled = true,
            documentedAt = DateTimeSlotConfig.defaultDocumentedAt,
        ),
        breathingFrequency = SeniorCareFormConfig.BreathingFrequency(
            breathingFrequency = NumberSlotConfig(NumberSlotConfig.Range(5.0, 100.0), true, null),
            breathingFrequencyUnit = SeniorCareFormConfig.BreathingFrequency.BreathingFrequencyUnit.BPM,
            measurementType = DictionarySlotConfig(
                mapOf("0" to "Gezählt"),
                isRequired = true,
                defaultValue = "0",
            ),
            isCommentEnabled = true,
            documentedAt = DateTimeSlotConfig.defaultDocumentedAt,
            isImportantForShiftTransitionEnabled = true,
        ),
        positioning = SeniorCareFormConfig.Positioning(
            positioning = DictionarySlotConfig(
                mapOf(
                    "1" to "Seite",
                    "2" to "Rücken",
                ),
                isRequired = true,
                defaultValue = null,
            ),
            tools = DictionarySlotConfig(
                mapOf(
                    "1" to "Liege",
                    "2" to "Sitzkissen",
                ),
                isRequired = false,
                defaultValue = null,
            ),
            fingerTest = null,
            isCommentEnabled = true,
            documentedAt = DateTimeSlotConfig.defaultDocumentedAt,
        ),
        hygiene = SeniorCareFormConfig.Hygiene(
            hygieneType = DictionarySlotConfig(
                mapOf(
                    "1" to "Intimpflege",
                    "2" to "Stuhlgang",
                ),
                isRequired = true,
                defaultValue = null,
            ),
            documentedAt = DateTimeSlotConfig.defaultDocumentedAt,
        ),
        oxygenSaturation = SeniorCareFormConfig.OxygenSaturation(
            oxygenSaturation = NumberSlotConfig(NumberSlotConfig.Range(50.0, 100.0), true, null),
            oxygenSaturationUnit = SeniorCareFormConfig.OxygenSaturation.OxygenSaturationUnit.PERCENT,
            measurementType = DictionarySlotConfig(
                options = emptyMap(), isRequired = false, defaultValue = null
            ),
            isCommentEnabled = true,
            documentedAt = DateTimeSlotConfig.defaultDocumentedAt,
            isImportantForShiftTransitionEnabled = true,
        ),
        incontinence = SeniorCareFormConfig.Incontinence(
            product = DictionarySlotConfig(
                mapOf(
                    "1" to "Molicare Gr. 1",
                    "2" to "Molicare Gr. 2",
                    "3" to "Molicare Gr. 3"
                ),
                isRequired = true,
                defaultValue = null,
            ),
            isCommentEnabled = true,
        ),
        nutrition = SeniorCareFormConfig.Nutrition.Variant1(
            standaloneMatchingStrategy = SeniorCareFormConfig.StandaloneMatchingStrategy.SUGGESTION,
            amount = NumberSlotConfig(NumberSlotConfig.Range(0.0, 500.0), true, null),
            unit = DictionarySlotConfig(
                mapOf("1" to "Portion", "2" to "Stück"),
                isRequired = true,
                defaultValue = null,
            ),
            nutritionType = DictionarySlotConfig(
                mapOf(
                    "1" to "Hauptmahlzeit",
                    "2" to "Zwischenmahlzeit",
                    "3" to "Getränk",
                ),
                isRequired = true,
                defaultValue = null,
            ),
        ),
        pain = SeniorCareFormConfig.Pain(
            standaloneMatchingStrategy = SeniorCareFormConfig.StandaloneMatchingStrategy.SUGGESTION,
            bodyRegions = MultiDictionarySlotConfig(
                options = mapOf(
                    "1" to "Kopf",
                    "2" to "Brust",
                    "3" to "Bauch",
                    "4" to "Beine",
                    "5" to "Füße",
                ),
                isRequired = true,
                defaultValue = emptyList(),
            ),
            bodyLocations = MultiDictionarySlotConfig(
                options = mapOf(
                    "1" to "Oberseite",
                    "2" to "Unterseite",
                    "3" to "Seite",
                    "4" to "Vorderseite",
                    "5" to "Hinterseite",
                ),
                isRequired = true,
                defaultValue = emptyList(),
            ),
            extraProperties = emptyList(),
        ),
        pulse = SeniorCareFormConfig.Pulse(
            pulse = NumberSlotConfig(NumberSlotConfig.Range(30.0, 210.0), true, null),
            pulseUnit = SeniorCareFormConfig.Pulse.PulseUnit.BPM,
            quality = null,
            rhythm = null,
            measurementType = DictionarySlotConfig(
                mapOf(
                    "0" to "Keines",
                    "1" to "Halsschlagader, gezählt",
                ),
                isRequired = true,
                defaultValue = "0",
            ),
            isCommentEnabled = true,
            documentedAt = DateTimeSlotConfig.defaultDocumentedAt,
            isImportantForShiftTransitionEnabled = true,
        ),
        fixation = SeniorCareFormConfig.Fixation(
            isStandaloneMatchingEnabled = true,
            isCommentEnabled = true,
        ),
        note = SeniorCareFormConfig.Note(
            isEnabled = true,
            isResidentRequired = false,
        ),
        measure = SeniorCareFormConfig.Measure(
            timeFrames = listOf(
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
                    id = "sturz",
                    name = "Sturz",
                    groups = mapOf(
                        "group" to Assessment.QuestionGroup(
                            name = "Sturz",
                            questions = mapOf(
                                "sturzhergang" to
                                    Assessment.QuestionGroup.Question.Text(
                                        name = "Beschreibung des Sturzhergangs",
                                        isRequired = false,
                                        defaultValue = "",
                                    ),
                                "zeugen" to
                                    Assessment.QuestionGroup.Question.Boolean(
                                        name = "Zeugen für Sturz",
                                        isRequired = false,
                                        defaultValue = false,
                                    ),
                                "zeugenAussage" to
                                    Assessment.QuestionGroup.Question.Text(
                                        name = "Aussage der Zeugen",
                                        isRequired = false,
                                        conditions = listOf(
                                            Assessment.Condition(
                                                questionId = "zeugen",
                                                answerEquals =
                                                    Assessment
                                                        .Answer
                                                        .Boolean(true),
                                            )
                                        ),
                                        defaultValue = "",
                                    ),
                                "schuhwerk" to
                                    Assessment.QuestionGroup.Question.Dictionary(
                                        name = "Getragenes Schuhwerk",
                                        isRequired = false,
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
                                        name = "Verletzungen",
                                        isRequired = false,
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
            startsAt = DateTimeSlotConfig(
                range = DateTimeSlotConfig.Range(
                    past = 90.toDuration(DurationUnit.DAYS),
                    future = 90.toDuration(DurationUnit.DAYS),
                )
            ),
            isEndsAtRequired = false,
            endsAt = DateTimeSlotConfig(
                range = DateTimeSlotConfig.Range(
                    past = 90.toDuration(DurationUnit.DAYS),
                    future = 90.toDuration(DurationUnit.DAYS),
                )
            ),
            statusOptions = DictionarySlotConfig(
                options = mapOf(
                    "1" to "Urlaub",
                    "2" to "Krankenhausaufenthalt",
                    "3" to "Ausgeschieden",
                ),
                isRequired = true,
                defaultValue = null,
            ),
            isLocationEnabled = true,
            isCommentEnabled = true,
            documentedAt = DateTimeSlotConfig.defaultDocumentedAt,
        ),
        excretion = SeniorCareFormConfig.Excretion(
            incontinenceProduct = DictionarySlotConfig(
                options = mapOf(
                    "1" to "Molicare Gr. 1",
                    "2" to "Molicare Gr. 2",
                    "3" to "Molicare Gr. 3",
                ),
                isRequired = false,
                defaultValue = null,
            ),
            incontinencePadCondition = DictionarySlotConfig(
                options = mapOf(
                    "1" to "Kein Urin (trocken)",
                    "2" to "Kleine Menge",
                    "3" to "Mittlere Menge",
                    "4" to "Große Menge",
                ),
                isRequired = false,
                defaultValue = null,
            ),
            urinationAmount = NumberSlotConfig(NumberSlotConfig.Range(0.0, 3000.0), true, null),
            documentedAt = DateTimeSlotConfig.defaultDocumentedAt,
        ),
        followUpAction = SeniorCareFormConfig.FollowUpAction(
            careReportActions = mapOf(
                "2" to
                    listOf(
                        SeniorCareFormConfig.FollowUpAction.Action.Assessment(
                            assessmentConfigId = "sturz"
                        ),
                    )
            ),
        ),
        simpleIntent = SeniorCareFormConfig.SimpleIntent(
            intentOptions = mapOf(
                "0" to SeniorCareFormConfig.SimpleIntent.IntentOption(
                    intent = "Starte Pflegevisite",
                    isResidentRequired = true,
                    isAutoSubmittable = true,
                ),
                "1" to SeniorCareFormConfig.SimpleIntent.IntentOption(
                    intent = "Starte Sitzung",
                    isResidentRequired = true,
                    isAutoSubmittable = true,
                ),
                "2" to SeniorCareFormConfig.SimpleIntent.IntentOption(
                    intent = "Erstelle Wundverlauf",
                    isResidentRequired = true,
                    isAutoSubmittable = true,
                ),
                "3" to SeniorCareFormConfig.SimpleIntent.IntentOption(
                    intent = "Erstelle Diagnose",
                    isResidentRequired = true,
                    isAutoSubmittable = true,
                ),
                "4" to SeniorCareFormConfig.SimpleIntent.IntentOption(
                    intent = "Erstelle Übergabebucheintrag",
                    isResidentRequired = true,
                    isAutoSubmittable = true,
                ),
                "5" to SeniorCareFormConfig.SimpleIntent.IntentOption(
                    intent = "Starte Anfahrt",
                    isResidentRequired = true,
                    isAutoSubmittable = true,
                ),
                "6" to SeniorCareFormConfig.SimpleIntent.IntentOption(
                    intent = "Starte Einsatz",
                    isResidentRequired = true,
                    isAutoSubmittable = true,
                ),
                "7" to SeniorCareFormConfig.SimpleIntent.IntentOption(
                    intent = "Beende Einsatz",
                    isResidentRequired = true,
                    isAutoSubmittable = true,
                ),
                "8" to SeniorCareFormConfig.SimpleIntent.IntentOption(
                    intent = "Unterbrich Einsatz",
                    isResidentRequired = true,
                    isAutoSubmittable = true,
                ),
                "9" to SeniorCareFormConfig.SimpleIntent.IntentOption(
                    intent = "Brich Einsatz ab",
                    isResidentRequired = true,
                    isAutoSubmittable = true,
                ),
                "10" to SeniorCareFormConfig.SimpleIntent.IntentOption(
                    intent = "Öffne Vitalwerte",
                    isResidentRequired = false,
                    isAutoSubmittable = true,
                ),
                "11" to SeniorCareFormConfig.SimpleIntent.IntentOption(
                    intent = "Öffne Pflegeberichte",
                    isResidentRequired = false,
                    isAutoSubmittable = true,
                ),
                "12" to SeniorCareFormConfig.SimpleIntent.IntentOption(
                    intent = "Öffne Notizen",
                    isResidentRequired = false,
                    isAutoSubmittable = true,
                ),
                "13" to SeniorCareFormConfig.SimpleIntent.IntentOption(
                    intent = "Öffne Bewegungen",
                    isResidentRequired = false,
                    isAutoSubmittable = true,
                ),
                "14" to SeniorCareFormConfig.SimpleIntent.IntentOption(
                    intent = "Öffne Wunden",
                    isResidentRequired = false,
                    isAutoSubmittable = true,
                ),
                "15" to SeniorCareFormConfig.SimpleIntent.IntentOption(
                    intent = "Öffne Maßnahmen",
                    isResidentRequired = false,
                    isAutoSubmittable = true,
                ),
                "16" to SeniorCareFormConfig.SimpleIntent.IntentOption(
                    intent = "Öffne Hygiene",
                    isResidentRequired = false,
                    isAutoSubmittable = true,
                ),
                "17" to SeniorCareFormConfig.SimpleIntent.IntentOption(
                    intent = "Öffne Medikation",
                    isResidentRequired = false,
                    isAutoSubmittable = true,
                ),
                "18" to SeniorCareFormConfig.SimpleIntent.IntentOption(
                    intent = "Öffne Bilanzierung",
                    isResidentRequired = false,
                    isAutoSubmittable = true,
                ),
                "19" to SeniorCareFormConfig.SimpleIntent.IntentOption(
                    intent = "Öffne SIS",
                    isResidentRequired = false,
                    isAutoSubmittable = true,
                ),
                "20" to SeniorCareFormConfig.SimpleIntent.IntentOption(
                    intent = "Öffne Profil",
                    isResidentRequired = true,
                    isAutoSubmittable = true,
                ),
                "21" to SeniorCareFormConfig.SimpleIntent.IntentOption(
                    intent = "Öffne Kontakte",
                    isResidentRequired = true,
                    isAutoSubmittable = true,
                ),
            ),
        ),
    )

/**
 * The copy call returns a SeniorCareFormConfig that takes every property from dummyFormConfig
 * except nutrition, which switches from Variant1 (amount, unit and nutrition type) to Variant2.
 * Variant2 reuses the same six meal-type keys and labels as the fluid intake section. It tracks
 * offered and consumed energy, each limited to the range 0 to 5000, in KCAL, and uses the shared
 * default documentedAt slot. Any change to dummyFormConfig therefore also shows up here unless it
 * is in the nutrition section.
 */
val alternateFormConfig =
    dummyFormConfig.copy(
        // changed values
        nutrition = SeniorCareFormConfig.Nutrition.Variant2(
            standaloneMatchingStrategy = SeniorCareFormConfig.StandaloneMatchingStrategy.SUGGESTION,
            mealType = DictionarySlotConfig(
                mapOf(
                    "1" to "Frühstück",
                    "2" to "Zwischenmahlzeit",
                    "3" to "Mittagessen",
                    "4" to "Kaffee und Kuchen",
                    "5" to "Abendessen",
                    "6" to "Nachtmahlzeit",
                ),
                isRequired = false,
                defaultValue = null,
            ),
            offeredEnergyContent = NumberSlotConfig(NumberSlotConfig.Range(0.0, 5000.0), true, null),
            consumedEnergyContent = NumberSlotConfig(NumberSlotConfig.Range(0.0, 5000.0), true, null),
            energyUnit = SeniorCareFormConfig.Nutrition.Variant2.EnergyUnit.KCAL,
            documentedAt = DateTimeSlotConfig.defaultDocumentedAt,
        ),
    )
