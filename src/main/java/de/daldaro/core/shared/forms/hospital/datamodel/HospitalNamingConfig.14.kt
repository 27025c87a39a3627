package de.daldaro.core.shared.forms.hospital.datamodel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class HospitalNamingConfig(
    val forms: Forms = Forms(),
) {
    /**
     * Each preset passes an empty Forms(), so each currently equals default under data class
     * equality.
     */
    companion object {
        val default: HospitalNamingConfig = HospitalNamingConfig()

        // ── Disability Care Preset ──────────────────────────────────
        val disabilityCare = HospitalNamingConfig(
            forms = Forms(
            ),
        )

        // ── French Preset ───────────────────────────────────────────
        val french = HospitalNamingConfig(
            forms = Forms(
            ),
        )

        // ── English Preset ──────────────────────────────────────────
        val english = HospitalNamingConfig(
            forms = Forms(
            ),
        )
    }

    @Serializable
    data class Forms(
        val dailyLiving: AdlGG = AdlGG(),
        val bloodLoss: BloodLoss = BloodLoss(),
    ) {
        /**
         * Naming shared by the ADL form variants (e.g. [AdlGG.Walk50ft]).
         */
        sealed interface AdlGGFormNaming {
            val title: String
            val performance: String
            val documentedAt: String
        }

        /**
         * An input without walk50ft gets the English labels below, but a walk50ft object missing a
         * field gets an empty string from Walk50ft's own defaults.
         */
        @Serializable
        data class AdlGG(
            val walk50ft: Walk50ft = Walk50ft(title = "Walking (50ft)", performance = "feasibility", documentedAt = "documented at"),
        ) {
            /**
             * Fixes the serial name to the short class name rather than the fully qualified one.
             */
            @SerialName("Walk50ft")
            @Serializable
            data class Walk50ft(
                override val title: String = "",
                override val performance: String = "",
                override val documentedAt: String = "",
            ) : AdlGGFormNaming
        }

        @Serializable
        data class BloodLoss(
            val title: String = "Blutverlust",
            val amount: String = "Menge",
            val documentedAt: String = "Zeitpunkt",
        )
    }
}
