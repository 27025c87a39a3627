package de.daldaro.core.shared.forms.seniorcare.datamodel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed interface FormIdentifier {

    /**
     * These SerialName strings are the serialized type tags, so renaming a class keeps old data
     * readable but changing a string breaks decoding.
     */
    @SerialName("MedifoxDanExcretion")
    @Serializable
    data class MedifoxDanExcretion(val index: Int) : FormIdentifier

    @SerialName("Nutrition")
    @Serializable
    data class Nutrition(val index: Int) : FormIdentifier

    @SerialName("OxygenSaturation")
    @Serializable
    data class OxygenSaturation(val index: Int) : FormIdentifier

    @SerialName("Pain")
    @Serializable
    data class Pain(val index: Int) : FormIdentifier

    @SerialName("Note")
    @Serializable
    data object Note : FormIdentifier

    @SerialName("NewPlannedMeasure")
    @Serializable
    data object NewPlannedMeasure : FormIdentifier

}
