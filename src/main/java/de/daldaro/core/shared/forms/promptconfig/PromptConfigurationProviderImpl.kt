/*
 * Supplies form labels, option texts and regular expressions for matching spoken text, in English,
 * German or French. Three complete PromptConfiguration values are built once, when the provider is
 * constructed. Each is assembled from nested per-form configurations and from the shared constants
 * in CommonEn, CommonDe and CommonFr. Reading promptConfiguration asks DevicePropertiesManager for
 * the device language, converts it to a Language and returns the matching configuration. Every
 * value other than DE, DE_AT and FR gets English. No call order is required, because the provider
 * holds no mutable state of its own and each read only repeats the language lookup.
 */
package de.daldaro.core.shared.forms.promptconfig

import de.daldaro.core.shared.deviceproperties.DevicePropertiesManager
import de.daldaro.core.shared.deviceproperties.language
import de.daldaro.core.shared.forms.promptconfig.PromptConfiguration.Measure
import de.daldaro.core.shared.forms.promptconfig.PromptConfiguration.PersonDetection.Simple
import de.daldaro.textprocessing.Language
import de.daldaro.textprocessing.toLanguage

/**
 * Apart from the injected DevicePropertiesManager, the provider holds only the three private
 * configurations. Their property initializers run in declaration order during construction:
 * English, then German, then French. Building them compiles every Regex up front, so a malformed
 * pattern throws when the provider is created rather than on first use. All fields are val and
 * nothing is reassigned afterwards. The only work done per read is the language lookup in
 * promptConfiguration, and every caller receives one of these same three instances.
 */
class PromptConfigurationProviderImpl(private val devicePropertiesManager: DevicePropertiesManager) : PromptConfigurationProvider {

    /**
     * German texts reused across many blocks of germanConfiguration. As const val they are
     * compile-time constants that the compiler inlines at each use site. Changing one therefore
     * needs a recompile of every user, and it then changes the label in every block that refers to
     * it by name, but not in blocks that repeat the same text as a literal.
     */
    object CommonDe {
        /**
         * Shift handover label referenced by the German care report and by the pulse, oxygen
         * saturation, breathing frequency, body height, body weight, temperature, blood sugar and
         * blood pressure blocks. Editing it changes all nine places at once, which keeps the care
         * report and the vital-sign forms worded alike.
         */
        const val IMPORTANT_FOR_SHIFT_HANDOVER = "Wichtig für Schichtübergabe"
        /**
         * German comment label used by the fixation, pain, finger test, incontinence, vital-sign
         * and care-topic blocks, and by woundDevelopment's comment. The group offering participant
         * comment and the measure group comment slot use the literal 'Kommentar' instead. The
         * blood sugar notes field repeats 'Bemerkung' as a literal. None of those three follow
         * edits to this constant.
         */
        const val COMMENT = "Bemerkung"
        /**
         * German documentation-time label. It is shared by the care report, fixation and measure
         * blocks and by the vital-sign blocks. The excretion, positioning, urination, hygiene,
         * grooming, vomiting, washing, defecation, chore, nutrition, fluid intake and absence
         * blocks also use it, and so does woundDevelopment's documentedAt.
         */
        const val DOCUMENTED_AT = "Dokumentationszeitpunkt"
    }
    
    /**
     * English counterparts of CommonDe, referenced only from englishConfiguration. Unlike the
     * German and French sets, the English COMMENT and DOCUMENTED_AT also reach the group offering
     * participant comment, the measure group comment slot and each ADL entry's documentedAt.
     * Editing them therefore changes more English labels than the matching edit would change in
     * German or French.
     */
    object CommonEn {
        /**
         * English counterpart of CommonDe.IMPORTANT_FOR_SHIFT_HANDOVER. The English care report
         * and vital-sign blocks spell the same text 'Important for Shift Report' as literals. To
         * keep the wording consistent, change those literals together with this value.
         */
        const val IMPORTANT_FOR_SHIFT_HANDOVER = "Important for Shift Report"
        /**
         * English comment label. It is used by the group offering participant comment, the measure
         * group comment slot, and the fixation, pain, finger test, incontinence, vital-sign and
         * care-topic blocks. It also supplies woundDevelopment's comment, so one edit here
         * relabels all of them.
         */
        const val COMMENT = "Comment"
        /**
         * English documentation-time label. It is shared by the care report, fixation, measure,
         * vital-sign and care-topic blocks, by all ten ADL entries (eating through walk 150ft) and
         * by woundDevelopment's documentedAt.
         */
        const val DOCUMENTED_AT = "Documentation Time"
    }

    /**
     * French counterparts for frenchConfiguration, following the same pattern as CommonDe. Unlike
     * the English set, these constants are not used for the French group offering participant
     * comment or the measure group comment slot, which carry their own literals.
     */
    object CommonFr {
        /**
         * French shift handover label. It is referenced by the French care report and by the
         * pulse, oxygen saturation, breathing frequency, body height, body weight, temperature,
         * blood sugar and blood pressure blocks, so all nine change together when it is edited.
         */
        const val IMPORTANT_FOR_SHIFT_HANDOVER = "Important pour les transmissions"
        /**
         * French comment label for the fixation, pain, finger test, incontinence, vital-sign and
         * care-topic blocks and for woundDevelopment. The group offering participant comment and
         * the measure group comment slot use the literal 'Commentaire'. The blood sugar notes
         * field repeats 'Remarque' as a literal. None of these follow edits to this constant.
         */
        const val COMMENT = "Remarque"
        /**
         * French documentation-time label. It is shared by the care report, fixation and measure
         * blocks, every French vital-sign and care-topic block that records a time, and
         * woundDevelopment's documentedAt.
         */
        const val DOCUMENTED_AT = "Heure de documentation"
    }
    
