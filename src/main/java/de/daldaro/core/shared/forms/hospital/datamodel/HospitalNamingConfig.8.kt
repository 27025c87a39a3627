package de.daldaro.core.shared.forms.hospital.datamodel

import kotlinx.serialization.Serializable

@Serializable
class HospitalNamingConfig {
    /**
     * hygiene has no default, so decoding a Forms without it fails.
     */
    @Serializable
    data class Forms(
        val hygiene: Hygiene,
    ) {
        /**
         * Every activity has a default, so decoded data may omit any of them and still get a
         * default-constructed naming.
         */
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
            /**
             * Being sealed, every naming type must be declared in this module and package, so the
             * serializer knows all of them.
             */
            @Serializable
            sealed interface AdlGGFormNaming {
                val title: String
                val performance: String
                val documentedAt: String
            }
        }
    }

    companion object {
        // Preset configurations, assigned when the companion is initialized.
        val default: HospitalNamingConfig
        val disabilityCare: HospitalNamingConfig
        val french: HospitalNamingConfig
        val english: HospitalNamingConfig
    }
}
