package de.daldaro.core.shared.seniorcare

import kotlinx.serialization.Serializable

/**
 * The labels the senior-care forms show for their titles and fields. Every label has a German
 * default, so a config names only the labels it changes; the SDK's public naming config is mapped
 * onto this one.
 */
@Serializable
public data class SeniorCareNamingConfig(
    val forms: Forms = Forms(),
) {
    @Serializable
    public data class Forms(
        val careReport: CareReport = CareReport(),
        val measure: Measure = Measure(),
        val note: Note = Note(),
        val fluidIntake: FluidIntake = FluidIntake(),
        val urination: Urination = Urination(),
        val positioning: Positioning = Positioning(),
        val fingerTest: FingerTest = FingerTest(),
        val absence: Absence = Absence(),
        val groupOffering: GroupOffering = GroupOffering(),
        val woundCreation: WoundCreation = WoundCreation(),
        val woundDevelopment: WoundDevelopment = WoundDevelopment(),
        val danPain: DanPain = DanPain(),
        val pointClickCarePain: PointClickCarePain = PointClickCarePain(),
        val vivendiPain: VivendiPain = VivendiPain(),
        val fixation: Fixation = Fixation(),
        val incontinence: Incontinence = Incontinence(),
        val danNutrition: DanNutrition = DanNutrition(),
        val vivendiNutrition: VivendiNutrition = VivendiNutrition(),
        val medifoxDanNutrition: MedifoxDanNutrition = MedifoxDanNutrition(),
        val medifoxStationaerNutrition: MedifoxStationaerNutrition = MedifoxStationaerNutrition(),
        val medifoxDanExcretion: MedifoxDanExcretion = MedifoxDanExcretion(),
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
        val adlGG: AdlGG = AdlGG(),
        val focusedCharting: FocusedCharting = FocusedCharting(),
    ) {
        @Serializable
        public data class CareReport(
            val title: String = "Pflegebericht",
            val category: String = "Kategorie",
            val categories: String = "Kategorien",
            val isImportantForShiftTransition: String = "Schichtübergabe",
            val isImportantForEmergency: String = "Notfallblatt",
            val is24HourReport: String = "24-Stunden-Bericht",
            val documentedAt: String = "Dokumentationszeitpunkt",
        )

        /**
         * The report labels have no default: null means the deviation report keeps its own label.
         */
        @Serializable
        public data class Measure(
            val duration: String = "Dauer der Durchführung",
            val secondCareGiver: String = "Zweite Mitarbeiter:in",
            val postponedTo: String = "Verschieben auf",
            val documentedAt: String = "Dokumentationszeitpunkt",
            val comment: String = "Bemerkung",
            val deviationReport: String = "Abweichungsbericht",
            val notDoneReport: String? = null,
            val postponementReport: String? = null,
            val absentReport: String? = null,
            val notNeededReport: String? = null,
            val refusedReport: String? = null,
        )

        @Serializable
        public data class Note(
            val title: String = "Notiz",
        )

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

        @Serializable
        public data class Urination(
            val title: String = "Ausfuhr",
            val amount: String = "Menge",
            val fluidType: String = "Typ",
            val comment: String = "Bemerkung",
            val documentedAt: String = "Dokumentationszeitpunkt",
        )

        @Serializable
        public data class Positioning(
            val title: String = "Bewegung",
            val positioning: String = "Bewegung",
            val tool: String = "Hilfsmittel",
            val tools: String = "Hilfsmittel",
            val fingerTest: String = "Fingertest",
            val bodyRegions: String = "Körperregion",
            val comment: String = "Bemerkung",
            val documentedAt: String = "Dokumentationszeitpunkt",
        )

        @Serializable
        public data class FingerTest(
            val title: String = "Fingertest",
            val result: String = "Ergebnis",
            val bodyRegions: String = "Körperregionen",
            val comment: String = "Bemerkung",
        )

        @Serializable
        public data class Absence(
            val title: String = "Abwesenheit",
            val status: String = "Status",
            val startsAt: String = "von",
            val endsAt: String = "bis",
            val location: String = "Aufenthaltsort",
            val comment: String = "Bemerkung",
            val documentedAt: String = "Dokumentationszeitpunkt",
        )

        @Serializable
        public data class GroupOffering(
            val title: String = "Gruppenangebot",
            val offeringSelection: String = "Durchgeführte Angebote",
            val participants: String = "Teilnehmer",
            val groupReport: String = "Gruppenbericht",
        )

        @Serializable
        public data class WoundCreation(
            val title: String = "Neue Wunde",
            val photos: String = "Fotos",
            val anamnesis: String = "Wundanamnese",
            val firstDevelopment: String = "Verlaufseintrag",
            val location: String = "Körperstelle",
            val type: String = "Wundart",
            val acquiredIn: String = "Erworben",
            val influencingFactors: String = "Einflussfaktoren",
            val limitations: String = "Einschränkungen",
        )

        @Serializable
        public data class WoundDevelopment(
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

        @Serializable
        public data class DanPain(
            val title: String = "Schmerz",
            val level: String = "Schmerzlevel",
            val isInMotion: String = "Bei Bewegung",
            val isAtRest: String = "In Ruhe",
            val bodyRegions: String = "Körperregionen",
            val comment: String = "Bemerkung",
        )

        @Serializable
        public data class PointClickCarePain(
            val title: String = "Schmerz",
            val painLevel: String = "Schmerzlevel",
        )

        @Serializable
        public data class VivendiPain(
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

        @Serializable
        public data class Fixation(
            val title: String = "Freiheitsbeschränkung",
            val fixationType: String = "Beschränkung",
            val actionType: String = "Aktion",
            val actionTypeOptions: ActionTypeOptions = ActionTypeOptions(),
            val comment: String = "Bemerkung",
            val documentedAt: String = "Dokumentationszeitpunkt",
        ) {
            @Serializable
            public data class ActionTypeOptions(
                val start: String = "starten",
                val check: String = "kontrollieren",
                val end: String = "beenden",
            )
        }

        @Serializable
        public data class Incontinence(
            val title: String = "Inkontinenz",
            val product: String = "Produkt",
            val comment: String = "Bemerkung",
        )

        @Serializable
        public data class DanNutrition(
            val title: String = "Ernährung",
            val amount: String = "Menge",
        )

        @Serializable
        public data class VivendiNutrition(
            val title: String = "Ernährung",
            val percentage: String = "Verzehrt",
            val amount: String = "Menge",
            val unit: String = "Einheit",
            val nutritionType: String = "Kostform",
            val description: String = "Beschreibung",
            val energy: String = "Energie",
        )

        @Serializable
        public data class MedifoxDanNutrition(
            val title: String = "Ernährung",
            val mealType: String = "Mahlzeit",
            val amount: String = "Menge",
            val offeredEnergy: String = "Angebotene Energie",
            val consumedEnergy: String = "Verzehrte Energie",
            val comment: String = "Bemerkung",
            val documentedAt: String = "Dokumentationszeitpunkt",
        )

        @Serializable
        public data class MedifoxStationaerNutrition(
            val title: String = "Ernährung",
            val meal: String = "Mahlzeit",
            val consumedPortion: String = "Verzehrt",
        )

        @Serializable
        public data class MedifoxDanExcretion(
            val title: String = "Ausscheidung",
            val withExcretion: String = "Hat Ausscheidung",
            val urination: String = "Miktion",
            val urinationAmount: String = "Menge",
            val wasUrineBagEmpied: String = "Urinbeutel / -flasche Leerung",
            val defecation: String = "Stuhlgang",
            val diarrhea: String = "Durchfall",
            val wasStomaBagEmptied: String = "Stomabeutel geleert",
            val vomiting: String = "Erbrechen",
            val incontinenceSection: String = "Inkontinenzmaterial",
            val incontinenceProduct: String = "Produkt",
            val incontinencePadCondition: String = "Vorlagen Beschaffenheit",
            val wasStomaBagChanged: String = "Stomabeutel Wechsel",
            val wasUrineBagChanged: String = "Urinbeutel / -flasche Wechsel",
            val comment: String = "Bemerkung",
            val documentedAt: String = "Dokumentationszeitpunkt",
        )

        @Serializable
        public data class Hygiene(
            val title: String = "Hygiene",
            val hygieneType: String = "Kategorie",
            val characteristic: String = "Art",
            val comment: String = "Bemerkung",
            val documentedAt: String = "Dokumentationszeitpunkt",
        )

        @Serializable
        public data class Defecation(
            val title: String = "Stuhlgang",
        )

        @Serializable
        public data class Vomiting(
            val title: String = "Erbrechen",
        )

        @Serializable
        public data class Washing(
            val title: String = "Waschen",
        )

        @Serializable
        public data class Grooming(
            val title: String = "Körperpflege",
        )

        @Serializable
        public data class Chore(
            val title: String = "Zimmerreinigung",
        )

        @Serializable
        public data class BloodSugar(
            val title: String = "Blutzucker",
            val glucose: String = "Glukoseanteil",
            val measurementType: String = "Messart",
            val comment: String = "Bemerkung",
            val documentedAt: String = "Dokumentationszeitpunkt",
            val isImportantForShiftTransition: String = "Schichtübergabe",
        )

        @Serializable
        public data class BloodPressure(
            val title: String = "Blutdruck",
            val systolic: String = "Systolisch",
            val diastolic: String = "Diastolisch",
            val measurementType: String = "Messart",
            val comment: String = "Bemerkung",
            val documentedAt: String = "Dokumentationszeitpunkt",
            val isImportantForShiftTransition: String = "Schichtübergabe",
        )

        @Serializable
        public data class Temperature(
            val title: String = "Körpertemperatur",
            val temperature: String = "Temperatur",
            val measurementType: String = "Messart",
            val comment: String = "Bemerkung",
            val documentedAt: String = "Dokumentationszeitpunkt",
            val isImportantForShiftTransition: String = "Schichtübergabe",
        )

        @Serializable
        public data class BodyWeight(
            val title: String = "Körpergewicht",
            val weight: String = "Gewicht",
            val bmi: String = "BMI",
            val measurementType: String = "Messart",
            val comment: String = "Bemerkung",
            val documentedAt: String = "Dokumentationszeitpunkt",
            val isImportantForShiftTransition: String = "Schichtübergabe",
        )

        @Serializable
        public data class BodyHeight(
            val title: String = "Körpergröße",
            val height: String = "Größe",
            val measurementType: String = "Messart",
            val comment: String = "Bemerkung",
            val documentedAt: String = "Dokumentationszeitpunkt",
            val isImportantForShiftTransition: String = "Schichtübergabe",
        )

        @Serializable
        public data class BreathingFrequency(
            val title: String = "Atemfrequenz",
            val frequency: String = "Frequenz",
            val measurementType: String = "Messart",
            val comment: String = "Bemerkung",
            val documentedAt: String = "Dokumentationszeitpunkt",
            val isImportantForShiftTransition: String = "Schichtübergabe",
        )

        @Serializable
        public data class OxygenSaturation(
            val title: String = "Blutsauerstoff",
            val saturation: String = "Blutsauerstoff",
            val measurementType: String = "Messart",
            val comment: String = "Bemerkung",
            val documentedAt: String = "Dokumentationszeitpunkt",
            val isImportantForShiftTransition: String = "Schichtübergabe",
        )

        @Serializable
        public data class Pulse(
            val title: String = "Puls",
            val pulse: String = "Puls",
            val quality: String = "Qualität",
            val rhythm: String = "Rhythmus",
            val measurementType: String = "Messart",
            val comment: String = "Bemerkung",
            val documentedAt: String = "Dokumentationszeitpunkt",
            val isImportantForShiftTransition: String = "Schichtübergabe",
        )

        /**
         * One naming per activity-of-daily-living form; an activity left null has no naming of its
         * own.
         */
        @Serializable
        public data class AdlGG(
            val eating: Eating? = Eating(),
            val oralHygiene: OralHygiene? = OralHygiene(),
            val toiletingHygiene: ToiletingHygiene? = ToiletingHygiene(),
            val sitToLying: SitToLying? = SitToLying(),
            val lyingToSitting: LyingToSitting? = LyingToSitting(),
            val sitToStand: SitToStand? = SitToStand(),
            val transferToChair: TransferToChair? = TransferToChair(),
            val toiletTransfer: ToiletTransfer? = ToiletTransfer(),
            val walk50ft: Walk50ft? = Walk50ft(),
            val walk150ft: Walk150ft? = Walk150ft(),
        ) {
            public sealed interface AdlGGFormNaming {
                public val title: String
                public val performance: String
                public val documentedAt: String
            }

            @Serializable
            public data class Eating(
                override val title: String = "",
                override val performance: String = "",
                override val documentedAt: String = "",
            ) : AdlGGFormNaming

            @Serializable
            public data class OralHygiene(
                override val title: String = "",
                override val performance: String = "",
                override val documentedAt: String = "",
            ) : AdlGGFormNaming

            @Serializable
            public data class ToiletingHygiene(
                override val title: String = "",
                override val performance: String = "",
                override val documentedAt: String = "",
            ) : AdlGGFormNaming

            @Serializable
            public data class SitToLying(
                override val title: String = "",
                override val performance: String = "",
                override val documentedAt: String = "",
            ) : AdlGGFormNaming

            @Serializable
            public data class LyingToSitting(
                override val title: String = "",
                override val performance: String = "",
                override val documentedAt: String = "",
            ) : AdlGGFormNaming

            @Serializable
            public data class SitToStand(
                override val title: String = "",
                override val performance: String = "",
                override val documentedAt: String = "",
            ) : AdlGGFormNaming

            @Serializable
            public data class TransferToChair(
                override val title: String = "",
                override val performance: String = "",
                override val documentedAt: String = "",
            ) : AdlGGFormNaming

            @Serializable
            public data class ToiletTransfer(
                override val title: String = "",
                override val performance: String = "",
                override val documentedAt: String = "",
            ) : AdlGGFormNaming

            @Serializable
            public data class Walk50ft(
                override val title: String = "",
                override val performance: String = "",
                override val documentedAt: String = "",
            ) : AdlGGFormNaming

            @Serializable
            public data class Walk150ft(
                override val title: String = "",
                override val performance: String = "",
                override val documentedAt: String = "",
            ) : AdlGGFormNaming
        }

        @Serializable
        public data class FocusedCharting(
            val title: String = "Transmission ciblée",
            val target: String = "Cible",
            val dateTime: String = "Date et heure",
            val important: String = "Importante",
            val data: String = "Donnée",
            val action: String = "Action",
            val result: String = "Résultat",
            val categories: String = "Catégories",
            val existingFocusNote: String = "Transmission ciblée existante",
            val createNewFocusNoteOption: String = "Nouvelle transmission ciblée",
            val openFocusNotesBanner: String = "Transmissions ciblées ouvertes",
            val noOpenFocusNotesForTargetType: String = "Aucune transmission ciblée ouverte pour cette cible",
        )
    }

    public companion object {
        /** The German labels every form has by default. */
        public val default: SeniorCareNamingConfig = SeniorCareNamingConfig()
    }
}
