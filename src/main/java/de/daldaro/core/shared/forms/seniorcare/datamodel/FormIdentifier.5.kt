package de.daldaro.core.shared.forms.seniorcare.datamodel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A Type is used to distinguish which form it belongs to. */
@Serializable
sealed interface FormIdentifier {
    /**
     * Each SerialName string is the type discriminator written into serialized data, so changing
     * one stops earlier serialized identifiers from decoding, while renaming only the class does
     * not.
     */
    @Serializable @SerialName("CareFacility") data class CareFacility(val group: CareFacilityGroup) : FormIdentifier

    @Serializable @SerialName("CircleOfCareMember") object CircleOfCareMember : FormIdentifier

    @Serializable @SerialName("TransitionForm") object TransitionForm : FormIdentifier

    @Serializable @SerialName("TransitionFormEvent") object TransitionFormEvent : FormIdentifier

    /**
     * The index tells apart several forms of one kind; data classes with equal values compare
     * equal.
     */
    @Serializable @SerialName("DiseaseCategory") data class DiseaseCategory(val index: Int) : FormIdentifier

    @Serializable @SerialName("DiseaseGroup") data class DiseaseGroup(val groupId: String) : FormIdentifier

    @Serializable @SerialName("GroupOffering") data object GroupOffering : FormIdentifier

    @Serializable @SerialName("Incontinence") data class Incontinence(val index: Int) : FormIdentifier

    @Serializable @SerialName("Hygiene") data class Hygiene(val index: Int) : FormIdentifier

    @Serializable @SerialName("Grooming") data class Grooming(val index: Int) : FormIdentifier

    @Serializable @SerialName("MeasureGroup") data class MeasureGroup(val groupId: String) : FormIdentifier
}
