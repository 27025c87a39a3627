/*
 * Holds the display labels for the care documentation forms as a tree of immutable, serializable
 * data classes, and gives every property a default, most of them German. HospitalNamingConfig
 * wraps Forms, which has one label class per form, and AdlGG groups eleven ADL sub-forms that
 * share a sealed naming interface. Every constructor parameter has a default, so
 * kotlinx.serialization can decode a partial stored config and fill each omitted label with its
 * default, and callers can build variants with named arguments or copy. The companion supplies
 * four ready-made presets: default, disabilityCare, french and english. Further label groups, such
 * as Dictionary, Patient, Appendix and Time, are nested in the same outer class but are not
 * properties of it.
 */
package de.daldaro.core.shared.forms.hospital.datamodel

import de.daldaro.core.shared.forms.hospital.datamodel.HospitalNamingConfig.Forms.Absence
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalNamingConfig.Forms.AdlGG
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalNamingConfig.Forms.AdlGG.Eating
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalNamingConfig.Forms.AdlGG.LyingToSitting
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalNamingConfig.Forms.AdlGG.OralHygiene
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalNamingConfig.Forms.AdlGG.ShowerBathe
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
import kotlinx.serialization.SerialName

/**
 * Root of the label tree. Its single property defaults to Forms(), so HospitalNamingConfig() and
 * the companion's default preset are equal under data-class equality. Decoding an empty JSON
 * object with kotlinx.serialization also yields that all-default value, because every property is
 * optional. To build a variant, pass a Forms that names only the forms you want to change, as the
 * disabilityCare preset does; every other form keeps its defaults.
 */
