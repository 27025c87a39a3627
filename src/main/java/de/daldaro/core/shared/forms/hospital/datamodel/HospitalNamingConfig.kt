package de.daldaro.core.shared.forms.hospital.datamodel

import de.daldaro.core.shared.forms.hospital.datamodel.HospitalNamingConfig.Forms.Absence
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalNamingConfig.Forms.AdlGG
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalNamingConfig.Forms.AdlGG.Eating
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalNamingConfig.Forms.AdlGG.LyingToSitting
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalNamingConfig.Forms.AdlGG.OralHygiene
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalNamingConfig.Forms.AdlGG.SitToLying
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalNamingConfig.Forms.AdlGG.SitToStand
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalNamingConfig.Forms.AdlGG.ToiletTransfer
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalNamingConfig.Forms.AdlGG.ToiletingHygiene
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalNamingConfig.Forms.AdlGG.TransferToChair
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalNamingConfig.Forms.AdlGG.Walk150ft
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalNamingConfig.Forms.AdlGG.Walk50ft
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalNamingConfig.Forms.BloodLoss
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalNamingConfig.Forms.BloodPressure
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalNamingConfig.Forms.BloodSugar
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalNamingConfig.Forms.BodyHeight
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalNamingConfig.Forms.BodyWeight
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalNamingConfig.Forms.BreathingFrequency
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalNamingConfig.Forms.CareReport
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalNamingConfig.Forms.Chore
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalNamingConfig.Forms.DanNutrition
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalNamingConfig.Forms.DanPain
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalNamingConfig.Forms.Defecation
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalNamingConfig.Forms.FingerTest
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalNamingConfig.Forms.Fixation
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalNamingConfig.Forms.FluidIntake
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalNamingConfig.Forms.Grooming
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalNamingConfig.Forms.GroupOffering
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalNamingConfig.Forms.Hygiene
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalNamingConfig.Forms.Incontinence
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalNamingConfig.Forms.Measure
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalNamingConfig.Forms.MeasurePlanning
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalNamingConfig.Forms.MedifoxDanExcretion
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalNamingConfig.Forms.MedifoxDanNutrition
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalNamingConfig.Forms.Note
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalNamingConfig.Forms.OxygenSaturation
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalNamingConfig.Forms.PointClickCarePain
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalNamingConfig.Forms.Positioning
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalNamingConfig.Forms.Pulse
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalNamingConfig.Forms.Temperature
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalNamingConfig.Forms.Urination
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalNamingConfig.Forms.VivendiNutrition
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalNamingConfig.Forms.VivendiPain
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalNamingConfig.Forms.Vomiting
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalNamingConfig.Forms.Washing
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalNamingConfig.Forms.WoundCreation
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalNamingConfig.Forms.WoundDevelopment
import kotlinx.serialization.Serializable

/**
 * forms defaults to Forms(), so kotlinx.serialization decodes input that lacks a "forms" key into
 * a config whose entries are all null. With default Json settings, a property equal to its default
 * is not written out. Encoding default therefore yields an empty object.
 */
