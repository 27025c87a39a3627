/*
 * Holds the labels for senior-care documentation forms, lets callers override any of them, and
 * converts the result into the core module's naming config. The top-level config wraps one Forms
 * value. Forms groups one small serializable label class per form. Every property has a German
 * default, so a partial constructor call or a partial JSON object fills in the rest with the
 * built-in text. toCoreNamingConfig reads each form object and rebuilds the matching core class
 * label by label, renaming three forms on the way. All label classes hold only read-only String
 * properties or nested label objects, so instances can be shared freely.
 */
package de.daldaro.sdk.api.seniorcare

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

/**
 * Root of the label configuration. With kotlinx.serialization, any property that has a default may
 * be left out when decoding. For example, {"forms":{"note":{"title":"Vermerk"}}} decodes to a
 * config whose note title is Vermerk while every other label keeps its German default. With Json's
 * default settings, labels equal to their defaults are also left out when encoding.
 */
@Serializable
public data class SeniorCareNamingConfig(
    val forms: Forms = Forms(),
) {
    /**
     * Gives callers a ready all-defaults instance, reachable as SeniorCareNamingConfig.default
     * without calling the constructor.
     */
    public companion object {
        /**
         * Created once when the companion is initialized. The class and its nested forms have only
         * val properties of immutable types, so every caller can share this single instance.
         */
        public val default: SeniorCareNamingConfig = SeniorCareNamingConfig()

        /**
         * A second all-defaults instance, private to the companion. By data-class equality it
         * compares equal to default, but it is a separate object.
         */
        private val default_ = SeniorCareNamingConfig()
    }

    // Maps the SDK naming config onto the core naming config; forms the SDK does not expose keep the core defaults.
    internal fun toCoreNamingConfig(): de.daldaro.core.shared.seniorcare.SeniorCareNamingConfig {
        // Each core form is built with named arguments from the SDK form of the same role, so
        // argument order does not matter. A label added to an SDK class reaches the core only
        // after it is also passed here. Three forms change name: pain becomes vivendiPain,
        // nutritionVariant1 becomes vivendiNutrition, and nutritionVariant2 becomes
        // medifoxDanNutrition. danPain and danNutrition have no SDK counterpart and are taken from
        // the core default instance. For absence, only title, status, startsAt and endsAt are
        // passed on.
        val forms =
            de.daldaro.core.shared.seniorcare.SeniorCareNamingConfig.Forms(
                careReport =
                    de.daldaro.core.shared.seniorcare.SeniorCareNamingConfig.Forms.CareReport(
                        title = forms.careReport.title,
                        category = forms.careReport.category,
                        categories = forms.careReport.categories,
                        isImportantForShiftTransition = forms.careReport.isImportantForShiftTransition,
                        isImportantForEmergency = forms.careReport.isImportantForEmergency,
                        documentedAt = forms.careReport.documentedAt,
                    ),
                measure =
                    de.daldaro.core.shared.seniorcare.SeniorCareNamingConfig.Forms.Measure(
                        duration = forms.measure.duration,
                        deviationReport = forms.measure.deviationReport,
                        postponedTo = forms.measure.postponedTo,
                    ),
                note =
                    de.daldaro.core.shared.seniorcare.SeniorCareNamingConfig.Forms.Note(
                        title = forms.note.title,
                    ),
                fluidIntake =
                    de.daldaro.core.shared.seniorcare.SeniorCareNamingConfig.Forms.FluidIntake(
                        title = forms.fluidIntake.title,
                        amount = forms.fluidIntake.amount,
                        fluidType = forms.fluidIntake.fluidType,
                        mealType = forms.fluidIntake.mealType,
                        rejected = forms.fluidIntake.rejected,
                        comment = forms.fluidIntake.comment,
                        documentedAt = forms.fluidIntake.documentedAt,
                    ),
                urination =
                    de.daldaro.core.shared.seniorcare.SeniorCareNamingConfig.Forms.Urination(
                        title = forms.urination.title,
                        amount = forms.urination.amount,
                        fluidType = forms.urination.fluidType,
                        comment = forms.urination.comment,
                        documentedAt = forms.urination.documentedAt,
                    ),
                positioning =
                    de.daldaro.core.shared.seniorcare.SeniorCareNamingConfig.Forms.Positioning(
                        title = forms.positioning.title,
                        positioning = forms.positioning.positioning,
                        tool = forms.positioning.tool,
                        tools = forms.positioning.tools,
                        fingerTest = forms.positioning.fingerTest,
                        bodyRegions = forms.positioning.bodyRegions,
                        comment = forms.positioning.comment,
                        documentedAt = forms.positioning.documentedAt,
                    ),
                fingerTest =
                    de.daldaro.core.shared.seniorcare.SeniorCareNamingConfig.Forms.FingerTest(
                        title = forms.fingerTest.title,
                        result = forms.fingerTest.result,
                        bodyRegions = forms.fingerTest.bodyRegions,
                        comment = forms.fingerTest.comment,
                    ),
                absence =
                    de.daldaro.core.shared.seniorcare.SeniorCareNamingConfig.Forms.Absence(
                        title = forms.absence.title,
                        status = forms.absence.status,
                        startsAt = forms.absence.startsAt,
                        endsAt = forms.absence.endsAt,
                    ),
                groupOffering =
                    de.daldaro.core.shared.seniorcare.SeniorCareNamingConfig.Forms.GroupOffering(
                        title = forms.groupOffering.title,
                        offeringSelection = forms.groupOffering.offeringSelection,
                        participants = forms.groupOffering.participants,
                        groupReport = forms.groupOffering.groupReport,
                    ),
                woundDevelopment =
                    de.daldaro.core.shared.seniorcare.SeniorCareNamingConfig.Forms.WoundDevelopment(
                        title = forms.woundDevelopment.title,
                        dimensions = forms.woundDevelopment.dimensions,
                        width = forms.woundDevelopment.width,
                        length = forms.woundDevelopment.length,
                        depth = forms.woundDevelopment.depth,
                        area = forms.woundDevelopment.area,
                        photos = forms.woundDevelopment.photos,
                        properties = forms.woundDevelopment.properties,
                        comment = forms.woundDevelopment.comment,
                        documentedAt = forms.woundDevelopment.documentedAt,
                    ),
                danPain =
                    de.daldaro.core.shared.seniorcare.SeniorCareNamingConfig.default.forms.danPain,
                vivendiPain =
                    de.daldaro.core.shared.seniorcare.SeniorCareNamingConfig.Forms.VivendiPain(
                        title = forms.pain.title,
                        levelSection = forms.pain.levelSection,
                        levelAtRest = forms.pain.levelAtRest,
                        levelInMotion = forms.pain.levelInMotion,
                        localizationSection = forms.pain.localizationSection,
                        bodyRegions = forms.pain.bodyRegions,
                        bodyLocations = forms.pain.bodyLocations,
                        radiatesTo = forms.pain.radiatesTo,
                        properties = forms.pain.properties,
                        comment = forms.pain.comment,
                    ),
                fixation =
                    de.daldaro.core.shared.seniorcare.SeniorCareNamingConfig.Forms.Fixation(
                        title = forms.fixation.title,
                        fixationType = forms.fixation.fixationType,
                        actionType = forms.fixation.actionType,
                        actionTypeOptions =
                            de.daldaro.core.shared.seniorcare.SeniorCareNamingConfig.Forms.Fixation.ActionTypeOptions(
                                start = forms.fixation.actionTypeOptions.start,
                                check = forms.fixation.actionTypeOptions.check,
                                end = forms.fixation.actionTypeOptions.end,
                            ),
                        comment = forms.fixation.comment,
                        documentedAt = forms.fixation.documentedAt,
                    ),
                incontinence =
                    de.daldaro.core.shared.seniorcare.SeniorCareNamingConfig.Forms.Incontinence(
                        title = forms.incontinence.title,
                        product = forms.incontinence.product,
                        comment = forms.incontinence.comment,
                    ),
                danNutrition =
                    de.daldaro.core.shared.seniorcare.SeniorCareNamingConfig.default.forms.danNutrition,
                vivendiNutrition =
                    de.daldaro.core.shared.seniorcare.SeniorCareNamingConfig.Forms.VivendiNutrition(
                        title = forms.nutritionVariant1.title,
                        percentage = forms.nutritionVariant1.percentage,
                        amount = forms.nutritionVariant1.amount,
                        unit = forms.nutritionVariant1.unit,
                        nutritionType = forms.nutritionVariant1.nutritionType,
                        description = forms.nutritionVariant1.description,
                    ),
                medifoxDanNutrition =
                    de.daldaro.core.shared.seniorcare.SeniorCareNamingConfig.Forms.MedifoxDanNutrition(
                        title = forms.nutritionVariant2.title,
                        mealType = forms.nutritionVariant2.mealType,
                        amount = forms.nutritionVariant2.amount,
                        offeredEnergy = forms.nutritionVariant2.offeredEnergy,
                        consumedEnergy = forms.nutritionVariant2.consumedEnergy,
                        comment = forms.nutritionVariant2.comment,
                        documentedAt = forms.nutritionVariant2.documentedAt,
                    ),
                hygiene =
                    de.daldaro.core.shared.seniorcare.SeniorCareNamingConfig.Forms.Hygiene(
                        title = forms.hygiene.title,
                        hygieneType = forms.hygiene.hygieneType,
                        comment = forms.hygiene.comment,
                        documentedAt = forms.hygiene.documentedAt,
                    ),
                defecation =
                    de.daldaro.core.shared.seniorcare.SeniorCareNamingConfig.Forms.Defecation(
                        title = forms.defecation.title,
                    ),
                vomiting =
                    de.daldaro.core.shared.seniorcare.SeniorCareNamingConfig.Forms.Vomiting(
                        title = forms.vomiting.title,
                    ),
                washing =
                    de.daldaro.core.shared.seniorcare.SeniorCareNamingConfig.Forms.Washing(
                        title = forms.washing.title,
                    ),
                grooming =
                    de.daldaro.core.shared.seniorcare.SeniorCareNamingConfig.Forms.Grooming(
                        title = forms.grooming.title,
                    ),
                chore =
                    de.daldaro.core.shared.seniorcare.SeniorCareNamingConfig.Forms.Chore(
                        title = forms.chore.title,
                    ),
                bloodSugar =
                    de.daldaro.core.shared.seniorcare.SeniorCareNamingConfig.Forms.BloodSugar(
                        title = forms.bloodSugar.title,
                        glucose = forms.bloodSugar.glucose,
                        measurementType = forms.bloodSugar.measurementType,
                        comment = forms.bloodSugar.comment,
                        documentedAt = forms.bloodSugar.documentedAt,
                        isImportantForShiftTransition = forms.bloodSugar.isImportantForShiftTransition,
                    ),
                bloodPressure =
                    de.daldaro.core.shared.seniorcare.SeniorCareNamingConfig.Forms.BloodPressure(
                        title = forms.bloodPressure.title,
                        systolic = forms.bloodPressure.systolic,
                        diastolic = forms.bloodPressure.diastolic,
                        measurementType = forms.bloodPressure.measurementType,
                        comment = forms.bloodPressure.comment,
                        documentedAt = forms.bloodPressure.documentedAt,
                        isImportantForShiftTransition = forms.bloodPressure.isImportantForShiftTransition,
                    ),
                temperature =
                    de.daldaro.core.shared.seniorcare.SeniorCareNamingConfig.Forms.Temperature(
                        title = forms.temperature.title,
                        temperature = forms.temperature.temperature,
                        measurementType = forms.temperature.measurementType,
                        comment = forms.temperature.comment,
                        documentedAt = forms.temperature.documentedAt,
                        isImportantForShiftTransition = forms.temperature.isImportantForShiftTransition,
                    ),
                bodyWeight =
                    de.daldaro.core.shared.seniorcare.SeniorCareNamingConfig.Forms.BodyWeight(
                        title = forms.bodyWeight.title,
                        weight = forms.bodyWeight.weight,
                        bmi = forms.bodyWeight.bmi,
                        measurementType = forms.bodyWeight.measurementType,
                        comment = forms.bodyWeight.comment,
                        documentedAt = forms.bodyWeight.documentedAt,
                        isImportantForShiftTransition = forms.bodyWeight.isImportantForShiftTransition,
                    ),
                bodyHeight =
                    de.daldaro.core.shared.seniorcare.SeniorCareNamingConfig.Forms.BodyHeight(
                        title = forms.bodyHeight.title,
                        height = forms.bodyHeight.height,
                        measurementType = forms.bodyHeight.measurementType,
                        comment = forms.bodyHeight.comment,
                        documentedAt = forms.bodyHeight.documentedAt,
                        isImportantForShiftTransition = forms.bodyHeight.isImportantForShiftTransition,
                    ),
                breathingFrequency =
                    de.daldaro.core.shared.seniorcare.SeniorCareNamingConfig.Forms.BreathingFrequency(
                        title = forms.breathingFrequency.title,
                        frequency = forms.breathingFrequency.frequency,
                        measurementType = forms.breathingFrequency.measurementType,
                        comment = forms.breathingFrequency.comment,
                        documentedAt = forms.breathingFrequency.documentedAt,
                        isImportantForShiftTransition = forms.breathingFrequency.isImportantForShiftTransition,
                    ),
                oxygenSaturation =
                    de.daldaro.core.shared.seniorcare.SeniorCareNamingConfig.Forms.OxygenSaturation(
                        title = forms.oxygenSaturation.title,
                        saturation = forms.oxygenSaturation.saturation,
                        measurementType = forms.oxygenSaturation.measurementType,
                        comment = forms.oxygenSaturation.comment,
                        documentedAt = forms.oxygenSaturation.documentedAt,
                        isImportantForShiftTransition = forms.oxygenSaturation.isImportantForShiftTransition,
                    ),
                pulse =
                    de.daldaro.core.shared.seniorcare.SeniorCareNamingConfig.Forms.Pulse(
                        title = forms.pulse.title,
                        pulse = forms.pulse.pulse,
                        quality = forms.pulse.quality,
                        rhythm = forms.pulse.rhythm,
                        measurementType = forms.pulse.measurementType,
                        comment = forms.pulse.comment,
                        documentedAt = forms.pulse.documentedAt,
                        isImportantForShiftTransition = forms.pulse.isImportantForShiftTransition,
                    ),
            )

        // A new core object is built on each call from the current labels, and nothing is cached
        // between calls. The core config receives 31 form entries: 29 come from this class's Forms
        // and 2 come from the core default.
        return de.daldaro.core.shared.seniorcare.SeniorCareNamingConfig(
            forms = forms,
        )
    }

    /**
     * Groups one label object per form. Each property defaults to that form's all-German instance,
     * so overriding one form leaves the other 28 at their defaults. For example, Forms(note =
     * Note("Vermerk")) changes only the note title.
     */
    @Serializable
    data class Forms(
        val careReport: CareReport = CareReport(),
        val measure: Measure = Measure(),
        val note: Note = Note(),
        val fluidIntake: FluidIntake = FluidIntake(),
        val urination: Urination = Urination(),
        val positioning: Positioning = Positioning(),
        val fingerTest: FingerTest = FingerTest(),
        val woundDevelopment: WoundDevelopment = WoundDevelopment(),
        val pain: Pain = Pain(),
        val fixation: Fixation = Fixation(),
        val incontinence: Incontinence = Incontinence(),
        val absence: Absence = Absence(),
        val groupOffering: GroupOffering = GroupOffering(),
        val nutritionVariant1: NutritionVariant1 = NutritionVariant1(),
        val nutritionVariant2: NutritionVariant2 = NutritionVariant2(),
        val hygiene: Hygiene = Hygiene(),
        val defecation: Defecation = Defecation(),
        val vomiting: Vomiting = Vomiting(),
        val washing: Washing = Washing(),
        val grooming: Grooming = Grooming(),
        val chore: Chore = Chore(),
        val bloodSugar: BloodSugar = BloodSugar(),
        val bloodPressure: BloodPressure = BloodPressure(),
        val temperature: Temperature = Temperature(),
        val bodyWeight: BodyWeight = BodyWeight(),
        val bodyHeight: BodyHeight = BodyHeight(),
        val breathingFrequency: BreathingFrequency = BreathingFrequency(),
        val oxygenSaturation: OxygenSaturation = OxygenSaturation(),
        val pulse: Pulse = Pulse(),
    ) {

        /**
         * Absence form field labels.
         *
         * Every label has a German default and can be customized.
         */
        @Serializable
        data class Absence(
            val title: String = "Abwesenheit",
            val status: String = "Status",
            val startsAt: String = "von",
            val endsAt: String = "bis",
            val location: String = "Aufenhaltsort",
            val comment: String = "Bemerkung",
            val documentedAt: String = "Dokumentationszeitpunkt",
        )

        // Labels for the blood pressure form, with separate labels for the systolic and diastolic
        // values. All seven labels are forwarded unchanged to the core BloodPressure.
        @Serializable
        data class BloodPressure(
            val title: String = "Blutdruck",
            val systolic: String = "Systolisch",
            val diastolic: String = "Diastolisch",
            val measurementType: String = "Messart",
            val comment: String = "Bemerkung",
            val documentedAt: String = "Dokumentationszeitpunkt",
            val isImportantForShiftTransition: String = "Schichtübergabe",
        )

    // Despite its shallower indentation, this class sits inside Forms and is referenced as
    // Forms.BloodSugar. All six labels, including the shift-transition label, are copied into the
    // core BloodSugar.
    @Serializable
    public data class BloodSugar(
      val title: String = "Blutzucker",

      val glucose: String = "Glukoseanteil",
      val measurementType: String = "Messart",
      val comment: String = "Bemerkung",
      val documentedAt: String = "Dokumentationszeitpunkt",
      val isImportantForShiftTransition: String = "Schichtübergabe",
    )

        /**
         * Bezeichnungen für das Formular "Körpergröße" (bodyHeight).
         */
        @Serializable
        data class BodyHeight(
            val title: String = "Körpergröße",
            val height: String = "Größe",
            val measurementType: String = "Messart",
            val comment: String = "Bemerkung",
            val documentedAt: String = "Dokumentationszeitpunkt",
            val isImportantForShiftTransition: String = "Schichtübergabe",
        )

        // Labels for the body weight form, where bmi is a separate label next to weight. All seven
        // labels are forwarded to the core BodyWeight.
        @Serializable
        data class BodyWeight(
            val title: String = "Körpergewicht",
            val weight: String = "Gewicht",
            val bmi: String = "BMI",
            val measurementType: String = "Messart",
            val comment: String = "Bemerkung",
            val documentedAt: String = "Dokumentationszeitpunkt",
            val isImportantForShiftTransition: String = "Schichtübergabe",
        )

        // The shift-transition default is written with a Unicode escape, but it is the same string
        // as the literal Schichtübergabe used by the other forms. All six labels are forwarded to
        // the core BreathingFrequency.
        @Serializable
        public data class BreathingFrequency(
            val title: String = "Atemfrequenz",
            val frequency: String = "Frequenz",
            val measurementType: String = "Messart",
            val comment: String = "Bemerkung",
            val documentedAt: String = "Dokumentationszeitpunkt",
            val isImportantForShiftTransition: String = "Schicht\u00fcbergabe",
        )

        // The constructor is internal, so code outside the module cannot call it directly. Such
        // code gets care report labels through the Forms default or by decoding. All six labels
        // are copied into the core CareReport.
        @Serializable
        public data class CareReport internal constructor(
            /**
             * The title of your care report form.
             *
             * Default: `Pflegebericht`
             */
            val title: String = "Pflegebericht",
            /**
             * The name of the field `category`.
             * If you have your own wording for this field of your care report default can be overridden.
             *
             * Default: `Kategorie`
             */
            val category: String = "Kategorie",
            /**
             * The name of the `categories` entry or section.
             * If you have your own wording for this field of your care report default can be overridden.
             * Might be the same as `category`.
             *
             * Default: `Kategorien`
             */
            val categories: String = "Kategorien",
            /**
             * The name of the field `isImportantForShiftTransition`.
             * If you have your own wording for this field of your care report default can be overridden.
             *
             * Default: `Schichtübergabe`
             */
            val isImportantForShiftTransition: String = "Schichtübergabe",
            /**
             * The name and description of the field `isImportantForEmergency`.
             * If you have your own wording for this field of your care report default can be overridden.
             *
             * Default: `Notfallblatt`
             */
            val isImportantForEmergency: String = "Notfallblatt",
            /**
             * The name of the field `documentedAt`.
             * If you have your own wording for this field of your care report default can be overridden.
             *
             * Default: `Dokumentationszeitpunkt`
             */
            val documentedAt: String = "Dokumentationszeitpunkt",
        ) {
            // An empty companion that gives callers a receiver for extension functions, such as a
            // function declared on CareReport.Companion.
            public companion object
        }

        // Has an internal constructor, like CareReport. Only the title exists, and it is the
        // single value the mapping copies into the core Chore.
        @Serializable
        public data class Chore internal constructor(
            /**
             * The title of your chore form.
             *
             * Default: `Zimmerreinigung`
             */
            val title: String = "Zimmerreinigung",
        ) {
            /**
             * An empty companion, present so that extensions can be declared on Chore.Companion.
             */
            public companion object
        }

        // An empty companion of Forms, usable as a receiver for extension functions declared on
        // Forms.Companion.
        public companion object {}

        // A title-only label class. The mapping passes just this title to the core Defecation.
        @Serializable
        data class Defecation(
            val title: String = "Stuhlgang",
        )

        // Labels for the finger test form, which has no documentedAt label; all four labels are
        // forwarded. Positioning has its own fingerTest label, separate from this title, so
        // changing one does not change the other.
        @Serializable
        data class FingerTest(
            val title: String = "Fingertest",
            val result: String = "Ergebnis",
            val bodyRegions: String = "Körperregionen",
            val comment: String = "Bemerkung",
        )

        // Labels for the fixation form. Besides its flat labels, it nests ActionTypeOptions. The
        // mapping rebuilds that nested object field by field instead of passing the SDK instance,
        // because the core expects its own ActionTypeOptions type.
        @Serializable
        data class Fixation(
            val title: String = "Freiheitsbeschränkung",
            val fixationType: String = "Beschränkung",
            val actionType: String = "Aktion",
            val actionTypeOptions: ActionTypeOptions = ActionTypeOptions(),
            val comment: String = "Bemerkung",
            val documentedAt: String = "Dokumentationszeitpunkt",
        ) {
            /**
             * Labels for the three choices of the action field. Each one is copied into the core
             * ActionTypeOptions under the same name.
             */
            @Serializable
            data class ActionTypeOptions(
                val start: String = "starten",
                val check: String = "kontrollieren",
                val end: String = "beenden",
            )
        }

        // A title-only label class declared on one line. The mapping copies its title into the
        // core Grooming.
        @Serializable
        public data class Grooming(val title: String = "Körperpflege")

        // Labels for the fluid intake form. Its mealType has the same default text as
        // NutritionVariant2.mealType, and overriding one does not affect the other. All seven
        // labels are forwarded to the core FluidIntake.
        @Serializable
        public data class FluidIntake(
            val title: String = "Flüssigkeitsaufnahme",
            val amount: String = "Menge",
            val fluidType: String = "Typ",
            val mealType: String = "Mahlzeit",
            val rejected: String = "Abgelehnt",
            val comment: String = "Bemerkung",
            val documentedAt: String = "Dokumentationszeitpunkt",
        )

        // hygieneType defaults to Kategorie, the same text as CareReport.category, so both fields
        // show the same label unless one is overridden. All four labels reach the core Hygiene.
        @Serializable
        public data class Hygiene(
            val title: String = "Hygiene",
            val hygieneType: String = "Kategorie",
            val comment: String = "Bemerkung",
            val documentedAt: String = "Dokumentationszeitpunkt",
        )

        // Labels for the group offering form, which has no comment or documentedAt label. All four
        // labels are forwarded to the core GroupOffering.
        @Serializable
        public data class GroupOffering(
            val title: String = "Gruppenangebot",
            val offeringSelection: String = "Durchgeführte Angebote",
            val participants: String = "Teilnehmer",
            val groupReport: String = "Gruppenbericht",
        )

        // Three labels, all forwarded to the core Incontinence. This form has no documentedAt
        // label.
        @Serializable
        public data class Incontinence(
            val title: String = "Inkontinenz",
            val product: String = "Produkt",
            val comment: String = "Bemerkung",
        )

        // Unlike the other forms, Measure has no title. Its three labels are copied into the core
        // Measure under the same names.
        @Serializable
        public data class Measure(
            val duration: String = "Dauer der Durchführung",
            val deviationReport: String = "Abweichungsbericht",
            val postponedTo: String = "Verschieben auf",
        )

        // A title-only label class, forwarded as the core Note title.
        @Serializable
        public data class Note(
           val title: String = "Notiz",
        )

        // Mapped onto the core vivendiNutrition form rather than a form of the same name. Its
        // title default equals the one in NutritionVariant2, so both nutrition forms read
        // Ernährung until one of them is overridden.
        @Serializable
        data class NutritionVariant1(
            val title: String = "Ernährung",
            val percentage: String = "Verzehrt",
            val amount: String = "Menge",
            val unit: String = "Einheit",
            val nutritionType: String = "Kostform",
            val description: String = "Beschreibung",
        )

        // Labels of the nutrition form, defaulting to their German display names.
        @Serializable
        data class NutritionVariant2(
            val title: String = "Ernährung",
            val mealType: String = "Mahlzeit",
            val amount: String = "Menge",
            val offeredEnergy: String = "Angebotene Energie",
            val consumedEnergy: String = "Verzehrte Energie",
            val comment: String = "Bemerkung",
            val documentedAt: String = "Dokumentationszeitpunkt",
        )

        // Labels for the oxygen saturation form; the defaults are the German field names.
        @Serializable
        data class OxygenSaturation(
            val title: String = "Blutsauerstoff",
            val saturation: String = "Blutsauerstoff",
            val measurementType: String = "Messart",
            val comment: String = "Bemerkung",
            val documentedAt: String = "Dokumentationszeitpunkt",
            val isImportantForShiftTransition: String = "Schichtübergabe",
        )

    // Nested in Forms despite its shallower indentation. The mapping sends these ten labels to the
    // core vivendiPain form. The core danPain form keeps the core defaults whatever is set here.
    @Serializable
    public data class Pain(
      val title: String = "Schmerz",
      val levelSection: String = "Schmerzlevel",
      val levelAtRest: String = "In Ruhe",
      val levelInMotion: String = "Bei Bewegung",
      val localizationSection: String = "Lokalisation",
      val bodyRegions: String = "Körperregionen",
      val bodyLocations: String = "Körperstellen",
      val radiatesTo: String = "Ausstrahlend in",
      val properties: String = "Eigenschaften",
      val comment: String = "Bemerkung",
    )

        // title and positioning both default to Bewegung, and tool and tools both default to
        // Hilfsmittel. Each is still a separate label that can be overridden on its own. All eight
        // labels are forwarded to the core Positioning.
        @Serializable
        data class Positioning(
            val title: String = "Bewegung",
            val positioning: String = "Bewegung",
            val tool: String = "Hilfsmittel",
            val tools: String = "Hilfsmittel",
            val fingerTest: String = "Fingertest",
            val bodyRegions: String = "Körperregion",
            val comment: String = "Bemerkung",
            val documentedAt: String = "Dokumentationszeitpunkt",
        )

        // title and pulse share the default Puls. quality and rhythm are extra labels compared
        // with the other measurement forms. All eight labels are copied into the core Pulse.
        @Serializable
        public data class Pulse(
            public val title: String = "Puls",
            public val pulse: String = "Puls",
            public val quality: String = "Qualität",
            public val rhythm: String = "Rhythmus",
            public val measurementType: String = "Messart",
            public val comment: String = "Bemerkung",
            public val documentedAt: String = "Dokumentationszeitpunkt",
            public val isImportantForShiftTransition: String = "Schichtübergabe",
        )

        // Labels for the temperature form, where the title and the value label differ:
        // Körpertemperatur versus Temperatur. All six labels are forwarded to the core
        // Temperature.
        @Serializable
        data class Temperature(
            val title: String = "Körpertemperatur",
            val temperature: String = "Temperatur",
            val measurementType: String = "Messart",
            val comment: String = "Bemerkung",
            val documentedAt: String = "Dokumentationszeitpunkt",
            val isImportantForShiftTransition: String = "Schichtübergabe",
        )

        // Labels for the urination form. All five labels go to the core Urination under the same
        // names.
        @Serializable
        public data class Urination(
            public val title: String = "Ausfuhr",
            public val amount: String = "Menge",
            public val fluidType: String = "Typ",
            public val comment: String = "Bemerkung",
            public val documentedAt: String = "Dokumentationszeitpunkt",
        ) {
            // An empty companion, kept as a receiver for extension functions on
            // Urination.Companion.
            public companion object {}
        }

        // A title-only label class, forwarded as the core Vomiting title.
        @Serializable
        public data class Vomiting(
            public val title: String = "Erbrechen",
        ) {
            /**
             * An empty companion, usable for extensions declared on Vomiting.Companion.
             */
            public companion object {}
        }

        // A title-only label class. Washing and Grooming are separate classes with separate
        // defaults, Waschen and Körperpflege, and they map to separate core forms.
        @Serializable
        public data class Washing(
            public val title: String = "Waschen",
        ) {
            /**
             * An empty companion, usable for extensions declared on Washing.Companion.
             */
            public companion object {}
        }

        // The class is flat: dimensions is one label next to width, length, depth and area rather
        // than a nested object. All ten labels are forwarded to the core WoundDevelopment.
        @Serializable
        data class WoundDevelopment(
            val title: String = "Wundverlauf",
            val dimensions: String = "Maße",
            val width: String = "Breite",
            val length: String = "Länge",
            val depth: String = "Tiefe",
            val area: String = "Fläche",
            val photos: String = "Bilder",
            val properties: String = "Eigenschaften",
            val comment: String = "Bemerkung",
            val documentedAt: String = "Dokumentationszeitpunkt",
        )
    }
}
