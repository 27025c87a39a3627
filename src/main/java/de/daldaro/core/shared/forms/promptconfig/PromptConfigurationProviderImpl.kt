package de.daldaro.core.shared.forms.promptconfig

import de.daldaro.core.shared.deviceproperties.DevicePropertiesManager
import de.daldaro.core.shared.deviceproperties.language
import de.daldaro.core.shared.forms.promptconfig.PromptConfiguration.Measure
import de.daldaro.core.shared.forms.promptconfig.PromptConfiguration.PersonDetection.Simple
import de.daldaro.textprocessing.Language
import de.daldaro.textprocessing.toLanguage

/**
 * Picks one of three fixed label sets (German, French, English) from the device language. Every
 * set fills the same PromptConfiguration fields. Callers can read a field by name whatever the
 * language; only the text and the patterns differ. Every filter and room pattern here is built
 * with IGNORE_CASE, so "Room 12A" and "room 12a" match alike.
 */
class PromptConfigurationProviderImpl(private val devicePropertiesManager: DevicePropertiesManager) : PromptConfigurationProvider {

    /**
     * German labels reused by many forms in germanConfiguration. Editing a constant here changes
     * every form that refers to it. groupOfferings and measure set their own comment text,
     * "Kommentar", instead of COMMENT, so a change to COMMENT does not reach them.
     */
    object CommonDe {
        /**
         * Used as importantForShiftAndReport by the German care report and by the measurement
         * forms: pulse, blood oxygen, respiratory rate, height, weight, temperature, blood sugar
         * and blood pressure.
         */
        const val IMPORTANT_FOR_SHIFT_HANDOVER = "Wichtig für Schichtübergabe"
        /**
         * bloodSugar's separate notes field holds the same text as a literal. The two read alike
         * but change independently.
         */
        const val COMMENT = "Bemerkung"
        /**
         * Shared by every German form that has a documentedAt field.
         */
        const val DOCUMENTED_AT = "Dokumentationszeitpunkt"
    }
    
    /**
     * English labels shared across the forms of englishConfiguration.
     */
    object CommonEn {
        /**
         * Unlike the German and French sets, englishConfiguration never refers to this constant.
         * Each form writes "Important for Shift Report" out literally, so editing the constant
         * alone leaves the English labels unchanged.
         */
        const val IMPORTANT_FOR_SHIFT_HANDOVER = "Important for Shift Report"
        /**
         * Used by most English forms, including groupOfferings and measure, which the German and
         * French sets label on their own.
         */
        const val COMMENT = "Comment"
        /**
         * Also fills documentedAtProperty of every English ADL entry.
         */
        const val DOCUMENTED_AT = "Documentation Time"
    }

    /**
     * French labels shared across the forms of frenchConfiguration. groupOfferings and measure use
     * the literal "Commentaire" rather than COMMENT, so they do not follow a change to it.
     */
    object CommonFr {
        /**
         * Used as importantForShiftAndReport by the French care report and by every French
         * measurement form.
         */
        const val IMPORTANT_FOR_SHIFT_HANDOVER = "Important pour les transmissions"
        /**
         * bloodSugar's notes field holds the same text as a literal, so the two read alike but
         * change independently.
         */
        const val COMMENT = "Remarque"
        /**
         * Shared by every French form that has a documentedAt field.
         */
        const val DOCUMENTED_AT = "Heure de documentation"
    }
    