    /**
     * English labels and patterns, returned for every language outside DE, DE_AT and FR. The
     * action pattern takes an optional 'document, ' and then a verb that must be followed by a
     * space, so 'Document, open care report' fits but a bare 'print' does not. Room patterns, in
     * order: a token containing a digit ('Room 12b.' gives '12b', 'room abc' fails); a lazy run
     * allowing dots, hyphens and spaces ('room 3 - 12, please' gives '3 - 12'); digits only; and a
     * whole-input number with one trailing letter ('12-b' gives '12'). The note pattern needs a
     * verb before 'note' and a word boundary after it.
     */
    private val englishConfiguration = PromptConfiguration(
        action = PromptConfiguration.Action(
            formPrompt = "Action",
            simpleIntentSlotPrompt = "Intent",
            simpleIntentPattern = Regex(
            "(document[,]? )?(action|open|show|navigate|go to|create|start|end|cancel|abort|switch|set|favorite[s]?|print) .*",
            RegexOption.IGNORE_CASE
        )),
        groupOfferings = PromptConfiguration.GroupOfferings(
            formPrompt = "Group Activity",
            slotParticipantsPrompt = "Participants",
            slotAdditionalParticipantsPrompt = "Additional Participants",
            slotOffersPrompt = "Activities",
            slotGroupReportPrompt = "Report",
            groupReportManuallyAdded = "Group Report Manually Added",
            participantFormPrompt = "Group Activity Participant",
            participantSlotCommentPrompt = CommonEn.COMMENT,
        ),
        careReport = PromptConfiguration.CareReport(
            formPrompt = "Care Report",
            textSlotPrompt = "Report",
            importantForEmergencyPrompt = "Important for Emergency Sheet",
            categoriesPrompt = "Categories",
            documentedAtPrompt = CommonEn.DOCUMENTED_AT,
            importantForShiftHandoverPrompt = "Important for Shift Report",
            important24HourReportPrompt = "Important for 24 Hour Report",
        ),
        assessment = PromptConfiguration.Assessment(formPrompt = "Assessment", completePrompt = "Complete"),
        personDetection = PromptConfiguration.PersonDetection(
            Simple(
                "Person",
                salutationPrompt = "Salutation",
                firstnamePrompt = "First Name",
                lastnamePrompt = "Last Name",
                rolePrompt = "Role",
                roles = Simple.Roles(
                    resident = "Resident",
                    doctor = "Doctor",
                    relative = "Relative",
                )
            ),
            detailed = PromptConfiguration.PersonDetection.Detailed(
                "Person Detection",
                mentionedPersonsPrompt = "Mentioned persons"
            )
        ),
        roomPatterns = PromptConfiguration.RoomPatterns(
            Regex("room (?=[a-z0-9]*\\d)([a-z0-9]+)(?=,|!|\\?|\\s|\\.?$)", RegexOption.IGNORE_CASE),
            Regex("room (?=[a-z0-9.-]*\\d)([a-z0-9\\. -]+?)(?=,|!|\\?|\\s[a-z]|\\.?$)", RegexOption.IGNORE_CASE),
            Regex("room (\\d+)(?=,|!|\\?|\\s|\\.?$)", RegexOption.IGNORE_CASE),
            Regex("^(\\d+)[-\\s]?[a-z]$", RegexOption.IGNORE_CASE)
        ),
        fixation = PromptConfiguration.Fixation(
            "Freedom Restriction",
            typePrompt = "Type",
            actionPrompt = "Action Type",
            documentedAtPrompt = CommonEn.DOCUMENTED_AT,
            commentPrompt = CommonEn.COMMENT,
        ),
        measure = PromptConfiguration.Measure(
            measureDoneFormPrompt = "Task Completed",
            measureDeviationFormPrompt = "Task Deviation",
            measureNotDoneFormPrompt = "Task Not Completed",
            measurePostponementFormPrompt = "Task Postponed",
            measureRefusedFormPrompt = "Task Refused",
            measureResidentAbsentFormPrompt = "Task Resident Absent",
            measureNotNeededFormPrompt = "Task Not Needed",
            excludedSubMeasureIdsPrompt = "Deselected Sub-tasks",
            executionDurationPrompt = "Execution Duration",
            secondCareGiverPrompt = "Second Employee",
            postponedToPrompt = "Postponed To",
            measureSpeechFormPrompt = "Measure",
            measureSpeechSlotPrompt = "Name",
            measureGroupFormPrompt = "Measure",
            measureGroupActionSlotPrompt = "Status",
            measureGroupActiveMeasurePrompt = "Time Frame",
            measureGroupCommentSlotPrompt = CommonEn.COMMENT,
            noMeasureTime = "No Time Frame",
            documentedAtPrompt = CommonEn.DOCUMENTED_AT,
            dosagePrompt = "Dosage",
            options = Measure.Options(
                done = "Completed",
                deviation = "Deviation",
                notDone = "Not Completed",
                postponement = "Postponed",
                refused = "Refused",
                residentAbsent = "Resident Absent",
                notNeeded = "Not Needed",
            )
        ),
        topics = PromptConfiguration.Topics(
            bloodPressure = "Blood Pressure",
            bloodSugar = "Blood Sugar",
            bodyTemperature = "Body Temperature",
            bodyWeight = "Weight",
            bodyHeight = "Height",
            respirationRate = "Respiration Rate",
            bloodOxygen = "Blood Oxygen",
            nutrition = "Nutrition",
            pain = "Pain",
            fingerTest = "Finger Test",
            pulse = "Pulse",
            assessment = "Assessment",
            fluidIntake = "Fluid Intake",
            vomiting = "Vomiting",
            defecation = "Defecation",
            washing = "Washing",
            grooming = "Personal Care",
            chore = "Room Cleaning",
            hygiene = "Hygiene",
            positioning = "Position",
            urination = "Urination",
            fixation = "Freedom Restriction",
            excretion = "Excretion",
        ),
        note = PromptConfiguration.Note(
            formPrompt = "Note",
            textSlotPrompt = "Report",
            visibilitySlotPrompt = "Public",
            formPattern = Regex(".*\\b(make|add|create|leave|take|write|record)\\s+(a\\s+|an\\s+)?note\\b.*", RegexOption.IGNORE_CASE)
        ),
        pain = PromptConfiguration.Pain(
            formPrompt = "Pain",
            painLevel = "Pain Level",
            painAtRest = "Pain at Rest",
            painWithMovement = "Pain with Movement",
            bodyRegion = "Body Region",
            painLevelAtRest = "Pain Level at Rest",
            painLevelWithMovement = "Pain Level with Movement",
            bodyLocation = "Body Location",
            radiation = "Radiation",
            assessmentBy = "Assessment By",
            vrsIntensityNone = "none",
            vrsIntensityLight = "light",
            vrsIntensityModerate = "moderate",
            vrsIntensityStrong = "strong",
            vrsIntensityVeryStrong = "very strong",
            vrsIntensityIntolerable = "intolerable",
            commentPrompt = CommonEn.COMMENT,
        ),
        fingertest = PromptConfiguration.Fingertest(
            formPrompt = "Finger Test",
            result = "Result",
            bodyLocations = "Body Locations",
            commentPrompt = CommonEn.COMMENT
        ),
        incontinence = PromptConfiguration.Incontinence(
            "Incontinence Care",
            incontinenceProduct = "Incontinence Product",
            commentPrompt = CommonEn.COMMENT
        ),
        pulse = PromptConfiguration.Pulse(
            "Pulse",
            pulse = "Pulse",
            quality = "Quality",
            rhythm = "Rhythm",
            measurementMethod = "Measurement Method",
            documentedAtPrompt = CommonEn.DOCUMENTED_AT,
            commentPrompt = CommonEn.COMMENT,
            importantForShiftHandoverPrompt = "Important for Shift Report"
        ),
        oxygenSaturation = PromptConfiguration.OxygenSaturation(
            "Blood Oxygen",
            bloodOxygen = "Blood Oxygen",
            measurementMethod = "Measurement Method",
            documentedAtPrompt = CommonEn.DOCUMENTED_AT,
            commentPrompt = CommonEn.COMMENT,
            importantForShiftHandoverPrompt = "Important for Shift Report"
        ),
        medifoxDanExcretion = PromptConfiguration.MedifoxDanExcretion(
            "Excretion",
            excretion = "Excretion",
            bowelMovement = "Bowel Movement",
            diarrhea = "Diarrhea",
            stomaBagEmptied = "Stoma Bag Emptied",
            urination = "Urination",
            urineVolume = "Urine Volume",
            urineBagBottleEmptied = "Urine Bag/Bottle Emptied",
            vomiting = "Vomiting",
            incontinenceMaterial = "Incontinence Material",
            incontinencePadCondition = "Incontinence Pad Condition",
            stomaBagChanged = "Stoma Bag Changed",
            urineBagBottleChanged = "Urine Bag/Bottle Changed",
            documentedAtPrompt = CommonEn.DOCUMENTED_AT,
            commentPrompt = CommonEn.COMMENT,
        ),
        positioning = PromptConfiguration.Positioning(
            "Position",
            position = "Position",
            tools = "Aids",
            fingertest = "Finger Test",
            fingertestBodyLocations = "Finger Test Body Locations",
            declined = "Declined",
            documentedAtPrompt = CommonEn.DOCUMENTED_AT,
            commentPrompt = CommonEn.COMMENT,
            rejectedOptions = listOf("Declined", "Decline"),
        ),
        breathingFrequency = PromptConfiguration.BreathingFrequency(
            "Respiratory Rate",
            respiratoryRate = "Respiratory Rate",
            measurementMethod = "Measurement Method",
            documentedAtPrompt = CommonEn.DOCUMENTED_AT,
            commentPrompt = CommonEn.COMMENT,
            importantForShiftHandoverPrompt = "Important for Shift Report"
        ),
        urination = PromptConfiguration.Urination(
            "Urination",
            amount = "Amount",
            fluid = "Fluid",
            documentedAtPrompt = CommonEn.DOCUMENTED_AT,
            commentPrompt = CommonEn.COMMENT
        ),
        hygiene = PromptConfiguration.Hygiene(
            "Hygiene",
            category = "Category",
            type = "Type",
            noDefecation = "no defecation",
            documentedAtPrompt = CommonEn.DOCUMENTED_AT,
            commentPrompt = CommonEn.COMMENT
        ),
        grooming = PromptConfiguration.Grooming(
            "Personal Care",
            personalCareType = "Personal Care Type",
            type = "Type",
            documentedAtPrompt = CommonEn.DOCUMENTED_AT,
            commentPrompt = CommonEn.COMMENT
        ),
        vomiting = PromptConfiguration.Vomiting(
            "Vomiting",
            type = "Type",
            documentedAtPrompt = CommonEn.DOCUMENTED_AT,
            commentPrompt = CommonEn.COMMENT
        ),
        washing = PromptConfiguration.Washing(
            "Washing",
            washingType = "Washing Type",
            type = "Type",
            declined = "Declined",
            documentedAtPrompt = CommonEn.DOCUMENTED_AT,
            commentPrompt = CommonEn.COMMENT
        ),
        defecation = PromptConfiguration.Defecation(
            "Bowel Movement",
            bowelMovementType = "Bowel Movement Type",
            type = "Type",
            hadBowelMovement = "Had Bowel Movement",
            documentedAtPrompt = CommonEn.DOCUMENTED_AT,
            commentPrompt = CommonEn.COMMENT
        ),
        chore = PromptConfiguration.Chore(
            "Room Cleaning",
            type = "Type",
            documentedAtPrompt = CommonEn.DOCUMENTED_AT,
            commentPrompt = CommonEn.COMMENT
        ),
        bodyHeight = PromptConfiguration.BodyHeight(
            "Height",
            bodyHeight = "Height",
            measurementMethod = "Measurement Method",
            documentedAtPrompt = CommonEn.DOCUMENTED_AT,
            commentPrompt = CommonEn.COMMENT,
            importantForShiftHandoverPrompt = "Important for Shift Report"
        ),
        bodyWeight = PromptConfiguration.BodyWeight(
            "Weight",
            bodyWeight = "Weight",
            measurementMethod = "Measurement Method",
            documentedAtPrompt = CommonEn.DOCUMENTED_AT,
            commentPrompt = CommonEn.COMMENT,
            importantForShiftHandoverPrompt = "Important for Shift Report"
        ),
        temperature = PromptConfiguration.Temperature(
            "Body Temperature",
            bodyTemperature = "Body Temperature",
            measurementMethod = "Measurement Method",
            documentedAtPrompt = CommonEn.DOCUMENTED_AT,
            commentPrompt = CommonEn.COMMENT,
            importantForShiftHandoverPrompt = "Important for Shift Report"
        ),
        bloodSugar = PromptConfiguration.BloodSugar(
            "Blood Sugar",
            bloodSugar = "Blood Sugar",
            measurementMethod = "Measurement Method",
            notes = "Notes",
            documentedAtPrompt = CommonEn.DOCUMENTED_AT,
            commentPrompt = CommonEn.COMMENT,
            importantForShiftHandoverPrompt = "Important for Shift Report"
        ),
        bloodPressure = PromptConfiguration.BloodPressure(
            "Blood Pressure",
            systolic = "Systolic",
            diastolic = "Diastolic",
            measurementMethod = "Measurement Method",
            documentedAtPrompt = CommonEn.DOCUMENTED_AT,
            commentPrompt = CommonEn.COMMENT,
            importantForShiftHandoverPrompt = "Important for Shift Report"
        ),
        nutrition = PromptConfiguration.Nutrition(
            "Nutrition",
            amount = "Amount",
            foodAmount = "Food Amount",
            unit = "Unit",
            dietType = "Diet Type",
            description = "Description",
            meal = "Meal",
            offeredEnergy = "Offered Energy",
            consumedEnergy = "Consumed Energy",
            consumedPortion = "Consumed",
            documentedAtPrompt = CommonEn.DOCUMENTED_AT,
            commentPrompt = CommonEn.COMMENT
        ),
        fluidIntake = PromptConfiguration.FluidIntake(
            "Fluid Intake",
            fluidAmount = "Fluid Amount",
            fluidType = "Fluid Type",
            declined = "Declined",
            meal = "Meal",
            documentedAtPrompt = CommonEn.DOCUMENTED_AT,
            commentPrompt = CommonEn.COMMENT
        ),
        absence = PromptConfiguration.Absence(
            "Absence",
            start = "Start",
            end = "End",
            status = "Status",
            location = "Location",
            documentedAtPrompt = CommonEn.DOCUMENTED_AT,
            commentPrompt = CommonEn.COMMENT
        ),
        woundDevelopment = PromptConfiguration.WoundDevelopment(
            "Wound development",
            "Wounds",
            "Wound Development",
            woundPattern = Regex(".*wound.*", RegexOption.IGNORE_CASE),
            length = "Length",
            width = "Width",
            depth = "Depth",
            area = "Area",
            comment = CommonEn.COMMENT,
            documentedAt = CommonEn.DOCUMENTED_AT,
            photos = "Photos"
        ),
        woundCreation = PromptConfiguration.WoundCreation(
            "Wound",
            woundType = "Wound Type",
            acquiredInLocation = "Acquired In",
            influencingFactors = "Influencing Factors",
            limitations = "Limitations",
            locations = "Location"
        ),
        adlGG = PromptConfiguration.AdlGG(
            PromptConfiguration.AdlGG.Eating(
                "ADL Eating Support",
                "Performance",
                CommonEn.DOCUMENTED_AT
            ),
            PromptConfiguration.AdlGG.OralHygiene(
                formPrompt = "ADL Oral Hygiene Support",
                performance = "Performance",
                documentedAt = CommonEn.DOCUMENTED_AT
            ),
            PromptConfiguration.AdlGG.ToiletingHygiene(
                formPrompt = "ADL Toileting Hygiene Support",
                performance = "Performance",
                documentedAt = CommonEn.DOCUMENTED_AT
            ),
            PromptConfiguration.AdlGG.SitToLying(
                formPrompt = "ADL Sit to Lying Support",
                performance = "Performance",
                documentedAt = CommonEn.DOCUMENTED_AT
            ),
            PromptConfiguration.AdlGG.LyingToSitting(
                formPrompt = "ADL Lying to Sitting Support",
                performance = "Performance",
                documentedAt = CommonEn.DOCUMENTED_AT
            ),
            PromptConfiguration.AdlGG.SitToStand(
                formPrompt = "ADL Sit to Stand Support",
                performance = "Performance",
                documentedAt = CommonEn.DOCUMENTED_AT
            ),
            PromptConfiguration.AdlGG.TransferToChair(
                formPrompt = "ADL Transfer to Chair Support",
                performance = "Performance",
                documentedAt = CommonEn.DOCUMENTED_AT
            ),
            PromptConfiguration.AdlGG.ToiletTransfer(
                formPrompt = "ADL Toilet Transfer Support",
                performance = "Performance",
                documentedAt = CommonEn.DOCUMENTED_AT
            ),
            PromptConfiguration.AdlGG.Walk50ft(
                formPrompt = "ADL Walk 50ft Support",
                performance = "Performance",
                documentedAt = CommonEn.DOCUMENTED_AT
            ),
            PromptConfiguration.AdlGG.Walk150ft(
                formPrompt = "ADL Walk 150ft Support",
                performance = "Performance",
                documentedAt = CommonEn.DOCUMENTED_AT
            )
        ),
        measurePlanning = PromptConfiguration.MeasurePlanning(
            formPrompt = "Measure Planning",
            measure = "Measure",
            description = "Description",
            planningType = "Planning Type",
            schedule = "Schedule",
            startsAt = "Start",
            endsAt = "End",
            timeFrames = "Time Frames",
            subMeasures = "Sub Measures",
            planningTypeOptions = PromptConfiguration.MeasurePlanning.PlanningType(
                planned = "Planned",
                routine = "Routine",
                asNeeded = "As Needed"
            )
        ),
        focusedCharting = PromptConfiguration.FocusedCharting(
            formPrompt = "Focused Charting",
            matchOnSpeechTextPattern = Regex(".*focused charting.*", RegexOption.IGNORE_CASE),
            targetType = "Target Type",
            dateTime = "Date and Time",
            important = "Important",
            dataText = "Data",
            dataCategories = "Data Categories",
            actionText = "Action",
            actionCategories = "Action Categories",
            resultText = "Result",
            resultCategories = "Result Categories",
            existingFocusNote = "Open focus notes to complete",
        ),
    )

