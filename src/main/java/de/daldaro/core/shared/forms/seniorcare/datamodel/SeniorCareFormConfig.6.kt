package de.daldaro.core.shared.forms.seniorcare.datamodel

import kotlinx.serialization.Serializable

@Serializable
class SeniorCareFormConfig {
    /**
     * No field has a default, so serialized input must include all ten keys, though values may be
     * null.
     */
    @Serializable
    data class AdlGGForms(
        val eating: AdlGG?,
        val oralHygiene: AdlGG?,
        val toiletingHygiene: AdlGG?,
        val sitToLying: AdlGG?,
        val lyingToSitting: AdlGG?,
        val sitToStand: AdlGG?,
        val transferToChair: AdlGG?,
        val toiletTransfer: AdlGG?,
        val walk50ft: AdlGG?,
        val walk150ft: AdlGG?
    )
}
