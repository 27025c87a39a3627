package de.daldaro.core.shared.forms.hospital.datamodel

import kotlinx.serialization.Serializable

@Suppress("LongParameterList")
@Serializable
data class HospitalNamingConfig(
    val translation: Translation = Translation(),
    val dictionary: Dictionary = Dictionary(),
    val forms: Forms = Forms(Forms.Absence()),
) {
    companion object {
        /**
         * The other presets are copies of this one, so changing a default here also changes every
         * preset that does not override that field.
         */
        val default = HospitalNamingConfig()

        /**
         * Only the singular is given, so the new Resident falls back to its other defaults: plural
         * stays "Patient:innen", with article "die" and gender "sie".
         */
        val disabilityCare: HospitalNamingConfig =
            default.copy(
                dictionary =
                    default.dictionary.copy(
                        resident = Dictionary.Resident(singular = "Bewohner:in"),
                    ),
            )

        /**
         * Only endsAt is overridden in absence, so the other absence labels keep their German
         * defaults.
         */
        val french: HospitalNamingConfig =
            default.copy(
                translation = frenchTranslation,
                dictionary = frenchDictionary,

                forms =
                    default.forms.copy(
                        absence =
                            default.forms.absence.copy(
                                endsAt = "à",
                            ),
                    ),
            )

        /**
         * The absence title and status are not overridden here and keep their German defaults.
         */
        val english: HospitalNamingConfig =
            default.copy(
                translation = englishTranslation,
                dictionary = englishDictionary,
                forms =
                    default.forms.copy(
                        absence =
                            default.forms.absence.copy(
                                startsAt = "From",
                                endsAt = "To",
                                location = "Location",
                                comment = "Comment",
                                documentedAt = "At",
                            ),
                    ),
            )
    }

    @Serializable
    data class Dictionary(
        val resident: Resident = Resident(),
        val room: Room = Room(),
        val timePeriod: TimePeriod = TimePeriod(),
        val dailyTiming: DailyTiming = DailyTiming(),
    ) {
        @Serializable
        data class Resident(
            val singular: String = "Patient:in",
            val plural: String = "Patient:innen",
            val article: String = "die",
            val gender: String = "sie",
        )

        @Serializable
        data class Room(
            val singular: String = "Zimmer",
            val plural: String = "Zimmer",
        )

        @Serializable
        data class TimePeriod(
            val singular: String = "Zeitspanne",
            val plural: String = "Zeitspannen",
        )

        @Serializable
        data class DailyTiming(
            val morning: String = "Morgen",
            val beforeLunch: String = "Vormittag",
            val afterLunch: String = "Nachmittag",
            val evening: String = "Abend",
        )
    }

    /**
     * absence has no default, so decoding fails if a forms object is present without it. If forms
     * is missing entirely, HospitalNamingConfig's own default is used instead.
     */
    @Serializable
    data class Forms(val absence: Absence) {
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
        )
    }
}