@Serializable
public data class HospitalNamingConfig(
    val forms: Forms = Forms(),
) {
    /**
     * Every entry is nullable and defaults to null, so a preset names only the forms it relabels
     * and the rest stay null. The fields are private, so nothing outside Forms can read them.
     * kotlinx.serialization still writes and reads private constructor properties, and the data
     * class still includes them in equals, hashCode and copy. Two Forms values are therefore equal
     * only when every entry matches, including the ones left null.
     */
    @Serializable
    public data class Forms(
        private val careReport: CareReport? = null,
        private val measure: Measure? = null,
        private val note: Note? = null,
        private val fluidIntake: FluidIntake? = null,
        private val urination: Urination? = null,
        private val bloodLoss: BloodLoss? = null,
        private val positioning: Positioning? = null,
        private val fingerTest: FingerTest? = null,
        private val woundCreation: WoundCreation? = null,
        private val woundDevelopment: WoundDevelopment? = null,
        private val danPain: DanPain? = null,
        private val pointClickCarePain: PointClickCarePain? = null,
    )

    // Preset label configurations for the supported languages and care settings.
    public companion object {
        /**
         * This is HospitalNamingConfig(Forms()) with every form entry null. Because both classes
         * are data classes, comparing any config to this value with == checks that no form entry
         * is set at all.
         */
        public val default: HospitalNamingConfig = HospitalNamingConfig()

        /**
         * Only the care report's shift label is given here. Every other form entry stays null,
         * exactly as in default. All CareReport properties other than shift take CareReport's own
         * constructor defaults.
         */
        public val disabilityCare: HospitalNamingConfig =
            HospitalNamingConfig(
                Forms(
                    careReport = CareReport(shift = "Bericht"),
                ),
            )

        /**
         * Labels are not unique inside a form or across forms. Most Measure comment fields share
         * "Commentaire", Positioning uses "Mobilisation" for both title and text, and the DanPain,
         * PointClickCarePain and VivendiPain titles are all "Douleur". The three nutrition forms
         * are all titled "Nutrition". Code that maps a displayed label back to its field or form
         * would be ambiguous here. The Fixation action type options are lower case, unlike the
         * other labels, and every vital-sign transfer label is "Transmissions". dailyLivingForms
         * is an AdlGG built with no arguments, so its sub-form labels are whatever AdlGG's own
         * defaults give, unlike the English preset which fills them all in.
         */
        public val french: HospitalNamingConfig =
            HospitalNamingConfig(
                Forms(
                    careReport =
                        CareReport(
                            shift = "Transmission Narrative",
                            midShift = "Catégorie",
                            categories = "Catégories",
                            importantShift = "Importante",
                            emergency = "Fiche d'urgence",
                            dayBook = "Rapport de 24 heures",
                            time = "Heure",
                        ),
                    measure =
                        Measure(
                            minutes = "Durée",
                            secondEmployee = "Deuxième intervenant",
                            postponeTo = "Reporter à",
                            toDoComment = "Commentaire",
                            everythingFineComment = "Commentaire",
                            toDoDeviationComment = "Commentaire",
                            problemComment = "Commentaire",
                            restorationComment = "Commentaire",
                            everydayLifeComment = "Commentaire",
                            closeComment = "Commentaire",
                            criteriaDeviations = "Commentaire",
                        ),
                    note = Note(title = "Note"),
                    fluidIntake =
                        FluidIntake(
                            title = "Hydratation",
                            amount = "Quantité",
                            type = "Type",
                            meal = "Repas",
                            denied = "Refusé",
                            comment = "Remarque",
                            time = "Heure",
                        ),
                    urination =
                        Urination(
                            title = "Diurèse",
                            amount = "Quantité",
                            type = "Type",
                            comment = "Remarque",
                            time = "Heure",
                        ),
                    positioning =
                        Positioning(
                            title = "Mobilisation",
                            text = "Mobilisation",
                            aid = "Aide",
                            aids = "Aides",
                            fingerTest = "Test au doigt",
                            bodyRegion = "Région corporelle",
                            comment = "Remarque",
                            time = "Heure",
                        ),
                    fingerTest =
                        FingerTest(
                            title = "Test au doigt",
                            result = "Résultat",
                            bodyRegions = "Régions corporelles",
                            comment = "Remarque",
                        ),
                    absence =
                        Absence(
                            title = "Présence/Absence",
                            status = "Statut",
                            from = "De",
                            to = "À",
                            location = "Lieu",
                            comment = "Remarque",
                            time = "Heure",
                        ),
                    groupOffering =
                        GroupOffering(
                            title = "Activité de groupe",
                            offeredActivities = "Activités proposées",
                            participants = "Participants",
                            groupReport = "Rapport de groupe",
                        ),
                    woundCreation =
                        WoundCreation(
                            title = "Nouvelle plaie",
                            attachments = "Photos",
                            anamnesis = "Anamnèse",
                            initialWoundStatus = "État initial de la plaie",
                            chronic = "Chronique",
                            recurring = "Récurrente",
                            bodyRegion = "Localisation corporelle",
                            woundType = "Type de plaie",
                            acquiredIn = "Acquise à",
                            influencingFactors = "Facteurs influents",
                            limitations = "Limitations",
                        ),
                    woundDevelopment =
                        WoundDevelopment(
                            title = "Évolution de la plaie",
                            dimensions = "Dimensions",
                            width = "Largeur",
                            length = "Longueur",
                            depth = "Profondeur",
                            area = "Surface",
                            attachments = "Photos",
                            properties = "Propriétés",
                            comment = "Remarque",
                            time = "Heure",
                        ),
                    danPain =
                        DanPain(
                            title = "Douleur",
                            painLevel = "Niveau de douleur",
                            inMotion = "En mouvement",
                            atRest = "Au repos",
                            bodyRegions = "Régions corporelles",
                            comment = "Remarque",
                            time = "Heure",
                        ),
                    pointClickCarePain =
                        PointClickCarePain(
                            title = "Douleur",
                            painLevel = "Niveau de douleur",
                        ),
                    vivendiPain =
                        VivendiPain(
                            title = "Douleur",
                            painLevel = "Niveau de douleur",
                            atRest = "Au repos",
                            inMotion = "En mouvement",
                            location = "Localisation",
                            bodyRegions = "Régions corporelles",
                            bodyLocations = "Localisations corporelles",
                            irradiatesTo = "Irradie vers",
                            properties = "Propriétés",
                            assessedBy = "Évalué par",
                            comment = "Remarque",
                        ),
                    fixation =
                        Fixation(
                            title = "Contention",
                            fixation = "Contention",
                            action = "Action",
                            actionType =
                                Fixation.ActionTypeOptions(
                                    start = "démarrer",
                                    check = "contrôler",
                                    end = "terminer",
                                ),
                            comment = "Remarque",
                            time = "Heure",
                        ),
                    incontinence =
                        Incontinence(
                            title = "Incontinence",
                            product = "Produit",
                            comment = "Remarque",
                        ),
                    hygiene =
                        Hygiene(
                            title = "Hygiène",
                            category = "Catégorie",
                            type = "Type",
                            comment = "Remarque",
                            time = "Heure",
                        ),
                    defecation =
                        Defecation(
                            title = "Selles",
                            bowelMovement = "Selles",
                            yes = "Oui",
                            no = "Non",
                            unknownOption = "Inconnu",
                            amount = "Quantité",
                            consistency = "Consistance",
                            time = "Heure",
                        ),
                    vomiting =
                        Vomiting(
                            title = "Vomissements",
                            amount = "Quantité",
                            time = "Heure",
                        ),
                    bloodLoss =
                        BloodLoss(
                            title = "Perte de sang",
                            amount = "Quantité",
                            time = "Heure",
                        ),
                    washing =
                        Washing(
                            title = "Toilette",
                        ),
                    grooming =
                        Grooming(
                            title = "Soins corporels",
                        ),
                    chore =
                        Chore(
                            title = "Nettoyage de chambre",
                        ),
                    medifoxDanExcretion =
                        MedifoxDanExcretion(
                            title = "Excrétion",
                            hasExcretion = "A une excrétion",
                            micturition = "Diurèse",
                            amount = "Quantité",
                            urineBagBottleEmptied = "Poche urinaire vidée",
                            defecation = "Selles",
                            diarrhea = "Diarrhée",
                            stomaBagEmptied = "Poche de stomie vidée",
                            vomiting = "Vomissements",
                            incontinenceMaterial = "Matériel d'incontinence",
                            product = "Produit",
                            padCondition = "État des protections",
                            stomaBagChanged = "Poche de stomie changée",
                            urineBagBottleChanged = "Poche urinaire changée",
                            comment = "Remarque",
                            time = "Heure",
                        ),
                    danNutrition = DanNutrition(title = "Nutrition", amount = "Quantité"),
                    vivendiNutrition =
                        VivendiNutrition(
                            title = "Nutrition",
                            consumed = "Consommé",
                            amount = "Quantité",
                            unit = "Unité",
                            dietType = "Type de régime",
                            description = "Description",
                        ),
                    medifoxDanNutrition =
                        MedifoxDanNutrition(
                            title = "Nutrition",
                            meal = "Repas",
                            amount = "Quantité",
                            offeredEnergy = "Énergie proposée",
                            consumedEnergy = "Énergie consommée",
                            comment = "Remarque",
                            time = "Heure",
                        ),
                    bloodSugar =
                        BloodSugar(
                            title = "Glycémie",
                            glucose = "Glucose",
                            measurementType = "Type de mesure",
                            comment = "Remarque",
                            time = "Heure",
                            transfer = "Transmissions",
                        ),
                    bloodPressure =
                        BloodPressure(
                            title = "Tension",
                            systolic = "Systolique",
                            diastolic = "Diastolique",
                            measurementType = "Type de mesure",
                            comment = "Remarque",
                            time = "Heure",
                            transfer = "Transmissions",
                        ),
                    temperature =
                        Temperature(
                            title = "Température",
                            temperature = "Température",
                            measurementType = "Type de mesure",
                            comment = "Remarque",
                            time = "Heure",
                            transfer = "Transmissions",
                        ),
                    bodyWeight =
                        BodyWeight(
                            title = "Poids",
                            weight = "Poids",
                            bmi = "IMC",
                            measurementType = "Type de mesure",
                            comment = "Remarque",
                            time = "Heure",
                            transfer = "Transmissions",
                        ),
                    bodyHeight =
                        BodyHeight(
                            title = "Taille",
                            height = "Taille",
                            measurementType = "Type de mesure",
                            comment = "Remarque",
                            time = "Heure",
                            transfer = "Transmissions",
                        ),
                    breathingFrequency =
                        BreathingFrequency(
                            title = "Fréquence respiratoire",
                            frequency = "Fréquence",
                            measurementType = "Type de mesure",
                            comment = "Remarque",
                            time = "Heure",
                            transfer = "Transmissions",
                        ),
                    oxygenSaturation =
                        OxygenSaturation(
                            title = "Saturation en oxygène",
                            oxygenSaturation = "Saturation en oxygène",
                            measurementType = "Type de mesure",
                            comment = "Remarque",
                            time = "Heure",
                            transfer = "Transmissions",
                        ),
                    pulse =
                        Pulse(
                            title = "Pulsations",
                            pulse = "Pulsations",
                            quality = "Qualité",
                            rhythm = "Rythme",
                            measurementType = "Type de mesure",
                            comment = "Remarque",
                            time = "Heure",
                            transfer = "Transmissions",
                        ),
                    dailyLivingForms = AdlGG(),
                    measurePlanning =
                        MeasurePlanning(
                            title = "Planification des soins",
                            measure = "Soin",
                            description = "Description",
                            planningType = "Type de planification",
                            schedule = "Période",
                            startDate = "Début",
                            endDate = "Fin",
                            timeFrames = "Plages horaires",
                            subMeasures = "Sous-soins",
                        ),
                ),
            )

        /**
         * The English preset sets a different measurementType label for each vital sign:
         * "Position" for blood pressure, "Route" for temperature, "Scale" for weight, "Method" for
         * height and oxygen saturation, and "Measurement Type" for the rest. Every vital-sign
         * transfer label is "Shift Report", the same text as careReport.importantShift, so the two
         * cannot be told apart by label text alone. Measure receives fewer arguments here than in
         * the French preset. Any Measure property not passed here takes Measure's own constructor
         * default, not the French text. Unlike the French preset, every AdlGG sub-form is given
         * explicitly. The walking titles keep the distances in feet inside the label text, so any
         * change in units has to be made in these strings.
         */
        public val english: HospitalNamingConfig =
            HospitalNamingConfig(
                Forms(
                    careReport =
                        CareReport(
                            shift = "Progress Note",
                            midShift = "Type",
                            categories = "Types",
                            importantShift = "Shift Report",
                            emergency = "Emergency Sheet",
                            dayBook = "24 Hour Report",
                            time = "Time",
                        ),
                    measure =
                        Measure(
                            minutes = "Duration",
                            secondEmployee = "Second Employee",
                            postponeTo = "Postpone to",
                            comment = "Time",
                            toDoComment = "Comment",
                            everythingFineComment = "Deviation Report",
                        ),
                    note = Note(title = "Note"),
                    fluidIntake =
                        FluidIntake(
                            title = "Fluid Intake",
                            amount = "Amount",
                            type = "Type",
                            meal = "Meal",
                            denied = "Rejected",
                            comment = "Comment",
                            time = "Time",
                        ),
                    urination =
                        Urination(
                            title = "Output",
                            amount = "Amount",
                            type = "Type",
                            comment = "Comment",
                            time = "Time",
                        ),
                    positioning =
                        Positioning(
                            title = "Positioning",
                            text = "Positioning",
                            aid = "Aid",
                            aids = "Aids",
                            fingerTest = "Finger Test",
                            bodyRegion = "Body Region",
                            comment = "Comment",
                            time = "Time",
                        ),
                    fingerTest =
                        FingerTest(
                            title = "Finger Test",
                            result = "Result",
                            bodyRegions = "Body Regions",
                            comment = "Comment",
                        ),
                    absence =
                        Absence(
                            title = "Presence/Absence",
                            status = "Status",
                            from = "From",
                            to = "To",
                            location = "Location",
                            comment = "Comment",
                            time = "Time",
                        ),
                    groupOffering =
                        GroupOffering(
                            title = "Group Activity",
                            offeredActivities = "Activities Offered",
                            participants = "Participants",
                            groupReport = "Group Report",
                        ),
                    woundCreation =
                        WoundCreation(
                            title = "New Wound",
                            attachments = "Photos",
                            anamnesis = "Anamnesis",
                            initialWoundStatus = "Initial wound status",
                            chronic = "Chronic",
                            recurring = "Recurring",
                            bodyRegion = "Body Location",
                            woundType = "Wound Type",
                            acquiredIn = "Acquired In",
                            influencingFactors = "Influencing Factors",
                            limitations = "Limitations",
                        ),
                    woundDevelopment =
                        WoundDevelopment(
                            title = "Wound Development",
                            dimensions = "Dimensions",
                            width = "Width",
                            length = "Length",
                            depth = "Depth",
                            area = "Area",
                            attachments = "Pictures",
                            properties = "Properties",
                            comment = "Comment",
                            time = "Time",
                        ),
                    danPain =
                        DanPain(
                            title = "Pain",
                            painLevel = "Pain Level",
                            inMotion = "In Motion",
                            atRest = "At Rest",
                            bodyRegions = "Body Regions",
                            comment = "Comment",
                            time = "Time",
                        ),
                    pointClickCarePain =
                        PointClickCarePain(
                            title = "Pain",
                            painLevel = "Pain Level",
                        ),
                    vivendiPain =
                        VivendiPain(
                            title = "Pain",
                            painLevel = "Pain Level",
                            atRest = "At Rest",
                            inMotion = "In Motion",
                            location = "Localization",
                            bodyRegions = "Body Regions",
                            bodyLocations = "Body Locations",
                            irradiatesTo = "Radiates to",
                            properties = "Properties",
                            assessedBy = "Assessed by",
                            comment = "Comment",
                        ),
                    fixation =
                        Fixation(
                            title = "Safety Measure",
                            fixation = "Safety Measure",
                            action = "Action",
                            actionType =
                                Fixation.ActionTypeOptions(
                                    start = "start",
                                    check = "check",
                                    end = "end",
                                ),
                            comment = "Comment",
                            time = "Time",
                        ),
                    incontinence =
                        Incontinence(
                            title = "Incontinence",
                            product = "Product",
                            comment = "Comment",
                        ),
                    hygiene =
                        Hygiene(
                            title = "Hygiene",
                            category = "Category",
                            type = "Type",
                            comment = "Comment",
                            time = "Time",
                        ),
                    defecation =
                        Defecation(
                            title = "Defecation",
                            bowelMovement = "Bowel movement",
                            yes = "Yes",
                            no = "No",
                            unknownOption = "Unknown",
                            amount = "Amount",
                            consistency = "Consistency",
                            time = "Time",
                        ),
                    vomiting =
                        Vomiting(
                            title = "Vomiting",
                            amount = "Amount",
                            time = "Time",
                        ),
                    bloodLoss =
                        BloodLoss(
                            title = "Blood Loss",
                            amount = "Amount",
                            time = "Time",
                        ),
                    washing =
                        Washing(
                            title = "Washing",
                        ),
                    grooming =
                        Grooming(
                            title = "Grooming",
                        ),
                    chore =
                        Chore(
                            title = "Room Cleaning",
                        ),
                    medifoxDanExcretion =
                        MedifoxDanExcretion(
                            title = "Excretion",
                            hasExcretion = "Has Excretion",
                            micturition = "Micturition",
                            amount = "Amount",
                            urineBagBottleEmptied = "Urine Bag / Bottle Emptied",
                            defecation = "Defecation",
                            diarrhea = "Diarrhea",
                            stomaBagEmptied = "Stoma Bag Emptied",
                            vomiting = "Vomiting",
                            incontinenceMaterial = "Incontinence Material",
                            product = "Product",
                            padCondition = "Pad Condition",
                            stomaBagChanged = "Stoma Bag Changed",
                            urineBagBottleChanged = "Urine Bag / Bottle Changed",
                            comment = "Comment",
                            time = "Time",
                        ),
                    danNutrition = DanNutrition(title = "Nutrition", amount = "Amount"),
                    vivendiNutrition =
                        VivendiNutrition(
                            title = "Nutrition",
                            consumed = "Consumed",
                            amount = "Amount",
                            unit = "Unit",
                            dietType = "Diet Type",
                            description = "Description",
                        ),
                    medifoxDanNutrition =
                        MedifoxDanNutrition(
                            title = "Nutrition",
                            meal = "Meal",
                            amount = "Amount",
                            offeredEnergy = "Offered Energy",
                            consumedEnergy = "Consumed Energy",
                            comment = "Comment",
                            time = "Time",
                        ),
                    bloodSugar =
                        BloodSugar(
                            title = "Blood Sugar",
                            glucose = "Glucose",
                            measurementType = "Measurement Type",
                            comment = "Comment",
                            time = "Time",
                            transfer = "Shift Report",
                        ),
                    bloodPressure =
                        BloodPressure(
                            title = "Blood Pressure",
                            systolic = "Systolic",
                            diastolic = "Diastolic",
                            measurementType = "Position",
                            comment = "Comment",
                            time = "Time",
                            transfer = "Shift Report",
                        ),
                    temperature =
                        Temperature(
                            title = "Body Temperature",
                            temperature = "Temperature",
                            measurementType = "Route",
                            comment = "Comment",
                            time = "Time",
                            transfer = "Shift Report",
                        ),
                    bodyWeight =
                        BodyWeight(
                            title = "Weight",
                            weight = "Weight",
                            bmi = "BMI",
                            measurementType = "Scale",
                            comment = "Comment",
                            time = "Time",
                            transfer = "Shift Report",
                        ),
                    bodyHeight =
                        BodyHeight(
                            title = "Height",
                            height = "Height",
                            measurementType = "Method",
                            comment = "Comment",
                            time = "Time",
                            transfer = "Shift Report",
                        ),
                    breathingFrequency =
                        BreathingFrequency(
                            title = "Respiratory Rate",
                            frequency = "Frequency",
                            measurementType = "Measurement Type",
                            comment = "Comment",
                            time = "Time",
                            transfer = "Shift Report",
                        ),
                    oxygenSaturation =
                        OxygenSaturation(
                            title = "Oxygen Saturation",
                            oxygenSaturation = "Oxygen Saturation",
                            measurementType = "Method",
                            comment = "Comment",
                            time = "Time",
                            transfer = "Shift Report",
                        ),
                    pulse =
                        Pulse(
                            title = "Pulse",
                            pulse = "Pulse",
                            quality = "Quality",
                            rhythm = "Rhythm",
                            measurementType = "Measurement Type",
                            comment = "Comment",
                            time = "Time",
                            transfer = "Shift Report",
                        ),
                    dailyLivingForms =
                        AdlGG(
                            eating =
                                Eating(
                                    title = "Eating",
                                    performance = "Performance",
                                    time = "Time",
                                ),
                            oralHygiene =
                                OralHygiene(
                                    title = "Oral Hygiene",
                                    performance = "Performance",
                                    time = "Time",
                                ),
                            toiletingHygiene =
                                ToiletingHygiene(
                                    title = "Toileting Hygiene",
                                    performance = "Performance",
                                    time = "Time",
                                ),
                            sitToLying =
                                SitToLying(
                                    title = "Sit to Lying",
                                    performance = "Performance",
                                    time = "Time",
                                ),
                            lyingToSitting =
                                LyingToSitting(
                                    title = "Lying to Sitting on Side of Bed",
                                    performance = "Performance",
                                    time = "Time",
                                ),
                            sitToStand =
                                SitToStand(
                                    title = "Sit to Stand",
                                    performance = "Performance",
                                    time = "Time",
                                ),
                            transferToChair =
                                TransferToChair(
                                    title = "Transfer to Chair",
                                    performance = "Performance",
                                    time = "Time",
                                ),
                            toiletTransfer =
                                ToiletTransfer(
                                    title = "Toilet Transfer",
                                    performance = "Performance",
                                    time = "Time",
                                ),
                            walk50ft =
                                Walk50ft(
                                    title = "Walk 50 ft with two turns",
                                    performance = "Performance",
                                    time = "Time",
                                ),
                            walk150ft =
                                Walk150ft(
                                    title = "Walk 150 ft",
                                    performance = "Performance",
                                    time = "Time",
                                ),
                        ),
                    measurePlanning =
                        MeasurePlanning(
                            title = "Measure Planning",
                            measure = "Measure",
                            description = "Description",
                            planningType = "Planning Type",
                            schedule = "Schedule",
                            startDate = "Start",
                            endDate = "End",
                            timeFrames = "Time Frames",
                            subMeasures = "Sub Measures",
                        ),
                ),
            )
    }
}