    private val englishConfiguration = PromptConfiguration(
        action = PromptConfiguration.Action(
            name = "Action",
            intent = "Intent",
            regexFilter = Regex(
            "(document[,]? )?(action|open|show|navigate|go to|create|start|end|cancel|abort|switch|set|favorite[s]?|print) .*",
            RegexOption.IGNORE_CASE
        )),
        groupOfferings = PromptConfiguration.GroupOfferings(
            name = "Group Activity",
            participants = "Participants",
            additionalParticipants = "Additional Participants",
            offerings = "Activities",
            report = "Report",
            manuallyAddedGroupReport = "Group Report Manually Added",
            participant = "Group Activity Participant",
            comment = CommonEn.COMMENT,
        ),
        careReport = PromptConfiguration.CareReport(
            name = "Care Report",
            text = "Report",
            importantForEmergency = "Important for Emergency Sheet",
            tags = "Categories",
            documentedAt = CommonEn.DOCUMENTED_AT,
            importantForShiftAndReport = "Important for Shift Report",
            importantFor24h = "Important for 24 Hour Report",
        ),
        assessment = PromptConfiguration.Assessment(name = "Assessment", result = "Complete"),
        personDetection = PromptConfiguration.PersonDetection(
            Simple(
                "Person",
                salutation = "Salutation",
                firstName = "First Name",
                lastName = "Last Name",
                role = "Role",
                roles = Simple.Roles(
                    resident = "Resident",
                    doctor = "Doctor",
                    relative = "Relative",
                )
            ),
            detailed = PromptConfiguration.PersonDetection.Detailed(
                "Person Detection",
                people = "Mentioned persons"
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
            type = "Type",
            action = "Action Type",
            documentedAt = CommonEn.DOCUMENTED_AT,
            comment = CommonEn.COMMENT,
        ),
        measure = PromptConfiguration.Measure(
            name = "Task Completed",
            deviation = "Task Deviation",
            rejected = "Task Not Completed",
            rescheduled = "Task Postponed",
            refused = "Task Refused",
            notAvailable = "Task Resident Absent",
            notNeeded = "Task Not Needed",
            deselectedSubTasks = "Deselected Sub-tasks",
            taskDuration = "Execution Duration",
            secondEmployee = "Second Employee",
            rescheduledTo = "Postponed To",
            category = "Measure",
            title = "Name",
            unit = "Measure",
            action = "Status",
            timeFrame = "Time Frame",
            comment = CommonEn.COMMENT,
            noTimeFrame = "No Time Frame",
            documentedAt = CommonEn.DOCUMENTED_AT,
            dosage = "Dosage",
            options = Measure.Options(
                completed = "Completed",
                deviation = "Deviation",
                rejected = "Not Completed",
                rescheduled = "Postponed",
                refused = "Refused",
                notAvailable = "Resident Absent",
                notNeeded = "Not Needed",
            )
        ),
        topics = PromptConfiguration.Topics(
            bloodPressure = "Blood Pressure",
            bloodSugar = "Blood Sugar",
            bodyTemperature = "Body Temperature",
            bodyWeight = "Weight",
            bodyHeight = "Height",
            breathingFrequency = "Respiration Rate",
            bloodOxygen = "Blood Oxygen",
            nutrition = "Nutrition",
            pain = "Pain",
            fingertest = "Finger Test",
            pulse = "Pulse",
            assessment = "Assessment",
            fluidIntake = "Fluid Intake",
            vomiting = "Vomiting",
            defecation = "Defecation",
            washing = "Washing",
            personalCare = "Personal Care",
            roomCleaning = "Room Cleaning",
            hygiene = "Hygiene",
            position = "Position",
            urination = "Urination",
            freedomRestriction = "Freedom Restriction",
            excretion = "Excretion",
        ),
        note = PromptConfiguration.Note(
            name = "Note",
            text = "Report",
            important = "Public",
            regexFilter = Regex(".*\\b(make|add|create|leave|take|write|record)\\s+(a\\s+|an\\s+)?note\\b.*", RegexOption.IGNORE_CASE)
        ),
        pain = PromptConfiguration.Pain(
            name = "Pain",
            level = "Pain Level",
            restingPain = "Pain at Rest",
            movementPain = "Pain with Movement",
            bodyRegion = "Body Region",
            restingPainLevel = "Pain Level at Rest",
            movementPainLevel = "Pain Level with Movement",
            bodyLocation = "Body Location",
            radiation = "Radiation",
            performedBy = "Assessment By",
            labelNone = "none",
            labelLight = "light",
            labelModerate = "moderate",
            labelStrong = "strong",
            labelExtraStrong = "very strong",
            labelIntolerable = "intolerable",
            comment = CommonEn.COMMENT,
        ),
        fingertest = PromptConfiguration.Fingertest(
            name = "Finger Test",
            result = "Result",
            bodyLocation = "Body Locations",
            comment = CommonEn.COMMENT
        ),
        incontinence = PromptConfiguration.Incontinence(
            "Incontinence Care",
            type = "Incontinence Product",
            comment = CommonEn.COMMENT
        ),
        pulse = PromptConfiguration.Pulse(
            "Pulse",
            level = "Pulse",
            quality = "Quality",
            rhythm = "Rhythm",
            technique = "Measurement Method",
            documentedAt = CommonEn.DOCUMENTED_AT,
            comment = CommonEn.COMMENT,
            importantForShiftAndReport = "Important for Shift Report"
        ),
        oxygenSaturation = PromptConfiguration.OxygenSaturation(
            "Blood Oxygen",
            level = "Blood Oxygen",
            technique = "Measurement Method",
            documentedAt = CommonEn.DOCUMENTED_AT,
            comment = CommonEn.COMMENT,
            importantForShiftAndReport = "Important for Shift Report"
        ),
        excretion = PromptConfiguration.MedifoxDanExcretion(
            "Excretion",
            category = "Excretion",
            defecation = "Bowel Movement",
            defecationDiarrhea = "Diarrhea",
            excretionStomaBagEmptiedInconspicuous = "Stoma Bag Emptied",
            urination = "Urination",
            urineVolume = "Urine Volume",
            urineBagEmptiedInconspicuous = "Urine Bag/Bottle Emptied",
            vomiting = "Vomiting",
            incontinenceMaterial = "Incontinence Material",
            incontinenceShapeInconspicuous = "Incontinence Pad Condition",
            excretionStomaBagChangedInconspicuous = "Stoma Bag Changed",
            excretionUrineBagChangedInconspicuous = "Urine Bag/Bottle Changed",
            documentedAt = CommonEn.DOCUMENTED_AT,
            comment = CommonEn.COMMENT,
        ),
        positioning = PromptConfiguration.Positioning(
            "Position",
            level = "Position",
            mobilityAid = "Aids",
            fingertest = "Finger Test",
            fingertestBodyLocations = "Finger Test Body Locations",
            rejected = "Declined",
            documentedAt = CommonEn.DOCUMENTED_AT,
            comment = CommonEn.COMMENT,
            rejectionValues = listOf("Declined", "Decline"),
        ),
        breathingFrequency = PromptConfiguration.BreathingFrequency(
            "Respiratory Rate",
            level = "Respiratory Rate",
            technique = "Measurement Method",
            documentedAt = CommonEn.DOCUMENTED_AT,
            comment = CommonEn.COMMENT,
            importantForShiftAndReport = "Important for Shift Report"
        ),
        urination = PromptConfiguration.Urination(
            "Urination",
            amount = "Amount",
            type = "Fluid",
            documentedAt = CommonEn.DOCUMENTED_AT,
            comment = CommonEn.COMMENT
        ),
        hygiene = PromptConfiguration.Hygiene(
            "Hygiene",
            category = "Category",
            type = "Type",
            rejection = "no defecation",
            documentedAt = CommonEn.DOCUMENTED_AT,
            comment = CommonEn.COMMENT
        ),
        grooming = PromptConfiguration.Grooming(
            "Personal Care",
            category = "Personal Care Type",
            type = "Type",
            documentedAt = CommonEn.DOCUMENTED_AT,
            comment = CommonEn.COMMENT
        ),
        vomiting = PromptConfiguration.Vomiting(
            "Vomiting",
            type = "Type",
            documentedAt = CommonEn.DOCUMENTED_AT,
            comment = CommonEn.COMMENT
        ),
        washing = PromptConfiguration.Washing(
            "Washing",
            category = "Washing Type",
            type = "Type",
            rejection = "Declined",
            documentedAt = CommonEn.DOCUMENTED_AT,
            comment = CommonEn.COMMENT
        ),
        defecation = PromptConfiguration.Defecation(
            "Bowel Movement",
            category = "Bowel Movement Type",
            type = "Type",
            rejection = "Had Bowel Movement",
            documentedAt = CommonEn.DOCUMENTED_AT,
            comment = CommonEn.COMMENT
        ),
        chore = PromptConfiguration.Chore(
            "Room Cleaning",
            type = "Type",
            documentedAt = CommonEn.DOCUMENTED_AT,
            comment = CommonEn.COMMENT
        ),
        bodyHeight = PromptConfiguration.BodyHeight(
            "Height",
            level = "Height",
            technique = "Measurement Method",
            documentedAt = CommonEn.DOCUMENTED_AT,
            comment = CommonEn.COMMENT,
            importantForShiftAndReport = "Important for Shift Report"
        ),
        bodyWeight = PromptConfiguration.BodyWeight(
            "Weight",
            level = "Weight",
            technique = "Measurement Method",
            documentedAt = CommonEn.DOCUMENTED_AT,
            comment = CommonEn.COMMENT,
            importantForShiftAndReport = "Important for Shift Report"
        ),
        temperature = PromptConfiguration.Temperature(
            "Body Temperature",
            level = "Body Temperature",
            technique = "Measurement Method",
            documentedAt = CommonEn.DOCUMENTED_AT,
            comment = CommonEn.COMMENT,
            importantForShiftAndReport = "Important for Shift Report"
        ),
        bloodSugar = PromptConfiguration.BloodSugar(
            "Blood Sugar",
            level = "Blood Sugar",
            technique = "Measurement Method",
            notes = "Notes",
            documentedAt = CommonEn.DOCUMENTED_AT,
            comment = CommonEn.COMMENT,
            importantForShiftAndReport = "Important for Shift Report"
        ),
        bloodPressure = PromptConfiguration.BloodPressure(
            "Blood Pressure",
            systolic = "Systolic",
            diastolic = "Diastolic",
            technique = "Measurement Method",
            documentedAt = CommonEn.DOCUMENTED_AT,
            comment = CommonEn.COMMENT,
            importantForShiftAndReport = "Important for Shift Report"
        ),
        nutrition = PromptConfiguration.Nutrition(
            "Nutrition",
            amount = "Amount",
            foodAmount = "Food Amount",
            unit = "Unit",
            nourishment = "Diet Type",
            description = "Description",
            mealType = "Meal",
            offeredEnergy = "Offered Energy",
            eatenEnergy = "Consumed Energy",
            consumption = "Consumed",
            documentedAt = CommonEn.DOCUMENTED_AT,
            comment = CommonEn.COMMENT
        ),
        fluidIntake = PromptConfiguration.FluidIntake(
            "Fluid Intake",
            amount = "Fluid Amount",
            type = "Fluid Type",
            rejection = "Declined",
            mealType = "Meal",
            documentedAt = CommonEn.DOCUMENTED_AT,
            comment = CommonEn.COMMENT
        ),
        absence = PromptConfiguration.Absence(
            "Absence",
            start = "Start",
            end = "End",
            action = "Status",
            place = "Location",
            documentedAt = CommonEn.DOCUMENTED_AT,
            comment = CommonEn.COMMENT
        ),
        woundDevelopment = PromptConfiguration.WoundDevelopment(
            "Wound development",
            "Wounds",
            "Wound Development",
            regexFilter = Regex(".*wound.*", RegexOption.IGNORE_CASE),
            size = "Length",
            width = "Width",
            depth = "Depth",
            surface = "Area",
            comment = CommonEn.COMMENT,
            documentedAt = CommonEn.DOCUMENTED_AT,
            photos = "Photos"
        ),
        woundCreation = PromptConfiguration.WoundCreation(
            "Wound",
            type = "Wound Type",
            originType = "Acquired In",
            influencingFactors = "Influencing Factors",
            limitations = "Limitations",
            localization = "Location"
        ),
        adlGg = PromptConfiguration.AdlGG(
            PromptConfiguration.AdlGG.Eating(
                "ADL Eating Support",
                "Performance",
                CommonEn.DOCUMENTED_AT
            ),
            PromptConfiguration.AdlGG.OralHygiene(
                nameProperty = "ADL Oral Hygiene Support",
                performanceProperty = "Performance",
                documentedAtProperty = CommonEn.DOCUMENTED_AT
            ),
            PromptConfiguration.AdlGG.ToiletingHygiene(
                nameProperty = "ADL Toileting Hygiene Support",
                performanceProperty = "Performance",
                documentedAtProperty = CommonEn.DOCUMENTED_AT
            ),
            PromptConfiguration.AdlGG.SitToLying(
                nameProperty = "ADL Sit to Lying Support",
                performanceProperty = "Performance",
                documentedAtProperty = CommonEn.DOCUMENTED_AT
            ),
            PromptConfiguration.AdlGG.LyingToSitting(
                nameProperty = "ADL Lying to Sitting Support",
                performanceProperty = "Performance",
                documentedAtProperty = CommonEn.DOCUMENTED_AT
            ),
            PromptConfiguration.AdlGG.SitToStand(
                nameProperty = "ADL Sit to Stand Support",
                performanceProperty = "Performance",
                documentedAtProperty = CommonEn.DOCUMENTED_AT
            ),
            PromptConfiguration.AdlGG.TransferToChair(
                nameProperty = "ADL Transfer to Chair Support",
                performanceProperty = "Performance",
                documentedAtProperty = CommonEn.DOCUMENTED_AT
            ),
            PromptConfiguration.AdlGG.ToiletTransfer(
                nameProperty = "ADL Toilet Transfer Support",
                performanceProperty = "Performance",
                documentedAtProperty = CommonEn.DOCUMENTED_AT
            ),
            PromptConfiguration.AdlGG.Walk50ft(
                nameProperty = "ADL Walk 50ft Support",
                performanceProperty = "Performance",
                documentedAtProperty = CommonEn.DOCUMENTED_AT
            ),
            PromptConfiguration.AdlGG.Walk150ft(
                nameProperty = "ADL Walk 150ft Support",
                performanceProperty = "Performance",
                documentedAtProperty = CommonEn.DOCUMENTED_AT
            )
        ),
        measurePlanning = PromptConfiguration.MeasurePlanning(
            name = "Measure Planning",
            measure = "Measure",
            measureDescription = "Description",
            planningType = "Planning Type",
            schedule = "Schedule",
            startDate = "Start",
            endDate = "End",
            timeSlots = "Time Frames",
            subMeasures = "Sub Measures",
            planningTypeValues = PromptConfiguration.MeasurePlanning.PlanningType(
                planned = "Planned",
                routine = "Routine",
                asNeeded = "As Needed"
            )
        ),
        focusedCharting = PromptConfiguration.FocusedCharting(
            name = "Focused Charting",
            regexFilter = Regex(".*focused charting.*", RegexOption.IGNORE_CASE),
            identifiedTarget = "Target Type",
            observationPeriod = "Date and Time",
            important = "Important",
            data = "Data",
            dataCategories = "Data Categories",
            actions = "Action",
            actionCategories = "Action Categories",
            results = "Result",
            resultCategories = "Result Categories",
            textFocusNoteOpen = "Open focus notes to complete",
        ),
    )

    /**
     * German set, shared by Language.DE and Language.DE_AT. Through [öo], the action filter
     * accepts both "öffne" and "offne". It also accepts optional endings such as "zeige" or
     * "erstelle", and "unter" or "ab" in front of "breche". As in English, a space must follow the
     * verb. The room patterns here have no digit lookahead, so "Zimmer eins" captures "eins", and
     * there is no fourth pattern. The note, wound and focus filters match their word anywhere in
     * the text, so "Notizen", "Wunden" and "Fokussierter" also count. Positioning accepts both
     * "Abgelehnt" and "Ablehnung" as rejection values.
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
            name = "Gruppenangebot",
            participants = "Teilnehmer",
            additionalParticipants = "Zusätzliche Teilnehmer",
            offerings = "Angebote",
            report = "Bericht",
            manuallyAddedGroupReport = "Gruppenbericht manuell hinzugefügt",
            participant = "Gruppenangebot Teilnehmer",
            comment = "Kommentar",
        ),
        careReport = PromptConfiguration.CareReport(
            "Pflegebericht",
            "Bericht",
            importantForEmergency = "Wichtig für Notfallblatt",
            tags = "Kategorien",
            documentedAt = CommonDe.DOCUMENTED_AT,
            importantForShiftAndReport = CommonDe.IMPORTANT_FOR_SHIFT_HANDOVER,
            importantFor24h = "Wichtig für 24-Stunden-Bericht",
        ),
        assessment = PromptConfiguration.Assessment(
            "Assessment", "Abschliessen"
        ),
        personDetection = PromptConfiguration.PersonDetection(
            Simple(
                name = "Person",
                salutation = "Anrede",
                firstName = "Vorname",
                lastName = "Nachname",
                role = "Rolle",
                roles = Simple.Roles(
                    resident = "Bewohner",
                    doctor = "Arzt",
                    relative = "Angehöriger",
                )
            ),
            detailed = PromptConfiguration.PersonDetection.Detailed(
                name = "Personenerkennung",
                people = "Erwähnte Personen"
            )
        ),
        roomPatterns = PromptConfiguration.RoomPatterns(
            Regex("zimmer ([a-z0-9]+)(?=,|!|\\?|\\s|\\.?$)", RegexOption.IGNORE_CASE),
            Regex("zimmer ([a-z0-9\\. -]+?)(?=,|!|\\?|\\s[a-z]|\\.?$)", RegexOption.IGNORE_CASE),
            Regex("zimmer (\\d+)(?=,|!|\\?|\\s|\\.?$)", RegexOption.IGNORE_CASE)
        ),
        fixation = PromptConfiguration.Fixation(
            "Freiheitsbeschränkung",
            type = "Typ",
            action = "Aktion",
            documentedAt = CommonDe.DOCUMENTED_AT,
            comment = CommonDe.COMMENT,
        ),
        measure = PromptConfiguration.Measure(
            name = "Maßnahme durchgeführt",
            deviation = "Maßnahmenabweichung",
            rejected = "Maßnahme nicht durchgeführt",
            rescheduled = "Maßnahme verschoben",
            refused = "Maßnahme abgelehnt",
            notAvailable = "Maßnahme Bewohner abwesend",
            notNeeded = "Maßnahme nicht notwendig",
            deselectedSubTasks = "Abgewählte Teilmaßnahmen",
            taskDuration = "Ausführungsdauer",
            secondEmployee = "Zweite Mitarbeiter:in",
            rescheduledTo = "Verschoben auf",
            category = "Maßnahme",
            title = "Name",
            unit = "Maßnahme",
            action = "Action",
            timeFrame = "Zeitraum",
            comment = "Kommentar",
            noTimeFrame = "Kein Zeitraum",
            documentedAt = CommonDe.DOCUMENTED_AT,
            dosage = "Dosage",
            options = Measure.Options(
                completed = "Durchgeführt",
                deviation = "Abweichung",
                rejected = "Nicht durchgeführt",
                rescheduled = "Verschoben",
                refused = "Abgelehnt",
                notAvailable = "Bewohner abwesend",
                notNeeded = "Nicht notwendig",
            ),
        ),
        topics = PromptConfiguration.Topics(
            bloodPressure = "Blutdruck",
            bloodSugar = "Blutzucker",
            bodyTemperature = "Körpertemperatur",
            bodyWeight = "Körpergewicht",
            bodyHeight = "Körpergröße",
            breathingFrequency = "Atemfrequenz",
            bloodOxygen = "Blutsauerstoff",
            nutrition = "Ernährung",
            pain = "Schmerz",
            fingertest = "Fingertest",
            pulse = "Puls",
            assessment = "Assessment",
            fluidIntake = "Einfuhr",
            vomiting = "Erbrechen",
            defecation = "Stuhlgang",
            washing = "Waschen",
            personalCare = "Körperpflege",
            roomCleaning = "Zimmerreinigung",
            hygiene = "Hygiene",
            position = "Bewegung",
            urination = "Ausfuhr",
            freedomRestriction = "Freiheitsbeschränkung",
            excretion = "Ausscheidung",
        ),
        note = PromptConfiguration.Note(
            name = "Notiz",
            text = "Bericht",
            important = "Öffentlich",
            regexFilter = Regex(".*notiz.*", RegexOption.IGNORE_CASE)
        ),
        pain = PromptConfiguration.Pain(
            "Schmerz",
            level = "Schmerzlevel",
            restingPain = "In Ruhe schmerzend",
            movementPain = "In Bewegung schmerzend",
            bodyRegion = "Körperregion",
            restingPainLevel = "Schmerzlevel in Ruhe",
            movementPainLevel = "Schmerzlevel in Bewegung",
            bodyLocation = "Körperstelle",
            radiation = "Ausstrahlung",
            performedBy = "Einschätzung durch",
            labelNone = "kein",
            labelLight = "Leicht",
            labelModerate = "mäßig",
            labelStrong = "stark",
            labelExtraStrong = "sehr stark",
            labelIntolerable = "Unerträglich",
            comment = CommonDe.COMMENT,
        ),
        fingertest = PromptConfiguration.Fingertest(
            "Fingertest",
            result = "Ergebnis",
            bodyLocation = "Körperstellen",
            comment = CommonDe.COMMENT
        ),
        incontinence = PromptConfiguration.Incontinence(
            "Inkontinenzversorgung",
            type = "Inkontinenzprodukt",
            comment = CommonDe.COMMENT
        ),
        pulse = PromptConfiguration.Pulse(
            "Puls",
            level = "Puls",
            quality = "Qualität",
            rhythm = "Rhythmus",
            technique = "Messart",
            documentedAt = CommonDe.DOCUMENTED_AT,
            comment = CommonDe.COMMENT,
            importantForShiftAndReport = CommonDe.IMPORTANT_FOR_SHIFT_HANDOVER
        ),
        oxygenSaturation = PromptConfiguration.OxygenSaturation(
            "Blutsauerstoff",
            level = "Blutsauerstoff",
            technique = "Messart",
            documentedAt = CommonDe.DOCUMENTED_AT,
            comment = CommonDe.COMMENT,
            importantForShiftAndReport = CommonDe.IMPORTANT_FOR_SHIFT_HANDOVER
        ),
        excretion = PromptConfiguration.MedifoxDanExcretion(
            "Ausscheidung",
            category = "Ausscheidung",
            defecation = "Stuhlgang",
            defecationDiarrhea = "Durchfall",
            excretionStomaBagEmptiedInconspicuous = "Stomabeutel entleert",
            urination = "Miktion",
            urineVolume = "Urinmenge",
            urineBagEmptiedInconspicuous = "Urinbeutel/-flasche entleert",
            vomiting = "Erbrechen",
            incontinenceMaterial = "Inkontinenzmaterial",
            incontinenceShapeInconspicuous = "Inkontinenzvorlagenbeschaffenheit",
            excretionStomaBagChangedInconspicuous = "Stomabeutel gewechselt",
            excretionUrineBagChangedInconspicuous = "Urinbeutel/-flasche gewechselt",
            documentedAt = CommonDe.DOCUMENTED_AT,
            comment = CommonDe.COMMENT,
        ),
        positioning = PromptConfiguration.Positioning(
            "Bewegung",
            level = "Bewegung",
            mobilityAid = "Hilfsmittel",
            fingertest = "Fingertest",
            fingertestBodyLocations = "Fingertest Körperstellen",
            rejected = "Abgelehnt",
            documentedAt = CommonDe.DOCUMENTED_AT,
            comment = CommonDe.COMMENT,
            rejectionValues = listOf("Abgelehnt", "Ablehnung"),
        ),
        breathingFrequency = PromptConfiguration.BreathingFrequency(
            "Atemfrequenz",
            level = "Atemfrequenz",
            technique = "Messart",
            documentedAt = CommonDe.DOCUMENTED_AT,
            comment = CommonDe.COMMENT,
            importantForShiftAndReport = CommonDe.IMPORTANT_FOR_SHIFT_HANDOVER
        ),
        urination = PromptConfiguration.Urination(
            "Ausfuhr",
            amount = "Menge",
            type = "Flüssigkeit",
            documentedAt = CommonDe.DOCUMENTED_AT,
            comment = CommonDe.COMMENT
        ),
        hygiene = PromptConfiguration.Hygiene(
            "Hygiene",
            category = "Kategorie",
            type = "Art",
            rejection = "kein stuhlgang",
            documentedAt = CommonDe.DOCUMENTED_AT,
            comment = CommonDe.COMMENT
        ),
        grooming = PromptConfiguration.Grooming(
            "Körperpflege",
            category = "Körperpflegeart",
            type = "Art",
            documentedAt = CommonDe.DOCUMENTED_AT,
            comment = CommonDe.COMMENT
        ),
        vomiting = PromptConfiguration.Vomiting(
            "Erbrechen",
            type = "Art",
            documentedAt = CommonDe.DOCUMENTED_AT,
            comment = CommonDe.COMMENT
        ),
        washing = PromptConfiguration.Washing(
            "Waschen",
            category = "Waschart",
            type = "Art",
            rejection = "Abgelehnt",
            documentedAt = CommonDe.DOCUMENTED_AT,
            comment = CommonDe.COMMENT
        ),
        defecation = PromptConfiguration.Defecation(
            "Stuhlgang",
            category = "Stuhlgangsart",
            type = "Art",
            rejection = "Stuhlgang gehabt",
            documentedAt = CommonDe.DOCUMENTED_AT,
            comment = CommonDe.COMMENT
        ),
        chore = PromptConfiguration.Chore(
            "Zimmerreinigung",
            type = "Art",
            documentedAt = CommonDe.DOCUMENTED_AT,
            comment = CommonDe.COMMENT
        ),
        bodyHeight = PromptConfiguration.BodyHeight(
            "Körpergröße",
            level = "Körpergröße",
            technique = "Messart",
            documentedAt = CommonDe.DOCUMENTED_AT,
            comment = CommonDe.COMMENT,
            importantForShiftAndReport = CommonDe.IMPORTANT_FOR_SHIFT_HANDOVER
        ),
        bodyWeight = PromptConfiguration.BodyWeight(
            "Körpergewicht",
            level = "Körpergewicht",
            technique = "Messart",
            documentedAt = CommonDe.DOCUMENTED_AT,
            comment = CommonDe.COMMENT,
            importantForShiftAndReport = CommonDe.IMPORTANT_FOR_SHIFT_HANDOVER
        ),
        temperature = PromptConfiguration.Temperature(
            "Körpertemperatur",
            level = "Körpertemperatur",
            technique = "Messart",
            documentedAt = CommonDe.DOCUMENTED_AT,
            comment = CommonDe.COMMENT,
            importantForShiftAndReport = CommonDe.IMPORTANT_FOR_SHIFT_HANDOVER
        ),
        bloodSugar = PromptConfiguration.BloodSugar(
            "Blutzucker",
            level = "Blutzucker",
            technique = "Messart",
            notes = "Bemerkung",
            documentedAt = CommonDe.DOCUMENTED_AT,
            comment = CommonDe.COMMENT,
            importantForShiftAndReport = CommonDe.IMPORTANT_FOR_SHIFT_HANDOVER
        ),
        bloodPressure = PromptConfiguration.BloodPressure(
            "Blutdruck",
            systolic = "Systole",
            diastolic = "Diastole",
            technique = "Messart",
            documentedAt = CommonDe.DOCUMENTED_AT,
            comment = CommonDe.COMMENT,
            importantForShiftAndReport = CommonDe.IMPORTANT_FOR_SHIFT_HANDOVER
        ),
        nutrition = PromptConfiguration.Nutrition(
            "Ernährung",
            amount = "Menge",
            foodAmount = "Nahrungsmenge",
            unit = "Einheit",
            nourishment = "Kostform",
            description = "Beschreibung",
            mealType = "Mahlzeit",
            offeredEnergy = "Angebotene Energie",
            eatenEnergy = "Verzehrte Energie",
            consumption = "Verzehrt",
            documentedAt = CommonDe.DOCUMENTED_AT,
            comment = CommonDe.COMMENT
        ),
        fluidIntake = PromptConfiguration.FluidIntake(
            "Einfuhr",
            amount = "Flüssigkeitsmenge",
            type = "Flüssigkeitstyp",
            rejection = "Abgelehnt",
            mealType = "Mahlzeit",
            documentedAt = CommonDe.DOCUMENTED_AT,
            comment = CommonDe.COMMENT
        ),
        absence = PromptConfiguration.Absence(
            "Abwesenheit",
            start = "Beginn",
            end = "Ende",
            action = "Status",
            place = "Aufenthaltsort",
            documentedAt = CommonDe.DOCUMENTED_AT,
            comment = CommonDe.COMMENT
        ),
        woundDevelopment = PromptConfiguration.WoundDevelopment(
            "Wundverlauf",
            "Wunden",
            "Wundverlauf",
            regexFilter = Regex(".*wunde.*", RegexOption.IGNORE_CASE),
            size = "Länge",
            width = "Breite",
            depth = "Tiefe",
            surface = "Fläche",
            comment = CommonDe.COMMENT,
            documentedAt = CommonDe.DOCUMENTED_AT,
            photos = "Fotos"
        ),
        woundCreation = PromptConfiguration.WoundCreation(
            "Wunde",
            type = "Wundart",
            originType = "Erworben in",
            influencingFactors = "Beeinflussende Faktoren",
            limitations = "Einschränkungen",
            localization = "Lokalisation"
        ),
        adlGg = PromptConfiguration.AdlGG(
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
            name = "Maßnahmenplanung",
            measure = "Maßnahme",
            measureDescription = "Beschreibung",
            planningType = "Planungstyp",
            schedule = "Periode",
            startDate = "Beginn",
            endDate = "Ende",
            timeSlots = "Zeitfenster",
            subMeasures = "Teilmaßnahmen",
            planningTypeValues = PromptConfiguration.MeasurePlanning.PlanningType(
                planned = "Geplant",
                routine = "Routine",
                asNeeded = "Bedarf"
            )
        ),
        focusedCharting = PromptConfiguration.FocusedCharting(
            name = "Fokussierter Bericht",
            regexFilter = Regex(".*fokus.*", RegexOption.IGNORE_CASE),
            identifiedTarget = "Ziel",
            observationPeriod = "Datum und Uhrzeit",
            important = "Wichtig",
            data = "Daten",
            dataCategories = "Datenkategorien",
            actions = "Aktion",
            actionCategories = "Aktionenkategorien",
            results = "Ergebnis",
            resultCategories = "Ergebniskategorien",
            textFocusNoteOpen = "Offene Einträge zum Vervollständigen"
        ),
    )

    /**
     * French set, used only for Language.FR. In the action filter, [ée] and [àa] accept a word
     * with or without its accent. So "créer" and "creer" both fit, as do "aller à" and "aller a".
     * Again, a space must follow the verb. As in German, the room patterns need no digit and there
     * is no fourth pattern. The note filter matches "note" anywhere, including inside longer words
     * such as "notes". Positioning accepts both "Refusé" and "Refus" as rejection values.
     */
    private val frenchConfiguration = PromptConfiguration(
        action = PromptConfiguration.Action(
            name = "Action",
            intent = "Intention",
            regexFilter = Regex(
            "(document[e]?[,]? )?(action|ouvr[ei]r?|affich[e]r?|navig[ue]r?|all[e]r [àa]|cr[ée][e]r?|commenc[e]r?|termin[e]r?|annul[e]r?|interrompre|changer|d[ée]finir|favoris|imprimer) .*",
            RegexOption.IGNORE_CASE
        )),
        groupOfferings = PromptConfiguration.GroupOfferings(
            name = "Activité de groupe",
            participants = "Participants",
            additionalParticipants = "Participants supplémentaires",
            offerings = "Activités",
            report = "Rapport",
            manuallyAddedGroupReport = "Rapport de groupe ajouté manuellement",
            participant = "Participant à l'activité de groupe",
            comment = "Commentaire",
        ),
        careReport = PromptConfiguration.CareReport(
            name = "Transmission",
            text = "Rapport",
            importantForEmergency = "Important pour la fiche d'urgence",
            tags = "Catégories",
            documentedAt = CommonFr.DOCUMENTED_AT,
            importantForShiftAndReport = CommonFr.IMPORTANT_FOR_SHIFT_HANDOVER,
            importantFor24h = "Important pour le rapport de 24 heures",
        ),
        assessment = PromptConfiguration.Assessment(
            "Évaluation", "Terminer"
        ),
        personDetection = PromptConfiguration.PersonDetection(
            Simple(
                name = "Personne",
                salutation = "Civilité",
                firstName = "Prénom",
                lastName = "Nom de famille",
                role = "Rôle",
                roles = Simple.Roles(
                    resident = "Résident",
                    doctor = "Médecin",
                    relative = "Membre de la famille"
                )
            ),
            detailed = PromptConfiguration.PersonDetection.Detailed(
                "Détection de personne détaillée",
                people = "Personnes mentionnées"
            )
        ),
        roomPatterns = PromptConfiguration.RoomPatterns(
            Regex("chambre ([a-z0-9]+)(?=,|!|\\?|\\s|\\.?$)", RegexOption.IGNORE_CASE),
            Regex("chambre ([a-z0-9\\. -]+?)(?=,|!|\\?|\\s[a-z]|\\.?$)", RegexOption.IGNORE_CASE),
            Regex("chambre (\\d+)(?=,|!|\\?|\\s|\\.?$)", RegexOption.IGNORE_CASE)
        ),
        fixation = PromptConfiguration.Fixation(
            name = "Contention",
            type = "Type",
            action = "Action",
            documentedAt = CommonFr.DOCUMENTED_AT,
            comment = CommonFr.COMMENT
        ),
        measure = PromptConfiguration.Measure(
            name = "Soin effectué",
            deviation = "Écart de soin",
            rejected = "Soin non effectué",
            rescheduled = "Soin reporté",
            refused = "Soin refusé",
            notAvailable = "Soin absent",
            notNeeded = "Soin non nécessaire",
            deselectedSubTasks = "Sous-soins désélectionnés",
            taskDuration = "Durée d'exécution",
            secondEmployee = "Deuxième employé",
            rescheduledTo = "Reporté à",
            category = "Soin",
            title = "Nom",
            unit = "Soin",
            action = "Action",
            timeFrame = "Plage horaire",
            comment = "Commentaire",
            noTimeFrame = "Aucune plage horaire",
            documentedAt = CommonFr.DOCUMENTED_AT,
            dosage = "Dosage",
            options = Measure.Options(
                completed = "FAIT",
                deviation = "Écart",
                rejected = "NON FAIT",
                rescheduled = "REPORT",
                refused = "REFUS",
                notAvailable = "ABSENT",
                notNeeded = "NON NÉCESSAIRE",
            ),
        ),
        topics = PromptConfiguration.Topics(
            bloodPressure = "Tension",
            bloodSugar = "Glycémie",
            bodyTemperature = "Température",
            bodyWeight = "Poids",
            bodyHeight = "Taille",
            breathingFrequency = "Fréquence respiratoire",
            bloodOxygen = "Saturation en oxygène",
            nutrition = "Nutrition",
            pain = "Douleur",
            fingertest = "Test au doigt",
            pulse = "Pulsations",
            assessment = "Évaluation",
            fluidIntake = "Hydratation",
            vomiting = "Vomissements",
            defecation = "Selles",
            washing = "Toilette",
            personalCare = "Soins corporels",
            roomCleaning = "Nettoyage de chambre",
            hygiene = "Hygiène",
            position = "Mobilisation",
            urination = "Diurèse",
            freedomRestriction = "Contention",
            excretion = "Excrétion",
        ),
        note = PromptConfiguration.Note(
            name = "Note",
            text = "Rapport",
            important = "",
            regexFilter = Regex(".*note.*", RegexOption.IGNORE_CASE)
        ),
        pain = PromptConfiguration.Pain(
            name = "Douleur",
            level = "Niveau de douleur",
            restingPain = "Douleur au repos",
            movementPain = "Douleur en mouvement",
            bodyRegion = "Région corporelle",
            restingPainLevel = "Niveau de douleur au repos",
            movementPainLevel = "Niveau de douleur en mouvement",
            bodyLocation = "Localisation corporelle",
            radiation = "Irradiation",
            performedBy = "Évalué par",
            labelNone = "aucune",
            labelLight = "légère",
            labelModerate = "modérée",
            labelStrong = "forte",
            labelExtraStrong = "très forte",
            labelIntolerable = "intolérable",
            comment = CommonFr.COMMENT,
        ),
        fingertest = PromptConfiguration.Fingertest(
            name = "Test au doigt",
            result = "Résultat",
            bodyLocation = "Localisations corporelles",
            comment = CommonFr.COMMENT
        ),
        incontinence = PromptConfiguration.Incontinence(
            name = "Soins d'incontinence",
            type = "Produit d'incontinence",
            comment = CommonFr.COMMENT
        ),
        pulse = PromptConfiguration.Pulse(
            name = "Pulsations",
            level = "Pulsations",
            quality = "Qualité",
            rhythm = "Rythme",
            technique = "Méthode de mesure",
            documentedAt = CommonFr.DOCUMENTED_AT,
            comment = CommonFr.COMMENT,
            importantForShiftAndReport = CommonFr.IMPORTANT_FOR_SHIFT_HANDOVER
        ),
        oxygenSaturation = PromptConfiguration.OxygenSaturation(
            name = "Saturation en oxygène",
            level = "Saturation en oxygène",
            technique = "Méthode de mesure",
            documentedAt = CommonFr.DOCUMENTED_AT,
            comment = CommonFr.COMMENT,
            importantForShiftAndReport = CommonFr.IMPORTANT_FOR_SHIFT_HANDOVER
        ),
        excretion = PromptConfiguration.MedifoxDanExcretion(
            name = "Excrétion",
            category = "Excrétion",
            defecation = "Selles",
            defecationDiarrhea = "Diarrhée",
            excretionStomaBagEmptiedInconspicuous = "Poche de stomie vidée",
            urination = "Diurèse",
            urineVolume = "Volume urinaire",
            urineBagEmptiedInconspicuous = "Poche urinaire vidée",
            vomiting = "Vomissements",
            incontinenceMaterial = "Matériel d'incontinence",
            incontinenceShapeInconspicuous = "État des protections",
            excretionStomaBagChangedInconspicuous = "Poche de stomie changée",
            excretionUrineBagChangedInconspicuous = "Poche urinaire changée",
            documentedAt = CommonFr.DOCUMENTED_AT,
            comment = CommonFr.COMMENT,
        ),
        positioning = PromptConfiguration.Positioning(
            name = "Mobilisation",
            level = "Mobilisation",
            mobilityAid = "Aides",
            fingertest = "Test au doigt",
            fingertestBodyLocations = "Test au doigt - localisations corporelles",
            rejected = "Refusé",
            documentedAt = CommonFr.DOCUMENTED_AT,
            comment = CommonFr.COMMENT,
            rejectionValues = listOf("Refusé", "Refus"),
        ),
        breathingFrequency = PromptConfiguration.BreathingFrequency(
            name = "Fréquence respiratoire",
            level = "Fréquence respiratoire",
            technique = "Méthode de mesure",
            documentedAt = CommonFr.DOCUMENTED_AT,
            comment = CommonFr.COMMENT,
            importantForShiftAndReport = CommonFr.IMPORTANT_FOR_SHIFT_HANDOVER
        ),
        urination = PromptConfiguration.Urination(
            name = "Diurèse",
            amount = "Quantité",
            type = "Liquide",
            documentedAt = CommonFr.DOCUMENTED_AT,
            comment = CommonFr.COMMENT
        ),
        hygiene = PromptConfiguration.Hygiene(
            name = "Hygiène",
            category = "Catégorie",
            type = "Type",
            rejection = "pas de selles",
            documentedAt = CommonFr.DOCUMENTED_AT,
            comment = CommonFr.COMMENT
        ),
        grooming = PromptConfiguration.Grooming(
            name = "Soins corporels",
            category = "Type de soins corporels",
            type = "Type",
            documentedAt = CommonFr.DOCUMENTED_AT,
            comment = CommonFr.COMMENT
        ),
        vomiting = PromptConfiguration.Vomiting(
            name = "Vomissements",
            type = "Type",
            documentedAt = CommonFr.DOCUMENTED_AT,
            comment = CommonFr.COMMENT
        ),
        washing = PromptConfiguration.Washing(
            name = "Toilette",
            category = "Type de toilette",
            type = "Type",
            rejection = "Refusé",
            documentedAt = CommonFr.DOCUMENTED_AT,
            comment = CommonFr.COMMENT
        ),
        defecation = PromptConfiguration.Defecation(
            name = "Selles",
            category = "Type de selles",
            type = "Type",
            rejection = "A eu des selles",
            documentedAt = CommonFr.DOCUMENTED_AT,
            comment = CommonFr.COMMENT
        ),
        chore = PromptConfiguration.Chore(
            name = "Nettoyage de chambre",
            type = "Type",
            documentedAt = CommonFr.DOCUMENTED_AT,
            comment = CommonFr.COMMENT
        ),
        bodyHeight = PromptConfiguration.BodyHeight(
            name = "Taille",
            level = "Taille",
            technique = "Méthode de mesure",
            documentedAt = CommonFr.DOCUMENTED_AT,
            comment = CommonFr.COMMENT,
            importantForShiftAndReport = CommonFr.IMPORTANT_FOR_SHIFT_HANDOVER
        ),
        bodyWeight = PromptConfiguration.BodyWeight(
            name = "Poids",
            level = "Poids",
            technique = "Méthode de mesure",
            documentedAt = CommonFr.DOCUMENTED_AT,
            comment = CommonFr.COMMENT,
            importantForShiftAndReport = CommonFr.IMPORTANT_FOR_SHIFT_HANDOVER
        ),
        temperature = PromptConfiguration.Temperature(
            name = "Température",
            level = "Température corporelle",
            technique = "Méthode de mesure",
            documentedAt = CommonFr.DOCUMENTED_AT,
            comment = CommonFr.COMMENT,
            importantForShiftAndReport = CommonFr.IMPORTANT_FOR_SHIFT_HANDOVER
        ),
        bloodSugar = PromptConfiguration.BloodSugar(
            name = "Glycémie",
            level = "Glycémie",
            technique = "Méthode de mesure",
            notes = "Remarque",
            documentedAt = CommonFr.DOCUMENTED_AT,
            comment = CommonFr.COMMENT,
            importantForShiftAndReport = CommonFr.IMPORTANT_FOR_SHIFT_HANDOVER
        ),
        bloodPressure = PromptConfiguration.BloodPressure(
            name = "Tension",
            systolic = "Systolique",
            diastolic = "Diastolique",
            technique = "Méthode de mesure",
            documentedAt = CommonFr.DOCUMENTED_AT,
            comment = CommonFr.COMMENT,
            importantForShiftAndReport = CommonFr.IMPORTANT_FOR_SHIFT_HANDOVER
        ),
        nutrition = PromptConfiguration.Nutrition(
            name = "Nutrition",
            amount = "Quantité",
            foodAmount = "Quantité d'aliments",
            unit = "Unité",
            nourishment = "Type de régime",
            description = "Description",
            mealType = "Repas",
            offeredEnergy = "Énergie proposée",
            eatenEnergy = "Énergie consommée",
            consumption = "Consommé",
            documentedAt = CommonFr.DOCUMENTED_AT,
            comment = CommonFr.COMMENT
        ),
        fluidIntake = PromptConfiguration.FluidIntake(
            name = "Hydratation",
            amount = "Quantité de liquide",
            type = "Type de liquide",
            rejection = "Refusé",
            mealType = "Repas",
            documentedAt = CommonFr.DOCUMENTED_AT,
            comment = CommonFr.COMMENT
        ),
        absence = PromptConfiguration.Absence(
            name = "Absence",
            start = "Début",
            end = "Fin",
            action = "Statut",
            place = "Lieu",
            documentedAt = CommonFr.DOCUMENTED_AT,
            comment = CommonFr.COMMENT
        ),
        woundDevelopment = PromptConfiguration.WoundDevelopment(
            name = "Évolution de la plaie",
            "Plaies",
            "Évolution de la plaie",
            regexFilter = Regex(".*plaie.*", RegexOption.IGNORE_CASE),
            size = "Longueur",
            width = "Largeur",
            depth = "Profondeur",
            surface = "Surface",
            comment = CommonFr.COMMENT,
            documentedAt = CommonFr.DOCUMENTED_AT,
            photos = "Photos"
        ),
        woundCreation = PromptConfiguration.WoundCreation(
            name = "Plaie",
            type = "Type de plaie",
            originType = "Acquise à",
            influencingFactors = "Facteurs influents",
            limitations = "Limitations",
            localization = "Localisation"
        ),
        adlGg = PromptConfiguration.AdlGG(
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
            name = "Planification des soins",
            measure = "Soin",
            measureDescription = "Description",
            planningType = "Type de planification",
            schedule = "Période",
            startDate = "Début",
            endDate = "Fin",
            timeSlots = "Plages horaires",
            subMeasures = "Sous-soins",
            planningTypeValues = PromptConfiguration.MeasurePlanning.PlanningType(
                planned = "Planifié",
                routine = "Routine",
                asNeeded = "Si besoin"
            )
        ),
        focusedCharting = PromptConfiguration.FocusedCharting(
            name = "Transmission ciblée",
            regexFilter = Regex(".*transmission.*", RegexOption.IGNORE_CASE),
            identifiedTarget = "Cible identifiée",
            observationPeriod = "Date et heure",
            important = "Importante",
            data = "Résumé des données en texte libre",
            dataCategories = "Catégories de données",
            actions = "Résumé des actions en texte libre",
            actionCategories = "Catégories d'actions",
            results = "Résumé des résultats en texte libre",
            resultCategories = "Catégories de résultats",
            textFocusNoteOpen = "Transmission ouverte à compléter",
        ),
    )

    /**
     * The device language is read on every call and never cached, so a language change on the
     * device shows on the next call. The three configurations are built once, when the provider is
     * constructed, together with all their Regex objects. A call only chooses among them, so the
     * same instance comes back every time for a given language.
     */
    override fun getPromptConfiguration(): PromptConfiguration {
        val language = devicePropertiesManager.language.toLanguage()
        // The branches cover only Language.DE, Language.DE_AT and Language.FR. Every other value
        // that toLanguage() returns falls through to else and gets the English set. A language
        // with no branch of its own therefore shows English labels and English filters.
        return when (language) {
            // Austrian German gets the same labels and filters as German. A Language value not
            // listed here, even another German one, goes to English.
            Language.DE,
            Language.DE_AT -> germanConfiguration
            // Only Language.FR maps to the French set; any other value reaches the else branch.
            Language.FR -> frenchConfiguration
            else -> englishConfiguration
        }
    }
}