@Serializable
public data class HospitalNamingConfig(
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
        val hygiene: Hygiene = Hygiene(),
        val defecation: Defecation = Defecation(),
        val vomiting: Vomiting = Vomiting(),
        val bloodLoss: BloodLoss = BloodLoss(),
        val washing: Washing = Washing(),
        val grooming: Grooming = Grooming(),
        val chore: Chore = Chore(),
        val medifoxDanExcretion: MedifoxDanExcretion = MedifoxDanExcretion(),
        val danNutrition: DanNutrition = DanNutrition(),
        val vivendiNutrition: VivendiNutrition = VivendiNutrition(),
        val medifoxDanNutrition: MedifoxDanNutrition = MedifoxDanNutrition(),
        val bloodSugar: BloodSugar = BloodSugar(),
        val bloodPressure: BloodPressure = BloodPressure(),
        val temperature: Temperature = Temperature(),
        val bodyWeight: BodyWeight = BodyWeight(),
        val bodyHeight: BodyHeight = BodyHeight(),
        val breathingFrequency: BreathingFrequency = BreathingFrequency(),
        val oxygenSaturation: OxygenSaturation = OxygenSaturation(),
        val pulse: Pulse = Pulse(),
        val dailyLivingForms: AdlGG = AdlGG(),
        val measurePlanning: MeasurePlanning = MeasurePlanning(),
    ) {
        // Only a title is labelled here. Both the french and english presets set it to "Note", so
        // those two presets differ from the German default only in this one text.
        @Serializable
        data class Note(
            val title: String = "Notiz",
        )
        // positioning and title default to the same text but are separate fields, and a preset may
        // word them differently. tool and tools are the singular and plural of the aid label,
        // which french sets to "Aide" and "Aides" and english to "Aid" and "Aids". This class's
        // fingerTest label is independent of the FingerTest class's own title, so changing one
        // does not change the other.
        @Serializable
        data class Positioning(
            val title: String = "Lagerung",
            val positioning: String = "Lagerung",
            val tool: String = "Hilfsmittel",
            val tools: String = "Hilfsmittel",
            val fingerTest: String = "Fingertest",
            val bodyRegions: String = "Körperregionen",
            val comment: String = "Bemerkung",
            val documentedAt: String = "Zeitpunkt",
        )
        // The smallest pain form, with a title and a level label only. Its title default equals
        // those of DanPain and VivendiPain ("Schmerz"), and both presets keep the three titles
        // equal ("Douleur", "Pain").
        @Serializable
        data class PointClickCarePain(
            val title: String = "Schmerz",
            val painLevel: String = "Schmerzlevel",
        )
        // Has the same trailing fields as the other vital-sign forms (measurementType, comment,
        // documentedAt, isImportantForShiftTransition) plus its own frequency label. The english
        // preset labels measurementType "Measurement Type" here, while BloodPressure uses
        // "Position" and Temperature uses "Route". A shared field name therefore does not mean
        // shared text across forms.
        @Serializable
        data class BreathingFrequency(
            val title: String = "Atemfrequenz",
            val frequency: String = "Frequenz",
            val measurementType: String = "Messart",
            val comment: String = "Bemerkung",
            val documentedAt: String = "Zeitpunkt",
            val isImportantForShiftTransition: String = "Schichtübergabe",
        )
        // In both presets, saturation repeats the title text ("Saturation en oxygène", "Oxygen
        // Saturation"). The German defaults keep the two apart ("Sauerstoffsättigung" against
        // "Sättigung").
        @Serializable
        data class OxygenSaturation(
            val title: String = "Sauerstoffsättigung",
            val saturation: String = "Sättigung",
            val measurementType: String = "Messart",
            val comment: String = "Bemerkung",
            val documentedAt: String = "Zeitpunkt",
            val isImportantForShiftTransition: String = "Schichtübergabe",
        )
        // startsAt and endsAt are String labels for the two ends of the range ("von"/"bis" by
        // default, "De"/"À" in french, "From"/"To" in english), not time values. Like every field
        // in these form classes, they hold only display text.
        @Serializable
        data class Absence(
            val title: String = "An-/Abwesenheit",
            val status: String = "Status",
            val startsAt: String = "von",
            val endsAt: String = "bis",
            val location: String = "Aufenthaltsort",
            val comment: String = "Bemerkung",
            val documentedAt: String = "Zeitpunkt",
        )
        // Groups the eleven ADL sub-forms. Unlike every other form class, each sub-form defaults
        // to empty strings for all three of its labels. Of the four presets, only english fills
        // them, so default, disabilityCare and french all carry the empty ADL defaults. Each
        // sub-form is its own class with a distinct serial name, and all share the three
        // properties declared by the sealed interface below.
        @Serializable
        data class AdlGG(
            val eating: Eating = Eating(),
            val oralHygiene: OralHygiene = OralHygiene(),
            val toiletingHygiene: ToiletingHygiene = ToiletingHygiene(),
            val showerBathe: ShowerBathe = ShowerBathe(),
            val sitToLying: SitToLying = SitToLying(),
            val lyingToSitting: LyingToSitting = LyingToSitting(),
            val sitToStand: SitToStand = SitToStand(),
            val transferToChair: TransferToChair = TransferToChair(),
            val toiletTransfer: ToiletTransfer = ToiletTransfer(),
            val walk50ft: Walk50ft = Walk50ft(),
            val walk150ft: Walk150ft = Walk150ft(),
        ) {
            // Sealed naming contract for the ADL sub-forms. Every implementation must live in the
            // same module and package, so the set of subtypes is fixed at compile time. This lets
            // a when over an AdlGGFormNaming value be exhaustive, and lets kotlinx.serialization
            // build a polymorphic serializer from the known subclasses. Code that only needs
            // title, performance and documentedAt can accept this type instead of one of the
            // eleven concrete classes.
            @Serializable
            sealed interface AdlGGFormNaming {
                /**
                 * Heading of the ADL sub-form, for example "Walk 50 ft with two turns" for
                 * Walk50ft in the english preset.
                 */
                val title: String
                /**
                 * Label of the performance field; english sets it to "Performance" for every one
                 * of the eleven sub-forms.
                 */
                val performance: String
                /**
                 * Label of the documentation time; english uses "Time" for all eleven sub-forms,
                 * matching documentedAt in its other forms.
                 */
                val documentedAt: String
            }
        
        // @SerialName fixes the name kotlinx.serialization records for this subtype, and that name
        // is written as the discriminator when the value is encoded through the sealed interface.
        // Changing this string would change that stored discriminator, even if the class name
        // stayed the same. English title: "Lying to Sitting on Side of Bed", the longest ADL
        // heading in that preset.
        @SerialName("LyingToSitting")
        @Serializable
        data class LyingToSitting(
          override val title: String = "",
          override val performance: String = "",
          override val documentedAt: String = "",
        ) : AdlGGFormNaming
        // Held by AdlGG.eating. When the value is encoded as that plain, concretely typed property
        // rather than through the interface, the serial name does not appear in the output.
        // English sets Eating / Performance / Time.
        @SerialName("Eating")
        @Serializable
        data class Eating(
          override val title: String = "",
          override val performance: String = "",
          override val documentedAt: String = "",
        ) : AdlGGFormNaming
      
            // Held by AdlGG.oralHygiene, with the english title "Oral Hygiene". It has the same
            // three overridden properties and empty defaults as its sibling sub-forms.
            @SerialName("OralHygiene")
            @Serializable
            data class OralHygiene(
                override val title: String = "",
                override val performance: String = "",
                override val documentedAt: String = "",
            ) : AdlGGFormNaming
            // Held by AdlGG.showerBathe; the english title "Shower/Bathe" contains a slash, which
            // is plain text to these classes.
            @SerialName("ShowerBathe")
            @Serializable
            data class ShowerBathe(
                override val title: String = "",
                override val performance: String = "",
                override val documentedAt: String = "",
            ) : AdlGGFormNaming
        
            // The order of @Serializable and @SerialName has no effect in Kotlin, so this class,
            // which lists them the other way round, serializes the same way as its siblings.
            // English title: "Sit to Lying".
            @Serializable
            @SerialName("SitToLying")
            data class SitToLying(
                override val title: String = "",
                override val performance: String = "",
                override val documentedAt: String = ""
            ) : AdlGGFormNaming
            // Held by AdlGG.sitToStand, with the english title "Sit to Stand". Like every
            // sub-form, it implements the interface declared inside AdlGG.
            @Serializable
            @SerialName("SitToStand")
            data class SitToStand(
                override val title: String = "",
                override val performance: String = "",
                override val documentedAt: String = ""
            ) : AdlGGFormNaming
        
            // Held by AdlGG.toiletTransfer, with the english title "Toilet Transfer". Do not
            // confuse it with ToiletingHygiene, a separate subtype with its own serial name.
            @SerialName("ToiletTransfer")
            @Serializable
            data class ToiletTransfer(
                override val title: String = "",
                override val performance: String = "",
                override val documentedAt: String = ""
            ) : AdlGGFormNaming
            // Held by AdlGG.toiletingHygiene, with the english title "Toileting Hygiene". Its
            // serial name differs from ToiletTransfer's only in wording, and both must stay
            // distinct for polymorphic decoding to tell them apart.
            @SerialName("ToiletingHygiene")
            @Serializable
            data class ToiletingHygiene(
                override val title: String = "",
                override val performance: String = "",
                override val documentedAt: String = ""
            ) : AdlGGFormNaming
        
            // Held by AdlGG.walk150ft, with the english title "Walk 150 ft". It is declared before
            // Walk50ft here, but the property order in AdlGG puts walk50ft first, and only the
            // property order affects encoding.
            @Serializable
            @SerialName("Walk150ft")
            data class Walk150ft(
                override val title: String = "",
                override val performance: String = "",
                override val documentedAt: String = ""
            ) : AdlGGFormNaming
            // Held by AdlGG.transferToChair, with the english title "Transfer to Chair".
            @Serializable
            @SerialName("TransferToChair")
            data class TransferToChair(
                override val title: String = "",
                override val performance: String = "",
                override val documentedAt: String = ""
            ) : AdlGGFormNaming
        
            // Held by AdlGG.walk50ft; its english title, "Walk 50 ft with two turns", is the
            // example referred to in the Forms-level interface's doc.
            @SerialName("Walk50ft")
            @Serializable
            data class Walk50ft(
                override val title: String = "",
                override val performance: String = "",
                override val documentedAt: String = "",
            ) : AdlGGFormNaming
        
        }
    
        /**
         * Naming shared by the ADL form variants (e.g. [AdlGG.Walk50ft]).
         */
        sealed interface AdlGGFormNaming {
            /**
             * Belongs to this Forms-level interface, which is separate from the one inside AdlGG.
             * Within AdlGG, the unqualified name AdlGGFormNaming resolves to the inner declaration
             * first, so the eleven sub-form classes implement that one and not this one.
             */
            val title: String
            /**
             * Same name and type as the inner interface's performance, but declared on a distinct
             * type.
             */
            val performance: String
            /**
             * Same name and type as the inner interface's documentedAt, but declared on a distinct
             * type.
             */
            val documentedAt: String
        }
        // Has three labels only, the same shape as Vomiting. Both presets set documentedAt to
        // their usual time word ("Heure", "Time").
        @Serializable
        data class BloodLoss(
            val title: String = "Blutverlust",
            val amount: String = "Menge",
            val documentedAt: String = "Zeitpunkt",
        )
    
        // systolic and diastolic label the two readings as separate fields. Here english labels
        // measurementType "Position", unlike the "Measurement Type" used by BloodSugar and Pulse.
        @Serializable
        data class BloodPressure(
            val title: String = "Blutdruck",
            val systolic: String = "Systolisch",
            val diastolic: String = "Diastolisch",
            val measurementType: String = "Messart",
            val comment: String = "Bemerkung",
            val documentedAt: String = "Zeitpunkt",
            val isImportantForShiftTransition: String = "Schichtübergabe",
        )

    
        // glucose defaults to "Glukoseanteil". french sets isImportantForShiftTransition to
        // "Transmissions" in every vital-sign form, while CareReport uses "Importante" for the
        // field with the same name, so the two are configured independently.
        @Serializable
        data class BloodSugar(
            val title: String = "Blutzucker",
            val glucose: String = "Glukoseanteil",
            val measurementType: String = "Messart",
            val comment: String = "Bemerkung",
            val documentedAt: String = "Zeitpunkt",
            val isImportantForShiftTransition: String = "Schichtübergabe",
        )
    
        // In both presets, height repeats the title ("Taille", "Height"); english labels
        // measurementType "Method".
        @Serializable
        data class BodyHeight(
            val title: String = "Körpergröße",
            val height: String = "Größe",
            val measurementType: String = "Messart",
            val comment: String = "Bemerkung",
            val documentedAt: String = "Zeitpunkt",
            val isImportantForShiftTransition: String = "Schichtübergabe",
        )
    
        // Default German labels for the body weight form.
        @Serializable
        data class BodyWeight(
            val title: String = "Körpergewicht",
            val weight: String = "Gewicht",
            val bmi: String = "BMI",
            val measurementType: String = "Messart",
            val comment: String = "Bemerkung",
            val documentedAt: String = "Zeitpunkt",
            val isImportantForShiftTransition: String = "Schichtübergabe",
        )
    
        // Title-only form. Its title is "Zimmerreinigung" by default, "Nettoyage de chambre" in
        // french and "Room Cleaning" in english.
        @Serializable
        data class Chore(
            val title: String = "Zimmerreinigung",
        )
        // The only form the disabilityCare preset changes, and there only the title ("Bericht"),
        // so every other CareReport label in that preset keeps its German default. category and
        // categories are the singular and plural labels. isImportantForShiftTransition,
        // isImportantForEmergency and is24HourReport label three flags, but they are plain String
        // texts here, like every label.
        @Serializable
        data class CareReport(
            val title: String = "Pflegebericht",
            val category: String = "Kategorie",
            val categories: String = "Kategorien",
            val isImportantForShiftTransition: String = "Schichtübergabe",
            val isImportantForEmergency: String = "Notfallblatt",
            val is24HourReport: String = "24-Stunden-Bericht",
            val documentedAt: String = "Zeitpunkt",
        )
    
        // isInMotion and isAtRest label the two pain situations. VivendiPain uses levelInMotion
        // and levelAtRest with the same default texts, so code moving between the two classes has
        // to map the differing field names.
        @Serializable
        data class DanPain(

            val title: String = "Schmerz",
            val level: String = "Schmerzlevel",
            val isInMotion: String = "Bei Bewegung",
            val isAtRest: String = "In Ruhe",
            val bodyRegions: String = "Körperregionen",
            val comment: String = "Bemerkung",
            val documentedAt: String = "Zeitpunkt",
        )
        // Has just title and amount; both presets pass them in a single-line constructor call
        // ("Nutrition" with "Quantité" or "Amount").
        @Serializable
        data class DanNutrition(

            val title: String = "Ernährung",
            val amount: String = "Menge",
        )
    
        // stuhlgangYes, stuhlgangNo and stuhlgangUnknown are the three answer labels for the
        // stuhlgang question. english keeps these field names and fills them with "Yes", "No" and
        // "Unknown", so a field's name does not tell the language of its value. categories labels
        // the consistency ("Beschaffenheit", "Consistance", "Consistency").
        @Serializable
        data class Defecation(
            val title: String = "Stuhlgang",
            val stuhlgang: String = "Stuhlgang",
            val stuhlgangYes: String = "Ja",
            val stuhlgangNo: String = "Nein",
            val stuhlgangUnknown: String = "Unbekannt",
            val amount: String = "Menge",
            val categories: String = "Beschaffenheit",
            val documentedAt: String = "Zeitpunkt"
        )
    
        // Unlike most forms, it has no documentedAt label, so the presets set only four labels
        // here.
        @Serializable
        data class FingerTest(
            val title: String = "Fingertest",
            val result: String = "Ergebnis",
            val bodyRegions: String = "Körperregionen",
            val comment: String = "Bemerkung"
        )

    
        // The only form with a nested option group. actionTypeOptions holds the three action
        // words, which default to lowercase German verbs. french and english replace the whole
        // ActionTypeOptions object, so a preset that set only actionType would still show the
        // German verbs.
        @Serializable
        data class Fixation(
            val title: String = "Freiheitsbeschränkung",
            val fixationType: String = "Beschränkung",
            val actionType: String = "Aktion",
            val actionTypeOptions: ActionTypeOptions = ActionTypeOptions(),
            val comment: String = "Bemerkung",
            val documentedAt: String = "Zeitpunkt",
        ) {
            // Label texts for the start, check and end actions. Both presets set all three:
            // "démarrer"/"contrôler"/"terminer" and "start"/"check"/"end".
            @Serializable
            data class ActionTypeOptions(
                val start: String = "starten",
                val check: String = "kontrollieren",
                val end: String = "beenden",
            )
        }
    
        // rejected labels the refusal flag and mealType the meal. Urination has its own fluidType
        // label with the same default "Typ", and changing one does not affect the other.
        @Serializable
        data class FluidIntake(
            val title: String = "Flüssigkeitsaufnahme",
            val amount: String = "Menge",
            val fluidType: String = "Typ",
            val mealType: String = "Mahlzeit",
            val rejected: String = "Abgelehnt",
            val comment: String = "Bemerkung",
            val documentedAt: String = "Zeitpunkt",
        )
    
        // Title-only form; the default is "Körperpflege", french "Soins corporels", english
        // "Grooming".
        @Serializable
        data class Grooming(
            val title: String = "Körperpflege",
        )
        // Unlike the classes around it, its defaults are French. It is not a property of Forms, so
        // no preset sets it and decoding a HospitalNamingConfig never produces one; instances have
        // to be built directly.
        @Serializable
        data class FocusedCharting(
            val title: String = "Transmission ciblée",
            val target: String = "Cible",
            val dateTime: String = "Date et heure",
            val important: String = "Importante",
            val data: String = "Donnée",
            val action: String = "Action",
            val result: String = "Résultat",
            val categories: String = "Catégories"
        )
    
        // hygieneType defaults to "Kategorie" and characteristic to "Art"; english maps them to
        // "Category" and "Type", and french to "Catégorie" and "Type".
        @Serializable
        data class Hygiene(
            val title: String = "Hygiene",
            val hygieneType: String = "Kategorie",
            val characteristic: String = "Art",
            val comment: String = "Bemerkung",
            val documentedAt: String = "Zeitpunkt",
        )
        // Has no documentedAt or comment label. offeringSelection labels the activities carried
        // out, while participants and groupReport label the attendee list and the report.
        @Serializable
        data class GroupOffering(
            val title: String = "Gruppenangebot",
            val offeringSelection: String = "Durchgeführte Angebote",
            val participants: String = "Teilnehmer",
            val groupReport: String = "Gruppenbericht",
        )
    
    // Has three labels and no time label. MedifoxDanExcretion has its own incontinenceProduct
    // label, which is independent of product here.
    @Serializable
    data class Incontinence(
      val title: String = "Inkontinenz",
      val product: String = "Produkt",
      val comment: String = "Bemerkung",
    )
    // The one form class in Forms without a title. Its six report labels are nullable and default
    // to null: default and english leave them null, while french sets all six, and deviationReport
    // as well, to "Commentaire". Readers get String? for these six and must handle null, whereas
    // deviationReport is always a non-null String.
    @Serializable
    data class Measure(
      val duration: String = "Dauer der Durchführung",
      val secondCareGiver: String = "Zweite Mitarbeiter:in",
      val postponedTo: String = "Verschieben auf",
      val documentedAt: String = "Zeitpunkt",
      val comment: String = "Bemerkung",
      val deviationReport: String = "Abweichungsbericht",
      // Optional report labels; null means not configured and is not encoded.
      val notDoneReport: String? = null,
      val postponementReport: String? = null,
      val absentReport: String? = null,
      val notNeededReport: String? = null,
      val notNecessaryReport: String? = null,
      val refusedReport: String? = null,
    ) {
            // An empty companion, which makes Measure.Companion a named object without adding any
            // members.
            companion object {}
        
        }
    
        // An empty companion of Forms, which likewise holds no members.
        companion object {}
        // The last property of Forms. schedule labels the period, timeFrames the time windows and
        // subMeasures the sub-parts of a plan; french translates measure as "Soin" and subMeasures
        // as "Sous-soins".
        @Serializable
        data class MeasurePlanning(
            val title: String = "Maßnahmenplanung",
            val measure: String = "Maßnahme",
            val description: String = "Beschreibung",
            val planningType: String = "Planungsart",
            val schedule: String = "Periode",
            val startsAt: String = "Start",
            val endsAt: String = "Ende",
            val timeFrames: String = "Zeitfenster",
            val subMeasures: String = "Teilmaßnahmen",
        )
        // The largest form class. It combines urination, defecation, vomiting, stoma and
        // incontinence labels that also exist in other forms. Its texts are separate fields, so
        // changing Urination, Vomiting or Incontinence does not change the labels shown through
        // this class.
        @Serializable
        data class MedifoxDanExcretion(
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
            val documentedAt: String = "Zeitpunkt",
        )
    
        // offeredEnergy and consumedEnergy label two energy values. Its title default
        // ("Ernährung") equals those of DanNutrition and VivendiNutrition, and both presets keep
        // the three titles equal ("Nutrition").
        @Serializable
        data class MedifoxDanNutrition(
            val title: String = "Ernährung",
            val mealType: String = "Mahlzeit",
            val amount: String = "Menge",
            val offeredEnergy: String = "Angebotene Energie",
            val consumedEnergy: String = "Verzehrte Energie",
            val comment: String = "Bemerkung",
            val documentedAt: String = "Zeitpunkt",
        )
        // Not a property of Forms, so none of the presets configure it. Its meal and
        // consumedPortion defaults have the same texts as MedifoxDanNutrition.mealType and
        // VivendiNutrition.percentage ("Mahlzeit", "Verzehrt").
        @Serializable
        data class MedifoxStationaerNutrition(
            val title: String = "Ernährung",
            val meal: String = "Mahlzeit",
            val consumedPortion: String = "Verzehrt",
        )
    
    // quality and rhythm come on top of the vital-sign fields it shares with the other forms. In
    // both presets, pulse repeats the title ("Pulsations", "Pulse").
    @Serializable
    data class Pulse(
      val title: String = "Puls",
      val pulse: String = "Puls",
      val quality: String = "Qualität",
      val rhythm: String = "Rhythmus",
      val measurementType: String = "Messart",
      val comment: String = "Bemerkung",
      val documentedAt: String = "Zeitpunkt",
      val isImportantForShiftTransition: String = "Schichtübergabe",
    )
  
        // Labels of the temperature form; the defaults are the German ones.
        @Serializable
        data class Temperature(
            val title: String = "Körpertemperatur",
            val temperature: String = "Temperatur",
            val measurementType: String = "Messart",
            val comment: String = "Bemerkung",
            val documentedAt: String = "Zeitpunkt",
            val isImportantForShiftTransition: String = "Schichtübergabe",
        )
    
        // Labels for the urination (output) form; each field falls back to its German default.
        @Serializable
        data class Urination(
            val title: String = "Ausfuhr",
            val amount: String = "Menge",
            val fluidType: String = "Typ",
            val comment: String = "Bemerkung",
            val documentedAt: String = "Zeitpunkt",
        )
    
        // percentage defaults to "Verzehrt", while amount and unit label the quantity and its unit
        // and nutritionType the diet. english sets these to "Consumed", "Amount", "Unit" and "Diet
        // Type".
        @Serializable
        data class VivendiNutrition(
            val title: String = "Ernährung",
            val percentage: String = "Verzehrt",
            val amount: String = "Menge",
            val unit: String = "Einheit",
            val nutritionType: String = "Kostform",
            val description: String = "Beschreibung",
            val energy: String = "Energie"
        )
    
        // levelSection repeats the pain-level heading, and levelAtRest and levelInMotion label its
        // two values. localizationSection, bodyRegions, bodyLocations and radiatesTo cover where
        // the pain is felt. Like FingerTest, it has no documentedAt.
        @Serializable
        data class VivendiPain(
            val title: String = "Schmerz",
            val levelSection: String = "Schmerzlevel",
            val levelAtRest: String = "In Ruhe",
            val levelInMotion: String = "Bei Bewegung",
            val localizationSection: String = "Lokalisation",
            val bodyRegions: String = "Körperregionen",
            val bodyLocations: String = "Körperstellen",
            val radiatesTo: String = "Ausstrahlend in",
            val properties: String = "Eigenschaften",
            val evaluationBy: String = "Einschätzung durch",
            val comment: String = "Bemerkung",
        )
    
        // Same three-label shape as BloodLoss; both presets set amount to "Quantité" or "Amount".
        @Serializable
        data class Vomiting(
            val title: String = "Erbrechen",
            val amount: String = "Menge",
            val documentedAt: String = "Zeitpunkt",
        )
        // Title-only form; french uses "Toilette" and english "Washing".
        @Serializable
        data class Washing(
            val title: String = "Waschen",
        )
    
        // firstDevelopment labels the initial wound entry ("Verlaufseintrag", english "Initial
        // wound status"), and chronic and recurring label two flags. WoundDevelopment holds the
        // follow-up labels in a separate class.
        @Serializable
        data class WoundCreation(
            val title: String = "Neue Wunde",
            val photos: String = "Fotos",
            val anamnesis: String = "Wundanamnese",
            val firstDevelopment: String = "Verlaufseintrag",
            val chronic: String = "Chronisch",
            val recurring: String = "Rezidiv",
            val location: String = "Körperstelle",
            val type: String = "Wundart",
            val acquiredIn: String = "Erworben",
            val influencingFactors: String = "Einflussfaktoren",
            val limitations: String = "Einschränkungen",
        )
    
        // dimensions heads the width, length, depth and area labels. photos defaults to "Bilder"
        // here but to "Fotos" in WoundCreation; english mirrors this with "Pictures" against
        // "Photos", while french uses "Photos" in both.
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
            val documentedAt: String = "Zeitpunkt",
        )
    
    }
    // Preset label configurations for the supported languages and care settings.
    public companion object {
        /**
         * Equal to HospitalNamingConfig(): every label has its class default, the six optional
         * Measure reports are null, and the ADL labels keep their empty defaults.
         */
        public val default: HospitalNamingConfig = HospitalNamingConfig()
        /**
         * Changes exactly one label: CareReport.title becomes "Bericht". category, documentedAt
         * and every other form keep their German defaults. Forms is passed positionally as the
         * first and only constructor argument.
         */
        public val disabilityCare: HospitalNamingConfig =
            HospitalNamingConfig(
                Forms(
                    careReport = CareReport(title = "Bericht"),
                ),
            )
        /**
         * Sets every Forms property explicitly, but passes dailyLivingForms = AdlGG(), which
         * equals the default, so its ADL labels stay empty. Measure sets deviationReport and all
         * six optional reports to "Commentaire", and every vital-sign form uses "Type de mesure"
         * and "Transmissions". Classes that are not Forms properties, such as FocusedCharting, are
         * not part of the preset.
         */
        public val french: HospitalNamingConfig =
            HospitalNamingConfig(
                Forms(
                    careReport =
                        CareReport(
                            title = "Transmission Narrative",
                            category = "Catégorie",
                            categories = "Catégories",
                            isImportantForShiftTransition = "Importante",
                            isImportantForEmergency = "Fiche d'urgence",
                            is24HourReport = "Rapport de 24 heures",
                            documentedAt = "Heure",
                        ),
                    measure =
                        Measure(
                            duration = "Durée",
                            secondCareGiver = "Deuxième intervenant",
                            postponedTo = "Reporter à",
                            documentedAt = "Heure",
                            comment = "Commentaire",
                            deviationReport = "Commentaire",
                            notDoneReport = "Commentaire",
                            postponementReport = "Commentaire",
                            absentReport = "Commentaire",
                            notNeededReport = "Commentaire",
                            notNecessaryReport = "Commentaire",
                            refusedReport = "Commentaire",
                        ),
                    note = Note(title = "Note"),
                    fluidIntake =
                        FluidIntake(
                            title = "Hydratation",
                            amount = "Quantité",
                            fluidType = "Type",
                            mealType = "Repas",
                            rejected = "Refusé",
                            comment = "Remarque",
                            documentedAt = "Heure",
                        ),
                    urination =
                        Urination(
                            title = "Diurèse",
                            amount = "Quantité",
                            fluidType = "Type",
                            comment = "Remarque",
                            documentedAt = "Heure",
                        ),
                    positioning =
                        Positioning(
                            title = "Mobilisation",
                            positioning = "Mobilisation",
                            tool = "Aide",
                            tools = "Aides",
                            fingerTest = "Test au doigt",
                            bodyRegions = "Région corporelle",
                            comment = "Remarque",
                            documentedAt = "Heure",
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
                            startsAt = "De",
                            endsAt = "À",
                            location = "Lieu",
                            comment = "Remarque",
                            documentedAt = "Heure",
                        ),
                    groupOffering =
                        GroupOffering(
                            title = "Activité de groupe",
                            offeringSelection = "Activités proposées",
                            participants = "Participants",
                            groupReport = "Rapport de groupe",
                        ),
                    woundCreation =
                        WoundCreation(
                            title = "Nouvelle plaie",
                            photos = "Photos",
                            anamnesis = "Anamnèse",
                            firstDevelopment = "État initial de la plaie",
                            chronic = "Chronique",
                            recurring = "Récurrente",
                            location = "Localisation corporelle",
                            type = "Type de plaie",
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
                            photos = "Photos",
                            properties = "Propriétés",
                            comment = "Remarque",
                            documentedAt = "Heure",
                        ),
                    danPain =
                        DanPain(
                            title = "Douleur",
                            level = "Niveau de douleur",
                            isInMotion = "En mouvement",
                            isAtRest = "Au repos",
                            bodyRegions = "Régions corporelles",
                            comment = "Remarque",
                            documentedAt = "Heure",
                        ),
                    pointClickCarePain =
                        PointClickCarePain(
                            title = "Douleur",
                            painLevel = "Niveau de douleur",
                        ),
                    vivendiPain =
                        VivendiPain(
                            title = "Douleur",
                            levelSection = "Niveau de douleur",
                            levelAtRest = "Au repos",
                            levelInMotion = "En mouvement",
                            localizationSection = "Localisation",
                            bodyRegions = "Régions corporelles",
                            bodyLocations = "Localisations corporelles",
                            radiatesTo = "Irradie vers",
                            properties = "Propriétés",
                            evaluationBy = "Évalué par",
                            comment = "Remarque",
                        ),
                    fixation =
                        Fixation(
                            title = "Contention",
                            fixationType = "Contention",
                            actionType = "Action",
                            actionTypeOptions =
                                Fixation.ActionTypeOptions(
                                    start = "démarrer",
                                    check = "contrôler",
                                    end = "terminer",
                                ),
                            comment = "Remarque",
                            documentedAt = "Heure",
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
                            hygieneType = "Catégorie",
                            characteristic = "Type",
                            comment = "Remarque",
                            documentedAt = "Heure",
                        ),
                    defecation =
                        Defecation(
                            title = "Selles",
                            stuhlgang = "Selles",
                            stuhlgangYes = "Oui",
                            stuhlgangNo = "Non",
                            stuhlgangUnknown = "Inconnu",
                            amount = "Quantité",
                            categories = "Consistance",
                            documentedAt = "Heure",
                        ),
                    vomiting =
                        Vomiting(
                            title = "Vomissements",
                            amount = "Quantité",
                            documentedAt = "Heure",
                        ),
                    bloodLoss =
                        BloodLoss(
                            title = "Perte de sang",
                            amount = "Quantité",
                            documentedAt = "Heure",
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
                            withExcretion = "A une excrétion",
                            urination = "Diurèse",
                            urinationAmount = "Quantité",
                            wasUrineBagEmpied = "Poche urinaire vidée",
                            defecation = "Selles",
                            diarrhea = "Diarrhée",
                            wasStomaBagEmptied = "Poche de stomie vidée",
                            vomiting = "Vomissements",
                            incontinenceSection = "Matériel d'incontinence",
                            incontinenceProduct = "Produit",
                            incontinencePadCondition = "État des protections",
                            wasStomaBagChanged = "Poche de stomie changée",
                            wasUrineBagChanged = "Poche urinaire changée",
                            comment = "Remarque",
                            documentedAt = "Heure",
                        ),
                    danNutrition = DanNutrition(title = "Nutrition", amount = "Quantité"),
                    vivendiNutrition =
                        VivendiNutrition(
                            title = "Nutrition",
                            percentage = "Consommé",
                            amount = "Quantité",
                            unit = "Unité",
                            nutritionType = "Type de régime",
                            description = "Description",
                            energy = "Énergie",
                        ),
                    medifoxDanNutrition =
                        MedifoxDanNutrition(
                            title = "Nutrition",
                            mealType = "Repas",
                            amount = "Quantité",
                            offeredEnergy = "Énergie proposée",
                            consumedEnergy = "Énergie consommée",
                            comment = "Remarque",
                            documentedAt = "Heure",
                        ),
                    bloodSugar =
                        BloodSugar(
                            title = "Glycémie",
                            glucose = "Glucose",
                            measurementType = "Type de mesure",
                            comment = "Remarque",
                            documentedAt = "Heure",
                            isImportantForShiftTransition = "Transmissions",
                        ),
                    bloodPressure =
                        BloodPressure(
                            title = "Tension",
                            systolic = "Systolique",
                            diastolic = "Diastolique",
                            measurementType = "Type de mesure",
                            comment = "Remarque",
                            documentedAt = "Heure",
                            isImportantForShiftTransition = "Transmissions",
                        ),
                    temperature =
                        Temperature(
                            title = "Température",
                            temperature = "Température",
                            measurementType = "Type de mesure",
                            comment = "Remarque",
                            documentedAt = "Heure",
                            isImportantForShiftTransition = "Transmissions",
                        ),
                    bodyWeight =
                        BodyWeight(
                            title = "Poids",
                            weight = "Poids",
                            bmi = "IMC",
                            measurementType = "Type de mesure",
                            comment = "Remarque",
                            documentedAt = "Heure",
                            isImportantForShiftTransition = "Transmissions",
                        ),
                    bodyHeight =
                        BodyHeight(
                            title = "Taille",
                            height = "Taille",
                            measurementType = "Type de mesure",
                            comment = "Remarque",
                            documentedAt = "Heure",
                            isImportantForShiftTransition = "Transmissions",
                        ),
                    breathingFrequency =
                        BreathingFrequency(
                            title = "Fréquence respiratoire",
                            frequency = "Fréquence",
                            measurementType = "Type de mesure",
                            comment = "Remarque",
                            documentedAt = "Heure",
                            isImportantForShiftTransition = "Transmissions",
                        ),
                    oxygenSaturation =
                        OxygenSaturation(
                            title = "Saturation en oxygène",
                            saturation = "Saturation en oxygène",
                            measurementType = "Type de mesure",
                            comment = "Remarque",
                            documentedAt = "Heure",
                            isImportantForShiftTransition = "Transmissions",
                        ),
                    pulse =
                        Pulse(
                            title = "Pulsations",
                            pulse = "Pulsations",
                            quality = "Qualité",
                            rhythm = "Rythme",
                            measurementType = "Type de mesure",
                            comment = "Remarque",
                            documentedAt = "Heure",
                            isImportantForShiftTransition = "Transmissions",
                        ),
                    dailyLivingForms = AdlGG(),
                    measurePlanning =
                        MeasurePlanning(
                            title = "Planification des soins",
                            measure = "Soin",
                            description = "Description",
                            planningType = "Type de planification",
                            schedule = "Période",
                            startsAt = "Début",
                            endsAt = "Fin",
                            timeFrames = "Plages horaires",
                            subMeasures = "Sous-soins",
                        ),
                ),
            )
        /**
         * Also sets every Forms property, and is the only preset that fills the eleven ADL
         * sub-forms. Its Measure leaves the six nullable report labels at null, so reading them
         * from this preset yields null while deviationReport is "Deviation Report". The presets
         * are companion vals, built once when the companion is initialized and shared by every
         * reader. Because all the classes are immutable, derive changes with copy, e.g.
         * english.copy(forms = english.forms.copy(note = Note(title = "Memo"))).
         */
        public val english: HospitalNamingConfig =
            HospitalNamingConfig(
                Forms(
                    careReport =
                        CareReport(
                            title = "Progress Note",
                            category = "Type",
                            categories = "Types",
                            isImportantForShiftTransition = "Shift Report",
                            isImportantForEmergency = "Emergency Sheet",
                            is24HourReport = "24 Hour Report",
                            documentedAt = "Time",
                        ),
                    measure =
                        Measure(
                            duration = "Duration",
                            secondCareGiver = "Second Employee",
                            postponedTo = "Postpone to",
                            documentedAt = "Time",
                            comment = "Comment",
                            deviationReport = "Deviation Report",
                        ),
                    note = Note(title = "Note"),
                    fluidIntake =
                        FluidIntake(
                            title = "Fluid Intake",
                            amount = "Amount",
                            fluidType = "Type",
                            mealType = "Meal",
                            rejected = "Rejected",
                            comment = "Comment",
                            documentedAt = "Time",
                        ),
                    urination =
                        Urination(
                            title = "Output",
                            amount = "Amount",
                            fluidType = "Type",
                            comment = "Comment",
                            documentedAt = "Time",
                        ),
                    positioning =
                        Positioning(
                            title = "Positioning",
                            positioning = "Positioning",
                            tool = "Aid",
                            tools = "Aids",
                            fingerTest = "Finger Test",
                            bodyRegions = "Body Region",
                            comment = "Comment",
                            documentedAt = "Time",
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
                            startsAt = "From",
                            endsAt = "To",
                            location = "Location",
                            comment = "Comment",
                            documentedAt = "Time",
                        ),
                    groupOffering =
                        GroupOffering(
                            title = "Group Activity",
                            offeringSelection = "Activities Offered",
                            participants = "Participants",
                            groupReport = "Group Report",
                        ),
                    woundCreation =
                        WoundCreation(
                            title = "New Wound",
                            photos = "Photos",
                            anamnesis = "Anamnesis",
                            firstDevelopment = "Initial wound status",
                            chronic = "Chronic",
                            recurring = "Recurring",
                            location = "Body Location",
                            type = "Wound Type",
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
                            photos = "Pictures",
                            properties = "Properties",
                            comment = "Comment",
                            documentedAt = "Time",
                        ),
                    danPain =
                        DanPain(
                            title = "Pain",
                            level = "Pain Level",
                            isInMotion = "In Motion",
                            isAtRest = "At Rest",
                            bodyRegions = "Body Regions",
                            comment = "Comment",
                            documentedAt = "Time",
                        ),
                    pointClickCarePain =
                        PointClickCarePain(
                            title = "Pain",
                            painLevel = "Pain Level",
                        ),
                    vivendiPain =
                        VivendiPain(
                            title = "Pain",
                            levelSection = "Pain Level",
                            levelAtRest = "At Rest",
                            levelInMotion = "In Motion",
                            localizationSection = "Localization",
                            bodyRegions = "Body Regions",
                            bodyLocations = "Body Locations",
                            radiatesTo = "Radiates to",
                            properties = "Properties",
                            evaluationBy = "Assessed by",
                            comment = "Comment",
                        ),
                    fixation =
                        Fixation(
                            title = "Safety Measure",
                            fixationType = "Safety Measure",
                            actionType = "Action",
                            actionTypeOptions =
                                Fixation.ActionTypeOptions(
                                    start = "start",
                                    check = "check",
                                    end = "end",
                                ),
                            comment = "Comment",
                            documentedAt = "Time",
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
                            hygieneType = "Category",
                            characteristic = "Type",
                            comment = "Comment",
                            documentedAt = "Time",
                        ),
                    defecation =
                        Defecation(
                            title = "Defecation",
                            stuhlgang = "Bowel movement",
                            stuhlgangYes = "Yes",
                            stuhlgangNo = "No",
                            stuhlgangUnknown = "Unknown",
                            amount = "Amount",
                            categories = "Consistency",
                            documentedAt = "Time",
                        ),
                    vomiting =
                        Vomiting(
                            title = "Vomiting",
                            amount = "Amount",
                            documentedAt = "Time",
                        ),
                    bloodLoss =
                        BloodLoss(
                            title = "Blood Loss",
                            amount = "Amount",
                            documentedAt = "Time",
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
                            withExcretion = "Has Excretion",
                            urination = "Micturition",
                            urinationAmount = "Amount",
                            wasUrineBagEmpied = "Urine Bag / Bottle Emptied",
                            defecation = "Defecation",
                            diarrhea = "Diarrhea",
                            wasStomaBagEmptied = "Stoma Bag Emptied",
                            vomiting = "Vomiting",
                            incontinenceSection = "Incontinence Material",
                            incontinenceProduct = "Product",
                            incontinencePadCondition = "Pad Condition",
                            wasStomaBagChanged = "Stoma Bag Changed",
                            wasUrineBagChanged = "Urine Bag / Bottle Changed",
                            comment = "Comment",
                            documentedAt = "Time",
                        ),
                    danNutrition = DanNutrition(title = "Nutrition", amount = "Amount"),
                    vivendiNutrition =
                        VivendiNutrition(
                            title = "Nutrition",
                            percentage = "Consumed",
                            amount = "Amount",
                            unit = "Unit",
                            nutritionType = "Diet Type",
                            description = "Description",
                            energy = "Energy",
                        ),
                    medifoxDanNutrition =
                        MedifoxDanNutrition(
                            title = "Nutrition",
                            mealType = "Meal",
                            amount = "Amount",
                            offeredEnergy = "Offered Energy",
                            consumedEnergy = "Consumed Energy",
                            comment = "Comment",
                            documentedAt = "Time",
                        ),
                    bloodSugar =
                        BloodSugar(
                            title = "Blood Sugar",
                            glucose = "Glucose",
                            measurementType = "Measurement Type",
                            comment = "Comment",
                            documentedAt = "Time",
                            isImportantForShiftTransition = "Shift Report",
                        ),
                    bloodPressure =
                        BloodPressure(
                            title = "Blood Pressure",
                            systolic = "Systolic",
                            diastolic = "Diastolic",
                            measurementType = "Position",
                            comment = "Comment",
                            documentedAt = "Time",
                            isImportantForShiftTransition = "Shift Report",
                        ),
                    temperature =
                        Temperature(
                            title = "Body Temperature",
                            temperature = "Temperature",
                            measurementType = "Route",
                            comment = "Comment",
                            documentedAt = "Time",
                            isImportantForShiftTransition = "Shift Report",
                        ),
                    bodyWeight =
                        BodyWeight(
                            title = "Weight",
                            weight = "Weight",
                            bmi = "BMI",
                            measurementType = "Scale",
                            comment = "Comment",
                            documentedAt = "Time",
                            isImportantForShiftTransition = "Shift Report",
                        ),
                    bodyHeight =
                        BodyHeight(
                            title = "Height",
                            height = "Height",
                            measurementType = "Method",
                            comment = "Comment",
                            documentedAt = "Time",
                            isImportantForShiftTransition = "Shift Report",
                        ),
                    breathingFrequency =
                        BreathingFrequency(
                            title = "Respiratory Rate",
                            frequency = "Frequency",
                            measurementType = "Measurement Type",
                            comment = "Comment",
                            documentedAt = "Time",
                            isImportantForShiftTransition = "Shift Report",
                        ),
                    oxygenSaturation =
                        OxygenSaturation(
                            title = "Oxygen Saturation",
                            saturation = "Oxygen Saturation",
                            measurementType = "Method",
                            comment = "Comment",
                            documentedAt = "Time",
                            isImportantForShiftTransition = "Shift Report",
                        ),
                    pulse =
                        Pulse(
                            title = "Pulse",
                            pulse = "Pulse",
                            quality = "Quality",
                            rhythm = "Rhythm",
                            measurementType = "Measurement Type",
                            comment = "Comment",
                            documentedAt = "Time",
                            isImportantForShiftTransition = "Shift Report",
                        ),
                    dailyLivingForms =
                        AdlGG(
                            eating =
                                Eating(
                                    title = "Eating",
                                    performance = "Performance",
                                    documentedAt = "Time",
                                ),
                            oralHygiene =
                                OralHygiene(
                                    title = "Oral Hygiene",
                                    performance = "Performance",
                                    documentedAt = "Time",
                                ),
                            toiletingHygiene =
                                ToiletingHygiene(
                                    title = "Toileting Hygiene",
                                    performance = "Performance",
                                    documentedAt = "Time",
                                ),
                            showerBathe =
                                ShowerBathe(
                                    title = "Shower/Bathe",
                                    performance = "Performance",
                                    documentedAt = "Time",
                                ),
                            sitToLying =
                                SitToLying(
                                    title = "Sit to Lying",
                                    performance = "Performance",
                                    documentedAt = "Time",
                                ),
                            lyingToSitting =
                                LyingToSitting(
                                    title = "Lying to Sitting on Side of Bed",
                                    performance = "Performance",
                                    documentedAt = "Time",
                                ),
                            sitToStand =
                                SitToStand(
                                    title = "Sit to Stand",
                                    performance = "Performance",
                                    documentedAt = "Time",
                                ),
                            transferToChair =
                                TransferToChair(
                                    title = "Transfer to Chair",
                                    performance = "Performance",
                                    documentedAt = "Time",
                                ),
                            toiletTransfer =
                                ToiletTransfer(
                                    title = "Toilet Transfer",
                                    performance = "Performance",
                                    documentedAt = "Time",
                                ),
                            walk50ft =
                                Walk50ft(
                                    title = "Walk 50 ft with two turns",
                                    performance = "Performance",
                                    documentedAt = "Time",
                                ),
                            walk150ft =
                                Walk150ft(
                                    title = "Walk 150 ft",
                                    performance = "Performance",
                                    documentedAt = "Time",
                                ),
                        ),
                    measurePlanning =
                        MeasurePlanning(
                            title = "Measure Planning",
                            measure = "Measure",
                            description = "Description",
                            planningType = "Planning Type",
                            schedule = "Schedule",
                            startsAt = "Start",
                            endsAt = "End",
                            timeFrames = "Time Frames",
                            subMeasures = "Sub Measures",
                        ),
                ),
            )
    
    
    }
    /**
     * Vocabulary for generic nouns and parts of the day, in four groups. It is nested in
     * HospitalNamingConfig but is not one of its properties, so it is serialized and configured
     * separately and no preset sets it.
     */
    @Serializable
    data class Dictionary(
        val resident: Resident = Resident(),
        val room: Room = Room(),
        val timePeriod: TimePeriod = TimePeriod(),
        val dailyTiming: DailyTiming = DailyTiming(),
    ) {
        /**
         * singular and plural hold the noun, and article and gender hold the article and pronoun
         * that go with it ("die", "sie"). These are four independent fields, and nothing keeps
         * them consistent with each other.
         */
        @Serializable
        data class Resident(
            val singular: String = "Patient:in",
            val plural: String = "Patient:innen",
            val article: String = "die",
            val gender: String = "sie",
        )

        /**
         * singular and plural both default to "Zimmer". Because they are separate fields, another
         * language can give them different texts.
         */
        @Serializable
        data class Room(
            val singular: String = "Zimmer",
            val plural: String = "Zimmer",
        )

        /**
         * The singular and plural labels for a span of time ("Zeitspanne", "Zeitspannen").
         */
        @Serializable
        data class TimePeriod(
            val singular: String = "Zeitspanne",
            val plural: String = "Zeitspannen",
        )

        /**
         * Four parts of the day, in the order morning, before lunch, after lunch, evening. They
         * are plain labels with no times attached.
         */
        @Serializable
        data class DailyTiming(
            val morning: String = "Morgen",
            val beforeLunch: String = "Vormittag",
            val afterLunch: String = "Nachmittag",
            val evening: String = "Abend",
        )
    }
    interface AdlGGFormNaming {
        /**
         * Same name as the nested interfaces' title, but declared on this unrelated type.
         */
        val title: String
        /**
         * Same name as the nested interfaces' performance, but declared on this unrelated type.
         */
        val performance: String
        /**
         * Same name as the nested interfaces' documentedAt, but declared on this unrelated type.
         */
        val documentedAt: String
    }
    /**
     * Labels for a separate ADL class that has nothing to do with the AdlGG sub-forms. crReference
     * holds a fixed reference text by default, and numberOfAssists and actionNumber label two
     * counts.
     */
    @Serializable
    data class Adl(
        val title: String = "ADL",
        val crReference: String = "Siehe CarePlanForm.cr",
        val numberOfAssists: String = "Anzahl Assistenzen",
        val actionNumber: String = "Aktionsnummer",
    )
    /**
     * Three labels: a title and two entries. offSiteWhereabouts has a fixed default text that does
     * not translate its name.
     */
    @Serializable
    data class Behavior(
        val title: String = "Verhalten",
        val offSiteWhereabouts: String = "WeConnect",
        val toiletTraining: String = "Toilettentraining",
    )
    /**
     * Flat vital-sign labels in one class, with blood pressure split into systolic and diastolic
     * entries. This differs from Forms, which gives each vital sign its own form class.
     */
    @Serializable
    data class Vital(
        val title: String = "Vitali",
        val bloodPressureSys: String = "Blutdruck (Systole)",
        val bloodPressureDia: String = "Blutdruck (Diastole)",
        val pulse: String = "Puls",
        val bloodSugar: String = "Blutzucker",
        val bodyTemperature: String = "Körpertemperatur",
    )
    /**
     * Keeps drinking amount and food amount as separate labels next to mealType, rather than
     * splitting them into fluid and food forms.
     */
    @Serializable
    data class Diet(
        val title: String = "Ernährung",
        val drinkingAmount: String = "Trinkmenge",
        val mealType: String = "Mahlzeit",
        val foodAmount: String = "Essmenge",
    )
    /**
     * Two labels: a title that stays "Outcome" in the default and a description.
     */
    @Serializable
    data class Outcome(
        val title: String = "Outcome",
        val description: String = "Beschreibung",
    )
    /**
     * Labels for fall details, from the area and cause through the injury type to the injured body
     * parts and fracture type.
     */
    @Serializable
    data class Fall(
        val title: String = "Sturz",
        val fallArea: String = "Fallende Person",
        val cause: String = "Ursache",
        val injuryType: String = "Verletzungsart",
        val injuredBodyPart: String = "Verletzte Körperteile",
        val fractureType: String = "Frakturart",
    )
    /**
     * The "(0-10)" in painScale's default is label text only; nothing in this class checks a scale
     * range. painAt labels the time.
     */
    @Serializable
    data class Pain(
        val title: String = "Schmerz",
        val painLocation: String = "Wo",
        val painScale: String = "Skala (0-10)",
        val painType: String = "Art",
        val painCharacteristic: String = "Eigenschaft",
        val painAt: String = "Zeitpunkt",
    )
    /**
     * Labels for an incident. appointmentOutcome is phrased as a question by default, and
     * affectedClientCount labels a count, though the class stores only the label text.
     */
    @Serializable
    data class Event(
        val title: String = "Vorfall",
        val eventType: String = "Art des Vorfalls",
        val cause: String = "Ursache",
        val comment: String = "Bemerkung",
        val appointmentOutcome: String = "Termin abgesagt?",
        val affectedClientCount: String = "Angezahl Betroffene",
    )
    /**
     * Two labels: a title and the service types.
     */
    @Serializable
    data class OtherService(
        val title: String = "Andere Leistungen",
        val serviceTypes: String = "Leistungsarten",
    )
    /**
     * The title plus three category labels.
     */
    @Serializable
    data class Categories(
        val title: String = "Kategorien",
        val livingAssistance: String = "Lebenshilfe",
        val foodService: String = "Essensversorgung",
        val homeAssistance: String = "Hauswirtschaft",
    )
  /**
   * Uses a slash form of the German noun, unlike Dictionary.Resident's colon form. The two classes
   * are independent, so changing one does not change the other. emptyPatients and noHelpRequest
   * are full empty-state texts rather than single words.
   */
  @Serializable
  data class Patient(
    val singular: String = "Patient/in",
    val plural: String = "Patient/innen",
    val mustergesicht: String = "Mustergesicht",
    val possessive: String = "Patienten/in",
    val patients: String = "Patient/innen",
    val emptyPatients: String = "Keine Patient/innen",
    val noHelpRequest: String = "Keine Hilfeanfrage",
  )
  /**
   * Question and helper texts, plus fixedCodeLabels, a map of maps that defaults to empty, so
   * every lookup returns null until the map is configured. The trigger fields below it are
   * nullable and default to null.
   */
  @Serializable
  data class Appendix(
    val phoneQuestion: String = "Ihre Notfallrufnummer",
    val phoneHelper: String = "Bitte nutzen Sie eine Nummer, die Sie während Ihrer Einsätze erreichen können.",
    val eyeColorQuestion: String = "Die Augenfarbe unserer Patient/innen",
    val eyeColorHelper: String = "Bitte geben Sie die Augenfarbe aller Patient/innen an, um eine Verwechslung zu vermeiden.",
    val fixedCodeLabels: Map<String, Map<String, String>> = emptyMap(),
    // Optional trigger labels; null keeps the built-in label.
    val vapeTrigger: String? = null,
    val degTrigger: String? = null,
    val augen2Trigger: String? = null,
    val dekubitusTrigger: String? = null,
    val wundeTrigger: String? = null,
    val selbstschmerzTrigger: String? = null,
    val spritzenTrigger: String? = null,
    val eigendosierungTrigger: String? = null,
    val laufenTrigger: String? = null,
    val tiefTrigger: String? = null,
  )
  /**
   * Four shift labels (early, late, night and whole-day shift), kept as independent strings with
   * no times attached.
   */
  @Serializable
  data class Time(
    val morningShift: String = "Frühdienst",
    val eveningShift: String = "Spätdienst",
    val nightShift: String = "Nachtdienst",
    val wholeDayShift: String = "Tagdienst",
  )
}