    /**
     * German labels and patterns, shared by DE and DE_AT. The action, careReport, assessment and
     * woundDevelopment blocks pass strings by position. Reordering those PromptConfiguration
     * parameters would therefore move texts into other slots without a compile error. The action
     * pattern accepts 'öffne Pflegebericht' via '[öo]ffne' and 'unterbreche Messung' via
     * '(unter|ab)?br[ie]ch[e]?'. The room patterns follow 'zimmer' with the same shapes as the
     * English ones but without the digit lookahead, so 'Zimmer Rot,' yields 'Rot'. '[a-z]'
     * excludes umlauts, so no room pattern matches 'Zimmer Süd'. The note pattern accepts any text
     * containing 'notiz'.
     */
    private val germanConfiguration = PromptConfiguration(
        action = PromptConfiguration.Action(
            "Aktion",
            "Absicht",
            Regex(
                "(dokumentiere[,]? )?(aktion|[öo]ffne[nt]?|zeig[e]?|navigiere|geh[e]? zu|erstell[e]?|starte|beende|(unter|ab)?br[ie]ch[e]?|schalt[e]?|setz[e]?|favorit(en)?|druck[e]?) .*",
                RegexOption.IGNORE_CASE
            )
        ),
        groupOfferings = PromptConfiguration.GroupOfferings(
            formPrompt = "Gruppenangebot",
            slotParticipantsPrompt = "Teilnehmer",
            slotAdditionalParticipantsPrompt = "Zusätzliche Teilnehmer",
            slotOffersPrompt = "Angebote",
            slotGroupReportPrompt = "Bericht",
            groupReportManuallyAdded = "Gruppenbericht manuell hinzugefügt",
            participantFormPrompt = "Gruppenangebot Teilnehmer",
            participantSlotCommentPrompt = "Kommentar",
        ),
        careReport = PromptConfiguration.CareReport(
            "Pflegebericht",
            "Bericht",
            importantForEmergencyPrompt = "Wichtig für Notfallblatt",
            categoriesPrompt = "Kategorien",
            documentedAtPrompt = CommonDe.DOCUMENTED_AT,
            importantForShiftHandoverPrompt = CommonDe.IMPORTANT_FOR_SHIFT_HANDOVER,
            important24HourReportPrompt = "Wichtig für 24-Stunden-Bericht",
        ),
        assessment = PromptConfiguration.Assessment(
            "Assessment", "Abschliessen"
        ),
        personDetection = PromptConfiguration.PersonDetection(
            Simple(
                formPrompt = "Person",
                salutationPrompt = "Anrede",
                firstnamePrompt = "Vorname",
                lastnamePrompt = "Nachname",
                rolePrompt = "Rolle",
                roles = Simple.Roles(
                    resident = "Bewohner",
                    doctor = "Arzt",
                    relative = "Angehöriger",
                )
            ),
            detailed = PromptConfiguration.PersonDetection.Detailed(
                formPrompt = "Personenerkennung",
                mentionedPersonsPrompt = "Erwähnte Personen"
            )
        ),
        roomPatterns = PromptConfiguration.RoomPatterns(
            Regex("zimmer ([a-z0-9]+)(?=,|!|\\?|\\s|\\.?$)", RegexOption.IGNORE_CASE),
            Regex("zimmer ([a-z0-9\\. -]+?)(?=,|!|\\?|\\s[a-z]|\\.?$)", RegexOption.IGNORE_CASE),
            Regex("zimmer (\\d+)(?=,|!|\\?|\\s|\\.?$)", RegexOption.IGNORE_CASE)
        ),
        fixation = PromptConfiguration.Fixation(
            "Freiheitsbeschränkung",
            typePrompt = "Typ",
            actionPrompt = "Aktion",
            documentedAtPrompt = CommonDe.DOCUMENTED_AT,
            commentPrompt = CommonDe.COMMENT,
        ),
        measure = PromptConfiguration.Measure(
            measureDoneFormPrompt = "Maßnahme durchgeführt",
            measureDeviationFormPrompt = "Maßnahmenabweichung",
            measureNotDoneFormPrompt = "Maßnahme nicht durchgeführt",
            measurePostponementFormPrompt = "Maßnahme verschoben",
            measureRefusedFormPrompt = "Maßnahme abgelehnt",
            measureResidentAbsentFormPrompt = "Maßnahme Bewohner abwesend",
            measureNotNeededFormPrompt = "Maßnahme nicht notwendig",
            excludedSubMeasureIdsPrompt = "Abgewählte Teilmaßnahmen",
            executionDurationPrompt = "Ausführungsdauer",
            secondCareGiverPrompt = "Zweite Mitarbeiter:in",
            postponedToPrompt = "Verschoben auf",
            measureSpeechFormPrompt = "Maßnahme",
            measureSpeechSlotPrompt = "Name",
            measureGroupFormPrompt = "Maßnahme",
            measureGroupActionSlotPrompt = "Action",
            measureGroupActiveMeasurePrompt = "Zeitraum",
            measureGroupCommentSlotPrompt = "Kommentar",
            noMeasureTime = "Kein Zeitraum",
            documentedAtPrompt = CommonDe.DOCUMENTED_AT,
            dosagePrompt = "Dosage",
            options = Measure.Options(
                done = "Durchgeführt",
                deviation = "Abweichung",
                notDone = "Nicht durchgeführt",
                postponement = "Verschoben",
                refused = "Abgelehnt",
                residentAbsent = "Bewohner abwesend",
                notNeeded = "Nicht notwendig",
            ),
        ),
        topics = PromptConfiguration.Topics(
            bloodPressure = "Blutdruck",
            bloodSugar = "Blutzucker",
            bodyTemperature = "Körpertemperatur",
            bodyWeight = "Körpergewicht",
            bodyHeight = "Körpergröße",
            respirationRate = "Atemfrequenz",
            bloodOxygen = "Blutsauerstoff",
            nutrition = "Ernährung",
            pain = "Schmerz",
            fingerTest = "Fingertest",
            pulse = "Puls",
            assessment = "Assessment",
            fluidIntake = "Einfuhr",
            vomiting = "Erbrechen",
            defecation = "Stuhlgang",
            washing = "Waschen",
            grooming = "Körperpflege",
            chore = "Zimmerreinigung",
            hygiene = "Hygiene",
            positioning = "Bewegung",
            urination = "Ausfuhr",
            fixation = "Freiheitsbeschränkung",
            excretion = "Ausscheidung",
        ),
        note = PromptConfiguration.Note(
            formPrompt = "Notiz",
            textSlotPrompt = "Bericht",
            visibilitySlotPrompt = "Öffentlich",
            formPattern = Regex(".*notiz.*", RegexOption.IGNORE_CASE)
        ),
        pain = PromptConfiguration.Pain(
            "Schmerz",
            painLevel = "Schmerzlevel",
            painAtRest = "In Ruhe schmerzend",
            painWithMovement = "In Bewegung schmerzend",
            bodyRegion = "Körperregion",
            painLevelAtRest = "Schmerzlevel in Ruhe",
            painLevelWithMovement = "Schmerzlevel in Bewegung",
            bodyLocation = "Körperstelle",
            radiation = "Ausstrahlung",
            assessmentBy = "Einschätzung durch",
            vrsIntensityNone = "kein",
            vrsIntensityLight = "Leicht",
            vrsIntensityModerate = "mäßig",
            vrsIntensityStrong = "stark",
            vrsIntensityVeryStrong = "sehr stark",
            vrsIntensityIntolerable = "Unerträglich",
            commentPrompt = CommonDe.COMMENT,
        ),
        fingertest = PromptConfiguration.Fingertest(
            "Fingertest",
            result = "Ergebnis",
            bodyLocations = "Körperstellen",
            commentPrompt = CommonDe.COMMENT
        ),
        incontinence = PromptConfiguration.Incontinence(
            "Inkontinenzversorgung",
            incontinenceProduct = "Inkontinenzprodukt",
            commentPrompt = CommonDe.COMMENT
        ),
        pulse = PromptConfiguration.Pulse(
            "Puls",
            pulse = "Puls",
            quality = "Qualität",
            rhythm = "Rhythmus",
            measurementMethod = "Messart",
            documentedAtPrompt = CommonDe.DOCUMENTED_AT,
            commentPrompt = CommonDe.COMMENT,
            importantForShiftHandoverPrompt = CommonDe.IMPORTANT_FOR_SHIFT_HANDOVER
        ),
        oxygenSaturation = PromptConfiguration.OxygenSaturation(
            "Blutsauerstoff",
            bloodOxygen = "Blutsauerstoff",
            measurementMethod = "Messart",
            documentedAtPrompt = CommonDe.DOCUMENTED_AT,
            commentPrompt = CommonDe.COMMENT,
            importantForShiftHandoverPrompt = CommonDe.IMPORTANT_FOR_SHIFT_HANDOVER
        ),
        medifoxDanExcretion = PromptConfiguration.MedifoxDanExcretion(
            "Ausscheidung",
            excretion = "Ausscheidung",
            bowelMovement = "Stuhlgang",
            diarrhea = "Durchfall",
            stomaBagEmptied = "Stomabeutel entleert",
            urination = "Miktion",
            urineVolume = "Urinmenge",
            urineBagBottleEmptied = "Urinbeutel/-flasche entleert",
            vomiting = "Erbrechen",
            incontinenceMaterial = "Inkontinenzmaterial",
            incontinencePadCondition = "Inkontinenzvorlagenbeschaffenheit",
            stomaBagChanged = "Stomabeutel gewechselt",
            urineBagBottleChanged = "Urinbeutel/-flasche gewechselt",
            documentedAtPrompt = CommonDe.DOCUMENTED_AT,
            commentPrompt = CommonDe.COMMENT,
        ),
        positioning = PromptConfiguration.Positioning(
            "Bewegung",
            position = "Bewegung",
            tools = "Hilfsmittel",
            fingertest = "Fingertest",
            fingertestBodyLocations = "Fingertest Körperstellen",
            declined = "Abgelehnt",
            documentedAtPrompt = CommonDe.DOCUMENTED_AT,
            commentPrompt = CommonDe.COMMENT,
            rejectedOptions = listOf("Abgelehnt", "Ablehnung"),
        ),
        breathingFrequency = PromptConfiguration.BreathingFrequency(
            "Atemfrequenz",
            respiratoryRate = "Atemfrequenz",
            measurementMethod = "Messart",
            documentedAtPrompt = CommonDe.DOCUMENTED_AT,
            commentPrompt = CommonDe.COMMENT,
            importantForShiftHandoverPrompt = CommonDe.IMPORTANT_FOR_SHIFT_HANDOVER
        ),
        urination = PromptConfiguration.Urination(
            "Ausfuhr",
            amount = "Menge",
            fluid = "Flüssigkeit",
            documentedAtPrompt = CommonDe.DOCUMENTED_AT,
            commentPrompt = CommonDe.COMMENT
        ),
        hygiene = PromptConfiguration.Hygiene(
            "Hygiene",
            category = "Kategorie",
            type = "Art",
            noDefecation = "kein stuhlgang",
            documentedAtPrompt = CommonDe.DOCUMENTED_AT,
            commentPrompt = CommonDe.COMMENT
        ),
        grooming = PromptConfiguration.Grooming(
            "Körperpflege",
            personalCareType = "Körperpflegeart",
            type = "Art",
            documentedAtPrompt = CommonDe.DOCUMENTED_AT,
            commentPrompt = CommonDe.COMMENT
        ),
        vomiting = PromptConfiguration.Vomiting(
            "Erbrechen",
            type = "Art",
            documentedAtPrompt = CommonDe.DOCUMENTED_AT,
            commentPrompt = CommonDe.COMMENT
        ),
        washing = PromptConfiguration.Washing(
            "Waschen",
            washingType = "Waschart",
            type = "Art",
            declined = "Abgelehnt",
            documentedAtPrompt = CommonDe.DOCUMENTED_AT,
            commentPrompt = CommonDe.COMMENT
        ),
        defecation = PromptConfiguration.Defecation(
            "Stuhlgang",
            bowelMovementType = "Stuhlgangsart",
            type = "Art",
            hadBowelMovement = "Stuhlgang gehabt",
            documentedAtPrompt = CommonDe.DOCUMENTED_AT,
            commentPrompt = CommonDe.COMMENT
        ),
        chore = PromptConfiguration.Chore(
            "Zimmerreinigung",
            type = "Art",
            documentedAtPrompt = CommonDe.DOCUMENTED_AT,
            commentPrompt = CommonDe.COMMENT
        ),
        bodyHeight = PromptConfiguration.BodyHeight(
            "Körpergröße",
            bodyHeight = "Körpergröße",
            measurementMethod = "Messart",
            documentedAtPrompt = CommonDe.DOCUMENTED_AT,
            commentPrompt = CommonDe.COMMENT,
            importantForShiftHandoverPrompt = CommonDe.IMPORTANT_FOR_SHIFT_HANDOVER
        ),
        bodyWeight = PromptConfiguration.BodyWeight(
            "Körpergewicht",
            bodyWeight = "Körpergewicht",
            measurementMethod = "Messart",
            documentedAtPrompt = CommonDe.DOCUMENTED_AT,
            commentPrompt = CommonDe.COMMENT,
            importantForShiftHandoverPrompt = CommonDe.IMPORTANT_FOR_SHIFT_HANDOVER
        ),
        temperature = PromptConfiguration.Temperature(
            "Körpertemperatur",
            bodyTemperature = "Körpertemperatur",
            measurementMethod = "Messart",
            documentedAtPrompt = CommonDe.DOCUMENTED_AT,
            commentPrompt = CommonDe.COMMENT,
            importantForShiftHandoverPrompt = CommonDe.IMPORTANT_FOR_SHIFT_HANDOVER
        ),
        bloodSugar = PromptConfiguration.BloodSugar(
            "Blutzucker",
            bloodSugar = "Blutzucker",
            measurementMethod = "Messart",
            notes = "Bemerkung",
            documentedAtPrompt = CommonDe.DOCUMENTED_AT,
            commentPrompt = CommonDe.COMMENT,
            importantForShiftHandoverPrompt = CommonDe.IMPORTANT_FOR_SHIFT_HANDOVER
        ),
        bloodPressure = PromptConfiguration.BloodPressure(
            "Blutdruck",
            systolic = "Systole",
            diastolic = "Diastole",
            measurementMethod = "Messart",
            documentedAtPrompt = CommonDe.DOCUMENTED_AT,
            commentPrompt = CommonDe.COMMENT,
            importantForShiftHandoverPrompt = CommonDe.IMPORTANT_FOR_SHIFT_HANDOVER
        ),
        nutrition = PromptConfiguration.Nutrition(
            "Ernährung",
            amount = "Menge",
            foodAmount = "Nahrungsmenge",
            unit = "Einheit",
            dietType = "Kostform",
            description = "Beschreibung",
            meal = "Mahlzeit",
            offeredEnergy = "Angebotene Energie",
            consumedEnergy = "Verzehrte Energie",
            consumedPortion = "Verzehrt",
            documentedAtPrompt = CommonDe.DOCUMENTED_AT,
            commentPrompt = CommonDe.COMMENT
        ),
        fluidIntake = PromptConfiguration.FluidIntake(
            "Einfuhr",
            fluidAmount = "Flüssigkeitsmenge",
            fluidType = "Flüssigkeitstyp",
            declined = "Abgelehnt",
            meal = "Mahlzeit",
            documentedAtPrompt = CommonDe.DOCUMENTED_AT,
            commentPrompt = CommonDe.COMMENT
        ),
        absence = PromptConfiguration.Absence(
            "Abwesenheit",
            start = "Beginn",
            end = "Ende",
            status = "Status",
            location = "Aufenthaltsort",
            documentedAtPrompt = CommonDe.DOCUMENTED_AT,
            commentPrompt = CommonDe.COMMENT
        ),
        woundDevelopment = PromptConfiguration.WoundDevelopment(
            "Wundverlauf",
            "Wunden",
            "Wundverlauf",
            woundPattern = Regex(".*wunde.*", RegexOption.IGNORE_CASE),
            length = "Länge",
            width = "Breite",
            depth = "Tiefe",
            area = "Fläche",
            comment = CommonDe.COMMENT,
            documentedAt = CommonDe.DOCUMENTED_AT,
            photos = "Fotos"
        ),
        woundCreation = PromptConfiguration.WoundCreation(
            "Wunde",
            woundType = "Wundart",
            acquiredInLocation = "Erworben in",
            influencingFactors = "Beeinflussende Faktoren",
            limitations = "Einschränkungen",
            locations = "Lokalisation"
        ),
        adlGG = PromptConfiguration.AdlGG(
            PromptConfiguration.AdlGG.Eating("", "", ""),
            PromptConfiguration.AdlGG.OralHygiene("", "", ""),
            PromptConfiguration.AdlGG.ToiletingHygiene("", "", ""),
            PromptConfiguration.AdlGG.SitToLying("", "", ""),
            PromptConfiguration.AdlGG.LyingToSitting("", "", ""),
            PromptConfiguration.AdlGG.SitToStand("", "", ""),
            PromptConfiguration.AdlGG.TransferToChair("", "", ""),
            PromptConfiguration.AdlGG.ToiletTransfer("", "", ""),
            PromptConfiguration.AdlGG.Walk50ft("", "", ""),
            PromptConfiguration.AdlGG.Walk150ft("", "", "")
        ),
        measurePlanning = PromptConfiguration.MeasurePlanning(
            formPrompt = "Maßnahmenplanung",
            measure = "Maßnahme",
            description = "Beschreibung",
            planningType = "Planungstyp",
            schedule = "Periode",
            startsAt = "Beginn",
            endsAt = "Ende",
            timeFrames = "Zeitfenster",
            subMeasures = "Teilmaßnahmen",
            planningTypeOptions = PromptConfiguration.MeasurePlanning.PlanningType(
                planned = "Geplant",
                routine = "Routine",
                asNeeded = "Bedarf"
            )
        ),
        focusedCharting = PromptConfiguration.FocusedCharting(
            formPrompt = "Fokussierter Bericht",
            matchOnSpeechTextPattern = Regex(".*fokus.*", RegexOption.IGNORE_CASE),
            targetType = "Ziel",
            dateTime = "Datum und Uhrzeit",
            important = "Wichtig",
            dataText = "Daten",
            dataCategories = "Datenkategorien",
            actionText = "Aktion",
            actionCategories = "Aktionenkategorien",
            resultText = "Ergebnis",
            resultCategories = "Ergebniskategorien",
            existingFocusNote = "Offene Einträge zum Vervollständigen"
        ),
    )

