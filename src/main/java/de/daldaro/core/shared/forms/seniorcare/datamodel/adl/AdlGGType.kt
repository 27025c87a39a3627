/*
 * Lists the ten ADL activities as a serializable enum; AdlGGTypeExtensions maps each constant to
 * its form config, identifier, naming and prompts.
 */
package de.daldaro.core.shared.forms.seniorcare.datamodel.adl

import kotlinx.serialization.Serializable

@Serializable
enum class AdlGGType {

    Eating,

    OralHygiene,

    ToiletingHygiene,

    SitToLying,

    LyingToSitting,

    SitToStand,

    TransferToChair,

    ToiletTransfer,

    Walk50ft,

    Walk150ft,
}