    /**
     * French labels and patterns, selected only for Language.FR. The action pattern takes an
     * optional 'document, ' or 'documente ' and then a verb followed by a space. 'Ouvre le
     * dossier' fits via 'ouvr[ei]r?', 'aller à la chambre' via 'all[e]r [àa]' and 'créer une note'
     * via 'cr[ée][e]r?'. The room patterns follow 'chambre' with the German shapes, so 'chambre
     * 12, lit 2' yields '12'. The note, wound and focused-charting patterns are substring tests
     * wrapped in '.*'. Any line containing 'note', 'plaie' or 'transmission' fits, including
     * plurals such as 'plaies'.
     */
    private val frenchConfiguration = PromptConfiguration(
        action = PromptConfiguration.Action(
            formPrompt = "Action",
            simpleIntentSlotPrompt = "Intention",
            simpleIntentPattern = Regex(
            "(document[e]?[,]? )?(action|ouvr[ei]r?|affich[e]r?|navigu[e]r?|all[e]r [àa]|cr[ée][e]r?|commenc[e]r?|termin[e]r?|annul[e]r?|interrompre|changer|d[ée]finir|favoris|imprimer) .*",
            RegexOption.IGNORE_CASE
        )),
        groupOfferings = PromptConfiguration.GroupOfferings(
            formPrompt = "Activité de groupe",
            slotParticipantsPrompt = "Participants",
            slotAdditionalParticipantsPrompt = "Participants supplémentaires",
            slotOffersPrompt = "Activités",
            slotGroupReportPrompt = "Rapport",
            groupReportManuallyAdded = "Rapport de groupe ajouté manuellement",
            participantFormPrompt = "Participant à l'activité de groupe",
            participantSlotCommentPrompt = "Commentaire",
        ),
        careReport = PromptConfiguration.CareReport(
            formPrompt = "Transmission",
            textSlotPrompt = "Rapport",
            importantForEmergencyPrompt = "Important pour la fiche d'urgence",
            categoriesPrompt = "Catégories",
            documentedAtPrompt = CommonFr.DOCUMENTED_AT,
            importantForShiftHandoverPrompt = CommonFr.IMPORTANT_FOR_SHIFT_HANDOVER,
            important24HourReportPrompt = "Important pour le rapport de 24 heures",
        ),
        assessment = PromptConfiguration.Assessment(
            "Évaluation", "Terminer"
        ),
        personDetection = PromptConfiguration.PersonDetection(
            Simple(
                formPrompt = "Personne",
                salutationPrompt = "Civilité",
                firstnamePrompt = "Prénom",
                lastnamePrompt = "Nom de famille",
                rolePrompt = "Rôle",
                roles = Simple.Roles(
                    resident = "Résident",
                    doctor = "Médecin",
                    relative = "Membre de la famille"
                )
            ),
            detailed = PromptConfiguration.PersonDetection.Detailed(
                "Détection de personne détaillée",
                mentionedPersonsPrompt = "Personnes mentionnées"
            )
        ),
        roomPatterns = PromptConfiguration.RoomPatterns(
            Regex("chambre ([a-z0-9]+)(?=,|!|\\?|\\s|\\.?$)", RegexOption.IGNORE_CASE),
            Regex("chambre ([a-z0-9\\. -]+?)(?=,|!|\\?|\\s[a-z]|\\.?$)", RegexOption.IGNORE_CASE),
            Regex("chambre (\\d+)(?=,|!|\\?|\\s|\\.?$)", RegexOption.IGNORE_CASE)
        ),
        fixation = PromptConfiguration.Fixation(
            formPrompt = "Contention",
            typePrompt = "Type",
            actionPrompt = "Action",
            documentedAtPrompt = CommonFr.DOCUMENTED_AT,
            commentPrompt = CommonFr.COMMENT
        ),
        measure = PromptConfiguration.Measure(
            measureDoneFormPrompt = "Soin effectué",
            measureDeviationFormPrompt = "Écart de soin",
            measureNotDoneFormPrompt = "Soin non effectué",
            measurePostponementFormPrompt = "Soin reporté",
            measureRefusedFormPrompt = "Soin refusé",
            measureResidentAbsentFormPrompt = "Soin absent",
            measureNotNeededFormPrompt = "Soin non nécessaire",
            excludedSubMeasureIdsPrompt = "Sous-soins désélectionnés",
            executionDurationPrompt = "Durée d'exécution",
            secondCareGiverPrompt = "Deuxième employé",
            postponedToPrompt = "Reporté à",
            measureSpeechFormPrompt = "Soin",
            measureSpeechSlotPrompt = "Nom",
            measureGroupFormPrompt = "Soin",
            measureGroupActionSlotPrompt = "Action",
            measureGroupActiveMeasurePrompt = "Plage horaire",
            measureGroupCommentSlotPrompt = "Commentaire",
            noMeasureTime = "Aucune plage horaire",
            documentedAtPrompt = CommonFr.DOCUMENTED_AT,
            dosagePrompt = "Dosage",
            options = Measure.Options(
                done = "FAIT",
                deviation = "Écart",
                notDone = "NON FAIT",
                postponement = "REPORT",
                refused = "REFUS",
                residentAbsent = "ABSENT",
                notNeeded = "NON NÉCESSAIRE",
            ),
        ),
        topics = PromptConfiguration.Topics(
            bloodPressure = "Tension",
            bloodSugar = "Glycémie",
            bodyTemperature = "Température",
            bodyWeight = "Poids",
            bodyHeight = "Taille",
            respirationRate = "Fréquence respiratoire",
            bloodOxygen = "Saturation en oxygène",
            nutrition = "Nutrition",
            pain = "Douleur",
            fingerTest = "Test au doigt",
            pulse = "Pulsations",
            assessment = "Évaluation",
            fluidIntake = "Hydratation",
            vomiting = "Vomissements",
            defecation = "Selles",
            washing = "Toilette",
            grooming = "Soins corporels",
            chore = "Nettoyage de chambre",
            hygiene = "Hygiène",
            positioning = "Mobilisation",
            urination = "Diurèse",
            fixation = "Contention",
            excretion = "Excrétion",
        ),
        note = PromptConfiguration.Note(
            formPrompt = "Note",
            textSlotPrompt = "Rapport",
            visibilitySlotPrompt = "",
            formPattern = Regex(".*note.*", RegexOption.IGNORE_CASE)
        ),
        pain = PromptConfiguration.Pain(
            formPrompt = "Douleur",
            painLevel = "Niveau de douleur",
            painAtRest = "Douleur au repos",
            painWithMovement = "Douleur en mouvement",
            bodyRegion = "Région corporelle",
            painLevelAtRest = "Niveau de douleur au repos",
            painLevelWithMovement = "Niveau de douleur en mouvement",
            bodyLocation = "Localisation corporelle",
            radiation = "Irradiation",
            assessmentBy = "Évalué par",
            vrsIntensityNone = "aucune",
            vrsIntensityLight = "légère",
            vrsIntensityModerate = "modérée",
            vrsIntensityStrong = "forte",
            vrsIntensityVeryStrong = "très forte",
            vrsIntensityIntolerable = "intolérable",
            commentPrompt = CommonFr.COMMENT,
        ),
        fingertest = PromptConfiguration.Fingertest(
            formPrompt = "Test au doigt",
            result = "Résultat",
            bodyLocations = "Localisations corporelles",
            commentPrompt = CommonFr.COMMENT
        ),
        incontinence = PromptConfiguration.Incontinence(
            formPrompt = "Soins d'incontinence",
            incontinenceProduct = "Produit d'incontinence",
            commentPrompt = CommonFr.COMMENT
        ),
        pulse = PromptConfiguration.Pulse(
            formPrompt = "Pulsations",
            pulse = "Pulsations",
            quality = "Qualité",
            rhythm = "Rythme",
            measurementMethod = "Méthode de mesure",
            documentedAtPrompt = CommonFr.DOCUMENTED_AT,
            commentPrompt = CommonFr.COMMENT,
            importantForShiftHandoverPrompt = CommonFr.IMPORTANT_FOR_SHIFT_HANDOVER
        ),
        oxygenSaturation = PromptConfiguration.OxygenSaturation(
            formPrompt = "Saturation en oxygène",
            bloodOxygen = "Saturation en oxygène",
            measurementMethod = "Méthode de mesure",
            documentedAtPrompt = CommonFr.DOCUMENTED_AT,
            commentPrompt = CommonFr.COMMENT,
            importantForShiftHandoverPrompt = CommonFr.IMPORTANT_FOR_SHIFT_HANDOVER
        ),
        medifoxDanExcretion = PromptConfiguration.MedifoxDanExcretion(
            formPrompt = "Excrétion",
            excretion = "Excrétion",
            bowelMovement = "Selles",
            diarrhea = "Diarrhée",
            stomaBagEmptied = "Poche de stomie vidée",
            urination = "Diurèse",
            urineVolume = "Volume urinaire",
            urineBagBottleEmptied = "Poche urinaire vidée",
            vomiting = "Vomissements",
            incontinenceMaterial = "Matériel d'incontinence",
            incontinencePadCondition = "État des protections",
            stomaBagChanged = "Poche de stomie changée",
            urineBagBottleChanged = "Poche urinaire changée",
            documentedAtPrompt = CommonFr.DOCUMENTED_AT,
            commentPrompt = CommonFr.COMMENT,
        ),
        positioning = PromptConfiguration.Positioning(
            formPrompt = "Mobilisation",
            position = "Mobilisation",
            tools = "Aides",
            fingertest = "Test au doigt",
            fingertestBodyLocations = "Test au doigt - localisations corporelles",
            declined = "Refusé",
            documentedAtPrompt = CommonFr.DOCUMENTED_AT,
            commentPrompt = CommonFr.COMMENT,
            rejectedOptions = listOf("Refusé", "Refus"),
        ),
        breathingFrequency = PromptConfiguration.BreathingFrequency(
            formPrompt = "Fréquence respiratoire",
            respiratoryRate = "Fréquence respiratoire",
            measurementMethod = "Méthode de mesure",
            documentedAtPrompt = CommonFr.DOCUMENTED_AT,
            commentPrompt = CommonFr.COMMENT,
            importantForShiftHandoverPrompt = CommonFr.IMPORTANT_FOR_SHIFT_HANDOVER
        ),
        urination = PromptConfiguration.Urination(
            formPrompt = "Diurèse",
            amount = "Quantité",
            fluid = "Liquide",
            documentedAtPrompt = CommonFr.DOCUMENTED_AT,
            commentPrompt = CommonFr.COMMENT
        ),
        hygiene = PromptConfiguration.Hygiene(
            formPrompt = "Hygiène",
            category = "Catégorie",
            type = "Type",
            noDefecation = "pas de selles",
            documentedAtPrompt = CommonFr.DOCUMENTED_AT,
            commentPrompt = CommonFr.COMMENT
        ),
        grooming = PromptConfiguration.Grooming(
            formPrompt = "Soins corporels",
            personalCareType = "Type de soins corporels",
            type = "Type",
            documentedAtPrompt = CommonFr.DOCUMENTED_AT,
            commentPrompt = CommonFr.COMMENT
        ),
        vomiting = PromptConfiguration.Vomiting(
            formPrompt = "Vomissements",
            type = "Type",
            documentedAtPrompt = CommonFr.DOCUMENTED_AT,
            commentPrompt = CommonFr.COMMENT
        ),
        washing = PromptConfiguration.Washing(
            formPrompt = "Toilette",
            washingType = "Type de toilette",
            type = "Type",
            declined = "Refusé",
            documentedAtPrompt = CommonFr.DOCUMENTED_AT,
            commentPrompt = CommonFr.COMMENT
        ),
        defecation = PromptConfiguration.Defecation(
            formPrompt = "Selles",
            bowelMovementType = "Type de selles",
            type = "Type",
            hadBowelMovement = "A eu des selles",
            documentedAtPrompt = CommonFr.DOCUMENTED_AT,
            commentPrompt = CommonFr.COMMENT
        ),
        chore = PromptConfiguration.Chore(
            formPrompt = "Nettoyage de chambre",
            type = "Type",
            documentedAtPrompt = CommonFr.DOCUMENTED_AT,
            commentPrompt = CommonFr.COMMENT
        ),
        bodyHeight = PromptConfiguration.BodyHeight(
            formPrompt = "Taille",
            bodyHeight = "Taille",
            measurementMethod = "Méthode de mesure",
            documentedAtPrompt = CommonFr.DOCUMENTED_AT,
            commentPrompt = CommonFr.COMMENT,
            importantForShiftHandoverPrompt = CommonFr.IMPORTANT_FOR_SHIFT_HANDOVER
        ),
        bodyWeight = PromptConfiguration.BodyWeight(
            formPrompt = "Poids",
            bodyWeight = "Poids",
            measurementMethod = "Méthode de mesure",
            documentedAtPrompt = CommonFr.DOCUMENTED_AT,
            commentPrompt = CommonFr.COMMENT,
            importantForShiftHandoverPrompt = CommonFr.IMPORTANT_FOR_SHIFT_HANDOVER
        ),
        temperature = PromptConfiguration.Temperature(
            formPrompt = "Température",
            bodyTemperature = "Température corporelle",
            measurementMethod = "Méthode de mesure",
            documentedAtPrompt = CommonFr.DOCUMENTED_AT,
            commentPrompt = CommonFr.COMMENT,
            importantForShiftHandoverPrompt = CommonFr.IMPORTANT_FOR_SHIFT_HANDOVER
        ),
        bloodSugar = PromptConfiguration.BloodSugar(
            formPrompt = "Glycémie",
            bloodSugar = "Glycémie",
            measurementMethod = "Méthode de mesure",
            notes = "Remarque",
            documentedAtPrompt = CommonFr.DOCUMENTED_AT,
            commentPrompt = CommonFr.COMMENT,
            importantForShiftHandoverPrompt = CommonFr.IMPORTANT_FOR_SHIFT_HANDOVER
        ),
        bloodPressure = PromptConfiguration.BloodPressure(
            formPrompt = "Tension",
            systolic = "Systolique",
            diastolic = "Diastolique",
            measurementMethod = "Méthode de mesure",
            documentedAtPrompt = CommonFr.DOCUMENTED_AT,
            commentPrompt = CommonFr.COMMENT,
            importantForShiftHandoverPrompt = CommonFr.IMPORTANT_FOR_SHIFT_HANDOVER
        ),
        nutrition = PromptConfiguration.Nutrition(
            formPrompt = "Nutrition",
            amount = "Quantité",
            foodAmount = "Quantité d'aliments",
            unit = "Unité",
            dietType = "Type de régime",
            description = "Description",
            meal = "Repas",
            offeredEnergy = "Énergie proposée",
            consumedEnergy = "Énergie consommée",
            consumedPortion = "Consommé",
            documentedAtPrompt = CommonFr.DOCUMENTED_AT,
            commentPrompt = CommonFr.COMMENT
        ),
        fluidIntake = PromptConfiguration.FluidIntake(
            formPrompt = "Hydratation",
            fluidAmount = "Quantité de liquide",
            fluidType = "Type de liquide",
            declined = "Refusé",
            meal = "Repas",
            documentedAtPrompt = CommonFr.DOCUMENTED_AT,
            commentPrompt = CommonFr.COMMENT
        ),
        absence = PromptConfiguration.Absence(
            formPrompt = "Absence",
            start = "Début",
            end = "Fin",
            status = "Statut",
            location = "Lieu",
            documentedAtPrompt = CommonFr.DOCUMENTED_AT,
            commentPrompt = CommonFr.COMMENT
        ),
        woundDevelopment = PromptConfiguration.WoundDevelopment(
            woundSpeechFormPrompt = "Évolution de la plaie",
            "Plaies",
            "Évolution de la plaie",
            woundPattern = Regex(".*plaie.*", RegexOption.IGNORE_CASE),
            length = "Longueur",
            width = "Largeur",
            depth = "Profondeur",
            area = "Surface",
            comment = CommonFr.COMMENT,
            documentedAt = CommonFr.DOCUMENTED_AT,
            photos = "Photos"
        ),
        woundCreation = PromptConfiguration.WoundCreation(
            formPrompt = "Plaie",
            woundType = "Type de plaie",
            acquiredInLocation = "Acquise à",
            influencingFactors = "Facteurs influents",
            limitations = "Limitations",
            locations = "Localisation"
        ),
        adlGG = PromptConfiguration.AdlGG(
            PromptConfiguration.AdlGG.Eating("", "", ""),
            PromptConfiguration.AdlGG.OralHygiene("", "", ""),
            PromptConfiguration.AdlGG.ToiletingHygiene("", "", ""),
            PromptConfiguration.AdlGG.SitToLying("", "", ""),
            PromptConfiguration.AdlGG.LyingToSitting("", "", ""),
            PromptConfiguration.AdlGG.SitToStand("", "", ""),
            PromptConfiguration.AdlGG.TransferToChair("", "", ""),
            PromptConfiguration.AdlGG.ToiletTransfer("", "", ""),
            PromptConfiguration.AdlGG.Walk50ft("", "", ""),
            PromptConfiguration.AdlGG.Walk150ft("", "", "")
        ),
        measurePlanning = PromptConfiguration.MeasurePlanning(
            formPrompt = "Planification des soins",
            measure = "Soin",
            description = "Description",
            planningType = "Type de planification",
            schedule = "Période",
            startsAt = "Début",
            endsAt = "Fin",
            timeFrames = "Plages horaires",
            subMeasures = "Sous-soins",
            planningTypeOptions = PromptConfiguration.MeasurePlanning.PlanningType(
                planned = "Planifié",
                routine = "Routine",
                asNeeded = "Si besoin"
            )
        ),
        focusedCharting = PromptConfiguration.FocusedCharting(
            formPrompt = "Transmission ciblée",
            matchOnSpeechTextPattern = Regex(".*transmission.*", RegexOption.IGNORE_CASE),
            targetType = "Cible identifiée",
            dateTime = "Date et heure",
            important = "Importante",
            dataText = "Résumé des données en texte libre",
            dataCategories = "Catégories de données",
            actionText = "Résumé des actions en texte libre",
            actionCategories = "Catégories d'actions",
            resultText = "Résumé des résultats en texte libre",
            resultCategories = "Catégories de résultats",
            existingFocusNote = "Transmission ouverte à compléter",
        ),
    )

    /**
     * A getter without a backing field, so the device language is read again on every access. A
     * language change reaches the next caller without rebuilding the provider, but a caller that
     * stored an earlier result keeps that configuration. For example, if the conversion yields
     * DE_AT, the caller gets germanConfiguration. A value outside DE, DE_AT and FR gets
     * englishConfiguration.
     */
    override val promptConfiguration: PromptConfiguration get() {
        // Both language and toLanguage are extensions imported from other packages. The conversion
        // from the raw device value to Language happens there, and this getter only branches on
        // the Language it returns.
        val language = devicePropertiesManager.language.toLanguage()
        // Each branch names different constants, so the branch order does not change the result.
        // Only exact matches on the listed constants select German or French, and everything else
        // falls through to else.
        return when (language) {
            // DE and DE_AT share one branch, so both receive the identical configuration object,
            // with the same labels and room patterns. Any other German variant that Language may
            // define must be added here, or it falls through to English.
            Language.DE,
            Language.DE_AT -> germanConfiguration
            // Only this exact constant selects French. Any other French variant of Language falls
            // to the else branch and receives the English labels and patterns.
            Language.FR -> frenchConfiguration
            else -> englishConfiguration
        }
    }
}
